/*
 * Binds the layout_toolbar layout, whose root is a Toolbar holding a logo image and a
 * back-navigation image. Both inflate forms hand the new view to bind, which requires both images
 * and throws a NullPointerException naming the first one missing.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class LayoutToolbarBinding implements ViewBinding {
    /**
     * The root is the Toolbar itself and getRoot returns it typed that way.
     */
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final AppCompatImageView logoToolbarImageView;

    @NonNull
    public final AppCompatImageView navigationBack;

    private LayoutToolbarBinding(@NonNull Toolbar rootView,
            @NonNull AppCompatImageView logoToolbarImageView,
            @NonNull AppCompatImageView navigationBack) {
        this.rootView = rootView;
        this.logoToolbarImageView = logoToolbarImageView;
        this.navigationBack = navigationBack;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the Toolbar layout parameters
        // suited to that parent. The addView call then attaches it only on request, and needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The logo is looked up first, so a layout missing both images reports the logo's id.
            id = R.id.logoToolbarImageView;
            AppCompatImageView logoToolbarImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoToolbarImageView == null) {
                break missingId;
            }

            id = R.id.navigationBack;
            AppCompatImageView navigationBack = ViewBindings.findChildViewById(rootView, id);
            if (navigationBack == null) {
                break missingId;
            }

            // Both images were found. The cast requires the inflated root to be a Toolbar.
            return new LayoutToolbarBinding((Toolbar) rootView, logoToolbarImageView,
                    navigationBack);
        }
        // id still names the lookup that failed, and getResourceName expands it to the full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
