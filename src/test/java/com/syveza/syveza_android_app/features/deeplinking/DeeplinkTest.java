package com.syveza.syveza_android_app.features.deeplinking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syveza.syveza_android_app.Host;
import com.syveza.syveza_android_app.MainActivity;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.features.artist.ArtistDetailsFragment;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment;
import com.syveza.syveza_android_app.player.AudioService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class DeeplinkTest {

    /** The signed-in user has the app open; the link is opened; MainActivity is started with what it routes to. */
    private static MainActivity open(Intent link) throws Exception {
        Host.start();
        Host.signInSeededUser();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Host.waitFor(() -> SyvezaApplication.currentUser != null, 20000));
        DeeplinkActivity deeplink = Robolectric.buildActivity(DeeplinkActivity.class, link).setup().get();
        Intent started = shadowOf(deeplink).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, started).setup().get();
    }

    private static Intent view(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://mixtapes.example/" + path));
    }

    /** The fragment MainActivity shows, once it has its data: its network callback hears the network is up. */
    private static Fragment shown(MainActivity activity) {
        Host.announceNetwork();
        return activity.getCurrentlyShownFragment();
    }

    private static List<String> textsOf(Fragment fragment) {
        List<String> texts = new ArrayList<>();
        collect(fragment.getView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The player holds the track (a link hands it over with autoPlay false, so it waits for play). */
    private static boolean loaded(AudioService service, int trackId) {
        return service.getActiveTrack() != null && service.getActiveTrack().getId() == trackId;
    }

    @Test
    public void aMixtapeLinkOpensThatMixtapesDetails() throws Exception {
        MainActivity activity = open(view("mixtapes/kilo-banks-concrete-gold"));

        assertTrue(Host.waitFor(() -> shown(activity) instanceof MixtapeDetailsFragment
                && textsOf(shown(activity)).containsAll(List.of("Concrete Gold", "Bayou Lights")), 20000));
    }

    @Test
    public void aSongLinkPutsThatTrackInThePlayer() throws Exception {
        open(view("songs/1012-slow-roll"));
        AudioService service = Host.audioService();

        assertTrue(Host.waitFor(() -> loaded(service, 1012), 20000));
    }

    @Test
    public void anArtistLinkOpensTheArtistPage() throws Exception {
        MainActivity activity = open(view("kilo-banks"));

        assertTrue(Host.waitFor(() -> shown(activity) instanceof ArtistDetailsFragment
                && "kilo-banks".equals(shown(activity).requireArguments().getString("artist_slug")), 20000));
    }

    @Test
    public void aTrackNotificationPutsItInThePlayer() throws Exception {
        Intent notification = new Intent("com.torviria.syveza.NOTIFICATION_ACTION")
                .putExtra("type", "track").putExtra("identifier", "1021");
        open(notification);
        AudioService service = Host.audioService();

        assertTrue(Host.waitFor(() -> loaded(service, 1021), 20000));
    }

    @Test
    public void aMixtapeNotificationOpensThatMixtape() throws Exception {
        Intent notification = new Intent("com.torviria.syveza.NOTIFICATION_ACTION")
                .putExtra("type", "mixtape").putExtra("identifier", "11");
        MainActivity activity = open(notification);

        assertTrue(Host.waitFor(() -> shown(activity) instanceof MixtapeDetailsFragment
                && textsOf(shown(activity)).containsAll(List.of("Concrete Gold", "Bayou Lights")), 20000));
    }
}
