/*
 * Binds the fragment_payment_transaction_history layout: a SwipeRefreshLayout root, a
 * RecyclerView, and an empty-state Group with an image and a text view. inflate builds the tree
 * and passes the root to bind. bind takes the root itself as the swipe-refresh field and resolves
 * the other four views by id. The binding is built only when all four exist; otherwise a
 * NullPointerException names the first absent id.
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

public final class FragmentPaymentTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds the same view as rootView. The layout root doubles as the swipe-refresh view, and
   * findChildViewById would not find it by id.
   */
  @NonNull
  public final SwipeRefreshLayout paymentTransactionHistorySwipeRefreshLayout;

  @NonNull
  public final Group paymentTransactionsEmptyGroup;

  @NonNull
  public final ImageView paymentTransactionsEmptyImageView;

  @NonNull
  public final RemoteStringTextView paymentTransactionsEmptyTextView;

  @NonNull
  public final RecyclerView paymentTransactionsRecyclerView;

  /**
   * Private, so bind is its only caller; it stores the references without checks.
   */
  private FragmentPaymentTransactionHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout paymentTransactionHistorySwipeRefreshLayout,
      @NonNull Group paymentTransactionsEmptyGroup,
      @NonNull ImageView paymentTransactionsEmptyImageView,
      @NonNull RemoteStringTextView paymentTransactionsEmptyTextView,
      @NonNull RecyclerView paymentTransactionsRecyclerView) {
    this.rootView = rootView;
    this.paymentTransactionHistorySwipeRefreshLayout = paymentTransactionHistorySwipeRefreshLayout;
    this.paymentTransactionsEmptyGroup = paymentTransactionsEmptyGroup;
    this.paymentTransactionsEmptyImageView = paymentTransactionsEmptyImageView;
    this.paymentTransactionsEmptyTextView = paymentTransactionsEmptyTextView;
    this.paymentTransactionsRecyclerView = paymentTransactionsRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach, so the returned root is the layout's own. addView does the
   * attaching, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentPaymentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentTransactionHistoryBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root of the wrong type fails at once with a
    // ClassCastException, ahead of any missing-id check. In the loyalty history binding, the same
    // cast comes after four lookups.
    SwipeRefreshLayout paymentTransactionHistorySwipeRefreshLayout = (SwipeRefreshLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Leaving this block by break skips the return and falls to the throw below, so every exit
    // other than the return means a view was absent.
    missingId: {
      id = R.id.paymentTransactionsEmptyGroup;
      Group paymentTransactionsEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentTransactionsEmptyGroup == null) {
        break missingId;
      }

      id = R.id.paymentTransactionsEmptyImageView;
      ImageView paymentTransactionsEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTransactionsEmptyImageView == null) {
        break missingId;
      }

      id = R.id.paymentTransactionsEmptyTextView;
      RemoteStringTextView paymentTransactionsEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTransactionsEmptyTextView == null) {
        break missingId;
      }

      id = R.id.paymentTransactionsRecyclerView;
      RecyclerView paymentTransactionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTransactionsRecyclerView == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as the swipe-refresh field, so both fields share
      // one view.
      return new FragmentPaymentTransactionHistoryBinding((SwipeRefreshLayout) rootView,
          paymentTransactionHistorySwipeRefreshLayout, paymentTransactionsEmptyGroup,
          paymentTransactionsEmptyImageView, paymentTransactionsEmptyTextView,
          paymentTransactionsRecyclerView);
    }
    // id names whichever of the four lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
