/*
 * Shows an alert dialog with one text field for a playlist name and hands the entered text to a
 * listener, either through the positive button or the keyboard's Done action. newInstance stores
 * the listener in a field. setName, when called before the dialog is built, prefills the field and
 * switches to rename mode. onStart then retitles the dialog and relabels the positive button. A
 * text watcher keeps the positive button enabled only while the trimmed text is non-empty. onStart
 * disables the button at first, except in rename mode, and onDestroy drops the listener.
 */
package com.syveza.syveza_android_app.features.playlists;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.syveza.syveza_android_app.R;

public class NewPlaylistFragmentDialog extends DialogFragment {
  /**
   * Held only in this field, not in the fragment arguments, so an instance built through the
   * no-argument constructor has no listener and both submit paths skip the callback.
   */
  private NewPlaylistDialogListener listener;
  private EditText playlistNameEditText;
  private String name;
  private boolean editMode = false;

  public static NewPlaylistFragmentDialog newInstance(NewPlaylistDialogListener listener) {
    NewPlaylistFragmentDialog fragment = new NewPlaylistFragmentDialog();
    fragment.listener = listener;
    return fragment;
  }

  public NewPlaylistFragmentDialog() {}

  @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    AlertDialog.Builder alertBuilder =
        new AlertDialog.Builder(requireContext(), R.style.Theme_Syveza_AlertDialog);
    View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_new_playlist, null);
    playlistNameEditText = view.findViewById(R.id.playlist_name);
    alertBuilder.setView(view);
    alertBuilder.setTitle(R.string.playlist_name_playlist);
    alertBuilder.setNegativeButton(R.string.cancel_caps, null);
    // Passes the untrimmed text, so "  Mix " arrives with its spaces; AlertDialog dismisses itself
    // after this click.
    alertBuilder.setPositiveButton(R.string.create_caps, (dialogInterface, i) -> {
      if (listener != null) {
        listener.onDialogCreatePlaylist(playlistNameEditText.getText().toString());
      }
    });
    AlertDialog dialog = alertBuilder.create();
    // The prefill runs before the watcher is attached, so it does not toggle the button; the
    // rename-mode state comes from onStart instead.
    if (name != null) {
      playlistNameEditText.setText(name);
    }
    playlistNameEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only the trimmed length counts: "   " trims to "" and disables the button, while " a "
        // trims to "a" and enables it.
        if (charSequence.toString().trim().length() > 0) {
          dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        } else {
          dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }
      }

      @Override public void afterTextChanged(Editable editable) {

      }
    });
    // The Done action mirrors the positive button, which the IME path cannot reach directly.
    playlistNameEditText.setOnEditorActionListener((TextView textView, int actionId, KeyEvent event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        if (playlistNameEditText.getText().toString().trim().length() == 0) {
          // Returning true consumes the action, so an empty name keeps the dialog open without
          // notifying anyone.
          return true;
        }
        if (listener != null){
          listener.onDialogCreatePlaylist(playlistNameEditText.getText().toString());
        }
        dismiss();
        return true;
      }
      // Other actions return false so the text field handles them as usual.
      return false;
    });

    return dialog;
  }

  @Override
  public void onDestroy() {
    // Clears the reference so a destroyed dialog no longer holds the listener.
    listener = null;
    super.onDestroy();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The cast holds because onCreateDialog returns an AlertDialog. The buttons are looked up
    // after super.onStart(), which shows the dialog.
    AlertDialog dialog = (AlertDialog) getDialog();
    //Disable the create button on creation
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
    // In rename mode the button is enabled whatever the prefilled text is, until the first edit
    // runs the watcher.
    if (editMode) {
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
      dialog.setTitle(R.string.rename_playlist);
      Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
      button.setText(R.string.playlist_rename_caps);
      button.invalidate();
    }
  }

  /**
   * Must be called before onCreateDialog to prefill the field and before onStart for the rename
   * title and label.
   */
  public void setName(String name) {
    this.name = name;
    this.editMode = true;
  }

  public interface NewPlaylistDialogListener {
    void onDialogCreatePlaylist(String name);
  }
}
