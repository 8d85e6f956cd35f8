package com.data.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A store of the store API. It is parcelled inline by HomeLoadedData through its CREATOR. The store
 * list sends a few of its products with it (limit_products); the parcel leaves them out, as the
 * product-list call lists them all.
 */
data class Store(
    @SerializedName("store_id")
    val storeId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("products")
    val products: List<Product>? = null
) : Parcelable {

    /**
     * Fields are written in the exact order createFromParcel reads them; reordering either side
     * shifts every later value. products is never written, so after a round trip products is null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null storeId, which writeInt could not do. It must stay paired with
        // readValue in createFromParcel.
        parcel.writeValue(storeId)
        parcel.writeString(name)
        parcel.writeString(banner)
        parcel.writeString(logo)
    }

    /**
     * 0: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store = Store(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Store?> = arrayOfNulls(size)
    }

    /**
     * Product keeps the server's types. Its storeId is a String while Store.storeId is an Int, and
     * each Any? field takes whatever JSON type Gson finds there.
     */
    data class Product(
        @SerializedName("product_id")
        val productId: String?,
        @SerializedName("store_id")
        val storeId: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("meta_title")
        val metaTitle: String?,
        @SerializedName("meta_description")
        val metaDescription: String?,
        @SerializedName("meta_keyword")
        val metaKeyword: String?,
        @SerializedName("tag")
        val tag: String?,
        @SerializedName("model")
        val model: String?,
        @SerializedName("sku")
        val sku: String?,
        @SerializedName("upc")
        val upc: String?,
        @SerializedName("ean")
        val ean: String?,
        @SerializedName("jan")
        val jan: String?,
        @SerializedName("isbn")
        val isbn: String?,
        @SerializedName("mpn")
        val mpn: String?,
        @SerializedName("location")
        val location: String?,
        @SerializedName("quantity")
        val quantity: String?,
        @SerializedName("stock_status")
        val stockStatus: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("manufacturer_id")
        val manufacturerId: Any?,
        @SerializedName("manufacturer")
        val manufacturer: Any?,
        @SerializedName("price")
        val price: String?,
        @SerializedName("special")
        val special: Any?,
        @SerializedName("reward")
        val reward: Any?,
        @SerializedName("points")
        val points: String?,
        @SerializedName("tax_class_id")
        val taxClassId: String?,
        @SerializedName("date_available")
        val dateAvailable: String?,
        @SerializedName("weight")
        val weight: String?,
        @SerializedName("weight_class_id")
        val weightClassId: String?,
        @SerializedName("length")
        val length: String?,
        @SerializedName("width")
        val width: String?,
        @SerializedName("height")
        val height: String?,
        @SerializedName("length_class_id")
        val lengthClassId: String?,
        @SerializedName("subtract")
        val subtract: String?,
        @SerializedName("rating")
        val rating: Int?,
        @SerializedName("reviews")
        val reviews: Int?,
        @SerializedName("minimum")
        val minimum: String?,
        @SerializedName("sort_order")
        val sortOrder: String?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("date_added")
        val dateAdded: String?,
        @SerializedName("date_modified")
        val dateModified: String?,
        @SerializedName("viewed")
        val viewed: String?
    )
}
