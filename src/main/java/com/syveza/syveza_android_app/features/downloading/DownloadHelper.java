/*
 * Static helpers that find downloaded song files, report whether songs, mixtapes and playlists are
 * stored on the device, and move or cache audio and cover images. A song's file is named by its
 * numeric id. It is looked up first in the app's internal files directory and otherwise under
 * tracks/ in external app storage, and every download check builds on getSongFile and
 * isSongDownloaded. Other methods move external files into internal storage, hand cover images to
 * Glide's cache, and add new songs to the recently added playlist. The helper holds no state of
 * its own.
 */
package com.syveza.syveza_android_app.features.downloading;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.reactiveandroid.Model;
import com.syveza.syveza_android_app.core.model.SingleSong;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.persistent.ActiveDownload;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;
import com.syveza.syveza_android_app.player.IPersistedSong;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class DownloadHelper {

  private static final String COVERS_FOLDER = "covers/";
  private static final String TRACK_FOLDER = "tracks/";

  /* Static methods */

  @Nullable public static String getTrackPath(Context context, int id) {
    File file = getSongFile(context, id);
    return (file != null) ? file.getAbsolutePath() : null;
  }

  /**
   * Returns the internal file of a track if it exists there, otherwise its location in the
   * external tracks folder.
   */

  @Nullable public static File getSongFile(Context context, int trackId) {
    if (context != null) {
      // getFileStreamPath resolves a bare name inside the internal files directory, so track 42 is
      // checked as the file named 42 there.
      File internalFile = context.getFileStreamPath(String.valueOf(trackId));
      if (internalFile.exists()) {
        internalFile = new File(context.getFilesDir(), String.valueOf(trackId));
        return internalFile;
      } else {
        // When no internal file exists, this returns the external candidate (for example
        // tracks/42) without checking that it exists; callers test exists() themselves.
        String path = TRACK_FOLDER + Integer.toString(trackId);
        File file = new File(context.getExternalFilesDir(null), path);
        return file;
      }
    } else {
      return null;
    }
  }

  public static boolean isSongDownloaded(Context context, int trackId) {
    File file = getSongFile(context, trackId);
    return (file != null) && file.exists();
  }

  /**
   * True while an active download is recorded for the id, even before any file exists.
   */
  public static boolean isSongDownloadedOrDownloading(Context context, int trackId) {
    return ActiveDownload.hasTrackDownloading(trackId) || isSongDownloaded(context, trackId);
  }

  /**
   * Deletes whichever file getSongFile picks, so an internal copy is removed in preference to an
   * external one; the result of delete() is ignored.
   */
  public static void deleteSong(Context context, int trackId) {
    File file = getSongFile(context, trackId);
    if (file != null) file.delete();
  }

  /**
   * True when every track's file exists; an empty track list gives true.
   */
  public static boolean isMixtapeFullyDownloaded(Context context, Mixtape mixtape) {
    for (TrackSong song : mixtape.tracks) {
      if (!isSongDownloaded(context, song.id)) {
        return false;
      }
    }
    return true;
  }

  public static boolean areAllMixtapeTracksDownloaded(Context context, Mixtape mixtape) {
    for (TrackSong song : mixtape.tracks) {
      if (!isSongDownloaded(context, song.id)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns true as soon as one track is stored; an empty list gives false.
   */
  public static boolean areSomeMixtapeTracksDownloaded(Context context, Mixtape mixtape) {
    for (TrackSong song : mixtape.tracks) {
      if (isSongDownloaded(context, song.id)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Unlike the mixtape checks, an empty list gives false. Only PersistedTrack entries are checked,
   * so a list that holds no tracks counts as downloaded.
   */
  public static boolean areAllPersistedSongsDownloaded(Context context, List<IPersistedSong> songs) {
    if (songs.isEmpty()) return false;
    for (IPersistedSong song : songs) {
      if (song instanceof PersistedTrack) {
        if (!isSongDownloaded(context, song.getIdentifier())) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Checks PersistedTrack and PersistedSingle items and skips any other Model, so a non-empty list
   * of other models gives true.
   */
  public static boolean areAllSongsDownloaded(Context context, List<? extends Model> songs) {
    if (songs.isEmpty()) return false;
    for (Model song : songs) {
      if (song instanceof PersistedTrack) {
        if (!isSongDownloaded(context, ((PersistedTrack) song).getIdentifier())) {
          return false;
        }
      } else if (song instanceof PersistedSingle) {
        if (!isSongDownloaded(context, ((PersistedSingle) song).getIdentifier())) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Overwrites dst with the contents of src through a 1 KB buffer; try-with-resources closes both
   * streams even if a read or write throws.
   */
  public static void copy(File src, File dst) throws IOException {
    try (
    InputStream in = new FileInputStream(src);
    OutputStream out = new FileOutputStream(dst)
    ) {
      // Transfer bytes from in to out
      byte[] buf = new byte[1024];
      int len;
      while ((len = in.read(buf)) > 0) {
        out.write(buf, 0, len);
      }
    }
  }
  /**
   * Appends a single or a track to the recently added playlist. When exactly 25 entries are
   * present, it first removes the entry at index 0, both from storage and from the in-memory list.
   * Any other Model type adds nothing, but the playlist is still saved.
   */
  public static void addToRecentlyAddedPlaylist(Model song) {
    PersistedPlaylist playlist = PersistedPlaylist.getRecentlyAddedPlaylist();
    if (playlist != null && playlist.songs != null && playlist.songs.size() == 25) {
      playlist.songs.get(0).delete();
      playlist.songs.remove(0);
    }
    if (song instanceof PersistedSingle) {
      PersistedPlaylistSong.addSingleToPlayList(playlist, (PersistedSingle) song);
    } else if (song instanceof PersistedTrack) {
      PersistedPlaylistSong.addTrackToPlayList(playlist, (PersistedTrack) song);
    }
    playlist.save();
  }

  /**
   * Moves every file from the external tracks/ and covers/ folders into the flat internal files
   * directory, keeping each name. A missing folder lists as null and is skipped. An IOException
   * stops the migration and leaves the remaining files in external storage.
   */
  public static void migrateFromExternalToInternalStorage(Context context) throws IOException {
    File externalStorage = context.getExternalFilesDir(null);
    File tracks = new File(externalStorage, "tracks/");
    File[] tracksArray = tracks.listFiles();
    if (tracksArray != null) {
      for (File track : tracksArray) {
        moveFileToInternal(context, track, track.getName());
      }
    }
    File covers = new File(externalStorage, "covers/");
    File[] coversArray = covers.listFiles();
    if (coversArray != null) {
      for (File cover : coversArray) {
        moveFileToInternal(context, cover, cover.getName());
      }
    }
  }

  /**
   * Copies the whole file through a channel transfer into a private internal file, replacing any
   * file of that name. The source is deleted only after the transfer returns, and both channels
   * are closed in finally.
   */
  public static void moveFileToInternal(Context context, File file, String fileName)
      throws IOException {
    FileChannel src = new FileInputStream(file).getChannel();
    FileChannel dest = context.openFileOutput(fileName, Context.MODE_PRIVATE).getChannel();
    try {
      src.transferTo(0, src.size(), dest);
      //noinspection ResultOfMethodCallIgnored
      file.delete();
    } finally {
      if (src != null) src.close();
      dest.close();
    }
  }

  /**
   * Loads each external cover file, then every internal file whose name contains .jpg, through
   * Glide's downloadOnly so that Glide keeps a copy in its disk cache. Each source file is deleted
   * only once Glide reports it ready. Loads run asynchronously, so the method returns before any
   * deletion, and a load that fails leaves its file in place.
   */
  public static void migrateCoversToGlide(Context context) {
    File covers = new File(context.getExternalFilesDir(null), COVERS_FOLDER);
    File[] coversArray = covers.listFiles();
    if (coversArray != null) {
      for (File cover : covers.listFiles()) {
        Glide.with(context)
            .downloadOnly()
            .load(cover)
            .into(new SimpleTarget<File>() {
              @Override
              public void onResourceReady(@NonNull File resource,
                  @Nullable Transition<? super File> transition) {
                //noinspection ResultOfMethodCallIgnored
                cover.delete();
              }
            });
      }
    }

    // Here we get the covers from internal storage.
    File coversFilesInt = new File(context.getFilesDir(), "");
    File[] coversFilesIntArray = coversFilesInt.listFiles();
    if (coversFilesIntArray != null) {
      for (File imageFile : coversFilesInt.listFiles()) {
        // Track files here are named by bare digits, so this check leaves them alone.
        if (imageFile.getName().contains(".jpg")) {
          Glide.with(context)
              .downloadOnly()
              .load(imageFile)
              .into(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(@NonNull File resource,
                    @Nullable Transition<? super File> transition) {
                  //noinspection ResultOfMethodCallIgnored
                  imageFile.delete();
                }
              });
        }
      }
    }
  }

  /**
   * Runs on AsyncTask's shared background executor and fetches the large, medium and thumb covers
   * one after another, skipping null URLs. get() blocks until Glide has the file cached, and
   * clear() then releases the request. Both exceptions are logged; because a single try covers all
   * three sizes, a failure skips any sizes after it.
   */
  public static void saveMixtapeCoversToGlide(Context context, Mixtape mixtape) {
    AsyncTask.execute(() -> {
      try {
        if (mixtape.covers.large != null) {
          FutureTarget<File> target = Glide.with(context)
              .downloadOnly()
              .load(mixtape.covers.large)
              .submit();
          target.get();
          Glide.with(context).clear(target);
        }
        if (mixtape.covers.medium != null) {
          FutureTarget<File> target = Glide.with(context)
              .downloadOnly()
              .load(mixtape.covers.medium)
              .submit();
          target.get();
          Glide.with(context).clear(target);
        }
        if (mixtape.covers.thumb != null) {
          FutureTarget<File> target = Glide.with(context)
              .downloadOnly()
              .load(mixtape.covers.thumb)
              .submit();
          target.get();
          Glide.with(context).clear(target);
        }
      } catch (InterruptedException e) {
        Timber.e(e);
      } catch (ExecutionException e) {
        Timber.e(e);
      }
    });
  }

  /**
   * Uses the same pattern as saveMixtapeCoversToGlide for a single's small, medium and large
   * covers, with one catch for both exceptions.
   */
  public static void saveSingleCoversToGlide(Context context, SingleSong single) {
    AsyncTask.execute(() -> {
      try {
        if (single.covers.small != null) {
          FutureTarget<File> target = Glide.with(context)
              .downloadOnly()
              .load(single.covers.small)
              .submit();
          target.get();
          Glide.with(context).clear(target);
        }
        if (single.covers.medium != null) {
          FutureTarget<File> target = Glide.with(context)
              .downloadOnly()
              .load(single.covers.medium)
              .submit();
          target.get();
          Glide.with(context).clear(target);
        }
        if (single.covers.large != null) {
          FutureTarget<File> target = Glide.with(context)
              .downloadOnly()
              .load(single.covers.large)
              .submit();
          target.get();
          Glide.with(context).clear(target);
        }
      } catch (InterruptedException | ExecutionException e) {
        Timber.e(e);
      }
    });
  }

  /**
   * Lists internal files whose names are all digits, which is how track files are named: 42
   * matches, but 42.jpg does not. listFiles returns null if the directory cannot be read.
   */
  public static File[] getListOfDownloadedTracks(Context context) {
    File privateRoot = context.getFilesDir();
    return (privateRoot.listFiles((dir, name) -> name.matches("[0-9]+")));

  }

  /**
   * Scans all persisted tracks, then all persisted singles, and returns true at the first one with
   * no stored file; empty tables give false.
   */
  public static boolean hasMissingTracks(Context context) {
    List<PersistedTrack> tracks = PersistedTrack.getAll();
    for (PersistedTrack track : tracks) {
      if (!DownloadHelper.isSongDownloaded(context, track.getIdentifier())) {
        return true;
      }
    }
    List<PersistedSingle> singles = PersistedSingle.getAll();
    for (PersistedSingle single : singles) {
      if (!DownloadHelper.isSongDownloaded(context, single.getIdentifier())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Singles are always downloadable, tracks follow their mixtape's flag, and any other Model gives
   * false.
   */
  public static boolean isDownloadable(Model model) {
    if (model instanceof PersistedSingle) {
      return true;
    } else if (model instanceof PersistedTrack) {
      return ((PersistedTrack) model).getMixtape().isDownloadable();
    }
    return false;
  }


}
