/*
 * FrameLayout that inflates the view_mopub layout into itself when constructed. It exposes the
 * banner view and a dismiss button whose visibility and click handling are set by callers. Each
 * constructor runs init, either directly or through another constructor, so both child references
 * are set before any public method can run.
 */
package com.syveza.syveza_android_app.features.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mopub.mobileads.MoPubView;
import com.syveza.syveza_android_app.R;

public class MoPubViewContainer extends FrameLayout {

    private ImageView mDismissButton;
    private MoPubView mMoPubView;

    public MoPubViewContainer(Context context) {
        this(context, null);
    }

    public MoPubViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoPubViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Only on API 21 and above, where the four-argument FrameLayout constructor exists.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MoPubViewContainer(Context context, AttributeSet attrs, int defStyleAttr,
                              int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated views under this container, so the
        // findViewById calls below search them.
        inflate(getContext(), R.layout.view_mopub, this);
        mDismissButton = findViewById(R.id.dismiss_ad);
        mMoPubView = findViewById(R.id.mo_pub_view);
    }

    public MoPubView getMoPubView() {
        return mMoPubView;
    }

    public void hideDismissButton() {
        // GONE also removes the button from layout, so it takes no space, unlike INVISIBLE.
        mDismissButton.setVisibility(View.GONE);
    }

    public void setDismissButtonClickListener(View.OnClickListener listener) {
        mDismissButton.setOnClickListener(listener);
    }

    public void showDismissButton() {
        mDismissButton.setVisibility(View.VISIBLE);
    }
}
