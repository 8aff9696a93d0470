/*
 * Binds the activity_station_filters layout to typed fields. inflate builds the view tree and
 * hands its root to bind, and bind can also be called on a tree inflated elsewhere. bind fetches
 * nine required views in a set order and stops at the first absent one, throwing with its resource
 * name. Otherwise it passes all nine, with the root cast to ConstraintLayout, to the private
 * constructor, which stores them as final references.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class ActivityStationFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatTextView filtersDone;

  @NonNull
  public final AppCompatButton stationFiltersClearAllTextView;

  @NonNull
  public final AppCompatTextView stationFiltersEmptyTextView;

  @NonNull
  public final RelativeLayout stationFiltersNetworkingProgressRelativeLayout;

  @NonNull
  public final ProgressBar stationFiltersProgressBar;

  @NonNull
  public final RecyclerView stationFiltersRecyclerView;

  @NonNull
  public final Toolbar stationFiltersToolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Reached only from bind, once all nine views are known to be non-null.
   */
  private ActivityStationFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull AppCompatTextView filtersDone,
      @NonNull AppCompatButton stationFiltersClearAllTextView,
      @NonNull AppCompatTextView stationFiltersEmptyTextView,
      @NonNull RelativeLayout stationFiltersNetworkingProgressRelativeLayout,
      @NonNull ProgressBar stationFiltersProgressBar,
      @NonNull RecyclerView stationFiltersRecyclerView, @NonNull Toolbar stationFiltersToolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.filtersDone = filtersDone;
    this.stationFiltersClearAllTextView = stationFiltersClearAllTextView;
    this.stationFiltersEmptyTextView = stationFiltersEmptyTextView;
    this.stationFiltersNetworkingProgressRelativeLayout = stationFiltersNetworkingProgressRelativeLayout;
    this.stationFiltersProgressBar = stationFiltersProgressBar;
    this.stationFiltersRecyclerView = stationFiltersRecyclerView;
    this.stationFiltersToolbar = stationFiltersToolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Overrides the ViewBinding method with the narrower ConstraintLayout return type, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityStationFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the returned root is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated root as the return value, since inflating with attach
    // set returns the parent instead. A true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_station_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationFiltersBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // A break from any step skips the constructor call and lands on the error code, with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.filtersDone;
      AppCompatTextView filtersDone = ViewBindings.findChildViewById(rootView, id);
      if (filtersDone == null) {
        break missingId;
      }

      id = R.id.stationFiltersClearAllTextView;
      AppCompatButton stationFiltersClearAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationFiltersClearAllTextView == null) {
        break missingId;
      }

      id = R.id.stationFiltersEmptyTextView;
      AppCompatTextView stationFiltersEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationFiltersEmptyTextView == null) {
        break missingId;
      }

      id = R.id.stationFiltersNetworkingProgressRelativeLayout;
      RelativeLayout stationFiltersNetworkingProgressRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationFiltersNetworkingProgressRelativeLayout == null) {
        break missingId;
      }

      id = R.id.stationFiltersProgressBar;
      ProgressBar stationFiltersProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stationFiltersProgressBar == null) {
        break missingId;
      }

      id = R.id.stationFiltersRecyclerView;
      RecyclerView stationFiltersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stationFiltersRecyclerView == null) {
        break missingId;
      }

      id = R.id.stationFiltersToolbar;
      // The field type is the AppCompat Toolbar, so a view of a different Toolbar class under this
      // id would fail the cast on assignment.
      Toolbar stationFiltersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (stationFiltersToolbar == null) {
        break missingId;
      }

      // Looked up from rootView like the others, not through the toolbar, so the title only has to
      // sit somewhere beneath the root.
      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new ActivityStationFiltersBinding((ConstraintLayout) rootView, backButton, filtersDone,
          stationFiltersClearAllTextView, stationFiltersEmptyTextView,
          stationFiltersNetworkingProgressRelativeLayout, stationFiltersProgressBar,
          stationFiltersRecyclerView, stationFiltersToolbar, toolbarTitle);
    }
    // For a missing toolbar title the message ends in "gr.garrorel.home:id/toolbarTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix plus the resource name makes the message point straight at the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
