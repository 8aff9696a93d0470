/*
 * Connects the four view fields of OffersDetailsActivity to views in its layout and nulls them
 * again on unbind, while the superclass binding handles the views of the points toolbar base
 * class.
 */
package gr.garrorel.shellsmart.activity.offers.details;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BasePointsToolbarActivity_ViewBinding;

public class OffersDetailsActivity_ViewBinding extends BasePointsToolbarActivity_ViewBinding {
  private OffersDetailsActivity target;

  @UiThread
  public OffersDetailsActivity_ViewBinding(OffersDetailsActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView or no view can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffersDetailsActivity_ViewBinding(OffersDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires a view with that id and type under the source view; the quoted field
    // name labels the failure.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolBar'", Toolbar.class);
    target.titleOfferTextView = Utils.findRequiredViewAsType(source, R.id.titleOfferTextView, "field 'titleOfferTextView'", AppCompatTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentOfferTextView = Utils.findRequiredViewAsType(source, R.id.contentOfferTextView, "field 'contentOfferTextView'", WebView.class);
  }

  @Override
  public void unbind() {
    OffersDetailsActivity target = this.target;
    // A second unbind throws. This class's fields are cleared before super.unbind releases the
    // base class views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.titleOfferTextView = null;
    target.progressBar = null;
    target.contentOfferTextView = null;

    super.unbind();
  }
}
