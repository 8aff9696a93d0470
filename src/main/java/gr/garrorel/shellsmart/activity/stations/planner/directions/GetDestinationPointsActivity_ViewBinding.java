/*
 * Looks up the destination-picker screen's views in a root view, stores them in the activity's
 * fields, and clears those fields again on unbind. The one-argument constructor uses the window's
 * decor view as the root, so the activity's content view must already be set. Each lookup throws
 * an exception naming the field if its id is absent from the layout or, for the typed lookups, if
 * the view has another class.
 */
package gr.garrorel.shellsmart.activity.stations.planner.directions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;

public class GetDestinationPointsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which also records that the
     * binding has been released.
     */
    private GetDestinationPointsActivity target;

    @UiThread
    public GetDestinationPointsActivity_ViewBinding(GetDestinationPointsActivity target) {
        // Delegates with the decor view, so the lookups search the whole window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetDestinationPointsActivity_ViewBinding(GetDestinationPointsActivity target, View source) {
        this.target = target;

        // Each id must exist in the layout the activity has set. The quoted field name only
        // appears in the exception message when a lookup fails.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolBar'", Toolbar.class);
        target.mDirectionsLinearLayout = Utils.findRequiredViewAsType(source, R.id.directionsLinearLayout, "field 'mDirectionsLinearLayout'", LinearLayout.class);
        target.mFromLinearLayout = Utils.findRequiredViewAsType(source, R.id.fromLinearLayout, "field 'mFromLinearLayout'", LinearLayout.class);
        target.mToLinearLayout = Utils.findRequiredViewAsType(source, R.id.toLinearLayout, "field 'mToLinearLayout'", LinearLayout.class);
        target.mFromEditText = Utils.findRequiredViewAsType(source, R.id.fromEditText, "field 'mFromEditText'", AutoCompleteTextView.class);
        target.mToEditText = Utils.findRequiredViewAsType(source, R.id.toEditText, "field 'mToEditText'", AutoCompleteTextView.class);
        target.mChangeImageView = Utils.findRequiredViewAsType(source, R.id.changeImageView, "field 'mChangeImageView'", AppCompatImageView.class);
        target.mMyLocationImageView = Utils.findRequiredViewAsType(source, R.id.myLocationImageView, "field 'mMyLocationImageView'", AppCompatImageView.class);
        // An untyped lookup: the view is stored as found, with no class check.
        target.mShowRouteTextView = Utils.findRequiredView(source, R.id.showRouteTextView, "field 'mShowRouteTextView'");
        target.mClearRouteTextView = Utils.findRequiredViewAsType(source, R.id.clearRouteTextView, "field 'mClearRouteTextView'", AppCompatTextView.class);
        target.mFromProgressBar = Utils.findRequiredView(source, R.id.fromProgressBar, "field 'mFromProgressBar'");
        target.mToProgressBar = Utils.findRequiredView(source, R.id.toProgressBar, "field 'mToProgressBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GetDestinationPointsActivity target = this.target;
        // A second call throws instead of silently succeeding, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views, so they can be
        // collected even if the activity object lives on.
        target.mToolBar = null;
        target.mDirectionsLinearLayout = null;
        target.mFromLinearLayout = null;
        target.mToLinearLayout = null;
        target.mFromEditText = null;
        target.mToEditText = null;
        target.mChangeImageView = null;
        target.mMyLocationImageView = null;
        target.mShowRouteTextView = null;
        target.mClearRouteTextView = null;
        target.mFromProgressBar = null;
        target.mToProgressBar = null;
    }
}
