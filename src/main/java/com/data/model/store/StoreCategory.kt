package com.data.model.store

import com.google.gson.annotations.SerializedName

/**
 * A store category. Both fields arrive as strings, the id included.
 */
data class StoreCategory(
    @SerializedName("category_id")
    val categoryId: String?,
    @SerializedName("name")
    val name: String?
)
