/*
 * Gson model of the loyalty scheme nested in a card, holding its numeric "Id" and its "Title",
 * exposed only through getters.
 */
package gr.garrorel.shellsmart.network.parser.profile.registration.activationCode.loyaltyScheme;

import com.google.gson.annotations.SerializedName;

public class LoyaltyScheme {

    @SerializedName("Id")
    private long id;

    @SerializedName("Title")
    private String title;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

}
