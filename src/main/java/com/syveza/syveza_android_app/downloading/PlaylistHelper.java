/*
 * Adds a mixtape track to a user playlist. If the track already has a stored record, it is linked
 * to the playlist at once. If not, its position in the mixtape is found and
 * MixtapePlayerDataProvider is asked to download it, with the playlist passed along. A snackbar
 * whose action opens the playlist appears only when the context implements IApplicationNavigator.
 */
package com.syveza.syveza_android_app.downloading;

import android.content.Context;
import android.util.Log;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.syveza.syveza_android_app.IApplicationNavigator;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;
import com.syveza.syveza_android_app.player.MixtapePlayerDataProvider;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public abstract class PlaylistHelper
{
    /**
     * Receives the playlist the track was added to; here it is only passed on to the data
     * provider.
     */
    public interface OnAddedToPlaylist {
        void onAddedToPlaylist(PersistedPlaylist playlist);
    }

    /**
     * When the track is not stored, nothing is added in this method; the provider gets the
     * callback, the playlist and the track id instead. Passing them as weak references lets the
     * provider hold them without keeping them alive.
     */
    public static void addTrackToPlaylist(final Context ctx, final Mixtape mixtape,
                                          final int track_id, final PersistedPlaylist playlist, WeakReference<OnAddedToPlaylist> callback)
    {
        PersistedTrack track = PersistedTrack.trackWithIdentifier(track_id);
        if (track == null) {
            // Stays -1 when no track on the mixtape has this id, and then nothing happens.
            int index = -1;
            for (int n = 0; n < mixtape.tracks.length; ++n) {
                if (mixtape.tracks[n].id == track_id) {
                    index = n;
                    break;
                }
            }

            if (index != -1) {
                HashSet<Integer> selection = new HashSet<Integer>();
                selection.add(index);
                MixtapePlayerDataProvider dataProvider = new MixtapePlayerDataProvider(mixtape);
                dataProvider.downloadTracksWithIndices(ctx, selection, callback, new WeakReference<PersistedPlaylist>(playlist), track_id);
            }
        } else {
            PersistedPlaylistSong.addTrackToPlayList(playlist, track);

            if (ctx instanceof IApplicationNavigator)
            {
                com.nispok.snackbar.Snackbar snackbar = com.nispok.snackbar.Snackbar.with(ctx)
                        .text(ctx.getResources().getString(R.string.msg_music_downloading))
                        .actionLabel("GO TO PLAYLIST")
                        .actionColorResource(R.color.player_yellow)
                        .actionListener(new ActionClickListener() {
                            @Override
                            public void onActionClicked(Snackbar snackbar) {
                                ((IApplicationNavigator) ctx).showPlaylist(playlist);
                            }
                        });
                SnackbarManager.show(snackbar);
            }
        }
    }

    /**
     * After asking for the download, this variant reads the record again and adds the track only
     * if the provider has saved a record by then. Otherwise nothing is added and no snackbar is
     * shown.
     */
    public static void addTrackToPlaylist(final Context ctx, final Mixtape mixtape,
                                   final int track_id, final PersistedPlaylist playlist)
    {
        PersistedTrack persistedTrack = PersistedTrack.trackWithIdentifier(track_id);

        if (persistedTrack == null) {
            int index = -1;
            for (int n = 0; n < mixtape.tracks.length; ++n) {
                if (mixtape.tracks[n].id == track_id) {
                    index = n;
                    break;
                }
            }

            if (index != -1) {
                HashSet<Integer> selection = new HashSet<Integer>();
                selection.add(index);
                MixtapePlayerDataProvider dataProvider = new MixtapePlayerDataProvider(mixtape);
                dataProvider.downloadTracksWithIndices(ctx, selection, new WeakReference<PersistedPlaylist>(playlist));
                persistedTrack = PersistedTrack.trackWithIdentifier(track_id);
            }
        }

        // Logs true when no record exists at this point.
        Log.d("check adding to PL", String.valueOf(persistedTrack == null));

        if (persistedTrack != null) {
            PersistedPlaylistSong.addTrackToPlayList(playlist, persistedTrack);

            if (ctx instanceof IApplicationNavigator)
            {
                // Held in a final local so the click listener can open the playlist.
                final IApplicationNavigator nav = (IApplicationNavigator)ctx;

                com.nispok.snackbar.Snackbar snackbar = com.nispok.snackbar.Snackbar.with(ctx)
                        .text(ctx.getResources().getString(R.string.msg_music_add_to_playlist))
                        .type(SnackbarType.MULTI_LINE)
                        .actionLabel("GO TO PLAYLIST")
                        .actionColorResource(R.color.player_yellow)
                        .actionListener(new ActionClickListener() {
                            @Override
                            public void onActionClicked(Snackbar snackbar) {
                                nav.showPlaylist(playlist);
                            }
                        });
                SnackbarManager.show(snackbar);
            }
        }
    }
}
