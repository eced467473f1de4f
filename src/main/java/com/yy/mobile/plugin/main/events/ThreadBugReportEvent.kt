/*
 * Event payload holding a required thread count plus optional title and warning time.
 */
package com.yy.mobile.plugin.main.events

class ThreadBugReportEvent(
    val threadCount: Int,
    var title: String? = null,
    var threadWarnTime: String? = null
)
