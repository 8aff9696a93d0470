/*
 * Binds the fragment_loyalty_history layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView and the views of an empty-state Group. inflate builds the tree and passes the root
 * to bind. bind resolves five children by id and uses the root itself for the swipe-refresh field.
 * If any child is absent, bind throws a NullPointerException naming the first absent id, and no
 * binding is built.
 */
package gr.garrorel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.account.R;
import gr.garrorel.core.framework.views.RemoteStringTextView;

public final class FragmentLoyaltyHistoryBinding implements ViewBinding {
  /**
   * Same object as loyaltyHistorySwipeRefreshLayout: the layout root is exposed both through
   * getRoot and under its own field name.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A ConstraintLayout Group refers to other views by id rather than containing them, yet it is
   * found by id like any other child.
   */
  @NonNull
  public final Group emptyLoyaltyTransactionHistoryGroup;

  @NonNull
  public final ImageView emptyLoyaltyTransactionHistoryImageView;

  @NonNull
  public final RemoteStringTextView emptyLoyaltyTransactionHistorySubTitleTextView;

  @NonNull
  public final RemoteStringTextView emptyLoyaltyTransactionHistoryTitleTextView;

  @NonNull
  public final SwipeRefreshLayout loyaltyHistorySwipeRefreshLayout;

  @NonNull
  public final RecyclerView loyaltyTransactionHistoryRecyclerView;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private FragmentLoyaltyHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Group emptyLoyaltyTransactionHistoryGroup,
      @NonNull ImageView emptyLoyaltyTransactionHistoryImageView,
      @NonNull RemoteStringTextView emptyLoyaltyTransactionHistorySubTitleTextView,
      @NonNull RemoteStringTextView emptyLoyaltyTransactionHistoryTitleTextView,
      @NonNull SwipeRefreshLayout loyaltyHistorySwipeRefreshLayout,
      @NonNull RecyclerView loyaltyTransactionHistoryRecyclerView) {
    this.rootView = rootView;
    this.emptyLoyaltyTransactionHistoryGroup = emptyLoyaltyTransactionHistoryGroup;
    this.emptyLoyaltyTransactionHistoryImageView = emptyLoyaltyTransactionHistoryImageView;
    this.emptyLoyaltyTransactionHistorySubTitleTextView = emptyLoyaltyTransactionHistorySubTitleTextView;
    this.emptyLoyaltyTransactionHistoryTitleTextView = emptyLoyaltyTransactionHistoryTitleTextView;
    this.loyaltyHistorySwipeRefreshLayout = loyaltyHistorySwipeRefreshLayout;
    this.loyaltyTransactionHistoryRecyclerView = loyaltyTransactionHistoryRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, the inflater never attaches, since attaching would make it return
   * the parent. A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentLoyaltyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loyalty_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written below, and the first null one stops the search and determines
   * the id named in the exception.
   */
  @NonNull
  public static FragmentLoyaltyHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.emptyLoyaltyTransactionHistoryGroup;
      Group emptyLoyaltyTransactionHistoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoyaltyTransactionHistoryGroup == null) {
        break missingId;
      }

      id = R.id.emptyLoyaltyTransactionHistoryImageView;
      ImageView emptyLoyaltyTransactionHistoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoyaltyTransactionHistoryImageView == null) {
        break missingId;
      }

      id = R.id.emptyLoyaltyTransactionHistorySubTitleTextView;
      RemoteStringTextView emptyLoyaltyTransactionHistorySubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoyaltyTransactionHistorySubTitleTextView == null) {
        break missingId;
      }

      id = R.id.emptyLoyaltyTransactionHistoryTitleTextView;
      RemoteStringTextView emptyLoyaltyTransactionHistoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoyaltyTransactionHistoryTitleTextView == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches below rootView, so the root cannot be found by
      // its own id and is cast directly. The cast comes after four lookups, so an absent title or
      // subtitle is reported before a wrong root type is.
      SwipeRefreshLayout loyaltyHistorySwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.loyaltyTransactionHistoryRecyclerView;
      RecyclerView loyaltyTransactionHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionHistoryRecyclerView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the swipe-refresh field, so both
      // references point to one view.
      return new FragmentLoyaltyHistoryBinding((SwipeRefreshLayout) rootView,
          emptyLoyaltyTransactionHistoryGroup, emptyLoyaltyTransactionHistoryImageView,
          emptyLoyaltyTransactionHistorySubTitleTextView,
          emptyLoyaltyTransactionHistoryTitleTextView, loyaltyHistorySwipeRefreshLayout,
          loyaltyTransactionHistoryRecyclerView);
    }
    // Reached only through a break, with id holding the failed lookup; its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
