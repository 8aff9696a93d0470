/*
 * Binds the messages list screen by inflating the activity_messages layout and resolving eleven
 * required child views by id into final fields beside the ConstraintLayout root. Both inflate
 * overloads end in bind, which is the only caller of the private constructor, so an instance
 * exists only when every view was found. If any view is missing, bind throws a
 * NullPointerException naming the first one absent. Callers pass getRoot as the content view and
 * reach the toolbar, list, refresh, empty-state and progress widgets through the public fields.
 */
package gr.garrorel.messages.databinding;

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

import gr.garrorel.messages.R;

public final class ActivityMessagesBinding implements ViewBinding {
  /**
   * Layout root, already cast to ConstraintLayout in bind, so getRoot returns it without another
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatTextView editButton;

  @NonNull
  public final ImageView messagesEmptyImageView;

  @NonNull
  public final TextView messagesEmptyTitleTextView;

  @NonNull
  public final TextView messagesNoDataTitleTextView;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout messagesSwipeRefreshLayout;

  @NonNull
  public final Toolbar messagesToolbar;

  @NonNull
  public final RelativeLayout networkingProgressRelativeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private, so instances come only from bind after each view lookup has succeeded; it just stores
   * the references it is given.
   */
  private ActivityMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull AppCompatTextView editButton,
      @NonNull ImageView messagesEmptyImageView, @NonNull TextView messagesEmptyTitleTextView,
      @NonNull TextView messagesNoDataTitleTextView, @NonNull RecyclerView messagesRecyclerView,
      @NonNull SwipeRefreshLayout messagesSwipeRefreshLayout, @NonNull Toolbar messagesToolbar,
      @NonNull RelativeLayout networkingProgressRelativeLayout, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editButton = editButton;
    this.messagesEmptyImageView = messagesEmptyImageView;
    this.messagesEmptyTitleTextView = messagesEmptyTitleTextView;
    this.messagesNoDataTitleTextView = messagesNoDataTitleTextView;
    this.messagesRecyclerView = messagesRecyclerView;
    this.messagesSwipeRefreshLayout = messagesSwipeRefreshLayout;
    this.messagesToolbar = messagesToolbar;
    this.networkingProgressRelativeLayout = networkingProgressRelativeLayout;
    this.progressBar = progressBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps parent as the source of layout params, but the call
    // then returns the layout's own root rather than parent, which is the view bind must receive;
    // attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that failed.
    int id;
    // A null lookup leaves this labeled block at once, skipping the rest; control reaches the
    // return only when all eleven views are found, in the order listed here, so that order decides
    // which view the error reports.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      AppCompatTextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.messagesEmptyImageView;
      ImageView messagesEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (messagesEmptyImageView == null) {
        break missingId;
      }

      id = R.id.messagesEmptyTitleTextView;
      TextView messagesEmptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (messagesEmptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.messagesNoDataTitleTextView;
      TextView messagesNoDataTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (messagesNoDataTitleTextView == null) {
        break missingId;
      }

      id = R.id.messagesRecyclerView;
      RecyclerView messagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.messagesSwipeRefreshLayout;
      SwipeRefreshLayout messagesSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagesSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.messagesToolbar;
      Toolbar messagesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (messagesToolbar == null) {
        break missingId;
      }

      id = R.id.networkingProgressRelativeLayout;
      RelativeLayout networkingProgressRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkingProgressRelativeLayout == null) {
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

      // Throws ClassCastException if the inflated layout's root is not a ConstraintLayout.
      return new ActivityMessagesBinding((ConstraintLayout) rootView, backButton, editButton,
          messagesEmptyImageView, messagesEmptyTitleTextView, messagesNoDataTitleTextView,
          messagesRecyclerView, messagesSwipeRefreshLayout, messagesToolbar,
          networkingProgressRelativeLayout, progressBar, toolbarTitle);
    }
    // Reached only through a break. For example, if messagesToolbar is absent, id equals
    // R.id.messagesToolbar and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
