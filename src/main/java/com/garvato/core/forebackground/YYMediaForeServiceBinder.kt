/*
 * Binder returned from onBind, carrying a reference to the creating service.
 */
package com.garvato.core.forebackground

import android.os.Binder

class YYMediaForeServiceBinder(service: YYMediaForeService) : Binder() {
    var mService: YYMediaForeService? = service
}
