// Stand-in for the sniper event-injection SDK (com.yy.android.sniper): marks a method that
// EmptyEventCompat.onEventBind subscribes to RxBus by its parameter's type.
package com.yy.android.sniper.annotation.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BusEvent {

    /**
     * true: called on the posting thread; false: on the main thread.
     */
    boolean sync() default false;
}
