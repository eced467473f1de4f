/*
 * Handle returned by a resource request; it keeps its ReqInfo privately, and each subclass defines
 * cancel.
 */
package com.garvato.core.resources

abstract class Feature(private val queue: ReqInfo){
    abstract fun cancel();
}
