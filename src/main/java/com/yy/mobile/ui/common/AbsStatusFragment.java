/*
 * Base for status-page fragments: it keeps the reload click listener passed to setListener so
 * subclasses can call it, and offers a short toast for when the network is down.
 */
package com.yy.mobile.ui.common;

import android.view.View;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.widget.BaseFragment;
import com.yy.mobile.ui.widget.toast.Toast;

public abstract class AbsStatusFragment extends BaseFragment implements IStatusFragment {
    protected View.OnClickListener mLoadListener;
    
    @Override
    public void setListener(View.OnClickListener onClickListener) {
        mLoadListener = onClickListener;
    }
    
    public void checkNetToast() {
        Toast.makeText(BasicConfig.getInstance().getAppContext(), "网络不可用", android.widget.Toast.LENGTH_SHORT).show();
    }
}
