/*
 * Binds the activity_news_details layout, exposing its back button, toolbar and title text views,
 * a WebView, a progress bar and a separator as typed, non-null fields. inflate builds the tree and
 * hands its root to bind. bind looks each view up by id in a fixed order. It then either passes
 * all seven to the private constructor or throws naming the first absent id.
 */
package gr.garrorel.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.news.R;

public final class ActivityNewsDetailsBinding implements ViewBinding {
  /**
   * The layout's top ConstraintLayout, reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar newsDetailsProgressBar;

  @NonNull
  public final AppCompatTextView newsDetailsTitleScreenTextView;

  @NonNull
  public final Toolbar newsDetailsToolbar;

  @NonNull
  public final WebView newsDetailsWebView;

  /**
   * Typed as plain View, so a view of any class carrying the separator id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Called only from bind once all seven views were found.
   */
  private ActivityNewsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ProgressBar newsDetailsProgressBar,
      @NonNull AppCompatTextView newsDetailsTitleScreenTextView, @NonNull Toolbar newsDetailsToolbar,
      @NonNull WebView newsDetailsWebView, @NonNull View separator,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.newsDetailsProgressBar = newsDetailsProgressBar;
    this.newsDetailsTitleScreenTextView = newsDetailsTitleScreenTextView;
    this.newsDetailsToolbar = newsDetailsToolbar;
    this.newsDetailsWebView = newsDetailsWebView;
    this.separator = separator;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens separately, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If newsDetailsWebView is missing, the lookups for separator and toolbarTitle never run, and
    // the message names newsDetailsWebView.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.newsDetailsProgressBar;
      ProgressBar newsDetailsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsProgressBar == null) {
        break missingId;
      }

      id = R.id.newsDetailsTitleScreenTextView;
      AppCompatTextView newsDetailsTitleScreenTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsTitleScreenTextView == null) {
        break missingId;
      }

      id = R.id.newsDetailsToolbar;
      Toolbar newsDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.newsDetailsWebView;
      WebView newsDetailsWebView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsWebView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new ActivityNewsDetailsBinding((ConstraintLayout) rootView, backButton,
          newsDetailsProgressBar, newsDetailsTitleScreenTextView, newsDetailsToolbar,
          newsDetailsWebView, separator, toolbarTitle);
    }
    // Maps the id held when the block was left to its resource name, so the exception points at
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
