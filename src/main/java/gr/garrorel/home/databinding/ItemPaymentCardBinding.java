/*
 * Binds the item_payment_card layout: a card background, a background image, a delete icon, the
 * number text, a stroke view and a card-type logo, all under a ConstraintLayout root. Either
 * inflate overload creates the view tree and passes it to bind, which fills every field or throws.
 * Because each field is required, a layout variant that leaves out any of these ids cannot be
 * bound.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class ItemPaymentCardBinding implements ViewBinding {
    /**
     * Only getRoot exposes the root, typed as the ConstraintLayout that bind casts it to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView paymentCardBackgroundCardView;

    @NonNull
    public final ImageView paymentCardBackgroundImageView;

    @NonNull
    public final ImageView paymentCardDeleteImageView;

    @NonNull
    public final TextView paymentCardNumberTextView;

    @NonNull
    public final View paymentCardStrokeView;

    @NonNull
    public final ImageView paymentCardTypeLogoImageView;

    private ItemPaymentCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView paymentCardBackgroundCardView,
            @NonNull ImageView paymentCardBackgroundImageView,
            @NonNull ImageView paymentCardDeleteImageView,
            @NonNull TextView paymentCardNumberTextView, @NonNull View paymentCardStrokeView,
            @NonNull ImageView paymentCardTypeLogoImageView) {
        this.rootView = rootView;
        this.paymentCardBackgroundCardView = paymentCardBackgroundCardView;
        this.paymentCardBackgroundImageView = paymentCardBackgroundImageView;
        this.paymentCardDeleteImageView = paymentCardDeleteImageView;
        this.paymentCardNumberTextView = paymentCardNumberTextView;
        this.paymentCardStrokeView = paymentCardStrokeView;
        this.paymentCardTypeLogoImageView = paymentCardTypeLogoImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: the root is neither given parent layout parameters nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent while passing false lets the parent size the root's layout parameters
        // without attaching it. Attaching happens just below, only when attachToParent is true,
        // and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_payment_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentCardBinding bind(@NonNull View rootView) {
        int id;
        // The label marks the block that the failure path leaves. id is written before every
        // lookup, so on any break it holds the id that was not found.
        missingId: {
            id = R.id.paymentCardBackgroundCardView;
            // findChildViewById is generic, so the declared local type is the cast. A view of
            // another class under this id would fail with a ClassCastException here rather than
            // return null.
            CardView paymentCardBackgroundCardView = ViewBindings.findChildViewById(rootView, id);
            if (paymentCardBackgroundCardView == null) {
                break missingId;
            }

            id = R.id.paymentCardBackgroundImageView;
            ImageView paymentCardBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (paymentCardBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.paymentCardDeleteImageView;
            ImageView paymentCardDeleteImageView = ViewBindings.findChildViewById(rootView, id);
            if (paymentCardDeleteImageView == null) {
                break missingId;
            }

            id = R.id.paymentCardNumberTextView;
            TextView paymentCardNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (paymentCardNumberTextView == null) {
                break missingId;
            }

            id = R.id.paymentCardStrokeView;
            View paymentCardStrokeView = ViewBindings.findChildViewById(rootView, id);
            if (paymentCardStrokeView == null) {
                break missingId;
            }

            id = R.id.paymentCardTypeLogoImageView;
            ImageView paymentCardTypeLogoImageView = ViewBindings.findChildViewById(rootView, id);
            if (paymentCardTypeLogoImageView == null) {
                break missingId;
            }

            // All six lookups succeeded, so every non-null field is really filled.
            return new ItemPaymentCardBinding((ConstraintLayout) rootView,
                    paymentCardBackgroundCardView, paymentCardBackgroundImageView,
                    paymentCardDeleteImageView, paymentCardNumberTextView, paymentCardStrokeView,
                    paymentCardTypeLogoImageView);
        }
        // Example: if the card view and both image views exist but the number text view does not,
        // the break comes right after id was set to R.id.paymentCardNumberTextView. The message
        // names that entry even if the stroke or logo views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
