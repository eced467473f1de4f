/*
 * Abstract displayer that also carries extra data of generic type T.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model;

public abstract class AbsDisplayer<T, F> implements IDisplayer {

    public abstract T getExtraData();

    public abstract void setExtraData(T t);

}
