/*
 * Wraps the item_past_transaction layout in an object holding typed references to the text and
 * image views inside its FrameLayout root. Both inflate methods inflate the layout and pass it to
 * bind, which can also be called on a view inflated elsewhere. bind finds every child before
 * building the object, so an instance never holds a missing view. The first absent child stops it
 * with a NullPointerException.
 */
package gr.garrorel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.account.R;

public final class ItemPastTransactionBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts its argument to FrameLayout, so
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pastTransactionAmountTextView;

  @NonNull
  public final ImageView pastTransactionClockImageView;

  @NonNull
  public final ImageView pastTransactionDetailsImageView;

  @NonNull
  public final TextView pastTransactionProductTextView;

  @NonNull
  public final TextView pastTransactionTimeTextView;

  private ItemPastTransactionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView pastTransactionAmountTextView,
      @NonNull ImageView pastTransactionClockImageView,
      @NonNull ImageView pastTransactionDetailsImageView,
      @NonNull TextView pastTransactionProductTextView,
      @NonNull TextView pastTransactionTimeTextView) {
    this.rootView = rootView;
    this.pastTransactionAmountTextView = pastTransactionAmountTextView;
    this.pastTransactionClockImageView = pastTransactionClockImageView;
    this.pastTransactionDetailsImageView = pastTransactionDetailsImageView;
    this.pastTransactionProductTextView = pastTransactionProductTextView;
    this.pastTransactionTimeTextView = pastTransactionTimeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is wanted, so the call returns the layout
    // root instead of the parent, which is what bind needs; the parent, if any, is added to by
    // hand below.
    View root = inflater.inflate(R.layout.item_past_transaction, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastTransactionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the first child that
    // was missing.
    int id;
    missingId: {
      id = R.id.pastTransactionAmountTextView;
      TextView pastTransactionAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (pastTransactionAmountTextView == null) {
        break missingId;
      }

      id = R.id.pastTransactionClockImageView;
      ImageView pastTransactionClockImageView = ViewBindings.findChildViewById(rootView, id);
      if (pastTransactionClockImageView == null) {
        break missingId;
      }

      id = R.id.pastTransactionDetailsImageView;
      ImageView pastTransactionDetailsImageView = ViewBindings.findChildViewById(rootView, id);
      if (pastTransactionDetailsImageView == null) {
        break missingId;
      }

      id = R.id.pastTransactionProductTextView;
      TextView pastTransactionProductTextView = ViewBindings.findChildViewById(rootView, id);
      if (pastTransactionProductTextView == null) {
        break missingId;
      }

      id = R.id.pastTransactionTimeTextView;
      TextView pastTransactionTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pastTransactionTimeTextView == null) {
        break missingId;
      }

      return new ItemPastTransactionBinding((FrameLayout) rootView, pastTransactionAmountTextView,
          pastTransactionClockImageView, pastTransactionDetailsImageView,
          pastTransactionProductTextView, pastTransactionTimeTextView);
    }
    // Example: with the clock image absent, the amount lookup passes and the second breaks with id
    // set to R.id.pastTransactionClockImageView; the message is the fixed prefix plus that id's
    // full resource name, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
