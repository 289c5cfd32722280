/*
 * Drives link and notification intents through DeeplinkActivity under Robolectric and checks what
 * MainActivity then shows or plays. It also covers the share flows that produce such links. Each
 * link test goes through launch: start the local host, sign in the seeded user, set up one
 * MainActivity, let DeeplinkActivity hand off, and build a second MainActivity from the intent it
 * started. Assertions poll with Host.waitFor until the expected fragment, texts or active track
 * appear, and the @After hook settles the host between tests. Share tests read the chooser intent
 * the activity starts and replay the chooser's callback through the receiver's PendingIntent.
 */
package com.syveza.syveza_android_app.features.deeplinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.syveza.syveza_android_app.Host;
import com.syveza.syveza_android_app.MainActivity;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.SyvezaFirebaseMessagingService;
import com.syveza.syveza_android_app.features.artist.ArtistDetailsFragment;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment;
import com.syveza.syveza_android_app.features.share.ShareBroadcastReceiver;
import com.syveza.syveza_android_app.features.video.VideoPlayerFragment;
import com.syveza.syveza_android_app.player.AudioService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class DeeplinkTest {

    @After
    public void settle() {
        // Runs after each test, even a failing one, so host state from one test does not carry
        // into the next.
        Host.settle();
    }

    /** The signed-in user has the app open; the link is opened; MainActivity is started with what it routes to. */
    private static MainActivity open(Intent link) throws Exception {
        // The controller has already been taken through setup, so get returns a created, started
        // and resumed activity.
        return launch(link).get();
    }

    /** As open, and the started MainActivity's lifecycle stays in the test's hands. */
    private static ActivityController<MainActivity> launch(Intent link) throws Exception {
        Host.start();
        Host.signInSeededUser();
        // The first MainActivity stands for the app already open; the link arrives only after it
        // has loaded the signed-in user, which the next line waits up to 20 s for.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Host.waitFor(() -> SyvezaApplication.currentUser != null, 20000));
        // DeeplinkActivity only forwards the link; by the end of setup it must have started its
        // target and be finishing, which the next assert checks.
        DeeplinkActivity deeplink = Robolectric.buildActivity(DeeplinkActivity.class, link).setup().get();
        assertTrue(deeplink.isFinishing());
        // Robolectric records started activities instead of launching them; this takes the one
        // DeeplinkActivity started, and it becomes the intent of the MainActivity built below.
        Intent started = shadowOf(deeplink).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, started).setup();
    }

    private static Intent view(String path) {
        // The path is appended after the trailing slash, so "kilo-banks" yields a one-segment path
        // and "songs/1012-slow-roll" a two-segment one.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://mixtapes.example/" + path));
    }

    /** The fragment MainActivity shows, once it has its data: its network callback hears the network is up. */
    private static Fragment shown(MainActivity activity) {
        // Fragments fetch their data when their network callback fires, so the network is
        // announced on every poll; shown is called from inside waitFor lambdas for that reason.
        Host.announceNetwork();
        return activity.getCurrentlyShownFragment();
    }

    private static List<String> textsOf(Fragment fragment) {
        List<String> texts = new ArrayList<>();
        collect(fragment.getView(), texts);
        return texts;
    }

    /**
     * Depth-first; a TextView is added only if its own visibility is VISIBLE, and its parents'
     * visibility is not checked. Buttons extend TextView, so their labels are collected too.
     */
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
        // getActiveTrack is checked for null before its id is read, so an empty player simply
        // gives false and the poll goes on.
        return service.getActiveTrack() != null && service.getActiveTrack().getId() == trackId;
    }

    @Test
    public void aMixtapeLinkOpensThatMixtapesDetails() throws Exception {
        MainActivity activity = open(view("mixtapes/kilo-banks-concrete-gold"));

        // Both the fragment type and both texts are required, so the check passes only once the
        // details have loaded, not merely when the screen is shown.
        assertTrue(Host.waitFor(() -> shown(activity) instanceof MixtapeDetailsFragment
                && textsOf(shown(activity)).containsAll(List.of("Concrete Gold", "Bayou Lights")), 20000));

        // Shared from its details' menu, the mixtape carries that link.
        activity.findViewById(R.id.imageview_mixtapedetail_more).performClick();
        // Share is chosen from the popup the more icon opened; the app then starts a chooser,
        // which Robolectric records.
        Host.selectPopupItem("Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The shared text sits on the intent wrapped inside the chooser's EXTRA_INTENT, not on the
        // chooser itself.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text must end with the same path the test opened, so the link opens the same mixtape
        // again.
        assertTrue(text, text.startsWith("Listen to Concrete Gold on Syveza http")
                && text.endsWith("/mixtapes/kilo-banks-concrete-gold"));
    }

    @Test
    public void aLinkOpensItsScreenOnceNotAgainWhenTheAppComesBack() throws Exception {
        // launch rather than open, because this test drives the lifecycle itself afterwards.
        ActivityController<MainActivity> controller = launch(view("mixtapes/kilo-banks-concrete-gold"));
        MainActivity activity = controller.get();
        assertTrue(Host.waitFor(() -> shown(activity) instanceof MixtapeDetailsFragment, 20000));
        // Leaves the details so that any later reappearance can only come from the link being
        // handled again.
        activity.onBackPressed();
        assertTrue(Host.waitFor(() -> !(shown(activity) instanceof MixtapeDetailsFragment), 5000));

        // To the background and back: the audio service is bound again.
        controller.pause().stop().restart().start().resume();

        // Passes only if the details never return during the full 3 s, so the link's intent must
        // be consumed the first time.
        assertFalse(Host.waitFor(() -> shown(activity) instanceof MixtapeDetailsFragment, 3000));
    }

    @Test
    public void aLinkToTheBareSiteOpensTheApp() throws Exception {
        MainActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://mixtapes.example")));
        // With a predicate that is never true, this only lets 2 s pass while the app works.
        Host.waitFor(() -> false, 2000);

        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSongLinkPutsThatTrackInThePlayer() throws Exception {
        // Track 1012 is named in the path; loaded checks the player holds that id.
        open(view("songs/1012-slow-roll"));
        AudioService service = Host.audioService();

        assertTrue(Host.waitFor(() -> loaded(service, 1012), 20000));
    }

    @Test
    public void anArtistLinkOpensTheArtistPage() throws Exception {
        // A single path segment is taken as an artist slug and handed to the fragment under the
        // "artist_slug" argument.
        MainActivity activity = open(view("kilo-banks"));

        assertTrue(Host.waitFor(() -> shown(activity) instanceof ArtistDetailsFragment
                && "kilo-banks".equals(shown(activity).requireArguments().getString("artist_slug")), 20000));
    }

    @Test
    public void aTrackNotificationPutsItInThePlayer() throws Exception {
        // A notification intent carries its kind under "type" and the id as a string under
        // "identifier"; loaded then compares it with the int 1021.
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

        // The expected texts match those for the mixtape slug link, so identifier 11 and that slug
        // lead to the same details.
        assertTrue(Host.waitFor(() -> shown(activity) instanceof MixtapeDetailsFragment
                && textsOf(shown(activity)).containsAll(List.of("Concrete Gold", "Bayou Lights")), 20000));
    }
    @Test
    public void anArtistLinkLoadsThatArtistsPage() throws Exception {
        MainActivity activity = open(view("kilo-banks"));
        // The header is read from resources, so the expected text follows the app's strings rather
        // than being typed in.
        String popular = activity.getString(R.string.popular_songs);

        assertTrue(Host.waitFor(() -> shown(activity) instanceof ArtistDetailsFragment
                && textsOf(shown(activity)).containsAll(List.of("Kilo Banks", popular)), 20000));
    }

    @Test
    public void theServersSongLinkPutsThatTrackInThePlayer() throws Exception {
        // The track's "url" field from the local server's API is opened, so the app must route
        // links in the form the server itself issues.
        String link = new JSONObject(get("/api/v5/tracks/1012")).getString("url");
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        AudioService service = Host.audioService();

        assertTrue(Host.waitFor(() -> loaded(service, 1012), 20000));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aSharedVideoCarriesItsLinkWhichOpensThatVideo() throws Exception {
        String title = "Kilo Banks - Concrete Gold Freestyle";
        MainActivity activity = videosShowing(title);
        // The chooser hands the target the user picked to the app's sender: ShareBroadcastReceiver hears it.
        Intent heard = sharedTo(activity, title);

        // The chooser recorded by sharedTo is still next in the queue, since sharedTo never reads
        // it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Watch " + title + " on Syveza: http"));
        assertEquals(CHAT, heard.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT));
        assertEquals("video", heard.getStringExtra(ShareBroadcastReceiver.ANALYTICS_CONTENT_TYPE));

        // The shared link opens the video player on that video.
        MainActivity opened = open(new Intent(Intent.ACTION_VIEW, Uri.parse(text.substring(text.indexOf("http")))));
        // The link is cut from the first "http" in the text; it must open the video player with
        // video_id 503.
        assertTrue(Host.waitFor(() -> shown(opened) instanceof VideoPlayerFragment
                && shown(opened).requireArguments().getInt("video_id") == 503, 20000));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void eachShareReportsItsOwnItem() throws Exception {
        String first = "Nova Reign - Run It Back (Live)";
        String second = "Lyric Vale - In The Studio";
        MainActivity activity = videosShowing(first, second);

        // getIntExtra defaults to 0, so a broadcast without an item id fails; each call reads the
        // latest broadcast, so the second reads its own share.
        assertEquals(502, sharedTo(activity, first).getIntExtra(ShareBroadcastReceiver.ANALYTICS_ITEM_ID, 0));
        assertEquals(504, sharedTo(activity, second).getIntExtra(ShareBroadcastReceiver.ANALYTICS_ITEM_ID, 0));
    }

    /**
     * A made-up chat target; it is never resolved, only passed as EXTRA_CHOSEN_COMPONENT and
     * compared when the broadcast comes back.
     */
    private static final ComponentName CHAT = new ComponentName("com.example.chat", "com.example.chat.ShareActivity");

    /** Signs in, opens the Videos tab and waits until it shows the titles. */
    private static MainActivity videosShowing(String... titles) throws Exception {
        Host.start();
        Host.signInSeededUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selects the Videos tab the way a tap on the bottom navigation would.
        activity.findViewById(R.id.navigation_videos).performClick();
        assertTrue(Host.waitFor(() -> {
            // Announced on each poll, as in shown, so the videos list keeps receiving the network
            // signal while it loads.
            Host.announceNetwork();
            // Sections that answer late are put above the rows on screen; the user scrolls back to the top.
            ((RecyclerView) activity.findViewById(R.id.recyclerview_videos_list)).scrollToPosition(0);
            return Host.texts(activity).containsAll(List.of(titles));
        }, 20000));
        return activity;
    }

    /** Shares the video from its row's menu; the chooser hands the picked target to the app's sender, and the
     * broadcast ShareBroadcastReceiver hears is returned. */
    private static Intent sharedTo(MainActivity activity, String title) throws Exception {
        // Finds the title's TextView, then climbs parents until one contains the row's menu icon:
        // that view is the row.
        View row = Host.find(activity.getWindow().getDecorView(), title);
        while (row.findViewById(R.id.imageview_video_menu) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.imageview_video_menu).performClick();
        // The row menu opens a dialog; its share option starts the chooser, and the cancel below
        // closes the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.textview_share_video).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textview_cancel).performClick();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // FLAG_NO_CREATE returns the PendingIntent the app already made for ShareBroadcastReceiver
        // rather than a new one; FLAG_MUTABLE lets the fill-in extras of send reach it.
        PendingIntent sender = PendingIntent.getBroadcast(app, 0, new Intent(app, ShareBroadcastReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        // Sends with a fill-in intent carrying the picked component, as the system chooser does
        // once the user picks a target.
        sender.send(app, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, CHAT));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // Robolectric records every broadcast; the last one is the one this send produced.
        Intent heard = broadcasts.get(broadcasts.size() - 1);
        assertEquals(ShareBroadcastReceiver.class.getName(), heard.getComponent().getClassName());
        return heard;
    }

    @Test
    public void theMessagingServiceGetsItsTokenAndFollowedArtistsTopicsAreSubscribedAtStart() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ResolveInfo declared = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        // The manifest must route the messaging library's event action to this app's service.
        assertEquals(SyvezaFirebaseMessagingService.class.getName(), declared.serviceInfo.name);
        List<String> logged = new ArrayList<>();
        // Collects every Timber message while planted; uprooted right after the service call so it
        // does not capture later logging.
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        };
        Timber.plant(tree);
        // The platform hands the service a new token.
        Robolectric.setupService(SyvezaFirebaseMessagingService.class)
                .handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-42"));
        Timber.uproot(tree);
        // The log list is the failure message, so a missed log shows what was logged instead.
        assertTrue(logged.toString(), logged.contains("Refreshed FCM token: token-42"));

        // At start, each followed artist's topic is subscribed: the messaging library keeps the subscription pending
        // until Play services, absent here, takes it. Its subscriber is made once per JVM, so earlier tests' starts
        // are pending too; the count is read from the library's own subscriber, not from its preferences file, which
        // other preferences objects for that file (made again per test) overwrite.
        int pendingBefore = subscriptionsPending("/topics/artist_1");
        Host.start();
        Host.signInSeededUser();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Only a rise above the baseline shows that this start subscribed the artist's topic.
        assertTrue(Host.waitFor(() -> subscriptionsPending("/topics/artist_1") > pendingBefore, 20000));
    }

    private static int subscriptionsPending(String topic) {
        // Reads the library's private subscriber task by reflection; getResult on a task that has
        // not completed throws, hence the wait below.
        Task<?> subscriber = ReflectionHelpers.getField(FirebaseMessaging.getInstance(), "topicsSubscriberTask");
        assertTrue(Host.waitFor(subscriber::isComplete, 20000));
        Map<?, ? extends Collection<?>> pending = ReflectionHelpers.getField(subscriber.getResult(), "pendingOperations");
        // Locks the map while reading it, because the library changes it from its own threads.
        synchronized (pending) {
            // Entries are keyed by "S!" plus the topic; a topic with no entry counts as 0.
            return pending.containsKey("S!" + topic) ? pending.get("S!" + topic).size() : 0;
        }
    }

    /** The server's answer to a GET with the seeded user's token. */
    private static String get(String path) throws Exception {
        // openConnection does not connect yet, so the header set after sign-in still goes out with
        // the request.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.start().baseUrl() + path).openConnection();
        Host.signInSeededUser();
        c.setRequestProperty("Authorization", "Bearer " + Host.appPrefs().getApiToken());
        // getInputStream sends the GET and reads the body; try-with-resources closes the stream.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
