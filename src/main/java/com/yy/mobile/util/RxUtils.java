package com.yy.mobile.util;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

public class RxUtils {

    /**
     * A consumer that logs a stream's error under the tag.
     */
    public static Consumer<Throwable> errorConsumer(final String tag) {
        // Given as onError, a stream's error is logged instead of thrown.
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                MLog.error(tag, throwable);
            }
        };
    }
}
