/*
 * Gives typed access to the fourteen required child views of the fragment_route layout, whose root
 * is a ConstraintLayout. The inflate overloads create that tree and always finish in bind, which
 * is also the entry point for a tree inflated elsewhere. bind looks up every child by id in the
 * same order as the constructor's parameters and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Otherwise it passes all fourteen references to the private
 * constructor. The fields are final, so none of them can be reassigned after bind returns.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextInputLayout;
import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.home.R;

public final class FragmentRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * bind assigns this id to an AppCompatButton. The view in the layout must therefore be that
   * class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton destinationClearRouteTextView;

  /**
   * The from and to sides each have their own autocomplete field, RemoteStringTextInputLayout and
   * my-location image. All of them are resolved separately by id, with nothing shared between the
   * two sides.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView destinationFromEditText;

  @NonNull
  public final AppCompatImageView destinationFromMyLocationImageView;

  @NonNull
  public final AppCompatButton destinationShowRouteTextView;

  @NonNull
  public final AppCompatImageView destinationSwitchDirectionsImageView;

  @NonNull
  public final RemoteStringTextView destinationTitleTextView;

  @NonNull
  public final AppCompatAutoCompleteTextView destinationToEditText;

  @NonNull
  public final AppCompatImageView destinationToMyLocationImageView;

  /**
   * This is the appcompat Toolbar, not the framework one, so the layout must declare that class
   * for the lookup to succeed.
   */
  @NonNull
  public final Toolbar destinationToolbar;

  @NonNull
  public final RemoteStringTextInputLayout fromTextInputLayout;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final RemoteStringTextInputLayout toTextInputLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * The parameters come in the same order as bind looks them up. Several share a type, so swapping
   * two of the same type would still compile but bind the wrong views.
   */
  private FragmentRouteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull AppCompatButton destinationClearRouteTextView,
      @NonNull AppCompatAutoCompleteTextView destinationFromEditText,
      @NonNull AppCompatImageView destinationFromMyLocationImageView,
      @NonNull AppCompatButton destinationShowRouteTextView,
      @NonNull AppCompatImageView destinationSwitchDirectionsImageView,
      @NonNull RemoteStringTextView destinationTitleTextView,
      @NonNull AppCompatAutoCompleteTextView destinationToEditText,
      @NonNull AppCompatImageView destinationToMyLocationImageView,
      @NonNull Toolbar destinationToolbar, @NonNull RemoteStringTextInputLayout fromTextInputLayout,
      @NonNull ImageView infoButton, @NonNull RemoteStringTextInputLayout toTextInputLayout,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.destinationClearRouteTextView = destinationClearRouteTextView;
    this.destinationFromEditText = destinationFromEditText;
    this.destinationFromMyLocationImageView = destinationFromMyLocationImageView;
    this.destinationShowRouteTextView = destinationShowRouteTextView;
    this.destinationSwitchDirectionsImageView = destinationSwitchDirectionsImageView;
    this.destinationTitleTextView = destinationTitleTextView;
    this.destinationToEditText = destinationToEditText;
    this.destinationToMyLocationImageView = destinationToMyLocationImageView;
    this.destinationToolbar = destinationToolbar;
    this.fromTextInputLayout = fromTextInputLayout;
    this.infoButton = infoButton;
    this.toTextInputLayout = toTextInputLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater derive layout params from it without adding the
    // root. Adding is left to the check below.
    View root = inflater.inflate(R.layout.fragment_route, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups share one exit. A break jumps past the return to the throw, and id keeps
    // the value set just before the failed lookup.
    missingId: {
      id = R.id.backButton;
      // Typed as ImageView, so any ImageView subclass in the layout satisfies this lookup.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.destinationClearRouteTextView;
      AppCompatButton destinationClearRouteTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationClearRouteTextView == null) {
        break missingId;
      }

      id = R.id.destinationFromEditText;
      AppCompatAutoCompleteTextView destinationFromEditText = ViewBindings.findChildViewById(rootView, id);
      if (destinationFromEditText == null) {
        break missingId;
      }

      id = R.id.destinationFromMyLocationImageView;
      AppCompatImageView destinationFromMyLocationImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationFromMyLocationImageView == null) {
        break missingId;
      }

      id = R.id.destinationShowRouteTextView;
      AppCompatButton destinationShowRouteTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationShowRouteTextView == null) {
        break missingId;
      }

      id = R.id.destinationSwitchDirectionsImageView;
      AppCompatImageView destinationSwitchDirectionsImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationSwitchDirectionsImageView == null) {
        break missingId;
      }

      id = R.id.destinationTitleTextView;
      RemoteStringTextView destinationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationTitleTextView == null) {
        break missingId;
      }

      id = R.id.destinationToEditText;
      AppCompatAutoCompleteTextView destinationToEditText = ViewBindings.findChildViewById(rootView, id);
      if (destinationToEditText == null) {
        break missingId;
      }

      id = R.id.destinationToMyLocationImageView;
      AppCompatImageView destinationToMyLocationImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationToMyLocationImageView == null) {
        break missingId;
      }

      // The generic lookup casts to the appcompat Toolbar at this assignment. A framework Toolbar
      // under this id would throw ClassCastException rather than return null.
      id = R.id.destinationToolbar;
      Toolbar destinationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (destinationToolbar == null) {
        break missingId;
      }

      id = R.id.fromTextInputLayout;
      RemoteStringTextInputLayout fromTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromTextInputLayout == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.toTextInputLayout;
      RemoteStringTextInputLayout toTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (toTextInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen views are found. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentRouteBinding((ConstraintLayout) rootView, backButton,
          destinationClearRouteTextView, destinationFromEditText,
          destinationFromMyLocationImageView, destinationShowRouteTextView,
          destinationSwitchDirectionsImageView, destinationTitleTextView, destinationToEditText,
          destinationToMyLocationImageView, destinationToolbar, fromTextInputLayout, infoButton,
          toTextInputLayout, toolbarTitle);
    }
    // For example, if destinationToEditText is absent, the nine checks before it pass, id is
    // R.id.destinationToEditText, and the message ends in id/destinationToEditText. The remaining
    // five lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
