/*
 * Runs the sign-up form for email, username and password, and keeps the bottom-bar button enabled
 * only while validate() passes, by re-running it from text and focus listeners and passing the
 * result to BottomBarUpdater. A click on sign-up checks connectivity first, then validation, then
 * hands the raw field text to Auth.signUp and starts the button animation. The outcome comes back
 * through onSignUp or onSignUpError, and both reset the button. A soft-keyboard listener on the
 * root layout slides the top spacer away while the keyboard is open. An email conflict from the
 * server opens ErrorFragmentDialog, whose positive button leads to the sign-in screen.
 */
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
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.nispok.snackbar.Snackbar;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.syveza.syveza_android_app.component.SoftKeyboardLinearLayout;
import com.syveza.syveza_android_app.controller.Auth;
import com.syveza.syveza_android_app.controller.Util;
import com.syveza.syveza_android_app.model.Token;
import com.syveza.syveza_android_app.ui.BottomBarUpdater;

public class SignUpActivity extends ActionBarActivity implements View.OnClickListener,
        ErrorFragmentDialog.NoticeDialogListener, Auth.OnSignUpListener {

    Toolbar mTopToolbar;
    LinearLayout mBottomToolbar;
    private Button mMainButton;
    private BottomBarUpdater mBarUpdater;
    private Auth mAuth;
    /**
     * Fetched once in onCreate and read by Util.hasInternetConnection both on the sign-up click
     * and on the retry button of the no-internet dialog.
     */
    private ConnectivityManager connMgr;

    /**
     * Replaced on every slide by animateToolbar. Only its duration carries over from one set to
     * the next.
     */
    private AnimatorSet mAnimatorSetToolbar;
    LinearLayout mToolbarSpacer;

    /**
     * "up" animates the spacer's top margin from 0 to minus its height, hiding it. Any other
     * string animates it back to 0. For example, a 56 px spacer goes 0 to -56 over 300 ms. Before
     * layout its height is 0, so nothing moves.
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
                LinearLayout.LayoutParams lp =
                        (LinearLayout.LayoutParams) mToolbarSpacer.getLayoutParams();
                // The int animator yields Integer values. Setting the params again makes the new
                // margin take effect on the next layout pass.
                lp.topMargin = (Integer) animation.getAnimatedValue();
                mToolbarSpacer.setLayoutParams(lp);
            }
        });

        // Cancelling first stops a slide still in progress from fighting the new one over the same
        // margin. The duration read from the cancelled set is the 300 ms set in onCreate.
        mAnimatorSetToolbar.cancel();
        long duration = mAnimatorSetToolbar.getDuration();
        mAnimatorSetToolbar = new AnimatorSet();
        mAnimatorSetToolbar.setDuration(duration);
        mAnimatorSetToolbar.play(positionAnim);
        mAnimatorSetToolbar.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        mToolbarSpacer = (LinearLayout) findViewById(R.id.top_toolbar_spacer);
        // Must exist before the keyboard listener can fire, because animateToolbar cancels this
        // set and reads its duration.
        mAnimatorSetToolbar = new AnimatorSet();

        mMainButton = (Button) findViewById(R.id.sign_up_button);
        mMainButton.setOnClickListener(this);
        Button signInButton = (Button) findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(this);

        mAnimatorSetToolbar.setDuration(300);

        // set up top navigation bar
        mTopToolbar = (Toolbar) findViewById(R.id.toolbar);

        // set up the bottom toolbar
        mBottomToolbar = (LinearLayout) findViewById(R.id.bottom_toolbar);
        // Built only after mMainButton is found, because the updater takes that button.
        mBarUpdater = new BottomBarUpdater(this, mBottomToolbar, mMainButton);

        setSupportActionBar(mTopToolbar);

        // getSupportActionBar returns the toolbar only after setSupportActionBar has run just
        // above.
        getSupportActionBar().setTitle("Sign Up");
        mTopToolbar.setTitleTextColor(Color.WHITE);

        SoftKeyboardLinearLayout layout = (SoftKeyboardLinearLayout) findViewById(R.id.root_view);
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

        // The listener is registered before any signUp call can happen, so results always reach
        // onSignUp or onSignUpError here.
        mAuth = new Auth();
        mAuth.setSignUpListener(this);
        mEditTextEmail = (MaterialEditText) findViewById(R.id.email);
        mEditTextPassword = (MaterialEditText) findViewById(R.id.user_password);
        mEditTextUsername = (MaterialEditText) findViewById(R.id.user_name);
        connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // setUp attaches listeners that call mBarUpdater and validate, so it runs last, once the
        // updater and all three field references exist.
        setUp();
    }

    private MaterialEditText mEditTextEmail;
    private MaterialEditText mEditTextPassword;
    private MaterialEditText mEditTextUsername;

    /**
     * Each listener re-runs validate and passes the result to updateButtonPanel. Email reacts to
     * text changes and to losing focus, username to text changes, and password to both the text
     * change and the completed edit.
     */
    private void setUp() {
        mEditTextEmail = (MaterialEditText) findViewById(R.id.email);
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
        mEditTextUsername = (MaterialEditText) findViewById(R.id.user_name);
        mEditTextUsername.addTextChangedListener(new TextWatcher() {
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
        mEditTextPassword = (MaterialEditText) findViewById(R.id.user_password);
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

        // Puts the bottom button back to its rest state as the screen goes away, whether or not a
        // request is still pending.
        mBarUpdater.resetButtonState();
    }

    private void showToastErrorMessage(String message) {
        // The snackbar is built with the application context but shown attached to this activity's
        // window.
        Snackbar.with(getApplicationContext()).text(message).show(this);
    }


    /**
     * Returns true only when all three trimmed fields are non-empty, the email passes
     * Util.emailValidate, and the password has at least 6 characters. Empty fields fail without an
     * error message, so an untouched form shows none. Whitespace-only input trims to empty and
     * counts as empty. For example, the password "abc" sets the length error, while "" just
     * returns false.
     */
    private boolean validate() {
        String email = mEditTextEmail.getText().toString().trim();
        String password = mEditTextPassword.getText().toString().trim();
        String username = mEditTextUsername.getText().toString().trim();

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

        // Only lengths 1 to 5 get the message, because 0 was already handled silently above.
        if (password.length() < 6 && password.length() > 0) {
            mEditTextPassword.setError("Password must be at least 6 characters");
            result = false;
        }

        if (username.length() == 0) {
            result = false;
        }

        return result;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_up_button:
                // Connectivity is checked before validation, so an offline click shows the dialog
                // even when the form is incomplete.
                if (!Util.hasInternetConnection(connMgr)) {
                    showNoInternetDialog();
                    break;
                }
                if (validate()) {
                    // The untrimmed text is read back from the views and sent, not the trimmed
                    // values validate checked. signUp receives username, password, email in that
                    // order.
                    String u = ((EditText) findViewById(R.id.email)).getText().toString();
                    String p = ((EditText) findViewById(R.id.user_password)).getText().toString();
                    String user = ((EditText) findViewById(R.id.user_name)).getText().toString();
                    hideKeyboard();
                    mAuth.signUp(user, p, u);
                    // The animation runs while the request is pending. resetButtonState in either
                    // result callback stops it.
                    mBarUpdater.startButtonAnimation("SIGN IN ", "SIGN UP ");
                }
                break;
            case R.id.sign_in_button:
                openSignInActivity();
                break;
        }
    }

    private void hideKeyboard() {
        // The runnable is run at once on the calling thread. Hiding with each field's window token
        // covers whichever field had focus.
        Runnable hide = new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEditTextUsername.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(mEditTextPassword.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(mEditTextEmail.getWindowToken(), 0);
            }
        };

        hide.run();
    }

    private void openSignInActivity() {
        Intent intent = new Intent(this, SignInActivity.class);
        startActivity(intent);
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivityNew.class);
        // Clearing the task removes the sign-up screen from the back stack, so Back cannot return
        // to it after sign-up.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onSignUp(Token token) {
        // The token is saved before the main screen opens.
        mAuth.saveToken(token.token, this);
        openMainActivity();
        mBarUpdater.resetButtonState();
    }

    @Override
    public void onSignUpError(Auth.AuthError error) {
        mBarUpdater.resetButtonState();
        // A null error gets a generic message.
        if (error == null) {
            showToastErrorMessage("Internal error!");
        } else {
            Log.d("SignUpActivity", "onSignUpError status: " + error.status);
            // Status 0 is treated as a failed connection rather than a server reply.
            if (error.status == 0) {
                showToastErrorMessage("No internet connection.");
            } else if (error.status == 401) {
                // unauthorized
                if (error.message != null) {
                    showToastErrorMessage(error.message);
                }
            } else if (error.status == 422) {
                // For 422, a username problem wins over an email one, and only the first message
                // of each array is used. The first email message is passed as the fragment tag of
                // the dialog.
                if (error.username != null && error.username.length > 0) {
                    mEditTextUsername.setError("Username " + error.username[0]);
                } else if (error.email != null && error.email.length > 0) {
                    DialogFragment d = new ErrorFragmentDialog();
                    d.show(getSupportFragmentManager(), error.email[0]);
                }
            } else if (error.message != null) {  // generic errors
                showToastErrorMessage(error.message);
            }
        }
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // Closes the dialog before moving on, so it is not left showing when the sign-in screen
        // opens.
        dialog.getDialog().cancel();
        openSignInActivity();
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
    }

    /**
     * TRY AGAIN re-checks connectivity. If still offline it opens a fresh copy of this dialog. If
     * online it repeats the validate, hide-keyboard, signUp and animation steps of the sign-up
     * click. CANCEL only closes the dialog.
     */
    private void showNoInternetDialog() {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(this);
        builder.setTitle(R.string.error_title);
        builder.setMessage(R.string.error_msg_no_internet_connection_try_again);
        builder.setPositiveButton("TRY AGAIN", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (!Util.hasInternetConnection(connMgr)) {
                    showNoInternetDialog();
                } else {
                    if (validate()) {
                        String u = ((EditText) findViewById(R.id.email)).getText().toString();
                        String p = ((EditText) findViewById(R.id.user_password)).getText().toString();
                        String user = ((EditText) findViewById(R.id.user_name)).getText().toString();
                        hideKeyboard();
                        mAuth.signUp(user, p, u);
                        mBarUpdater.startButtonAnimation("SIGN IN ", "SIGN UP ");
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
