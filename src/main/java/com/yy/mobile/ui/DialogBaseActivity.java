/*
 * Base activity that answers its interface's questions with fixed values and offers a Handler on
 * the main thread.
 */
package com.yy.mobile.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;

/**
 * Base of the app's activities.
 */
public abstract class DialogBaseActivity<P extends MvpPresenter<V>, V extends MvpView> extends AppCompatActivity
        implements IDialogBaseActivity, MvpView {

    /**
     * Created with the main looper, so work posted to it runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public Context getContext() {
        return this;
    }

    @Override
    public boolean isBindingYYAccount() {
        // This flag and the next two are all false here; a subclass overrides one to opt in.
        return false;
    }

    @Override
    public boolean needAutoFinishWhenKickedOff() {
        return false;
    }

    @Override
    public boolean needBackToMainWhenKickedOff() {
        return false;
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }
}
