/*
 * Maps the winner-with-prize row layout's name and prize text views to typed fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the name view and then the
 * prize view, and stops at the first missing one with an exception naming its id. A returned
 * instance therefore always holds both views and a LinearLayout root.
 */
package gr.garrorel.lotteries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.lotteries.R;

public final class ItemWinnerWithPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView winnerNameTextView;

  @NonNull
  public final TextView winnerPrizeTextView;

  private ItemWinnerWithPrizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView winnerNameTextView, @NonNull TextView winnerPrizeTextView) {
    this.rootView = rootView;
    this.winnerNameTextView = winnerNameTextView;
    this.winnerPrizeTextView = winnerPrizeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinnerWithPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static ItemWinnerWithPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only informs its layout parameters.
    View root = inflater.inflate(R.layout.item_winner_with_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinnerWithPrizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A missing name view ends the block before the prize view is checked, so one failure hides
    // any others.
    missingId: {
      id = R.id.winnerNameTextView;
      TextView winnerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (winnerNameTextView == null) {
        break missingId;
      }

      id = R.id.winnerPrizeTextView;
      TextView winnerPrizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (winnerPrizeTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, and a root of another
      // type throws ClassCastException.
      return new ItemWinnerWithPrizeBinding((LinearLayout) rootView, winnerNameTextView,
          winnerPrizeTextView);
    }
    // The resource name, in package:type/name form, makes the message point at the exact view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
