package gr.garrorel.shellsmart.network.parser.home.products.list;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

/**
 * A parser to retrieve all products for the list for a specific point scheme
 */
public class ProductListParser extends CommonParser {

    @SerializedName("Response")
    ProductListResponse response;

    public ProductListResponse getResponse() {
        if(response == null){
            response = new ProductListResponse();
        }
        return response;
    }

    public void setResponse(ProductListResponse response) {
        this.response = response;
    }

}
