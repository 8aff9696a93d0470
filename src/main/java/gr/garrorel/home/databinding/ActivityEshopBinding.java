/*
 * Holds the views of the e-shop activity layout as non-null fields, found once at bind time. Both
 * inflate overloads inflate the layout detached, optionally add it to the parent, then hand the
 * root to bind. bind looks the views up in field order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. A layout change that drops or
 * renames one of these views therefore fails at bind time rather than later.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

/**
 * Binds activity_eshop: the toolbar with its back button and title, and the e-shop web view.
 */
public final class ActivityEshopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Toolbar eshopToolbar;

  @NonNull
  public final WebView eshopWebView;

  @NonNull
  public final ProgressBar eshopWebViewProgressBar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityEshopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull Toolbar eshopToolbar,
      @NonNull WebView eshopWebView,
      @NonNull ProgressBar eshopWebViewProgressBar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.eshopToolbar = eshopToolbar;
    this.eshopWebView = eshopWebView;
    this.eshopWebViewProgressBar = eshopWebViewProgressBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEshopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent LayoutParams, so use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets a given parent still supply
    // LayoutParams while attachment is decided here; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_eshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEshopBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the missing view, so
    // the constructor is skipped.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.eshopToolbar;
      Toolbar eshopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (eshopToolbar == null) {
        break missingId;
      }

      id = R.id.eshopWebView;
      WebView eshopWebView = ViewBindings.findChildViewById(rootView, id);
      if (eshopWebView == null) {
        break missingId;
      }

      id = R.id.eshopWebViewProgressBar;
      ProgressBar eshopWebViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (eshopWebViewProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be the layout's LinearLayout, because any other root type fails this cast.
      return new ActivityEshopBinding((LinearLayout) rootView, backButton, eshopToolbar, eshopWebView, eshopWebViewProgressBar, toolbarTitle);
    }
    // getResourceName gives the full name, in the form package:id/toolbarTitle when the title is
    // the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
