/*
 * Binds the fragment_transactions_feedback layout, whose root is a SwipeRefreshLayout, into an
 * object with typed references to thirteen child views plus the root itself. Both inflate
 * overloads end in bind, which looks up each child by ID in declaration order and throws a
 * NullPointerException naming the first absent one. The swipeRefresh field is not looked up at
 * all: bind takes it from the root by cast, so it and getRoot return the same object.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class FragmentTransactionsFeedbackBinding implements ViewBinding {
  /**
   * Same object as swipeRefresh; both come from the view passed to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView noTransactionsDescription;

  @NonNull
  public final TextView noTransactionsTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  /**
   * Any change made through this field is a change to getRoot's view, since both hold one object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPoints;

  private FragmentTransactionsFeedbackBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView description, @NonNull ImageView emptyImage,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView historyTitle,
      @NonNull ImageView infoImage, @NonNull TextView noTransactionsDescription,
      @NonNull TextView noTransactionsTitle, @NonNull RecyclerView recycler,
      @NonNull View separator1, @NonNull View separator2, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView userName,
      @NonNull TextView userPoints) {
    this.rootView = rootView;
    this.description = description;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.historyTitle = historyTitle;
    this.infoImage = infoImage;
    this.noTransactionsDescription = noTransactionsDescription;
    this.noTransactionsTitle = noTransactionsTitle;
    this.recycler = recycler;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.swipeRefresh = swipeRefresh;
    this.titleLayout = titleLayout;
    this.userName = userName;
    this.userPoints = userPoints;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes cannot be turned into layout params and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If the inflater attached, it would return parent instead of the layout's root, and bind
    // would then search the wrong tree. A requested attach is therefore done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transactions_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      // findChildViewById searches only the root's descendants, not the root itself, and returns
      // null for a root that is not a ViewGroup. The generic result is cast at this assignment, so
      // a view of another class under this ID throws ClassCastException.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.noTransactionsDescription;
      TextView noTransactionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (noTransactionsDescription == null) {
        break missingId;
      }

      id = R.id.noTransactionsTitle;
      TextView noTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noTransactionsTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only children, so
      // swipeRefresh comes from a cast of rootView. The cast sits between separator2 and
      // titleLayout: a root of another class throws ClassCastException here, after ten successful
      // lookups and before the last three run.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPoints;
      TextView userPoints = ViewBindings.findChildViewById(rootView, id);
      if (userPoints == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as swipeRefresh; this cast cannot
      // fail, because the same cast succeeded above.
      return new FragmentTransactionsFeedbackBinding((SwipeRefreshLayout) rootView, description,
          emptyImage, emptyLayout, historyTitle, infoImage, noTransactionsDescription,
          noTransactionsTitle, recycler, separator1, separator2, swipeRefresh, titleLayout, userName,
          userPoints);
    }
    // For example, if only userPoints is absent, all twelve earlier lookups succeed and the
    // message ends in id/userPoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
