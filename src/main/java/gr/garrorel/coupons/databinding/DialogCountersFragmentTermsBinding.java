/*
 * Wraps the dialog_counters_fragment_terms layout, whose root must be a RelativeLayout, and
 * exposes its nested scroll view, image and text view as non-null fields. Both inflate overloads
 * end in bind, which fetches the three children by id one after another and stops at the first one
 * that is absent. Callers reach the root through getRoot and the children through the public final
 * fields, which do not change after construction.
 */
package gr.garrorel.coupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.coupons.R;

public final class DialogCountersFragmentTermsBinding implements ViewBinding {
    /**
     * The dialog's root view, returned unchanged by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NestedScrollView countersTermsNestedScrollView;

    @NonNull
    public final ImageView countersTermsPillImageView;

    @NonNull
    public final TextView countersTermsTextView;

    private DialogCountersFragmentTermsBinding(@NonNull RelativeLayout rootView, @NonNull NestedScrollView countersTermsNestedScrollView, @NonNull ImageView countersTermsPillImageView, @NonNull TextView countersTermsTextView) {
        this.rootView = rootView;
        this.countersTermsNestedScrollView = countersTermsNestedScrollView;
        this.countersTermsPillImageView = countersTermsPillImageView;
        this.countersTermsTextView = countersTermsTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCountersFragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): a detached tree with no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCountersFragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching the tree. When attachToParent is true,
        // addView attaches it right after, before bind runs.
        View root = inflater.inflate(R.layout.dialog_counters_fragment_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCountersFragmentTermsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.countersTermsNestedScrollView;
            // findChildViewById returns null when no descendant of rootView has this id, and that
            // null triggers the break.
            NestedScrollView countersTermsNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (countersTermsNestedScrollView == null) {
                break missingId;
            }

            id = R.id.countersTermsPillImageView;
            ImageView countersTermsPillImageView = ViewBindings.findChildViewById(rootView, id);
            if (countersTermsPillImageView == null) {
                break missingId;
            }

            id = R.id.countersTermsTextView;
            TextView countersTermsTextView = ViewBindings.findChildViewById(rootView, id);
            if (countersTermsTextView == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout.
            return new DialogCountersFragmentTermsBinding((RelativeLayout) rootView,
                    countersTermsNestedScrollView, countersTermsPillImageView, countersTermsTextView);
        }
        // Example: if countersTermsPillImageView is absent, the scroll view check passes, id
        // becomes R.id.countersTermsPillImageView, and that id's name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
