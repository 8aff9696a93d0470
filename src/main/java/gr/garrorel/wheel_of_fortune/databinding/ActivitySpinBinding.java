/*
 * Wraps the activity_spin layout's root and the six views beneath it that the code requires, each
 * looked up once by id and then held in a field. inflate builds the view tree from
 * R.layout.activity_spin and passes it to bind. bind checks each id in a fixed order and either
 * returns a filled binding or throws, naming the first id it could not find. getRoot returns the
 * ConstraintLayout that bind was given.
 */
package gr.garrorel.wheel_of_fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.wheel_of_fortune.R;

public final class ActivitySpinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView spinIconInfo;

  @NonNull
  public final FragmentContainerView spinsFragmentContainer;

  @NonNull
  public final ImageView spinsToolbarBackButton;

  @NonNull
  public final ConstraintLayout spinsToolbarLayout;

  @NonNull
  public final RemoteStringTextView spinsToolbarTitle;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked that every
   * view argument is non-null.
   */
  private ActivitySpinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView spinIconInfo,
      @NonNull FragmentContainerView spinsFragmentContainer,
      @NonNull ImageView spinsToolbarBackButton, @NonNull ConstraintLayout spinsToolbarLayout,
      @NonNull RemoteStringTextView spinsToolbarTitle, @NonNull View view) {
    this.rootView = rootView;
    this.spinIconInfo = spinIconInfo;
    this.spinsFragmentContainer = spinsFragmentContainer;
    this.spinsToolbarBackButton = spinsToolbarBackButton;
    this.spinsToolbarLayout = spinsToolbarLayout;
    this.spinsToolbarTitle = spinsToolbarTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent exists to build layout params from
    // the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that the inflater never adds the root itself. A parent given here
    // only supplies layout params, and the step below adds the root at most once.
    View root = inflater.inflate(R.layout.activity_spin, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported. For example, if spinIconInfo is
      // found but spinsFragmentContainer is not, id still holds R.id.spinsFragmentContainer at the
      // break, and that name goes into the exception.
      id = R.id.spinIconInfo;
      ImageView spinIconInfo = ViewBindings.findChildViewById(rootView, id);
      if (spinIconInfo == null) {
        break missingId;
      }

      id = R.id.spinsFragmentContainer;
      FragmentContainerView spinsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.spinsToolbarBackButton;
      ImageView spinsToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (spinsToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.spinsToolbarLayout;
      ConstraintLayout spinsToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinsToolbarLayout == null) {
        break missingId;
      }

      id = R.id.spinsToolbarTitle;
      // The lookup's result is cast to the local's declared type, so a view of another class under
      // this id throws ClassCastException here rather than returning null.
      RemoteStringTextView spinsToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinsToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout. Any other root class makes this cast
      // throw ClassCastException even after every child lookup has succeeded.
      return new ActivitySpinBinding((ConstraintLayout) rootView, spinIconInfo,
          spinsFragmentContainer, spinsToolbarBackButton, spinsToolbarLayout, spinsToolbarTitle,
          view);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
