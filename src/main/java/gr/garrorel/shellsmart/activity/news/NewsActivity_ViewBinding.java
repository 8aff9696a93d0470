/*
 * Connects NewsActivity's five view fields to views in a layout and later clears them. The
 * one-argument constructor searches the activity window's decor view. findRequiredViewAsType looks
 * each view up by id and class, using the quoted field label in its failure message. unbind works
 * once: it drops the target and nulls each field, and a second call throws IllegalStateException.
 */
package gr.garrorel.shellsmart.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;

public class NewsActivity_ViewBinding implements Unbinder
{
    /**
     * Doubles as the bound flag; null after unbind.
     */
    private NewsActivity target;

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target, View source)
    {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolBar'", Toolbar.class);
        target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field 'newsRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.networkingProgressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.networkingProgressRelativeLayout, "field 'networkingProgressRelativeLayout'", RelativeLayout.class);
        target.emptyViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.emptyViewRelativeLayout, "field 'emptyViewRelativeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        NewsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so a repeated unbind hits the null check above.
        this.target = null;

        target.mToolBar = null;
        target.newsRecyclerView = null;
        target.swipeRefreshLayout = null;
        target.networkingProgressRelativeLayout = null;
        target.emptyViewRelativeLayout = null;
    }
}
