/*
 * Holds the products of one point scheme, as Gson fills it from the "ProductByScheme" JSON array,
 * and lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must stay in step. A flag byte comes first, and the list follows only when the flag
 * is 0x01, so a null list arrives as null and an empty list arrives as empty.
 */
package gr.garrorel.shellsmart.network.parser.home.products.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.home.products.list.productByScheme.ProductByScheme;

import java.util.ArrayList;
import java.util.List;

/**
 * A parser to retrieve all products for the list for a specific point scheme
 */
public class ProductList implements Parcelable {

    @SerializedName("ProductByScheme")
    List<ProductByScheme> productByScheme;

    public List<ProductByScheme> getProductByScheme() {
        return productByScheme;
    }

    public void setProductByScheme(List<ProductByScheme> productByScheme) {
        this.productByScheme = productByScheme;
    }

    protected ProductList(Parcel in) {
        // Flag 0x01 means writeToParcel saw a non-null list, and any other byte restores null.
        if (in.readByte() == 0x01) {
            productByScheme = new ArrayList<ProductByScheme>();
            in.readList(productByScheme, ProductByScheme.class.getClassLoader());
        } else {
            productByScheme = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (productByScheme == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList stores each element through Parcel.writeValue, so every element must be a
            // type Parcel can write, here ProductByScheme as a Parcelable.
            dest.writeList(productByScheme);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductList> CREATOR = new Creator<ProductList>() {
        @Override
        public ProductList createFromParcel(Parcel in) {
            return new ProductList(in);
        }

        @Override
        public ProductList[] newArray(int size) {
            return new ProductList[size];
        }
    };
}
