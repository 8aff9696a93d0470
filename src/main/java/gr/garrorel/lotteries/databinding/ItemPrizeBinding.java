/*
 * Maps the prize item layout's image and name views to typed fields. Either inflate overload
 * inflates the layout and hands the root to bind, which looks up the image first and then the
 * name, and throws naming the first missing id. A built instance therefore holds both views and
 * the root ConstraintLayout.
 */
package gr.garrorel.lotteries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.lotteries.R;

public final class ItemPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView lotteryPrizeImageView;

  @NonNull
  public final TextView lotteryPrizeNameTextView;

  private ItemPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView lotteryPrizeImageView,
      @NonNull TextView lotteryPrizeNameTextView) {
    this.rootView = rootView;
    this.lotteryPrizeImageView = lotteryPrizeImageView;
    this.lotteryPrizeNameTextView = lotteryPrizeNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true.
   */
  @NonNull
  public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent shape the root's layout parameters, while the
    // flag alone decides whether addView attaches it.
    View root = inflater.inflate(R.layout.item_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If the image is missing, the name lookup never runs, and only the image id appears in the
    // message.
    missingId: {
      id = R.id.lotteryPrizeImageView;
      AppCompatImageView lotteryPrizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeImageView == null) {
        break missingId;
      }

      id = R.id.lotteryPrizeNameTextView;
      TextView lotteryPrizeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeNameTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemPrizeBinding((ConstraintLayout) rootView, lotteryPrizeImageView,
          lotteryPrizeNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
