/*
 * Lists the saved mixtapes in a swipeable list, opens a mixtape's screen on tap, deletes one after
 * a confirmation dialog, shows a banner ad to free accounts, and downloads any front cover not yet
 * on disk. onCreateView fills mMixtapes from PersistedMixtape.getAll(); the adapter, the tap
 * handler and the delete handler all index it by position, so deletion removes from it and
 * notifies the adapter. For each mixtape missing a cover file, it fetches the remote Mixtape to
 * get the cover URLs, loads them through Volley's ImageLoader, writes PNG files into the mixtape's
 * folder and saves the new local paths.
 */
package com.torviria.syveza;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.torviria.syveza.models.PersistedMixtape;
import com.torviria.syveza.models.PersistedTrack;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class LibraryMixtapesFragment extends Fragment {

  /**
   * Shared by the adapter, the front-view tap handler and the delete handler, each of which reads
   * it by list position.
   */
  private List<PersistedMixtape> mMixtapes;
  private MixtapesAdapter mAdapter;

  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_library_mixtapes, container, false);

    SwipeListView listView = (SwipeListView) view.findViewById(android.R.id.list);
    mMixtapes = PersistedMixtape.getAll();

    mAdapter = new MixtapesAdapter(getActivity());

    // The adapter keeps the list view so its delete handler can close the swiped row after the
    // item is removed.
    mAdapter.setListView(listView);
    listView.setAdapter(mAdapter);

    // With no saved mixtapes the empty-state view is made visible; the list still gets the
    // adapter.
    if (mMixtapes == null || mMixtapes.size() == 0) {
      view.findViewById(R.id.noDataView).setVisibility(View.VISIBLE);
    }

    if (listView != null) {
      listView.setSwipeListViewListener(new BaseSwipeListViewListener() {
            @Override
            public void onClickFrontView(int position) {
              // Position indexes straight into mMixtapes, matching the adapter, whose getItem and
              // getItemId return the position itself.
              PersistedMixtape selectedMixtape = mMixtapes.get(position);

              Intent intent = new Intent(getActivity(), MixtapeActivity.class);
              // The next activity gets only the identifier under the key MIXTAPE_ID, not the
              // mixtape object.
              intent.putExtra("MIXTAPE_ID", selectedMixtape.getIdentifier());
              startActivity(intent);
            }
          }
      );
    }

    // Free accounts get a banner that stays hidden until an ad loads; premium accounts have it
    // hidden; any other account type leaves the view as the layout set it.
    if (AccountController.getAccountType(getActivity()) == AccountController.AccountType.FREE_ACCOUNT) {
      final MoPubView moPubView = (MoPubView) view.findViewById(R.id.moPubAdView);
      moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
      // Hidden until onBannerLoaded, so a failed load takes no space in the layout.
      moPubView.setVisibility(View.GONE);

      moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
        @Override
        public void onBannerLoaded(MoPubView banner) {
          moPubView.setVisibility(View.VISIBLE);
        }

        // A failed load leaves the banner hidden.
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
    }
    else if (AccountController.getAccountType(getActivity()) == AccountController.AccountType.PREMIUM_ACCOUNT) {
      final MoPubView moPubView = (MoPubView) view.findViewById(R.id.moPubAdView);
      moPubView.setVisibility(View.GONE);
    }

    // Download missing images
    for (int i = 0; i < mMixtapes.size(); i++) {
      final PersistedMixtape tape = mMixtapes.get(i);
      MixtapeController mixtapeController = new MixtapeController();

      // Folder where downloaded covers are written as cover-large.png and cover-small.png.
      final String directory = tape.getFilesPath();

      // A cover counts as missing when no path is stored or the stored path no longer points at a
      // file.
      final boolean doesLargeCoverExist = (tape.getLargeFrontCoverUrl() == null) ?
          false : new File(tape.getLargeFrontCoverUrl()).exists();
      final boolean doesSmallCoverExist = (tape.getSmallFrontCoverUrl() == null) ?
          false : new File(tape.getSmallFrontCoverUrl()).exists();

      // Only mixtapes missing at least one cover trigger a server lookup, since the remote Mixtape
      // supplies the cover URLs; a new controller is made for each lookup.
      if (!doesLargeCoverExist || !doesSmallCoverExist) {
        mixtapeController.getMixtapeWithID(getActivity(), tape.getIdentifier(),
            new MixtapeController.Listener() {
              @Override
              public void onMixtapeRetrieved(Mixtape mixtape) {
                // The captured flags pick which of the two images to fetch, so an existing file is
                // not downloaded again.
                if (!doesLargeCoverExist) {
                  // The large cover comes from the URI that Mixtape parses from
                  // front_cover_huge_url.
                  String imageUrlString = mixtape.getLargeFrontCoverURI().toString();
                  ImageLoader imageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();

                  imageLoader.get(imageUrlString, new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                      Bitmap bm = response.getBitmap();
                      // ImageLoader can call back first with a container holding no bitmap; only a
                      // callback that carries a bitmap writes the file.
                      if (bm != null) {
                        FileOutputStream out = null;
                        try {
                          out = new FileOutputStream(directory + "/cover-large.png");
                          // Quality 90 is passed, but PNG is lossless and ignores the quality
                          // value.
                          bm.compress(Bitmap.CompressFormat.PNG, 90, out);
                          // If opening the file throws, this is skipped and the stored path stays
                          // as it was.
                          if (tape != null) {
                            tape.setLargeFrontCoverUrl(directory + "/cover-large.png");
                            tape.save();
                          }
                        } catch (Exception e) {
                          e.printStackTrace();
                        } finally {
                          try {
                            out.close();
                          } catch (Exception e) {
                          }
                        }
                      }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                      // Error downloading
                    }
                  });
                }

                if (!doesSmallCoverExist) {
                  // Same flow as the large cover, using the small cover URI (front_cover_url) and
                  // cover-small.png, the file that list rows decode.
                  String imageUrlString = mixtape.getSmallFrontCoverURI().toString();
                  ImageLoader imageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();

                  imageLoader.get(imageUrlString, new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                      Bitmap bm = response.getBitmap();
                      if (bm != null) {
                        FileOutputStream out = null;
                        try {
                          out = new FileOutputStream(directory + "/cover-small.png");
                          bm.compress(Bitmap.CompressFormat.PNG, 90, out);
                          if (tape != null) {
                            tape.setSmallFrontCoverUrl(directory + "/cover-small.png");
                            tape.save();
                          }
                        } catch (Exception e) {
                          e.printStackTrace();
                        } finally {
                          try {
                            out.close();
                          } catch (Exception e) {
                          }
                        }
                      }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                      // Error downloading
                    }
                  });
                }
              }
            }, new MixtapeController.ErrorListener() {
              @Override
              public void onErrorResponse(Error e) {

              }
            }
        );
      }
    }

    return view;
  }

  /**
   * Binds rows from mMixtapes by position; getItem and getItemId both return the position rather
   * than the mixtape.
   */
  private class MixtapesAdapter extends BaseAdapter {

    private LayoutInflater mInflater = null;
    /**
     * Points at the holder of the row bound last; getView reassigns it on every call.
     */
    private ViewHolder mHolder = null;
    private SwipeListView mListView = null;

    public MixtapesAdapter(Context context) {
      mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setListView(SwipeListView listview) {
      mListView = listview;
    }

    @Override
    public int getCount() {
      // The count follows mMixtapes, so removing from it and notifying shrinks the list.
      return mMixtapes.size();
    }

    @Override
    public Object getItem(int position) {
      return position;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      // A new row is inflated once and its child views cached in a ViewHolder tag; a recycled row
      // reuses the cached views.
      if (convertView == null) {
        mHolder = new ViewHolder();
        convertView = mInflater.inflate(R.layout.mixtape_library_cell, null);
        convertView.setTag(mHolder);

        mHolder.coverImageView = (ImageView) convertView.findViewById(R.id.coverImageView);
        mHolder.titleTextView = (TextView) convertView.findViewById(R.id.titleTextView);
        mHolder.artistTextView = (TextView) convertView.findViewById(R.id.artistTextView);
        mHolder.statsTextView = (TextView) convertView.findViewById(R.id.statsTextView);
        mHolder.deleteButton = (Button) convertView.findViewById(R.id.deleteButton);
      } else {
        mHolder = (ViewHolder) convertView.getTag();
      }

      final PersistedMixtape mixtape = mMixtapes.get(position);

      List<PersistedTrack> tracks = mixtape.getTracks();
      mHolder.titleTextView.setText(mixtape.getTitle());
      mHolder.artistTextView.setText(mixtape.getArtistsText());
      // For example one track gives "1 Song" and three give "3 Songs".
      mHolder.statsTextView.setText(tracks.size() + ((tracks.size() == 1) ? " Song" : " Songs"));

      // The cover is decoded from the local file on each bind; with no stored path the image is
      // cleared so a recycled row does not keep another mixtape's cover.
      if (mixtape.getSmallFrontCoverUrl() != null) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(mixtape.getSmallFrontCoverUrl(), options);
        mHolder.coverImageView.setImageBitmap(bitmap);
      } else {
        mHolder.coverImageView.setImageDrawable(null);
      }

      // If the cell layout has no delete button, the row gets no delete handler.
      if (mHolder.deleteButton != null) {
        mHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            final PersistedMixtape mixtape = mMixtapes.get(position);

            // The dialog is not cancelable, so it closes only through Yes or No.
            AlertDialog confirmDialog = new AlertDialog.Builder(getActivity()).create();
            confirmDialog.setTitle("Confirm Delete");
            confirmDialog.setMessage("Are you sure you want to delete this mixtape?");
            confirmDialog.setCancelable(false);

            confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes",
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // The stored mixtape is deleted by identifier, then removed from mMixtapes
                    // before notifyDataSetChanged so getCount and getView see the shorter list.
                    FilesController.deleteMixtapeWithIdentifier(mixtape.getIdentifier());
                    mMixtapes.remove(position);
                    MixtapesAdapter.this.notifyDataSetChanged();
                    mListView.closeAnimate(position);
                  }
                });

            confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No",
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {

                  }
                });

            confirmDialog.show();
          }
        });
      }

      return convertView;
    }
  }

  /**
   * Caches a row's child views so they are looked up once per inflated row.
   */
  private final class ViewHolder {
    ImageView coverImageView;
    TextView titleTextView;
    TextView artistTextView;
    TextView statsTextView;
    Button deleteButton;
  }
}
