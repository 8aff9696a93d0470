/*
 * Inflates or binds the dialog_terms_coupons layout and collects its image, title TextView and
 * WebView into one object. bind is the only path to the private constructor. It resolves the three
 * children by id in order and, if one is missing, throws a NullPointerException with that child's
 * resource name rather than building a partial binding.
 */
package gr.garrorel.coupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.shellsmart.coupons.R;

/**
 * Binding for dialog_terms_coupons, resolved through gr.garrorel.shellsmart.coupons.R. Its views are
 * non-null once bind returns.
 */
public final class DialogTermsCouponsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView pillImage;

    @NonNull
    public final TextView title;

    /**
     * The WebView is only located and stored here; nothing in this class loads content into it.
     */
    @NonNull
    public final WebView webview;

    private DialogTermsCouponsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView pillImage, @NonNull TextView title, @NonNull WebView webview) {
        this.rootView = rootView;
        this.pillImage = pillImage;
        this.title = title;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTermsCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTermsCouponsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; addView attaches the tree afterwards, and only on
        // request.
        View root = inflater.inflate(R.layout.dialog_terms_coupons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTermsCouponsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // First of three checks, so a missing pillImage is reported even if title or webview
            // are also missing.
            id = R.id.pillImage;
            ImageView pillImage = ViewBindings.findChildViewById(rootView, id);
            if (pillImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so the layout's top-level view must be a
            // RelativeLayout.
            return new DialogTermsCouponsBinding((RelativeLayout) rootView, pillImage, title, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
