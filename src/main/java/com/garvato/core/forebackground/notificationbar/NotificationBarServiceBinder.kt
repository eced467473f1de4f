/*
 * Binder that gives bound clients the owning notification-bar service instance.
 */
package com.garvato.core.forebackground.notificationbar

import android.os.Binder

class NotificationBarServiceBinder(service: NotificationBarService) : Binder() {
    var mService: NotificationBarService? = service
}
