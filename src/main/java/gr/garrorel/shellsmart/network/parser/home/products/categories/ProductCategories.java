/*
 * Product category read from JSON, holding an id, a title, a product count and a list of images.
 * It has getters only, so Gson sets the values by reflection.
 */
package gr.garrorel.shellsmart.network.parser.home.products.categories;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.images.Image;

import java.util.List;

public class ProductCategories {
    @SerializedName("ID")
    private long iD;

    @SerializedName("Title")
    private String title;

    @SerializedName("ProductCount")
    private long productCount;

    @SerializedName("Images")
    private List<Image> images;

    public List<Image> getImages() {
        return images;
    }

    /**
     * Exposes the field iD, which maps the "ID" key; an absent key yields 0.
     */
    public long getId() {
        return iD;
    }

    public long getProductCount() {
        return productCount;
    }

    public String getTitle() {
        return title;
    }
}
