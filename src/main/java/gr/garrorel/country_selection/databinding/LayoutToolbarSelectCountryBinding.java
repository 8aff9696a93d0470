/*
 * Binds the select-country toolbar layout: a Toolbar root holding a logo image view. inflate
 * always goes through bind, which checks the single required child and throws when it is absent,
 * so a returned binding always has a non-null logoToolbarImageView.
 */
package gr.garrorel.country_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.country_selection.R;

public final class LayoutToolbarSelectCountryBinding implements ViewBinding {
    public final AppCompatImageView logoToolbarImageView;
    private final Toolbar rootView;

    private LayoutToolbarSelectCountryBinding(Toolbar rootView, AppCompatImageView logoToolbarImageView) {
        this.rootView = rootView;
        this.logoToolbarImageView = logoToolbarImageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public Toolbar getRoot() {
        return this.rootView;
    }

    public static LayoutToolbarSelectCountryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutToolbarSelectCountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only after it is inflated detached, so bind always receives
        // the Toolbar itself. attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_toolbar_select_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutToolbarSelectCountryBinding bind(View rootView) {
        // The lookup covers only the descendants of rootView. The view found must be an
        // AppCompatImageView, or the cast throws.
        AppCompatImageView logoToolbarImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.logoToolbarImageView);
        if (logoToolbarImageView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.logoToolbarImageView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be the androidx.appcompat Toolbar type, otherwise the cast throws a
        // ClassCastException.
        return new LayoutToolbarSelectCountryBinding((Toolbar) rootView, logoToolbarImageView);
    }
}
