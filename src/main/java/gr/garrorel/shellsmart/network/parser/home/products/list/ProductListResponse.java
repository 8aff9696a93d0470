/*
 * Carries the response body for a scheme's product list: the product groups, plus the points range
 * and user type sent with them. Gson fills each field from the key named in its annotation.
 */
package gr.garrorel.shellsmart.network.parser.home.products.list;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A parser to retrieve the response with point schemes for the home screen
 */
public class ProductListResponse {

    @SerializedName("ProductsList")
    List<ProductList> productsList;


    /**
     * These primitive long fields stay 0 when the JSON omits their key.
     */
    @SerializedName("MaxPoints")
    long maxPoints;

    @SerializedName("MinPoints")
    long minPoints;

    @SerializedName("UserType")
    long userType;

    public List<ProductList> getProductsList() {
        // A missing or null "ProductsList" yields an empty list that is also stored, so callers
        // never get null and later additions to it persist.
        if (productsList == null) {
            productsList = new ArrayList<>();
        }
        return productsList;
    }

    public void setProductsList(List<ProductList> productsList) {
        this.productsList = productsList;
    }

    public long getMaxPoints() {
        return maxPoints;
    }

    public long getMinPoints() {
        return minPoints;
    }

    public void setMaxPoints(long maxPoints) {
        this.maxPoints = maxPoints;
    }

    public void setMinPoints(long minPoints) {
        this.minPoints = minPoints;
    }

    public void setUserType(long userType) {
        this.userType = userType;
    }

    public long getUserType() {
        return userType;
    }
}
