package com.yy.mobile.util

/**
 * 句法拓展，用于对不同或类似业务按照语法划分不同拓展所用
 */
@DslMarker
annotation class SyntaxExtend
