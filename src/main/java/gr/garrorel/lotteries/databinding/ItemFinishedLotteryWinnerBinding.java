/*
 * Maps the finished-lottery-winner card layout to typed view fields so callers reach its views
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated view straight to bind. bind
 * looks up nine child views by id in a fixed order, and the first one it cannot find ends the
 * method with an exception naming that id. So a returned instance holds all nine views, and it
 * keeps no other state beyond the root card that getRoot returns.
 */
package gr.garrorel.lotteries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.lotteries.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once there.
 */
public final class ItemFinishedLotteryWinnerBinding implements ViewBinding {
  /**
   * bind does not look the root up by id but takes it as given and casts it, so the layout's top
   * view must be a CardView or bind throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView finishedLotteryWinnerBannerImageView;

  @NonNull
  public final TextView finishedLotteryWinnerDrawDateTextView;

  @NonNull
  public final TextView finishedLotteryWinnerDrawRemainingDaysTextView;

  @NonNull
  public final RemoteStringTextView finishedLotteryWinnerGoToLotteryTextView;

  @NonNull
  public final RemoteStringTextView finishedLotteryWinnerInformationTextView;

  @NonNull
  public final ImageView finishedLotteryWinnerPrizeImageView;

  @NonNull
  public final ConstraintLayout finishedLotteryWinnerPrizeLayout;

  @NonNull
  public final TextView finishedLotteryWinnerPrizesTextView;

  @NonNull
  public final TextView finishedLotteryWinnerTitleTextView;

  /**
   * Stores the views exactly as bind found them with no checks of its own; the non-null promise on
   * each field rests on bind having tested every one.
   */
  private ItemFinishedLotteryWinnerBinding(@NonNull CardView rootView,
      @NonNull ImageView finishedLotteryWinnerBannerImageView,
      @NonNull TextView finishedLotteryWinnerDrawDateTextView,
      @NonNull TextView finishedLotteryWinnerDrawRemainingDaysTextView,
      @NonNull RemoteStringTextView finishedLotteryWinnerGoToLotteryTextView,
      @NonNull RemoteStringTextView finishedLotteryWinnerInformationTextView,
      @NonNull ImageView finishedLotteryWinnerPrizeImageView,
      @NonNull ConstraintLayout finishedLotteryWinnerPrizeLayout,
      @NonNull TextView finishedLotteryWinnerPrizesTextView,
      @NonNull TextView finishedLotteryWinnerTitleTextView) {
    this.rootView = rootView;
    this.finishedLotteryWinnerBannerImageView = finishedLotteryWinnerBannerImageView;
    this.finishedLotteryWinnerDrawDateTextView = finishedLotteryWinnerDrawDateTextView;
    this.finishedLotteryWinnerDrawRemainingDaysTextView = finishedLotteryWinnerDrawRemainingDaysTextView;
    this.finishedLotteryWinnerGoToLotteryTextView = finishedLotteryWinnerGoToLotteryTextView;
    this.finishedLotteryWinnerInformationTextView = finishedLotteryWinnerInformationTextView;
    this.finishedLotteryWinnerPrizeImageView = finishedLotteryWinnerPrizeImageView;
    this.finishedLotteryWinnerPrizeLayout = finishedLotteryWinnerPrizeLayout;
    this.finishedLotteryWinnerPrizesTextView = finishedLotteryWinnerPrizesTextView;
    this.finishedLotteryWinnerTitleTextView = finishedLotteryWinnerTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, no layout parameters are generated for the root from a container, and the view
   * is returned detached.
   */
  @NonNull
  public static ItemFinishedLotteryWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is used directly for addView.
   */
  @NonNull
  public static ItemFinishedLotteryWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching lets parent supply the root's layout parameters while
    // the attach itself is done just below, before binding.
    View root = inflater.inflate(R.layout.item_finished_lottery_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the nine ids, not only one inflated by this class.
   */
  @NonNull
  public static ItemFinishedLotteryWinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Falling out of this block by break skips the return and reaches the exception below, while
    // finding every view returns from inside it. For example, if the draw date view were absent,
    // id would still hold its id at the break, the seven lookups after it would not run, and only
    // that one view would be reported.
    missingId: {
      id = R.id.finishedLotteryWinnerBannerImageView;
      ImageView finishedLotteryWinnerBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryWinnerBannerImageView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryWinnerDrawDateTextView;
      TextView finishedLotteryWinnerDrawDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryWinnerDrawDateTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryWinnerDrawRemainingDaysTextView;
      TextView finishedLotteryWinnerDrawRemainingDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryWinnerDrawRemainingDaysTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryWinnerGoToLotteryTextView;
      RemoteStringTextView finishedLotteryWinnerGoToLotteryTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryWinnerGoToLotteryTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryWinnerInformationTextView;
      RemoteStringTextView finishedLotteryWinnerInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryWinnerInformationTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryWinnerPrizeImageView;
      ImageView finishedLotteryWinnerPrizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryWinnerPrizeImageView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryWinnerPrizeLayout;
      ConstraintLayout finishedLotteryWinnerPrizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryWinnerPrizeLayout == null) {
        break missingId;
      }

      id = R.id.finishedLotteryWinnerPrizesTextView;
      TextView finishedLotteryWinnerPrizesTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryWinnerPrizesTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryWinnerTitleTextView;
      TextView finishedLotteryWinnerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryWinnerTitleTextView == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new ItemFinishedLotteryWinnerBinding((CardView) rootView,
          finishedLotteryWinnerBannerImageView, finishedLotteryWinnerDrawDateTextView,
          finishedLotteryWinnerDrawRemainingDaysTextView, finishedLotteryWinnerGoToLotteryTextView,
          finishedLotteryWinnerInformationTextView, finishedLotteryWinnerPrizeImageView,
          finishedLotteryWinnerPrizeLayout, finishedLotteryWinnerPrizesTextView,
          finishedLotteryWinnerTitleTextView);
    }
    // Turns the numeric id into its package:type/name resource name, for instance one ending in
    // id/finishedLotteryWinnerTitleTextView, so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
