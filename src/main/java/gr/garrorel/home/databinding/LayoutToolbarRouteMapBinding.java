/*
 * Binds the route-map toolbar layout to typed references for its four text views: a title and a
 * value view for the "from" side, and the same pair for the "to" side. Both inflate overloads
 * create the view and pass it to bind, and callers can also call bind directly on a view they
 * already inflated. bind looks up each child by id in a fixed order and stops at the first one it
 * cannot find. The resulting object only holds the references it was given and exposes the Toolbar
 * as its root.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.home.R;

public final class LayoutToolbarRouteMapBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final RemoteStringTextView routeMapFromTitleTextView;

  @NonNull
  public final AppCompatTextView routeMapFromValueTextView;

  @NonNull
  public final RemoteStringTextView routeMapToTitleTextView;

  @NonNull
  public final AppCompatTextView routeMapToValueTextView;

  private LayoutToolbarRouteMapBinding(@NonNull Toolbar rootView,
      @NonNull RemoteStringTextView routeMapFromTitleTextView,
      @NonNull AppCompatTextView routeMapFromValueTextView,
      @NonNull RemoteStringTextView routeMapToTitleTextView,
      @NonNull AppCompatTextView routeMapToValueTextView) {
    this.rootView = rootView;
    this.routeMapFromTitleTextView = routeMapFromTitleTextView;
    this.routeMapFromValueTextView = routeMapFromValueTextView;
    this.routeMapToTitleTextView = routeMapToTitleTextView;
    this.routeMapToValueTextView = routeMapToValueTextView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarRouteMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into layout params and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarRouteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is asked for, so the parent only
    // supplies layout params; the view is added by hand below and bound afterwards.
    View root = inflater.inflate(R.layout.layout_toolbar_route_map, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarRouteMapBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The lookup order decides which id the error names: if both the from-title and to-value
      // views are missing, the message names the from-title id.
      id = R.id.routeMapFromTitleTextView;
      RemoteStringTextView routeMapFromTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeMapFromTitleTextView == null) {
        break missingId;
      }

      id = R.id.routeMapFromValueTextView;
      AppCompatTextView routeMapFromValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeMapFromValueTextView == null) {
        break missingId;
      }

      id = R.id.routeMapToTitleTextView;
      RemoteStringTextView routeMapToTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeMapToTitleTextView == null) {
        break missingId;
      }

      id = R.id.routeMapToValueTextView;
      AppCompatTextView routeMapToValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeMapToValueTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so no field is null; the cast throws
      // ClassCastException if the root is not a Toolbar.
      return new LayoutToolbarRouteMapBinding((Toolbar) rootView, routeMapFromTitleTextView,
          routeMapFromValueTextView, routeMapToTitleTextView, routeMapToValueTextView);
    }
    // Reached only through a break, so id still holds the first id not found, and getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
