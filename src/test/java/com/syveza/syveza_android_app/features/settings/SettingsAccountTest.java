/*
 * Drives the settings and account screens end to end under Robolectric against a running test
 * server reached through Host, and checks both what the UI shows and what the server stores. Each
 * test signs in through settings(), or account() for the account screen, which stores a
 * server-issued token in the app preferences before MainActivity is built. Each test then clicks
 * views by their visible text and polls with Host.waitFor until the expected fragment, dialog,
 * toast or started intent appears. Tests that change or delete a user first create a fresh one
 * with signUp(), while read-only tests reuse the seeded user. me() fetches the server's copy of
 * the signed-in user for the final checks, and settle() runs after every test.
 */
package com.syveza.syveza_android_app.features.settings;

import static com.syveza.syveza_android_app.Host.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.syveza.syveza_android_app.AccountFragment;
import com.syveza.syveza_android_app.Host;
import com.syveza.syveza_android_app.MainActivity;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.features.auth.SignInActivity;
import com.syveza.syveza_android_app.model.persistent.PersistedFirebaseConfig;
import com.syveza.syveza_android_app.ui.TutorialActivity;
import com.syveza.syveza_android_app.utils.AdUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Every test runs under Robolectric with the screen qualifiers fixed at 360dp wide and 780dp high,
 * which sets how many list rows are laid out for the text lookups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SettingsAccountTest {

    /**
     * Runs after every test, whether it passed or failed, so each test starts from the shared
     * state Host.settle leaves behind.
     */
    @After
    public void settle() {
        Host.settle();
    }

    /**
     * Credentials of an account the server must already hold; the stage name test signs in with
     * them through account(), which asks the server for a token.
     */
    private static final String LABEL_EMAIL = "label@example.com";
    private static final String LABEL_PASSWORD = "label-secret";

    @Test
    public void stageNameLocationFromTheListAndWebsiteAreSaved() throws Exception {
        MainActivity activity = account(LABEL_EMAIL, LABEL_PASSWORD);
        // The nanoTime suffix (0 to 99999) makes the name differ between runs, so the final check
        // cannot pass on a value stored earlier.
        String name = "Ridgeway " + System.nanoTime() % 100000;
        edit(activity, "Stage Name", name);
        save(activity);

        // The Location row opens an EditAttributeFragment in which typing offers matching places;
        // clicking one puts its full text into the same field.
        assertTrue(Host.waitFor(() -> clickText(activity, "Location"), 20000));
        assertTrue(Host.waitFor(() -> shown(activity) instanceof EditAttributeFragment, 5000));
        ((EditText) activity.findViewById(R.id.edittext_new_attribute)).setText("nash");
        assertTrue(Host.waitFor(() -> clickText(activity, "Nashville, TN"), 20000));
        assertEquals("Nashville, TN", ((EditText) activity.findViewById(R.id.edittext_new_attribute)).getText().toString());
        save(activity);

        edit(activity, "Website", "https://ridgeway.example");
        save(activity);

        // Each save returned to the account screen, so the server copy must now hold all three
        // values; the whole JSON is the assertion message when it fails.
        String me = me();
        assertTrue(me, me.contains("\"displayname\":\"" + name + "\"") && me.contains("\"location\":\"Nashville, TN\"")
                && me.contains("\"website\":\"https://ridgeway.example\""));
    }

    @Test
    public void aTakenUsernameShowsTheServersErrorAndAFreeOneSaves() throws Exception {
        // A fresh user, so renaming never touches an account other tests sign in with.
        String[] user = signUp();
        MainActivity activity = account(user[0], user[1]);
        // seededuser already exists on the server, so this save must be refused with the server's
        // own message.
        edit(activity, "Username", "seededuser");
        // Clicked directly instead of through save(), because a refused name keeps the edit screen
        // and save() would wait for the account screen.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "Username has already been taken".equals(message(ShadowDialog.getLatestDialog())), 20000));
        // Dismissing leaves the edit field on screen, so the free name goes into the same field.
        ShadowDialog.getLatestDialog().dismiss();

        // A suffix of up to six digits keeps the new name unused on the server.
        String free = "renamed" + System.nanoTime() % 1000000;
        ((EditText) activity.findViewById(R.id.edittext_new_attribute)).setText(free);
        save(activity);
        // Logging in with the new name and the unchanged password proves the server renamed the
        // user.
        assertNotNull(Host.start().tokenFor(free, user[1]));
    }

    @Test
    public void aChangedPasswordSignsIn() throws Exception {
        String[] user = signUp();
        MainActivity activity = account(user[0], user[1]);
        assertTrue(Host.waitFor(() -> clickText(activity, "Change password"), 20000));
        // The dialog's three EditTexts come back in layout order, read here as current password,
        // new password and confirmation.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<EditText> inputs = editTexts(dialog.getWindow().getDecorView());
        inputs.get(0).setText(user[1]);
        inputs.get(1).setText("changed99");
        inputs.get(2).setText("changed99");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The app reports success only through a toast, so the wait compares the latest toast text
        // with this string.
        String updated = activity.getString(R.string.password_updated);
        assertTrue(Host.waitFor(() -> updated.equals(ShadowToast.getTextOfLatestToast()), 20000));

        // A separate SignInActivity signs in with the new password; success shows as it starting
        // MainActivity.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((TextInputLayout) signIn.findViewById(R.id.edittext_signin_email)).getEditText().setText(user[0]);
        ((TextInputLayout) signIn.findViewById(R.id.edittext_signin_password)).getEditText().setText("changed99");
        signIn.findViewById(R.id.button_signin).performClick();
        assertTrue(Host.waitFor(() -> startedIs(signIn, MainActivity.class), 20000));
    }

    @Test
    public void aCroppedAvatarIsUploadedAndServed() throws Exception {
        String[] user = signUp();
        MainActivity activity = account(user[0], user[1]);
        // The avatar opens a chooser dialog; its gallery entry starts CropImageActivity for a
        // result, which the next lines capture.
        activity.findViewById(R.id.imageview_user_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textview_gallery).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());

        // The cropper hands back the cropped image as a file.
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // An 8 by 8 red PNG in the cache directory serves as the cropper's output file.
        image.eraseColor(Color.RED);
        File file = new File(activity.getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Builds the cropper's result around the file's URI, with rectangles matching the 8 by 8
        // bitmap.
        Intent data = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(Uri.fromFile(file), Uri.fromFile(file), null, new float[8],
                        new Rect(0, 0, 8, 8), 0, new Rect(0, 0, 8, 8), 1));
        // Delivered as the answer to the captured crop intent, so the activity's result handling
        // runs as if the cropper had returned.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, data);

        // A one-element array lets the polling lambda hand the matched URL out, since a lambda can
        // capture only effectively final locals.
        String[] url = new String[1];
        assertTrue(Host.waitFor(() -> {
            try {
                // Polls the server's user until a large avatar URL under /media/avatar/ appears; a
                // failed fetch counts as not yet.
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"large\":\"([^\"]*/media/avatar/[^\"]*)\"").matcher(me());
                // The assignment inside the condition records the URL; group(1) cannot be null
                // after a successful find, so the null test always passes.
                return m.find() && (url[0] = m.group(1)) != null;
            } catch (Exception e) {
                return false;
            }
        }, 20000));
        try (InputStream in = new URL(url[0]).openStream()) {
            byte[] served = in.readAllBytes();
            // The served body must start with 0xFF 0xD8, the JPEG start-of-image marker, although
            // the file handed over was a PNG.
            assertTrue(served.length > 2 && (served[0] & 0xff) == 0xff && (served[1] & 0xff) == 0xd8);
        }
    }

    @Test
    public void theVersionShowsAndThePrivacyPolicyAndSocialLinksOpenInTheBrowser() throws Exception {
        MainActivity activity = settings(Host.SEEDED_EMAIL, Host.SEEDED_PASSWORD);
        assertEquals("Version 4.11.3 (2275)", ((TextView) activity.findViewById(R.id.textview_settings_version)).getText().toString());

        activity.findViewById(R.id.textview_settings_privacypolicy).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees the social
        // link's intent, not the policy's again.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(SettingsFragment.PRIVACY_POLICY_URL, link.getDataString());
        activity.findViewById(R.id.textview_settings_twitter).performClick();
        link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(SettingsFragment.SYVEZA_TWITTER_URL, link.getDataString());
    }

    @Test
    public void theTwentiethLaunchAsksForARatingAndRateNowOpensTheStore() throws Exception {
        // Signs in the seeded user directly, without settings(), because each launch below builds
        // its own MainActivity.
        Host.start();
        Host.signInSeededUser();
        MainActivity activity = null;
        // Each pass builds a new MainActivity only as far as create; a launch that asks for a
        // rating makes a new latest dialog, so comparing with the dialog from before the launch
        // shows whether that launch asked.
        for (int launch = 1; launch <= 20; launch++) {
            Dialog before = ShadowDialog.getLatestDialog();
            activity = Robolectric.buildActivity(MainActivity.class).create().get();
            // Only the twentieth launch asks.
            assertEquals(launch == 20, ShadowDialog.getLatestDialog() != before);
        }
        // The prompt is an AppCompat AlertDialog, which ShadowAlertDialog does not track, so its
        // body is read through android.R.id.message.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.rate_dialog_body_message), message(dialog));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An effectively final copy for the lambda, since activity is reassigned inside the loop.
        MainActivity asked = activity;
        // The store intent may start after the click returns, so it is polled with peek and only
        // then taken.
        assertTrue(Host.waitFor(() -> shadowOf(asked).peekNextStartedActivity() != null, 5000));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.torviria.syveza", store.getDataString());
    }

    @Test
    public void upgradeAndRestoreShowTheUnpaidAlertAndAdsStayOn() throws Exception {
        MainActivity activity = settings(Host.SEEDED_EMAIL, Host.SEEDED_PASSWORD);
        activity.findViewById(R.id.textview_settings_upgrade).performClick();
        assertTrue(Host.waitFor(() -> shown(activity) instanceof AccountFragment, 5000));

        activity.findViewById(R.id.but_upgrade).performClick();
        // Buying shows an alert instead of completing a purchase; the wait matches part of its
        // message.
        assertTrue(Host.waitFor(() -> alertSays("cannot be bought"), 5000));
        // Dismissed so that the next latest alert is the one from restore.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        activity.findViewById(R.id.but_restore).performClick();
        assertTrue(Host.waitFor(() -> alertSays("No purchase history was found"), 5000));

        // Neither action may mark the account premium or turn ads off, and the upgrade button
        // stays visible.
        assertFalse(Host.appPrefs().isPremiumAccount());
        assertFalse(AdUtils.shouldHideAds(Host.appPrefs()));
        assertTrue(activity.findViewById(R.id.but_upgrade).isShown());
    }

    @Test
    public void aLegalPageShowsItsText() throws Exception {
        MainActivity activity = settings(Host.SEEDED_EMAIL, Host.SEEDED_PASSWORD);
        activity.findViewById(R.id.textview_settings_legal).performClick();
        // The legal screen lists its pages by title; clicking one opens LegalItemDataFragment with
        // that page's text.
        assertTrue(Host.waitFor(() -> clickText(activity, "Terms of Use"), 5000));
        assertTrue(Host.waitFor(() -> shown(activity) instanceof LegalItemDataFragment
                && ((TextView) activity.findViewById(R.id.info_text)).getText().toString().contains("By using the app"), 5000));
    }

    @Test
    public void signOutGoesBackToTheTutorial() throws Exception {
        String[] user = signUp();
        MainActivity activity = account(user[0], user[1]);
        assertTrue(Host.waitFor(() -> clickText(activity, "Sign out"), 20000));

        // Checked without polling, so the tutorial must already be started and the token cleared
        // by the time the click has returned.
        assertTrue(startedIs(activity, TutorialActivity.class));
        assertTrue(TextUtils.isEmpty(Host.appPrefs().getApiToken()));
    }

    @Test
    public void aDeletedAccountIsGoneAndSignedOut() throws Exception {
        String[] user = signUp();
        MainActivity activity = account(user[0], user[1]);
        assertTrue(Host.waitFor(() -> clickText(activity, "Delete account"), 20000));
        // The positive button of the confirmation alert carries out the deletion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(Host.waitFor(() -> startedIs(activity, TutorialActivity.class), 20000));
        assertTrue(TextUtils.isEmpty(Host.appPrefs().getApiToken()));
        // Logging in with the old credentials must now fail, which tokenFor reports by throwing a
        // RuntimeException.
        assertThrows(RuntimeException.class, () -> Host.start().tokenFor(user[0], user[1]));
    }

    @Test
    public void offlineTheAccountScreenShowsTheOfflineMessage() throws Exception {
        MainActivity activity = settings(Host.SEEDED_EMAIL, Host.SEEDED_PASSWORD);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app treats itself as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        // What the screen shows as its view is created, before the user fetch it starts can answer.
        String[] shownMessage = new String[1];
        // Registered before the click so the callback sees the account fragment's view as it is
        // created; false limits it to fragments of this manager, not their child fragments.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                if (f instanceof AccountSettingsFragment) {
                    ViewSwitcher switcher = v.findViewById(R.id.viewswitcher_settings);
                    // Reads only the ViewSwitcher's current child, so null means the offline
                    // message is not on the child being shown.
                    TextView message = switcher.getCurrentView().findViewById(R.id.textview_offline_message);
                    shownMessage[0] = message == null ? null : message.getText().toString();
                }
            }
        }, false);
        activity.findViewById(R.id.layout_account).performClick();

        assertTrue(Host.waitFor(() -> shown(activity) instanceof AccountSettingsFragment, 5000));
        assertEquals(activity.getString(R.string.offline_settings), shownMessage[0]);
    }

    /** Starts signed in as the user and opens Settings from Explore's menu. */
    private static MainActivity settings(String email, String password) throws Exception {
        // Answers still on their way from the test before (a reloaded current user) land first, not over this user.
        Host.waitFor(() -> false, 1000);
        // The token is stored in the app preferences before MainActivity is built, so the activity
        // starts already signed in as this user.
        Host.appPrefs().setApiToken(Host.start().tokenFor(email, password));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the app holds this email as its current user and a Firebase config has been
        // persisted before the menu is used.
        assertTrue(Host.waitFor(() -> SyvezaApplication.currentUser != null
                && email.equals(SyvezaApplication.currentUser.email)
                && PersistedFirebaseConfig.getFirebaseConfig() != null, 20000));
        // Settings opens from a menu item, clicked through the shadow activity.
        shadowOf(activity).clickMenuItem(R.id.navigation_settings);
        assertTrue(Host.waitFor(() -> shown(activity) instanceof SettingsFragment, 5000));
        return activity;
    }

    /** Opens the account screen from the settings' account header. */
    private static MainActivity account(String email, String password) throws Exception {
        MainActivity activity = settings(email, password);
        activity.findViewById(R.id.layout_account).performClick();
        // The Username row shows only once the account list has loaded the user.
        assertTrue(Host.waitFor(() -> shown(activity) instanceof AccountSettingsFragment
                && Host.texts(activity).contains("Username"), 20000));
        return activity;
    }

    /**
     * Opens the named row and types the value without saving it; callers follow with save() or the
     * menu.
     */
    private static void edit(MainActivity activity, String row, String value) {
        assertTrue(Host.waitFor(() -> {
            if (!(shown(activity) instanceof AccountSettingsFragment)) {
                return false;
            }
            // Each poll scrolls 200 pixels further, since rows below the screen are not laid out
            // and clickText cannot find them until they are.
            activity.<View>findViewById(R.id.recyclerview_settings).scrollBy(0, 200);
            return clickText(activity, row);
        }, 20000));
        assertTrue(Host.waitFor(() -> shown(activity) instanceof EditAttributeFragment, 5000));
        ((EditText) activity.findViewById(R.id.edittext_new_attribute)).setText(value);
    }

    /** Saves from the menu and waits for the account screen the save returns to. */
    private static void save(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertTrue(Host.waitFor(() -> shown(activity) instanceof AccountSettingsFragment, 20000));
    }

    /** Signs up a fresh user on the server; returns its email and password. */
    private static String[] signUp() throws Exception {
        // n stays below ten million and is shared by the email, username and password, so each run
        // gets a user the server does not hold yet.
        long n = System.nanoTime() % 10_000_000;
        String email = "acct" + n + "@example.com", password = "secret" + n;
        // Only the email is URL-encoded; the username and password are letters and digits, which
        // the form accepts as they are.
        String form = "email=" + URLEncoder.encode(email, "UTF-8") + "&username=acct" + n + "&password=" + password;
        HttpURLConnection c = (HttpURLConnection) new URL(Host.start().baseUrl() + "/api/v5/users").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // 201 Created confirms the user exists before any test signs in with it.
        assertEquals(201, c.getResponseCode());
        return new String[]{email, password};
    }

    /** The signed-in user as the server now holds it. */
    private static String me() throws Exception {
        // Passes the current token from the app preferences as query parameter t, so it reads
        // whichever user the app is signed in as at that moment.
        URL url = new URL(Host.start().baseUrl() + "/api/v5/users/me?t=" + Host.appPrefs().getApiToken());
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Fragment shown(MainActivity activity) {
        // The fragment in content_frame is the screen the tests treat as shown; it is null before
        // any fragment is attached.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static boolean alertSays(String text) {
        // Checks only the latest platform AlertDialog, only while it is showing, and matches a
        // substring of its message.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && shadowOf(dialog).getMessage().toString().contains(text);
    }

    private static String message(Dialog dialog) {
        // Null when the dialog has no standard message view.
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private static boolean startedIs(android.app.Activity from, Class<?> expected) {
        // Peeks without removing the intent, so a later check can still take it; false when no
        // activity was started.
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && expected.getName().equals(next.getComponent().getClassName());
    }

    /**
     * Depth first in child order, so the EditTexts come back in the order they are laid out.
     */
    private static List<EditText> editTexts(View view) {
        List<EditText> out = new java.util.ArrayList<>();
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(editTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static boolean clickText(android.app.Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // The found view is often a label inside a clickable row, so the loop climbs parents until
        // one has a click listener and stops at the root, whose parent is not a View.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        // False when no view has the text or no ancestor is clickable, which lets Host.waitFor try
        // again.
        return view != null && view.performClick();
    }
}
