/*
 * Represents one shopping-cart entry, whose fields Gson fills from the JSON keys named in each
 * @SerializedName, and flattens it into an Android Parcel and rebuilds it from one. The secondary
 * constructor reads values in exactly the order writeToParcel writes them. Each nested Option is
 * written inline inside the item's stream, so the two classes' reads and writes must change
 * together. The CREATOR fields are what the framework calls to rebuild either type.
 */
package com.data.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and the Parcel code keeps null distinct from a value for each one,
 * so a round trip returns an equal data class.
 */
data class StoreCartItem(
    @SerializedName("cart_id")
    val cartId: Int?,
    @SerializedName("product_id")
    val productId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("shipping")
    val shipping: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("options")
    val option: List<Option>?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("minimum")
    val minimum: String?,
    @SerializedName("subtract")
    val subtract: String?,
    @SerializedName("stock")
    val stock: Boolean?,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("total")
    val total: String?,
    @SerializedName("reward")
    val reward: String?,
    @SerializedName("points")
    val points: String?,
    @SerializedName("tax_class_id")
    val taxClassId: String?,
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
    @SerializedName("recurring")
    val recurring: Boolean?
) : Parcelable {
    /**
     * Each `if (parcel.readInt() == 0) null else ...` consumes the presence flag first and reads
     * the value only when the flag is 1. For example, cartId = 7 is stored as [1, 7] and read back
     * as 7, while a null cartId is stored as [0] and consumes one int. Strings need no flag
     * because readString returns null for a string written as null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<Option>().apply {
            // The count written after the presence flag tells the loop how many Options follow. An
            // empty list is stored as [1, 0] and comes back empty, not null.
            val size = parcel.readInt()
            var iterator = 0;
            while (iterator < size) {
                // Option's creator reads exactly the sixteen strings Option writes, which leaves
                // the parcel positioned at the quantity flag.
                add(Option.CREATOR.createFromParcel(parcel))
                iterator++
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    // Nullable non-string values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag is written even when the value is present, because the reader always consumes one
        // int before deciding whether a value follows.
        if (cartId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(cartId)
        }
        if (productId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(productId)
        }
        parcel.writeString(name)
        parcel.writeString(model)
        parcel.writeString(shipping)
        parcel.writeString(image)
        if (option == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The size is written before the elements so that the constructor knows where the
            // option block ends.
            parcel.writeInt(option?.size!!)
            // Options are written back to back with no separators, so their layout must match the
            // Option constructor field for field.
            option.forEach { i ->
                i.writeToParcel(parcel, flags)
            }
        }
        if (quantity == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        parcel.writeString(minimum)
        parcel.writeString(subtract)
        if (stock == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // A Boolean takes two ints. For example, stock = false is stored as [1, 0], and the
            // reader turns the second int into false through `!= 0`.
            parcel.writeInt(if (stock) 1 else 0)
        }
        if (price == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // This double is read back with readDouble only after the flag is 1, which keeps the
            // int and double positions aligned.
            parcel.writeDouble(price)
        }
        parcel.writeString(total)
        parcel.writeString(reward)
        parcel.writeString(points)
        parcel.writeString(taxClassId)
        parcel.writeString(weight)
        parcel.writeString(weightClassId)
        parcel.writeString(length)
        parcel.writeString(width)
        parcel.writeString(height)
        parcel.writeString(lengthClassId)
        // This is the last field and is encoded the same way as stock, so anything appended to the
        // stream must also be appended to the constructor's reads.
        if (recurring == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (recurring) 1 else 0)
        }
    }

    /**
     * Returns 0 because no file descriptors are placed in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * All of Option's fields, including quantity and price, are strings, so null is carried by
     * writeString itself and no presence flags appear in its layout.
     */
    data class Option(
        @SerializedName("product_option_id")
        val productOptionId: String?,
        @SerializedName("product_option_value_id")
        val productOptionValueId: String?,
        @SerializedName("option_id")
        val optionId: String?,
        @SerializedName("option_value_id")
        val optionValueId: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("value")
        val value: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("quantity")
        val quantity: String?,
        @SerializedName("subtract")
        val subtract: String?,
        @SerializedName("price")
        val price: String?,
        @SerializedName("price_prefix")
        val pricePrefix: String?,
        @SerializedName("points")
        val points: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("points_prefix")
        val pointsPrefix: String?,
        @SerializedName("weight")
        val weight: String?,
        @SerializedName("weight_prefix")
        val weightPrefix: String?
    ) : Parcelable {
        /**
         * Reads the sixteen strings in the same order that writeToParcel below writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productOptionId)
            parcel.writeString(productOptionValueId)
            parcel.writeString(optionId)
            parcel.writeString(optionValueId)
            parcel.writeString(name)
            parcel.writeString(value)
            parcel.writeString(type)
            parcel.writeString(quantity)
            parcel.writeString(subtract)
            parcel.writeString(price)
            parcel.writeString(pricePrefix)
            parcel.writeString(points)
            parcel.writeString(image)
            parcel.writeString(pointsPrefix)
            parcel.writeString(weight)
            parcel.writeString(weightPrefix)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Option> {
            override fun createFromParcel(parcel: Parcel): Option {
                return Option(parcel)
            }

            /**
             * Returns an array of the requested size, filled with nulls.
             */
            override fun newArray(size: Int): Array<Option?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Option> = Creator()
        }
    }

    /**
     * Delegates to the Parcel constructor. The parcel must be positioned at the first cartId flag
     * when it is called.
     */
    class Creator : Parcelable.Creator<StoreCartItem> {
        override fun createFromParcel(parcel: Parcel): StoreCartItem {
            return StoreCartItem(parcel)
        }

        override fun newArray(size: Int): Array<StoreCartItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Same static exposure as Option's CREATOR, so StoreCartItem can be read from Bundles and
         * Intents.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoreCartItem> = Creator()
    }
}
