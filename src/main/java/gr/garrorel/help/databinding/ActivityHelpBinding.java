/*
 * Binds the activity_help layout to typed, final fields. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up the back button, fragment container, toolbar and
 * toolbar title beneath the root and hands them, with the ConstraintLayout root, to the private
 * constructor. A caller therefore gets either a binding with every field filled or a
 * NullPointerException naming the first id not found.
 */
package gr.garrorel.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.help.R;

public final class ActivityHelpBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FragmentContainerView helpFragmentContainer;

  @NonNull
  public final Toolbar helpToolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull FragmentContainerView helpFragmentContainer, @NonNull Toolbar helpToolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.helpFragmentContainer = helpFragmentContainer;
    this.helpToolbar = helpToolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false so this call returns the layout's own root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.helpFragmentContainer;
      FragmentContainerView helpFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpFragmentContainer == null) {
        break missingId;
      }

      id = R.id.helpToolbar;
      Toolbar helpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (helpToolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHelpBinding((ConstraintLayout) rootView, backButton,
          helpFragmentContainer, helpToolbar, toolbarTitle);
    }
    // Example: if the first two lookups succeed and the toolbar lookup fails, id still holds
    // R.id.helpToolbar, and getResourceName expands it into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
