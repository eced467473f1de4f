/*
 * Supplies a progress listener whose callback ignores every update it receives.
 */
package com.garvato.core.resources

import com.yy.mobile.http.ProgressInfo
import com.yy.mobile.http.ProgressListener

internal object DownloadProgressListener : ProgressListener {
    override fun onProgress(info: ProgressInfo?) {
    }
}
