/*
 * Binds the card selection layout: a LinearLayout root holding an add text view and a
 * RecyclerView. inflate hands the inflated root to bind, which finds both children by id and
 * throws NullPointerException naming the first one missing.
 */
package gr.garrorel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.payment.R;

/**
 * Holds the views of R.layout.fragment_payment_card_selection.
 */
public final class FragmentPaymentCardSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentChangeCardAddTextView;

  /**
   * Typed as RecyclerView, so the view with this id must be a RecyclerView or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RecyclerView paymentChangeCardRecyclerView;

  private FragmentPaymentCardSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentChangeCardAddTextView,
      @NonNull RecyclerView paymentChangeCardRecyclerView) {
    this.rootView = rootView;
    this.paymentChangeCardAddTextView = paymentChangeCardAddTextView;
    this.paymentChangeCardRecyclerView = paymentChangeCardRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCardSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent; the parent
    // still supplies layout params, and addView runs only when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_card_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCardSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if only the RecyclerView is missing, the add view is found, id moves to
    // paymentChangeCardRecyclerView, and that name ends up in the message.
    missingId: {
      id = R.id.paymentChangeCardAddTextView;
      TextView paymentChangeCardAddTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentChangeCardAddTextView == null) {
        break missingId;
      }

      id = R.id.paymentChangeCardRecyclerView;
      RecyclerView paymentChangeCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentChangeCardRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPaymentCardSelectionBinding((LinearLayout) rootView, paymentChangeCardAddTextView, paymentChangeCardRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
