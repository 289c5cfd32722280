/*
 * Lets the user pick tracks from the mixtape in the launching intent and queue them with the
 * system DownloadManager. The list adapter and the two select buttons keep mSelectedTracks in step
 * with the row checkboxes. The download menu action reads that list, fetches both cover images
 * into the mixtape's folder, stores mixtape, artist and track records, and enqueues each track
 * that is not already stored or in progress. Each download id is written to shared preferences
 * beside the mixtape and track identifiers, and DownloadReceiver reads them back on completion.
 * Free accounts also get a banner ad and a daily download limit check.
 */
package com.torviria.syveza;

import android.app.ActionBar;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.flurry.android.FlurryAgent;
import com.torviria.syveza.models.PersistedArtist;
import com.torviria.syveza.models.PersistedMixtape;
import com.torviria.syveza.models.PersistedTrack;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class DownloadActivity extends SyvezaListActivity {

	private TracksAdapter mAdapter;
	private Mixtape mMixtape;
	/**
	 * Tracks currently ticked, in the order they were ticked. The checkbox listeners and the
	 * select buttons fill it, and downloadTracks enqueues downloads in this order.
	 */
	private ArrayList<Track> mSelectedTracks;
	/**
	 * These fixed cover file names sit inside the mixtape folder. DownloadReceiver looks for the
	 * same literal names, so renaming one here breaks its lookup.
	 */
	private String mLargeCoverFileName = "cover-large.png";
	private String mSmallCoverFileName = "cover-small.png";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download);
		setTitle("Download");
		
		mSelectedTracks = new ArrayList<Track>();
		
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle("Back");
        actionBar.setDisplayUseLogoEnabled(false); 
        
        Intent intent = getIntent();

		// Requires a Parcelable under the "MIXTAPE" key. Without extras or without that key, the
		// next line fails on a null.
		mMixtape = intent.getExtras().getParcelable("MIXTAPE");
		// The adapter holds the mixtape's own track list, which the select-all button reads back
		// through getTracks.
		mAdapter = new TracksAdapter(getBaseContext(), mMixtape.getTracks());

		ListView listView = (ListView) findViewById(android.R.id.list);
		listView.setAdapter(mAdapter);
		
		Button selectAllButton = (Button) findViewById(R.id.selectAllButton);
		selectAllButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				mSelectedTracks.clear();
				
				// Only rows attached to the ListView have child views, so getChildAt returns null
				// for the others. Checking the visible boxes fires their listeners, which add
				// tracks to mSelectedTracks.
				for(int i = 0; i < listView.getCount(); i++) {
					View trackCellView = listView.getChildAt(i);
					
					if(trackCellView != null) {
						CheckBox checkBox = (CheckBox) trackCellView.findViewById(R.id.checkBox);
						checkBox.setChecked(true);
					}
				}
				
				// Cleared again because the checkbox listeners above may already have added
				// tracks. Rebuilding from the adapter's full list gives one entry per track,
				// including rows that are off screen.
				mSelectedTracks.clear();
				ArrayList<Track> tracks = mAdapter.getTracks();
				
				for(int i = 0; i < tracks.size(); i++) {
					mSelectedTracks.add(tracks.get(i));
				}
			}
		});
		
		Button selectNoneButton = (Button) findViewById(R.id.selectNoneButton);
		selectNoneButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Unchecking the visible rows fires listeners that remove their tracks. The clear
				// afterwards also covers off-screen rows, which getView rebinds unchecked.
				for(int i = 0; i < listView.getCount(); i++) {
					View trackCell = listView.getChildAt(i);
					
					if(trackCell != null) {
						CheckBox checkBox = (CheckBox) trackCell.findViewById(R.id.checkBox);
						checkBox.setChecked(false);
					}
				}
				
				mSelectedTracks.clear();
			}
		});
		
		// The account type is read for each branch. An account matching neither branch leaves the
		// ad view as the layout defines it.
		if(AccountController.getAccountType(this) == AccountController.AccountType.FREE_ACCOUNT) {
			// Add the ad
			final MoPubView moPubView = (MoPubView)findViewById(R.id.moPubAdView);
			moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
			// The banner stays gone until one actually loads, so a failed load leaves no empty
			// space.
			moPubView.setVisibility(View.GONE);
			moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
				@Override
				public void onBannerLoaded(MoPubView banner) {
					moPubView.setVisibility(View.VISIBLE);
				}

				@Override
				public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
				}

				@Override
				public void onBannerClicked(MoPubView banner) {
				}

				@Override
				public void onBannerExpanded(MoPubView banner) {
				}

				@Override
				public void onBannerCollapsed(MoPubView banner) {
				}
			});
			moPubView.loadAd();
		} else if (AccountController.getAccountType(this) == AccountController.AccountType.PREMIUM_ACCOUNT) {
			// Hide the ad
			MoPubView moPubView = (MoPubView)findViewById(R.id.moPubAdView);
			moPubView.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.download, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back. The download action runs downloadTracks, which closes the activity
        // itself on success.
        boolean handled;
	    switch (item.getItemId()) {
        case android.R.id.home:
            onBackPressed();
            handled = true;
            break;
        case R.id.action_download:
            downloadTracks();
            handled = true;
            break;
        default:
            handled = super.onOptionsItemSelected(item);
	    }
	    return handled;
	}
	
	/**
	 * Checks the free daily limit first, then the selection. It then builds the folder path,
	 * requests both covers and enqueues each selected track not already stored or queued. The
	 * activity closes through onBackPressed on the limit and success paths, but stays open when
	 * nothing is selected.
	 */
	private void downloadTracks() {
		// Premium accounts skip the count. A free account with zero or fewer downloads left is
		// sent back without anything being queued.
		if(AccountController.getAccountType(this) == AccountController.AccountType.FREE_ACCOUNT && AccountController.getRemainingDailyDownloadCount(this) <= 0) {
			CharSequence text = "The daily download limit has been reached. Please upgrade to a Pro Membership in 'My Account' or wait until tomorrow.";
			int duration = Toast.LENGTH_LONG;
			Toast toast = Toast.makeText(this, text, duration);
			toast.show();
			onBackPressed();
		} else {
			if(mSelectedTracks.size() == 0) {
				CharSequence text = "Oh snap! Select at least one song before downloading.";
				int duration = Toast.LENGTH_LONG;
				Toast bread = Toast.makeText(this, text, duration);
				bread.show();
			} else {
				// Slashes are removed so the title cannot add path levels, and the identifier
				// keeps mixtapes with the same title apart. For example, title "A/B" with
				// identifier 42 gives "AB (42)".
				String directoryName = mMixtape.getTitle().replace("/", "") + " (" +  Integer.toString(mMixtape.getIdentifier()) + ")";
				// This is the app-specific music folder on external storage. The request
				// destination below uses the same root, so the DownloadManager writes into this
				// folder.
				File mixtapeDirectory  = new File(this.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath() + "/"+ directoryName);
				if(!mixtapeDirectory.exists()) 
					mixtapeDirectory.mkdirs();
				File largeCoverFile = new File(mixtapeDirectory.getAbsolutePath() + "/" + mLargeCoverFileName);
				// The cover is fetched only when its file is missing, so repeat downloads reuse
				// it. The callback may run before the track loop creates the PersistedMixtape; in
				// that case only the file is written, and DownloadReceiver later picks the path up
				// from disk.
				if(!largeCoverFile.exists()) {
					String imageUrlString = mMixtape.getLargeFrontCoverURI().toString();
					ImageLoader imageLoader = VolleySingleton.getInstance(this).getImageLoader();
					imageLoader.get(imageUrlString, new ImageLoader.ImageListener() {
						
						@Override
						public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
							Bitmap image = imageContainer.getBitmap();
							// Volley calls back immediately with a null bitmap when the image is
							// not cached. Only a call that carries a bitmap writes the file.
							if(image != null) {
								FileOutputStream imageOutputStream = null;
								try {
									imageOutputStream = new FileOutputStream(largeCoverFile);
									// PNG is lossless, so the quality value 90 does not change the
									// output.
									image.compress(Bitmap.CompressFormat.PNG, 90, imageOutputStream);
									// Save the cover art URL to the database
									PersistedMixtape persistedMixtape = PersistedMixtape.mixtapeWithIdentifier(mMixtape.getIdentifier());
									if(persistedMixtape != null) {
										persistedMixtape.setLargeFrontCoverUrl(largeCoverFile.toString());
										persistedMixtape.save();
									}
								} catch(Exception e) {
									e.printStackTrace();
								} finally {
									try {
										// Close errors are ignored, including the null stream left
										// when opening failed.
										imageOutputStream.close();
									} catch (Exception e) {}
								}
							}
						}
						
						@Override
						public void onErrorResponse(VolleyError error) {
							
						}
					});
				}
				// Same steps as for the large cover, writing the small image and storing its path.
				File smallCoverFile = new File(mixtapeDirectory.getAbsolutePath() + "/" + mSmallCoverFileName);
				if(!smallCoverFile.exists()) {
					String imageUrlString = mMixtape.getSmallFrontCoverURI().toString();
					ImageLoader imageLoader = VolleySingleton.getInstance(this).getImageLoader();
					imageLoader.get(imageUrlString, new ImageLoader.ImageListener() {
						
						@Override
						public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
							Bitmap image = imageContainer.getBitmap();
							if(image != null) {
								FileOutputStream imageOutputStream = null;
								try {
									imageOutputStream = new FileOutputStream(smallCoverFile);
									image.compress(Bitmap.CompressFormat.PNG, 90, imageOutputStream);
									// Save the cover art URL to the database
									PersistedMixtape persistedMixtape = PersistedMixtape.mixtapeWithIdentifier(mMixtape.getIdentifier());
									if(persistedMixtape != null) {
										persistedMixtape.setSmallFrontCoverUrl(smallCoverFile.toString());
										persistedMixtape.save();
									}
								} catch(Exception e) {
									e.printStackTrace();
								} finally {
									try {
										imageOutputStream.close();
									} catch (Exception e) {}
								}
							}
						}
						
						@Override
						public void onErrorResponse(VolleyError error) {
							
						}
					});
				}
				
				// A track whose record already has an audio path is treated as downloaded and
				// skipped.
				for(int i = 0; i < mSelectedTracks.size(); i++) {
					Track track = mSelectedTracks.get(i);
					PersistedTrack persistedTrack = PersistedTrack.trackWithIdentifier(track.getIdentifier());
					if(persistedTrack == null || persistedTrack.getAudioUrl() == null) {
						// Slashes are stripped for the same reason as in the folder name. For
						// example, position 3, artist "X/Y" and title "Song" give "3. XY -
						// Song.mp3".
						String fileName = Integer.toString(track.getPosition()) + ". " + track.getArtistText().replace("/", "") + " - " + track.getTitle().replace("/", "") + ".mp3";
						DownloadManager mgr = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
						
						boolean isDownloading = false;
						// Scans every pending, running, paused or successful download the manager
						// knows of for one writing to the same path.
						DownloadManager.Query query = new DownloadManager.Query();
						query.setFilterByStatus(DownloadManager.STATUS_PENDING|DownloadManager.STATUS_RUNNING|DownloadManager.STATUS_PAUSED|DownloadManager.STATUS_SUCCESSFUL);
						Cursor cur = mgr.query(query);
						int col = cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
						int statusCol = cur.getColumnIndex(DownloadManager.COLUMN_STATUS);
						// The loop stops at the first match. A row matches when its local file
						// equals this track's target path and it is either unfinished, or
						// successful with the file still present. So a finished download whose
						// file was deleted does not block a new request.
						for(cur.moveToFirst(); !cur.isAfterLast() && !isDownloading; cur.moveToNext())
						{
							if(new File(mixtapeDirectory, fileName).getAbsolutePath().equals(cur.getString(col))
									&& (cur.getInt(statusCol) != DownloadManager.STATUS_SUCCESSFUL || new File(cur.getString(col)).exists()))
								isDownloading = true;
							else
								isDownloading = false;
						}
						cur.close();
						if(!isDownloading) {
							Uri source = Uri.parse(track.getAudioURI().toString());
							DownloadManager.Request request = new DownloadManager.Request(source);
							request.setTitle(track.getTitle());
							request.setDescription(track.getArtistText() + " (" + mMixtape.getTitle() + ")");
							request.setDestinationInExternalFilesDir(this, 
									Environment.DIRECTORY_MUSIC, 
									directoryName + "/" + fileName);
							// Hidden from the system Downloads app. Completion is handled by
							// DownloadReceiver through the id mapping saved below.
							request.setVisibleInDownloadsUi(false);
							
							// Persist models to know which downloads have been finished and who requested downloaded
							if(mMixtape == null)
								return;
							// The mixtape record is created once, with null cover paths. The cover
							// callbacks or DownloadReceiver fill those paths in from the files on
							// disk.
							PersistedMixtape persistedMixtape = PersistedMixtape.mixtapeWithIdentifier(mMixtape.getIdentifier());
							if(persistedMixtape == null) {
								persistedMixtape = new PersistedMixtape(mMixtape);
								persistedMixtape.setLargeFrontCoverUrl(null);
								persistedMixtape.setMediumFrontCoverUrl(null);
								persistedMixtape.setSmallFrontCoverUrl(null);
								persistedMixtape.save();
							}
							// Artists are looked up by identifier and reused, so an artist shared
							// between mixtapes keeps a single record.
							if(mMixtape.getArtist() != null) {
								Artist originalArtist = mMixtape.getArtist();
								PersistedArtist externalArtist = PersistedArtist.artistWithIdentifier(originalArtist.getIdentifier());
								if(externalArtist == null) {
									externalArtist = new PersistedArtist(originalArtist);
									externalArtist.save();
								}
								persistedMixtape.setArtist(externalArtist);
							}
							if(mMixtape.getCoartist() != null) {
								Artist originalArtist = mMixtape.getCoartist();
								PersistedArtist externalArtist = PersistedArtist.artistWithIdentifier(originalArtist.getIdentifier());
								if(externalArtist == null) {
									externalArtist = new PersistedArtist(originalArtist);
									externalArtist.save();
								}
								persistedMixtape.setCoartist(externalArtist);
							}
							// Saved again so the artist links set above are stored.
							persistedMixtape.save();
							
							// An existing track record with a null audio path is reused as it is.
							// The path is set only when DownloadReceiver sees the download
							// succeed.
							if(persistedTrack == null) {
								persistedTrack = new PersistedTrack(track);
								if(persistedTrack == null)
									FlurryAgent.logEvent("DownloadReceiver encountered null track.");
								persistedTrack.setMixtape(persistedMixtape);
								persistedTrack.save();
							}
									
							// The records are saved before enqueueing, so the receiver can find
							// them once this download finishes.
							long id = mgr.enqueue(request);
							// Map the download id to the mixtape and track so the receiver can find them when it completes.
							SharedPreferences sp = getSharedPreferences("SyvezaPreferences", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = sp.edit();
							// Both keys use the download id with a prefix, and DownloadReceiver
							// reads them and later removes them. commit writes synchronously.
							editor.putInt("mixtape_" + Long.toString(id), mMixtape.getIdentifier());
							editor.putInt("track_" + Long.toString(id), track.getIdentifier());
							editor.commit();
						}
					}
				}
				
				// This toast is shown and the activity closed even when every selected track was
				// skipped as already stored or in progress.
				CharSequence text = "Download started! Find this mixtape in your Library.";
				Toast.makeText(this, text, Toast.LENGTH_LONG)
					.show();
				
				onBackPressed();
			}
		}
	}
	
	/**
	 * Each row shows a track's title and artist on alternating backgrounds, with a checkbox whose
	 * state is read from and written to mSelectedTracks.
	 */
	private class TracksAdapter extends BaseAdapter {
		
		private LayoutInflater mInflater = null;
		private ArrayList<Track> mTracks;
		/**
		 * Shared across getView calls and reassigned on each call. The holder's views are looked
		 * up again on every bind.
		 */
		private ViewHolder mHolder = null;
		
		
	    public TracksAdapter(Context context, ArrayList<Track> tracks) {
	        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        mTracks = tracks;
	    }
	    
	    public ArrayList<Track> getTracks() {
	    	return mTracks;
	    }
	
	    @Override
	    public int getCount() {
	        return mTracks.size();
	    }
	
	    @Override
	    public Object getItem(int position) {
	        // Returns the position rather than the Track; the data comes from getTracks.
	        return position;
	    }
	
	    @Override
	    public long getItemId(int position) {
	        return position;
	    }
	
	    @Override
	    public View getView(final int position, View convertView, ViewGroup parent) {
	        // Check if convertView is null to determine if we recreate resources or use recycled ones
	        if (convertView == null) {
	            // Create the viewHolder to save resource IDs
	            mHolder = new ViewHolder();

		        convertView = mInflater.inflate(R.layout.download_track_cell, null);
		        convertView.setTag(mHolder);
		    }
		    else {
		        // Use the saved viewHolder
		        mHolder = (ViewHolder)convertView.getTag();
		    }
		
		    final Track track = mTracks.get(position);
		    mHolder.titleTextView = (TextView) convertView.findViewById(R.id.title_textView);
		    mHolder.titleTextView.setText(track.getTitle());
		    
		    mHolder.artistTextView = (TextView)convertView.findViewById(R.id.artistTextView);
		    mHolder.artistTextView.setText(track.getArtistText());
		    
		    // Even positions get a white background and odd ones a light grey.
		    if(position % 2 == 0) 
		    	convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
		    else
		    	convertView.setBackgroundColor(Color.parseColor("#f4f2f5"));
		    
		    CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
		    // Drops the recycled row's old listener first, so setting the state for the new track
		    // does not add or remove the previous row's track.
		    checkBox.setOnCheckedChangeListener(null);
		    if(mSelectedTracks.contains(track))
		    	checkBox.setChecked(true);
		    else
		    	checkBox.setChecked(false);
		    
		    // The listener is replaced on every bind, so after recycling it always refers to the
		    // row's current position.
		    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton checkBox, boolean checked) {
					if(checked) 
						mSelectedTracks.add(mAdapter.getTracks().get(position));
					else {
						Track t = mAdapter.getTracks().get(position);
						// ArrayList.remove takes out only the first matching entry.
						mSelectedTracks.remove(t);
					}
				}
			});
		    
		    
		    convertView.setFocusable(true);
		    // Tapping anywhere on the row toggles the checkbox, which in turn fires the listener
		    // above.
		    convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
					checkBox.setChecked(!checkBox.isChecked());
				}
			});
		
		    return convertView;
	    }
	
	    private final class ViewHolder {
	        TextView titleTextView;
	        TextView artistTextView;
	    }
	}
}
