package com.data.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.data.model.store.StoreCartItem;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreCartItemParcelTest {

    @Test
    public void cartItemSurvivesAParcel() {
        StoreCartItem item = new Gson().fromJson("{\"cart_id\":4,\"product_id\":8,\"name\":\"Camiseta\",\"quantity\":2,"
                + "\"stock\":true,\"price\":39.9,\"total\":\"79.80\",\"length_class_id\":\"1\",\"recurring\":false,"
                + "\"options\":[]}", StoreCartItem.class);

        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise createFromParcel would read from where the write ended.
        parcel.setDataPosition(0);
        StoreCartItem copy = StoreCartItem.CREATOR.createFromParcel(parcel);

        // Relies on StoreCartItem.equals comparing every field written to the parcel.
        assertEquals(item, copy);
    }
}
