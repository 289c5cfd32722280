package com.syveza.syveza_android_app;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.nispok.snackbar.Snackbar;
import com.syveza.syveza_android_app.component.SoftKeyboardLinearLayout;
import com.syveza.syveza_android_app.controller.Auth;
import com.syveza.syveza_android_app.controller.Util;
import com.syveza.syveza_android_app.model.Token;
import com.syveza.syveza_android_app.ui.BottomBarUpdater;

/**
 * Sign-in screen. The bottom-bar button is enabled only while validate() passes for both fields,
 * and the sign-in result comes back through the Auth.OnSignInListener callbacks.
 */
public class SignInActivity extends ActionBarActivity
        implements View.OnClickListener, Auth.OnSignInListener {

    private ConnectivityManager connMgr;
    Toolbar mTopToolbar;
    LinearLayout mBottomToolbar;
    private Button mMainButton;
    private BottomBarUpdater mBarUpdater;
    private Auth mAuth;

    private AnimatorSet mAnimatorSetToolbar;
    LinearLayout mToolbarSpacer;

    /**
     * Slides the spacer by animating its top margin between 0 and minus its own height. "up" hides
     * it, and any other value brings it back. For example, a 56 px spacer moves 0 to -56 over 300
     * ms. Before layout its height is 0, so nothing moves.
     */
    private void animateToolbar(String state) {
        ValueAnimator positionAnim;
        if (state.equals("up")) {
            positionAnim = ValueAnimator.ofInt(0, -mToolbarSpacer.getHeight());
        } else {
            positionAnim = ValueAnimator.ofInt(-mToolbarSpacer.getHeight(), 0);
        }

        positionAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // This cast holds only while the spacer's parent is a LinearLayout.
                // setLayoutParams on each frame requests a layout pass, so each margin step is
                // drawn.
                LinearLayout.LayoutParams lp =
                        (LinearLayout.LayoutParams) mToolbarSpacer.getLayoutParams();
                lp.topMargin = (Integer) animation.getAnimatedValue();
                mToolbarSpacer.setLayoutParams(lp);
            }
        });

        // Every slide runs through this one set, so each run picks up the 300 ms duration set in
        // onCreate.
        mAnimatorSetToolbar.play(positionAnim);
        mAnimatorSetToolbar.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        mToolbarSpacer = (LinearLayout) findViewById(R.id.top_toolbar_spacer);
        mAnimatorSetToolbar = new AnimatorSet();

        mMainButton = (Button) findViewById(R.id.sign_in_button);
        mMainButton.setOnClickListener(this);

        Button signUpButton = (Button) findViewById(R.id.sign_up_button);
        signUpButton.setOnClickListener(this);

        Button forgotPasswordButton = (Button) findViewById(R.id.forgot_password_button);
        forgotPasswordButton.setOnClickListener(this);

        mAnimatorSetToolbar.setDuration(300);

        // set up top navigation bar
        mTopToolbar = (Toolbar) findViewById(R.id.toolbar);

        // set up the bottom toolbar
        mBottomToolbar = (LinearLayout) findViewById(R.id.bottom_toolbar);
        // The updater takes mMainButton, so it must be built after that button is found.
        mBarUpdater = new BottomBarUpdater(this, mBottomToolbar, mMainButton);

        setSupportActionBar(mTopToolbar);
        getSupportActionBar().setTitle("Sign In");
        mTopToolbar.setTitleTextColor(Color.WHITE);

        SoftKeyboardLinearLayout layout = (SoftKeyboardLinearLayout) findViewById(R.id.root_view);

        // When the keyboard opens, the spacer slides up out of view; when it closes, the spacer
        // slides back down.
        layout.setOnSoftKeyboardVisibilityChangeListener(
                new SoftKeyboardLinearLayout.SoftKeyboardVisibilityChangeListener() {
            @Override
            public void onSoftKeyboardShow() {
                animateToolbar("up");
            }

            @Override
            public void onSoftKeyboardHide() {
                animateToolbar("down");
            }
        });

        // Register the listener before any sign-in request so the result reaches onSignIn or
        // onSignInError.
        mAuth = new Auth();
        mAuth.setSignInListener(this);
        mEditTextEmail = (EditText) findViewById(R.id.email);
        mEditTextPassword = (EditText) findViewById(R.id.user_password);
        setUp();

        // A caller may pass a "message" extra to show on arrival. With no extras or no such key,
        // nothing is shown.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String m = extras.getString("message");
            if (m != null) {
                showToastErrorMessage(m);
            }
        }

        // onClick and the retry dialog read this field, and neither can run until onCreate has
        // returned.
        connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Hides the soft keyboard using each field's window token. It runs synchronously on the
     * calling thread.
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

    private void setUp() {
        mEditTextEmail = (EditText) findViewById(R.id.email);
        // Leaving the email field re-runs validate(), so an invalid address gets its inline error
        // at that point.
        mEditTextEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mBarUpdater.updateButtonPanel(validate());
                }
            }
        });

        // Each keystroke re-validates the whole form, so the button reflects both fields, not just
        // this one.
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

        mEditTextPassword = (EditText) findViewById(R.id.user_password);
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
                mBarUpdater.updateButtonPanel(validate());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detach first so a late Auth callback is not delivered to an activity being torn down.
        mAuth.setSignInListener(null);
        super.onDestroy();

        mBarUpdater.resetButtonState();
    }

    /**
     * Returns true only when the trimmed email is non-empty and passes Util.emailValidate, and the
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

        if (email.length() > 0 && !Util.emailValidate(email)) {
            mEditTextEmail.setError("Invalid Email");
            result = false;
        }

        if (password.length() == 0) {
            result = false;
        }

        // Only lengths 1 to 5 show the message; length 0 is handled above.
        if (password.length() < 6 && password.length() > 0) {
            mEditTextPassword.setError("Password must be at least 6 characters");
            result = false;
        }

        return result;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.sign_in_button:
                // Connectivity is checked before validation, so while offline no field errors are
                // set.
                if (!Util.hasInternetConnection(connMgr)) {
                    showNoInternetDialog();
                    break;
                }

                if (validate()) {
                    // The raw text is sent, untrimmed; trimming applies only inside validate().
                    String u = ((EditText) findViewById(R.id.email)).getText().toString();
                    String p = ((EditText) findViewById(R.id.user_password)).getText().toString();
                    hideKeyboard();
                    signIn(u, p);
                }
                break;
            case R.id.sign_up_button:
                openSignUpActivity();
                break;
            case R.id.forgot_password_button:
                openForgotPassword();
                break;
        }
    }

    private void resetAllErrors() {
    }

    private void signIn(String username, String password) {
        mAuth.signIn(username, password);
        // The button shows the in-progress label until resetButtonState runs from either callback.
        mBarUpdater.startButtonAnimation("SIGNING IN", "SIGN IN");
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
        Intent intent = new Intent(this, MainActivityNew.class);
        // NEW_TASK together with CLEAR_TASK starts the main screen in a fresh task and drops this
        // activity and everything below it, so Back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void showToastErrorMessage(String message) {
        Snackbar.with(getApplicationContext()).text(message).show(this);
    }

    @Override
    public void onSignIn(Token token) {
        // The token is saved before navigating, so it is stored by the time the main screen
        // starts.
        mAuth.saveToken(token.token, this);
        openMainActivity();
        mBarUpdater.resetButtonState();
    }

    private void showEmailNotFoundDialog() {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(this);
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
    public void onSignInError(Auth.AuthError error) {
        // The button is reset first so it is usable again whichever branch runs. Status is tested
        // before message, so a 401 always shows the recovery dialog, even if a message is present.
        mBarUpdater.resetButtonState();
        if (error == null) {
            showToastErrorMessage("Internal error!");
        } else if (error.status == 0) {
            showToastErrorMessage("Username or password incorrect.");
        } else if (error.status == 401) {
            showEmailNotFoundDialog();
        } else if (error.message != null) {
            showToastErrorMessage(error.message);
            return;
        } else if (error.email != null && error.email[0].equals("has already been taken")) {
            DialogFragment d =  new ErrorFragmentDialog();
            d.show(getSupportFragmentManager(), "");
        }
    }

    private void showNoInternetDialog() {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(this);
        builder.setTitle(R.string.error_title);
        builder.setMessage(R.string.error_msg_no_internet_connection_try_again);
        // While still offline, retry opens this dialog again; once online, it repeats the sign-in
        // path from onClick.
        builder.setPositiveButton("TRY AGAIN", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (!Util.hasInternetConnection(connMgr)) {
                    showNoInternetDialog();
                } else {
                    if (validate()) {
                        String u = ((EditText) findViewById(R.id.email)).getText().toString();
                        String p = ((EditText) findViewById(R.id.user_password)).getText().toString();
                        hideKeyboard();
                        signIn(u, p);
                    }
                }
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.show();
    }
}
