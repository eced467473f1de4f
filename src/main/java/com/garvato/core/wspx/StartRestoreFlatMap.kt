/*
 * Replaces the config with an endless tick stream whose first value comes 60 seconds after
 * subscription, on RxJava's computation scheduler by default.
 */
package com.garvato.core.wspx

import io.reactivex.Flowable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import org.reactivestreams.Publisher

object StartRestoreFlatMap : Function<Config, Publisher<out Long>> {
    override fun apply(it: Config): Flowable<Long> {
        return Flowable.interval(60000, TimeUnit.MILLISECONDS)
    }
}
