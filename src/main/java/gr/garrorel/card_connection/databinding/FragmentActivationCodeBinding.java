/*
 * Wraps the fragment_activation_code layout, whose root is a RelativeLayout, in an object with
 * typed references to its input, image, text and button views. The inflate methods inflate the
 * layout and hand the root to bind, and bind can also be used on an already inflated view. bind
 * resolves the seven children in a fixed order and builds the object only when all are found. A
 * missing one stops the whole bind with a NullPointerException.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import gr.garrorel.card_connection.R;
import gr.garrorel.core.framework.views.RemoteStringTextInputLayout;
import gr.garrorel.core.framework.views.RemoteStringTextView;

public final class FragmentActivationCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so a different root type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextInputEditText phoneValidationEditText;

  @NonNull
  public final AppCompatImageView phoneValidationImageView;

  @NonNull
  public final RemoteStringTextInputLayout phoneValidationTextInputLayout;

  @NonNull
  public final RemoteStringTextView shortDescriptionStepThreeTextView;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Private, so callers obtain instances only through bind or inflate.
   */
  private FragmentActivationCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextInputEditText phoneValidationEditText,
      @NonNull AppCompatImageView phoneValidationImageView,
      @NonNull RemoteStringTextInputLayout phoneValidationTextInputLayout,
      @NonNull RemoteStringTextView shortDescriptionStepThreeTextView,
      @NonNull TextView skipButton, @NonNull AppCompatButton submitButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.phoneValidationEditText = phoneValidationEditText;
    this.phoneValidationImageView = phoneValidationImageView;
    this.phoneValidationTextInputLayout = phoneValidationTextInputLayout;
    this.shortDescriptionStepThreeTextView = shortDescriptionStepThreeTextView;
    this.skipButton = skipButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root that bind
    // expects rather than the parent.
    View root = inflater.inflate(R.layout.fragment_activation_code, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it holding the id that failed.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.phoneValidationEditText;
      TextInputEditText phoneValidationEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneValidationEditText == null) {
        break missingId;
      }

      id = R.id.phoneValidationImageView;
      AppCompatImageView phoneValidationImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneValidationImageView == null) {
        break missingId;
      }

      id = R.id.phoneValidationTextInputLayout;
      // Assigning to this declared type checks the found view's class, so a view of another type
      // under this id throws ClassCastException instead of being reported as missing.
      RemoteStringTextInputLayout phoneValidationTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneValidationTextInputLayout == null) {
        break missingId;
      }

      id = R.id.shortDescriptionStepThreeTextView;
      RemoteStringTextView shortDescriptionStepThreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionStepThreeTextView == null) {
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

      return new FragmentActivationCodeBinding((RelativeLayout) rootView, bottomLayout,
          phoneValidationEditText, phoneValidationImageView, phoneValidationTextInputLayout,
          shortDescriptionStepThreeTextView, skipButton, submitButton);
    }
    // Example: if only submitButton is absent, the first six lookups succeed and the seventh
    // breaks with id set to R.id.submitButton, so that id's full resource name ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
