/*
 * Loads and posts comments for a mixtape or a track, chosen by CommentsMode, through AsyncTasks
 * that call the server via Network and pass a Result to their listener in onPostExecute. Public
 * calls store the caller in weakLoadCommentsTaskCallback and give each task the inner
 * mCommentControllerListener, which forwards to that caller only while it is still reachable. On
 * load success it replaces mComments with the new page. Paging state is shared: load resets page
 * to 1 and remembers id, and loadMore reuses that id, advancing page only when the last page
 * filled ITEMS_PER_REQUEST.
 */
package com.syveza.syveza_android_app.controller;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.syveza.syveza_android_app.model.mixtapes.Comment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CommentController {
    /**
     * Sent as the request limit and compared with mComments.size() to decide whether loadMore
     * moves to the next page.
     */
    protected final int ITEMS_PER_REQUEST = 20;
    private CommentsMode mCommentMode = CommentsMode.MIXTAPE;
    /**
     * Set by load and reused by loadMore; postComment uses its own id argument instead.
     */
    private int id;
    /**
     * 1-based page number; LoadCommentsTask's constructor may advance it and copies it into
     * requestPage.
     */
    private int page = 1;
    /**
     * Holds only the most recent page, since each load success clears it before adding.
     */
    private List<Comment> mComments = new ArrayList<Comment>();
    /**
     * Weak, so a pending task does not keep the caller alive.
     */
    private WeakReference<CommentControllerListener> weakLoadCommentsTaskCallback;
    /**
     * Passed back through onCommentStart when a post begins.
     */
    private int commentPosition;

    public CommentController() {

    }

    public void setCommentMode(CommentsMode mode) {
        mCommentMode = mode;
    }

    /**
     * A non-null error marks failure; comments is filled by loads, comment by posts.
     */
    private class Result {
        public String error;
        public Comment[] comments;
        public Comment comment;
    }

    /**
     * Copies the list into a new array, so callers cannot alter mComments through it.
     */
    public Comment[] getData() {
        return mComments.toArray(new Comment[mComments.size()]);
    }

    public void setCommentPosition(int commentPosition) {

        this.commentPosition = commentPosition;
    }

    private class PostCommentTask extends AsyncTask<String, Void, Result> {

        private String POST_COMMENTS;
        private WeakReference<CommentControllerListener> weakRef;
        private int parentId;

        /**
         * The listener passed here is the controller's forwarder, which the controller holds
         * strongly, so this weak reference stays valid while the controller is reachable.
         */
        private PostCommentTask(CommentControllerListener listener, int id, int parentId) {
            super();
            weakRef = new WeakReference<CommentControllerListener>(listener);
            // The URL uses the id passed by the caller
            if (mCommentMode == CommentsMode.MIXTAPE) {
                POST_COMMENTS = "https://syveza.com/api/v5/mixtapes/" + id + "/comments";
            } else {
                POST_COMMENTS = "https://syveza.com/api/v5/tracks/" + id + "/comments";
            }
            this.parentId = parentId;
        }

        @Override
        protected Result doInBackground(String... params) {
            String token = params[0];
            String body = params[1];
            Network network = Network.getInstance();
            List<NameValuePair> data = new ArrayList<NameValuePair>();
            data.add(new BasicNameValuePair("t", token));
            data.add(new BasicNameValuePair("body", body));
            // parentId 0 means a top-level comment; any other value is sent as parent_id, making
            // the post a reply.
            if (parentId != 0) {
                data.add(new BasicNameValuePair("parent_id", String.valueOf(parentId)));
            }
            Network.Response response =
                    network.doPost(POST_COMMENTS, data, null, null);
            Result result = new Result();
            // Both 200 and 201 count as success; any other status puts the response body into
            // error.
            if (response.getStatus() == 200 || response.getStatus() == 201) {
                try {
                    result.comment = convertJsonStringToComment(response.getBody());
                    // The returned comment is marked locally as a child with the same parent id.
                    if (parentId != 0) {
                        result.comment.isChild = true;
                        result.comment.parentId = parentId;
                    }
                } catch (Exception e) {
                    // A body that does not parse as a Comment becomes an error holding the
                    // exception message.
                    result.error = e.getMessage();
                }
            } else {
                result.error = response.getBody();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Result result) {
            if (result != null) {
                if (result.error == null && weakRef != null) {
                    weakRef.get().onCommentPostSuccess(result.comment);
                } else if (result.error != null && weakRef != null) {
                    weakRef.get().onCommentPostFailed(result.error);
                }
            } else if (weakRef != null) {
                weakRef.get().onCommentPostFailed("Something bad happened.");
            }
        }

        private Comment convertJsonStringToComment(String result) {
            Gson gson =
                    new GsonBuilder()
                            .serializeNulls()
                            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                            .create();
            Comment comment = gson.fromJson(result, Comment.class);
            return comment;
        }
    }

    /**
     * onCommentStart goes straight to the caller before the task starts, with the position from
     * setCommentPosition; the later success or failure reaches it through the forwarder. The token
     * is read at the moment of this call.
     */
    public void postComment(CommentControllerListener listener, String comment, int id, int parentId) {
        weakLoadCommentsTaskCallback = new WeakReference<CommentControllerListener>(listener);
        PostCommentTask task = new PostCommentTask(mCommentControllerListener, id, parentId);
        listener.onCommentStart(comment, commentPosition);
        task.execute(Auth.getToken(), comment);
    }


    private class LoadCommentsTask extends AsyncTask<String, Void, Result> {

        private String GET_COMMENTS;
        private WeakReference<CommentControllerListener> weakRef;
        private int requestPage;

        /**
         * Decides the page when the task is built on the caller's thread. After load(), mComments
         * is empty, so page stays 1. If page 1 returned 20 comments, loadMore sees size 20 and
         * asks for page 2, but if it returned 7, loadMore asks for page 1 again.
         */
        private LoadCommentsTask(CommentControllerListener listener, int id) {
            super();
            weakRef = new WeakReference<CommentControllerListener>(listener);
            if (mComments.size() == ITEMS_PER_REQUEST) {
                page++;
            }
            requestPage = page;
            if (mCommentMode == CommentsMode.MIXTAPE) {
                GET_COMMENTS = "https://syveza.com/api/v5/mixtapes/" + id + "/comments";
            } else {
                GET_COMMENTS = "https://syveza.com/api/v5/tracks/" + id + "/comments";
            }
        }

        @Override
        protected Result doInBackground(String... params) {
            String token = params[0];
            Network network = Network.getInstance();
            List<NameValuePair> data = new ArrayList<NameValuePair>();
            data.add(new BasicNameValuePair("t", token));
            data.add(new BasicNameValuePair("limit", String.valueOf(ITEMS_PER_REQUEST)));
            data.add(new BasicNameValuePair("page", String.valueOf(requestPage)));
            Network.Response response =
                    network.doGet(GET_COMMENTS, data, null, null);
            Result result = new Result();
            // Only 200 counts as success for loads.
            if (response.getStatus() == 200) {
                try {
                    result.comments = convertJsonStringToCommentArray(response.getBody());
                } catch (Exception e) {
                    result.error = e.getMessage();
                }
            } else {
                result.error = response.getBody();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Result result) {
            if (result != null) {
                if (result.error == null && weakRef != null) {
                    weakRef.get().onCommentLoadSuccess(result.comments);
                } else if (result.error != null && weakRef != null) {
                    weakRef.get().onCommentLoadFailed(result.error);
                }
            } else if (weakRef != null) {
                weakRef.get().onCommentLoadFailed("Something bad happened.");
            }
        }

        private Comment[] convertJsonStringToCommentArray(String result) {
            Gson gson =
                    new GsonBuilder()
                            .serializeNulls()
                            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                            .create();
            Type resultType = new TypeToken<Comment[]>() {
            }.getType();
            Comment[] comments = gson.fromJson(result, resultType);
            return comments;
        }
    }

    /**
     * clear() runs before the task is built, so the constructor sees an empty list and does not
     * advance page; the reset to 1 undoes any earlier loadMore.
     */
    public void load(CommentControllerListener listener, int id) {
        this.id = id;
        clear();
        page = 1;
        weakLoadCommentsTaskCallback = new WeakReference<CommentControllerListener>(listener);
        LoadCommentsTask task = new LoadCommentsTask(mCommentControllerListener, id);
        task.execute(Auth.getToken());
    }

    public void loadMore(CommentControllerListener listener) {
        weakLoadCommentsTaskCallback = new WeakReference<CommentControllerListener>(listener);
        LoadCommentsTask task = new LoadCommentsTask(mCommentControllerListener, id);
        task.execute(Auth.getToken());
    }

    public void clear() {
        mComments.clear();
    }

    /**
     * Reads the caller when the result arrives, so if a newer call has replaced it, the results of
     * an earlier task go to the newer caller.
     */
    private CommentControllerListener mCommentControllerListener = new CommentControllerListener() {
        @Override
        public void onCommentLoadSuccess(Comment[] comments) {
            // The new page replaces the stored list rather than appending, and the caller receives
            // a copy via getData().
            mComments.clear();
            mComments.addAll(Arrays.asList(comments));
            CommentControllerListener listener = weakLoadCommentsTaskCallback.get();
            if (listener != null) {
                listener.onCommentLoadSuccess(getData());
            }
        }

        @Override
        public void onCommentStart(String comment, int commentPosition) {
            CommentControllerListener listener = weakLoadCommentsTaskCallback.get();
            if (listener != null) {
                listener.onCommentStart(comment, commentPosition);
            }
        }

        @Override
        public void onCommentLoadFailed(String message) {
            CommentControllerListener listener = weakLoadCommentsTaskCallback.get();
            if (listener != null) {
                listener.onCommentLoadFailed(message);
            }
        }

        @Override
        public void onCommentPostSuccess(Comment comment) {
            CommentControllerListener listener = weakLoadCommentsTaskCallback.get();
            if (listener != null) {
                listener.onCommentPostSuccess(comment);
            }
        }

        @Override
        public void onCommentPostFailed(String message) {
            CommentControllerListener listener = weakLoadCommentsTaskCallback.get();
            if (listener != null) {
                listener.onCommentPostFailed(message);
            }
        }
    };

    public enum CommentsMode {
        MIXTAPE, TRACK
    }

    public interface CommentControllerCallback {
        void loadComments(CommentControllerListener listener, int mixtapeId);

        void loadMore(CommentControllerListener listener);

        void postComment(CommentControllerListener listener, String comment, int id);

        void postReply(CommentControllerListener listener, String comment, int id, int parentId);

        void rememberPosition(int position);
    }

    /**
     * Calls arrive on the main thread from onPostExecute, except onCommentStart, which runs on the
     * thread that called postComment.
     */
    public interface CommentControllerListener {
        public void onCommentLoadSuccess(Comment[] comments);

        public void onCommentLoadFailed(String message);

        public void onCommentStart(String comment, int commentPosition);

        public void onCommentPostSuccess(Comment comment);

        public void onCommentPostFailed(String message);
    }
}
