/*
 * Shows a network-error layout whose whole root view takes taps. A tap while the network is down
 * shows the network toast at most once per two seconds. A tap while the network is up goes to the
 * reload listener passed to setListener.
 */
package com.yy.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.BaseDefaultResourceUtils;
import com.yy.mobile.util.NetworkUtils;

public class NetworkErrorFragment extends AbsStatusFragment {
    private long clickTime;
    private long now;
    private static final long TWO_SECOND=2000;
    /**
     * Build a fragment with default style
     */
    public static NetworkErrorFragment newInstance() {
        NetworkErrorFragment fragment = new NetworkErrorFragment();
        return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// Resetting clickTime whenever the view is built means the first offline tap on a new view
    	// always toasts, since now minus zero is far above 2000.
    	clickTime=0;
        View retView = LayoutInflater.from(getActivity()).inflate(BaseDefaultResourceUtils.getDefaultResourceFragmentLayoutId(BaseDefaultResourceUtils.TAG_NETWORKEROR_FRAGMENT), container, false);
        retView.setOnClickListener(mSelfListener);
        
        return retView;
    }
    
    private View.OnClickListener mSelfListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            if(!NetworkUtils.isNetworkStrictlyAvailable(getActivity())) {
            	now= System.currentTimeMillis();
            	// With clickTime 1000, a tap at 2500 gives a gap of 1500, so there is no toast and
            	// clickTime stays put. A tap at 3100 gives 2100, so it toasts and moves clickTime
            	// to 3100.
            	if((now-clickTime)>TWO_SECOND){
            		checkNetToast();
            		clickTime=now;
            	}
                 // Offline taps never reach mLoadListener, whether or not they toasted.
                 return;
            }
            
            if(mLoadListener != null) {
                mLoadListener.onClick(v);
            }
        }
    };
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
    }
    
}
