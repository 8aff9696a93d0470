/*
 * Gson model of the user in activation-code replies: consent flags and a consent date, identity
 * and contact fields, activation state, upgrade flags, a lock flag, a points total and a list of
 * Cards. Consent, name, surname, birth date and email have setters, so callers can change them on
 * the parsed object; the rest stay as read. Two values are derived here: showUpgrade combines the
 * two upgrade flags, and getBirthDateGMT shifts the stored birth date by three hours.
 */
package gr.garrorel.shellsmart.network.parser.profile.registration.activationCode.user;

import com.google.gson.annotations.SerializedName;

import gr.garrorel.shellsmart.network.parser.profile.registration.activationCode.cards.Cards;

import java.util.Calendar;
import java.util.List;

public class User {

    @SerializedName("AcceptLoyaltyTerms")
    private boolean acceptLoyaltyTerms;

    @SerializedName("AcceptLoyaltyCommunications")
    private boolean acceptLoyaltyCommunications;

    @SerializedName("AcceptInformationProcessing")
    private boolean acceptInformationProcessing;

    /**
     * Held as an int, while the other time values in this class are longs.
     */
    @SerializedName("AcceptInformationProcessingDate")
    private int acceptInformationProcessingDate;

    @SerializedName("Msisdn")
    private String msisdn;

    @SerializedName("Id")
    private long id;

    @SerializedName("Activated")
    private boolean activated;

    @SerializedName("ActivationCode")
    private String activationCode;

    @SerializedName("Name")
    private String name;

    @SerializedName("Surname")
    private String surname;

    /**
     * Treated by getBirthDateGMT as whole seconds since the epoch, since it is multiplied by 1000
     * to reach milliseconds.
     */
    @SerializedName("BirthDate")
    private long birthDate;

    @SerializedName("Email")
    private String email;

    @SerializedName("FullName")
    private String fullName;

    @SerializedName("IsUpgraded")
    private boolean isUpgraded;

    @SerializedName("UpgradeSeen")
    private boolean upgradeSeen;

    @SerializedName("Photo")
    private String photo;

    @SerializedName("ActivationDate")
    private long activationDate;

    @SerializedName("TotalPoints")
    private long totalPoints;

    /**
     * The field name starts with a capital unlike the rest; the JSON key comes from the
     * annotation, and callers reach it through isLocked.
     */
    @SerializedName("IsLocked")
    private boolean IsLocked;


    /**
     * Has no annotation, so under Gson's default naming the JSON key is the field name itself,
     * "Cards"; renaming the field changes the key it reads, and it stays null when that key is
     * absent.
     */
    private List<Cards> Cards;

    public String getMsisdn() {
        return msisdn;
    }

    public List<Cards> getCards() {
        return Cards;
    }

    public long getActivationDate() {
        return activationDate;
    }

    public long getId() {
        return id;
    }

    public long getTotalPoints() {
        return totalPoints;
    }

    public boolean getActivated() {
        return activated;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean isUpgraded() {
        return isUpgraded;
    }

    public boolean isUpgradeSeen() {
        return upgradeSeen;
    }

    /**
     * True only for the pair isUpgraded true and upgradeSeen false; any other combination of the
     * two flags gives false.
     */
    public boolean showUpgrade() {
        return isUpgraded && !isUpgradeSeen();
    }

    public boolean isLocked() {
        return IsLocked;
    }

    public boolean isAcceptLoyaltyTerms() {
        return acceptLoyaltyTerms;
    }

    /**
     * These setters change only this object in memory; nothing in the class sends the new values
     * anywhere.
     */
    public void setAcceptLoyaltyTerms(boolean acceptLoyaltyTerms) {
        this.acceptLoyaltyTerms = acceptLoyaltyTerms;
    }

    public boolean isAcceptLoyaltyCommunications() {
        return acceptLoyaltyCommunications;
    }

    public void setAcceptLoyaltyCommunications(boolean acceptLoyaltyCommunications) {
        this.acceptLoyaltyCommunications = acceptLoyaltyCommunications;
    }

    public boolean isAcceptInformationProcessing() {
        return acceptInformationProcessing;
    }

    public void setAcceptInformationProcessing(boolean acceptInformationProcessing) {
        this.acceptInformationProcessing = acceptInformationProcessing;
    }

    public int getAcceptInformationProcessingDate() {
        return acceptInformationProcessingDate;
    }

    public void setAcceptInformationProcessingDate(int acceptInformationProcessingDate) {
        this.acceptInformationProcessingDate = acceptInformationProcessingDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public long getBirthDate() {
        return birthDate;
    }

    /**
     * Turns birthDate from seconds into milliseconds, adds three hours through Calendar, then
     * divides by 1000 to get seconds again, so the result is birthDate plus 10800: a stored 0
     * returns 10800 and a stored 86400 returns 97200. The division is exact because both parts are
     * whole seconds, and the result holds for inputs whose millisecond form fits in a long.
     */
    public long getBirthDateGMT() {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(birthDate * 1000L);
        calendar.add(Calendar.HOUR_OF_DAY, 3);

        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Sets the raw seconds value that getBirthDate returns and that getBirthDateGMT shifts.
     */
    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
