/*
 * Holds a station search's filter choices and carries them through an Android Parcel. The choices
 * are city and region ids (default "-1"), five filter strings (default empty) and a list of
 * FilterGroup. writeToParcel writes the seven strings and then the list in a fixed order, and the
 * Parcel constructor reads them back in that same order, so the two must always be changed
 * together. Every field stays non-null, because sanitize replaces any null read from the parcel
 * with an empty value.
 */
package gr.garrorel.shellsmart.fragment.home.station;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import gr.garrorel.shellsmart.network.parser.filters.FilterGroup;

import java.util.ArrayList;

public class RequestFilters implements Parcelable {

    @NonNull
    private String cityId = "-1";
    @NonNull
    private String regionId = "-1";

    @NonNull
    private String fuelFilter = "";
    @NonNull
    private String cardsFilter = "";
    @NonNull
    private String servicesFilter = "";
    @NonNull
    private String loyaltyFilter = "";
    @NonNull
    private String banksFilter = "";

    @NonNull
    private ArrayList<FilterGroup> filterGroups = new ArrayList<>();

    public RequestFilters() {
        super();
    }

    protected RequestFilters(Parcel in) {
        // Reads must follow the exact order of writeToParcel, or values land in the wrong fields;
        // a null string read back becomes "" rather than "-1".
        cityId = sanitize(in.readString());
        regionId = sanitize(in.readString());
        fuelFilter = sanitize(in.readString());
        cardsFilter = sanitize(in.readString());
        servicesFilter = sanitize(in.readString());
        loyaltyFilter = sanitize(in.readString());
        banksFilter = sanitize(in.readString());
        // The list is rebuilt entry by entry through FilterGroup.CREATOR; a null list becomes an
        // empty one.
        filterGroups = sanitize(in.createTypedArrayList(FilterGroup.CREATOR));
    }

    /**
     * True only when fuel, services, cards and loyalty filters are all empty and city and region
     * are still "-1". banksFilter and filterGroups are not checked, so banksFilter "3" with
     * everything else at its default still gives true.
     */
    public boolean checkAvailabilityFilters() {
        return fuelFilter.isEmpty()
                && servicesFilter.isEmpty()
                && cardsFilter.isEmpty()
                && loyaltyFilter.isEmpty()
                && cityId.equals("-1")
                && regionId.equals("-1");
    }

    @NonNull
    public String getCityId() {
        return cityId;
    }

    public void setCityId(@NonNull String cityId) {
        this.cityId = cityId;
    }

    @NonNull
    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(@NonNull String regionId) {
        this.regionId = regionId;
    }


    @NonNull
    public String getFuelFilter() {
        return fuelFilter;
    }

    public void setFuelFilter(@NonNull String fuelFilter) {
        this.fuelFilter = fuelFilter;
    }

    @NonNull
    public String getCardsFilter() {
        return cardsFilter;
    }

    public void setCardsFilter(@NonNull String cardsFilter) {
        this.cardsFilter = cardsFilter;
    }

    @NonNull
    public String getServicesFilter() {
        return servicesFilter;
    }

    public void setServicesFilter(@NonNull String servicesFilter) {
        this.servicesFilter = servicesFilter;
    }

    @NonNull
    public String getLoyaltyFilter() {
        return loyaltyFilter;
    }

    public void setLoyaltyFilter(@NonNull String loyaltyFilter) {
        this.loyaltyFilter = loyaltyFilter;
    }

    @NonNull
    public String getBanksFilter() {
        return banksFilter;
    }

    public void setBanksFilter(@NonNull String banksFilter) {
        this.banksFilter = banksFilter;
    }

    @NonNull
    public ArrayList<FilterGroup> getFilterGroups() {
        // Returns the held list itself, not a copy, so a caller's changes to it change this object
        // too.
        return filterGroups;
    }

    public void setFilterGroups(@NonNull ArrayList<FilterGroup> filterGroups) {
        this.filterGroups = filterGroups;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityId);
        dest.writeString(regionId);
        dest.writeString(fuelFilter);
        dest.writeString(cardsFilter);
        dest.writeString(servicesFilter);
        dest.writeString(loyaltyFilter);
        dest.writeString(banksFilter);
        dest.writeTypedList(filterGroups);
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<RequestFilters> CREATOR = new Creator<RequestFilters>() {
        @Override
        public RequestFilters createFromParcel(Parcel in) {
            return new RequestFilters(in);
        }

        @Override
        public RequestFilters[] newArray(int size) {
            return new RequestFilters[size];
        }
    };

    @NonNull
    private ArrayList<FilterGroup> sanitize(@Nullable ArrayList<FilterGroup> input) {
        return input == null ? new ArrayList<>() : input;
    }

    @NonNull
    private String sanitize(@Nullable String input) {
        return input == null ? "" : input;
    }
}
