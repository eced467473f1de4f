/*
 * Maps one request action type to its nullable result; getActionClass names that type.
 */
package com.yy.mobile.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Processor<TAction extends ReqAction<T>, T> {

    @Nullable
    T process(TAction action);

    @NonNull
    Class<TAction> getActionClass();
}
