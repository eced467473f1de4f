/*
 * Shows an empty-list page with an icon, a tip and a button. The tip and icon id come from saved
 * state, else from the arguments set by newInstance, else from defaults. Empty values are then
 * replaced by defaults. The button runs the listener given to setBtnContent, while a tap on the
 * root view reloads through mLoadListener only when the network is up.
 */
package com.yy.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.yy.mobile.BaseDefaultResourceUtils;
import com.yy.mobile.baseapi.R;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageUtil;
import com.yy.mobile.util.NetworkUtils;

public class NoDataFragmentWithBtn extends AbsStatusFragment {
    
    /**
     * The same keys are used for both the arguments bundle and saved state, so onCreateView reads
     * either one the same way.
     */
    private static final String TIP_PARAM = "TIP_PARAM";
    private static final String DRAWABLE_PARAM = "DRAWABLE_PARAM";
     
    private CharSequence mTip;
    private int mDrawable;
    
    private String mBtnText;
	private View.OnClickListener mBtnOnClickListener;
	
    /**
     * Build a fragment with default style
     */
    public static NoDataFragmentWithBtn newInstance(int resid,CharSequence tip) {
        Bundle bundle = new Bundle();
        bundle.putCharSequence(TIP_PARAM, tip);
        bundle.putInt(DRAWABLE_PARAM, resid);
        NoDataFragmentWithBtn fragment = new NoDataFragmentWithBtn();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * These values are read only in onCreateView and are not written to saved state, so they must
     * be set before the view is built, including for a recreated fragment.
     */
    public void setBtnContent(String text,View.OnClickListener clicklistener){
    	mBtnText= text;
    	mBtnOnClickListener=clicklistener;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        View retView = LayoutInflater.from(getActivity()).inflate(BaseDefaultResourceUtils.getDefaultResourceFragmentLayoutId(BaseDefaultResourceUtils.TAG_NODATAWITHBUTTON_FRAGMENT), container, false);
        retView.setOnClickListener(mSelfListener);
    
        
        // Saved state wins over arguments, so a restored fragment keeps the tip and icon it had
        // already resolved rather than its original arguments.
        if(savedInstanceState != null) {
            mTip = savedInstanceState.getCharSequence(TIP_PARAM);
            mDrawable = savedInstanceState.getInt(DRAWABLE_PARAM,R.drawable.icon_neirongkong);
        } else {
            Bundle bundle = getArguments();
            if(bundle != null) {
                mTip = bundle.getCharSequence(TIP_PARAM);
                mDrawable=  bundle.getInt(DRAWABLE_PARAM,R.drawable.icon_neirongkong);
            } else { 
                mTip = getString(R.string.no_list_data); 
                mDrawable=R.drawable.icon_neirongkong;
            } 
        }
        
        // A null or zero-length tip, for example newInstance(id, ""), falls back to the
        // no_list_data string.
        if(mTip == null || mTip.length() <= 0) { 
            mTip = getString(R.string.no_list_data);
        }
        
        // An id of zero or less, for example newInstance(0, tip), falls back to the default
        // empty-content icon.
        if(mDrawable<=0){
        	mDrawable =R.drawable.icon_neirongkong;
        }

        RecycleImageView img = (RecycleImageView) retView.findViewById(R.id.no_data_icon);
        if (img != null) {
        // The same resource id goes to both the image loader and a direct setImageResource, and
        // only the icon lookup is null-checked.
        ImageUtil.loadImageResource(mDrawable, img, ImageConfig.fullImageConfig());
    	      img.setImageResource(mDrawable);
        }

        TextView tip = (TextView) retView.findViewById(R.id.no_data_text);
        tip.setText(mTip);
        
        Button btn=(Button)retView.findViewById(R.id.no_data_btn);
        // A null listener or text from setBtnContent is passed straight through to the button.
        btn.setOnClickListener(mBtnOnClickListener);
        btn.setText(mBtnText);
        
        return retView;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The values saved here are the resolved ones after fallback, so the next onCreateView
        // reads valid values from savedInstanceState.
        outState.putCharSequence(TIP_PARAM, mTip);
        outState.putInt(DRAWABLE_PARAM, mDrawable);
    }
    
    /**
     * A tap on the root view reloads through mLoadListener when online.
     */
    private View.OnClickListener mSelfListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // Unlike the network-error page, this toast is not throttled, so each offline tap
            // shows it.
            if(!NetworkUtils.isNetworkStrictlyAvailable(getActivity())) {
                checkNetToast();
                return;
            }
            if(mLoadListener != null) {
                mLoadListener.onClick(v);
            }
        }
    };

    
}
