/*
 * Gives typed access to the fragment_terms views. inflate builds the tree and passes its root to
 * bind, which looks up the web view by id. bind either returns a binding or throws a
 * NullPointerException naming the missing id. The constructor is private and reached only from
 * bind after the lookup succeeds, so every instance holds non-null views.
 */
package gr.garrorel.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.help.R;

/**
 * Binding for fragment_terms: the web view that shows the terms page.
 */
public final class FragmentTermsBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView gdprWebView;

  private FragmentTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView gdprWebView) {
    this.rootView = rootView;
    this.gdprWebView = gdprWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own XML layout params are not applied.
   */
  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching the root. Attaching
    // happens just below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.gdprWebView;
      WebView gdprWebView = ViewBindings.findChildViewById(rootView, id);
      if (gdprWebView == null) {
        break missingId;
      }

      return new FragmentTermsBinding((RelativeLayout) rootView, gdprWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
