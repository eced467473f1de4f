/*
 * Shows a no-live-content page with an icon and forwards root-view taps to the reload listener
 * when the network is up, showing the network toast otherwise. The icon id comes from saved state
 * or arguments when present, else a default. newInstance sets no arguments, so on that path the
 * default icon is used.
 */
package com.yy.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.BaseDefaultResourceUtils;
import com.yy.mobile.baseapi.R;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageUtil;
import com.yy.mobile.util.NetworkUtils;

public class NoMobileLiveFragment extends AbsStatusFragment {
    private static final String DRAWABLE_PARAM = "DRAWABLE_PARAM";
    private int mDrawable;

    public static NoMobileLiveFragment newInstance() {
        NoMobileLiveFragment fragment = new NoMobileLiveFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View retView = LayoutInflater.from(getActivity())
                .inflate(
                        BaseDefaultResourceUtils.getDefaultResourceFragmentLayoutId(BaseDefaultResourceUtils.TAG_NOMOBILELIVE_FRAGMENT),
                        container, false);
        retView.setOnClickListener(mSelfListener);

        // getInt returns the default icon id whenever DRAWABLE_PARAM is absent from the bundle.
        // This class never writes DRAWABLE_PARAM itself.
        if (savedInstanceState != null) {
            mDrawable = savedInstanceState.getInt(DRAWABLE_PARAM, R.drawable.icon_no_mobilelive_data_newstyle);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                mDrawable = bundle.getInt(DRAWABLE_PARAM, R.drawable.icon_no_mobilelive_data_newstyle);
            } else {
                mDrawable = R.drawable.icon_no_mobilelive_data_newstyle;
            }
        }

        // Guards against an id of zero or less placed under DRAWABLE_PARAM, replacing it with the
        // default icon.
        if (mDrawable <= 0) {
            mDrawable = R.drawable.icon_no_mobilelive_data_newstyle;
        }

        RecycleImageView img = (RecycleImageView) retView.findViewById(R.id.no_data_icon);
        // The image view is not null-checked here, so the layout must contain no_data_icon as a
        // RecycleImageView.
        ImageUtil.loadImageResource(mDrawable, img, ImageConfig.fullImageConfig());
        img.setImageResource(mDrawable);

        return retView;
    }

    private View.OnClickListener mSelfListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Each offline tap toasts without throttling and returns before mLoadListener is
            // called.
            if (!NetworkUtils.isNetworkStrictlyAvailable(getActivity())) {
                checkNetToast();
                return;
            }

            if (mLoadListener != null) {
                mLoadListener.onClick(v);
            }
        }
    };

}
