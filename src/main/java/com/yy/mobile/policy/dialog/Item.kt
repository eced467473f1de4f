/*
 * Pairs a permission string with an Int layout, both reassignable.
 */
package com.yy.mobile.policy.dialog

data class Item(var permission: String, var layout: Int)
