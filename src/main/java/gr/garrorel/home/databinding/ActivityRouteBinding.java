/*
 * Binds the route activity layout, a FrameLayout whose single required child is the fragment
 * container. inflate attaches on request and calls bind. bind returns the binding or throws a
 * NullPointerException naming the container id if that view is absent.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

/**
 * Binds activity_route: the navigation host of graph_route.
 */
public final class ActivityRouteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView routeFragmentContainer;

  private ActivityRouteBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView routeFragmentContainer) {
    this.rootView = rootView;
    this.routeFragmentContainer = routeFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // With a single lookup, a break here always means routeFragmentContainer is missing.
    missingId: {
      id = R.id.routeFragmentContainer;
      FragmentContainerView routeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (routeFragmentContainer == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top element is a
      // FrameLayout.
      return new ActivityRouteBinding((FrameLayout) rootView, routeFragmentContainer);
    }
    // The message uses the resource name, which stays readable where the raw int would not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
