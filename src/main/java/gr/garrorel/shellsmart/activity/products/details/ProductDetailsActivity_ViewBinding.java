/*
 * Wires the fifteen view fields of ProductDetailsActivity to views in its layout and clears them
 * on unbind. These cover the toolbar, an image pager with its page indicator, the old and new
 * price labels, the card and points views, the description and title texts, the expiration text, a
 * favourite button and a networking progress layout. The superclass binding runs first in the
 * constructor and last in unbind, so the base toolbar views are bound before these and released
 * after them.
 */
package gr.garrorel.shellsmart.activity.products.details;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BasePointsToolbarActivity_ViewBinding;
import gr.garrorel.shellsmart.ui.textView.ObliqueStrikeTextView;
import gr.garrorel.shellsmart.ui.viewPager.CirclePageIndicator;

public class ProductDetailsActivity_ViewBinding extends BasePointsToolbarActivity_ViewBinding {
  /**
   * Holds the activity until unbind; once it is null, the binding counts as cleared.
   */
  private ProductDetailsActivity target;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Takes the window's decor view as the search root, which only works after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup needs a view with this id and the stated type, and the quoted field name labels
    // the error if one is missing. The toolbar uses the same toolbar_actionbar id as the offers
    // details screen.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.productImagePageIndicator, "field 'pageIndicator'", CirclePageIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.productImageViewPager, "field 'viewPager'", ViewPager.class);
    // The old price goes into the custom ObliqueStrikeTextView type, while the new price uses a
    // plain AppCompatTextView.
    target.productPriceOldTextView = Utils.findRequiredViewAsType(source, R.id.productPriceOldTextView, "field 'productPriceOldTextView'", ObliqueStrikeTextView.class);
    target.productPriceNewTextView = Utils.findRequiredViewAsType(source, R.id.productPriceNewTextView, "field 'productPriceNewTextView'", AppCompatTextView.class);
    target.productCardTypeImageView = Utils.findRequiredViewAsType(source, R.id.productCardTypeImageView, "field 'productCardTypeImageView'", AppCompatImageView.class);
    target.productCodeTextView = Utils.findRequiredViewAsType(source, R.id.productCodeTextView, "field 'productCodeTextView'", AppCompatTextView.class);
    // The circle view comes from the CircleProgressView library type rather than a platform
    // widget.
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'circleView'", CircleProgressView.class);
    target.cardLinearLayout = Utils.findRequiredViewAsType(source, R.id.cardLinearLayout, "field 'cardLinearLayout'", LinearLayout.class);
    target.cardPointsRedCardTextView = Utils.findRequiredViewAsType(source, R.id.cardPointsRedCardTextView, "field 'cardPointsRedCardTextView'", AppCompatTextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", AppCompatTextView.class);
    target.titleScreenTextView = Utils.findRequiredViewAsType(source, R.id.titleScreenTextView, "field 'titleScreenTextView'", AppCompatTextView.class);
    target.offerExpirationTextView = Utils.findRequiredViewAsType(source, R.id.offerExpirationTextView, "field 'offerExpirationTextView'", AppCompatTextView.class);
    target.favoriteImageButton = Utils.findRequiredViewAsType(source, R.id.favoriteImageButton, "field 'favoriteImageButton'", AppCompatImageButton.class);
    target.networkingProgressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.networkingProgressRelativeLayout, "field 'networkingProgressRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are nulled, in the same order the constructor bound them, so the activity
    // stops holding these views after unbinding.
    target.toolbar = null;
    target.pageIndicator = null;
    target.viewPager = null;
    target.productPriceOldTextView = null;
    target.productPriceNewTextView = null;
    target.productCardTypeImageView = null;
    target.productCodeTextView = null;
    target.circleView = null;
    target.cardLinearLayout = null;
    target.cardPointsRedCardTextView = null;
    target.descriptionTextView = null;
    target.titleScreenTextView = null;
    target.offerExpirationTextView = null;
    target.favoriteImageButton = null;
    target.networkingProgressRelativeLayout = null;

    // The base class clears its own bindings only after this class's fields are released.
    super.unbind();
  }
}
