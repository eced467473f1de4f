// Stand-in for the sniper event-injection SDK (com.yy.android.sniper): binds each @BusEvent
// method of the object to RxBus by its parameter's type, and unbinds them.
package com.yy.android.sniper.api.event;

import android.util.Log;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.mobile.RxBus;

import java.lang.reflect.Method;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class EmptyEventCompat implements EventCompat {

    private CompositeDisposable mBindings;

    @Override
    public void onEventBind() {
        if (mBindings != null) {
            return;
        }
        mBindings = new CompositeDisposable();
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                BusEvent busEvent = method.getAnnotation(BusEvent.class);
                if (busEvent == null || method.getParameterTypes().length != 1) {
                    continue;
                }
                method.setAccessible(true);
                Observable<?> events = RxBus.getDefault().register(method.getParameterTypes()[0]);
                if (!busEvent.sync()) {
                    events = events.observeOn(AndroidSchedulers.mainThread());
                }
                mBindings.add(events.subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object event) throws Exception {
                        method.invoke(EmptyEventCompat.this, event);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        Log.e("EmptyEventCompat", "bus event failed", e);
                    }
                }));
            }
        }
    }

    @Override
    public void onEventUnBind() {
        if (mBindings != null) {
            mBindings.dispose();
            mBindings = null;
        }
    }
}
