/*
 * Holds the root ConstraintLayout and direct references to the seven child views of the
 * item_coupon row, covering the inner layout, card, arrow, type icon, type label, title and
 * expiration date. inflate creates the layout and defers to bind. bind alone locates every child,
 * reports the first absent one by resource name, and passes them all to the private constructor,
 * so each public field is final and set once.
 */
package gr.garrorel.coupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.shellsmart.coupons.R;

public final class ItemCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout only after all seven
   * lookups succeed, so a wrong root type surfaces as ClassCastException, not as the missing-view
   * error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView couponArrowImageView;

  @NonNull
  public final TextView couponExpirationDateTextView;

  @NonNull
  public final TextView couponTitleTextView;

  @NonNull
  public final ImageView couponTypeImageView;

  @NonNull
  public final TextView couponTypeTextView;

  @NonNull
  public final CardView messageContent;

  private ItemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView couponArrowImageView,
      @NonNull TextView couponExpirationDateTextView, @NonNull TextView couponTitleTextView,
      @NonNull ImageView couponTypeImageView, @NonNull TextView couponTypeTextView,
      @NonNull CardView messageContent) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.couponArrowImageView = couponArrowImageView;
    this.couponExpirationDateTextView = couponExpirationDateTextView;
    this.couponTitleTextView = couponTitleTextView;
    this.couponTypeImageView = couponTypeImageView;
    this.couponTypeTextView = couponTypeTextView;
    this.messageContent = messageContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false: the returned root
    // is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The imported R here is gr.garrorel.shellsmart.coupons.R, so this layout and every id below
    // come from that package. Passing parent while keeping attachment false lets the inflater
    // build params for the container. addView then attaches the view, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // On any null lookup, break jumps over the return straight to the throw, leaving id on the
    // missing view. For example, if couponTitleTextView is absent, id is R.id.couponTitleTextView,
    // and the type and messageContent lookups are never tried.
    missingId: {
      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.couponArrowImageView;
      ImageView couponArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponArrowImageView == null) {
        break missingId;
      }

      id = R.id.couponExpirationDateTextView;
      TextView couponExpirationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponExpirationDateTextView == null) {
        break missingId;
      }

      id = R.id.couponTitleTextView;
      TextView couponTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleTextView == null) {
        break missingId;
      }

      id = R.id.couponTypeImageView;
      ImageView couponTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeImageView == null) {
        break missingId;
      }

      id = R.id.couponTypeTextView;
      TextView couponTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeTextView == null) {
        break missingId;
      }

      id = R.id.messageContent;
      CardView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      return new ItemCouponBinding((ConstraintLayout) rootView, cardLayout, couponArrowImageView,
          couponExpirationDateTextView, couponTitleTextView, couponTypeImageView,
          couponTypeTextView, messageContent);
    }
    // Converts the numeric id into its package:type/entry resource name for the message, so a
    // layout lacking messageContent yields a message ending in id/messageContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
