/*
 * Wraps the list of ProductByScheme entries under the ProductByScheme key.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

data class FavouriteProduct(
    @SerializedName("ProductByScheme")
    val ProductByScheme: List<ProductByScheme>
)
