/*
 * Shows the comments of one mixtape or one track as a paged list, with each parent comment
 * followed by its replies, and lets the user post a new comment or open a reply screen.
 * newInstance packs the id and mode into arguments; onCreate reads them and injects the four
 * interactors; onCreateView binds the views, the send button and the paging scroll listener;
 * onViewCreated then asks for page 1. List results come back through this fragment's own
 * onResponse, onError and onNoConnection. Those methods share page, isLoading and isLastPage with
 * the scroll listener, so it never requests a page while one is in flight or after the end.
 */
package com.syveza.syveza_android_app.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syveza.syveza_android_app.BaseFragment;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.interactor.InteractorCallback;
import com.syveza.syveza_android_app.core.interactor.MixtapeCommentsInteractor;
import com.syveza.syveza_android_app.core.interactor.PostMixtapeCommentsInteractor;
import com.syveza.syveza_android_app.core.interactor.PostTrackCommentsInteractor;
import com.syveza.syveza_android_app.core.interactor.TrackCommentsInteractor;
import com.syveza.syveza_android_app.databinding.FragmentCommentsBinding;
import com.syveza.syveza_android_app.databinding.LayoutCommentChildItemBinding;
import com.syveza.syveza_android_app.di.ViewModule;
import com.syveza.syveza_android_app.extensions.ImageViewKt;
import com.syveza.syveza_android_app.features.comments.CommentsMode;
import com.syveza.syveza_android_app.features.comments.ReplyFragment;
import com.syveza.syveza_android_app.model.mixtapes.Comment;
import com.syveza.syveza_android_app.shared.NavigationCallbacks;
import com.syveza.syveza_android_app.shared.PagingScrollListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class CommentsFragment extends BaseFragment implements InteractorCallback<List<Comment>> {

	/**
	 * Argument keys written by newInstance and read back in onCreate.
	 */
	public static final String KEY_ID = "id";
	public static final String KEY_COMMENTS_MODE = "comments_mode";
	/**
	 * Page size sent with every list request. The end of the list is found only when a later page
	 * comes back empty, not when fewer than 20 arrive.
	 */
	private static final int COMMENTS_PER_PAGE = 20;

	@Inject MixtapeCommentsInteractor mixtapeCommentsInteractor;
	@Inject TrackCommentsInteractor trackCommentsInteractor;
	@Inject PostMixtapeCommentsInteractor postMixtapeCommentsInteractor;
	@Inject PostTrackCommentsInteractor postTrackCommentsInteractor;

	private NavigationCallbacks mCallbacks;

	Toolbar toolbar;
	RecyclerView recyclerView;
	private CommentListAdapter commentListAdapter;
	private LinearLayoutManager linearLayoutManager;
	ImageButton sendCommentButton;
	EditText writeACommentInput;
	LinearLayout noCommentsView;
	ProgressBar progressBar;
	private FirebaseAnalytics firebaseAnalytics;

	/**
	 * Comes from the arguments, -1 if the key is missing from a present bundle, and left at 0 when
	 * there are no arguments at all.
	 */
	private int mixtapeOrTrackId;
	/**
	 * 1-based page of the last list request. The scroll listener raises it before loading, and a
	 * failure lowers it again, so a retry asks for the same page: page 3 fails, goes back to 2,
	 * and the next scroll raises it to 3 again.
	 */
	private int page = 1;
	private CommentsMode commentsMode;
	/**
	 * Both flags are read by the PagingScrollListener to decide whether another page may be
	 * requested.
	 */
	private boolean isLoading;
	private boolean isLastPage;

	private FragmentCommentsBinding binding;

	/**
	 * Requests the current value of page, which the caller has already raised. When commentsMode
	 * is neither MIXTAPE nor TRACK, no request starts, so isLoading stays true and the progress
	 * bar stays shown.
	 */
	private void loadMore() {
		isLoading = true;
		progressBar.setVisibility(View.VISIBLE);

		if (commentsMode == CommentsMode.MIXTAPE) {
			mixtapeCommentsInteractor.setCommentsParameters(mixtapeOrTrackId, COMMENTS_PER_PAGE, page);
			mixtapeCommentsInteractor.execute(this, requireContext());
		} else if (commentsMode == CommentsMode.TRACK) {
			trackCommentsInteractor.setCommentsParameters(mixtapeOrTrackId, COMMENTS_PER_PAGE, page);
			trackCommentsInteractor.execute(this, requireContext());
		}
	}

    /**
     * The mode is stored as a Serializable, which is how onCreate reads it back.
     */
    public static CommentsFragment newInstance(int mixtapeOrTrackId, CommentsMode commentsMode) {
        CommentsFragment mixtapeCommentsFragment = new CommentsFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_ID, mixtapeOrTrackId);
        args.putSerializable(KEY_COMMENTS_MODE, commentsMode);
        mixtapeCommentsFragment.setArguments(args);
	    return mixtapeCommentsFragment;
    }

	/**
	 * Holds one flat list in which every parent comment is followed by its replies, so a position
	 * maps straight to one row.
	 */
	private class CommentListAdapter extends RecyclerView.Adapter<CommentViewHolder> {

		private static final int PARENT_COMMENT_VIEW_TYPE = 0;
		private static final int CHILD_COMMENT_VIEW_TYPE = 1;

		private List<Comment> items = new ArrayList<>();

		@NonNull
		@Override
		public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			// Both layouts go into the same CommentViewHolder, which binds them with the child
			// item binding, so the parent layout has to contain the same view ids.
			int resId = viewType == CHILD_COMMENT_VIEW_TYPE ? R.layout.layout_comment_child_item : R.layout.layout_comment_parent_item;
			return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
		}

		@Override
		public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
			// The clicked item is looked up at click time through getBindingAdapterPosition rather
			// than through the captured position. A row bound at 0 that is pushed to 1 by a newly
			// posted comment still opens the right comment.
			holder.update(items.get(position), v -> openReplyFragment(items.get(holder.getBindingAdapterPosition())));
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public int getItemViewType(int position) {
			// isChild is set while flattening, so only replies nested under a loaded parent use
			// the child layout.
			return items.get(position).isChild ? CHILD_COMMENT_VIEW_TYPE : PARENT_COMMENT_VIEW_TYPE;
		}

		/**
		 * A posted comment goes in as it is, without flattening, so its isChild is whatever the
		 * response carried.
		 */
		public void addComment(Comment comment, int pos) {
			items.add(pos, comment);
			notifyItemInserted(pos);
		}

		/**
		 * Replaces the whole list; used for page 1, hence the full refresh.
		 */
		public void addComments(List<Comment> comments) {
			items.clear();
			addParentsAndChildrenComments(comments);
			notifyDataSetChanged();
		}

		/**
		 * Example: with 25 rows, 20 parents that each have one reply add 40 rows, so the range
		 * inserted is (25, 40).
		 */
		public void addCommentsToEnd(List<Comment> comments) {
			int startPos = items.size();
			addParentsAndChildrenComments(comments);
			notifyItemRangeInserted(startPos, items.size() - startPos);
		}

		// Flattens each parent comment followed by its replies into the item list.
		private void addParentsAndChildrenComments(List<Comment> comments) {
			// Only one level is flattened: replies of replies are not added. The reply objects
			// themselves are changed, getting isChild and the parent's id.
			for (Comment parentComment : comments) {
				items.add(parentComment);

				if (parentComment.children != null) {
					for (Comment childComment : parentComment.children) {
						childComment.isChild = true;
						childComment.parentId = parentComment.id;
						items.add(childComment);
					}
				}
			}
		}
	}

	public CommentsFragment() {
		// Required empty public constructor.
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

		SyvezaApplication syvezaApplication = (SyvezaApplication)getActivity().getApplication();
		// Injection has to happen here, before onViewCreated starts the first load with the
		// interactors.
		syvezaApplication.getAppComponent().plus(new ViewModule(getActivity())).inject(this);

		// Without arguments the mode stays null, and no load or post runs.
		if (getArguments() != null) {
			mixtapeOrTrackId = getArguments().getInt(KEY_ID, -1);
			commentsMode = (CommentsMode) getArguments().getSerializable(KEY_COMMENTS_MODE);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);

		binding = FragmentCommentsBinding.inflate(inflater, container, false);
		View mainView = binding.getRoot();

		toolbar = binding.toolbarComments;
		recyclerView = binding.recyclerviewComments;
		writeACommentInput = binding.commentBox.edittextCommentsInput;
		sendCommentButton = binding.commentBox.buttonCommentsSend;
		noCommentsView = binding.linearlayoutCommentsNocomments;
		progressBar = binding.progressbarComments;

		noCommentsView.setVisibility(View.GONE);

		// mCallbacks is set only in onAttach, and only when the host implements
		// NavigationCallbacks.
		mCallbacks.bindNavigation(toolbar, "Comments", true, false, true);

		// The keyboard is hidden before the text is read, so the user sees the result or the error
		// dialog.
		sendCommentButton.setOnClickListener(view -> {

			writeACommentInput.clearComposingText();
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(writeACommentInput.getWindowToken(), 0);

			final String comment = writeACommentInput.getText().toString();
			// Only an empty string is refused; text made only of spaces is still posted.
			if (comment.length() == 0) {
				showEmptyFieldError();
			} else if (commentsMode == CommentsMode.MIXTAPE) {
				postMixtapeCommentsInteractor.setCommentsParameters(mixtapeOrTrackId, comment, null);
				postMixtapeCommentsInteractor.execute(new InteractorCallback<Comment>() {
					@Override
					public void onResponse(Comment response) {
						Bundle bundle = new Bundle();
						bundle.putString("object_type", "mixtape");
						firebaseAnalytics.logEvent("post_comment", bundle);
						noCommentsView.setVisibility(View.GONE);
						recyclerView.setVisibility(View.VISIBLE);
						// The new comment goes in at the top and the list scrolls to it. The empty
						// view is hidden in case this is the first comment.
						commentListAdapter.addComment(response, 0);
						recyclerView.scrollToPosition(0);
					}

					@Override
					public void onError(@NonNull Throwable e) {
						Timber.e(e);
						showPostError(comment);
					}

					@Override
					public void onNoConnection(@Nullable Context context) {
						// On no connection only a toast is shown; the text cleared below is not
						// put back.
						Toast.makeText(requireContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
					}
				}, requireContext());
			} else if (commentsMode == CommentsMode.TRACK) {
				postTrackCommentsInteractor.setCommentsParameters(mixtapeOrTrackId, comment, null);
				postTrackCommentsInteractor.execute(new InteractorCallback<Comment>() {
					@Override
					public void onResponse(Comment response) {
						Bundle bundle = new Bundle();
						bundle.putString("object_type", "track");
						firebaseAnalytics.logEvent("post_comment", bundle);
						noCommentsView.setVisibility(View.GONE);
						recyclerView.setVisibility(View.VISIBLE);
						commentListAdapter.addComment(response, 0);
						recyclerView.scrollToPosition(0);
					}

					@Override
					public void onError(@NonNull Throwable e) {
						Timber.e(e);
						showPostError(comment);
					}

					@Override
					public void onNoConnection(@Nullable Context context) {
						Toast.makeText(requireContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
					}
				}, requireContext());
			}
			// Runs right after the request starts, not on success; a failed post puts the text
			// back (showPostError).
			writeACommentInput.setText("");
		});

		linearLayoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(linearLayoutManager);
		// The adapter outlives the view, so the fragment keeps it when its view is rebuilt after
		// coming back from the back stack.
		if (commentListAdapter == null) {
			commentListAdapter = new CommentListAdapter();
		}
		recyclerView.setAdapter(commentListAdapter);
		// A new listener is attached to each new RecyclerView. On reaching the end it raises page
		// first, because loadMore sends whatever page holds.
		recyclerView.addOnScrollListener(new PagingScrollListener(linearLayoutManager) {
			@Override
			protected void loadMoreItems() {
				page++;
				loadMore();
			}

			@Override
			public boolean isLastPage() {
				return isLastPage;
			}

			@Override
			public boolean isLoading() {
				return isLoading;
			}
		});

	    return mainView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropped so the binding does not hold the destroyed view hierarchy.
		binding = null;
	}

	/**
	 * Replaces the content frame and adds the change to the back stack. Going back rebuilds this
	 * view, and onViewCreated reloads page 1.
	 */
	private void openReplyFragment(Comment comment) {
		FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
		ReplyFragment replyFragment = ReplyFragment.newInstance(comment, mixtapeOrTrackId, commentsMode);
		fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up, R.anim.slide_down).replace(R.id.content_frame, replyFragment).addToBackStack(null).commit();
	}

	@Nullable
	@Override
	public String getScreenNameForAnalytics() {
		// With a null mode no screen name is reported.
		if (commentsMode == CommentsMode.MIXTAPE) return "Mixtape Comments";
		if (commentsMode == CommentsMode.TRACK) return "Track Comments";
		return null;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the detached host is no longer referenced.
		mCallbacks = null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch ( item.getItemId() ) {

		}
		return super.onOptionsItemSelected( item );
	}

	@Override
	public void onAttach( Context context ) {
		super.onAttach( context );
		if ( context instanceof NavigationCallbacks ) {
			mCallbacks = (NavigationCallbacks)context;
		}
	}

	/**
	 * Built from the activity, so it needs the fragment to still be attached.
	 */
	private void showEmptyFieldError() {
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.error_title)
				.setMessage(R.string.error_msg_empty_comment)
				.setNeutralButton(R.string.ok, null)
				.create().show();
	}

	/**
	 * A failed post: the user is told and the text, cleared when the post started, comes back to
	 * be sent again. A fragment already left when the error arrives shows nothing.
	 */
	private void showPostError(String comment) {
		// The check covers errors that arrive after the fragment has been detached.
		if (getContext() != null) {
			Toast.makeText(getContext(), R.string.comment_post_error, Toast.LENGTH_SHORT).show();
			writeACommentInput.setText(comment);
		}
	}

	/**
	 * Static, so it cannot reach the fragment; the reply action is passed into update.
	 */
	public static class CommentViewHolder extends RecyclerView.ViewHolder {
		TextView usernameText;
		TextView commentBodyText;
		ImageButton replyButton;
		ShapeableImageView userAvatarImage;
		LayoutCommentChildItemBinding binding;


		public CommentViewHolder(@NonNull View itemView) {
			super(itemView);
			binding = LayoutCommentChildItemBinding.bind(itemView);

			usernameText = binding.textviewCommentsUsername;
			commentBodyText = binding.textviewCommentsBody;
			replyButton = binding.buttonCommentsReply;
			userAvatarImage = binding.imageviewCommentsUseravatar;
		}

		public void update(Comment comment, View.OnClickListener onReplyClicked) {
			// comment.user is dereferenced without a check, so every comment must carry a user.
			usernameText.setText( comment.user.username );
			commentBodyText.setText( comment.body );
			replyButton.setOnClickListener( onReplyClicked );

			// When there is no small avatar, a null URL is passed, along with the display name and
			// the username.
			if (comment.user.avatar != null && !TextUtils.isEmpty(comment.user.avatar.small)) {
				ImageViewKt.loadAvatar(userAvatarImage, comment.user.displayname, comment.user.username, comment.user.avatar.small);
			} else {
				ImageViewKt.loadAvatar(userAvatarImage, comment.user.displayname, comment.user.username, null);
			}
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Reset each time the view is created, so coming back from the back stack starts again at
		// page 1. isLoading is not set for this first request.
		page = 1;
		isLastPage = false;
		if (commentsMode == CommentsMode.MIXTAPE) {
			mixtapeCommentsInteractor.setCommentsParameters(mixtapeOrTrackId, COMMENTS_PER_PAGE, 1);
			mixtapeCommentsInteractor.execute(this, requireContext());
		} else if (commentsMode == CommentsMode.TRACK) {
			trackCommentsInteractor.setCommentsParameters(mixtapeOrTrackId, COMMENTS_PER_PAGE, 1);
			trackCommentsInteractor.execute(this, requireContext());
		}
	}

	@Override
	public void onResponse(List<Comment> response) {
		isLoading = false;
		progressBar.setVisibility(View.GONE);

		// Page 1 accepts null as well as empty, and either one shows the empty view in place of
		// the list.
		if (page == 1) {
			if (response == null || response.isEmpty()) {
				recyclerView.setVisibility(View.GONE);
				noCommentsView.setVisibility(View.VISIBLE);
			} else {
				recyclerView.setVisibility(View.VISIBLE);
				noCommentsView.setVisibility(View.GONE);
				commentListAdapter.addComments(response);
			}
		} else {
			// An empty later page marks the end, which stops the scroll listener from asking
			// again.
			if (response.isEmpty()) {
				isLastPage = true;
			} else {
				commentListAdapter.addCommentsToEnd(response);
			}
		}
	}

	@Override
	public void onError(Throwable e) {
		Timber.e(e);
		isLoading = false;
		progressBar.setVisibility(View.GONE);
		// Undoes the raise made by the scroll listener; page 1 is never lowered.
		if (page > 1) page--;
	}

	@Override
	public void onNoConnection(@Nullable Context context) {
		// Same rollback as onError, plus a toast.
		Toast.makeText(requireContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
		isLoading = false;
		progressBar.setVisibility(View.GONE);
		if (page > 1) page--;
	}
}
