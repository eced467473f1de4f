/*
 * Holds the current state and publishes change events. Request actions are dispatched for a Single
 * result, with or without error delivery, and plain actions are dispatched with no result.
 * subscribe registers a listener, and the returned Disposable ends it.
 */
package com.yy.mobile.model;

import androidx.annotation.NonNull;

import com.yy.mobile.model.store.State;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public interface Store<TState extends State> {

    TState getState();

    Observable<StateChangedEventArgs<TState>> getObservable();

    <TAction extends ReqAction<T>, T> Single<T> dispatch(@NonNull TAction action);

    <TAction extends ReqAction<T>, T> Single<T> dispatchWithError(@NonNull TAction action);

    <TAction extends Action> void dispatch(@NotNull TAction action);

    Disposable subscribe(@NonNull StateChangedListener<TState> onStateChanged);
}
