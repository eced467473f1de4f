package com.yy.mobile.policy.dialog

/**
 * Receives the keys the permission flow writes (dialog_style, dialog_show, action, grant).
 */
interface IPermissionStat {

    /**
     * The type is HashMap, so any other Map must be copied into one first.
     */
    fun report(data: HashMap<String, String>)
}
