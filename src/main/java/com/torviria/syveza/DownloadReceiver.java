/*
 * Completes a track download queued by DownloadActivity when the system reports it finished. It
 * looks the download up by id and, on success, uses the id-keyed shared preference entries to find
 * the mixtape and track records. It stores the download's folder and any cover files found there
 * on the mixtape, and the file path on the track. The preference entries are removed only after
 * both records are updated; failed downloads and empty cursors are only logged.
 */
package com.torviria.syveza;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.flurry.android.FlurryAgent;
import com.torviria.syveza.models.PersistedMixtape;
import com.torviria.syveza.models.PersistedTrack;

import java.io.File;

public class DownloadReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction(); 
		if(DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
			// A missing extra gives -1. No download has that id, so the cursor is empty and the
			// else branch below logs it.
			long receivedID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			
			DownloadManager mgr = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(receivedID);
			Cursor cur = mgr.query(query);
			int index = cur.getColumnIndex(DownloadManager.COLUMN_STATUS);
			if(cur.moveToFirst()) {
				int status = cur.getInt(index);
				if(status == DownloadManager.STATUS_SUCCESSFUL) {
					int columnIndex = cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
					String trackUrl = cur.getString(columnIndex);
					
					// Load the mixtape to save the directory path.
					SharedPreferences sp = context.getSharedPreferences("SyvezaPreferences", Context.MODE_PRIVATE);
					// -1 marks a missing key, as for a download this app never mapped.
					int mixtapeIdentifier = sp.getInt("mixtape_" + Long.toString(receivedID), -1);
					PersistedMixtape persistedMixtape = PersistedMixtape.mixtapeWithIdentifier(mixtapeIdentifier);
					if(persistedMixtape == null) {
						cur.close();
						return;
					}
					
					File trackFile = new File(trackUrl);
					// The track file's parent is the mixtape folder that DownloadActivity built.
					persistedMixtape.setFilesPath(trackFile.getParentFile().getAbsolutePath());
					persistedMixtape.save();
					
					// If large front cover exists on the phone, let's load it.
					if(persistedMixtape.getLargeFrontCoverUrl() == null) {
						File file = new File(trackUrl);
						File largeCoverArt = file.getParentFile();
						File largeCoverFile = new File(largeCoverArt.getAbsolutePath() + "/" + "cover-large.png");
						if(largeCoverFile.exists()) {
							persistedMixtape.setLargeFrontCoverUrl(largeCoverFile.getAbsolutePath());
						}
					}
				
					// If small front cover exists on the phone, lets load it.
					if(persistedMixtape.getSmallFrontCoverUrl() == null) {
						File file = new File(trackUrl);
						File largeCoverArt = file.getParentFile();
						File smallCoverFile = new File(largeCoverArt.getAbsolutePath() + "/" + "cover-small.png");
						if(smallCoverFile.exists()) {
							persistedMixtape.setSmallFrontCoverUrl(smallCoverFile.getAbsolutePath());
						}
					}
					persistedMixtape.save();
					
					// Load the track to save the file path.
					int trackIdentifier = sp.getInt("track_" + Long.toString(receivedID), -1);
					PersistedTrack persistedTrack = PersistedTrack.trackWithIdentifier(trackIdentifier);
					// Returning here leaves both preference keys in place.
					if(persistedTrack == null) {
						cur.close();
						return;
					}
					
					persistedTrack.setAudioUrl(trackUrl);
					persistedTrack.save();
					
					SharedPreferences.Editor editor = sp.edit();
					editor.remove("mixtape_" + Long.toString(receivedID));
					editor.remove("track_" + Long.toString(receivedID));
					editor.commit();
				} else if(status == DownloadManager.STATUS_FAILED) {
					FlurryAgent.logEvent("DownloadReceiver failed to download.");
				}
			} else
				FlurryAgent.logEvent("DownloadReceiver could not move the cursor to the front.");
			cur.close();
		}
	}
}
