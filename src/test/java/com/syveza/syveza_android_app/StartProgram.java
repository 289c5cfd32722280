package com.syveza.syveza_android_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: launches the manifest's launcher activity in Robolectric against the local server, prints what the
 * screen shows and saves a screenshot; then does the same with the seeded user's token stored.
 * Run it with the README's start command (it is not part of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        Host.start();
        Activity launcher = show(launch(launcherIntent()), "launcher", 3000);

        Host.signInSeededUser();
        ActivityController<? extends Activity> again = launch(launcherIntent());
        Intent next = shadowOf(again.get()).getNextStartedActivity();
        show(next != null ? launch(next) : again, "signed-in", 15000);
        launcher.finish();
    }

    private static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static Activity show(ActivityController<? extends Activity> controller, String name, long settleMillis)
            throws Exception {
        Activity activity = controller.get();
        Host.waitFor(() -> false, settleMillis);
        System.out.println("== " + name + ": " + activity.getClass().getName());
        for (String text : Host.texts(activity)) {
            System.out.println("  " + text);
        }
        File png = Host.screenshot(activity, new File("target/start-" + name + ".png"));
        System.out.println("  screenshot: " + png.getPath());
        return activity;
    }
}
