/*
 * Maps the winning ticket layout's single text view to a typed field. Both inflate overloads
 * inflate the layout and hand the root to bind, which returns an instance holding the FrameLayout
 * root and the text view, or throws naming the missing id.
 */
package gr.garrorel.lotteries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.lotteries.R;

public final class ItemWinningTicketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView winningTicketTextView;

  private ItemWinningTicketBinding(@NonNull FrameLayout rootView,
      @NonNull TextView winningTicketTextView) {
    this.rootView = rootView;
    this.winningTicketTextView = winningTicketTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinningTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinningTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment to the explicit addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_winning_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinningTicketBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the failure path after it still knows which id was
    // being looked up.
    int id;
    missingId: {
      id = R.id.winningTicketTextView;
      TextView winningTicketTextView = ViewBindings.findChildViewById(rootView, id);
      if (winningTicketTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new ItemWinningTicketBinding((FrameLayout) rootView, winningTicketTextView);
    }
    // Reached only by the break above, so id here is always the winning ticket view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
