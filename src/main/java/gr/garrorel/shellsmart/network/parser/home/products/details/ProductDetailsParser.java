/*
 * Reply parser for product details; the "Response" JSON object is read as a ProductList, with only
 * a getter exposed.
 */
package gr.garrorel.shellsmart.network.parser.home.products.details;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;
import gr.garrorel.shellsmart.network.parser.home.products.list.ProductList;

public class ProductDetailsParser extends CommonParser {

    @SerializedName("Response")
    ProductList response;

    public ProductList getResponse() {
        return response;
    }
}
