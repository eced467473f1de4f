package com.garvato.core.wspx

/**
 * File-private tag; the consumers in this package pass the same text as a literal.
 */
private const val TAG = "NewFreeDataServiceMgr"
