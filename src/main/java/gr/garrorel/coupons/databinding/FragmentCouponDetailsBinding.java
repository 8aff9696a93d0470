/*
 * Binds the fragment_coupon_details layout, taking its layout and id constants from the R class
 * imported above, which sits outside this class's own package. inflate builds the tree and passes
 * it to bind. bind searches for nine child ids in turn, throws on the first one absent, and
 * otherwise passes the views to the private constructor. Callers then read the final fields and
 * getRoot.
 */
package gr.garrorel.coupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.shellsmart.coupons.R;

/**
 * The private constructor leaves bind as the only way to obtain an instance, so all fields are
 * non-null.
 */
public final class FragmentCouponDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView couponDetailsBarcodeImageView;

  @NonNull
  public final TextView couponDetailsBarcodeTextView;

  @NonNull
  public final TextView couponDetailsBarcodeTitleTextView;

  @NonNull
  public final TextView couponDetailsDescriptionTextView;

  @NonNull
  public final TextView couponDetailsExpirationDateTextView;

  @NonNull
  public final TextView couponDetailsTitleTextView;

  @NonNull
  public final ImageView couponDetailsTypeImageView;

  @NonNull
  public final RemoteStringTextView termsTextView;

  /**
   * Bound from R.id.tv_discount, so the field name and id differ. Renaming the id in the layout
   * means changing the lookup in bind too.
   */
  @NonNull
  public final TextView tvDiscount;

  /**
   * Plain assignment of the views that bind already found and checked.
   */
  private FragmentCouponDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView couponDetailsBarcodeImageView,
      @NonNull TextView couponDetailsBarcodeTextView,
      @NonNull TextView couponDetailsBarcodeTitleTextView,
      @NonNull TextView couponDetailsDescriptionTextView,
      @NonNull TextView couponDetailsExpirationDateTextView,
      @NonNull TextView couponDetailsTitleTextView, @NonNull ImageView couponDetailsTypeImageView,
      @NonNull RemoteStringTextView termsTextView, @NonNull TextView tvDiscount) {
    this.rootView = rootView;
    this.couponDetailsBarcodeImageView = couponDetailsBarcodeImageView;
    this.couponDetailsBarcodeTextView = couponDetailsBarcodeTextView;
    this.couponDetailsBarcodeTitleTextView = couponDetailsBarcodeTitleTextView;
    this.couponDetailsDescriptionTextView = couponDetailsDescriptionTextView;
    this.couponDetailsExpirationDateTextView = couponDetailsExpirationDateTextView;
    this.couponDetailsTitleTextView = couponDetailsTitleTextView;
    this.couponDetailsTypeImageView = couponDetailsTypeImageView;
    this.termsTextView = termsTextView;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentCouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's root even when parent
    // is given. parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_coupon_details, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Checks run in field order and stop at the first miss. Example: with
    // couponDetailsTitleTextView absent, id ends as its id, and couponDetailsTypeImageView,
    // termsTextView and tv_discount are not searched.
    missingId: {
      id = R.id.couponDetailsBarcodeImageView;
      // The generic result is cast on assignment, so a wrong view class throws ClassCastException
      // rather than breaking out.
      ImageView couponDetailsBarcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailsBarcodeImageView == null) {
        break missingId;
      }

      id = R.id.couponDetailsBarcodeTextView;
      TextView couponDetailsBarcodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailsBarcodeTextView == null) {
        break missingId;
      }

      id = R.id.couponDetailsBarcodeTitleTextView;
      TextView couponDetailsBarcodeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailsBarcodeTitleTextView == null) {
        break missingId;
      }

      id = R.id.couponDetailsDescriptionTextView;
      TextView couponDetailsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.couponDetailsExpirationDateTextView;
      TextView couponDetailsExpirationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailsExpirationDateTextView == null) {
        break missingId;
      }

      id = R.id.couponDetailsTitleTextView;
      TextView couponDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailsTitleTextView == null) {
        break missingId;
      }

      id = R.id.couponDetailsTypeImageView;
      ImageView couponDetailsTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailsTypeImageView == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      RemoteStringTextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      // The only lookup whose id is not spelled like its field.
      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // Reached only after all nine views were found.
      return new FragmentCouponDetailsBinding((ConstraintLayout) rootView,
          couponDetailsBarcodeImageView, couponDetailsBarcodeTextView,
          couponDetailsBarcodeTitleTextView, couponDetailsDescriptionTextView,
          couponDetailsExpirationDateTextView, couponDetailsTitleTextView,
          couponDetailsTypeImageView, termsTextView, tvDiscount);
    }
    // Converts the failing id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
