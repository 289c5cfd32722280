/*
 * Lists playlists for a dialog, with one extra last row labelled "New Playlist". That row is the
 * one where getItem returns null, at index playlists.size(). A null list yields only that row. Row
 * views are reused through a holder stored in each view's tag.
 */
package com.syveza.syveza_android_app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;

import java.util.List;

public class PlaylistAdapter extends BaseAdapter {

    private List<PersistedPlaylist> playlists;
    private LayoutInflater layoutInflater;

    public PlaylistAdapter(List<PersistedPlaylist> data, Context context) {
        playlists = data;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One row per playlist plus the new-playlist row. For example, 3 playlists give 4 rows,
        // and a null list gives 1.
        return playlists != null ? playlists.size() + 1 : 1;
    }

    @Override
    public Object getItem(int position) {
        // With 3 playlists, position 3 returns null, which marks the new-playlist row.
        return playlists == null || position == playlists.size() ? null : playlists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row indexes, not playlist identities, so they change if the list order changes.
        return position;
    }


    /**
     * Kept in the row view's tag so that recycled rows skip findViewById.
     */
    static class PlaylistViewHolder {
        TextView playlistName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PlaylistViewHolder viewHolder;

        View playlistView = convertView;
        if (playlistView == null) {
            // Inflate the view since it does not exist
            playlistView = layoutInflater.inflate(R.layout.playlist_dialog_item, parent, false);
            viewHolder = new PlaylistAdapter.PlaylistViewHolder();
            viewHolder.playlistName = (TextView)playlistView.findViewById(R.id.playlis_name);
            // Attach the view holder to the tag property of the 'playlistView'
            playlistView.setTag(viewHolder);
        } else {
            viewHolder = (PlaylistAdapter.PlaylistViewHolder)playlistView.getTag();
        }

        // The last row (null item) offers creating a new playlist
        if (getItem(position) == null) {
            viewHolder.playlistName.setText("New Playlist");
        } else {
            // Safe to cast here because only playlist rows return a non-null item.
            viewHolder.playlistName.setText(((PersistedPlaylist)getItem(position)).getName());
        }

        return playlistView;
    }
}
