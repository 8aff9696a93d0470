/*
 * Gives typed access to the views of the activity_station_details layout, either by inflating it
 * or by wrapping a view tree built elsewhere. Both inflate overloads end in bind. bind looks up
 * nine required views beneath the root in a fixed order, wraps the toolbar view in its own
 * LayoutToolbarBinding, and passes everything to the private constructor. If any lookup returns
 * null, no binding is built and a NullPointerException names the first missing id.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class ActivityStationDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout navigationLayout;

  @NonNull
  public final LayoutToolbarBinding statioDetailsToolbar;

  @NonNull
  public final AppCompatImageView stationDetailsDirectionsImageView;

  @NonNull
  public final AppCompatTextView stationDetailsDirectionsTextView;

  @NonNull
  public final FragmentContainerView stationDetailsMap;

  @NonNull
  public final RelativeLayout stationDetailsNetworkingProgressRelativeLayout;

  @NonNull
  public final ProgressBar stationDetailsProgressBar;

  @NonNull
  public final RecyclerView stationDetailsRecyclerView;

  @NonNull
  public final AppCompatTextView stationDetailsTitleTextView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; each argument is
   * stored as given.
   */
  private ActivityStationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout navigationLayout, @NonNull LayoutToolbarBinding statioDetailsToolbar,
      @NonNull AppCompatImageView stationDetailsDirectionsImageView,
      @NonNull AppCompatTextView stationDetailsDirectionsTextView,
      @NonNull FragmentContainerView stationDetailsMap,
      @NonNull RelativeLayout stationDetailsNetworkingProgressRelativeLayout,
      @NonNull ProgressBar stationDetailsProgressBar,
      @NonNull RecyclerView stationDetailsRecyclerView,
      @NonNull AppCompatTextView stationDetailsTitleTextView) {
    this.rootView = rootView;
    this.navigationLayout = navigationLayout;
    this.statioDetailsToolbar = statioDetailsToolbar;
    this.stationDetailsDirectionsImageView = stationDetailsDirectionsImageView;
    this.stationDetailsDirectionsTextView = stationDetailsDirectionsTextView;
    this.stationDetailsMap = stationDetailsMap;
    this.stationDetailsNetworkingProgressRelativeLayout = stationDetailsNetworkingProgressRelativeLayout;
    this.stationDetailsProgressBar = stationDetailsProgressBar;
    this.stationDetailsRecyclerView = stationDetailsRecyclerView;
    this.stationDetailsTitleTextView = stationDetailsTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // without adding it. Attaching is done separately so that bind receives the new root rather
    // than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_station_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationDetailsBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // Each break jumps past the return to the error code below, so only the first missing view is
    // reported and later ones are not looked up.
    missingId: {
      id = R.id.navigationLayout;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id. The result is cast to the declared type on assignment, so a view of another class
      // fails with ClassCastException instead.
      ConstraintLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.statioDetailsToolbar;
      View statioDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (statioDetailsToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only once it is known to exist, and the nested binding is built
      // before the remaining lookups run.
      LayoutToolbarBinding binding_statioDetailsToolbar = LayoutToolbarBinding.bind(statioDetailsToolbar);

      id = R.id.stationDetailsDirectionsImageView;
      AppCompatImageView stationDetailsDirectionsImageView = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsDirectionsImageView == null) {
        break missingId;
      }

      id = R.id.stationDetailsDirectionsTextView;
      AppCompatTextView stationDetailsDirectionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsDirectionsTextView == null) {
        break missingId;
      }

      id = R.id.stationDetailsMap;
      FragmentContainerView stationDetailsMap = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsMap == null) {
        break missingId;
      }

      id = R.id.stationDetailsNetworkingProgressRelativeLayout;
      RelativeLayout stationDetailsNetworkingProgressRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsNetworkingProgressRelativeLayout == null) {
        break missingId;
      }

      id = R.id.stationDetailsProgressBar;
      ProgressBar stationDetailsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsProgressBar == null) {
        break missingId;
      }

      id = R.id.stationDetailsRecyclerView;
      RecyclerView stationDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.stationDetailsTitleTextView;
      AppCompatTextView stationDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; the arguments follow the
      // constructor's order.
      return new ActivityStationDetailsBinding((RelativeLayout) rootView, navigationLayout,
          binding_statioDetailsToolbar, stationDetailsDirectionsImageView,
          stationDetailsDirectionsTextView, stationDetailsMap,
          stationDetailsNetworkingProgressRelativeLayout, stationDetailsProgressBar,
          stationDetailsRecyclerView, stationDetailsTitleTextView);
    }
    // id still holds the lookup that failed. getResourceName yields "package:type/entry", e.g.
    // "gr.garrorel.home:id/stationDetailsMap" when the map container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
