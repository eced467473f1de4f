/*
 * Callbacks for download and unzip results; each has an empty default body, so implementers
 * override only what they need.
 */
package com.garvato.core.resources

import java.io.File

interface OnLoadResourcesListener {
    fun onDownloadSuccess(file: File) {

    }
    fun onDownloadError(e: String) {

    }
    fun onUnzipSuccess(file: File) {

    }
    fun onUnzipError(e: String) {

    }
}
