/*
 * Binds the item_station_details_header layout: text views for address, area, city, postal code
 * and phone, plus a LinearLayout around the phone. The root is a RelativeLayout. Each inflate
 * overload passes its result to bind, which resolves the six children in a fixed order and throws
 * a NullPointerException naming the first one it cannot find. The only way to get an instance is
 * through bind, which fills every field.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class ItemStationDetailsHeaderBinding implements ViewBinding {
    /**
     * getRoot returns this as the RelativeLayout that bind casts the root to.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView stationDetailsAddressExtView;

    @NonNull
    public final AppCompatTextView stationDetailsAreaTextView;

    @NonNull
    public final AppCompatTextView stationDetailsCityTextView;

    /**
     * The phone text view and this container are looked up on their own from rootView.
     * findChildViewById searches beneath rootView's children rather than at rootView itself, so a
     * view nested inside another child is still found.
     */
    @NonNull
    public final LinearLayout stationDetailsPhoneLinearLayout;

    @NonNull
    public final AppCompatTextView stationDetailsPhoneTextView;

    @NonNull
    public final AppCompatTextView stationDetailsPostalTextView;

    private ItemStationDetailsHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView stationDetailsAddressExtView,
            @NonNull AppCompatTextView stationDetailsAreaTextView,
            @NonNull AppCompatTextView stationDetailsCityTextView,
            @NonNull LinearLayout stationDetailsPhoneLinearLayout,
            @NonNull AppCompatTextView stationDetailsPhoneTextView,
            @NonNull AppCompatTextView stationDetailsPostalTextView) {
        this.rootView = rootView;
        this.stationDetailsAddressExtView = stationDetailsAddressExtView;
        this.stationDetailsAreaTextView = stationDetailsAreaTextView;
        this.stationDetailsCityTextView = stationDetailsCityTextView;
        this.stationDetailsPhoneLinearLayout = stationDetailsPhoneLinearLayout;
        this.stationDetailsPhoneTextView = stationDetailsPhoneTextView;
        this.stationDetailsPostalTextView = stationDetailsPostalTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStationDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned detached and without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStationDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent while passing false creates layout parameters for that parent but
        // leaves attaching to the addView below. That call needs a non-null parent.
        View root = inflater.inflate(R.layout.item_station_details_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStationDetailsHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups go address, area, city, phone layout, phone text, postal. id always holds
            // the id of the step in progress, so a break reports that step.
            id = R.id.stationDetailsAddressΤextView;
            AppCompatTextView stationDetailsAddressExtView = ViewBindings.findChildViewById(rootView, id);
            if (stationDetailsAddressExtView == null) {
                break missingId;
            }

            id = R.id.stationDetailsAreaTextView;
            AppCompatTextView stationDetailsAreaTextView = ViewBindings.findChildViewById(rootView, id);
            if (stationDetailsAreaTextView == null) {
                break missingId;
            }

            id = R.id.stationDetailsCityTextView;
            AppCompatTextView stationDetailsCityTextView = ViewBindings.findChildViewById(rootView, id);
            if (stationDetailsCityTextView == null) {
                break missingId;
            }

            id = R.id.stationDetailsPhoneLinearLayout;
            LinearLayout stationDetailsPhoneLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (stationDetailsPhoneLinearLayout == null) {
                break missingId;
            }

            id = R.id.stationDetailsPhoneTextView;
            AppCompatTextView stationDetailsPhoneTextView = ViewBindings.findChildViewById(rootView, id);
            if (stationDetailsPhoneTextView == null) {
                break missingId;
            }

            id = R.id.stationDetailsPostalTextView;
            AppCompatTextView stationDetailsPostalTextView = ViewBindings.findChildViewById(rootView, id);
            if (stationDetailsPostalTextView == null) {
                break missingId;
            }

            // Reached only when all six views were found; the cast throws if the root is not a
            // RelativeLayout.
            return new ItemStationDetailsHeaderBinding((RelativeLayout) rootView,
                    stationDetailsAddressExtView, stationDetailsAreaTextView,
                    stationDetailsCityTextView, stationDetailsPhoneLinearLayout,
                    stationDetailsPhoneTextView, stationDetailsPostalTextView);
        }
        // Example: with address and area present but the city view absent, the third step breaks
        // and the message ends in id/stationDetailsCityTextView. The three later lookups never
        // run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
