/*
 * Gson model of the user in a registration reply, separate from the activation-code User with the
 * same simple name. It holds the numeric "ID", name, msisdn, an external app id, an activation
 * flag and code, and a consent-update date kept as a raw string. Every field has both a getter and
 * a setter, so an instance can be built or changed in code as well as filled by Gson.
 */
package gr.garrorel.shellsmart.network.parser.profile.registration.user;

import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * The key here is "ID" in capitals, while the activation-code User reads "Id".
     */
    @SerializedName("ID")
    private long id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Msisdn")
    private String msisdn;

    /**
     * Kept as the string from the JSON; this class parses no date from it.
     */
    @SerializedName("AcceptInformationProcessingUpdatedDate")
    private String acceptInformationProcessingUpdatedDate;

    @SerializedName("ExternalAppID")
    private String externalAppID;

    @SerializedName("Activated")
    private boolean activated;

    @SerializedName("ActivationCode")
    private String activationCode;

    public boolean isActivated() {
        return activated;
    }

    public long getId() {
        return id;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public String getExternalAppID() {
        return externalAppID;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public void setExternalAppID(String externalAppID) {
        this.externalAppID = externalAppID;
    }

    public String getAcceptInformationProcessingUpdatedDate() {
        return acceptInformationProcessingUpdatedDate;
    }

    public void setAcceptInformationProcessingUpdatedDate(String acceptInformationProcessingUpdatedDate) {
        this.acceptInformationProcessingUpdatedDate = acceptInformationProcessingUpdatedDate;
    }
}
