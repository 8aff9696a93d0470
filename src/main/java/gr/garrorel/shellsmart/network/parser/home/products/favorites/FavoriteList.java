/*
 * Wraps a list of ProductByScheme entries, read by Gson from "ProductByScheme" and sent between
 * components as a Parcelable. A flag byte before the list keeps a null list distinct from an empty
 * one.
 */
package gr.garrorel.shellsmart.network.parser.home.products.favorites;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.home.products.list.productByScheme.ProductByScheme;

import java.util.ArrayList;
import java.util.List;

public class FavoriteList implements Parcelable {
    @SerializedName("ProductByScheme")
    List<ProductByScheme> productByScheme;

    public List<ProductByScheme> getProductByScheme() {
        return productByScheme;
    }

    public void setProductByScheme(List<ProductByScheme> productByScheme) {
        this.productByScheme = productByScheme;
    }

    /**
     * A 0x01 flag means a list follows and is read with ProductByScheme's class loader; anything
     * else restores null.
     */
    protected FavoriteList(Parcel in) {
        if (in.readByte() == 0x01) {
            productByScheme = new ArrayList<ProductByScheme>();
            in.readList(productByScheme, ProductByScheme.class.getClassLoader());
        } else {
            productByScheme = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null check happens before writing, so the reader knows from the flag whether a list
        // follows.
        if (productByScheme == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(productByScheme);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to recreate FavoriteList objects and arrays from a Parcel.
     */
    public static final Creator<FavoriteList> CREATOR = new Creator<FavoriteList>() {
        @Override
        public FavoriteList createFromParcel(Parcel in) {
            return new FavoriteList(in);
        }

        @Override
        public FavoriteList[] newArray(int size) {
            return new FavoriteList[size];
        }
    };
}
