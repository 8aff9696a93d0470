/*
 * Connects the four view fields of CardInfoFragment to the views of an inflated layout and clears
 * them again on unbind. The constructor finds each view by id under the given root and checks its
 * type. It fails with an error naming the field when a view is missing or of the wrong type.
 * unbind may be called only once, because it clears the target it relies on.
 */
package gr.garrorel.shellsmart.fragment.account.cardInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;

public class CardInfoFragment_ViewBinding implements Unbinder {
  private CardInfoFragment target;

  @UiThread
  public CardInfoFragment_ViewBinding(CardInfoFragment target, View source) {
    this.target = target;

    target.cardNumberTextView = Utils.findRequiredViewAsType(source, R.id.cardNumberTextView, "field 'cardNumberTextView'", AppCompatTextView.class);
    target.barcodeImageView = Utils.findRequiredViewAsType(source, R.id.barcodeImageView, "field 'barcodeImageView'", AppCompatImageView.class);
    target.networkingProgressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.networkingProgressRelativeLayout, "field 'networkingProgressRelativeLayout'", RelativeLayout.class);
    target.emptyViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.emptyViewRelativeLayout, "field 'emptyViewRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardInfoFragment target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumberTextView = null;
    target.barcodeImageView = null;
    target.networkingProgressRelativeLayout = null;
    target.emptyViewRelativeLayout = null;
  }
}
