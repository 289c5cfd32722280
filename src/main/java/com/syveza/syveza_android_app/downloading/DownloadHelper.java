/*
 * Keeps offline copies of mixtape tracks and singles. Audio goes through the system
 * DownloadManager into "tracks/" under the app's external files directory, and cover art is loaded
 * through ImageLoader and written as JPEG files under "covers/". Before any request is queued, the
 * DownloadManager's entries are scanned for one whose local file name equals the track's target
 * path, so a file that is already pending, running, paused or finished is not queued twice. Each
 * queued request is stored as an ActiveDownload keyed by request id, and each newly saved track or
 * single is added to the recently added playlist. File locations come from ids alone, so the
 * delete and lookup methods need no database access.
 */
package com.syveza.syveza_android_app.downloading;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.reactiveandroid.Model;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.model.persistent.ActiveDownload;
import com.syveza.syveza_android_app.model.persistent.PersistedArtist;
import com.syveza.syveza_android_app.model.persistent.PersistedLinkArtistMixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;
import com.syveza.syveza_android_app.model.singles.Single;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class DownloadHelper
{
    /**
     * Cover sizes; the path builders map each one to the suffix "-s", "-m" or "-l".
     */
    public static enum CoverType { LARGE, MEDIUM, SMALL }

    /**
     * Both folders are relative to getExternalFilesDir(null). The DownloadManager destinations
     * below use the same "tracks/<id>" form, so queued files land exactly where getTrackFile
     * looks.
     */
    private static final String TRACK_FOLDER = "tracks/";
    private static final String COVERS_FOLDER = "covers/";

    /**
     * Removes the single's audio file and its three cover files. File.delete just returns false
     * for a missing file, so this is harmless when nothing was saved. With no medium cover on
     * disk, the MEDIUM lookup resolves to the small file, so that file is targeted twice.
     */
    public static void deleteSingle(final Context ctx, final int track_id)
    {
        File trackFile = getTrackFile(ctx, track_id);
        if (trackFile != null) {
            trackFile.delete();
        }

        getSingleCoverFile(ctx, track_id, CoverType.SMALL).delete();
        getSingleCoverFile(ctx, track_id, CoverType.MEDIUM).delete();
        getSingleCoverFile(ctx, track_id, CoverType.LARGE).delete();
    }

    /**
     * Deletes the audio file of every track listed on the mixtape and the mixtape's three cover
     * files; only files are touched here, not database records.
     */
    public static void deleteMixtape(final Context ctx, final Mixtape model)
    {
        for (TrackSong track : model.tracks) {
            final File trackFile = getTrackFile(ctx, track.id);
            if (trackFile != null) {
                trackFile.delete();
            }
        }

        getMixtapeCoverFile(ctx, model.id, CoverType.SMALL).delete();
        getMixtapeCoverFile(ctx, model.id, CoverType.MEDIUM).delete();
        getMixtapeCoverFile(ctx, model.id, CoverType.LARGE).delete();
    }

    /**
     * Builds "<external files dir>/tracks/<id>", for example ".../tracks/42" for id 42, without
     * checking that the file exists. The result is null only when ctx is null.
     */
    public static File getTrackFile(final Context ctx, final int track_id)
    {
        File trackFile = null;

        final String path = TRACK_FOLDER + Integer.toString(track_id);
        if (ctx != null) {
            final File dir = ctx.getExternalFilesDir(null);
            try {
                trackFile = new File(dir, path);
            }
            catch (Exception ex) {}
        }

        return trackFile;
    }

    /**
     * Returns an empty string when there is no context, so the file name comparisons below cannot
     * match a real entry.
     */
    public static String getTrackPath(final Context ctx, final int track_id)
    {
        final File file = getTrackFile(ctx, track_id);
        return file != null ? file.getAbsolutePath() : "";
    }

    /**
     * True only when the track's file is present on disk; false when there is no context.
     */
    public static boolean isTrackDownloaded(final Context ctx, final int track_id)
    {
        final File trackFile = getTrackFile(ctx, track_id);
        return trackFile != null ? trackFile.exists() : false;
    }

    /**
     * Reports whether any DownloadManager entry in the filtered states writes to this track's
     * path. The loop does not stop at a match; result stays true once set. ctx must be non-null
     * here because it is used to reach the download service.
     */
    public static boolean isTrackDownloading(final Context ctx, final int track_id)
    {
        String path = getTrackPath(ctx, track_id);

        boolean result = false;

        DownloadManager downloadManager = (DownloadManager)ctx.getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(0xF); // pending, running, paused or successful
        Cursor cur = downloadManager.query(query);

        int col = cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);

        for (cur.moveToFirst(); cur.isAfterLast() == false; cur.moveToNext())
        {
            String local_filename = cur.getString(col);
            result = result || path.equals(local_filename);
        }
        cur.close();

        return result;
    }


    /**
     * Returns at once. ImageLoader loads the bitmap in the background, and the listener writes it
     * to cover_file as a JPEG at quality 90. Nothing is loaded when the file already exists, so
     * each cover is fetched at most once while its file remains. A failure to open the file is
     * only logged.
     */
    private static void download_and_save_image_file(final Context ctx, final String cover_url, final File cover_file)
    {
        if (cover_file.exists() == false) {
            ImageLoader.getInstance().loadImage(cover_url, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
                {
                    if (loadedImage != null) {
                        FileOutputStream fos = null;

                        try {
                            // The covers folder is created first, because FileOutputStream throws
                            // FileNotFoundException when the parent directory is missing.
                            if (cover_file.exists() == false) {
                                cover_file.getParentFile().mkdirs();
                            }

                            fos = new FileOutputStream(cover_file);
                            loadedImage.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        }
                        catch (FileNotFoundException ex) {
                            ex.printStackTrace();
                        } finally {
                            // Closes the stream whether or not writing succeeded.
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Requests each mixtape cover size whose URL is non-null; thumb is stored as the SMALL file.
     */
    private static void save_mixtape_covers(final Context ctx, final Mixtape model)
    {
        if (model.covers.thumb != null) {
            final File cover_file = getMixtapeCoverFile(ctx, model.id, CoverType.SMALL);
            download_and_save_image_file(ctx, model.covers.thumb, cover_file);
        }

        if (model.covers.medium != null) {
            final File cover_file = getMixtapeCoverFile(ctx, model.id, CoverType.MEDIUM);
            download_and_save_image_file(ctx, model.covers.medium, cover_file);
        }

        if (model.covers.large != null) {
            final File cover_file = getMixtapeCoverFile(ctx, model.id, CoverType.LARGE);
            download_and_save_image_file(ctx, model.covers.large, cover_file);
        }
    }

    /**
     * selection holds positions in tape.tracks, not track ids. For each selected track without a
     * stored record that has an audio URL, a new record is built, saved, linked to the mixtape
     * record and added to the recently added playlist. The mixtape, its artists and their link
     * rows are created only when missing, so the first selected track creates them and later
     * tracks reuse them. Covers are requested even when the selection is empty.
     */
    public static void writeMixtapeTracks(final Context ctx, final Mixtape tape, final Set<Integer> selection)
    {
        save_mixtape_covers(ctx, tape);

        for (int n = 0; n < tape.tracks.length; ++n) {
            // For example, selection {0, 2} on a three-track tape handles the first and third
            // tracks.
            if (selection.contains(n) == false) {
                continue;
            }

            final TrackSong track = tape.tracks[n];

            PersistedTrack persistedTrack = PersistedTrack.getById(track.id);
            // A stored record with an audio URL means the track is done. Otherwise a new record is
            // built from the track and saved below.
            if (persistedTrack != null && persistedTrack.getAudioUrl() != null) {
                continue;
            }

            persistedTrack = new PersistedTrack(track);

            PersistedMixtape persistedMixtape = PersistedMixtape.mixtapeWithIdentifier(tape.id);
            if (persistedMixtape == null) {
                persistedMixtape = new PersistedMixtape(tape);
                persistedMixtape.save();
            }

            // Ensure that artists saved and is linked with cached mixtape
            for (final Artist artist : tape.artists) {
                PersistedArtist persistedArtist = PersistedArtist.artistWithIdentifier(artist.id);
                if (persistedArtist == null) {
                    persistedArtist = new PersistedArtist(artist);
                    persistedArtist.save();
                }

                PersistedLinkArtistMixtape link = PersistedLinkArtistMixtape.find(persistedMixtape, persistedArtist);
                if (link == null) {
                    link = new PersistedLinkArtistMixtape(persistedMixtape, persistedArtist);
                    link.save();
                }
            }

            // The mixtape record was saved above if it was new, so the track points at a stored
            // mixtape before it is saved itself.
            persistedTrack.setMixtape(persistedMixtape);
            persistedTrack.save();

            addToRecentlyAddedPlaylist(persistedTrack);
        }
    }

    /**
     * Queues a DownloadManager request for each selected index whose track has no stored record
     * and no existing DownloadManager entry for its path, then writes records through
     * writeMixtapeTracks. Returns true if at least one request was queued. queued starts as a copy
     * of selection, and an index is dropped only when its try block throws. Tracks skipped because
     * they are stored or already downloading still reach writeMixtapeTracks.
     */
    public static boolean downloadMixtapeTracks(final Context ctx, final Mixtape tape, final HashSet<Integer> selection)
    {
        boolean result = false;
        final HashSet<Integer> queued = new HashSet<Integer>(selection);

        for (int n = 0; n < tape.tracks.length; ++n) {
            if (selection.contains(n) == false) {
                continue;
            }

            final TrackSong track = tape.tracks[n];

            PersistedTrack persistedTrack = PersistedTrack.getById(track.id);
            if (persistedTrack != null) {
                continue;
            }

            // Any exception for this index, for example while building or queuing the request,
            // removes it from queued, so no record is written for a track that was never
            // requested.
            try {
                final String path = TRACK_FOLDER + Integer.toString(track.id);

                // Makes sure the tracks directory exists before the DownloadManager writes into
                // it.
                final File file = new File(ctx.getExternalFilesDir(TRACK_FOLDER).getPath());
                if (file.exists() == false) {
                    file.mkdirs();
                }

                boolean is_downloading = false;
                final String trackPath = getTrackPath(ctx, track.id);
                DownloadManager downloadManager = (DownloadManager)ctx.getSystemService(Context.DOWNLOAD_SERVICE);

                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterByStatus(0xF); // pending, running, paused or successful
                Cursor cur = downloadManager.query(query);

                int col = cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);

                for (cur.moveToFirst(); cur.isAfterLast() == false; cur.moveToNext())
                {
                    String local_filename = cur.getString(col);
                    is_downloading = is_downloading || trackPath.equals(local_filename);
                }

                cur.close();

                // The track is already being downloaded or finished, so no second request is made,
                // but its index stays in queued and a record is still written.
                if (is_downloading) continue;

                Uri Download_Uri = Uri.parse(track.audioUrl);
                DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

                request.setTitle(track.title);
                request.setDescription(tape.title);

                // The relative path matches getTrackFile, so later lookups and the path
                // comparisons above find this file.
                request.setDestinationInExternalFilesDir(ctx, null, path);
                request.setVisibleInDownloadsUi(false);

                long req_id = downloadManager.enqueue(request);

                // Ties the DownloadManager request id to the track id; DownloadReceiver deletes
                // this row when the request succeeds or fails.
                ActiveDownload download = new ActiveDownload();
                download.request_id = req_id;
                download.track_id = track.id;
                download.save();

                result = true;
            }
            catch (Exception ex) { queued.remove(n); }
        }

        writeMixtapeTracks(ctx, tape, queued);

        return result;
    }

    /**
     * For example, mixtape 7 with LARGE gives "covers/mixtape-7-l.jpg" under the external files
     * directory. The file need not exist.
     */
    public static File getMixtapeCoverFile(final Context ctx, final int mixtape_id, final CoverType cover_type)
    {
        String postfix = "";

        switch (cover_type)
        {
            case SMALL:
                postfix = "-s.jpg";
                break;
            case MEDIUM:
                postfix = "-m.jpg";
                break;
            case LARGE:
                postfix = "-l.jpg";
                break;
            default:
                postfix = ".jpg";
                break;
        }

        String path = COVERS_FOLDER + "mixtape-" + Integer.toString(mixtape_id) + postfix;
        final File dir = ctx.getExternalFilesDir(null);
        return new File(dir, path);
    }

    /**
     * Single covers use the "single-" prefix, for example "covers/single-5-m.jpg" for track 5
     * MEDIUM.
     */
    private static File getSingleCoverFile(final Context ctx, final int track_id, final CoverType cover_type)
    {
        String postfix = "";

        switch (cover_type)
        {
            case SMALL:
                postfix = "-s.jpg";
                break;
            case MEDIUM:
                postfix = "-m.jpg";
                break;
            case LARGE:
                postfix = "-l.jpg";
                break;
            default:
                postfix = ".jpg";
                break;
        }

        String path = COVERS_FOLDER + "single-" + Integer.toString(track_id) + postfix;
        final File dir = ctx.getExternalFilesDir(null);
        File cover_file = new File(dir, path);

        // MEDIUM falls back to the small file when no medium file exists. If track 5 has only
        // single-5-s.jpg, a MEDIUM request returns the "-s" path, so readers get the smaller image
        // instead of a missing file.
        if (cover_file.exists() == false && cover_type == CoverType.MEDIUM) {
            path = COVERS_FOLDER + "single-" + Integer.toString(track_id) + "-s" + ".jpg";
            File dir2 = ctx.getExternalFilesDir(null);
            cover_file = new File(dir2, path);
        }

        return cover_file;
    }

    public static String getMixtapeCoverUrl(final Context ctx, final int mixtape_id, final CoverType cover_type)
    {
        final File cover_file = getMixtapeCoverFile(ctx, mixtape_id, cover_type);
        return "file://" + cover_file.getAbsolutePath();
    }

    public static String getSingleCoverUrl(final Context ctx, int track_id, final CoverType cover_type)
    {
        final File cover_file = getSingleCoverFile(ctx, track_id, cover_type);
        return "file://" + cover_file.getAbsolutePath();
    }

    private static void save_single_covers(final Context ctx, final Single model)
    {
        if (model.cover.small != null) {
            final File cover_file = getSingleCoverFile(ctx, model.id, CoverType.SMALL);
            download_and_save_image_file(ctx, model.cover.small, cover_file);
        }

        if (model.cover.medium != null) {
            // The medium path is built here directly. getSingleCoverFile would redirect a missing
            // medium cover to the small file, and then the medium image would be skipped or
            // written over the small cover.
            final File cover_file = new File(ctx.getExternalFilesDir(null), COVERS_FOLDER + "single-" + Integer.toString(model.id) + "-m.jpg");
            download_and_save_image_file(ctx, model.cover.medium, cover_file);
        }

        if (model.cover.large != null) {
            final File cover_file = getSingleCoverFile(ctx, model.id, CoverType.LARGE);
            download_and_save_image_file(ctx, model.cover.large, cover_file);
        }
    }

    /**
     * Does nothing if a single with this id is already stored. Otherwise it requests the covers.
     * If no DownloadManager entry targets the track path, it also saves the single record, queues
     * the audio and records an ActiveDownload.
     */
    public static void downloadSingle(final Context ctx, final Single model)
    {
        PersistedSingle single = PersistedSingle.getById(model.id);
        if (single != null) {
            return;
        }

        save_single_covers(ctx, model);

        boolean is_downloading = false;

        final String filename_in_desired_location = TRACK_FOLDER + Integer.toString(model.id);
        final String trackPath = getTrackPath(ctx, model.id);
        DownloadManager downloadManager = (DownloadManager)ctx.getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(0xF); // pending, running, paused or successful
        Cursor cur = downloadManager.query(query);

        int col = cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);

        for (cur.moveToFirst(); cur.isAfterLast() == false; cur.moveToNext())
        {
            String local_filename = cur.getString(col);
            is_downloading = is_downloading || trackPath.equals(local_filename);
        }

        cur.close();

        if (is_downloading == false) {
            final Uri uri = Uri.parse(model.audio_url);
            final DownloadManager.Request request = new DownloadManager.Request(uri);

            request.setTitle(model.title);
            request.setDescription(model.artist.displayname);

            request.setDestinationInExternalFilesDir(ctx, null, filename_in_desired_location);
            request.setVisibleInDownloadsUi(false);

            // The record is saved before the request is queued, so the single is known to the app
            // as soon as the download starts.
            single = new PersistedSingle(model.toSingleSong());
            single.save();

            long req_id = downloadManager.enqueue(request);

            ActiveDownload download = new ActiveDownload();
            download.request_id = req_id;
            download.track_id = model.id;

            download.save();
        }

        // When an entry for this path already existed, single is still null here, so neither
        // instanceof branch in addToRecentlyAddedPlaylist matches and no song is added.
        addToRecentlyAddedPlaylist(single);
    }

    /**
     * Caps the recently added playlist. When it holds exactly 25 songs, the song at index 0 is
     * deleted from storage and from the list before the new item is appended, so the count stays
     * at 25. Items that are neither PersistedSingle nor PersistedTrack add nothing, but the
     * playlist is still saved.
     */
    public static void addToRecentlyAddedPlaylist(final Model item)
    {
        PersistedPlaylist recentPlaylist = PersistedPlaylist.getRecentlyAddedPlaylist();

        if (recentPlaylist != null &&
            recentPlaylist.songs != null &&
            recentPlaylist.songs.size() == 25) {
            recentPlaylist.songs.get(0).delete();
            recentPlaylist.songs.remove(0);
        }

        if (item instanceof PersistedSingle) {
            PersistedPlaylistSong.addSingleToPlayList(recentPlaylist, (PersistedSingle)item);
        }

        else if (item instanceof PersistedTrack) {
            PersistedPlaylistSong.addTrackToPlayList(recentPlaylist, (PersistedTrack)item);
        }

        recentPlaylist.save();
    }
}
