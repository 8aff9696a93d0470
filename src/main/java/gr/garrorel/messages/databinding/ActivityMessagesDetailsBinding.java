/*
 * Binds the message details screen by inflating activity_messages_details and resolving seven
 * required child views by id into final fields beside the ConstraintLayout root. Among them are a
 * WebView, a ProgressBar and a plain View under the id separator. Both inflate overloads route
 * through bind, the only caller of the private constructor, so an instance exists only when all
 * seven were found. Otherwise bind throws NullPointerException with the missing view's resource
 * name.
 */
package gr.garrorel.messages.databinding;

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

import gr.garrorel.messages.R;

public final class ActivityMessagesDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar messagesDetailsProgressBar;

  @NonNull
  public final AppCompatTextView messagesDetailsTitleScreenTextView;

  @NonNull
  public final Toolbar messagesDetailsToolbar;

  @NonNull
  public final WebView messagesDetailsWebView;

  /**
   * Typed as a plain View, so any widget class under the separator id satisfies bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityMessagesDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ProgressBar messagesDetailsProgressBar,
      @NonNull AppCompatTextView messagesDetailsTitleScreenTextView,
      @NonNull Toolbar messagesDetailsToolbar, @NonNull WebView messagesDetailsWebView,
      @NonNull View separator, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.messagesDetailsProgressBar = messagesDetailsProgressBar;
    this.messagesDetailsTitleScreenTextView = messagesDetailsTitleScreenTextView;
    this.messagesDetailsToolbar = messagesDetailsToolbar;
    this.messagesDetailsWebView = messagesDetailsWebView;
    this.separator = separator;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_messages_details, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which the error path reports after a break.
    int id;
    // The first null lookup breaks out, so views after it are never searched and only that first
    // missing id is named.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.messagesDetailsProgressBar;
      ProgressBar messagesDetailsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (messagesDetailsProgressBar == null) {
        break missingId;
      }

      id = R.id.messagesDetailsTitleScreenTextView;
      AppCompatTextView messagesDetailsTitleScreenTextView = ViewBindings.findChildViewById(rootView, id);
      if (messagesDetailsTitleScreenTextView == null) {
        break missingId;
      }

      id = R.id.messagesDetailsToolbar;
      Toolbar messagesDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (messagesDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.messagesDetailsWebView;
      WebView messagesDetailsWebView = ViewBindings.findChildViewById(rootView, id);
      if (messagesDetailsWebView == null) {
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMessagesDetailsBinding((ConstraintLayout) rootView, backButton,
          messagesDetailsProgressBar, messagesDetailsTitleScreenTextView, messagesDetailsToolbar,
          messagesDetailsWebView, separator, toolbarTitle);
    }
    // For example, a missing WebView leaves id as R.id.messagesDetailsWebView, and the exception
    // text ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
