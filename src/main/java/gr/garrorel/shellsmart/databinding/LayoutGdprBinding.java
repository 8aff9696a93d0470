/*
 * Binds the GDPR-named layout: three CheckBox fields and three RemoteStringTextView fields, each
 * found by id under a ConstraintLayout root. Either inflate overload creates the view tree from
 * the layout resource and delegates to bind. bind checks the six ids in order and either builds
 * the binding through the private constructor or throws on the first missing one. The fields are
 * final and set once, so they keep pointing at the same views for the binding's whole life.
 */
package gr.garrorel.shellsmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.shellsmart.R;

public final class LayoutGdprBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a reference to the view is kept; its checked state is read from the CheckBox itself
   * whenever a caller asks.
   */
  @NonNull
  public final CheckBox checkboxInformationProcessingImageView;

  @NonNull
  public final RemoteStringTextView checkboxInformationProcessingTextView;

  @NonNull
  public final CheckBox checkboxLoyaltyCommunicationsImageView;

  @NonNull
  public final RemoteStringTextView checkboxLoyaltyCommunicationsTextView;

  @NonNull
  public final CheckBox checkboxLoyaltyTermsImageView;

  @NonNull
  public final RemoteStringTextView checkboxLoyaltyTermsTextView;

  private LayoutGdprBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxInformationProcessingImageView,
      @NonNull RemoteStringTextView checkboxInformationProcessingTextView,
      @NonNull CheckBox checkboxLoyaltyCommunicationsImageView,
      @NonNull RemoteStringTextView checkboxLoyaltyCommunicationsTextView,
      @NonNull CheckBox checkboxLoyaltyTermsImageView,
      @NonNull RemoteStringTextView checkboxLoyaltyTermsTextView) {
    this.rootView = rootView;
    this.checkboxInformationProcessingImageView = checkboxInformationProcessingImageView;
    this.checkboxInformationProcessingTextView = checkboxInformationProcessingTextView;
    this.checkboxLoyaltyCommunicationsImageView = checkboxLoyaltyCommunicationsImageView;
    this.checkboxLoyaltyCommunicationsTextView = checkboxLoyaltyCommunicationsTextView;
    this.checkboxLoyaltyTermsImageView = checkboxLoyaltyTermsImageView;
    this.checkboxLoyaltyTermsTextView = checkboxLoyaltyTermsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGdprBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and no parent layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to size layout params and never attaches here; addView below
    // does that, and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_gdpr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGdprBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each successful lookup moves id on to the next name, so once the block is left, id is the
    // last id tried. Only lookups that come before a failure are run.
    missingId: {
      id = R.id.checkboxInformationProcessingImageView;
      CheckBox checkboxInformationProcessingImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInformationProcessingImageView == null) {
        break missingId;
      }

      id = R.id.checkboxInformationProcessingTextView;
      RemoteStringTextView checkboxInformationProcessingTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInformationProcessingTextView == null) {
        break missingId;
      }

      id = R.id.checkboxLoyaltyCommunicationsImageView;
      CheckBox checkboxLoyaltyCommunicationsImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLoyaltyCommunicationsImageView == null) {
        break missingId;
      }

      id = R.id.checkboxLoyaltyCommunicationsTextView;
      RemoteStringTextView checkboxLoyaltyCommunicationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLoyaltyCommunicationsTextView == null) {
        break missingId;
      }

      id = R.id.checkboxLoyaltyTermsImageView;
      CheckBox checkboxLoyaltyTermsImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLoyaltyTermsImageView == null) {
        break missingId;
      }

      id = R.id.checkboxLoyaltyTermsTextView;
      RemoteStringTextView checkboxLoyaltyTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLoyaltyTermsTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views. The cast expects the layout's
      // top element to be a ConstraintLayout.
      return new LayoutGdprBinding((ConstraintLayout) rootView, checkboxInformationProcessingImageView,
          checkboxInformationProcessingTextView, checkboxLoyaltyCommunicationsImageView,
          checkboxLoyaltyCommunicationsTextView, checkboxLoyaltyTermsImageView,
          checkboxLoyaltyTermsTextView);
    }
    // Example: if all three CheckBox views exist but checkboxLoyaltyCommunicationsTextView does
    // not, id ends as that id and the message names it. checkboxLoyaltyTermsImageView and
    // checkboxLoyaltyTermsTextView are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
