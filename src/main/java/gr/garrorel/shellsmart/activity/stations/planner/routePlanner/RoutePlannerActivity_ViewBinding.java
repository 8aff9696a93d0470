/*
 * Looks up the route screen's toolbar and its two address text views in a root view, stores them
 * in the activity's fields, and clears them on unbind. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. A missing or wrongly typed view
 * throws an exception naming the field.
 */
package gr.garrorel.shellsmart.activity.stations.planner.routePlanner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;

public class RoutePlannerActivity_ViewBinding implements Unbinder {
    private RoutePlannerActivity target;

    @UiThread
    public RoutePlannerActivity_ViewBinding(RoutePlannerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoutePlannerActivity_ViewBinding(RoutePlannerActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolBar'", Toolbar.class);
        target.fromValueTextView = Utils.findRequiredViewAsType(source, R.id.fromValueTextView, "field 'fromValueTextView'", AppCompatTextView.class);
        target.toValueTextView = Utils.findRequiredViewAsType(source, R.id.toValueTextView, "field 'toValueTextView'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoutePlannerActivity target = this.target;
        // Unbinding twice throws, so the fields are released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.mToolBar = null;
        target.fromValueTextView = null;
        target.toValueTextView = null;
    }
}
