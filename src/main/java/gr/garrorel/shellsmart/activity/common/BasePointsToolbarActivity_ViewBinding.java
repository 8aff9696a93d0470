/*
 * Looks up the five points-toolbar views by id and stores them in the activity's package-private
 * fields, then nulls them in unbind. Lookups start from the given root, or from the window's decor
 * view with the one-argument constructor, so the layout must already be set. Each lookup fails
 * with the field name if the id is missing or the view has another type.
 */
package gr.garrorel.shellsmart.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.ui.textView.AutoResizeTextView;

public class BasePointsToolbarActivity_ViewBinding implements Unbinder {
    private BasePointsToolbarActivity target;

    @UiThread
    public BasePointsToolbarActivity_ViewBinding(BasePointsToolbarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BasePointsToolbarActivity_ViewBinding(BasePointsToolbarActivity target, View source) {
        this.target = target;

        target.navigationBack = Utils.findRequiredViewAsType(source, R.id.navigationBack, "field 'navigationBack'", AppCompatImageView.class);
        target.logoToolbarImageView = Utils.findRequiredViewAsType(source, R.id.logoToolbarImageView, "field 'logoToolbarImageView'", AppCompatImageView.class);
        target.pointToolbarRelativeLayout = Utils.findRequiredViewAsType(source, R.id.pointToolbarRelativeLayout, "field 'pointToolbarRelativeLayout'", RelativeLayout.class);
        target.pointsToolbarTextView = Utils.findRequiredViewAsType(source, R.id.pointsToolbarTextView, "field 'pointsToolbarTextView'", AutoResizeTextView.class);
        target.personToolbarTextView = Utils.findRequiredViewAsType(source, R.id.personToolbarTextView, "field 'personToolbarTextView'", AutoResizeTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasePointsToolbarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of repeating silently; the
        // view fields are nulled so the activity no longer holds them.
        this.target = null;

        target.navigationBack = null;
        target.logoToolbarImageView = null;
        target.pointToolbarRelativeLayout = null;
        target.pointsToolbarTextView = null;
        target.personToolbarTextView = null;
    }
}
