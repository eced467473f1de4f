/*
 * Marks a view that a presenter of the matching type can drive.
 */
package com.yy.mobile.mvp;

public interface MvpView {
}
