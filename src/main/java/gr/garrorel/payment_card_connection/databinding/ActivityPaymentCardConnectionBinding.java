/*
 * Wraps the view tree of the payment card connection activity layout in a typed holder. inflate
 * builds the tree without attaching it and attaches it to the given parent only on request. It
 * always ends in bind, which looks up the required toolbar by id and either returns the holder or
 * throws when the toolbar is absent. The root must be a ConstraintLayout, or the cast in bind
 * throws.
 */
package gr.garrorel.payment_card_connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.payment_card_connection.R;

/**
 * Holds the toolbar of R.layout.activity_payment_card_connection. The navigation host and the
 * loader are looked up by id.
 */
public final class ActivityPaymentCardConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar paymentCardConnectionToolbar;

  private ActivityPaymentCardConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar paymentCardConnectionToolbar) {
    this.rootView = rootView;
    this.paymentCardConnectionToolbar = paymentCardConnectionToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCardConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCardConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater can still take layout params from parent without
    // adding the view. Adding happens below, so bind always receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_payment_card_connection, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCardConnectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.paymentCardConnectionToolbar;
      Toolbar paymentCardConnectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardConnectionToolbar == null) {
        break missingId;
      }

      return new ActivityPaymentCardConnectionBinding((ConstraintLayout) rootView, paymentCardConnectionToolbar);
    }
    // id still holds the lookup that failed, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
