/*
 * Binds the item_add_payment_card layout into an object with typed references to its root
 * ConstraintLayout and seven child views: four ImageViews, a TextView, a nested ConstraintLayout
 * and a Guideline. inflate creates the tree and passes it to bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind looks each child up by ID in declaration order and
 * calls the private constructor only when all seven were found. The first absent one stops the
 * search and is named in a NullPointerException.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class ItemAddPaymentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPaymentCardAddImageView;

  @NonNull
  public final TextView addPaymentCardAddTextView;

  @NonNull
  public final ImageView addPaymentCardAmericanExpressImageView;

  @NonNull
  public final ConstraintLayout addPaymentCardBackgroundLayout;

  /**
   * A Guideline is a View, so bind finds it by ID like any other child and fails the same way if
   * it is absent.
   */
  @NonNull
  public final Guideline addPaymentCardHorizontalGuideline;

  @NonNull
  public final ImageView addPaymentCardMasterCardImageView;

  @NonNull
  public final ImageView addPaymentCardVisaImageView;

  private ItemAddPaymentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPaymentCardAddImageView, @NonNull TextView addPaymentCardAddTextView,
      @NonNull ImageView addPaymentCardAmericanExpressImageView,
      @NonNull ConstraintLayout addPaymentCardBackgroundLayout,
      @NonNull Guideline addPaymentCardHorizontalGuideline,
      @NonNull ImageView addPaymentCardMasterCardImageView,
      @NonNull ImageView addPaymentCardVisaImageView) {
    this.rootView = rootView;
    this.addPaymentCardAddImageView = addPaymentCardAddImageView;
    this.addPaymentCardAddTextView = addPaymentCardAddTextView;
    this.addPaymentCardAmericanExpressImageView = addPaymentCardAmericanExpressImageView;
    this.addPaymentCardBackgroundLayout = addPaymentCardBackgroundLayout;
    this.addPaymentCardHorizontalGuideline = addPaymentCardHorizontalGuideline;
    this.addPaymentCardMasterCardImageView = addPaymentCardMasterCardImageView;
    this.addPaymentCardVisaImageView = addPaymentCardVisaImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_* attributes into layout params,
    // so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent rather than the layout root, so
    // the root is inflated detached and added by addView when asked. parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.item_add_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPaymentCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addPaymentCardAddImageView;
      // findChildViewById searches the root's descendants but not the root, and returns null for a
      // non-ViewGroup root. The assignment casts the result, so a view of another class under this
      // ID throws ClassCastException.
      ImageView addPaymentCardAddImageView = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentCardAddImageView == null) {
        break missingId;
      }

      id = R.id.addPaymentCardAddTextView;
      TextView addPaymentCardAddTextView = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentCardAddTextView == null) {
        break missingId;
      }

      id = R.id.addPaymentCardAmericanExpressImageView;
      ImageView addPaymentCardAmericanExpressImageView = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentCardAmericanExpressImageView == null) {
        break missingId;
      }

      id = R.id.addPaymentCardBackgroundLayout;
      ConstraintLayout addPaymentCardBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentCardBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.addPaymentCardHorizontalGuideline;
      Guideline addPaymentCardHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentCardHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.addPaymentCardMasterCardImageView;
      ImageView addPaymentCardMasterCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentCardMasterCardImageView == null) {
        break missingId;
      }

      id = R.id.addPaymentCardVisaImageView;
      ImageView addPaymentCardVisaImageView = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentCardVisaImageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups; a root of another class
      // throws ClassCastException instead of NullPointerException.
      return new ItemAddPaymentCardBinding((ConstraintLayout) rootView, addPaymentCardAddImageView,
          addPaymentCardAddTextView, addPaymentCardAmericanExpressImageView,
          addPaymentCardBackgroundLayout, addPaymentCardHorizontalGuideline,
          addPaymentCardMasterCardImageView, addPaymentCardVisaImageView);
    }
    // For example, with addPaymentCardBackgroundLayout absent, the three lookups before it
    // succeed, the checks stop there, and the message ends in id/addPaymentCardBackgroundLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
