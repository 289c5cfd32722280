/*
 * Checks how the app behaves without a network by faking its loss in two ways at once. goOffline
 * clears the shadow ConnectivityManager's active network, calls onLost on every registered
 * callback, and closes the local server. goOnline restores all three from static fields that
 * goOffline saved, so it must follow goOffline; each test calls it in finally so later steps and
 * tests get the network back. Polling goes through waitFor and check, which announce the network
 * only while online and move the main looper on by 50 ms per poll.
 */
package com.syveza.syveza_android_app.features.offline;

import static com.syveza.syveza_android_app.Host.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syveza.syveza_android_app.Host;
import com.syveza.syveza_android_app.MainActivity;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.features.downloading.DownloadHelper;
import com.syveza.syveza_android_app.features.mixtapedetails.MixtapeDetailsFragment;
import com.syveza.syveza_android_app.features.settings.AccountSettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class OfflineTest {

    @After
    public void settle() {
        // Runs after each test so host state set up here does not carry into the next.
        Host.settle();
    }

    @Test
    public void eachTabShowsItsOfflineViewAndExploreLoadsAgainOnline() throws Exception {
        // Kept in the static field that goOffline closes and goOnline reopens.
        server = Host.start();
        Host.signInSeededUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Explore must have loaded online first, so the offline views below replace real content.
        check(activity, () -> Host.texts(activity).contains("Concrete Gold"), 20000);
        goOffline(activity);
        try {
            for (int tab : new int[]{R.id.navigation_explore, R.id.navigation_search, R.id.navigation_singles,
                    R.id.navigation_videos}) {
                tab(activity, tab);
                // Each tab must show both the offline notice and its library button within 10 s.
                check(activity, () -> Host.texts(activity).containsAll(List.of("You are offline", "Go to library")),
                        10000);
            }
            click(activity, "Go to library");
            check(activity, () -> activity.findViewById(R.id.viewpager_library) != null, 5000);
            // Back to Explore, so the online check after finally sees it load again.
            tab(activity, R.id.navigation_explore);
        } finally {
            goOnline(activity);
        }
        // Passes only when the content is back and the offline notice is gone.
        check(activity, () -> Host.texts(activity).contains("Concrete Gold")
                && !Host.texts(activity).contains("You are offline"), 20000);
    }

    /** Signs in, opens Concrete Gold from Explore and adds it to the library, online. */
    private MainActivity concreteGoldInTheLibrary() throws Exception {
        server = Host.start();
        Host.signInSeededUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, "Concrete Gold");
        check(activity, () -> Host.texts(activity).contains("Slow Roll"), 20000);
        View add = activity.findViewById(R.id.imageview_mixtapedetail_addtolibrary);
        // The click is made only once the button is visible and enabled, so the add actually
        // registers.
        check(activity, () -> add.getVisibility() == View.VISIBLE && add.isEnabled(), 5000);
        add.performClick();
        return activity;
    }

    @Test
    public void aDownloadedMixtapeOpensAndPlaysOffline() throws Exception {
        MainActivity activity = concreteGoldInTheLibrary();
        View download = activity.findViewById(R.id.imageview_mixtapedetail_download);
        check(activity, () -> download.getVisibility() == View.VISIBLE, 5000);
        download.performClick();
        // Host.completeDownloads reports how many downloads it finished; three are expected for
        // this mixtape.
        assertEquals(3, Host.completeDownloads());

        goOffline(activity);
        try {
            tab(activity, R.id.navigation_library);
            ((ViewPager) activity.findViewById(R.id.viewpager_library)).setCurrentItem(0);
            click(activity, "Concrete Gold");
            check(activity, () -> activity.getCurrentlyShownFragment() instanceof MixtapeDetailsFragment
                    && Host.texts(activity).contains("Slow Roll"), 10000);
            click(activity, "Slow Roll");
            check(activity, () -> Host.audioService().getActiveTrack() != null
                    && "Slow Roll".equals(Host.audioService().getActiveTrack().getTitle())
                    && Host.audioService().getMediaPlayer().isPlaying(), 10000);
            // Playback must come from the downloaded file for track 1012, not from the server.
            assertEquals(DataSource.toDataSource(DownloadHelper.getTrackPath(activity, 1012)),
                    shadowOf(Host.audioService().getMediaPlayer()).getDataSource());
        } finally {
            goOnline(activity);
        }
    }

    @Test
    public void theLibrarysMixtapesShowTheyAreOfflineAndOneNotDownloadedStaysClosed() throws Exception {
        MainActivity activity = concreteGoldInTheLibrary();

        goOffline(activity);
        try {
            // Waits until the app's reachability check itself reports the server unreachable
            // before the library is inspected.
            check(activity, () -> !Reachability.INSTANCE.canReachSyveza(), 10000);
            tab(activity, R.id.navigation_library);
            ((ViewPager) activity.findViewById(R.id.viewpager_library)).setCurrentItem(0);
            check(activity, () -> activity.findViewById(R.id.imageview_library_offline) != null
                    && activity.findViewById(R.id.imageview_library_offline).getVisibility() == View.VISIBLE, 10000);
            Host.showImages(activity, R.id.imageview_library_offline);
            click(activity, "Concrete Gold");
            // A mixtape in the library but not downloaded shows this toast instead of opening.
            check(activity, () -> activity.getString(R.string.mixtape_not_downloaded)
                    .equals(ShadowToast.getTextOfLatestToast()), 5000);
            assertFalse(activity.getCurrentlyShownFragment() instanceof MixtapeDetailsFragment);
        } finally {
            goOnline(activity);
        }
        // Back online, the icon goes.
        check(activity, () -> activity.findViewById(R.id.imageview_library_offline).getVisibility() == View.GONE, 20000);
    }

    @Test
    public void theAccountScreenComingBackOfflineShowsItsListOnceOnline() throws Exception {
        server = Host.start();
        Host.signInSeededUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        check(activity, () -> Host.texts(activity).contains("Concrete Gold"), 20000);
        // Opens settings through the activity's menu item rather than the bottom navigation.
        shadowOf(activity).clickMenuItem(R.id.navigation_settings);
        check(activity, () -> activity.findViewById(R.id.layout_account) != null, 5000);
        activity.findViewById(R.id.layout_account).performClick();
        click(activity, "Username");

        goOffline(activity);
        try {
            // Popping while offline brings back the account screen, which must show the offline
            // notice at once with no wait.
            activity.getSupportFragmentManager().popBackStackImmediate();
            assertTrue(Host.texts(activity).contains(activity.getString(R.string.offline_settings)));
        } finally {
            goOnline(activity);
        }
        // Online again, the same screen must reload its list, shown by the Username row.
        check(activity, () -> activity.getCurrentlyShownFragment() instanceof AccountSettingsFragment
                && Host.texts(activity).contains("Username"), 20000);
    }

    /** The network goes off: the platform reports no connection and the server's port refuses connections. */
    private static void goOffline(Activity activity) throws Exception {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        offline = true;
        // Saved so goOnline can restore exactly the connection that was active.
        active = cm.getActiveNetworkInfo();
        // Uses the active network, or a shadow network with id 0, so callbacks never receive null.
        network = cm.getActiveNetwork() != null ? cm.getActiveNetwork() : ShadowNetwork.newInstance(0);
        // With no active network info, the platform reports no connection to the app.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        // Closing the server makes requests fail too, so the app cannot load anything that skips
        // the connectivity check.
        server.close();
    }

    /**
     * Static, so goOffline and goOnline share them; server is set by each test before goOffline
     * runs.
     */
    private static LocalServer server;
    private static NetworkInfo active;
    private static boolean offline;
    private static Network network;

    private static void goOnline(Activity activity) throws Exception {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(active);
        // Cleared before the callbacks run, so waitFor starts announcing the network again.
        offline = false;
        server.reopen();
        // Callbacks receive the same network object that onLost reported.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
    }

    private static void tab(MainActivity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        waitFor(() -> false, 300);
    }

    /** Waits while the platform tells new network callbacks of the network (when there is one) and time passes. */
    private static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        return Host.waitFor(() -> {
            // Announcing is skipped while offline, so fragments are never told the network is up
            // mid-test.
            if (!offline) {
                Host.announceNetwork();
            }
            // Moves the fake main-looper clock on by 50 ms, running what is due, before the
            // condition is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        }, timeoutMillis);
    }

    private static void check(Activity activity, BooleanSupplier condition, long timeoutMillis) {
        // On failure the message lists the texts on screen.
        assertTrue("the screen shows " + Host.texts(activity), waitFor(condition, timeoutMillis));
    }

    private static void click(Activity activity, String text) {
        // Waits up to 10 s for the text, then climbs from its TextView to the nearest clickable
        // ancestor, usually the row.
        check(activity, () -> find(activity.getWindow().getDecorView(), text) != null, 10000);
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
