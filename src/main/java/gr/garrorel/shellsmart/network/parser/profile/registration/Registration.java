/*
 * Gson model of a registration reply: an Error, a numeric ValidateResponseType, the registered
 * User, a card number and two Galaxy-prefixed strings. Only error and validateResponseType have
 * setters, so callers can build or adjust those two in code while the other fields keep what Gson
 * read.
 */
package gr.garrorel.shellsmart.network.parser.profile.registration;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.error.Error;
import gr.garrorel.shellsmart.network.parser.profile.registration.user.User;

public class Registration {

    @SerializedName("Error")
    private Error error;

    /**
     * A primitive long, so a missing key reads as 0 and can't be told apart from an explicit 0.
     */
    @SerializedName("ValidateResponseType")
    private long validateResponseType;

    /**
     * This User is the registration.user type, not the activationCode.user class with the same
     * simple name.
     */
    @SerializedName("User")
    private User user;

    @SerializedName("CardNumber")
    private String cardNumber;

    @SerializedName("GalaxyResponseCardType")
    private String galaxyResponseCardType;

    @SerializedName("GalaxyResponseLoyaltyScheme")
    private String galaxyResponseLoyaltyScheme;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public long getValidateResponseType() {
        return validateResponseType;
    }

    public void setValidateResponseType(long validateResponseType) {
        this.validateResponseType = validateResponseType;
    }

    public User getUser() {
        return user;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getGalaxyResponseCardType() {
        return galaxyResponseCardType;
    }

    public String getGalaxyResponseLoyaltyScheme() {
        return galaxyResponseLoyaltyScheme;
    }
}
