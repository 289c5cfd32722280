/*
 * Screen where a user enters an email to request a password reset. Each change to the text runs
 * validate and enables or dims the send button through BottomBarUpdater. Pressing send validates
 * again and calls attemptToResetPassword, which checks the network and the email, starts the
 * dotted progress label, and runs ResetPasswordInteractor with this activity as its callback. The
 * result arrives in onResponse, onError or onNoConnection, each of which resets the button:
 * success shows a toast and opens sign-in, and failures show dialogs or toasts. Showing or hiding
 * the soft keyboard slides the toolbar by animating a spacer's top margin.
 */
package com.syveza.syveza_android_app.features.auth;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.component.SoftKeyboardLinearLayout;
import com.syveza.syveza_android_app.core.interactor.InteractorCallback;
import com.syveza.syveza_android_app.core.interactor.ResetPasswordInteractor;
import com.syveza.syveza_android_app.databinding.ActivityForgotPasswordBinding;
import com.syveza.syveza_android_app.di.ViewModule;
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;
import com.syveza.syveza_android_app.model.Error;
import com.syveza.syveza_android_app.utils.Utils;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity
        implements InteractorCallback<ResponseBody> {


    /**
     * Receives errors that produce no readable message for the user.
     */
    private FirebaseCrashlytics   crashlytics = FirebaseCrashlytics.getInstance();
    private BottomBarUpdater      bottomBarUpdater;

    private AnimatorSet toolbarAnimatorSet;

    /**
     * Filled by the component injection in onCreate, which runs before any listener can reach
     * these fields.
     */
    @Inject
    ResetPasswordInteractor resetPasswordInteractor;
    @Inject
    NetworkConnectivityManager networkConnectivityManager;
    @Inject
    Gson gson;

    Toolbar toolbar;
    Space toolbarSpacer;
    LinearLayout bottomToolbar;

    Button signUpButton;
    Button sendButton;

    SoftKeyboardLinearLayout container;
    TextInputLayout emailInput;

    private ActivityForgotPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SyvezaApplication) getApplication()).getAppComponent().plus(new ViewModule(this)).inject(this);
        binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        container         = binding.layoutForgotpasswordContainer;
        toolbarSpacer     = binding.spaceForgotpasswordToolbarspacer;
        signUpButton      = binding.buttonForgotpasswordSignup;
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSignUpActivity();
            }
        });
        sendButton        = binding.buttonForgotpasswordSend;
        // Validation runs again on click, and it also sets or clears the field's error text. The
        // request is only attempted when the email passes.
        sendButton.setOnClickListener(v -> {
            if (validate())
                attemptToResetPassword();
        });
        toolbar           = binding.toolbarForgotpassword;
        bottomToolbar     = binding.layoutForgotpasswordBottomtoolbar;
        emailInput        = binding.edittextForgotpasswordEmail;
        setContentView(binding.getRoot());
        // Created here so that the first cancel() in animateToolbar has a set to act on.
        toolbarAnimatorSet = new AnimatorSet();
        toolbarAnimatorSet.setDuration(ANIM_DURATION_TOOLBAR);
        // Built only after the binding supplies the bar and the send button it drives.
        bottomBarUpdater = new BottomBarUpdater(this, bottomToolbar, sendButton);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // resetButtonState calls stopUpdates on the dot runnable before the binding is dropped.
        bottomBarUpdater.resetButtonState();
        binding = null;
    }

    /**
     * Also reached from the no-internet dialog's retry button, which skips the click-time
     * validate. That is why the email is checked again here. The order is: connectivity, then
     * email, and only then the progress label and the request.
     */
    private void attemptToResetPassword() {
        if (!networkConnectivityManager.hasInternetConnection()) {
            showNoInternetDialog();
            return;
        }
        if (!Utils.isValidEmail(getEmail())) {
            showEmailIsNotValidDialog();
            return;
        }
        // The second string is the label that resetButtonState restores when the request finishes.
        bottomBarUpdater.startButtonAnimation(getString(R.string.sending), getString(R.string.send));
        resetPasswordInteractor.setResetPasswordParameters(getEmail());
        // Passes this activity, which implements InteractorCallback, so the result is delivered to
        // onResponse, onError or onNoConnection.
        resetPasswordInteractor.execute(this, this);
    }

    @Override
    public void onResponse(ResponseBody data) {
        // Stops the dots and restores the label before leaving for sign-in.
        bottomBarUpdater.resetButtonState();
        openSignInActivity();
    }

    @Override
    public void onError(@NonNull Throwable error) {
        // Every branch below ends with the button reset at the bottom of this method, so the
        // progress label never stays on after a failure.
        if (error instanceof HttpException){
            int code = ((HttpException) error).code();
            Response<?> response = ((HttpException) error).response();
            // A 422 means the email is unknown. The user gets a dialog offering sign-up, and
            // nothing is reported to Crashlytics.
            if (code == 422){
                showEmailNotFoundDialog();
            } else {
                // For other HTTP codes the response's error body is parsed with Gson; when no
                // message results, a generic toast is shown and the error is reported to
                // Crashlytics.
                Error err = null;
                try {
                    ResponseBody errorBody = response != null ? response.errorBody() : null;
                    // A missing response or a missing error body leaves err null, which falls
                    // through to the generic toast.
                    err = errorBody != null ? gson.fromJson(errorBody.charStream(), Error.class) : null;
                } catch (JsonParseException e) {
                    err = null;
                }
                if (err != null && err.message != null) {
                    Toast.makeText(this, err.message, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, getString(R.string.internal_error), Toast.LENGTH_LONG).show();
                    crashlytics.recordException(error);
                }
            }
        } else {
            // Errors without an HTTP status, such as I/O failures, always get the generic message
            // and are reported.
            Toast.makeText(this, getString(R.string.internal_error), Toast.LENGTH_LONG).show();
            crashlytics.recordException(error);
        }
        bottomBarUpdater.resetButtonState();
    }

    @Override
    public void onNoConnection(@Nullable Context context) {
        // Resets first, so the retry in the dialog starts a fresh progress animation.
        bottomBarUpdater.resetButtonState();
        showNoInternetDialog();
    }

    /**
     * Wires the keyboard listener to the toolbar slide, and the text watcher to a live validation
     * check on every keystroke. updateButtonPanel repaints only when the result flips.
     */
    private void setUp() {
        container.setOnSoftKeyboardVisibilityChangeListener(new SoftKeyboardLinearLayout.SoftKeyboardVisibilityChangeListener() {
            @Override
            public void onSoftKeyboardShow() {
                animateToolbar(Direction.UP);
            }

            @Override
            public void onSoftKeyboardHide() {
                animateToolbar(Direction.DOWN);
            }
        });
        emailInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bottomBarUpdater.updateButtonPanel(validate());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

    }

    private boolean validate() {
        boolean valid = true;
        // An empty field is rejected before isValidEmail is called. Either failure shows the same
        // invalid-email error.
        if (getEmail().length() == 0 || !Utils.isValidEmail(getEmail())) {
            emailInput.setError(getString(R.string.invalid_email));
            valid = false;
        } else {
            // Clearing the error removes the message shown by an earlier failed check.
            emailInput.setError(null);
        }
        return valid;
    }

    private void showEmailIsNotValidDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.invalid_email)
                .setMessage(R.string.error_msg_no_valid_email)
                .setPositiveButton(getString(R.string.ok), null)
                .create()
                .show();
    }

    private void showEmailNotFoundDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_msg_email_not_found)
                .setMessage(R.string.error_msg_no_email_sign_up)
                .setPositiveButton(getString(R.string.sign_up_caps), (dialog, which) -> openSignUpActivity())
                .setNegativeButton(getString(R.string.cancel_caps), null)
                .create()
                .show();
    }

    private void showNoInternetDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title)
                .setMessage(R.string.error_msg_no_internet_connection_try_again)
                .setPositiveButton(getString(R.string.try_again), (dialog, which) -> attemptToResetPassword())
                .setNegativeButton(getString(R.string.cancel_caps), null)
                .create()
                .show();
    }

    private void openSignUpActivity() {
        startActivity(new Intent(ForgotPasswordActivity.this, SignUpActivity.class));
    }

    private void openSignInActivity() {
        // The activity is not finished, so going back returns to this screen.
        Toast.makeText(this, getString(R.string.email_sent), Toast.LENGTH_LONG).show();
        startActivity(new Intent(ForgotPasswordActivity.this, SignInActivity.class));
    }

    // Slides the toolbar out of view while the soft keyboard is shown
    private void animateToolbar(Direction dir) {
        // Example: with a spacer 56 px tall, UP animates its top margin from 0 to -56 over 300 ms,
        // and DOWN animates it from -56 back to 0. The height is read at call time.
        boolean up = dir == Direction.UP;

        ValueAnimator move = up ? ValueAnimator.ofInt(0, -toolbarSpacer.getHeight())
                : ValueAnimator.ofInt(-toolbarSpacer.getHeight(), 0);
        move.addUpdateListener(valueAnimator -> {
            // The cast requires the spacer's parent to be a LinearLayout. Setting the params again
            // applies the new margin.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toolbarSpacer.getLayoutParams();
            layoutParams.topMargin = (int) valueAnimator.getAnimatedValue();
            toolbarSpacer.setLayoutParams(layoutParams);
        });
        // Cancelling stops a slide still in progress in the other direction. A new set is built
        // because play adds to a set rather than replacing what it already holds.
        toolbarAnimatorSet.cancel();
        toolbarAnimatorSet = new AnimatorSet();
        toolbarAnimatorSet.setDuration(ANIM_DURATION_TOOLBAR);
        toolbarAnimatorSet.play(move);
        toolbarAnimatorSet.start();
    }

    private String getEmail() {
        return emailInput.getEditText().getText().toString();
    }

    /**
     * The same duration applies to the first set and to every set built in animateToolbar.
     */
    private static final int ANIM_DURATION_TOOLBAR = 300;
}
