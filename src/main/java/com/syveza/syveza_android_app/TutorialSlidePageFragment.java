/*
 * Shows one page of the tutorial. It inflates the slide layout and sets the page title from the
 * "position" argument: 0 shows music, 1 friends and 2 playlists. Any other value leaves the
 * layout's own title text in place.
 */
package com.syveza.syveza_android_app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class TutorialSlidePageFragment extends Fragment {

    /**
     * Argument position, copied in onCreateView. It is 0 when the fragment has no arguments.
     */
    int position;

    public TutorialSlidePageFragment() {

    }

    private void setTitleAndText(View rootView)
    {
        Bundle args = getArguments();
        // A local variable that defaults to 0 when there are no arguments, so a page created
        // without a Bundle shows the first tutorial title.
        int position = 0;
        if (args != null)
        {
            position = args.getInt("position", 0);
        }
        TextView titleText = rootView.findViewById(R.id.title);
        // Positions outside 0 to 2 match no case, so the title is left as inflated.
        switch (position)
        {
            case 0:
                titleText.setText(R.string.title_tutorial_music);
                break;
            case 1:
                titleText.setText(R.string.title_tutorial_friends);
                break;
            case 2:
                titleText.setText(R.string.title_tutorial_playlist);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        ViewGroup rootView = (ViewGroup)inflater.inflate(
                R.layout.fragment_tutorial_slide_page, container, false);

        setTitleAndText(rootView);
        // Reads the same "position" argument again with the same default of 0, this time into the
        // field.
        position = getArguments() != null ? getArguments().getInt("position", 0) : 0;

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    public void startAnimation()
    {

    }
}
