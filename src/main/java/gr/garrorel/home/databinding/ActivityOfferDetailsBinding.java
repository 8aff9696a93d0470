/*
 * Binds the offer details layout, rooted at a LinearLayout, to four views and to the binding of an
 * included toolbar layout. inflate hands the root, attached or not, to bind. bind finds each id in
 * order, binds the include through LayoutToolbarBinding.bind, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

/**
 * Binds activity_offer_details: the included toolbar, the offer title and the web view of its
 * content.
 */
public final class ActivityOfferDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name this field is a WebView, matching the type found in bind.
   */
  @NonNull
  public final WebView contentOfferTextView;

  @NonNull
  public final ProgressBar offerDetailsProgressBar;

  @NonNull
  public final TextView titleOfferTextView;

  /**
   * This is a nested binding, not a view: the include's own views are reached through it, and its
   * root is the view that R.id.toolbar_actionbar found.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarActionbar;

  @NonNull
  public final LinearLayout toolbarLayout;

  private ActivityOfferDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull WebView contentOfferTextView,
      @NonNull ProgressBar offerDetailsProgressBar,
      @NonNull TextView titleOfferTextView,
      @NonNull LayoutToolbarBinding toolbarActionbar,
      @NonNull LinearLayout toolbarLayout) {
    this.rootView = rootView;
    this.contentOfferTextView = contentOfferTextView;
    this.offerDetailsProgressBar = offerDetailsProgressBar;
    this.titleOfferTextView = titleOfferTextView;
    this.toolbarActionbar = toolbarActionbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the view is added with addView after
    // detached inflation.
    View root = inflater.inflate(R.layout.activity_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferDetailsBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.contentOfferTextView;
      WebView contentOfferTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentOfferTextView == null) {
        break missingId;
      }

      id = R.id.offerDetailsProgressBar;
      ProgressBar offerDetailsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsProgressBar == null) {
        break missingId;
      }

      id = R.id.titleOfferTextView;
      TextView titleOfferTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleOfferTextView == null) {
        break missingId;
      }

      // Found as a plain View, because its own binding is built from it below.
      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Any exception from the toolbar's own bind propagates from here, before toolbarLayout is
      // looked up.
      LayoutToolbarBinding binding_toolbarActionbar = LayoutToolbarBinding.bind(toolbarActionbar);

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw include view.
      return new ActivityOfferDetailsBinding((LinearLayout) rootView, contentOfferTextView, offerDetailsProgressBar, titleOfferTextView, binding_toolbarActionbar, toolbarLayout);
    }
    // Reports the last id assigned, which is the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
