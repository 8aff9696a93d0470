/*
 * Binds the fragment_payment_cards layout, a ConstraintLayout with six required child views, to
 * typed fields. The inflate overloads create the view tree and pass it to bind, and bind can also
 * be called on a tree inflated elsewhere. Each child is looked up by id in a fixed order. The
 * first child not found stops construction with a NullPointerException that names its resource.
 * The result holds only final references, so it reflects the tree as it stood when bind ran.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.common.views.NestedScrollableHost;
import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.home.R;

import me.relex.circleindicator.CircleIndicator2;

public final class FragmentPaymentCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RemoteStringTextView paymentCardSelectionNotLoggedInTextView;

  @NonNull
  public final TextView paymentCardSelectionTextView;

  @NonNull
  public final CircleIndicator2 paymentCardsIndicator;

  @NonNull
  public final NestedScrollableHost paymentCardsNestedScrollableHost;

  @NonNull
  public final RecyclerView paymentCardsRecyclerView;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View paymentCardsRecyclerViewOverlayView;

  private FragmentPaymentCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemoteStringTextView paymentCardSelectionNotLoggedInTextView,
      @NonNull TextView paymentCardSelectionTextView,
      @NonNull CircleIndicator2 paymentCardsIndicator,
      @NonNull NestedScrollableHost paymentCardsNestedScrollableHost,
      @NonNull RecyclerView paymentCardsRecyclerView,
      @NonNull View paymentCardsRecyclerViewOverlayView) {
    this.rootView = rootView;
    this.paymentCardSelectionNotLoggedInTextView = paymentCardSelectionNotLoggedInTextView;
    this.paymentCardSelectionTextView = paymentCardSelectionTextView;
    this.paymentCardsIndicator = paymentCardsIndicator;
    this.paymentCardsNestedScrollableHost = paymentCardsNestedScrollableHost;
    this.paymentCardsRecyclerView = paymentCardsRecyclerView;
    this.paymentCardsRecyclerViewOverlayView = paymentCardsRecyclerViewOverlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. With no parent, the root's
    // XML layout attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The inflater is always told not to attach, so
    // attaching happens below and only on request.
    View root = inflater.inflate(R.layout.fragment_payment_cards, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCardsBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the lookup that failed. The code after the block
    // depends on that to build its message.
    missingId: {
      id = R.id.paymentCardSelectionNotLoggedInTextView;
      // findChildViewById returns null when no descendant carries the id, which is what each check
      // relies on. A view of the wrong class under this id instead fails the assignment with
      // ClassCastException.
      RemoteStringTextView paymentCardSelectionNotLoggedInTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardSelectionNotLoggedInTextView == null) {
        break missingId;
      }

      id = R.id.paymentCardSelectionTextView;
      TextView paymentCardSelectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardSelectionTextView == null) {
        break missingId;
      }

      id = R.id.paymentCardsIndicator;
      CircleIndicator2 paymentCardsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardsIndicator == null) {
        break missingId;
      }

      id = R.id.paymentCardsNestedScrollableHost;
      NestedScrollableHost paymentCardsNestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardsNestedScrollableHost == null) {
        break missingId;
      }

      id = R.id.paymentCardsRecyclerView;
      RecyclerView paymentCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.paymentCardsRecyclerViewOverlayView;
      View paymentCardsRecyclerViewOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardsRecyclerViewOverlayView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentPaymentCardsBinding((ConstraintLayout) rootView,
          paymentCardSelectionNotLoggedInTextView, paymentCardSelectionTextView,
          paymentCardsIndicator, paymentCardsNestedScrollableHost, paymentCardsRecyclerView,
          paymentCardsRecyclerViewOverlayView);
    }
    // For example, if the indicator is absent, id is R.id.paymentCardsIndicator and the message
    // ends in id/paymentCardsIndicator. Lookups after the failing one never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
