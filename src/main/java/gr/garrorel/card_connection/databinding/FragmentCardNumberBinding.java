/*
 * Binds the card-number layout to typed view references, either by inflating
 * R.layout.fragment_card_number or by wrapping a root view that already exists. Both inflate
 * overloads lead to bind, which looks up seven required child views in a fixed order. bind then
 * either builds the immutable holder or throws, naming the first ID it could not find. Callers
 * then read the public final fields, and the root through getRoot.
 */
package gr.garrorel.card_connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.card_connection.R;
import gr.garrorel.core.framework.views.RemoteStringTextInputLayout;
import gr.garrorel.core.framework.views.RemoteStringTextView;

public final class FragmentCardNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final AppCompatImageView cardImageView;

  @NonNull
  public final AppCompatEditText cardNumberEditText;

  @NonNull
  public final RemoteStringTextInputLayout cardNumberEditTextInputLayout;

  @NonNull
  public final RemoteStringTextView shortDescriptionStepTwoTextView;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final AppCompatButton submitButton;

  private FragmentCardNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull AppCompatImageView cardImageView,
      @NonNull AppCompatEditText cardNumberEditText,
      @NonNull RemoteStringTextInputLayout cardNumberEditTextInputLayout,
      @NonNull RemoteStringTextView shortDescriptionStepTwoTextView, @NonNull TextView skipButton,
      @NonNull AppCompatButton submitButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cardImageView = cardImageView;
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberEditTextInputLayout = cardNumberEditTextInputLayout;
    this.shortDescriptionStepTwoTextView = shortDescriptionStepTwoTextView;
    this.skipButton = skipButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent, when given, only supplies layout
    // params. Attaching by hand below keeps root pointing at the inflated layout, because an
    // inflater that attached would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_card_number, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardNumberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      AppCompatImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.cardNumberEditText;
      AppCompatEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.cardNumberEditTextInputLayout;
      RemoteStringTextInputLayout cardNumberEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditTextInputLayout == null) {
        break missingId;
      }

      id = R.id.shortDescriptionStepTwoTextView;
      RemoteStringTextView shortDescriptionStepTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionStepTwoTextView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. Their order decides which ID is
      // reported when several are missing: with both cardImageView and submitButton absent, the
      // message names cardImageView.
      return new FragmentCardNumberBinding((RelativeLayout) rootView, bottomLayout, cardImageView,
          cardNumberEditText, cardNumberEditTextInputLayout, shortDescriptionStepTwoTextView,
          skipButton, submitButton);
    }
    // id still holds the value assigned just before the lookup that failed, so it names exactly
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
