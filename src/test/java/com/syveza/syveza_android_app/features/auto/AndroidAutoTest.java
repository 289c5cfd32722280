/*
 * Exercises the media browser service as a head unit does. A MediaBrowserCompat is bound to
 * SyvezaPlaybackService, the browse tree is read by subscribing to node ids, and play commands are
 * sent straight into AudioService's media session. Each test signs in, then connects, before it
 * browses or sends anything. children subscribes, waits for the first load and unsubscribes;
 * titles turns items into display titles for comparison. Results are checked on AudioService's
 * active track and media player.
 */
package com.syveza.syveza_android_app.features.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserCompat.MediaItem;

import androidx.media.MediaBrowserServiceCompat;

import com.syveza.syveza_android_app.Host;
import com.syveza.syveza_android_app.player.AudioService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidAutoTest {

    @After
    public void settle() {
        Host.settle();
    }

    @Test
    public void headUnitBrowsesTheTreeAndPlaysAnItemAndASearch() throws Exception {
        Host.start();
        Host.signInSeededUser();
        MediaBrowserCompat browser = connect();

        // The root has exactly these three nodes, in this order; the string ids used below name
        // the service's nodes under them.
        assertEquals(List.of("Library", "For Me", "Browse"), titles(children(browser, browser.getRoot())));
        assertTrue(titles(children(browser, "media_root_for_me")).contains("Concrete Gold"));
        assertEquals(List.of("Popular Mixtapes", "Trending Songs", "New Mixtapes", "New Singles"),
                titles(children(browser, "media_root_browse")));
        assertTrue(titles(children(browser, "media_root_library")).containsAll(List.of("Mixtapes", "Songs", "Downloaded")));
        assertTrue(titles(children(browser, "media_root_new_mixtapes")).contains("Concrete Gold"));
        List<MediaItem> trending = children(browser, "media_root_trending");

        AudioService audio = Host.audioService();
        // The second trending item, at index 1; its title must become the active track's title.
        MediaItem first = trending.get(1);
        // Plays by media id, as when a head unit picks an item from the tree.
        hostSends(audio, "onPlayFromMediaId", first.getMediaId());
        assertTrue(Host.waitFor(() -> audio.getActiveTrack() != null
                && first.getDescription().getTitle().toString().equals(audio.getActiveTrack().getTitle()), 20000));

        // First a search by the exact title; the next one uses a lowercase partial phrase that
        // must still find "Paper Planes Fly".
        hostSends(audio, "onPlayFromSearch", "Slow Roll");
        assertTrue(Host.waitFor(() -> audio.getActiveTrack() != null
                && "Slow Roll".equals(audio.getActiveTrack().getTitle()), 20000));

        // A single's hit has an artist and no album.
        hostSends(audio, "onPlayFromSearch", "paper planes");
        assertTrue(Host.waitFor(() -> "Paper Planes Fly".equals(audio.getActiveTrack().getTitle()), 20000));
    }

    @Test
    public void aSearchAfterALaterTrackPlaysItsHit() throws Exception {
        Host.start();
        Host.signInSeededUser();
        MediaBrowserCompat browser = connect();
        AudioService audio = Host.audioService();

        // The third track of Concrete Gold, from the head unit's tree.
        MediaItem mixtape = null;
        // Keeps the last match if the title appears more than once. If no item matches, mixtape
        // stays null and getMediaId below throws.
        for (MediaItem item : children(browser, "media_root_new_mixtapes")) {
            if ("Concrete Gold".equals(String.valueOf(item.getDescription().getTitle()))) {
                mixtape = item;
            }
        }
        // A mixtape node's children are its tracks, so index 2 is the third track.
        MediaItem third = children(browser, mixtape.getMediaId()).get(2);
        hostSends(audio, "onPlayFromMediaId", third.getMediaId());
        assertTrue(Host.waitFor(() -> audio.getActiveTrack() != null
                && "Bayou Lights".equals(audio.getActiveTrack().getTitle()), 20000));

        // "Slow Roll" has one hit, so the search's queue holds that one track.
        hostSends(audio, "onPlayFromSearch", "Slow Roll");
        assertTrue(Host.waitFor(() -> "Slow Roll".equals(audio.getActiveTrack().getTitle())
                && audio.getMediaPlayer().isPlaying(), 20000));
    }

    @Test
    public void theNewMixtapesMenuIsSentWithNoNetwork() throws Exception {
        Host.start();
        Host.signInSeededUser();
        MediaBrowserCompat browser = connect();
        // The active network is cleared after connecting, so only the subscription below runs
        // without a network.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);

        // With no network the node still answers, with an empty list; children's wait would fail
        // if it gave no answer at all.
        assertEquals(List.of(), titles(children(browser, "media_root_new_mixtapes")));
    }

    /**
     * Hands a controller's command to the session the browser's token names, as the platform does (Robolectric's
     * media sessions have no session service to carry a controller's transport controls).
     */
    private static void hostSends(AudioService audio, String command, String argument) {
        // Reads the platform session's internal callback stub by reflection; the command names
        // passed in are that stub's method names.
        Object stub = ReflectionHelpers.getField(audio.getMediaSession().getMediaSession(), "mCbStub");
        // The arguments are the calling package name, pid 0, uid 1000, the command's argument and
        // no extras.
        ReflectionHelpers.callInstanceMethod(stub, command,
                ClassParameter.from(String.class, "com.google.android.projection.gearhead"),
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 1000),
                ClassParameter.from(String.class, argument), ClassParameter.from(Bundle.class, null));
    }

    /** Connects a media browser to the service, as a head unit does. */
    private static MediaBrowserCompat connect() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(app, SyvezaPlaybackService.class);
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component);
        // The service is created by Robolectric and its binder registered for the bind intent, so
        // the browser's bind reaches this instance.
        SyvezaPlaybackService service = Robolectric.buildService(SyvezaPlaybackService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, component, service.onBind(bind));
        // The connection callback does nothing and there are no root hints; the connection is
        // found by polling isConnected.
        MediaBrowserCompat browser = new MediaBrowserCompat(app, component,
                new MediaBrowserCompat.ConnectionCallback(), null);
        browser.connect();
        assertTrue(Host.waitFor(browser::isConnected, 20000));
        return browser;
    }

    private static List<MediaItem> children(MediaBrowserCompat browser, String parentId) {
        // The anonymous callback can only capture effectively final locals, so it stores its
        // results in this list. Each load is copied, so the returned list belongs to the test.
        List<List<MediaItem>> loaded = new ArrayList<>();
        MediaBrowserCompat.SubscriptionCallback callback = new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String parent, List<MediaItem> children) {
                loaded.add(new ArrayList<>(children));
            }
        };
        browser.subscribe(parentId, callback);
        // The parent id is the failure message, naming the node that never loaded.
        assertTrue(parentId, Host.waitFor(() -> !loaded.isEmpty(), 20000));
        // Unsubscribing stops later loads of this node from reaching this callback.
        browser.unsubscribe(parentId, callback);
        // Only the first load is returned.
        return loaded.get(0);
    }

    private static List<String> titles(List<MediaItem> items) {
        List<String> out = new ArrayList<>();
        for (MediaItem item : items) {
            // String.valueOf turns a null title into "null" instead of throwing.
            out.add(String.valueOf(item.getDescription().getTitle()));
        }
        return out;
    }
}
