/*
 * Non-instantiable holder of two URL constants: the mobile API base address and the e-shop
 * address.
 */
package gr.garrorel.shellsmart;

public final class DefinitionsApi {

    private DefinitionsApi() {}

    public static final String DOMAIN = "https://api.fuelrewards.example/MobileApi/";
    public static final String URL_E_SHOP = "https://shop.fuelrewards.example/";

}
