/*
 * Holds three video lists and turns them into Epoxy rows: for each non-empty section, in the order
 * promoted, trending, new, a header and then one item per video. A loading footer follows the new
 * section. Callers feed data through the add methods: promoted replaces its list, while trending
 * and new append to theirs. Each add calls requestModelBuild, so buildModels reads the latest
 * lists. Row clicks go to the VideoListClickCallbacks given to the constructor. scrollPosition
 * adds up the list sizes plus the header offsets.
 */
package com.syveza.syveza_android_app.features.video.list

import com.airbnb.epoxy.EpoxyController
import com.syveza.syveza_android_app.features.video.Video
import com.syveza.syveza_android_app.shared.LoadingModel_
import java.net.URI

// Epoxy controller building the videos list from the promoted, trending and new sections
class EpoxyVideosListController(private val callbacks: VideoListClickCallbacks) : EpoxyController() {
    /**
     * The host implements this. Each listener built in buildModels hands over the video, or the
     * owner, of its own row.
     */
    interface VideoListClickCallbacks {
        fun onVideoClicked(video: Video)
        fun onOwnerClicked(owner: Video.Owner)
        fun onVideoOptionsClicked(video: Video)
    }
    /**
     * Each list stays null until its add method is first called. `scrollPosition` counts a list
     * that has not come (or whose query failed) as empty.
     */
    private var promotedVideos: List<Video>? = null
    private var trendingVideos: List<Video>? = null
    private var newVideos: List<Video>? = null

    /**
     * Each offset becomes 1, for the section header row, after the first non-empty batch. The
     * trending and new offsets never go back to 0; the promoted offset follows the latest batch.
     */
    private var promotedVideosOffset = 0
    private var trendingVideosOffset = 0
    private var newVideosOffset = 0


    /**
     * Copies the earlier videos and then the batch into a fresh list, so the list held before is
     * never mutated. Example: with 10 held and a batch of 5, the section has 15 items and an
     * offset of 1, which gives 16 rows. An empty batch leaves the list and offset as they were but
     * still asks for a rebuild.
     */
    fun addNewVideos(videos: List<Video>) {
        val list = mutableListOf<Video>()
        if (videos.isNotEmpty()) {
            newVideosOffset = 1
        }
        newVideos?.let { list.addAll(it) }
        list.addAll(videos)
        newVideos = list
        requestModelBuild()
    }

    /**
     * Replaces the section instead of appending. An empty list removes the header and items and
     * sets the offset back to 0.
     */
    fun addPromotedVideos(videos: List<Video>) {
        promotedVideos = videos
        promotedVideosOffset = if (videos.isNotEmpty()) 1 else 0
        requestModelBuild()
    }

    /**
     * Appends in the same way as addNewVideos, keeping earlier trending batches.
     */
    fun addTrendingVideos(videos: List<Video>) {
        val list = mutableListOf<Video>()
        if (videos.isNotEmpty()) {
            trendingVideosOffset = 1
        }
        trendingVideos?.let { list.addAll(it) }
        list.addAll(videos)
        trendingVideos = list
        requestModelBuild()
    }

    // Position after the last video item, counting each section's header
    val scrollPosition: Int
        get() = (promotedVideos?.let { it.size + promotedVideosOffset } ?: 0) +
                (trendingVideos?.let { it.size + trendingVideosOffset } ?: 0) +
                (newVideos?.let { it.size + newVideosOffset } ?: 0)

    // Called when new videos data received.
    override fun buildModels() {
        // The expression is true only for a non-null, non-empty list, because a null list yields
        // null rather than false. The promoted header carries an empty title.
        if (promotedVideos?.isNullOrEmpty() == false) {
            videosListHeader {
                // Header ids 0, 1 and 2 are fixed, one per section, so each header keeps its
                // identity across rebuilds.
                id(0)
                title("")
            }
            promotedVideos?.forEach { video ->
                val ownerAvatarUri =
                    if (!video.owner?.avatar.isNullOrEmpty()) URI(video.owner?.avatar) else null
                videosListItem {
                    // Promoted items use the bare video id. Trending and new items add a prefix,
                    // so a video listed in two sections still gets two distinct Epoxy ids.
                    id(video.id)
                    thumbnailUri(URI(video.thumbnail.x1080))
                    ownerAvatarUri(ownerAvatarUri)
                    title(video.title)
                    artistDisplayName(video.owner?.displayName)
                    artistUserName(video.owner?.userName)
                    duration(video.duration.toInt())
                    publishedAt(video.publishedAt)
                    videoClickListener { _, _, _, _ ->
                        callbacks.onVideoClicked(video)
                    }
                    avatarClickListener { _, _, _, _ ->
                        video.owner?.let {
                            callbacks.onOwnerClicked(it)
                        }
                    }
                    optionsClickListener { _, _, _, _ ->
                        callbacks.onVideoOptionsClicked(video)
                    }
                }
            }
        }

        if (trendingVideos?.isNullOrEmpty() == false) {
            videosListHeader {
                id(1)
                title("Trending")
            }
            trendingVideos?.forEach { video ->
                val ownerAvatarUri =
                    if (!video.owner?.avatar.isNullOrEmpty()) URI(video.owner?.avatar) else null
                videosListItem {
                    // The prefix keeps these ids apart from the promoted and new items of the same
                    // video.
                    id("trending_${video.id}")
                    thumbnailUri(URI(video.thumbnail.x1080))
                    ownerAvatarUri(ownerAvatarUri)
                    title(video.title)
                    artistDisplayName(video.owner?.displayName)
                    artistUserName(video.owner?.userName)
                    duration(video.duration.toInt())
                    publishedAt(video.publishedAt)
                    videoClickListener { _, _, _, _ ->
                        callbacks.onVideoClicked(video)
                    }
                    avatarClickListener { _, _, _, _ ->
                        video.owner?.let {
                            callbacks.onOwnerClicked(it)
                        }
                    }
                    optionsClickListener { _, _, _, _ ->
                        callbacks.onVideoOptionsClicked(video)
                    }
                }
            }
        }

        if (newVideos?.isNullOrEmpty() == false) {
            videosListHeader {
                id(2)
                title("New Videos")
            }
            newVideos?.forEach { video ->
                val ownerAvatarUri =
                    if (!video.owner?.avatar.isNullOrEmpty()) URI(video.owner?.avatar) else null
                videosListItem {
                    id("new_${video.id}")
                    thumbnailUri(URI(video.thumbnail.x1080))
                    ownerAvatarUri(ownerAvatarUri)
                    title(video.title)
                    artistDisplayName(video.owner?.displayName)
                    artistUserName(video.owner?.userName)
                    publishedAt(video.publishedAt)
                    duration(video.duration.toInt())
                    videoClickListener { _, _, _, _ ->
                        callbacks.onVideoClicked(video)
                    }
                    avatarClickListener { _, _, _, _ ->
                        video.owner?.let {
                            callbacks.onOwnerClicked(it)
                        }
                    }
                    optionsClickListener { _, _, _, _ ->
                        callbacks.onVideoOptionsClicked(video)
                    }
                }
            }
            // The footer appears only while the new section has items. Its fixed id keeps it a
            // single row after the last video, and addTo(this) adds it to this build just as the
            // DSL helpers do.
            LoadingModel_().apply {
                id("videos_list_loading_footer")
            }.addTo(this)
        }

    }

}
