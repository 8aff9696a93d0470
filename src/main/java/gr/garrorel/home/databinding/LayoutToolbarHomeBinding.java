/*
 * Binds the layout_toolbar_home layout, a RelativeLayout holding a badge text, three logo images
 * and a navigation image. The two inflate overloads create the tree and pass it to bind, which
 * looks up each child in field order and throws at the first one absent. Because the constructor
 * is private, bind is the only way to get an instance.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class LayoutToolbarHomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only text child here; the other four children are looked up as AppCompatImageView.
     */
    @NonNull
    public final AppCompatTextView badgeHomeTextView;

    @NonNull
    public final AppCompatImageView logoToolbarImageView;

    @NonNull
    public final AppCompatImageView logoToolbarPaymentImageView;

    /**
     * Looked up as its own view, separate from logoToolbarPaymentImageView, so the layout must
     * define both ids.
     */
    @NonNull
    public final AppCompatImageView logoToolbarPaymentRotationImageView;

    @NonNull
    public final AppCompatImageView navigation;

    private LayoutToolbarHomeBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView badgeHomeTextView,
            @NonNull AppCompatImageView logoToolbarImageView,
            @NonNull AppCompatImageView logoToolbarPaymentImageView,
            @NonNull AppCompatImageView logoToolbarPaymentRotationImageView,
            @NonNull AppCompatImageView navigation) {
        this.rootView = rootView;
        this.badgeHomeTextView = badgeHomeTextView;
        this.logoToolbarImageView = logoToolbarImageView;
        this.logoToolbarPaymentImageView = logoToolbarPaymentImageView;
        this.logoToolbarPaymentRotationImageView = logoToolbarPaymentRotationImageView;
        this.navigation = navigation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout parameters right away, but the root is added only when
        // attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.layout_toolbar_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order is badge, logo, payment logo, payment rotation logo, navigation. Writing
            // id before each search is what lets the shared failure path name the exact child that
            // was missing.
            id = R.id.badgeHomeTextView;
            AppCompatTextView badgeHomeTextView = ViewBindings.findChildViewById(rootView, id);
            if (badgeHomeTextView == null) {
                break missingId;
            }

            id = R.id.logoToolbarImageView;
            AppCompatImageView logoToolbarImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoToolbarImageView == null) {
                break missingId;
            }

            id = R.id.logoToolbarPaymentImageView;
            AppCompatImageView logoToolbarPaymentImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoToolbarPaymentImageView == null) {
                break missingId;
            }

            id = R.id.logoToolbarPaymentRotationImageView;
            AppCompatImageView logoToolbarPaymentRotationImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoToolbarPaymentRotationImageView == null) {
                break missingId;
            }

            id = R.id.navigation;
            AppCompatImageView navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            // All five lookups returned a view. The cast requires a RelativeLayout root and throws
            // for any other class.
            return new LayoutToolbarHomeBinding((RelativeLayout) rootView, badgeHomeTextView,
                    logoToolbarImageView, logoToolbarPaymentImageView,
                    logoToolbarPaymentRotationImageView, navigation);
        }
        // Example: if only the navigation image is missing, the first four lookups pass, id ends
        // as R.id.navigation, and the message ends in id/navigation.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
