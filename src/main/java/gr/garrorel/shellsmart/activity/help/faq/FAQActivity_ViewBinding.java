/*
 * Binds FAQActivity's toolbar, expandable list, empty view, progress overlay and swipe-refresh
 * layout to views found by id, and nulls all five on unbind. The one-argument constructor searches
 * the window's decor view, so the layout must be set first. Every lookup is required and throws,
 * naming the field, if an id is missing or the view has the wrong type.
 */
package gr.garrorel.shellsmart.activity.help.faq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;

public class FAQActivity_ViewBinding implements Unbinder {
  private FAQActivity target;

  @UiThread
  public FAQActivity_ViewBinding(FAQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQActivity_ViewBinding(FAQActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolBar'", Toolbar.class);
    target.fAQExpandableListView = Utils.findRequiredViewAsType(source, R.id.fAQExpandableListView, "field 'fAQExpandableListView'", ExpandableListView.class);
    target.emptyViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.emptyViewRelativeLayout, "field 'emptyViewRelativeLayout'", RelativeLayout.class);
    target.networkingProgressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.networkingProgressRelativeLayout, "field 'networkingProgressRelativeLayout'", RelativeLayout.class);
    // The swipe layout is bound after the two relative layouts; the order has no effect because
    // each lookup stands alone.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQActivity target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.fAQExpandableListView = null;
    target.emptyViewRelativeLayout = null;
    target.networkingProgressRelativeLayout = null;
    target.swipeRefreshLayout = null;
  }
}
