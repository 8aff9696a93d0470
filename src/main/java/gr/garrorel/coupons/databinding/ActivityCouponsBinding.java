/*
 * Binds the activity_coupons layout to four typed view handles: a back button, a fragment
 * container, a Toolbar and an AppCompatTextView title. inflate creates the view tree, adds it to a
 * parent if asked, and always passes the root to bind, the only place where instances are built.
 * bind checks each id in declaration order and stops at the first one it cannot find, throwing a
 * NullPointerException with that id's resource name.
 */
package gr.garrorel.coupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.shellsmart.coupons.R;

/**
 * Typed handles to the views of activity_coupons. The layout and ids come from
 * gr.garrorel.shellsmart.coupons.R, not gr.garrorel.coupons.R. All four fields are non-null once bind
 * succeeds.
 */
public final class ActivityCouponsBinding implements ViewBinding {
    /**
     * Returned by getRoot, typed as ConstraintLayout. The layout's top-level view must be a
     * ConstraintLayout for bind to succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final FragmentContainerView couponsFragmentContainer;

    @NonNull
    public final Toolbar couponsToolbarLayout;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    private ActivityCouponsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull FragmentContainerView couponsFragmentContainer, @NonNull Toolbar couponsToolbarLayout, @NonNull AppCompatTextView toolbarTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.couponsFragmentContainer = couponsFragmentContainer;
        this.couponsToolbarLayout = couponsToolbarLayout;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not handed to the inflater. addView below attaches the tree after it
        // is built, and bind runs in either case.
        View root = inflater.inflate(R.layout.activity_coupons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are missing, the exception reports
            // the one checked first, starting with backButton.
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.couponsFragmentContainer;
            FragmentContainerView couponsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (couponsFragmentContainer == null) {
                break missingId;
            }

            id = R.id.couponsToolbarLayout;
            Toolbar couponsToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponsToolbarLayout == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Only reached when all four views exist.
            return new ActivityCouponsBinding((ConstraintLayout) rootView, backButton,
                    couponsFragmentContainer, couponsToolbarLayout, toolbarTitle);
        }
        // getResourceName turns the numeric id left by the failed check into its readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
