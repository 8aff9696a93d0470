/*
 * Gives typed, non-null access to the views of the dialog_destinations_help layout, whose root is
 * a ScrollView. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or call bind directly on a view tree that already holds the layout. bind looks
 * up every required child by id beneath the root and passes them to the private constructor, which
 * only stores them; the binding keeps no other state. A child that cannot be found aborts binding
 * with an exception naming its id, so a returned instance always has every view in place.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.home.R;

/**
 * Each public field refers to a descendant of the root returned by getRoot; the fields are final,
 * so a binding never switches to another view tree.
 */
public final class DialogDestinationsHelpBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as ScrollView because bind casts the
   * root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final RemoteStringTextView destinationsHelpContinueTextView;

  @NonNull
  public final AppCompatImageView destinationsHelpStepOneImageView;

  @NonNull
  public final RelativeLayout destinationsHelpStepOneRelativeLayout;

  @NonNull
  public final AppCompatImageView destinationsHelpStepThreeImageView;

  @NonNull
  public final AppCompatImageView destinationsHelpStepTwoImageView;

  @NonNull
  public final RelativeLayout destinationsHelpStepTwoRelativeLayout;

  @NonNull
  public final RemoteStringTextView destinationsHelpTitleStepOneDescriptionTextView;

  @NonNull
  public final RemoteStringTextView destinationsHelpTitleStepOneTextView;

  @NonNull
  public final RemoteStringTextView destinationsHelpTitleStepThreeTextView;

  @NonNull
  public final RemoteStringTextView destinationsHelpTitleStepThreeTitleTextView;

  @NonNull
  public final RemoteStringTextView destinationsHelpTitleStepTwoDescriptionTextView;

  @NonNull
  public final RemoteStringTextView destinationsHelpTitleStepTwoTextView;

  @NonNull
  public final RemoteStringTextView destinationsHelpTitleTextView;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, which is what
   * lets each argument carry the non-null annotation.
   */
  private DialogDestinationsHelpBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView closeButton,
      @NonNull RemoteStringTextView destinationsHelpContinueTextView,
      @NonNull AppCompatImageView destinationsHelpStepOneImageView,
      @NonNull RelativeLayout destinationsHelpStepOneRelativeLayout,
      @NonNull AppCompatImageView destinationsHelpStepThreeImageView,
      @NonNull AppCompatImageView destinationsHelpStepTwoImageView,
      @NonNull RelativeLayout destinationsHelpStepTwoRelativeLayout,
      @NonNull RemoteStringTextView destinationsHelpTitleStepOneDescriptionTextView,
      @NonNull RemoteStringTextView destinationsHelpTitleStepOneTextView,
      @NonNull RemoteStringTextView destinationsHelpTitleStepThreeTextView,
      @NonNull RemoteStringTextView destinationsHelpTitleStepThreeTitleTextView,
      @NonNull RemoteStringTextView destinationsHelpTitleStepTwoDescriptionTextView,
      @NonNull RemoteStringTextView destinationsHelpTitleStepTwoTextView,
      @NonNull RemoteStringTextView destinationsHelpTitleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.destinationsHelpContinueTextView = destinationsHelpContinueTextView;
    this.destinationsHelpStepOneImageView = destinationsHelpStepOneImageView;
    this.destinationsHelpStepOneRelativeLayout = destinationsHelpStepOneRelativeLayout;
    this.destinationsHelpStepThreeImageView = destinationsHelpStepThreeImageView;
    this.destinationsHelpStepTwoImageView = destinationsHelpStepTwoImageView;
    this.destinationsHelpStepTwoRelativeLayout = destinationsHelpStepTwoRelativeLayout;
    this.destinationsHelpTitleStepOneDescriptionTextView = destinationsHelpTitleStepOneDescriptionTextView;
    this.destinationsHelpTitleStepOneTextView = destinationsHelpTitleStepOneTextView;
    this.destinationsHelpTitleStepThreeTextView = destinationsHelpTitleStepThreeTextView;
    this.destinationsHelpTitleStepThreeTitleTextView = destinationsHelpTitleStepThreeTitleTextView;
    this.destinationsHelpTitleStepTwoDescriptionTextView = destinationsHelpTitleStepTwoDescriptionTextView;
    this.destinationsHelpTitleStepTwoTextView = destinationsHelpTitleStepTwoTextView;
    this.destinationsHelpTitleTextView = destinationsHelpTitleTextView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, so callers that need the
   * scroll container need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to resolve against,
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogDestinationsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDestinationsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. The parent, when given, only supplies matching LayoutParams, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_destinations_help, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already contains this layout, not only on one inflated here; rootView
   * itself must be a ScrollView or the cast below fails.
   */
  @NonNull
  public static DialogDestinationsHelpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Lookups run in the fixed order below and stop at the first miss, so when several views are
    // absent, only the earliest one in this order is reported. id always holds the id of the
    // lookup being tried.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. A match of a different view class fails the assignment with a
      // ClassCastException instead of taking the break.
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.destinationsHelpContinueTextView;
      RemoteStringTextView destinationsHelpContinueTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationsHelpContinueTextView == null) {
        break missingId;
      }

      id = R.id.destinationsHelpStepOneImageView;
      AppCompatImageView destinationsHelpStepOneImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationsHelpStepOneImageView == null) {
        break missingId;
      }

      id = R.id.destinationsHelpStepOneRelativeLayout;
      RelativeLayout destinationsHelpStepOneRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationsHelpStepOneRelativeLayout == null) {
        break missingId;
      }

      id = R.id.destinationsHelpStepThreeImageView;
      AppCompatImageView destinationsHelpStepThreeImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationsHelpStepThreeImageView == null) {
        break missingId;
      }

      id = R.id.destinationsHelpStepTwoImageView;
      AppCompatImageView destinationsHelpStepTwoImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationsHelpStepTwoImageView == null) {
        break missingId;
      }

      id = R.id.destinationsHelpStepTwoRelativeLayout;
      RelativeLayout destinationsHelpStepTwoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationsHelpStepTwoRelativeLayout == null) {
        break missingId;
      }

      id = R.id.destinationsHelpTitleStepOneDescriptionTextView;
      RemoteStringTextView destinationsHelpTitleStepOneDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationsHelpTitleStepOneDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.destinationsHelpTitleStepOneTextView;
      RemoteStringTextView destinationsHelpTitleStepOneTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationsHelpTitleStepOneTextView == null) {
        break missingId;
      }

      id = R.id.destinationsHelpTitleStepThreeTextView;
      RemoteStringTextView destinationsHelpTitleStepThreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationsHelpTitleStepThreeTextView == null) {
        break missingId;
      }

      id = R.id.destinationsHelpTitleStepThreeTitleTextView;
      RemoteStringTextView destinationsHelpTitleStepThreeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationsHelpTitleStepThreeTitleTextView == null) {
        break missingId;
      }

      id = R.id.destinationsHelpTitleStepTwoDescriptionTextView;
      RemoteStringTextView destinationsHelpTitleStepTwoDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationsHelpTitleStepTwoDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.destinationsHelpTitleStepTwoTextView;
      RemoteStringTextView destinationsHelpTitleStepTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationsHelpTitleStepTwoTextView == null) {
        break missingId;
      }

      id = R.id.destinationsHelpTitleTextView;
      RemoteStringTextView destinationsHelpTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationsHelpTitleTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new DialogDestinationsHelpBinding((ScrollView) rootView, closeButton,
          destinationsHelpContinueTextView, destinationsHelpStepOneImageView,
          destinationsHelpStepOneRelativeLayout, destinationsHelpStepThreeImageView,
          destinationsHelpStepTwoImageView, destinationsHelpStepTwoRelativeLayout,
          destinationsHelpTitleStepOneDescriptionTextView, destinationsHelpTitleStepOneTextView,
          destinationsHelpTitleStepThreeTextView, destinationsHelpTitleStepThreeTitleTextView,
          destinationsHelpTitleStepTwoDescriptionTextView, destinationsHelpTitleStepTwoTextView,
          destinationsHelpTitleTextView);
    }
    // getResourceName turns the numeric id into its full package:id/name form for the message. For
    // example, if only the title text view is missing, every earlier lookup succeeds and the
    // message names destinationsHelpTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning a partly filled binding keeps the non-null promise of every
    // public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
