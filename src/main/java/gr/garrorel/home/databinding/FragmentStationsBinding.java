/*
 * Turns the fragment_stations layout into an object holding typed references to its root
 * ConstraintLayout and seven child views, so callers reach them without repeated ID lookups. Both
 * inflate overloads end in bind, which also serves a view tree inflated elsewhere. bind resolves
 * each child by ID in a fixed order and reaches the private constructor only when all seven were
 * found, so a returned object never carries a null field; otherwise it throws and no object is
 * built.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class FragmentStationsBinding implements ViewBinding {
  /**
   * Private, so callers reach it through getRoot; it is the very view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton currentLocationImageButton;

  @NonNull
  public final AppCompatImageButton filterMapImageButton;

  @NonNull
  public final ConstraintLayout headerRelativeLayout;

  @NonNull
  public final AppCompatImageButton ivDirections;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final ProgressBar stationFiltersProgressBar;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Private, so every instance comes from bind after all of its lookups have succeeded.
   */
  private FragmentStationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton currentLocationImageButton,
      @NonNull AppCompatImageButton filterMapImageButton,
      @NonNull ConstraintLayout headerRelativeLayout,
      @NonNull AppCompatImageButton ivDirections, @NonNull FragmentContainerView map,
      @NonNull ProgressBar stationFiltersProgressBar,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.currentLocationImageButton = currentLocationImageButton;
    this.filterMapImageButton = filterMapImageButton;
    this.headerRelativeLayout = headerRelativeLayout;
    this.ivDirections = ivDirections;
    this.map = map;
    this.stationFiltersProgressBar = stationFiltersProgressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent instead of the layout root, so
    // the root is inflated detached and passed to addView below when asked. With attachToParent
    // true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and yields null when the root is not a ViewGroup. Its generic result is cast at this
      // assignment, so a view of another class under this ID throws ClassCastException.
      id = R.id.currentLocationImageButton;
      AppCompatImageButton currentLocationImageButton = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationImageButton == null) {
        break missingId;
      }

      id = R.id.filterMapImageButton;
      AppCompatImageButton filterMapImageButton = ViewBindings.findChildViewById(rootView, id);
      if (filterMapImageButton == null) {
        break missingId;
      }

      id = R.id.headerRelativeLayout;
      ConstraintLayout headerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.iv_directions;
      AppCompatImageButton ivDirections = ViewBindings.findChildViewById(rootView, id);
      if (ivDirections == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.stationFiltersProgressBar;
      ProgressBar stationFiltersProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stationFiltersProgressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this runs only once all
      // seven children were found.
      return new FragmentStationsBinding((ConstraintLayout) rootView, currentLocationImageButton,
          filterMapImageButton, headerRelativeLayout, ivDirections, map,
          stationFiltersProgressBar, titleTextView);
    }
    // getResourceName turns the integer ID into its package:type/entry name. If ivDirections is
    // the first view absent, the three views before it were found and the message ends in
    // id/iv_directions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
