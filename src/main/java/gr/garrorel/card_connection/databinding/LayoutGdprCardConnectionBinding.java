/*
 * Binds the views of the layout_gdpr_card_connection layout to typed fields. inflate builds the
 * view tree from that layout and hands its root to bind. bind looks up six required children by id
 * and passes them, with the root, to the private constructor. Callers reach the root through
 * getRoot and the checkboxes and their text views through the public final fields, which are set
 * once. bind can also be called on a view tree inflated elsewhere, as long as its root is a
 * ConstraintLayout that holds all six ids.
 */
package gr.garrorel.card_connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.card_connection.R;
import gr.garrorel.core.framework.views.RemoteStringTextView;

public final class LayoutGdprCardConnectionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is only ever set from bind after the cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each CheckBox field is paired with the RemoteStringTextView after it; none can be null because
   * bind throws before construction if any lookup fails.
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

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given, with
   * no checks of its own.
   */
  private LayoutGdprCardConnectionBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutGdprCardConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGdprCardConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, but a non-null parent still lets the inflater build the
    // root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_gdpr_card_connection, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGdprCardConnectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order, and the first null result exits the block while id still holds
    // that view's id; later lookups are skipped.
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

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutGdprCardConnectionBinding((ConstraintLayout) rootView,
          checkboxInformationProcessingImageView, checkboxInformationProcessingTextView,
          checkboxLoyaltyCommunicationsImageView, checkboxLoyaltyCommunicationsTextView,
          checkboxLoyaltyTermsImageView, checkboxLoyaltyTermsTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing
    // checkboxLoyaltyTermsTextView gives a message ending in "id/checkboxLoyaltyTermsTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
