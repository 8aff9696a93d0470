/*
 * Binds the phone-number-found layout, whose root is a ScrollView, to typed fields. inflate builds
 * the view tree and passes its root to bind. bind looks up each of the twelve required children by
 * id in a fixed order and constructs the binding only when all are present. The caller then reads
 * the fields, and getRoot returns the ScrollView to display. A missing child ends bind with a
 * NullPointerException naming the first absent id.
 */
package gr.garrorel.card_connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.card_connection.R;

public final class FragmentPhoneNumberFoundBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the given view to that class; kept private and returned
   * by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout detailsRelativeLayout;

  @NonNull
  public final AppCompatTextView detailsTextView;

  @NonNull
  public final AppCompatImageView errorImageView;

  @NonNull
  public final RelativeLayout errorRelativeLayout;

  @NonNull
  public final AppCompatTextView errorTextView;

  @NonNull
  public final AppCompatImageView indicatorImageView;

  @NonNull
  public final AppCompatTextView phoneNumberTextView;

  @NonNull
  public final RelativeLayout phoneRelativeLayout;

  @NonNull
  public final AppCompatTextView shortDescriptionStepFiveTextView;

  @NonNull
  public final AppCompatButton startAgainButton;

  @NonNull
  public final AppCompatTextView telephoneTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private FragmentPhoneNumberFoundBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout detailsRelativeLayout, @NonNull AppCompatTextView detailsTextView,
      @NonNull AppCompatImageView errorImageView, @NonNull RelativeLayout errorRelativeLayout,
      @NonNull AppCompatTextView errorTextView, @NonNull AppCompatImageView indicatorImageView,
      @NonNull AppCompatTextView phoneNumberTextView, @NonNull RelativeLayout phoneRelativeLayout,
      @NonNull AppCompatTextView shortDescriptionStepFiveTextView,
      @NonNull AppCompatButton startAgainButton, @NonNull AppCompatTextView telephoneTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.detailsRelativeLayout = detailsRelativeLayout;
    this.detailsTextView = detailsTextView;
    this.errorImageView = errorImageView;
    this.errorRelativeLayout = errorRelativeLayout;
    this.errorTextView = errorTextView;
    this.indicatorImageView = indicatorImageView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.phoneRelativeLayout = phoneRelativeLayout;
    this.shortDescriptionStepFiveTextView = shortDescriptionStepFiveTextView;
    this.startAgainButton = startAgainButton;
    this.telephoneTextView = telephoneTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNumberFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumberFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root receives layout params matching that container, but
    // attachment is false so this returns the layout's own root rather than the parent; attaching
    // happens below.
    View root = inflater.inflate(R.layout.fragment_phone_number_found, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumberFoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so that a break leaves it holding the missing view's id. For
    // instance, if only errorTextView is absent, the first four lookups succeed, id becomes
    // R.id.errorTextView, and the break skips the constructor and the remaining seven lookups.
    missingId: {
      id = R.id.detailsRelativeLayout;
      RelativeLayout detailsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.detailsTextView;
      AppCompatTextView detailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextView == null) {
        break missingId;
      }

      id = R.id.errorImageView;
      AppCompatImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.errorRelativeLayout;
      RelativeLayout errorRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorRelativeLayout == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      AppCompatTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.indicatorImageView;
      AppCompatImageView indicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImageView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      AppCompatTextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.phoneRelativeLayout;
      RelativeLayout phoneRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneRelativeLayout == null) {
        break missingId;
      }

      id = R.id.shortDescriptionStepFiveTextView;
      AppCompatTextView shortDescriptionStepFiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionStepFiveTextView == null) {
        break missingId;
      }

      id = R.id.startAgainButton;
      AppCompatButton startAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (startAgainButton == null) {
        break missingId;
      }

      id = R.id.telephoneTextView;
      AppCompatTextView telephoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (telephoneTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reachable when all twelve lookups found a view; a root that is not a ScrollView fails
      // here with ClassCastException.
      return new FragmentPhoneNumberFoundBinding((ScrollView) rootView, detailsRelativeLayout,
          detailsTextView, errorImageView, errorRelativeLayout, errorTextView, indicatorImageView,
          phoneNumberTextView, phoneRelativeLayout, shortDescriptionStepFiveTextView, startAgainButton,
          telephoneTextView, titleTextView);
    }
    // getResourceName maps the integer id to its package:type/entry name, so the message tells
    // which layout child is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
