/*
 * Gives typed, non-null access to the five required child views of the activity_counters layout,
 * whose root must be a ConstraintLayout. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each child by id in a fixed order and calls the private constructor
 * only after every lookup succeeds, so an instance never holds a null view. If the layout lacks
 * any of those ids, bind throws a NullPointerException naming the first missing id instead of
 * returning.
 */
package gr.garrorel.coupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.coupons.R;

public final class ActivityCountersBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, so callers get the root already typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView countersFragmentContainer;

    @NonNull
    public final ImageView countersToolbarBackButton;

    @NonNull
    public final ConstraintLayout countersToolbarLayout;

    @NonNull
    public final TextView countersToolbarTitle;

    @NonNull
    public final View view;

    private ActivityCountersBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView countersFragmentContainer, @NonNull ImageView countersToolbarBackButton, @NonNull ConstraintLayout countersToolbarLayout, @NonNull TextView countersToolbarTitle, @NonNull View view) {
        this.rootView = rootView;
        this.countersFragmentContainer = countersFragmentContainer;
        this.countersToolbarBackButton = countersToolbarBackButton;
        this.countersToolbarLayout = countersToolbarLayout;
        this.countersToolbarTitle = countersToolbarTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCountersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCountersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here and attaches by hand below. A parent, when given, still
        // supplies the layout params for the root.
        View root = inflater.inflate(R.layout.activity_counters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCountersBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.countersFragmentContainer;
            FragmentContainerView countersFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (countersFragmentContainer == null) {
                break missingId;
            }

            id = R.id.countersToolbarBackButton;
            ImageView countersToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
            if (countersToolbarBackButton == null) {
                break missingId;
            }

            id = R.id.countersToolbarLayout;
            ConstraintLayout countersToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (countersToolbarLayout == null) {
                break missingId;
            }

            id = R.id.countersToolbarTitle;
            TextView countersToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (countersToolbarTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view. The cast throws ClassCastException
            // if the inflated root is not a ConstraintLayout.
            return new ActivityCountersBinding((ConstraintLayout) rootView, countersFragmentContainer,
                    countersToolbarBackButton, countersToolbarLayout, countersToolbarTitle, view);
        }
        // Example: if the layout has the container, back button and toolbar layout but no
        // countersToolbarTitle, id still holds R.id.countersToolbarTitle here, and the message
        // ends with that id's full name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
