/*
 * Binds the item_station_details layout, a ConstraintLayout row with one image and one text. The
 * inflate overloads create the tree and defer to bind, which resolves both children by id and
 * throws if either is absent. The fields stay fixed for the life of the instance.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class ItemStationDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Required, like detailsTextView: bind throws rather than leave either null.
     */
    @NonNull
    public final AppCompatImageView detailsImageView;

    @NonNull
    public final AppCompatTextView detailsTextView;

    private ItemStationDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView detailsImageView,
            @NonNull AppCompatTextView detailsTextView) {
        this.rootView = rootView;
        this.detailsImageView = detailsImageView;
        this.detailsTextView = detailsTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; the view is added to it just below, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_station_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStationDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigning id before each search lets the shared failure path below report whichever
            // lookup broke out. The image view is checked first, so if both are missing the
            // message names detailsImageView.
            id = R.id.detailsImageView;
            AppCompatImageView detailsImageView = ViewBindings.findChildViewById(rootView, id);
            if (detailsImageView == null) {
                break missingId;
            }

            id = R.id.detailsTextView;
            AppCompatTextView detailsTextView = ViewBindings.findChildViewById(rootView, id);
            if (detailsTextView == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root and throws for any other class.
            return new ItemStationDetailsBinding((ConstraintLayout) rootView, detailsImageView,
                    detailsTextView);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
