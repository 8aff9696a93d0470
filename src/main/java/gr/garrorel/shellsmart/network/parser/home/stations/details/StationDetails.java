/*
 * Holds the details of one station: its title and address parts, plus five lists of FuelStation
 * entries, all filled by Gson. The string getters turn a missing value into an empty string, while
 * the list getters return null when the JSON lacks that list.
 */
package gr.garrorel.shellsmart.network.parser.home.stations.details;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.common.fuelStation.FuelStation;

import java.util.List;

/**
 * A parser to retrieve station details
 */
public class StationDetails {

    @SerializedName("Title")
    private String title;

    /**
     * These fields have no annotation, so Gson matches them to JSON keys spelled exactly like the
     * field names, leading capitals included.
     */
    private List<FuelStation> BankSchemes, CreditCards, Fuels, LoyaltyCards, Services;

    @SerializedName("Address")
    private String address;

    @SerializedName("City")
    private String city;

    @SerializedName("PhoneNumber")
    private String phoneNumber;

    @SerializedName("PostalCode")
    private String postalCode;

    @SerializedName("Region")
    private String region;

    public String getTitle() {
        // This follows the same null-to-empty rule as the other string getters, so callers need no
        // null check.
        return title == null ? "" : title;
    }

    public List<FuelStation> getBankSchemes() {
        return BankSchemes;
    }

    public List<FuelStation> getCreditCards() {
        return CreditCards;
    }

    public List<FuelStation> getFuels() {
        return Fuels;
    }

    public List<FuelStation> getLoyaltyCards() {
        return LoyaltyCards;
    }

    public List<FuelStation> getServices() {
        return Services;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getPhoneNumber() {
        return phoneNumber == null ? "" : phoneNumber;
    }

    public String getPostalCode() {
        return postalCode == null ? "" : postalCode;
    }

    public String getRegion() {
        return region == null ? "" : region;
    }
}
