/*
 * Wraps the fragment_card_found_support layout, a ScrollView root holding card, details and error
 * sections with their texts and images plus a restart button, in an object with typed references
 * to each view. The inflate methods inflate the layout and hand the root to bind, which may also
 * be called on a view inflated elsewhere. bind looks up thirteen children in a fixed order and
 * builds the object only once all are found. The first lookup that returns null ends bind with a
 * NullPointerException naming that child's id, and no later child is checked.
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

public final class FragmentCardFoundSupportBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView; bind casts its argument to ScrollView, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView cardImageView;

  @NonNull
  public final AppCompatTextView cardNumberTextView;

  @NonNull
  public final RelativeLayout cardRelativeLayout;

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
  public final AppCompatTextView shortDescriptionStepFiveTextView;

  @NonNull
  public final AppCompatButton startAgainButton;

  @NonNull
  public final AppCompatTextView telephoneTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Private, so every instance passes through bind's checks and all thirteen fields are non-null.
   */
  private FragmentCardFoundSupportBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView cardImageView, @NonNull AppCompatTextView cardNumberTextView,
      @NonNull RelativeLayout cardRelativeLayout, @NonNull RelativeLayout detailsRelativeLayout,
      @NonNull AppCompatTextView detailsTextView, @NonNull AppCompatImageView errorImageView,
      @NonNull RelativeLayout errorRelativeLayout, @NonNull AppCompatTextView errorTextView,
      @NonNull AppCompatImageView indicatorImageView,
      @NonNull AppCompatTextView shortDescriptionStepFiveTextView,
      @NonNull AppCompatButton startAgainButton, @NonNull AppCompatTextView telephoneTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.cardNumberTextView = cardNumberTextView;
    this.cardRelativeLayout = cardRelativeLayout;
    this.detailsRelativeLayout = detailsRelativeLayout;
    this.detailsTextView = detailsTextView;
    this.errorImageView = errorImageView;
    this.errorRelativeLayout = errorRelativeLayout;
    this.errorTextView = errorTextView;
    this.indicatorImageView = indicatorImageView;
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
  public static FragmentCardFoundSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardFoundSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the ScrollView root rather than
    // the parent, and that root is what bind casts.
    View root = inflater.inflate(R.layout.fragment_card_found_support, parent, false);
    // Attaching is done by hand after inflation and needs parent to be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardFoundSupportBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it identifies the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.cardImageView;
      // The assignment to AppCompatImageView checks the found view's class, so a view of another
      // type under this id raises ClassCastException instead of the missing-view error.
      AppCompatImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.cardNumberTextView;
      AppCompatTextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.cardRelativeLayout;
      RelativeLayout cardRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardRelativeLayout == null) {
        break missingId;
      }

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

      // The same R.id.titleTextView is also used by the bind card layout; each lookup only
      // searches beneath its own rootView, so the two layouts do not clash.
      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded.
      return new FragmentCardFoundSupportBinding((ScrollView) rootView, cardImageView,
          cardNumberTextView, cardRelativeLayout, detailsRelativeLayout, detailsTextView,
          errorImageView, errorRelativeLayout, errorTextView, indicatorImageView,
          shortDescriptionStepFiveTextView, startAgainButton, telephoneTextView, titleTextView);
    }
    // Example: with only telephoneTextView absent, the first eleven lookups pass and the twelfth
    // breaks with id set to R.id.telephoneTextView; titleTextView is never checked, and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
