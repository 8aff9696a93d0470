/*
 * Wraps the item_past_transaction_date layout, a ConstraintLayout holding a line view and a date
 * text view, in an object with typed references to both. The inflate methods inflate the layout
 * and pass it to bind, which checks each child before building the object.
 */
package gr.garrorel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.account.R;

public final class ItemPastTransactionDateBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View pastTransactionDateLineView;

  @NonNull
  public final TextView pastTransactionDateTextView;

  private ItemPastTransactionDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View pastTransactionDateLineView,
      @NonNull TextView pastTransactionDateTextView) {
    this.rootView = rootView;
    this.pastTransactionDateLineView = pastTransactionDateLineView;
    this.pastTransactionDateTextView = pastTransactionDateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastTransactionDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastTransactionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent, for bind
    // to use.
    View root = inflater.inflate(R.layout.item_past_transaction_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastTransactionDateBinding bind(@NonNull View rootView) {
    int id;
    // The line view is looked up first, so if both children are missing the error names the line
    // view's id.
    missingId: {
      id = R.id.pastTransactionDateLineView;
      View pastTransactionDateLineView = ViewBindings.findChildViewById(rootView, id);
      if (pastTransactionDateLineView == null) {
        break missingId;
      }

      id = R.id.pastTransactionDateTextView;
      TextView pastTransactionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (pastTransactionDateTextView == null) {
        break missingId;
      }

      return new ItemPastTransactionDateBinding((ConstraintLayout) rootView,
          pastTransactionDateLineView, pastTransactionDateTextView);
    }
    // id still holds the failed lookup's id, which is turned here into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
