/*
 * Gives typed access to the two views of the GDPR activity layout. inflate creates the tree
 * unattached, adds it to parent only on request, and passes it to bind. bind requires both
 * gdprToolbar and gdprWebView to exist under the root and throws otherwise.
 */
package gr.garrorel.shellsmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.shellsmart.R;

/**
 * Binding for activity_gdpr: an androidx Toolbar and the WebView showing the document.
 */
public final class ActivityGdprBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar gdprToolbar;

  @NonNull
  public final WebView gdprWebView;

  private ActivityGdprBinding(@NonNull LinearLayout rootView, @NonNull Toolbar gdprToolbar, @NonNull WebView gdprWebView) {
    this.rootView = rootView;
    this.gdprToolbar = gdprToolbar;
    this.gdprWebView = gdprWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGdprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. parent still supplies layout params, while
    // the null parent from the one-argument inflate yields a root without them.
    View root = inflater.inflate(R.layout.activity_gdpr, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGdprBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and a break leaves id at the failing lookup. For example, a
    // layout lacking gdprWebView throws naming that id, even though gdprToolbar was found.
    missingId: {
      id = R.id.gdprToolbar;
      Toolbar gdprToolbar = ViewBindings.findChildViewById(rootView, id);
      if (gdprToolbar == null) {
        break missingId;
      }

      id = R.id.gdprWebView;
      WebView gdprWebView = ViewBindings.findChildViewById(rootView, id);
      if (gdprWebView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise the cast throws.
      return new ActivityGdprBinding((LinearLayout) rootView, gdprToolbar, gdprWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
