/*
 * Walks the signed-out flows that start from the tutorial screen: the page dots, sign-up, sign-in
 * with a right and a wrong password, and password reset. Before each test the local server is
 * started and a fresh TutorialActivity is built. Buttons are clicked, and follow reads the
 * activity each click started from Robolectric's record of started intents, then builds it.
 * startedIs only peeks at that record, so a polling wait leaves the intent for follow to take.
 * Results are checked on screen, in toasts, in the stored API token and, for sign-up, by asking
 * the server for a token.
 */
package com.syveza.syveza_android_app.features.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.syveza.syveza_android_app.Host;
import com.syveza.syveza_android_app.MainActivity;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.ui.TutorialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AuthJobsTest {

    @After
    public void settle() {
        Host.settle();
    }

    /**
     * Built fresh before each test, with no user signed in.
     */
    private Activity tutorial;

    @Before
    public void startSignedOut() throws Exception {
        Host.start();
        tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
    }

    @Test
    public void theTutorialsPageDotsShowTheCurrentPageBrighter() {
        ImageView[] dots = {tutorial.findViewById(R.id.circle_indicator_1),
                tutorial.findViewById(R.id.circle_indicator_2), tutorial.findViewById(R.id.circle_indicator_3)};
        ((ViewPager) tutorial.findViewById(R.id.pager)).setCurrentItem(1);
        // Gives the page change 200 ms before the dots are read; the condition never holds, so the
        // wait runs its whole timeout.
        Host.waitFor(() -> false, 200);

        for (ImageView dot : dots) {
            assertNotNull(dot.getDrawable());
        }
        // Page 1 is the middle dot, so it must be more opaque than both of its neighbours.
        assertTrue(dots[1].getAlpha() > dots[0].getAlpha() && dots[1].getAlpha() > dots[2].getAlpha());
    }

    @Test
    public void signUpANewUserLandsOnMainActivity() throws Exception {
        Activity signUp = follow(click(tutorial, R.id.button_sign_up), SignUpActivity.class);
        // nanoTime makes the email differ from every earlier run's, so it is new to the server.
        String email = "new" + System.nanoTime() + "@example.com";
        type(signUp, R.id.edittext_signup_email, email);
        // % 100000 keeps the username's suffix to at most five digits.
        type(signUp, R.id.edittext_signup_username, "newuser" + System.nanoTime() % 100000);
        type(signUp, R.id.edittext_signup_password, "secret99");
        click(signUp, R.id.button_signup);

        assertTrue(Host.waitFor(() -> startedIs(signUp, MainActivity.class), 20000));
        // Getting a token for the new credentials shows the account exists on the server, and not
        // only that the app moved on.
        assertNotNull(Host.start().tokenFor(email, "secret99"));
        Activity main = follow(signUp, MainActivity.class);
        assertTrue(Host.waitFor(() -> Host.texts(main).contains("New Mixtapes"), 20000));
    }

    @Test
    public void signInAsTheSeededUser() throws Exception {
        Activity signIn = follow(click(tutorial, R.id.button_sign_in), SignInActivity.class);
        type(signIn, R.id.edittext_signin_email, Host.SEEDED_EMAIL);
        type(signIn, R.id.edittext_signin_password, Host.SEEDED_PASSWORD);
        click(signIn, R.id.button_signin);

        assertTrue(Host.waitFor(() -> startedIs(signIn, MainActivity.class), 20000));
        // A successful sign-in leaves a non-empty API token in the app's preferences.
        assertTrue(!TextUtils.isEmpty(Host.appPrefs().getApiToken()));
    }

    @Test
    public void aWrongPasswordShowsTheServersError() throws Exception {
        Activity signIn = follow(click(tutorial, R.id.button_sign_in), SignInActivity.class);
        type(signIn, R.id.edittext_signin_email, Host.SEEDED_EMAIL);
        type(signIn, R.id.edittext_signin_password, "wrongpass");
        click(signIn, R.id.button_signin);

        assertTrue(Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 20000));
        // The toast shows the server's message as it is.
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        // A failed sign-in stores no token.
        assertTrue(TextUtils.isEmpty(Host.appPrefs().getApiToken()));
    }

    @Test
    public void aPasswordResetRequestShowsItsConfirmation() throws Exception {
        Activity signIn = follow(click(tutorial, R.id.button_sign_in), SignInActivity.class);
        Activity forgot = follow(click(signIn, R.id.button_signin_forgotpassword), ForgotPasswordActivity.class);
        type(forgot, R.id.edittext_forgotpassword_email, Host.SEEDED_EMAIL);
        click(forgot, R.id.button_forgotpassword_send);

        // Sending the reset request returns the user to the sign-in screen.
        assertTrue(Host.waitFor(() -> startedIs(forgot, SignInActivity.class), 20000));
        assertEquals(forgot.getString(R.string.email_sent), ShadowToast.getTextOfLatestToast());
    }

    /**
     * performClick returns true only when a click listener ran, so this also fails a button that
     * does nothing. It returns the activity so the call can nest inside follow.
     */
    private static Activity click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        return activity;
    }

    /**
     * The ids name TextInputLayouts, so the text goes into their inner EditText.
     */
    private static void type(Activity activity, int inputId, String text) {
        ((TextInputLayout) activity.findViewById(inputId)).getEditText().setText(text);
    }

    /**
     * getNextStartedActivity removes the intent from the record, so each call takes the next
     * started activity. The expected activity is then built from that same intent, so its extras
     * reach it.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * peekNextStartedActivity leaves the intent in place for a later follow; this returns false
     * while nothing has been started.
     */
    private static boolean startedIs(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && expected.getName().equals(next.getComponent().getClassName());
    }
}
