/*
 * Screen for replying to a comment: it shows the parent comment's author and body, takes the reply
 * text, and posts the reply through the interactor that matches the comment mode. onCreate reads
 * the arguments and injects the three post interactors, and onCreateView binds the toolbar through
 * the host's NavigationCallbacks and raises the keyboard. The keyboard action and the reply menu
 * item both send the reply, and both refuse empty text with a dialog. The fragment is itself the
 * interactor callback; on success it pops the back stack, and on failure it stays open.
 */
package com.syveza.syveza_android_app.features.comments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.interactor.InteractorCallback;
import com.syveza.syveza_android_app.core.interactor.PostMixtapeCommentsInteractor;
import com.syveza.syveza_android_app.core.interactor.PostTrackCommentsInteractor;
import com.syveza.syveza_android_app.core.interactor.PostVideoCommentsInteractor;
import com.syveza.syveza_android_app.di.ViewModule;
import com.syveza.syveza_android_app.model.mixtapes.Comment;
import com.syveza.syveza_android_app.shared.NavigationCallbacks;

import javax.inject.Inject;

import timber.log.Timber;

public class ReplyFragment extends Fragment implements TextView.OnEditorActionListener,
        InteractorCallback<Comment> {

    /**
     * Argument keys that newInstance writes and onCreate reads back.
     */
    private static final String KEY_PARENT_COMMENT = "parent_comment";
    private static final String KEY_CONTENT_ID = "content_id";
    private static final String KEY_COMMENTS_MODE = "comments_mode";

    /**
     * Set in onAttach only when the host implements NavigationCallbacks. onCreateView uses it
     * without a null check, so the host must implement the interface.
     */
    private NavigationCallbacks mCallbacks;

    private Toolbar mToolbar;
    private TextView mUsername;
    private TextView mCommentBody;
    private EditText mEditText;
    private Comment parentComment;
    private CommentsMode commentsMode;

    @Inject
    PostMixtapeCommentsInteractor postMixtapeCommentsInteractor;
    @Inject
    PostTrackCommentsInteractor postTrackCommentsInteractor;
    @Inject
    PostVideoCommentsInteractor postVideoCommentsInteractor;

    /**
     * Id of the mixtape, track or video being commented on; which one depends on commentsMode.
     */
    private int contentId;

    public ReplyFragment() {
    }

    /**
     * The parent comment (as JSON), the content id and the mode are kept in arguments, so a
     * fragment that the system recreates has them too.
     */
    public static ReplyFragment newInstance(Comment parent,
                                            int contentId,
                                            CommentsMode commentsMode) {

        ReplyFragment fragment = new ReplyFragment();

        Bundle args = new Bundle();
        args.putString(KEY_PARENT_COMMENT, new Gson().toJson(parent));
        args.putInt(KEY_CONTENT_ID, contentId);
        args.putSerializable(KEY_COMMENTS_MODE, commentsMode);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Replies attach to the top comment of a thread. When the parent is itself a reply (its
     * parentId is not 0), its parentId is used; otherwise its own id is used. For example,
     * replying to comment 12 whose parentId is 5 posts under 5, and replying to comment 5 whose
     * parentId is 0 also posts under 5. The parameters are set on the interactor before execute is
     * called. A null mode posts nothing.
     */
    private void postReply() {
        if(commentsMode == CommentsMode.MIXTAPE){
            if (parentComment.parentId != 0)
                postMixtapeCommentsInteractor.setCommentsParameters
                        (contentId, mEditText.getText().toString(),
                                parentComment.parentId);
            else
                postMixtapeCommentsInteractor.setCommentsParameters
                        (contentId, mEditText.getText().toString(),
                                parentComment.id);
            postMixtapeCommentsInteractor.execute(this, requireContext());
        } else if (commentsMode == CommentsMode.TRACK) {
            if (parentComment.parentId != 0)
                postTrackCommentsInteractor.setCommentsParameters
                        (contentId, mEditText.getText().toString(),
                                parentComment.parentId);
            else
                postTrackCommentsInteractor.setCommentsParameters
                        (contentId, mEditText.getText().toString(),
                                parentComment.id);
            postTrackCommentsInteractor.execute(this, requireContext());
        } else if (commentsMode == CommentsMode.VIDEO) {
            if (parentComment.parentId != 0)
                postVideoCommentsInteractor.setCommentsParameters
                        (contentId, mEditText.getText().toString(),
                                parentComment.parentId);
            else
                postVideoCommentsInteractor.setCommentsParameters
                        (contentId, mEditText.getText().toString(),
                                parentComment.id);
            postVideoCommentsInteractor.execute(this, requireContext());
        }
    }

    /**
     * A modal dialog whose single OK button only dismisses it; the typed text stays in the field.
     */
    private void showEmptyFieldError(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.error_title)
                .setMessage(R.string.error_msg_empty_comment)
                .setNeutralButton(R.string.ok, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without NavigationCallbacks leaves mCallbacks null.
        if(context instanceof NavigationCallbacks) {
            mCallbacks = (NavigationCallbacks) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments that newInstance sets; a fragment built with the empty constructor
        // has none. Gson builds a new Comment from the JSON, so this is a copy, not the object
        // passed to newInstance.
        parentComment = new Gson().fromJson(getArguments().getString(KEY_PARENT_COMMENT), Comment.class);
        contentId = getArguments().getInt(KEY_CONTENT_ID);
        commentsMode = (CommentsMode) getArguments().getSerializable(KEY_COMMENTS_MODE);

        ((SyvezaApplication) getActivity().getApplication())
                .getAppComponent()
                .plus(new ViewModule(getActivity()))
                .inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.reply_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reply, container, false);

        // Without this call the reply menu and its action item are never shown.
        setHasOptionsMenu(true);

        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The title is fixed to "Reply"; the host interprets the three flags.
        mCallbacks.bindNavigation(mToolbar, "Reply", true, false, true);

        mUsername = view.findViewById(R.id.user_name);
        mCommentBody = view.findViewById(R.id.comment_text);
        mEditText = view.findViewById(R.id.input_reply);
        mEditText.setOnEditorActionListener(this);

        mUsername.setText(parentComment.user.username);
        mCommentBody.setText(parentComment.body);

        // The input gets focus and the soft keyboard is requested so typing can start at once;
        // onDestroyView hides the keyboard again.
        mEditText.requestFocus();

        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The input's window token is still valid here because this runs before
        // super.onDestroyView.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Key events other than ACTION_DOWN are consumed, so a hardware Enter acts once on its
        // down event and not again on its up event.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }

        // A null event comes from the soft keyboard's action button, and it counts as a send
        // whatever the action id.
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                event == null ||
                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

            // A post returns true to consume the action. Empty text shows the dialog and falls
            // through to return false.
            if(mEditText.getText().length() > 0){
                postReply();

                return true;
            } else {
                showEmptyFieldError();
            }

        }

        // Returning false leaves the action to the default handling, such as keys that do not
        // send.
        return false;
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        // Failures are logged and shown as a short toast. The fragment stays open so the text can
        // be resent. A fragment already left when the error arrives shows nothing.
        Timber.e(throwable);
        if (getContext() != null) {
            Toast.makeText(getContext(), getString(R.string.comment_post_error),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNoConnection(@Nullable Context context) {
        // requireContext throws if the fragment has been detached by the time this runs.
        Toast.makeText(requireContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Empty text brings up the dialog, and otherwise the reply is posted. The item then goes
        // on to the superclass in either case.
        if(item.getItemId() == R.id.action_reply){

            if(mEditText.getText().length() == 0){
                showEmptyFieldError();
            } else {
                postReply();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponse(Comment comment) {
        // On success, the top back-stack entry is popped at once. A detached fragment has no
        // manager, and then nothing happens.
        if(getFragmentManager() != null) {
            getFragmentManager().popBackStackImmediate();
        }
    }
}
