/*
 * Gson maps the JSON keys loadMode and items onto a load mode name and its list of items.
 */
package com.garvato.core.resources

import com.google.gson.annotations.SerializedName

data class Config(
        @SerializedName("loadMode") var loadMode: String = "",
        @SerializedName("items") var itemList: List<Item> = ArrayList()
)
