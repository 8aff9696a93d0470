/*
 * Binds the item_route_address layout, whose FrameLayout root holds the single text view kept in
 * routeAddressExtView. inflate and bind work as in the other bindings: inflate builds the tree and
 * bind checks for the one required child.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class ItemRouteAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView routeAddressExtView;

  private ItemRouteAddressBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView routeAddressExtView) {
    this.rootView = rootView;
    this.routeAddressExtView = routeAddressExtView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater gives the root layout parameters from it but leaves it
    // detached until the addView below.
    View root = inflater.inflate(R.layout.item_route_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteAddressBinding bind(@NonNull View rootView) {
    // With one required child there is no id variable or label. The lookup and the failure message
    // both use the id constant directly, and the exception carries its full resource name.
    AppCompatTextView routeAddressExtView = ViewBindings.findChildViewById(rootView, R.id.routeAddressΤextView);
    if (routeAddressExtView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.routeAddressΤextView)));
    }

    // The root must be a FrameLayout, or this cast throws.
    return new ItemRouteAddressBinding((FrameLayout) rootView, routeAddressExtView);
  }
}
