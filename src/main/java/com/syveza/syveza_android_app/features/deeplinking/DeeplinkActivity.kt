/*
 * Receives external links and notification taps, checks that a user is signed in, and forwards
 * each one either to MainActivity or to the tutorial screen. MainActivity gets an action string
 * plus an id or slug extra. onCreate passes the launching intent to handleIncomingIntent, which
 * picks an open method by notification type or by the first path segment of a VIEW link. The
 * activity then finishes itself.
 */
package com.syveza.syveza_android_app.features.deeplinking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.syveza.syveza_android_app.MainActivity
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.ui.TutorialActivity

class DeeplinkActivity:AppCompatActivity() {

    companion object{
        private const val NOTIFICATION_ACTION = "com.torviria.syveza.NOTIFICATION_ACTION"
        private const val KEY_TYPE = "type"
        private const val KEY_IDENTIFIER = "identifier"
        private const val TRACK_TYPE = "track"
        private const val VIDEO_TYPE = "video"
        private const val MIXTAPE_TYPE = "mixtape"
        private const val MIXTAPES_PATH = "mixtapes"
        private const val SONGS_PATH = "songs"
        private const val VIDEOS_PATH = "videos"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = getIntent()
        handleIncomingIntent(intent)
        // Only hands the intent on, so it leaves the back stack at once.
        finish()
    }
    /**
     * Takes the text before the first hyphen as the id, so "123-some-title" gives "123". A slug
     * without a hyphen, or a null slug, gives "-1".
     */
    private fun getIdentifierFromSlug(slug:String?):String{
        return slug?.substringBefore('-', missingDelimiterValue = "-1") ?: "-1"
    }

    /**
     * With no currentUser, the user always goes to the tutorial. A notification needs both type
     * and identifier extras, and missing extras or an unknown type fall through to the tutorial. A
     * VIEW intent always opens something and returns. Any other non-empty action opens the
     * tutorial, and an empty action opens nothing.
     */
    private fun handleIncomingIntent(intent: Intent) {
        if(SyvezaApplication.currentUser==null) {
            openTutorialActivity()
        } else {
            if(!TextUtils.isEmpty(intent.action)){
                if(NOTIFICATION_ACTION == intent.action){
                    val bundle = intent.extras
                    if(bundle!=null){
                        val type = bundle.getString(KEY_TYPE, null)
                        val identifier = bundle.getString(KEY_IDENTIFIER, null)
                        if(!TextUtils.isEmpty(type) && !TextUtils.isEmpty(identifier)){
                            if(TRACK_TYPE == type){
                                openSong(identifier)
                                return
                            } else if(MIXTAPE_TYPE == type){
                                openMixtape(identifier, null)
                                return
                            } else if (VIDEO_TYPE == type){
                                openVideo(identifier)
                                return
                            }
                        }
                    }
                } else if(Intent.ACTION_VIEW == intent.action){
                    var slug:String? = null
                    val data: Uri? = intent.data
                    val path:MutableList<String>? = data?.pathSegments
                    var pathRoot:String? = null
                    if(data != null && path!=null){
                        // The first path segment picks the target screen; a bare host has none.
                        pathRoot = path.firstOrNull()
                    }
                    // For /songs/42-title the root is "songs" and the slug is "42-title", which
                    // opens track "42". For a one-segment path the slug equals the root.
                    slug = data?.lastPathSegment
                    if(MIXTAPES_PATH == pathRoot){
                        openMixtape(null, slug)
                    } else if (SONGS_PATH == pathRoot){
                        openSong(getIdentifierFromSlug(slug))
                    } else if(VIDEOS_PATH == pathRoot) {
                        openVideo(getIdentifierFromSlug(slug))
                    } else {
                        // Any other first segment, or none, is read as an artist slug, so
                        // /somename opens artist "somename". With no data, the slug is null.
                        slug = data?.lastPathSegment
                        openArtist(slug)
                    }
                    return
                }
                openTutorialActivity()
            }
        }
    }

    private fun openVideo(videoId: String?) {
        // A null id opens nothing. Ids from getIdentifierFromSlug are never null, so VIEW links
        // always reach MainActivity, possibly with "-1".
        if (videoId != null) {
            val intent = MainActivity.getIntent(this)
            intent.action = "com.torviria.syveza.OPEN_VIDEO"
            intent.putExtra("video_id", videoId)
            // Together these flags clear activities above an existing MainActivity and hand it the
            // intent through onNewIntent, instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    private fun openArtist(artistSlug: String?) {
        val intent = MainActivity.getIntent(this)
        intent.action = "com.torviria.syveza.OPEN_ARTIST"
        intent.putExtra("artist_slug", artistSlug)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    private fun openTutorialActivity() {
        startActivity(TutorialActivity.getIntent(this));
    }

    /**
     * Notifications pass only the id and VIEW links only the slug, so each intent from this screen
     * carries exactly one of the two extras.
     */
    private fun openMixtape(mixtapeId: String?, mixtapeSlug: String?) {
        val intent = MainActivity.getIntent(this)
        intent.action = "com.torviria.syveza.OPEN_MIXTAPE"
        if (mixtapeId != null) {
            intent.putExtra("mixtape_id", mixtapeId)
        }
        if (mixtapeSlug != null) {
            intent.putExtra("mixtape_slug", mixtapeSlug)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }
    private fun openSong(songId: String?){
        if(songId != null){
            val intent = MainActivity.getIntent(this)
            intent.action = "com.torviria.syveza.OPEN_TRACK"
            intent.putExtra("track_id", songId)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }
}
