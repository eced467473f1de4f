/*
 * Callback that receives preload data, which may be null.
 */
package com.garvato.core.preload

interface PreloadListener {

    fun getPreloadData(mPreloadData: PreloadData?)
}
