/*
 * Screen where the user enters an email to request a password reset. Each edit enables or disables
 * the bottom button panel through BottomBarUpdater, and the soft keyboard showing or hiding slides
 * the top spacer through animateToolbar. Pressing send checks that the field is non-empty, that it
 * matches the email pattern and that the device is online. It then calls Auth.restorePassword
 * while the button shows a SENDING animation. Success opens the sign-in screen with a message
 * extra; failures are routed by status code to a snackbar or a dialog.
 */
package com.syveza.syveza_android_app;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nispok.snackbar.Snackbar;
import com.syveza.syveza_android_app.component.SoftKeyboardLinearLayout;
import com.syveza.syveza_android_app.controller.Auth;
import com.syveza.syveza_android_app.controller.Util;
import com.syveza.syveza_android_app.ui.BottomBarUpdater;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgotPasswordActivity extends ActionBarActivity implements View.OnClickListener {
    private Auth mAuth;
    private EditText mEditTextEmail;

    /**
     * Drives the bottom button panel's enabled state, its sending animation and its reset; it must
     * exist before setUp registers the text watcher that uses it.
     */
    private BottomBarUpdater mBarUpdater;

    Toolbar mTopToolbar;
    LinearLayout mBottomToolbar, mToolbarSpacer;
    /**
     * Holds the spacer slide currently running; each keyboard change replaces it, carrying over
     * the duration of the previous set.
     */
    private AnimatorSet mAnimatorSetToolbar;
    private Button mMainButton;

    /**
     * Slides the spacer by animating its top margin between 0 and minus its own height. Any
     * direction other than "up" slides it down. Each slide cancels and replaces the previous AnimatorSet.
     */
    private void animateToolbar(String direction) {
        ValueAnimator va;
        if (direction.equals("up")) {
            // With a spacer 56 px tall, topMargin animates from 0 to -56, which pulls the content
            // up by the spacer's full height.
            va = ValueAnimator.ofInt(0, -mToolbarSpacer.getHeight());
        } else {
            va = ValueAnimator.ofInt(-mToolbarSpacer.getHeight(), 0);
        }
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mToolbarSpacer.getLayoutParams();
                params.topMargin = (Integer) animation.getAnimatedValue();
                mToolbarSpacer.setLayoutParams(params);
            }
        });
        // The duration is read before the set is replaced so that the 300 ms configured in
        // onCreate carries over to the new set.
        long duration = mAnimatorSetToolbar.getDuration();
        // Cancelling stops a slide that is still running, so two animators never write topMargin
        // in the same frame.
        mAnimatorSetToolbar.cancel();
        mAnimatorSetToolbar = new AnimatorSet();
        mAnimatorSetToolbar.setDuration(duration);
        mAnimatorSetToolbar.play(va);
        mAnimatorSetToolbar.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        mToolbarSpacer = (LinearLayout) findViewById(R.id.top_toolbar_spacer);
        // Created before the keyboard listener is registered, because animateToolbar reads and
        // cancels this set on every call.
        mAnimatorSetToolbar = new AnimatorSet();

        mMainButton = (Button) findViewById(R.id.send_button);
        mMainButton.setOnClickListener(this);
        findViewById(R.id.sign_up_button).setOnClickListener(this);

        mAnimatorSetToolbar.setDuration(300);

        mTopToolbar = (Toolbar) findViewById(R.id.toolbar);
        mBottomToolbar = (LinearLayout) findViewById(R.id.bottom_toolbar);
        mBarUpdater = new BottomBarUpdater(this, mBottomToolbar, mMainButton);

        setSupportActionBar(mTopToolbar);
        getSupportActionBar().setTitle("Forgot Password");
        mTopToolbar.setTitleTextColor(Color.WHITE);

        ((SoftKeyboardLinearLayout) findViewById(R.id.root_view)).setOnSoftKeyboardVisibilityChangeListener(new SoftKeyboardLinearLayout.SoftKeyboardVisibilityChangeListener() {
            public void onSoftKeyboardShow() {
                animateToolbar("up");
            }

            public void onSoftKeyboardHide() {
                animateToolbar("down");
            }
        });

        mAuth = new Auth();
        mEditTextEmail = (EditText) findViewById(R.id.email);
        // setUp needs both mEditTextEmail and mBarUpdater to be assigned first.
        setUp();
    }

    private void setUp() {
        mEditTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit: the panel is enabled while the field holds any text at all,
                // and the format is not checked here.
                mBarUpdater.updateButtonPanel(hasValidData() ? true : false);


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls resetButtonState on destroy, which the request callbacks also call.
        mBarUpdater.resetButtonState();
    }

    private boolean hasValidData() {
        // Checks only that the field is non-empty; the format is checked by isEmailValid when
        // sending.
        return (mEditTextEmail.length() != 0) ? true : false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_up_button:
                openSignUpActivity();
                break;
            case R.id.send_button:
                // With an empty field, send does nothing. The order of checks (non-empty, format,
                // connectivity) decides which message the user sees first.
                if (hasValidData()) {
                    final String email = ((EditText) findViewById(R.id.email)).getText().toString();
                    if (isEmailValid(email)) {
                        if (Util.hasInternetConnection((ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE))) {
                            // Switches the button to the SENDING label before the request starts;
                            // both callbacks reset it.
                            mBarUpdater.startButtonAnimation("SENDING", "SEND");
                            mAuth.restorePassword(email, new Auth.OnRestorePasswordListener() {
                                @Override
                                public void onSuccess() {
                                    mBarUpdater.resetButtonState();
                                    openSignInActivity();
                                }

                                @Override
                                public void onError(int statusCode) {
                                    mBarUpdater.resetButtonState();
                                    handleError(statusCode);
                                }
                            });
                        } else {
                            showNoInternetDialog();
                        }
                    } else {
                        showEmailIsNotValidDialog();
                    }
                }
                break;
        }
    }

    private void openSignInActivity() {
        Intent intent = new Intent(this, com.syveza.syveza_android_app.SignInActivity.class);
        // Passes the extra under the key "message" to the sign-in screen.
        intent.putExtra("message", "Message sent.");
        startActivity(intent);
    }

    private void openSignUpActivity() {
        startActivity(new Intent(this, com.syveza.syveza_android_app.SignUpActivity.class));
    }

    private void showToastErrorMessage(String message) {
        // The snackbar is built with the application context but shown over this activity.
        Snackbar.with(getApplicationContext())
                .text(message)
                .show(this);
    }

    private void showEmailIsNotValidDialog() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("Error")
                .content(R.string.error_msg_no_valid_email)
                .neutralText("OK")
                .buttonsGravity(GravityEnum.CENTER);

        builder.show();
    }

    private void showEmailNotFoundDialog() {

        AlertDialogWrapper.Builder alertDialogBuilder = new AlertDialogWrapper.Builder(this);

        alertDialogBuilder.setTitle(R.string.error_msg_email_not_found)
                .setMessage(R.string.error_msg_no_email_sign_up)
                .setPositiveButton("SIGN UP", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        openSignUpActivity();
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
        alertDialogBuilder.show();
    }

    /**
     * Only -1, 0 and 422 give feedback; any other code, such as 500, shows nothing beyond the
     * button reset that has already happened.
     */
    private void handleError(int status_code) {
        if (status_code == -1) {
            showToastErrorMessage("Internal error!");
        } else if (status_code == 0) {
            showToastErrorMessage(getResources().getString(R.string.error_msg_no_internet_connection));
        } else if (status_code == 422) {
            // A 422 leads to a dialog whose positive button opens the sign-up screen.
            showEmailNotFoundDialog();
        }
    }

    public static boolean isEmailValid(String email) {
        Pattern pattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }


    private void showNoInternetDialog() {

        AlertDialogWrapper.Builder alertDialogBuilder = new AlertDialogWrapper.Builder(this);

        alertDialogBuilder.setTitle(R.string.error_title)
                .setMessage(R.string.error_msg_no_internet_connection_try_again)
                .setPositiveButton("TRY AGAIN", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Retry rechecks connectivity and the email format, then sends just as
                        // onClick does. If the device is still offline, this same dialog opens
                        // again, so the user can keep retrying. Emptiness is not rechecked here,
                        // but an empty string fails the pattern and shows the invalid-email
                        // dialog.
                        if (Util.hasInternetConnection((ConnectivityManager) getSystemService(ForgotPasswordActivity.this.CONNECTIVITY_SERVICE))) {
                            final String email = ((EditText) findViewById(R.id.email)).getText().toString();
                            if (isEmailValid(email)) {
                                mBarUpdater.startButtonAnimation("SENDING", "SEND");
                                mAuth.restorePassword(email, new Auth.OnRestorePasswordListener() {
                                    @Override
                                    public void onSuccess() {
                                        mBarUpdater.resetButtonState();
                                        openSignInActivity();
                                    }

                                    @Override
                                    public void onError(int statusCode) {
                                        mBarUpdater.resetButtonState();
                                        handleError(statusCode);
                                    }
                                });
                            } else {
                                showEmailIsNotValidDialog();
                            }
                        } else {
                            showNoInternetDialog();
                        }
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

        alertDialogBuilder.show();
    }
}
