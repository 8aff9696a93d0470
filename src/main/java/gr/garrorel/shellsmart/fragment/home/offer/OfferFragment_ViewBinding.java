/*
 * Connects OfferFragment's four annotated view fields to views found by ID under a root view, and
 * later clears them. A lookup throws if its view is missing or is not the expected type. unbind
 * nulls all four fields and drops the target reference, so calling it a second time throws.
 */
package gr.garrorel.shellsmart.fragment.home.offer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;

public class OfferFragment_ViewBinding implements Unbinder {
  private OfferFragment target;

  @UiThread
  public OfferFragment_ViewBinding(OfferFragment target, View source) {
    this.target = target;

    // The field name passed with each lookup only appears in the exception message when that
    // lookup fails.
    target.offerRecyclerView = Utils.findRequiredViewAsType(source, R.id.offerRecyclerView, "field 'offerRecyclerView'", RecyclerView.class);
    target.emptyViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.emptyViewRelativeLayout, "field 'emptyViewRelativeLayout'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.networkingProgressView = Utils.findRequiredViewAsType(source, R.id.networkingProgressView, "field 'networkingProgressView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferFragment target = this.target;
    // The target is read into a local first, so the fields can still be cleared after this.target
    // is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerRecyclerView = null;
    target.emptyViewRelativeLayout = null;
    target.swipeRefreshLayout = null;
    target.networkingProgressView = null;
  }
}
