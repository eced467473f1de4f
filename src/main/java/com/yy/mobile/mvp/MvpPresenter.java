/*
 * Marks a presenter, typed by the kind of view it is paired with.
 */
package com.yy.mobile.mvp;

public interface MvpPresenter<V extends MvpView> {
}
