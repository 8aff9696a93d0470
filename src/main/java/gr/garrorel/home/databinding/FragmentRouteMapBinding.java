/*
 * Binds the fragment_route_map layout: a ConstraintLayout with a FragmentContainerView and a
 * toolbar view that is wrapped in its own nested binding. inflate creates the tree and calls bind.
 * bind resolves the container, then finds the toolbar's view and hands it to
 * LayoutToolbarRouteMapBinding.bind. If either id is absent, bind throws a NullPointerException
 * that names that id.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class FragmentRouteMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView routeMap;

  /**
   * Holds a binding object rather than a view. It is built from the view found under
   * R.id.routeMapToolbar.
   */
  @NonNull
  public final LayoutToolbarRouteMapBinding routeMapToolbar;

  private FragmentRouteMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView routeMap,
      @NonNull LayoutToolbarRouteMapBinding routeMapToolbar) {
    this.rootView = rootView;
    this.routeMap = routeMap;
    this.routeMapToolbar = routeMapToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_route_map, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.routeMap;
      FragmentContainerView routeMap = ViewBindings.findChildViewById(rootView, id);
      if (routeMap == null) {
        break missingId;
      }

      id = R.id.routeMapToolbar;
      // Looked up as a plain View because only its presence is checked here. Its subviews are
      // resolved by the nested bind call that follows.
      View routeMapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (routeMapToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception it
      // throws propagates from this call and does not reach the throw below.
      LayoutToolbarRouteMapBinding binding_routeMapToolbar = LayoutToolbarRouteMapBinding.bind(routeMapToolbar);

      return new FragmentRouteMapBinding((ConstraintLayout) rootView, routeMap,
          binding_routeMapToolbar);
    }
    // For example, if routeMap is found but the toolbar is not, id is R.id.routeMapToolbar and the
    // message ends in id/routeMapToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
