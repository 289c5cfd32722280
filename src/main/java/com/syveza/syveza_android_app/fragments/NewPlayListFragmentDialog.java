/*
 * Asks for a playlist name, both for creating a playlist and for renaming one, and passes the
 * confirmed name to the listener given to newInstance. The positive button is enabled only while
 * the trimmed text is non-empty. onStart sets that state for the initial text, and a text watcher
 * updates it on each change. Pressing Done on the keyboard submits the name the same way the
 * positive button does. Calling setName before the dialog is shown fills in the field and relabels
 * the positive button as Rename.
 */
package com.syveza.syveza_android_app.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.syveza.syveza_android_app.R;

public class NewPlayListFragmentDialog extends DialogFragment {

    private EditText mPlaylistName;
    private NewPlaylistDialogListener mListener;
    private View mPositiveButton;
    private boolean mEditMode = false;

    /**
     * Must be called before the dialog is created, since onCreateDialog reads mName and onStart
     * reads mEditMode.
     */
    public void setName(String name) {
        mName = name;
        mEditMode = true;
    }

    private String mName;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        View view = View.inflate(getActivity(), R.layout.dialog_new_playlist, null);
        mPlaylistName = (EditText) view.findViewById(R.id.playlist_name);
        if (mName != null) {
            mPlaylistName.setText(mName);
        }
        mPlaylistName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Text changes made before onStart has looked up the button are skipped; onStart
                // then sets the button state from the current text.
                if (mPositiveButton == null) {
                    return;
                }
                // Whitespace-only names keep the button disabled.
                if (s.toString().trim().length() > 0) {
                    mPositiveButton.setEnabled(true);
                } else {
                    mPositiveButton.setEnabled(false);
                }
            }

            public void afterTextChanged(Editable s) {

            }
        });
        mPlaylistName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done submits only with a non-blank name; returning false otherwise lets the
                // keyboard handle the action normally.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        && mPlaylistName.getText().toString().trim().length() > 0) {
                    if (mListener != null) {
                        // The name is passed as typed, without trimming.
                        mListener.onDialogCreatePlaylist(mPlaylistName.getText().toString());
                    }
                    NewPlayListFragmentDialog.this.dismiss();
                    handled = true;
                }
                return handled;
            }
        });

        builder.title(R.string.new_playlist)
                .customView(view, false)
                .theme(Theme.LIGHT)
                .titleColor(Color.BLACK)
                .positiveText("CREATE")
                .negativeText("CANCEL")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (mListener != null) {
                            mListener.onDialogCreatePlaylist(mPlaylistName.getText().toString());
                        }
                        NewPlayListFragmentDialog.this.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        NewPlayListFragmentDialog.this.dismiss();
                    }
                });


        return builder.build();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The action button exists only after the dialog is built, so it is looked up here rather
        // than in onCreateDialog.
        mPositiveButton = ((MaterialDialog) getDialog())
                .getActionButton(DialogAction.POSITIVE);
        if (mEditMode) {
            ((MaterialDialog) getDialog())
                    .setActionButton(DialogAction.POSITIVE, "Rename");
        }
        mPositiveButton.setEnabled(mPlaylistName.getText()
                .toString().trim().length() > 0);
    }

    public static NewPlayListFragmentDialog newInstance(NewPlaylistDialogListener listener) {
        NewPlayListFragmentDialog dialog = new NewPlayListFragmentDialog();
        // The listener is kept in a field, not in the arguments, so a dialog recreated by the
        // system has none, and the null checks then drop the submission.
        dialog.mListener = listener;
        return dialog;
    }

    public interface NewPlaylistDialogListener {
        void onDialogCreatePlaylist(String name);
    }
}
