package com.syveza.syveza_android_app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syveza.syveza_android_app.player.AudioService;
import com.syveza.syveza_android_app.utils.AppPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/**
 * The host's part of a run under Robolectric: the local replacement server, the address setting pointed at it,
 * the platform's media player told about data sources, and the main looper driven while the app works.
 */
public final class Host {
    public static final String SEEDED_EMAIL = "seeded@example.com";
    public static final String SEEDED_PASSWORD = "password123";

    private static LocalServer server;

    private Host() {
    }

    /**
     * Starts the server once per JVM, trusts its certificate and points the app's address setting at it; creates the
     * app's AudioService so that binding to it connects, as the platform would.
     */
    public static synchronized LocalServer start() throws Exception {
        if (server == null) {
            server = LocalServer.start();
            LocalServer.trustSelfSigned();
        }
        appPrefs().setServerAddress(server.baseUrl());
        // Every data source plays as a 3 minute track that is prepared at once.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(180_000, 0));
        Application app = RuntimeEnvironment.getApplication();
        Intent audio = new Intent(app, AudioService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                Robolectric.buildService(AudioService.class, audio).create().get().onBind(audio));
        return server;
    }

    public static AppPrefs appPrefs() {
        return new AppPrefs(RuntimeEnvironment.getApplication());
    }

    /** Stores the seeded user's API token, as a sign-in does. */
    public static void signInSeededUser() throws Exception {
        appPrefs().setApiToken(start().tokenFor(SEEDED_EMAIL, SEEDED_PASSWORD));
    }

    /** Runs the main looper until the condition holds, while the app's background threads talk to the server. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /**
     * Frames and answers still due for this test's screens run now, not in the next test (where they would meet a
     * torn-down application): a second of the app's answers arriving, then a second of the screens' clock; then the
     * test's windows close, as when its activities end, so that a later answer lays out no window.
     */
    public static void settle() {
        waitFor(() -> false, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Draws the activity's window into a PNG file as the screen shows it a second after a first frame: Robolectric
     * draws no frames itself, and animations and cross-fades start timing at the first one.
     */
    public static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        bitmap.eraseColor(0);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Each view shows an image and is laid out at a size. */
    public static void showImages(Activity activity, int... ids) {
        for (int id : ids) {
            ImageView image = activity.findViewById(id);
            String name = activity.getResources().getResourceEntryName(id);
            assertTrue(name, image.getDrawable() != null && image.getWidth() > 0 && image.getHeight() > 0);
        }
    }

    /** Whether the text view's colour reads on the background colour (WCAG contrast of body text, 4.5:1). */
    public static boolean readableOn(TextView text, int background) {
        return readableOn(text.getCurrentTextColor(), background);
    }

    /** Whether a text colour reads on the background colour (WCAG contrast of body text, 4.5:1). */
    public static boolean readableOn(int color, int background) {
        int opaque = androidx.core.graphics.ColorUtils.setAlphaComponent(background, 255);
        return androidx.core.graphics.ColorUtils.calculateContrast(
                androidx.core.graphics.ColorUtils.compositeColors(color, opaque), opaque) >= 4.5;
    }

    private static final java.util.Set<android.net.ConnectivityManager.NetworkCallback> announced =
            java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /**
     * Tells each network callback registered since the last call that the active network is available, as the
     * platform does when a callback is registered while a network is up (Robolectric's ConnectivityManager does not).
     */
    public static void announceNetwork() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.Network network = cm.getActiveNetwork() != null ? cm.getActiveNetwork()
                : org.robolectric.shadows.ShadowNetwork.newInstance(0);
        for (android.net.ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            if (announced.add(callback)) {
                callback.onAvailable(network);
            }
        }
    }

    /** The app's AudioService, as a client binding to it gets it. */
    public static AudioService audioService() {
        Application app = RuntimeEnvironment.getApplication();
        AudioService[] bound = new AudioService[1];
        app.bindService(new Intent(app, AudioService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound[0] = ((AudioService.LocalBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return bound[0];
    }

    /**
     * Hands the intents started for AudioService (by the app, or by its notification's actions) to the service's
     * onStartCommand, as the platform would.
     */
    public static void deliverStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        AudioService service = audioService();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (AudioService.class.getName().equals(intent.getComponent().getClassName())) {
                service.onStartCommand(intent, 0, 1);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }


    /**
     * The platform download manager's part: fetches every queued request's file into its destination, marks it
     * successful and broadcasts ACTION_DOWNLOAD_COMPLETE for it. Returns how many completed.
     */
    public static int completeDownloads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager manager = shadowOf(app.getSystemService(DownloadManager.class));
        int completed = 0;
        List<Long> finished = new ArrayList<>();
        for (long id = 0, seen = 0; seen < manager.getRequestCount() && id < 10_000; id++) {
            DownloadManager.Request request = manager.getRequest(id);
            if (request == null) {
                continue;
            }
            seen++;
            ShadowDownloadManager.ShadowRequest shadow = shadowOf(request);
            if (shadow.getStatus() == DownloadManager.STATUS_SUCCESSFUL) {
                continue;
            }
            File file = new File(shadow.getDestination().getPath());
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(shadow.getUri().toString()).openStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            shadow.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            finished.add(id);
            completed++;
        }
        // Once the app has heard of them, finished downloads leave the records: the shadow's query ignores the status
        // filter with which the app asks for pending and running downloads only.
        shadowOf(Looper.getMainLooper()).idle();
        for (long id : finished) {
            app.getSystemService(DownloadManager.class).remove(id);
        }
        return completed;
    }

    /** Taps the entry with this title in the popup menu showing last. */
    public static void selectPopupItem(String title) {
        ListView list = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.contentEquals(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the first visible view showing text (or the clickable view holding it); false if none shows it. */
    public static boolean clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view != null && view.performClick();
    }

    /** The first visible text view showing text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
