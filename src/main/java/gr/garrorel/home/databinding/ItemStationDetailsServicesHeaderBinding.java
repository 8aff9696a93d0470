/*
 * Binds the item_station_details_services_header layout, a RelativeLayout holding a separator view
 * and a title text. Inflating and binding follow one path: inflate creates the tree, then bind
 * finds both children by id and throws if either is missing.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class ItemStationDetailsServicesHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Kept as a plain View, so callers get only generic View operations on it, such as visibility.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView titleTextView;

    private ItemStationDetailsServicesHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull View separator, @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.separator = separator;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStationDetailsServicesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStationDetailsServicesHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent passed here shapes the root's layout parameters. Whether the root is added to
        // it is decided only by attachToParent just below.
        View root = inflater.inflate(R.layout.item_station_details_services_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStationDetailsServicesHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The separator is checked before the title, so if both are missing the message names
            // the separator.
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast to RelativeLayout fails for a root of any other type.
            return new ItemStationDetailsServicesHeaderBinding((RelativeLayout) rootView,
                    separator, titleTextView);
        }
        // The failure path is shared: id holds whichever lookup broke out, and getResourceName
        // expands it for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
