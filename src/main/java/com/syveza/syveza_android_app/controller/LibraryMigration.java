/*
 * Scans the app's external music folder for legacy mixtape folders whose names end in a numeric id
 * in parentheses. For each one it fetches the mixtape's metadata and moves the matching track
 * files to the per-track locations given by DownloadHelper. checkLocalTracks runs the whole scan
 * on a new background thread and calls the listener afterwards on that same thread. Each lookup
 * uses MixtapeByIdRequest.runSync, so folders are looked up and migrated one at a time in listing
 * order. A folder whose lookup fails or is canceled is left in place.
 */
package com.syveza.syveza_android_app.controller;

import android.content.Context;
import android.os.Environment;

import com.syveza.syveza_android_app.downloading.DownloadHelper;
import kotlin.io.FilesKt;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class LibraryMigration
{
    /**
     * Signalled once the scan has finished, whether or not any folder was migrated.
     */
    public interface OnFinishListener
    {
        void finished();
    }

    public static void checkLocalTracks(final Context ctx, final OnFinishListener listener)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                preformCheckLocalTracks(ctx);

                // finished() runs on the worker thread, not the main thread, so a listener that
                // touches UI must post back to it itself.
                if (listener != null)
                {
                    listener.finished();
                }

            }
        }).start();
    }

    /**
     * Does nothing when the app's external files directory is unavailable.
     */
    private static void preformCheckLocalTracks(final Context ctx) {
        File musicFolder = ctx.getExternalFilesDir(Environment.DIRECTORY_MUSIC);

        if (musicFolder != null)
        {
            // legacy mixtape folders end with "(<mixtape id>)"
            Pattern pattern = Pattern.compile("\\((\\d+)\\)$");

            if (musicFolder == null)
            {
                return;
            }

            File[] files = musicFolder.listFiles();

            // Only directories are candidates: "Summer Mix (123)" matches with id 123, while
            // "Summer Mix (12a)" or a name with text after the closing parenthesis is skipped.
            for (final File file : files)
            {
                if (!file.isDirectory())
                {
                    continue;
                }

                Matcher matcher = pattern.matcher(file.getName());

                if (!matcher.find())
                {
                    continue;
                }

                String mixtapeIdString = matcher.group(1);
                MixtapeByIdRequest request = new MixtapeByIdRequest();
                // runSync performs the request on this worker thread and invokes the listener
                // before returning, so each folder is fully migrated before the next is examined.
                // The failure and cancel callbacks do nothing.
                request.runSync(Integer.parseInt(mixtapeIdString), new MixtapeByIdRequest.RequstListener()
                {
                    @Override
                    public void onLoadMixtapeSuccess(Mixtape mixtape)
                    {
                        moveMixtapeTracks(ctx, file, mixtape);
                    }

                    @Override
                    public void onLoadMixtapeFailed(String error)
                    {
                    }

                    @Override
                    public void onLoadMixtapeCanceled() {

                    }
                });
            }

        }
    }

    /**
     * Maps each "<position>.<title>.mp3" file to the index of the track with that position. It
     * records those indexes with DownloadHelper, moves each file to its track's new path, then
     * deletes the old folder.
     */
    private static void moveMixtapeTracks(Context context, File mixtapeFolder, Mixtape mixtape)
    {
        if (mixtape == null || mixtape.tracks == null)
        {
            return;
        }

        // legacy track files are named "<position>.<title>.mp3"
        Pattern pattern = Pattern.compile("^(\\d+)\\..*?\\.mp3$");
        Map<Integer, File> filesForTracks = new HashMap<>();

        File[] files = mixtapeFolder.listFiles();

        if (files != null)
        {
            for (File file: files)
            {
                if (file.isFile())
                {
                    Matcher matcher = pattern.matcher(file.getName());

                    if (matcher.find()) {
                        // Example: "3.Intro.mp3" gives position 3, and if tracks[1].position is 3
                        // the map gets key 1 for that file. Two files with the same position map
                        // to the same index, and the one listed later replaces the earlier.
                        int position = Integer.parseInt(matcher.group(1));

                        int trackIndex = -1;
                        for (int i = 0; i < mixtape.tracks.length; i++)
                        if (mixtape.tracks[i].position == position)
                        {
                            trackIndex = i;
                            break;
                        }

                        // Files whose position matches no track are not moved.
                        if (trackIndex != -1)
                        {
                            Integer key = Integer.valueOf(trackIndex);
                            File val = file;
                            filesForTracks.put(key, val);
                        }
                    }
                }
            }
            if (filesForTracks.size() > 0)
            {
                // The keys are indexes into mixtape.tracks, not positions or track ids.
                DownloadHelper.writeMixtapeTracks(context, mixtape, filesForTracks.keySet());
            }
            for (Map.Entry<Integer, File> entry: filesForTracks.entrySet())
            {
                File newLocation = DownloadHelper.getTrackFile(context, mixtape.tracks[entry.getKey()].id);

                File parent = newLocation.getParentFile();
                // The destination folder is created first because renameTo does not create missing
                // parent directories.
                if (!parent.exists())
                {
                    parent.mkdirs();
                }

                entry.getValue().renameTo(newLocation);
            }
            // Deletion happens only when at least one file matched. It removes the whole folder,
            // including any files that were not moved.
            if (filesForTracks.size() > 0)
            {
                FilesKt.deleteRecursively(mixtapeFolder);
            }
        }
    }
}
