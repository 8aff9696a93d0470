/*
 * Named group of filters with an id. Gson fills it, and it is Parcelable so it can be passed
 * between screens. The filter list may be null, and the parcel format keeps null distinct from
 * empty.
 */
package gr.garrorel.shellsmart.network.parser.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FilterGroup implements Parcelable {
    @SerializedName("Group")
    private String group;

    @SerializedName("Id")
    private long id;

    @SerializedName("Filters")
    private List<Filter> filters;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }

    /**
     * False for both a null and an empty list, so callers need no separate null check.
     */
    public boolean hasChildren() {
        return filters != null && !filters.isEmpty();
    }

    /**
     * The leading byte says whether a list follows: 0x01 rebuilds it with Filter's class loader,
     * and anything else leaves filters null. The id is written and read, but only group and
     * filters have setters.
     */
    protected FilterGroup(Parcel in) {
        group = in.readString();
        id = in.readLong();
        if (in.readByte() == 0x01) {
            filters = new ArrayList<Filter>();
            in.readList(filters, Filter.class.getClassLoader());
        } else {
            filters = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(group);
        dest.writeLong(id);
        // The flag byte is written so that a null list comes back as null, not as an empty list.
        // Its position, after group and id, must match the constructor.
        if (filters == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(filters);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to create FilterGroup instances and arrays from a Parcel.
     */
    public static final Creator<FilterGroup> CREATOR = new Creator<FilterGroup>() {
        @Override
        public FilterGroup createFromParcel(Parcel in) {
            return new FilterGroup(in);
        }
        @Override
        public FilterGroup[] newArray(int size) {
            return new FilterGroup[size];
        }
    };
}
