package com.garvato.core.resources

import com.yy.mobile.http.ProgressInfo
import com.yy.mobile.http.ProgressListener

/** A listener that does not process any progress events. */
internal object IgnoringProgressListener : ProgressListener {
    /**
     * Used when a request needs a progress listener but its progress is not wanted.
     */
    override fun onProgress(progress: ProgressInfo?) = Unit
}
