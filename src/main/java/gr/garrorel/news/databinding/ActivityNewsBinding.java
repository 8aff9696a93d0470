/*
 * Ties the activity_news layout to typed fields, so callers can reach its back button, toolbar and
 * title, list, pull-to-refresh container, empty and no-data views and progress indicators without
 * looking them up by id. The inflate methods build the view tree from the layout and pass its root
 * to bind. Callers that already have an inflated view can call bind directly. bind finds each
 * required child by id and hands them all to the private constructor. It either returns a binding
 * with every field filled or throws naming the first missing id, so no field is null once an
 * instance exists.
 */
package gr.garrorel.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.news.R;

public final class ActivityNewsBinding implements ViewBinding {
  /**
   * The top ConstraintLayout that bind received, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout networkingProgressRelativeLayout;

  @NonNull
  public final ImageView newsEmptyImageView;

  @NonNull
  public final TextView newsEmptyTitleTextView;

  @NonNull
  public final TextView newsNoDataTitleTextView;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout newsSwipeRefreshLayout;

  @NonNull
  public final Toolbar newsToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what keeps each
   * public field non-null.
   */
  private ActivityNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull RelativeLayout networkingProgressRelativeLayout,
      @NonNull ImageView newsEmptyImageView, @NonNull TextView newsEmptyTitleTextView,
      @NonNull TextView newsNoDataTitleTextView, @NonNull RecyclerView newsRecyclerView,
      @NonNull SwipeRefreshLayout newsSwipeRefreshLayout, @NonNull Toolbar newsToolbar,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.networkingProgressRelativeLayout = networkingProgressRelativeLayout;
    this.newsEmptyImageView = newsEmptyImageView;
    this.newsEmptyTitleTextView = newsEmptyTitleTextView;
    this.newsNoDataTitleTextView = newsNoDataTitleTextView;
    this.newsRecyclerView = newsRecyclerView;
    this.newsSwipeRefreshLayout = newsSwipeRefreshLayout;
    this.newsToolbar = newsToolbar;
    this.progressBar = progressBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root the parent's layout parameters
    // without attaching it. Attaching is then done by hand, so bind always receives the layout's
    // own root rather than the parent. When attachToParent is true the parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order. If newsToolbar and toolbarTitle are both missing, id still
    // holds newsToolbar when the block is left, so the message names that one and the later lookup
    // never runs.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.networkingProgressRelativeLayout;
      RelativeLayout networkingProgressRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkingProgressRelativeLayout == null) {
        break missingId;
      }

      id = R.id.newsEmptyImageView;
      ImageView newsEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsEmptyImageView == null) {
        break missingId;
      }

      id = R.id.newsEmptyTitleTextView;
      TextView newsEmptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsEmptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.newsNoDataTitleTextView;
      TextView newsNoDataTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsNoDataTitleTextView == null) {
        break missingId;
      }

      id = R.id.newsRecyclerView;
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      id = R.id.newsSwipeRefreshLayout;
      SwipeRefreshLayout newsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.newsToolbar;
      Toolbar newsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newsToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new ActivityNewsBinding((ConstraintLayout) rootView, backButton,
          networkingProgressRelativeLayout, newsEmptyImageView, newsEmptyTitleTextView,
          newsNoDataTitleTextView, newsRecyclerView, newsSwipeRefreshLayout, newsToolbar,
          progressBar, toolbarTitle);
    }
    // Turns the numeric id back into its full resource name for the message, for example one
    // ending in id/progressBar when the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
