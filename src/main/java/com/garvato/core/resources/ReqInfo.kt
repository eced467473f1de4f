/*
 * Immutable record of one request: its URL, optional listener and whether unzipping is needed.
 */
package com.garvato.core.resources

data class ReqInfo(val url:String, val l:OnLoadResourcesListener?, val isNeedUnzip:Boolean)
