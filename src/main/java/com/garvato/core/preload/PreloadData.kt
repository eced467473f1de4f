/*
 * Mutable page payload made of four strings, all empty by default.
 */
package com.garvato.core.preload

data class PreloadData(var pageId: String = "",var content: String = "",
                       var navContent: String = "",
                       var navList: String = "")
