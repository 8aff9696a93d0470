/*
 * Wraps the item_offer layout in a typed holder whose public fields reach its title and details
 * text, icon, separator and guideline. Both inflate methods end in bind, and callers holding an
 * already inflated view can call bind directly. bind looks up each child by id and stops with an
 * exception at the first one absent. The constructor is private, so bind is the only way to build
 * an instance, and its fields cannot change afterwards.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class ItemOfferBinding implements ViewBinding {
    /**
     * Held privately and handed out by getRoot as a ConstraintLayout. bind casts the root to that
     * type, so a layout with a different root class fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView offerDetailsTextView;

    @NonNull
    public final Guideline offerGuideline;

    @NonNull
    public final AppCompatImageView offerIconImageView;

    @NonNull
    public final View offerSeparatorImageView;

    @NonNull
    public final AppCompatTextView offerTitleTextView;

    private ItemOfferBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView offerDetailsTextView, @NonNull Guideline offerGuideline,
            @NonNull AppCompatImageView offerIconImageView, @NonNull View offerSeparatorImageView,
            @NonNull AppCompatTextView offerTitleTextView) {
        this.rootView = rootView;
        this.offerDetailsTextView = offerDetailsTextView;
        this.offerGuideline = offerGuideline;
        this.offerIconImageView = offerIconImageView;
        this.offerSeparatorImageView = offerSeparatorImageView;
        this.offerTitleTextView = offerTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent and false returns a detached root with no layout parameters taken from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater even though attaching is deferred, so the root gets
        // layout parameters made by that parent. The view is then added by hand only when asked,
        // which means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfferBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before searching, so breaking out leaves id naming the
        // first view not found. The lookups run in field order and stop at the first null.
        missingId: {
            id = R.id.offerDetailsTextView;
            AppCompatTextView offerDetailsTextView = ViewBindings.findChildViewById(rootView, id);
            if (offerDetailsTextView == null) {
                break missingId;
            }

            id = R.id.offerGuideline;
            Guideline offerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (offerGuideline == null) {
                break missingId;
            }

            id = R.id.offerIconImageView;
            AppCompatImageView offerIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (offerIconImageView == null) {
                break missingId;
            }

            id = R.id.offerSeparatorImageView;
            View offerSeparatorImageView = ViewBindings.findChildViewById(rootView, id);
            if (offerSeparatorImageView == null) {
                break missingId;
            }

            id = R.id.offerTitleTextView;
            AppCompatTextView offerTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (offerTitleTextView == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view.
            return new ItemOfferBinding((ConstraintLayout) rootView, offerDetailsTextView,
                    offerGuideline, offerIconImageView, offerSeparatorImageView, offerTitleTextView);
        }
        // getResourceName returns the full package:type/entry name, so a missing title view gives
        // a message ending in id/offerTitleTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
