/*
 * Gives typed access to the two TextViews of the item_loyalty_transaction_extra_details layout.
 * inflate inflates the layout unattached, optionally adds it to the parent, and hands the top view
 * to bind. bind finds the label view, then the value view, and throws naming whichever is missing
 * first.
 */
package gr.garrorel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.account.R;

/**
 * Binding for item_loyalty_transaction_extra_details: one label/value row.
 */
public final class ItemLoyaltyTransactionExtraDetailsBinding implements ViewBinding {
  /**
   * Comes from bind's cast of the view it is given, so the layout's top element must be a
   * LinearLayout or ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loyaltyTransactionExtraDetailsDescriptionLabelTextView;

  @NonNull
  public final TextView loyaltyTransactionExtraDetailsDescriptionValueTextView;

  /**
   * Only bind calls this, once both lookups have returned non-null views.
   */
  private ItemLoyaltyTransactionExtraDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loyaltyTransactionExtraDetailsDescriptionLabelTextView,
      @NonNull TextView loyaltyTransactionExtraDetailsDescriptionValueTextView) {
    this.rootView = rootView;
    this.loyaltyTransactionExtraDetailsDescriptionLabelTextView = loyaltyTransactionExtraDetailsDescriptionLabelTextView;
    this.loyaltyTransactionExtraDetailsDescriptionValueTextView = loyaltyTransactionExtraDetailsDescriptionValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyTransactionExtraDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyTransactionExtraDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the row's own root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.item_loyalty_transaction_extra_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyTransactionExtraDetailsBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups; its id names it in the exception.
    int id;
    // A break leaves id holding the id that failed, and the lines after the block build the
    // message from it.
    missingId: {
      id = R.id.loyaltyTransactionExtraDetailsDescriptionLabelTextView;
      TextView loyaltyTransactionExtraDetailsDescriptionLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionExtraDetailsDescriptionLabelTextView == null) {
        break missingId;
      }

      // If the label lookup already failed, this line is never reached, so only the label id is
      // reported.
      id = R.id.loyaltyTransactionExtraDetailsDescriptionValueTextView;
      TextView loyaltyTransactionExtraDetailsDescriptionValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionExtraDetailsDescriptionValueTextView == null) {
        break missingId;
      }

      // Runs only when both views were found.
      return new ItemLoyaltyTransactionExtraDetailsBinding((LinearLayout) rootView, loyaltyTransactionExtraDetailsDescriptionLabelTextView, loyaltyTransactionExtraDetailsDescriptionValueTextView);
    }
    // getResourceName gives the readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
