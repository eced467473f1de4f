/*
 * Gson-mapped top-level payload holding a string-to-string extends map and the list of Config
 * entries, which hold the items.
 */
package com.garvato.core.resources

import com.google.gson.annotations.SerializedName

data class ResourcesData (
        @SerializedName("extends") var extends : Map<String, String> = HashMap(),
        @SerializedName("configs") var configs : List<Config> = ArrayList()
)
