package com.yy.mobile.ui;

import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;
import com.yy.mobile.ui.widget.BaseFragment;

/**
 * Base of the app's fragments that go with a presenter.
 */
public abstract class BaseLinkFragment<P extends MvpPresenter<V>, V extends MvpView> extends BaseFragment
        implements MvpView {
}
