/*
 * Binds the no-stations dialog layout, a LinearLayout holding three remote-string text views, to
 * typed fields so callers can reach each child without doing their own lookups. Either inflate
 * overload inflates the layout and passes its root to bind. bind finds every child by ID, stops at
 * the first one that is absent and throws with that ID's name. Only when all three are found does
 * it build the binding through the private constructor. The binding only holds view references and
 * sets no text or listeners.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.home.R;

public final class DialogRouteNoStationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RemoteStringTextView routeStationsNotFoundContinueTextView;

  @NonNull
  public final RemoteStringTextView routeStationsNotFoundDetailsTextView;

  @NonNull
  public final RemoteStringTextView routeStationsNotFoundTitle;

  /**
   * Private so that bind, which checks every child first, is the only place an instance is made;
   * this is why each public field can be marked non-null.
   */
  private DialogRouteNoStationsBinding(@NonNull LinearLayout rootView,
      @NonNull RemoteStringTextView routeStationsNotFoundContinueTextView,
      @NonNull RemoteStringTextView routeStationsNotFoundDetailsTextView,
      @NonNull RemoteStringTextView routeStationsNotFoundTitle) {
    this.rootView = rootView;
    this.routeStationsNotFoundContinueTextView = routeStationsNotFoundContinueTextView;
    this.routeStationsNotFoundDetailsTextView = routeStationsNotFoundDetailsTextView;
    this.routeStationsNotFoundTitle = routeStationsNotFoundTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouteNoStationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouteNoStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflating with true would return the parent
    // instead of the inflated root. The parent is still used to build the root's layout params.
    // Attaching by hand afterwards needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_route_no_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouteNoStationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.routeStationsNotFoundContinueTextView;
      RemoteStringTextView routeStationsNotFoundContinueTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeStationsNotFoundContinueTextView == null) {
        break missingId;
      }

      id = R.id.routeStationsNotFoundDetailsTextView;
      RemoteStringTextView routeStationsNotFoundDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeStationsNotFoundDetailsTextView == null) {
        break missingId;
      }

      id = R.id.routeStationsNotFoundTitle;
      RemoteStringTextView routeStationsNotFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (routeStationsNotFoundTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogRouteNoStationsBinding((LinearLayout) rootView,
          routeStationsNotFoundContinueTextView, routeStationsNotFoundDetailsTextView,
          routeStationsNotFoundTitle);
    }
    // Reached only through a break, so id still holds the ID that failed. For example, if only the
    // details view is missing, the continue view's lookup succeeds, id is reassigned to
    // routeStationsNotFoundDetailsTextView, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
