/*
 * Binds item_finished_lottery_last_year, a FrameLayout root holding one required TextView, to
 * typed fields. inflate creates the view and passes it to bind, which either finds that child or
 * throws.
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

public final class ItemFinishedLotteryLastYearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lotteryFinishedNextYearButton;

  private ItemFinishedLotteryLastYearBinding(@NonNull FrameLayout rootView,
      @NonNull TextView lotteryFinishedNextYearButton) {
    this.rootView = rootView;
    this.lotteryFinishedNextYearButton = lotteryFinishedNextYearButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishedLotteryLastYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishedLotteryLastYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_finished_lottery_last_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishedLotteryLastYearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the break can fire only for lotteryFinishedNextYearButton, so the
    // message below always names that id. A root that is not a FrameLayout fails at the cast
    // instead.
    missingId: {
      id = R.id.lotteryFinishedNextYearButton;
      TextView lotteryFinishedNextYearButton = ViewBindings.findChildViewById(rootView, id);
      if (lotteryFinishedNextYearButton == null) {
        break missingId;
      }

      return new ItemFinishedLotteryLastYearBinding((FrameLayout) rootView,
          lotteryFinishedNextYearButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
