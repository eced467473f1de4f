/*
 * Ignores the config value and lets it pass only while isEnable reports true.
 */
package com.garvato.core.wspx

import io.reactivex.functions.Predicate

object StartRestoreFilter : Predicate<Config> {
    override fun test(it: Config): Boolean {
        return NewFreeDataServiceMgr.isEnable()
    }
}
