/*
 * Gson maps a store product's detail JSON into this tree: ProductDetail holds the top-level
 * fields, with lists of nested Image and Option entries, and each Option carries its
 * ProductOptionValue choices. Gson matches the @SerializedName keys rather than the property
 * names, so "recurrings" fills recurrences. Nearly every field is nullable, so an absent key
 * leaves null. Fields typed Any? or List<Any?> take whatever JSON shape arrives, as Gson's generic
 * maps, lists, strings or numbers.
 */
package com.data.model.store

import com.google.gson.annotations.SerializedName

/**
 * Only price, special, points and rating are numeric; stock, minimum, reviews and tax are kept as
 * text, so any numbers in them must be parsed by callers.
 */
data class ProductDetail(
    @SerializedName("product_id") val productId: Int?,
    @SerializedName("store_id") val storeId: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("manufacturer") val manufacturer: Any?,
    @SerializedName("reward") val reward: Any?,
    @SerializedName("points") val points: Int?,
    @SerializedName("stock") val stock: String?,
    @SerializedName("text_minimum") val textMinimum: String?,
    @SerializedName("popup") val popup: String?,
    @SerializedName("thumb") val thumb: String?,
    @SerializedName("images") val images: List<Image>?,
    @SerializedName("price") val price: Double?,
    @SerializedName("special") val special: Double?,
    @SerializedName("tax") val tax: String?,
    @SerializedName("discounts") val discounts: List<Any?>?,
    @SerializedName("options") val options: List<Option>?,
    @SerializedName("minimum") val minimum: String?,
    @SerializedName("review_status") val reviewStatus: String?,
    @SerializedName("review_guest") val reviewGuest: Boolean?,
    @SerializedName("customer_name") val customerName: String?,
    @SerializedName("reviews") val reviews: String?,
    @SerializedName("rating") val rating: Int?,
    @SerializedName("captcha") val captcha: String?,
    @SerializedName("share") val share: String?,
    @SerializedName("attribute_groups") val attributeGroups: List<Any?>?,
    @SerializedName("tags") val tags: List<Any?>?,
    @SerializedName("recurrings") val recurrences: List<Any?>?
)
{
    // Each image carries two sizes, mirroring the product's own thumb and popup fields.
    data class Image(
        @SerializedName("popup") val popup: String?,
        @SerializedName("thumb") val thumb: String?
    )

    // productOptionId is a non-null Int, but Gson does not run the Kotlin constructor, so a
    // missing key yields 0 rather than an error.
    data class Option(
        @SerializedName("product_option_id") val productOptionId: Int,
        @SerializedName("product_option_value") val productOptionValue: List<ProductOptionValue>?,
        @SerializedName("option_id") val optionId: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("value") val value: String?,
        @SerializedName("required") val required: Int?
    ) {
        /**
         * The price and its prefix arrive as separate fields and are not combined in this model.
         */
        data class ProductOptionValue(
            @SerializedName("product_option_value_id") val productOptionValueId: Int,
            @SerializedName("option_value_id") val optionValueId: Int?,
            @SerializedName("name") val name: String?,
            @SerializedName("image") val image: String?,
            @SerializedName("price") val price: Double?,
            @SerializedName("price_prefix") val pricePrefix: String?
        )
    }
}
