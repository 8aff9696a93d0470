/*
 * Gson model of one card: its points, a PointUpdated value, number, title, numeric card type and a
 * nested LoyaltyScheme. It has only getters, so values stay as Gson read them; absent numeric keys
 * read as 0 and absent strings or objects as null.
 */
package gr.garrorel.shellsmart.network.parser.profile.registration.activationCode.cards;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.profile.registration.activationCode.loyaltyScheme.LoyaltyScheme;

public class Cards {


    @SerializedName("Points")
    private long points;

    @SerializedName("Number")
    private String number;

    @SerializedName("Title")
    private String title;

    @SerializedName("LoyaltyScheme")
    private LoyaltyScheme loyaltyScheme;

    /**
     * A numeric code kept as read, and this class gives its values no meaning.
     */
    @SerializedName("CardType")
    private long cardType;

    @SerializedName("PointUpdated")
    private long pointUpdated;

    public long getPoints() {
        return points;
    }

    public long getPointUpdated() {
        return pointUpdated;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public LoyaltyScheme getLoyaltyScheme() {
        return loyaltyScheme;
    }

    public long getCardType() {
        return cardType;
    }
}
