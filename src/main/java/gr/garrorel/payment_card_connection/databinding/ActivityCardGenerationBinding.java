/*
 * Binds the activity_card_generation layout, a ConstraintLayout root with a Toolbar and a WebView.
 * Inflating through either overload ends in bind, which looks up the toolbar and then the web view
 * by id. If one is missing, bind throws with the name of the first one absent; otherwise it builds
 * the binding. Views that are not listed as fields are not held here.
 */
package gr.garrorel.payment_card_connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.payment_card_connection.R;

/**
 * Holds the toolbar and web view of R.layout.activity_card_generation. The loader is looked up
 * by id.
 */
public final class ActivityCardGenerationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar cardGenerationToolbar;

  @NonNull
  public final WebView cardGenerationWebView;

  private ActivityCardGenerationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar cardGenerationToolbar,
      @NonNull WebView cardGenerationWebView) {
    this.rootView = rootView;
    this.cardGenerationToolbar = cardGenerationToolbar;
    this.cardGenerationWebView = cardGenerationWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent, so parent must be non-null in that case.
   */
  @NonNull
  public static ActivityCardGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the ConstraintLayout itself, which the cast in
    // bind relies on.
    View root = inflater.inflate(R.layout.activity_card_generation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardGenerationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The toolbar is looked up first; if both views were missing, the message would name only
    // cardGenerationToolbar.
    missingId: {
      id = R.id.cardGenerationToolbar;
      Toolbar cardGenerationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardGenerationToolbar == null) {
        break missingId;
      }

      id = R.id.cardGenerationWebView;
      WebView cardGenerationWebView = ViewBindings.findChildViewById(rootView, id);
      if (cardGenerationWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is this layout's ConstraintLayout root.
      return new ActivityCardGenerationBinding((ConstraintLayout) rootView, cardGenerationToolbar, cardGenerationWebView);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
