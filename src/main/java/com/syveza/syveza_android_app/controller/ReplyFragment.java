/*
 * Screen for writing a reply to a mixtape comment. It shows the parent comment's author and text,
 * opens the keyboard on the input, and posts the typed text through the host activity's
 * CommentController callback when the reply menu action or the keyboard's done, search or enter
 * key is used. When the parent has a nonzero parentId, that id is the target instead of the
 * parent's own id, so a reply to a reply goes under the same parent. Before posting, the comment
 * position is passed to rememberPosition; afterwards the fragment pops itself off the back stack.
 * The data comes only from newInstance, and the host must implement both callback interfaces
 * before onCreateView runs.
 */
package com.syveza.syveza_android_app.controller;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.syveza.syveza_android_app.NavigationDrawerCallbacks;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.helpers.ToolbarColorizeHelper;
import com.syveza.syveza_android_app.model.mixtapes.Comment;

public class ReplyFragment extends Fragment implements TextView.OnEditorActionListener{
    private EditText mEditText;
    private TextView mUsername;
    private TextView mCommentBody;
    private Comment parentComment;
    private Toolbar mToolbar;
    private NavigationDrawerCallbacks mCallbacks;
    private CommentController.CommentControllerCallback mCommentControllerCallback;
    private CommentController.CommentControllerListener mCommentControllerListener;
    private int mixtapeId;
    private int commentPosition;

    /**
     * Each argument goes straight into its field rather than into an arguments Bundle, so only
     * this factory sets them.
     */
    public static ReplyFragment newInstance(CommentController.CommentControllerListener ccl, Comment c, int m, int p) {
        ReplyFragment instance = new ReplyFragment();
        instance.parentComment = c;
        instance.mixtapeId = m;
        instance.commentPosition = p;
        instance.mCommentControllerListener = ccl;
        return instance;
    }

    /**
     * Empty public constructor, which the framework requires to recreate a fragment.
     */
    public ReplyFragment() {

    }

    @Override
    public void onDestroyView(){
        // Hides the keyboard opened in onCreateView, using mEditText's window token while the view
        // still exists, before super.onDestroyView runs.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each callback is kept only if the activity implements it; otherwise the field stays
        // null.
        if (activity instanceof CommentController.CommentControllerCallback) {
            mCommentControllerCallback = (CommentController.CommentControllerCallback) activity;
        }
        if (activity instanceof NavigationDrawerCallbacks) {
            mCallbacks = (NavigationDrawerCallbacks) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the detached activity.
        mCommentControllerCallback = null;
        mCallbacks = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Activity activity = getActivity();
        // Inflates with the activity's menu inflater, not the one passed in.
        activity.getMenuInflater().inflate(R.menu.reply_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // Runs after the menu is inflated, so the new items exist when the toolbar is tinted
        // white.
        ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE, getActivity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_reply: {
                // Empty text shows an error dialog and leaves the screen open.
                if(mEditText.getText().length()==0){
                    showEmptyFieldError();
                } else {
                    mCommentControllerCallback.rememberPosition(commentPosition);
                    // A nonzero parentId makes that id the target, otherwise the comment's own id
                    // is used. For example, parentId 7 posts under 7, while parentId 0 with id 12
                    // posts under 12.
                    if (parentComment.parentId != 0 )
                        mCommentControllerCallback.postReply(mCommentControllerListener, mEditText.getText().toString(), mixtapeId, parentComment.parentId);
                    else
                        mCommentControllerCallback.postReply(mCommentControllerListener, mEditText.getText().toString(), mixtapeId, parentComment.id);
                    // Returns to the previous screen right after starting the post, without
                    // waiting for it; the outcome goes to the listener from newInstance.
                    getFragmentManager().popBackStack();
                }
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onEditorAction (TextView v, int actionId, KeyEvent event) {
        // With a key event, only ACTION_DOWN goes on; other actions of the same key are consumed
        // so the reply is not posted twice.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        // A null event comes from an editor action with no key, so it counts as a submit whatever
        // actionId is.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                ) {
            if(mEditText.getText().length()>0) {
                mCommentControllerCallback.rememberPosition(commentPosition);
                if (parentComment.parentId != 0 )
                    mCommentControllerCallback.postReply(mCommentControllerListener, mEditText.getText().toString(), mixtapeId, parentComment.parentId);
                else
                    mCommentControllerCallback.postReply(mCommentControllerListener, mEditText.getText().toString(), mixtapeId, parentComment.id);

                mCommentControllerCallback.rememberPosition(commentPosition);
                getFragmentManager().popBackStack();
                // Returning true consumes the action.
                return true;
            } else {
                showEmptyFieldError();
            }
        }
        // Returning false lets the EditText handle the action itself, including the empty-text
        // case after the dialog.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reply, container, false);

        // Enables onCreateOptionsMenu so the reply action appears in the toolbar.
        setHasOptionsMenu(true);

        mToolbar = (Toolbar) rootView.findViewById(R.id.toolbar);

        // Depends on mCallbacks having been set in onAttach by a host that implements
        // NavigationDrawerCallbacks.
        mCallbacks.bindNavigationDrawerToggle(mToolbar, "Reply", true, false, false, true);

        mUsername = (TextView) rootView.findViewById(R.id.user_name);
        mCommentBody = (TextView) rootView.findViewById(R.id.comment_text);

        mEditText = (EditText) rootView.findViewById(R.id.input_reply);
        mEditText.setOnEditorActionListener(this);

        // parentComment and its user must already be set by newInstance when the view is built.
        mUsername.setText(parentComment.user.username);
        mCommentBody.setText(parentComment.body);

        // Focus goes to the input before the keyboard is toggled so that typing lands there.
        mEditText.requestFocus();

        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(1, 1);

        return rootView;
    }

    /**
     * The message comes from a string resource, and the dialog has a single centered OK button
     * that only closes it.
     */
    private void showEmptyFieldError(){
        MaterialDialog.Builder alertDialogBuilder = new MaterialDialog.Builder(getActivity());
        alertDialogBuilder.title("Error");
        alertDialogBuilder.content(R.string.error_msg_empty_comment);
        alertDialogBuilder.neutralText("OK");
        alertDialogBuilder.buttonsGravity(GravityEnum.CENTER);
        alertDialogBuilder.show();
    }
}
