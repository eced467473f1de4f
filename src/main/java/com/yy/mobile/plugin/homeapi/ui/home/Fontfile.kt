/*
 * Relative paths of three font files, kept as compile-time constants.
 */
package com.yy.mobile.plugin.homeapi.ui.home

const val YY_Regular = "fonts/YY-Regular.ttf"
const val REFRIGERATOR_DELUXE_HEAVY = "fonts/Refrigerator_Deluxe_Heavy.ttf"
const val BEBAS_NEUE = "fonts/Bebas_Neue.otf"
