/*
 * Binds the success-card-bind layout, rooted in a ConstraintLayout, to typed fields. inflate
 * builds the view tree, and bind looks up the seven required children by id before constructing
 * the binding. Two of them, marginView1 and marginView2, are held as plain View. When a child is
 * absent, bind throws a NullPointerException naming the first missing id instead of returning.
 */
package gr.garrorel.card_connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.card_connection.R;
import gr.garrorel.core.framework.views.RemoteStringTextView;

public final class FragmentSuccessCardBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardImageSuccessView;

  @NonNull
  public final AppCompatImageView cardImageSuccessViewTick;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * Held as plain View, so any view class carrying this id satisfies the lookup; marginView2 is
   * typed the same way.
   */
  @NonNull
  public final View marginView1;

  @NonNull
  public final View marginView2;

  @NonNull
  public final RemoteStringTextView shortDescriptionStepFourTextView;

  @NonNull
  public final RemoteStringTextView subTitleStepFourTextView;

  /**
   * Only bind constructs instances, and only after each of the seven views was found non-null.
   */
  private FragmentSuccessCardBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardImageSuccessView,
      @NonNull AppCompatImageView cardImageSuccessViewTick,
      @NonNull AppCompatButton continueButton, @NonNull View marginView1, @NonNull View marginView2,
      @NonNull RemoteStringTextView shortDescriptionStepFourTextView,
      @NonNull RemoteStringTextView subTitleStepFourTextView) {
    this.rootView = rootView;
    this.cardImageSuccessView = cardImageSuccessView;
    this.cardImageSuccessViewTick = cardImageSuccessViewTick;
    this.continueButton = continueButton;
    this.marginView1 = marginView1;
    this.marginView2 = marginView2;
    this.shortDescriptionStepFourTextView = shortDescriptionStepFourTextView;
    this.subTitleStepFourTextView = subTitleStepFourTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessCardBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessCardBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment false gives the root that container's layout params while
    // returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_success_card_bind, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessCardBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id at the last value assigned, which is the view just found missing. For
    // example, if marginView2 is absent, id is R.id.marginView2 when control reaches the throw
    // below.
    missingId: {
      id = R.id.cardImageSuccessView;
      AppCompatImageView cardImageSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageSuccessView == null) {
        break missingId;
      }

      id = R.id.cardImageSuccessViewTick;
      AppCompatImageView cardImageSuccessViewTick = ViewBindings.findChildViewById(rootView, id);
      if (cardImageSuccessViewTick == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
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

      id = R.id.shortDescriptionStepFourTextView;
      RemoteStringTextView shortDescriptionStepFourTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionStepFourTextView == null) {
        break missingId;
      }

      id = R.id.subTitleStepFourTextView;
      RemoteStringTextView subTitleStepFourTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleStepFourTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new FragmentSuccessCardBindBinding((ConstraintLayout) rootView, cardImageSuccessView,
          cardImageSuccessViewTick, continueButton, marginView1, marginView2,
          shortDescriptionStepFourTextView, subTitleStepFourTextView);
    }
    // Converts the numeric id to its resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
