/*
 * Binds the toolbar, list and loading overlay of StationDetailsActivity by view id, after the base
 * class binds its own views. unbind clears those three fields, then lets the base class clear its
 * own.
 */
package gr.garrorel.shellsmart.activity.stations.details;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BasePointsToolbarActivity_ViewBinding;

public class StationDetailsActivity_ViewBinding extends BasePointsToolbarActivity_ViewBinding {
    private StationDetailsActivity target;

    @UiThread
    public StationDetailsActivity_ViewBinding(StationDetailsActivity target) {
        // Uses the window's decor view as the root in which the views are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StationDetailsActivity_ViewBinding(StationDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolBar'", Toolbar.class);
        target.stationRecyclerView = Utils.findRequiredViewAsType(source, R.id.stationRecyclerView, "field 'stationRecyclerView'", RecyclerView.class);
        target.networkingProgressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.networkingProgressRelativeLayout, "field 'networkingProgressRelativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StationDetailsActivity target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.stationRecyclerView = null;
        target.networkingProgressRelativeLayout = null;

        super.unbind();
    }
}
