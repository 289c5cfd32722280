/*
 * Runs the sign-up screen. It binds the form views from the inflated binding, gets its
 * collaborators injected, and after each edit runs validate() and passes the result to
 * BottomBarUpdater, which drives the bottom button panel. A tap on the sign-up button checks
 * connectivity and validates the form, then starts the button animation and hands the field text
 * to the interactor. The interactor reports back through onNoConnection, onResponse or onError,
 * and each of these resets the button state. When the soft keyboard shows or hides, the toolbar
 * spacer's top margin is animated to move the toolbar up or down.
 */
package com.syveza.syveza_android_app.features.auth;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.legacy.widget.Space;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.syveza.syveza_android_app.MainActivity;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.component.SoftKeyboardLinearLayout;
import com.syveza.syveza_android_app.core.interactor.InteractorCallback;
import com.syveza.syveza_android_app.core.interactor.SignUpInteractor;
import com.syveza.syveza_android_app.core.model.FirebaseConfig;
import com.syveza.syveza_android_app.databinding.ActivitySignUpBinding;
import com.syveza.syveza_android_app.di.ViewModule;
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;
import com.syveza.syveza_android_app.model.SignUpError;
import com.syveza.syveza_android_app.model.persistent.PersistedFirebaseConfig;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.Utils;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.tuple.Pair;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Acts as its own InteractorCallback, where a successful result pairs an API token (left) with a
 * FirebaseConfig (right).
 */
public class SignUpActivity extends AppCompatActivity implements InteractorCallback<Pair<String, FirebaseConfig>> {

    /**
     * Compared against the trimmed password: 1 to 5 characters shows the password note, and an
     * empty password only blocks submission without an error.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    /**
     * Set by the inject call in onCreate, so these are null until it runs; attemptSignUp needs
     * networkConnectivityManager to be there before any click.
     */
    @Inject SignUpInteractor signUpInteractor;
    @Inject AppPrefs appPrefs;
    @Inject Gson gson;
    @Inject NetworkConnectivityManager networkConnectivityManager;

    TextInputLayout usernameInput;
    TextInputLayout passwordInput;
    TextInputLayout emailInput;
    Button signUpButton;
    Button signInButton;
    Toolbar toolbar;
    Space toolbarSpacer;
    SoftKeyboardLinearLayout container;
    LinearLayout bottomToolbarLayout;

    private ActivitySignUpBinding binding;

    private AnimatorSet toolbarAnimatorSet;
    private ConnectivityManager connectivityManager;
    private BottomBarUpdater bottomBarUpdater;

    private FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated before setContentView so that each view field can be taken from the binding
        // before the root view is attached.
        binding = ActivitySignUpBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();

        container = binding.layoutSignupContainer;
        signUpButton = binding.buttonSignup;
        signInButton = binding.buttonSignupSignin;
        toolbar = binding.toolbarSignup;
        toolbarSpacer = binding.spaceSignupToolbarspacer;
        bottomToolbarLayout = binding.layoutSignupBottomtoolbar;
        emailInput = binding.edittextSignupEmail;
        usernameInput = binding.edittextSignupUsername;
        passwordInput = binding.edittextSignupPassword;

        // These listeners are set before injection runs; they rely on injection finishing before
        // any click reaches attemptSignUp.
        signUpButton.setOnClickListener((view) -> attemptSignUp());
        signInButton.setOnClickListener((view) -> openSignInActivity());

        ((SyvezaApplication) getApplication()).getAppComponent()
                .plus(new ViewModule(this))
                .inject(this);

        setContentView(rootView);

        // A new set with the same duration replaces this one for every toolbar move. The 300 ms
        // duration applies to each animator it plays.
        toolbarAnimatorSet = new AnimatorSet();
        toolbarAnimatorSet.setDuration(300);

        // Each callback path and onDestroy call resetButtonState on this updater.
        bottomBarUpdater = new BottomBarUpdater(this, bottomToolbarLayout, signUpButton);

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        setUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bottomBarUpdater.resetButtonState();
        binding = null;
    }

    @Override
    public void onNoConnection(@Nullable Context context) {
        // The button is restored first; the dialog's Try again button runs attemptSignUp again
        // from the start.
        bottomBarUpdater.resetButtonState();
        showNoInternetDialog();
    }

    @Override
    public void onResponse(Pair<String, FirebaseConfig> response) {
        // Both the token and the Firebase config are stored before MainActivity is launched.
        appPrefs.setApiToken(response.getLeft());
        PersistedFirebaseConfig.newInstance(response.getRight());
        openMainActivity();
        // Still runs on this instance after startActivity, since starting the new task does not
        // return early.
        bottomBarUpdater.resetButtonState();
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        // There are three branches. A 422 maps field errors onto the inputs, other HTTP codes show
        // the server's message, and any other throwable is recorded and shows a generic error.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            int responseCode = httpException.code();
            Response<?> errorResponse = httpException.response();
            // The body is read as SignUpError and only the first email and first username message
            // are shown, each formatted into its string resource. For example, emailErrors
            // ["taken", "too long"] shows only "taken".
            if (responseCode == 422) {
                try {
                    ResponseBody errorBody = errorResponse.errorBody();
                    // OkHttp's string() consumes the body, so it is read only once here.
                    SignUpError signUpError = gson.fromJson(errorBody.string(), SignUpError.class);

                    // Gson returns null for an empty body, which leaves both inputs without an
                    // error.
                    if (signUpError != null) {
                        if (signUpError.error.emailErrors != null && !signUpError.error.emailErrors.isEmpty()) {
                            emailInput.setError(getString(R.string.email_error, signUpError.error.emailErrors.get(0)));
                        }

                        if (signUpError.error.usernameErrors != null && !signUpError.error.usernameErrors.isEmpty()) {
                            usernameInput.setError(getString(R.string.username_error, signUpError.error.usernameErrors.get(0)));
                        }
                    }
                } catch (IOException e) {
                    // Reached when the error body cannot be read.
                    Toast.makeText(this, getString(R.string.internal_error), Toast.LENGTH_LONG).show();
                    crashlytics.recordException(e);
                    Timber.e(e);
                }
            } else {
                // For other HTTP codes the error body is parsed as an Error. Its text is
                // shown when present, and otherwise the failure is recorded and a generic error is
                // shown.
                com.syveza.syveza_android_app.model.Error error = null;
                try {
                    ResponseBody errorBody = errorResponse.errorBody();
                    // A read failure or malformed JSON is only logged and leaves error null, which
                    // falls to the generic message below.
                    error = gson.fromJson(errorBody.string(), com.syveza.syveza_android_app.model.Error.class);
                } catch (IOException | JsonParseException e) {
                    Timber.e(e);
                }
                if (error != null) {
                    if (error.message != null) {
                        Toast.makeText(this, error.message, Toast.LENGTH_LONG).show();
                    } else {
                        crashlytics.recordException(throwable);
                        Toast.makeText(this, getString(R.string.internal_error), Toast.LENGTH_LONG).show();
                    }
                } else {
                    crashlytics.recordException(throwable);
                    Toast.makeText(this, getString(R.string.internal_error), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // Any failure that is not an HttpException lands here.
            crashlytics.recordException(throwable);
            Toast.makeText(this, getString(R.string.internal_error), Toast.LENGTH_LONG).show();
        }

        // Runs after every branch, including the caught body-read failures.
        bottomBarUpdater.resetButtonState();
    }

    private void setUp() {

        // Keyboard show moves the toolbar up by the spacer's height, and hide moves it back.
        container.setOnSoftKeyboardVisibilityChangeListener(
                new SoftKeyboardLinearLayout.SoftKeyboardVisibilityChangeListener() {
                    @Override
                    public void onSoftKeyboardHide() {
                        animateToolbar(Direction.DOWN);
                    }

                    @Override
                    public void onSoftKeyboardShow() {
                        animateToolbar(Direction.UP);
                    }
                });

        // Leaving the email field revalidates the whole form and updates the panel, even without a
        // further edit.
        emailInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                bottomBarUpdater.updateButtonPanel(validate());
            }
        });
        //noinspection ConstantConditions
        emailInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both onTextChanged and afterTextChanged call validate, so each edit validates
                // the whole form twice and sets or clears the field errors each time.
                bottomBarUpdater.updateButtonPanel(validate());
            }

            @Override
            public void afterTextChanged(Editable s) {
                bottomBarUpdater.updateButtonPanel(validate());
            }
        });
        //noinspection ConstantConditions
        usernameInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bottomBarUpdater.updateButtonPanel(validate());
            }

            @Override
            public void afterTextChanged(Editable s) {
                bottomBarUpdater.updateButtonPanel(validate());
            }
        });
        //noinspection ConstantConditions
        passwordInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bottomBarUpdater.updateButtonPanel(validate());
            }

            @Override
            public void afterTextChanged(Editable s) {
                bottomBarUpdater.updateButtonPanel(validate());
            }
        });
    }

    /**
     * Returns true only when all three trimmed fields are non-empty, the email passes
     * Utils.isValidEmail and the password has at least MIN_PASSWORD_LENGTH characters. Errors
     * appear only for non-empty bad values, so an empty form is invalid but shows no errors.
     * Username is only checked for emptiness and never gets an error here.
     */
    private boolean validate() {
        //noinspection ConstantConditions
        String emailText = emailInput.getEditText().getText().toString().trim();
        //noinspection ConstantConditions
        String passwordText = passwordInput.getEditText().getText().toString().trim();
        //noinspection ConstantConditions
        String usernameText = usernameInput.getEditText().getText().toString().trim();

        boolean valid = true;

        if (emailText.length() == 0) {
            valid = false;
        }

        // The email error is cleared whenever the field is empty or valid, which also removes any
        // server error set by onError.
        if (emailText.length() > 0 && !Utils.isValidEmail(emailText)) {
            emailInput.setError(getString(R.string.invalid_email));
            valid = false;
        } else {
            emailInput.setError(null);
        }

        if (passwordText.length() == 0) {
            valid = false;
        }

        // For example, "abc" (3) sets the note, "" clears it while valid is already false, and
        // "abcdef" (6) clears it.
        if (passwordText.length() < MIN_PASSWORD_LENGTH && passwordText.length() > 0) {
            passwordInput.setError(getString(R.string.label_password_note));
            valid = false;
        } else {
            passwordInput.setError(null);
        }

        if (usernameText.length() == 0) {
            valid = false;
        }

        return valid;
    }

    /**
     * Slides toolbarSpacer's top margin between 0 and minus its height read now: UP runs from 0 to
     * -h and DOWN from -h to 0. If the spacer's height is 0, the animation produces no movement.
     */
    private void animateToolbar(Direction direction) {
        ValueAnimator animator;

        if (direction == Direction.UP) {
            animator = ValueAnimator.ofInt(0, -toolbarSpacer.getHeight());
        } else {
            animator = ValueAnimator.ofInt(-toolbarSpacer.getHeight(), 0);
        }
        animator.addUpdateListener(valueAnimator -> {
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) toolbarSpacer.getLayoutParams();
            // getAnimatedValue yields an Integer because the animator was built with ofInt.
            params.topMargin = (int) valueAnimator.getAnimatedValue();
            toolbarSpacer.setLayoutParams(params);
        });
        // The duration is carried over from the previous set, which first got 300 ms in onCreate.
        // Cancelling that set first keeps a half-finished move from writing margins alongside the
        // new one.
        long duration = toolbarAnimatorSet.getDuration();
        toolbarAnimatorSet.cancel();
        toolbarAnimatorSet = new AnimatorSet();
        toolbarAnimatorSet.setDuration(duration);
        toolbarAnimatorSet.play(animator);
        toolbarAnimatorSet.start();
    }

    private void attemptSignUp() {
        // Also reached from the no-internet dialog's Try again. Without a connection, it shows
        // that dialog again and returns before validating.
        if (!networkConnectivityManager.hasInternetConnection()) {
            showNoInternetDialog();
            return;
        }

        // An invalid form does nothing more here, because validate has already set any field
        // errors.
        if (validate()) {
            hideKeyboard();

            bottomBarUpdater.startButtonAnimation(
                    getString(R.string.sign_in_caps),
                    getString(R.string.sign_up_caps));

            // The raw field text is passed, not the trimmed text that validate checked. If
            // setSignUpParameters throws NoSuchAlgorithmException, execute is skipped, so none of
            // the callbacks run.
            try {
                //noinspection ConstantConditions
                signUpInteractor
                        .setSignUpParameters(emailInput.getEditText().getText().toString(),
                                passwordInput.getEditText().getText().toString(),
                                usernameInput.getEditText().getText().toString());
                // This activity serves as both the context and the callback for the result.
                signUpInteractor.execute(this, this);
            } catch (NoSuchAlgorithmException e) {
                Toast.makeText(this, getString(R.string.internal_error), Toast.LENGTH_LONG).show();
                crashlytics.recordException(e);
                Timber.e(e);
            }
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the manager is null, hiding is skipped; otherwise each input's window token is
        // passed in turn.
        if (imm != null) {
            //noinspection ConstantConditions
            imm.hideSoftInputFromWindow(usernameInput.getWindowToken(), 0);
            //noinspection ConstantConditions
            imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
            //noinspection ConstantConditions
            imm.hideSoftInputFromWindow(emailInput.getWindowToken(), 0);
        }
    }

    private void openSignInActivity() {
        startActivity(new Intent(this, SignInActivity.class));
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task, which removes
        // this screen and the rest of the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent);
    }

    private void showNoInternetDialog() {
        // Cancel only dismisses the dialog, while Try again reruns attemptSignUp, which reopens
        // this dialog if the device is still offline.
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title)
                .setMessage(R.string.error_msg_no_internet_connection_try_again)
                .setPositiveButton(R.string.try_again, (dialog, which) -> attemptSignUp())
                .setNegativeButton(getString(R.string.cancel_caps), null)
                .create()
                .show();
    }
}
