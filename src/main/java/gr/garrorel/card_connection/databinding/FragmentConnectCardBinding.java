/*
 * Builds a typed holder for the connect-card layout, whose root is a ConstraintLayout, from a
 * fresh inflation of R.layout.fragment_connect_card or from an existing root view. The
 * single-argument inflate delegates to the three-argument one, and that one delegates to bind.
 * bind resolves seven required descendants in order and constructs the instance only when all of
 * them exist; otherwise it throws with the missing view's resource name.
 */
package gr.garrorel.card_connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.card_connection.R;
import gr.garrorel.core.framework.views.RemoteStringTextView;

public final class FragmentConnectCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its ConstraintLayout type depends on the cast in bind, so a root
   * of any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardImageSuccessViewTick;

  @NonNull
  public final AppCompatImageView cardImageView;

  @NonNull
  public final RemoteStringTextView connectCardDetailsTextView;

  @NonNull
  public final AppCompatButton connectCardSendOtpButton;

  /**
   * Plain View references with no widget type, but bind still treats them as required like every
   * other field.
   */
  @NonNull
  public final View marginView1;

  @NonNull
  public final View marginView2;

  /**
   * Declared as a plain TextView, so any TextView subclass carrying this ID satisfies the lookup.
   */
  @NonNull
  public final TextView shortDescriptionStepTwoTextView;

  private FragmentConnectCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardImageSuccessViewTick, @NonNull AppCompatImageView cardImageView,
      @NonNull RemoteStringTextView connectCardDetailsTextView,
      @NonNull AppCompatButton connectCardSendOtpButton, @NonNull View marginView1,
      @NonNull View marginView2, @NonNull TextView shortDescriptionStepTwoTextView) {
    this.rootView = rootView;
    this.cardImageSuccessViewTick = cardImageSuccessViewTick;
    this.cardImageView = cardImageView;
    this.connectCardDetailsTextView = connectCardDetailsTextView;
    this.connectCardSendOtpButton = connectCardSendOtpButton;
    this.marginView1 = marginView1;
    this.marginView2 = marginView2;
    this.shortDescriptionStepTwoTextView = shortDescriptionStepTwoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_connect_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.cardImageSuccessViewTick;
      // findChildViewById is generic, so the declared type works as a cast. A view with this ID
      // but an unrelated class fails with ClassCastException here rather than breaking out to the
      // missing-view error.
      AppCompatImageView cardImageSuccessViewTick = ViewBindings.findChildViewById(rootView, id);
      if (cardImageSuccessViewTick == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      AppCompatImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.connectCardDetailsTextView;
      RemoteStringTextView connectCardDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectCardDetailsTextView == null) {
        break missingId;
      }

      id = R.id.connectCardSendOtpButton;
      AppCompatButton connectCardSendOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (connectCardSendOtpButton == null) {
        break missingId;
      }

      id = R.id.marginView1;
      View marginView1 = ViewBindings.findChildViewById(rootView, id);
      if (marginView1 == null) {
        break missingId;
      }

      id = R.id.marginView2;
      View marginView2 = ViewBindings.findChildViewById(rootView, id);
      if (marginView2 == null) {
        break missingId;
      }

      id = R.id.shortDescriptionStepTwoTextView;
      TextView shortDescriptionStepTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionStepTwoTextView == null) {
        break missingId;
      }

      // Only reached after all seven checks pass. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new FragmentConnectCardBinding((ConstraintLayout) rootView,
          cardImageSuccessViewTick, cardImageView, connectCardDetailsTextView,
          connectCardSendOtpButton, marginView1, marginView2, shortDescriptionStepTwoTextView);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
