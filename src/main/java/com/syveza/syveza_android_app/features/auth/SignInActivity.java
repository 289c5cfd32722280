/*
 * Runs the sign-in screen. In onCreate, injection through the application component with a
 * ViewModule fills AppPrefs, SignInInteractor, Gson and the connectivity manager. A sign-in click
 * checks connectivity, validates, hides the keyboard, starts the button animation, then gives the
 * credentials to the interactor and executes it with this activity as callback. onResponse stores
 * the token and Firebase config and opens MainActivity as a fresh task. onError and onNoConnection
 * reset the button and show a message or a dialog. A "message" extra in the launching intent is
 * shown as a toast when the screen is created.
 */
package com.syveza.syveza_android_app.features.auth;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.syveza.syveza_android_app.core.interactor.SignInInteractor;
import com.syveza.syveza_android_app.core.model.FirebaseConfig;
import com.syveza.syveza_android_app.databinding.ActivitySignInBinding;
import com.syveza.syveza_android_app.di.ViewModule;
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;
import com.syveza.syveza_android_app.model.Error;
import com.syveza.syveza_android_app.model.persistent.PersistedFirebaseConfig;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.Utils;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.tuple.Pair;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Sign-in screen. The bottom-bar button is enabled only while validate() passes for both fields,
 * and the sign-in result comes back through the InteractorCallback methods, as a pair of the API
 * token (left) and the Firebase config (right).
 */
public class SignInActivity extends AppCompatActivity
        implements InteractorCallback<Pair<String, FirebaseConfig>> {

    /**
     * These stay null until the inject call in onCreate runs, so nothing may use them earlier.
     */
    @Inject AppPrefs appPrefs;
    @Inject SignInInteractor signInInteractor;
    @Inject Gson gson;
    @Inject NetworkConnectivityManager networkConnectivityManager;

    /**
     * These are copied out of the view binding in onCreate, and the later setup reads them from
     * here.
     */
    SoftKeyboardLinearLayout container;
    Space toolbarSpacer;
    Toolbar toolbar;
    TextInputLayout emailInput;
    TextInputLayout passwordInput;
    LinearLayout bottomToolbarLayout;
    Button signInButton;

    private ActivitySignInBinding binding;
    private BottomBarUpdater mBarUpdater;

    private AnimatorSet mAnimatorSetToolbar;

    /**
     * Fetched when the activity object is built. onError uses it to record failures the screen
     * cannot explain to the user.
     */
    private FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    /**
     * Slides the spacer by animating its top margin between 0 and minus its own height. UP hides
     * it, and DOWN brings it back. For example, a 56 px spacer moves 0 to -56 over 300 ms. Before
     * layout its height is 0, so nothing moves.
     */
    private void animateToolbar(Direction direction) {
        ValueAnimator positionAnim;
        if (direction == Direction.UP) {
            positionAnim = ValueAnimator.ofInt(0, -toolbarSpacer.getHeight());
        } else {
            positionAnim = ValueAnimator.ofInt(-toolbarSpacer.getHeight(), 0);
        }

        positionAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LinearLayout.LayoutParams lp =
                        (LinearLayout.LayoutParams) toolbarSpacer.getLayoutParams();
                // The int animator yields Integer values. Setting the params again makes the
                // margin change take effect on the next layout pass.
                lp.topMargin = (Integer) animation.getAnimatedValue();
                toolbarSpacer.setLayoutParams(lp);
            }
        });

        // Each slide cancels the previous one and runs in a fresh set that keeps the 300 ms
        // duration set in onCreate.
        long duration = mAnimatorSetToolbar.getDuration();
        mAnimatorSetToolbar.cancel();
        mAnimatorSetToolbar = new AnimatorSet();
        mAnimatorSetToolbar.setDuration(duration);
        mAnimatorSetToolbar.play(positionAnim);
        mAnimatorSetToolbar.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding inflates the layout before setContentView, so every view can be wired up
        // through it first.
        binding = ActivitySignInBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();

        container = binding.layoutSigninContainer;
        toolbarSpacer = binding.spaceSigninToolbarspacer;
        toolbar = binding.toolbarSignin;
        emailInput = binding.edittextSigninEmail;
        passwordInput = binding.edittextSigninPassword;
        bottomToolbarLayout = binding.layoutSigninBottomtoolbar;
        signInButton = binding.buttonSignin;

        // The click handlers reach injected fields, which are filled just below, before the view
        // is shown and can be clicked.
        signInButton.setOnClickListener((view) -> onSignInButtonClick());
        binding.buttonSigninSignup.setOnClickListener((view) -> onSignUpButtonClick());
        binding.buttonSigninForgotpassword.setOnClickListener((view) -> onForgotPasswordClick());

        ((SyvezaApplication) getApplication()).getAppComponent()
                .plus(new ViewModule(this))
                .inject(this);

        // The content view is set only after injection has finished.
        setContentView(rootView);

        // Must exist before the keyboard listener can fire, because animateToolbar cancels this
        // set and reads its duration.
        mAnimatorSetToolbar = new AnimatorSet();

        mAnimatorSetToolbar.setDuration(300);

        // The updater takes signInButton, so it must be built after that button is found.
        mBarUpdater = new BottomBarUpdater(this, bottomToolbarLayout, signInButton);

        // Makes the toolbar the action bar, which gives it the activity title.
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        container.setOnSoftKeyboardVisibilityChangeListener(
                new SoftKeyboardLinearLayout.SoftKeyboardVisibilityChangeListener() {
            @Override
            public void onSoftKeyboardShow() {
                animateToolbar(Direction.UP);
            }

            @Override
            public void onSoftKeyboardHide() {
                animateToolbar(Direction.DOWN);
            }
        });

        // Runs after mBarUpdater exists, because the listeners it attaches call updateButtonPanel.
        setUp();

        // The extra is read on every onCreate for this intent, so a message passed in by the
        // launching screen is shown as a toast each time the screen is created.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String m = extras.getString("message");
            if (m != null) {
                showToastErrorMessage(m);
            }
        }
    }

    /**
     * The runnable runs at once on the calling thread, and hiding with both fields' window tokens
     * covers whichever field had focus.
     */
    private void hideKeyboard() {
        Runnable hide = new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEditTextPassword.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(mEditTextEmail.getWindowToken(), 0);
            }
        };

        hide.run();
    }

    private EditText mEditTextEmail;
    private EditText mEditTextPassword;

    /**
     * Pulls the inner EditText out of each TextInputLayout. validate and hideKeyboard read these
     * references, so they must be set before any listener fires.
     */
    private void setUp() {
        mEditTextEmail = emailInput.getEditText();
        mEditTextEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only losing focus re-validates. Gaining focus leaves the panel as it is.
                if (!hasFocus) {
                    mBarUpdater.updateButtonPanel(validate());
                }
            }
        });

        mEditTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBarUpdater.updateButtonPanel(validate());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEditTextPassword = passwordInput.getEditText();
        mEditTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBarUpdater.updateButtonPanel(validate());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password is validated a second time once the edit has been applied to the
                // text.
                mBarUpdater.updateButtonPanel(validate());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mBarUpdater.resetButtonState();
        // Dropping the binding releases its references to this screen's views.
        binding = null;
    }

    /**
     * Returns true only when the trimmed email is non-empty and passes Utils.isValidEmail, and the
     * trimmed password has at least 6 characters. Empty fields fail without setting an error, so
     * an untouched form shows no messages. Example: "abc" as the password shows the length error,
     * while "" just returns false.
     */
    private boolean validate() {
        String email = mEditTextEmail.getText().toString().trim();
        String password = mEditTextPassword.getText().toString().trim();

        boolean result = true;

        if (email.length() == 0) {
            result = false;
        }

        if (email.length() > 0 && !Utils.isValidEmail(email)) {
            emailInput.setError(getString(R.string.invalid_email));
            result = false;
        } else {
            // Clearing the error when the email is empty or valid removes a stale message once the
            // input is corrected.
            emailInput.setError(null);
        }

        if (password.length() == 0) {
            result = false;
        }

        // Only lengths 1 to 5 get the message, because 0 already failed silently above. Any other
        // length clears the error.
        if (password.length() < 6 && password.length() > 0) {
            passwordInput.setError(getString(R.string.label_password_note));
            result = false;
        } else {
            passwordInput.setError(null);
        }

        return result;
    }

    void onSignInButtonClick() {
        // Connectivity is checked before validation, so an offline click shows the dialog even
        // when the form is incomplete.
        if (!networkConnectivityManager.hasInternetConnection()) {
            showNoInternetDialog();
            return;
        }

        if (validate()) {
            // The untrimmed text is sent, not the trimmed values validate checked.
            String u = mEditTextEmail.getText().toString();
            String p = mEditTextPassword.getText().toString();
            hideKeyboard();
            signIn(u, p);
        }
    }

    void onSignUpButtonClick() {
        openSignUpActivity();
    }

    void onForgotPasswordClick() {
        openForgotPassword();
    }

    private void signIn(String username, String password) {
        // The animation starts before the request. onResponse, onError and onNoConnection each
        // call resetButtonState to stop it.
        mBarUpdater.startButtonAnimation("SIGNING IN", "SIGN IN");
        signInInteractor.setSignInParameters(username, password);
        // The parameters are set before execute so the interactor sends the current credentials.
        // This activity is the InteractorCallback that receives the result.
        signInInteractor.execute(this, this);
    }

    private void openSignUpActivity() {
        Intent intent = new Intent(this, SignUpActivity.class);
        startActivity(intent);
    }

    private void openForgotPassword() {
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task removes the sign-in screen from the back stack, so Back cannot return
        // to it after signing in.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void showToastErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Pair<String, FirebaseConfig> response) {
        // The token is stored before the main screen opens.
        appPrefs.setApiToken(response.getLeft());
        PersistedFirebaseConfig.newInstance(response.getRight());
        openMainActivity();
        mBarUpdater.resetButtonState();
    }

    /**
     * RECOVER PASSWORD opens the forgot-password screen. CANCEL only closes the dialog.
     */
    private void showEmailNotFoundDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.error_title_forgot_password);
        builder.setMessage(R.string.error_msg_forgot_password);
        builder.setPositiveButton("RECOVER PASSWORD", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                openForgotPassword();
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.show();
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        // The button is reset first so it is usable again whichever branch runs. The server's
        // message is shown when the error body has one; a 401 without one shows the recovery
        // dialog.
        mBarUpdater.resetButtonState();
        // Any failure that is not an HTTP error is recorded to Crashlytics and shown as the
        // generic internal-error message.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            Error error = readError(httpException);
            if (error != null && error.message != null) {
                showToastErrorMessage(error.message);
            } else if (httpException.code() == 401) {
                showEmailNotFoundDialog();
            } else {
                // Other HTTP codes without a readable message are recorded and get the generic
                // message.
                crashlytics.recordException(throwable);
                showToastErrorMessage(getString(R.string.internal_error));
            }
        } else {
            crashlytics.recordException(throwable);
            showToastErrorMessage(getString(R.string.internal_error));
        }
    }

    /**
     * The error body parsed as an Error, or null when there is no body or it is not such JSON.
     */
    @Nullable
    private Error readError(HttpException httpException) {
        // A missing response or error body yields null, so onError falls back to the status code.
        if (httpException.response() == null) {
            return null;
        }
        ResponseBody errorBody = httpException.response().errorBody();
        if (errorBody == null) {
            return null;
        }
        try {
            // The body is read once as a string. A read failure or malformed JSON is logged and
            // yields null, and Gson returns null for an empty body.
            return gson.fromJson(errorBody.string(), Error.class);
        } catch (IOException | JsonParseException e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * The interactor calls this when it finds no connection. The passed context is not used, and
     * the same retry dialog as the click path is shown.
     */
    @Override
    public void onNoConnection(@Nullable Context context) {
        mBarUpdater.resetButtonState();
        showNoInternetDialog();
    }

    private void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.error_title);
        builder.setMessage(R.string.error_msg_no_internet_connection_try_again);
        // While still offline, retry opens this dialog again; once online, it repeats the sign-in
        // path from onSignInButtonClick.
        builder.setPositiveButton("TRY AGAIN", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                onSignInButtonClick();
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.show();
    }
}
