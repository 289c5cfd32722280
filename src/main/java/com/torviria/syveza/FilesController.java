/*
 * Keeps a lazily created shared instance holding track and mixtape maps and a shuffle flag. It
 * also offers static helpers that remove a downloaded mixtape. Deletion removes the mixtape's
 * folder from disk first, and deletes the track and mixtape records only when that succeeds.
 */
package com.torviria.syveza;

import com.torviria.syveza.models.PersistedMixtape;
import com.torviria.syveza.models.PersistedTrack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilesController {

	private static FilesController mInstance = null;
	
	private HashMap<Long, Track> mTracksHash;
	private HashMap<Long, Mixtape> mMixtapesHash;
	private boolean mShuffling;
	
	public FilesController() {
		mTracksHash = new HashMap<Long, Track>();
		mMixtapesHash = new HashMap<Long, Mixtape>();
		mShuffling = false;
	}
	
	public boolean getIsShuffling() {
		return mShuffling;
	}
	
	public void setIsShuffling(boolean shuffling) {
		mShuffling = shuffling;
	}
	
	/**
	 * Created on the first call and returned on every later call.
	 */
	public static FilesController getInstance() {
		if(mInstance == null)
			mInstance = new FilesController();
		
		return mInstance;
	}
	
	public static void deleteMixtapeWithIdentifier(int Identifier) {
		PersistedMixtape persistedMixtape = PersistedMixtape.mixtapeWithIdentifier(Identifier);
		// Requires a stored record with a files path, which DownloadReceiver sets after the first
		// successful track.
		File file = new File(persistedMixtape.getFilesPath().toString());
		if (deleteDirectory(file)) {
			List<PersistedTrack> persistedTracks = persistedMixtape.getTracks();
			ArrayList<Integer> persistedTrackIdentifiers = new ArrayList<Integer>();
			// Identifiers are gathered first; each track is then looked up again by identifier and
			// deleted.
			for(int i = 0; i < persistedTracks.size(); i++) {
				// loop through all tracks assigned to this mixtape
				int trackIdentifier = persistedTracks.get(i).getIdentifier();
				// add the track identifier
				persistedTrackIdentifiers.add(trackIdentifier);
			}
			for(int i = 0; i < persistedTrackIdentifiers.size(); i++) {
				PersistedTrack persistedTrackToDelete = PersistedTrack.trackWithIdentifier(persistedTrackIdentifiers.get(i));
				// delete persisted tracks next
				persistedTrackToDelete.delete();
			}
			
			// then delete the mixtape whose tracks have been deleted.
			persistedMixtape.delete();
		}
	}

	/**
	 * Works depth first, removing children before the folder itself. Only the top folder's delete
	 * result is returned, so a child that fails to delete leaves the folder non-empty and the
	 * result false. A plain file passed in is simply deleted.
	 */
	public static boolean deleteDirectory(File directory) {
		  if(directory.isDirectory()) {
		    File[] files = directory.listFiles();
		    if (files != null) {
		    for(int i=0; i < files.length; i++) {
		      deleteDirectory(files[i]);
		    }
		  }
		}
		  return(directory.delete());
	}
}
