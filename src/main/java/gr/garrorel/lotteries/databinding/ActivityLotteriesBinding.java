/*
 * Binds the lotteries activity layout: inflate turns the layout resource into a view tree and
 * hands it to bind, which resolves six required children by id and stores them with the root in
 * final fields. Callers either inflate fresh views or call bind on a tree they already hold. Both
 * paths end in bind, so a layout missing any required child fails the same way, with a
 * NullPointerException naming that id.
 */
package gr.garrorel.lotteries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.lotteries.R;

/**
 * Holds the root and the six child views; every field is set once in the constructor and never
 * reassigned, so the references stay tied to the one tree they were found in.
 */
public final class ActivityLotteriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar lotteriesEventProgressBar;

  @NonNull
  public final FrameLayout lotteriesEventProgressLayout;

  @NonNull
  public final FragmentContainerView lotteriesFragmentContainer;

  @NonNull
  public final ImageView lotteriesToolbarBackButton;

  @NonNull
  public final ConstraintLayout lotteriesToolbarLayout;

  @NonNull
  public final RemoteStringTextView lotteriesToolbarTitle;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityLotteriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar lotteriesEventProgressBar,
      @NonNull FrameLayout lotteriesEventProgressLayout,
      @NonNull FragmentContainerView lotteriesFragmentContainer,
      @NonNull ImageView lotteriesToolbarBackButton,
      @NonNull ConstraintLayout lotteriesToolbarLayout,
      @NonNull RemoteStringTextView lotteriesToolbarTitle) {
    this.rootView = rootView;
    this.lotteriesEventProgressBar = lotteriesEventProgressBar;
    this.lotteriesEventProgressLayout = lotteriesEventProgressLayout;
    this.lotteriesFragmentContainer = lotteriesFragmentContainer;
    this.lotteriesToolbarBackButton = lotteriesToolbarBackButton;
    this.lotteriesToolbarLayout = lotteriesToolbarLayout;
    this.lotteriesToolbarTitle = lotteriesToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLotteriesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotteriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is asked for, so a given parent still
    // supplies layout params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_lotteries, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLotteriesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Any break leaves this block with id still holding the lookup that failed, which the code
    // after the block turns into a name.
    missingId: {
      id = R.id.lotteriesEventProgressBar;
      ProgressBar lotteriesEventProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lotteriesEventProgressBar == null) {
        break missingId;
      }

      id = R.id.lotteriesEventProgressLayout;
      FrameLayout lotteriesEventProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotteriesEventProgressLayout == null) {
        break missingId;
      }

      id = R.id.lotteriesFragmentContainer;
      FragmentContainerView lotteriesFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (lotteriesFragmentContainer == null) {
        break missingId;
      }

      id = R.id.lotteriesToolbarBackButton;
      ImageView lotteriesToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (lotteriesToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.lotteriesToolbarLayout;
      ConstraintLayout lotteriesToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotteriesToolbarLayout == null) {
        break missingId;
      }

      id = R.id.lotteriesToolbarTitle;
      RemoteStringTextView lotteriesToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotteriesToolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityLotteriesBinding((ConstraintLayout) rootView, lotteriesEventProgressBar,
          lotteriesEventProgressLayout, lotteriesFragmentContainer, lotteriesToolbarBackButton,
          lotteriesToolbarLayout, lotteriesToolbarTitle);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing back button yields a
    // message ending in ":id/lotteriesToolbarBackButton"; checks run in the order above, so when
    // several children are missing only the first in that order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
