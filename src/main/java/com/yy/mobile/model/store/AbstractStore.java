/*
 * Keeps the current state in a volatile field that only init and reduce write, both under the
 * store's monitor. Request actions go separately to processors keyed by exact action class and
 * answer through a lazy Single. Other actions are reduced directly when they are state actions and
 * are also offered to each middleware; every state action a middleware emits is reduced the same
 * way. A change is published only when the reducer returns a different instance.
 */
package com.yy.mobile.model.store;

import androidx.annotation.NonNull;

import com.yy.mobile.model.Action;
import com.yy.mobile.model.Middleware;
import com.yy.mobile.model.Processor;
import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.ReqAction;
import com.yy.mobile.model.StateAction;
import com.yy.mobile.model.StateChangedEventArgs;
import com.yy.mobile.model.StateChangedListener;
import com.yy.mobile.model.Store;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Holds one state: middlewares turn actions into state actions, the reducer registered for a
 * state action's class makes the next state, and every change is published once.
 */
public abstract class AbstractStore<TState extends State> implements Store<TState> {
    private static final String TAG = "AbstractStore";

    private volatile TState mState;
    /**
     * Replaced as a whole by init and not mutated afterwards, so dispatch iterates whichever list
     * it read.
     */
    private volatile List<Middleware> mMiddlewares = new ArrayList<>();
    /**
     * One reducer per action class, keyed by Reducer.getActionClass; lookups use the action's
     * exact runtime class, so a subclass of a registered action finds no reducer.
     */
    private final Map<Class<?>, Reducer<TState, ? extends StateAction>> mReducers = new ConcurrentHashMap<>();
    private final Map<Class<?>, Processor<?, ?>> mProcessors = new ConcurrentHashMap<>();
    /**
     * Serialized so onNext from different threads does not overlap; a PublishSubject replays
     * nothing, so a subscriber sees only changes made after it subscribed.
     */
    private final Subject<StateChangedEventArgs<TState>> mSubject =
            PublishSubject.<StateChangedEventArgs<TState>>create().toSerialized();

    public AbstractStore() {
    }

    public abstract void init(List<Middleware> middlewares);

    /**
     * Sets reducers, middlewares and state under the monitor reduce also takes, so no reduce runs
     * against half-set fields. With two reducers for one action class the later wins; a null
     * middleware list becomes empty, and a given one is copied, so later edits to it are not seen.
     */
    protected void init(TState state, List<Middleware> middlewares,
                        List<Reducer<TState, ? extends StateAction>> reducers) {
        synchronized (this) {
            mReducers.clear();
            for (Reducer<TState, ? extends StateAction> reducer : reducers) {
                mReducers.put(reducer.getActionClass(), reducer);
            }
            mMiddlewares = middlewares == null ? new ArrayList<>() : new ArrayList<>(middlewares);
            mState = state;
        }
    }

    /**
     * Hands in the processor that answers one request action class; a later one replaces it.
     */
    public <TAction extends ReqAction<T>, T> void addProcessor(@NonNull Processor<TAction, T> processor) {
        mProcessors.put(processor.getActionClass(), processor);
    }

    @Override
    public TState getState() {
        return mState;
    }

    @Override
    public Observable<StateChangedEventArgs<TState>> getObservable() {
        return mSubject;
    }

    @Override
    public <TAction extends ReqAction<T>, T> Single<T> dispatch(@NonNull final TAction action) {
        // Any error, whether no processor, a null result or a throw in process, is logged and
        // becomes Single.never, so the subscriber gets neither value nor error; dispatchWithError
        // exposes failures.
        return dispatchWithError(action).onErrorResumeNext(new Function<Throwable, SingleSource<T>>() {
            @Override
            public SingleSource<T> apply(Throwable e) {
                MLog.error(TAG, "dispatch " + action.getActionTypeName() + " failed", e);
                return Single.never();
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public <TAction extends ReqAction<T>, T> Single<T> dispatchWithError(@NonNull final TAction action) {
        // fromCallable defers the lookup and processing until subscription and runs them on the
        // subscribing thread, once per subscription.
        return Single.fromCallable(new Callable<T>() {
            @Override
            public T call() {
                Processor<TAction, T> processor = (Processor<TAction, T>) mProcessors.get(action.getClass());
                if (processor == null) {
                    throw new IllegalStateException("no processor for " + action.getActionTypeName());
                }
                T result = processor.process(action);
                // Rejected here with a message naming the action, since RxJava refuses a null
                // value from a callable.
                if (result == null) {
                    throw new NoSuchElementException("no result for " + action.getActionTypeName());
                }
                return result;
            }
        });
    }

    @Override
    public <TAction extends Action> void dispatch(@NotNull TAction action) {
        // A state action is reduced before any middleware sees it, so its change is published
        // first; middlewares still receive it too.
        if (action instanceof StateAction) {
            reduce((StateAction) action);
        }
        for (Middleware middleware : mMiddlewares) {
            // Each matching middleware's output is subscribed here, and every state action it
            // emits is reduced on whatever thread it emits on.
            if (middleware.canHandlerAction(action)) {
                middleware.process(action).subscribe(new Consumer<StateAction>() {
                    @Override
                    public void accept(StateAction stateAction) {
                        reduce(stateAction);
                    }
                }, RxUtils.errorConsumer(TAG));
            }
        }
    }

    @Override
    public Disposable subscribe(@NonNull final StateChangedListener<TState> onStateChanged) {
        // Errors reaching this subscription go to RxUtils.errorConsumer under this class's tag;
        // disposing the returned Disposable stops the listening.
        return mSubject.subscribe(new Consumer<StateChangedEventArgs<TState>>() {
            @Override
            public void accept(StateChangedEventArgs<TState> args) {
                onStateChanged.onStateChanged(args);
            }
        }, RxUtils.errorConsumer(TAG));
    }

    @SuppressWarnings("unchecked")
    private void reduce(StateAction action) {
        synchronized (this) {
            // Exact-class lookup; an action with no reducer is logged and changes nothing.
            Reducer<TState, StateAction> reducer = (Reducer<TState, StateAction>) mReducers.get(action.getClass());
            if (reducer == null) {
                MLog.warn(TAG, "no reducer for " + action.getActionTypeName());
                return;
            }
            TState oldState = mState;
            TState newState = reducer.reduce(action, oldState);
            // Reducers signal no change by returning oldState itself, and then nothing is
            // published; e.g. a channel-state action equal to the current value is silent.
            if (newState == oldState) {
                return;
            }
            mState = newState;
            // Published while the monitor is held, so events arrive in the order states were set
            // and each carries its exact before and after pair.
            mSubject.onNext(new StateChangedEventArgs<>(action, oldState, newState));
        }
    }
}
