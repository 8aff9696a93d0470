/*
 * Fuel station entry (id, title, path) filled by Gson and made Parcelable so it can travel in
 * Intents or Bundles. writeToParcel and the Parcel constructor must stay in lockstep.
 */
package gr.garrorel.shellsmart.network.parser.common.fuelStation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FuelStation implements Parcelable {
    @SerializedName("ID")
    private long iD;

    @SerializedName("Title")
    private String title;

    @SerializedName("Path")
    private String path;

    public long getId() {
        return iD;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads in the same order writeToParcel writes: long id, then title, then path. Reordering
     * either side would put values into the wrong fields.
     */
    protected FuelStation(Parcel in) {
        iD = in.readLong();
        title = in.readString();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(iD);
        dest.writeString(title);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract. Android calls it to rebuild instances from a Parcel.
     */
    public static final Creator<FuelStation> CREATOR = new Creator<FuelStation>() {
        @Override
        public FuelStation createFromParcel(Parcel in) {
            return new FuelStation(in);
        }

        @Override
        public FuelStation[] newArray(int size) {
            return new FuelStation[size];
        }
    };
}
