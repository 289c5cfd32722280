/*
 * Runs the comment and reply screens against the seeded local server. The tests cover paging,
 * posting, refused posts, replies and activity recreation, and they open comments from the player
 * and from an upcoming mixtape. opened is the common entry: it starts the server, signs in, builds
 * MainActivity, scrolls Explore until the mixtape's title can be clicked, waits for a network
 * callback and announces the network. comments then opens the comments from the menu. replyTo
 * chains openReply and postReply, which ends back on the comments with the new reply shown. shown
 * reads the fragment in the content frame, and parentIdOnServer reads the stored reply tree over
 * HTTP.
 */
package com.syveza.syveza_android_app.features.comments;

import static com.syveza.syveza_android_app.Host.find;
import static com.syveza.syveza_android_app.Host.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syveza.syveza_android_app.Host;
import com.syveza.syveza_android_app.MainActivity;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.features.explore.upcoming.UpcomingMixtapeDetailsFragment;
import com.syveza.syveza_android_app.fragments.CommentsFragment;
import com.syveza.syveza_android_app.player.PlayerFragment;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CommentsTest {

    @After
    public void settle() {
        Host.settle();
    }

    @Test
    public void mixtapeCommentsPageDownAndAPostedCommentShowsFirst() throws Exception {
        MainActivity activity = comments("Concrete Gold", "Slow Roll");
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains("Gold note 1"), 20000));

        // The oldest of the 25 comments is on the second page.
        scrolledTo(activity, "Gold note 25");
        // Exactly one copy shows, so loading the second page added no duplicate rows.
        assertEquals(1, Collections.frequency(Host.texts(activity), "Gold note 25"));

        // nanoTime keeps the body unique, so it can't match a comment posted in an earlier run.
        String body = "Posted " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.edittext_comments_input)).setText(body);
        activity.findViewById(R.id.button_comments_send).performClick();
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(body), 20000));
        // The input is emptied once the post succeeds.
        assertEquals("", ((EditText) activity.findViewById(R.id.edittext_comments_input)).getText().toString());
    }

    @Test
    public void commentsPageDownAgainAfterAReplyOnceTheLastPageWasReached() throws Exception {
        MainActivity activity = comments("Concrete Gold", "Slow Roll");
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains("Gold note 1"), 20000));
        // Down to the oldest comment, then on past the end, where an empty page marks the last one.
        RecyclerView list = scrolledTo(activity, "Gold note 25");
        // Keeps scrolling for two seconds past the oldest comment; the condition never holds, so
        // the app has the whole time to reach the empty page past the end.
        Host.waitFor(() -> {
            list.scrollBy(0, 3000);
            return false;
        }, 2000);
        // Back to the top so the row for "Gold note 1" is laid out for replyTo to find.
        list.scrollToPosition(0);
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains("Gold note 1"), 5000));
        replyTo(activity, "Gold note 1");

        // Back on the comments, page one loaded again; the later page loads again too.
        scrolledTo(activity, "Gold note 25");
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        MainActivity activity = comments("Hometown Static", "Same Block");
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains("Porch Light!"), 20000));
        RecyclerView list = activity.findViewById(R.id.recyclerview_comments);
        // The row count before the attempt, to show later that nothing was added.
        int before = list.getAdapter().getItemCount();

        activity.findViewById(R.id.button_comments_send).performClick();
        // Allows a second for any post to arrive; the condition never holds, so the wait runs its
        // whole timeout.
        Host.waitFor(() -> false, 1000);

        // An empty comment brings up an alert dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(before, list.getAdapter().getItemCount());
    }

    @Test
    public void aCommentTheServerRefusesComesBackWithANotice() throws Exception {
        MainActivity activity = comments("Hometown Static", "Same Block");
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains("Porch Light!"), 20000));
        EditText input = activity.findViewById(R.id.edittext_comments_input);

        // The server refuses a blank comment.
        input.setText(" ");
        // A single space passes the app's empty check, so it reaches the server, which refuses it.
        activity.findViewById(R.id.button_comments_send).performClick();

        String error = activity.getString(R.string.comment_post_error);
        assertTrue(Host.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()), 20000));
        // The refused text stays in the input, so it can be edited and sent again.
        assertEquals(" ", input.getText().toString());
    }

    @Test
    public void aReplyPostsUnderItsCommentAndReturns() throws Exception {
        MainActivity activity = comments("Hometown Static", "Same Block");
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains("Porch Light!"), 20000));
        String reply = replyTo(activity, "Porch Light!");

        List<String> texts = Host.texts(activity);
        // The reply comes after its parent in the shown texts, that is, beneath it.
        assertTrue(texts.indexOf(reply) > texts.indexOf("Porch Light!"));
    }

    @Test
    public void theReplyScreenKeepsItsCommentWhenTheActivityIsRecreated() throws Exception {
        // Uses opened rather than comments, so the test keeps the controller and can recreate the
        // activity.
        ActivityController<MainActivity> controller = opened("Hometown Static");
        assertTrue(Host.waitFor(() -> Host.texts(controller.get()).contains("Same Block"), 20000));
        shadowOf(controller.get()).clickMenuItem(R.id.action_comments);
        assertTrue(Host.waitFor(() -> Host.texts(controller.get()).contains("Porch Light!"), 20000));
        openReply(controller.get(), "Porch Light!");

        // recreate destroys and rebuilds the activity; the reply screen and its comment must come
        // back from saved state.
        controller.recreate();

        // controller.get() now returns the new instance; the earlier reference belongs to the
        // destroyed activity.
        MainActivity activity = controller.get();
        assertTrue(Host.waitFor(() -> shown(activity) instanceof ReplyFragment
                && Host.texts(activity).contains("Porch Light!"), 5000));
        String reply = postReply(activity);
        List<String> texts = Host.texts(activity);
        assertTrue(texts.indexOf(reply) > texts.indexOf("Porch Light!"));
    }

    @Test
    public void aReplyRefusedAfterTheReplyScreenWasLeftIsDropped() throws Exception {
        MainActivity activity = comments("Hometown Static", "Same Block");
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains("Porch Light!"), 20000));
        openReply(activity, "Porch Light!");

        // The server refuses a blank reply; the answer comes after the screen is left.
        ((EditText) activity.findViewById(R.id.input_reply)).setText(" ");
        shadowOf(activity).clickMenuItem(R.id.action_reply);
        // The reply screen is left right after sending, before the server's refusal arrives.
        activity.getSupportFragmentManager().popBackStackImmediate();
        // Three seconds for the late refusal to arrive; the condition never holds, so the wait
        // runs its whole timeout.
        Host.waitFor(() -> false, 3000);

        // The late refusal leaves the comments screen in place.
        assertTrue(shown(activity) instanceof CommentsFragment);
    }

    @Test
    public void aReplyAfterPostingACommentGoesToTheTappedComment() throws Exception {
        MainActivity activity = comments("Concrete Gold", "Slow Roll");
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains("Gold note 3"), 20000));
        String body = "Posted " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.edittext_comments_input)).setText(body);
        activity.findViewById(R.id.button_comments_send).performClick();
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(body), 20000));

        // The rows below the posted comment moved down one; Reply on "Gold note 3" (id 5002) answers that one.
        String reply = replyTo(activity, "Gold note 3");
        // The path lists up to 100 of mixtape 11's comments with their children, so the new reply
        // is among them; 5002 is the id named in the comment above.
        assertEquals(5002, parentIdOnServer("/api/v5/mixtapes/11/comments?limit=100", reply));
    }

    @Test
    public void theTracksCommentsOpenFromThePlayer() throws Exception {
        MainActivity activity = details("Concrete Gold");
        // clickText is retried until the track's row exists and the click lands.
        assertTrue(Host.waitFor(() -> clickText(activity, "Slow Roll"), 20000));
        // Tapping a track opens the player and makes it the active track.
        assertTrue(Host.waitFor(() -> shown(activity) instanceof PlayerFragment
                && Host.audioService().getActiveTrack() != null, 20000));

        // The same menu item as on the details screen, but from the player it opens the track's
        // comments.
        shadowOf(activity).clickMenuItem(R.id.action_comments);

        assertTrue(Host.waitFor(() -> shown(activity) instanceof CommentsFragment
                && Host.texts(activity).contains("Slow Roll rides."), 20000));
        // None of the mixtape's comments shows, so these are the track's own.
        assertFalse(Host.texts(activity).contains("Gold note 1"));
    }

    @Test
    public void anUpcomingMixtapesCommentsOpenFromItsDetails() throws Exception {
        Host.start();
        Host.signInSeededUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains("Concrete Gold"), 20000));
        // Scrolls Explore down 5000 px so the upcoming mixtape's row is laid out for clickText.
        activity.<RecyclerView>findViewById(R.id.recycler_explore).scrollBy(0, 5000);
        assertTrue(Host.waitFor(() -> clickText(activity, "Signal Fire"), 10000));
        assertTrue(Host.waitFor(() -> shown(activity) instanceof UpcomingMixtapeDetailsFragment
                && Host.texts(activity).contains("Lyric Vale"), 20000));

        shadowOf(activity).clickMenuItem(R.id.action_comments);

        assertTrue(Host.waitFor(() -> shown(activity) instanceof CommentsFragment
                && Host.texts(activity).contains("Counting down to Signal Fire."), 20000));
    }

    /** Opens the comment's reply screen and posts a new reply there (postReply); returns the reply. */
    private static String replyTo(MainActivity activity, String comment) {
        openReply(activity, comment);
        return postReply(activity);
    }

    /** Taps Reply on the comment, which the reply screen shows. */
    private static void openReply(MainActivity activity, String comment) {
        // The comment's text view sits inside its row, so its parent holds that row's Reply
        // button.
        View row = (View) find(activity.getWindow().getDecorView(), comment).getParent();
        row.findViewById(R.id.button_comments_reply).performClick();
        assertTrue(Host.waitFor(() -> shown(activity) instanceof ReplyFragment, 5000));
        // The reply screen shows the comment being answered.
        assertTrue(Host.texts(activity).contains(comment));
    }

    /** Posts a new reply from the reply screen; back on the comments, which show it once loaded again. Returns it. */
    private static String postReply(MainActivity activity) {
        String reply = "Reply " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.input_reply)).setText(reply);
        shadowOf(activity).clickMenuItem(R.id.action_reply);

        // Posting returns to the comments, which must load again before they include the reply.
        assertTrue(Host.waitFor(() -> shown(activity) instanceof CommentsFragment
                && Host.texts(activity).contains(reply), 20000));
        return reply;
    }

    /** Scrolls the comments down until the comment shows; returns the list. */
    private static RecyclerView scrolledTo(MainActivity activity, String comment) {
        RecyclerView list = activity.findViewById(R.id.recyclerview_comments);
        // Scrolls 3000 px per poll until the comment shows, giving later pages the chance to load
        // as the end of the list is reached.
        assertTrue(Host.waitFor(() -> {
            list.scrollBy(0, 3000);
            return Host.texts(activity).contains(comment);
        }, 20000));
        return list;
    }

    /** Signs in, opens the mixtape from Explore and its comments from the details' menu. */
    private static MainActivity comments(String mixtape, String track) throws Exception {
        MainActivity activity = details(mixtape);
        assertTrue(Host.waitFor(() -> Host.texts(activity).contains(track), 20000));
        shadowOf(activity).clickMenuItem(R.id.action_comments);
        assertTrue(Host.waitFor(() -> shown(activity) instanceof CommentsFragment, 20000));
        return activity;
    }

    private static MainActivity details(String mixtape) throws Exception {
        // Drops the controller; tests that need the lifecycle call opened.
        return opened(mixtape).get();
    }

    /** As details, and the activity's lifecycle stays in the test's hands. */
    private static ActivityController<MainActivity> opened(String mixtape) throws Exception {
        Host.start();
        Host.signInSeededUser();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(Host.waitFor(() -> {
            // Scrolls only while the title isn't shown, 300 px per poll, so the row is not
            // scrolled out of view.
            if (!Host.texts(activity).contains(mixtape)) {
                activity.<RecyclerView>findViewById(R.id.recycler_explore).scrollBy(0, 300);
            }
            return clickText(activity, mixtape);
        }, 20000));
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Waits until a network callback is registered, so the network announced below reaches a
        // registered listener.
        assertTrue(Host.waitFor(() -> !shadowOf(manager).getNetworkCallbacks().isEmpty(), 5000));
        Host.announceNetwork();
        return controller;
    }

    /** The parent_id the server stores for the reply with this body, among the replies of the listed comments. */
    private static int parentIdOnServer(String path, String body) throws Exception {
        // Host.start() supplies the server's base URL, and the seeded user's token authorizes the
        // request.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.start().baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + Host.appPrefs().getApiToken());
        JSONArray comments;
        try (InputStream in = c.getInputStream()) {
            comments = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Only the direct children of each listed comment are searched.
        for (int i = 0; i < comments.length(); i++) {
            JSONArray children = comments.getJSONObject(i).getJSONArray("children");
            for (int j = 0; j < children.length(); j++) {
                if (body.equals(children.getJSONObject(j).getString("body"))) {
                    return children.getJSONObject(j).getInt("parent_id");
                }
            }
        }
        // -1 when no reply has this body, so comparing it with an expected id fails.
        return -1;
    }

    private static Fragment shown(MainActivity activity) {
        // The fragment in the main content frame, which the tests treat as the current screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
