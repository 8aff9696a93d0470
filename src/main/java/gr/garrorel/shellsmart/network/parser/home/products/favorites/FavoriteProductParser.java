/*
 * Reply parser for favourite products. It maps the JSON "Response" object to
 * FavoriteProductsResponse and inherits the success flag and error from CommonParser.
 */
package gr.garrorel.shellsmart.network.parser.home.products.favorites;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.CommonParser;

public class FavoriteProductParser extends CommonParser {

@SerializedName("Response")
private FavoriteProductsResponse response;

public FavoriteProductsResponse getResponse() {
        return response;
        }

public void setResponse(FavoriteProductsResponse response) {
        this.response = response;
        }

}
