/*
 * Binds the select-country activity layout, whose FrameLayout root must contain one fragment
 * container. Both inflate overloads end in bind. bind either returns a complete binding or throws,
 * so callers never get a null splashFragmentContainer.
 */
package gr.garrorel.country_selection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.country_selection.R;

public final class ActivitySelectCountryBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FragmentContainerView splashFragmentContainer;

    private ActivitySelectCountryBinding(FrameLayout rootView, FragmentContainerView splashFragmentContainer) {
        this.rootView = rootView;
        this.splashFragmentContainer = splashFragmentContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySelectCountryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectCountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards keeps the inflated
        // layout, not the parent, as the returned root. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_select_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectCountryBinding bind(View rootView) {
        FragmentContainerView splashFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.splashFragmentContainer);
        if (splashFragmentContainer == null) {
            // The message carries the full resource name of the missing ID, which makes a mismatch
            // between the layout and this binding easy to trace.
            String missingId = rootView.getResources().getResourceName(R.id.splashFragmentContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a FrameLayout fails here with a ClassCastException.
        return new ActivitySelectCountryBinding((FrameLayout) rootView, splashFragmentContainer);
    }
}
