/*
 * Gives typed access to the six TextViews of the item_loyalty_transaction_details layout. The
 * inflate methods inflate the layout without attaching it, optionally add it to the parent, and
 * pass its top view to bind. bind looks up the six ids in order and either returns a binding over
 * all of them or throws, naming the first one missing. The binding only holds references and sets
 * no text.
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
 * Binding for item_loyalty_transaction_details: one product of a loyalty transaction.
 */
public final class ItemLoyaltyTransactionDetailsBinding implements ViewBinding {
  /**
   * Set from bind's cast of the view it is given. A top element other than LinearLayout fails with
   * ClassCastException, but only after all six lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each Label field is followed by its Value field, in the same order bind looks them up and the
   * constructor takes them.
   */
  @NonNull
  public final TextView loyaltyTransactionItemDescriptionLabelTextView;

  @NonNull
  public final TextView loyaltyTransactionItemDescriptionValueTextView;

  @NonNull
  public final TextView loyaltyTransactionItemPointsDetailsLabelTextView;

  @NonNull
  public final TextView loyaltyTransactionItemPointsDetailsValueTextView;

  @NonNull
  public final TextView loyaltyTransactionItemQuantityLabelTextView;

  @NonNull
  public final TextView loyaltyTransactionItemPointsQuantityValueTextView;

  /**
   * Only bind calls this, so every argument has already passed a null check.
   */
  private ItemLoyaltyTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loyaltyTransactionItemDescriptionLabelTextView,
      @NonNull TextView loyaltyTransactionItemDescriptionValueTextView,
      @NonNull TextView loyaltyTransactionItemPointsDetailsLabelTextView,
      @NonNull TextView loyaltyTransactionItemPointsDetailsValueTextView,
      @NonNull TextView loyaltyTransactionItemQuantityLabelTextView,
      @NonNull TextView loyaltyTransactionItemPointsQuantityValueTextView) {
    this.rootView = rootView;
    this.loyaltyTransactionItemDescriptionLabelTextView = loyaltyTransactionItemDescriptionLabelTextView;
    this.loyaltyTransactionItemDescriptionValueTextView = loyaltyTransactionItemDescriptionValueTextView;
    this.loyaltyTransactionItemPointsDetailsLabelTextView = loyaltyTransactionItemPointsDetailsLabelTextView;
    this.loyaltyTransactionItemPointsDetailsValueTextView = loyaltyTransactionItemPointsDetailsValueTextView;
    this.loyaltyTransactionItemQuantityLabelTextView = loyaltyTransactionItemQuantityLabelTextView;
    this.loyaltyTransactionItemPointsQuantityValueTextView = loyaltyTransactionItemPointsQuantityValueTextView;
  }

  /**
   * Typed as LinearLayout, so callers skip the cast the ViewBinding interface return type would
   * need.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout's top-level layout params are not applied when the view is
   * created.
   */
  @NonNull
  public static ItemLoyaltyTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout's own root; with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_loyalty_transaction_details, parent, false);
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    // Takes the same lookup path as external callers of bind.
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyTransactionDetailsBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups; its id names it in the exception.
    int id;
    // On any null lookup, control leaves this block with id still set to the id that failed.
    missingId: {
      id = R.id.loyaltyTransactionItemDescriptionLabelTextView;
      TextView loyaltyTransactionItemDescriptionLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemDescriptionLabelTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemDescriptionValueTextView;
      TextView loyaltyTransactionItemDescriptionValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemDescriptionValueTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemPointsDetailsLabelTextView;
      TextView loyaltyTransactionItemPointsDetailsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemPointsDetailsLabelTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemPointsDetailsValueTextView;
      TextView loyaltyTransactionItemPointsDetailsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemPointsDetailsValueTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionItemQuantityLabelTextView;
      TextView loyaltyTransactionItemQuantityLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemQuantityLabelTextView == null) {
        break missingId;
      }

      // Last lookup: if this id and an earlier one are both absent, only the earlier one is
      // reported.
      id = R.id.loyaltyTransactionItemPointsQuantityValueTextView;
      TextView loyaltyTransactionItemPointsQuantityValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionItemPointsQuantityValueTextView == null) {
        break missingId;
      }

      // Runs only when all six views were found.
      return new ItemLoyaltyTransactionDetailsBinding((LinearLayout) rootView, loyaltyTransactionItemDescriptionLabelTextView, loyaltyTransactionItemDescriptionValueTextView, loyaltyTransactionItemPointsDetailsLabelTextView, loyaltyTransactionItemPointsDetailsValueTextView, loyaltyTransactionItemQuantityLabelTextView, loyaltyTransactionItemPointsQuantityValueTextView);
    }
    // Converts the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
