// Stand-in for the AndPermission SDK (com.yanzhenjie.permission): the served 2.0.1 lacks
// isPermissionAccess, which the app calls, so the whole called surface is written here.
package com.yanzhenjie.permission;

/**
 * Receives the permissions of a request's answer.
 */
public interface Action<T> {

    void onAction(T data);
}
