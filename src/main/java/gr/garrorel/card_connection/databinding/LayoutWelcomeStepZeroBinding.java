/*
 * Binds the views of the layout_welcome_step_zero layout to typed fields. The data flows one way:
 * inflate creates the view tree, and bind then resolves eleven required descendants by id. Only
 * once every one of them is found does bind call the private constructor, which stores them next
 * to the RelativeLayout root. A failed lookup stops binding and throws, naming the first id that
 * was missing, so no instance ever holds a null field. bind can also be used directly on an
 * already inflated tree whose root is a RelativeLayout.
 */
package gr.garrorel.card_connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.card_connection.R;
import gr.garrorel.core.framework.views.RemoteStringTextView;

public final class LayoutWelcomeStepZeroBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is only assigned after bind has cast the
   * view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The eleven public fields hold the bound views and are read directly by callers; they are final
   * and non-null once construction succeeds.
   */
  @NonNull
  public final AppCompatImageView arrow1ImageView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  /**
   * Along with cardRegistrationRelativeLayout, this is a container below the root, and it is bound
   * like any other child, so it is required as well.
   */
  @NonNull
  public final RelativeLayout cardCreationRelativeLayout;

  @NonNull
  public final RemoteStringTextView cardCreationTextView;

  @NonNull
  public final AppCompatImageView cardRegistrationImageView;

  @NonNull
  public final RelativeLayout cardRegistrationRelativeLayout;

  @NonNull
  public final RemoteStringTextView cardRegistrationTextView;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatImageView newCardImageView;

  @NonNull
  public final AppCompatTextView shortDescriptionTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Only bind calls this, passing the views in the same order as the lookups; each argument is
   * stored unchanged.
   */
  private LayoutWelcomeStepZeroBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView arrow1ImageView, @NonNull AppCompatImageView arrowImageView,
      @NonNull RelativeLayout cardCreationRelativeLayout,
      @NonNull RemoteStringTextView cardCreationTextView,
      @NonNull AppCompatImageView cardRegistrationImageView,
      @NonNull RelativeLayout cardRegistrationRelativeLayout,
      @NonNull RemoteStringTextView cardRegistrationTextView,
      @NonNull AppCompatImageView logoImage, @NonNull AppCompatImageView newCardImageView,
      @NonNull AppCompatTextView shortDescriptionTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.arrow1ImageView = arrow1ImageView;
    this.arrowImageView = arrowImageView;
    this.cardCreationRelativeLayout = cardCreationRelativeLayout;
    this.cardCreationTextView = cardCreationTextView;
    this.cardRegistrationImageView = cardRegistrationImageView;
    this.cardRegistrationRelativeLayout = cardRegistrationRelativeLayout;
    this.cardRegistrationTextView = cardRegistrationTextView;
    this.logoImage = logoImage;
    this.newCardImageView = newCardImageView;
    this.shortDescriptionTextView = shortDescriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomeStepZeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomeStepZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attaching happens below; a non-null parent still
    // supplies the layout params the root is created with.
    View root = inflater.inflate(R.layout.layout_welcome_step_zero, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomeStepZeroBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // The eleven lookups run in field order, and any null result jumps past the return. Example:
    // if logoImage is absent, the seven earlier views are found, id is set to R.id.logoImage, and
    // the remaining three lookups never run.
    missingId: {
      id = R.id.arrow1ImageView;
      AppCompatImageView arrow1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrow1ImageView == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.cardCreationRelativeLayout;
      RelativeLayout cardCreationRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardCreationRelativeLayout == null) {
        break missingId;
      }

      id = R.id.cardCreationTextView;
      RemoteStringTextView cardCreationTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardCreationTextView == null) {
        break missingId;
      }

      id = R.id.cardRegistrationImageView;
      AppCompatImageView cardRegistrationImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardRegistrationImageView == null) {
        break missingId;
      }

      id = R.id.cardRegistrationRelativeLayout;
      RelativeLayout cardRegistrationRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardRegistrationRelativeLayout == null) {
        break missingId;
      }

      id = R.id.cardRegistrationTextView;
      RemoteStringTextView cardRegistrationTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardRegistrationTextView == null) {
        break missingId;
      }

      id = R.id.logoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.newCardImageView;
      AppCompatImageView newCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (newCardImageView == null) {
        break missingId;
      }

      id = R.id.shortDescriptionTextView;
      AppCompatTextView shortDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reached after all eleven lookups returned non-null; casting a root that is not a
      // RelativeLayout throws ClassCastException.
      return new LayoutWelcomeStepZeroBinding((RelativeLayout) rootView, arrow1ImageView,
          arrowImageView, cardCreationRelativeLayout, cardCreationTextView,
          cardRegistrationImageView, cardRegistrationRelativeLayout, cardRegistrationTextView,
          logoImage, newCardImageView, shortDescriptionTextView, titleTextView);
    }
    // id still holds the failed lookup's id, and getResourceName expands it to the full resource
    // name that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
