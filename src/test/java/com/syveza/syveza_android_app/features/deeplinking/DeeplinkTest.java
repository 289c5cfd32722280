package com.syveza.syveza_android_app.features.deeplinking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.IBinder;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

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
        announceNetwork();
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

    private static final Set<ConnectivityManager.NetworkCallback> announced =
            Collections.newSetFromMap(new WeakHashMap<>());

    /** Tells newly registered network callbacks that the network is up, as the platform does. */
    private static void announceNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork() != null ? cm.getActiveNetwork() : ShadowNetwork.newInstance(0);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            if (announced.add(callback)) {
                callback.onAvailable(network);
            }
        }
    }

    private static AudioService audioService() {
        Application app = RuntimeEnvironment.getApplication();
        AudioService[] service = new AudioService[1];
        app.bindService(new Intent(app, AudioService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service[0] = ((AudioService.LocalBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, 0);
        Host.waitFor(() -> service[0] != null, 5000);
        return service[0];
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
        AudioService service = audioService();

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
        AudioService service = audioService();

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
