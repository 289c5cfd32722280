/*
 * Shows an artist screen with avatar, name, Twitter and Instagram handles, and a two-tab pager of
 * mixtapes and songs. newInstance stores the cover bitmap and Artist, and onAttach captures the
 * hosting activity as NavigationDrawerCallbacks, which onCreateView then uses to bind the toolbar,
 * so the host must implement that interface. The avatar comes from the bitmap, else the artist's
 * large avatar URL, else a default image while artist details are fetched. The pager adapter
 * builds the mixtape tab from mixtapes stored on the device and matched by display name, unless
 * the artist already carries albums.
 */
package com.syveza.syveza_android_app.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.syveza.syveza_android_app.NavigationDrawerCallbacks;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.component.ArtistSlidingTabStrip;
import com.syveza.syveza_android_app.controller.ArtistController;
import com.syveza.syveza_android_app.helpers.ToolbarColorizeHelper;
import com.syveza.syveza_android_app.model.mixtapes.Album;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.persistent.PersistedArtist;
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ArtistFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach; onCreateView dereferences it, relying on the
     * fragment lifecycle running view creation between those two calls.
     */
    private NavigationDrawerCallbacks mCallbacks;
    private ArtistController mArtistController;
    private Toolbar mToolbar;
    private ViewPager mViewPager;
    private ArtistSlidingTabStrip mTabs;
    private TabsPageAdapter mAdapter;
    private TextView mArtistName;
    private TextView mTwitter;
    private TextView mInstagram;
    /**
     * Must be set through newInstance or setArtist before onCreateView, which reads its fields
     * without a null check.
     */
    private Artist mArtist;
    /**
     * May be null, in which case the avatar falls back to the artist's URL or the default image.
     */
    private Bitmap mArtistCoverBitmap;
    private ImageView mAvatar;

    public static ArtistFragment newInstance(Bitmap artistCover, Artist artist) {
        ArtistFragment fragment = new ArtistFragment();
        fragment.mArtistCoverBitmap = artistCover;
        fragment.mArtist = artist;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rethrows with a message naming the required interface, so a wrong host fails at attach
        // time rather than later when the toolbar is bound.
        try {
            mCallbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        // Dropped on detach so the fragment no longer holds the activity it has left.
        mCallbacks = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_artist, container, false);

        mAvatar = rootView.findViewById(R.id.avatar);
        if (mArtistCoverBitmap != null) {
            mAvatar.setImageBitmap(mArtistCoverBitmap);
        } else {
            // No usable URL: the default image is shown at once and full artist details are
            // fetched; the avatar is replaced only if the loaded artist has a large avatar URL,
            // while failure or cancellation leaves the default in place.
            if (mArtist.avatar != null && mArtist.avatar.large != null) {
                ImageLoader.getInstance().displayImage(mArtist.avatar.large, mAvatar);
            } else {
                mAvatar.setImageResource(R.drawable.default_artist_avatar);
                mArtistController = new ArtistController();
                mArtistController.loadArtistDetails(mArtist.id, new ArtistController.LoadArtistDetailsListener() {
                    @Override
                    public void onLoad(Artist artist, Boolean bonusContentAvailable) {
                        if (artist.avatar != null && artist.avatar.large != null) {
                            final ImageLoader imageLoader = ImageLoader.getInstance();

                            imageLoader.displayImage(artist.avatar.large, mAvatar);
                        }
                    }

                    @Override
                    public void onLoadFailed(String message) {

                    }

                    @Override
                    public void onLoadCanceled() {

                    }
                });
            }
        }

        mToolbar = rootView.findViewById(R.id.toolbar);
        // The toolbar is bound through the host activity with an empty title, then its icons are
        // tinted white.
        mCallbacks.bindNavigationDrawerToggle(mToolbar, "", true, false, false, true);
        ToolbarColorizeHelper.colorizeToolbar(mToolbar, Color.WHITE, getActivity());

        // The child fragment manager is used because the tab fragments are nested inside this
        // fragment.
        mAdapter = new TabsPageAdapter(getChildFragmentManager());

        mTabs = rootView.findViewById(R.id.tabs);
        mViewPager = rootView.findViewById(R.id.pager);
        mViewPager.setAdapter(mAdapter);
        mTabs.setViewPager(mViewPager);
        mTabs.setTextColor(Color.WHITE);

        mTwitter = rootView.findViewById(R.id.twitter);
        mTwitter.setCompoundDrawablePadding(8);
        mTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // getPackageInfo throws when the Twitter app is not installed, which switches to
                // the web profile URL; with the app present the twitter scheme opens the profile
                // in it. The click is only reachable when a handle exists, since the view is
                // hidden otherwise.
                try {
                    getActivity().getPackageManager().getPackageInfo("com.twitter.android", 0);
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("twitter://user?screen_name=" + mArtist.twitter));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/#!/" + mArtist.twitter));
                }
                getActivity().startActivity(intent);
            }
        });
        // Index 0 is the left compound drawable, which the layout must define; SRC_IN recolors it
        // grey while keeping its shape.
        mTwitter.getCompoundDrawables()[0].setColorFilter(Color.parseColor("#676767"), PorterDuff.Mode.SRC_IN);
        mInstagram = rootView.findViewById(R.id.instagram);
        mInstagram.setCompoundDrawablePadding(8);
        mInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restricting the intent to the Instagram package opens the profile in that app;
                // if it is not installed, startActivity throws ActivityNotFoundException and the
                // web profile URL is opened instead.
                Uri uri = Uri.parse("http://instagram.com/_u/" + mArtist.instagram);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/" + mArtist.instagram)));
                }
            }
        });

        mInstagram.getCompoundDrawables()[0].setColorFilter(Color.parseColor("#676767"), PorterDuff.Mode.SRC_IN);
        mArtistName = rootView.findViewById(R.id.name);

        // Each handle is shown with a leading @ only when present, e.g. a twitter value of name
        // becomes @name; otherwise the view is removed from the layout.
        if (mArtist.twitter != null) {
            mTwitter.setText("@" + mArtist.twitter);
            mTwitter.setVisibility(View.VISIBLE);
        } else {
            mTwitter.setVisibility(View.GONE);
        }

        if (mArtist.instagram != null) {
            mInstagram.setText("@" + mArtist.instagram);
            mInstagram.setVisibility(View.VISIBLE);
        } else {
            mInstagram.setVisibility(View.GONE);
        }

        mArtistName.setText(mArtist.displayname);

        return rootView;
    }

    /**
     * Replaces the artist read by later view creation and tab building; views already created are
     * not refreshed.
     */
    public void setArtist(Artist artist) {
        mArtist = artist;
    }

    /**
     * FragmentStatePagerAdapter creates tab fragments on demand through getItem and may destroy
     * them when off screen, so getItem builds each tab from scratch.
     */
    private class TabsPageAdapter extends FragmentStatePagerAdapter {

        private final int MIXTAPES = 0;
        private final int SONGS = 1;

        String tabTitles[];

        public TabsPageAdapter(FragmentManager fm) {
            super(fm);
            // Titles are indexed by tab position, so the string array needs at least two entries
            // to match getCount.
            tabTitles = getResources().getStringArray(R.array.artist_tab_name_array);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null only for positions other than 0 and 1, which the pager does not request
            // because getCount returns 2.
            RecycleViewFragment fragment = null;
            switch (position) {
                case MIXTAPES:
                    //All persisted mixtapes
                    List<PersistedMixtape> persistedMixtapes = PersistedMixtape.getAll();
                    //List of mixtapes associated with the artist
                    ArrayList<Album> artistAlbums = new ArrayList<>();

                    //Loop through all the mixtapes to see if given artist has a mixtape
                    for (PersistedMixtape persistedMixtape : persistedMixtapes) {
                        //get list of artists associated with current mixtape
                        List<PersistedArtist> persistedArtists = persistedMixtape.getArtists();

                        //Check if our main artist has a mixtape
                        for (PersistedArtist persistedArtist : persistedArtists) {
                            // Matching is by display name ignoring case, so drake matches Drake; a
                            // mixtape is added once per matching artist entry, so one that lists
                            // the same name twice is added twice.
                            if (persistedArtist.getDisplayName().equalsIgnoreCase(mArtist.displayname)) {
                                artistAlbums.add(persistedMixtape.toMixtape().toAlbum());
                            }
                        }
                    }

                    Album[] albums;
                    // Albums already carried by the artist take precedence; the device-stored
                    // matches, always computed, are only used when the artist has none, copied
                    // into an array of the same size, e.g. three matches give a three-element
                    // array.
                    if (mArtist.albums == null) {
                        albums = new Album[artistAlbums.size()];
                        for (int i = 0; i < artistAlbums.size(); i++) {
                            albums[i] = artistAlbums.get(i);
                        }
                        fragment = ArtistMixtapeTabFragment.newInstance(albums);
                    } else {
                        fragment = ArtistMixtapeTabFragment.newInstance(mArtist.albums);
                    }
                    break;
                case SONGS:
                    // The songs tab receives the whole Artist rather than a prepared list.
                    fragment = ArtistSongsTabFragment.newInstance(mArtist);
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
