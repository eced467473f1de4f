/*
 * Gson-mapped entry holding a resource URL and its integer priority, both defaulted when absent.
 */
package com.garvato.core.resources

import com.google.gson.annotations.SerializedName

data class Item(
        @SerializedName("priority") var priority: Int = 0,
        @SerializedName("url") var url: String = ""
)
