/*
 * Binds the card layout item_active_lottery_no_participations to typed fields, so callers reach
 * its ten child views without repeating lookups. Callers either pass a LayoutInflater to an
 * inflate method, which inflates the layout and hands the new root to bind, or pass an already
 * inflated view straight to bind. bind looks up each child by id in a fixed order. It then either
 * returns a fully populated instance or throws, so once an instance exists none of its public
 * fields is null.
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

public final class ItemActiveLotteryNoParticipationsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView activeLotteryBannerImageView;

  @NonNull
  public final TextView activeLotteryDrawDateTextView;

  @NonNull
  public final ImageView activeLotteryDrawPendingImageView;

  @NonNull
  public final ConstraintLayout activeLotteryDrawPendingLayout;

  @NonNull
  public final TextView activeLotteryDrawPendingTextView;

  @NonNull
  public final TextView activeLotteryDrawRemainingDaysTextView;

  @NonNull
  public final TextView activeLotteryEncouragingTextView;

  @NonNull
  public final RemoteStringTextView activeLotteryGoToLotteryTextView;

  @NonNull
  public final TextView activeLotteryInformationTextView;

  @NonNull
  public final TextView activeLotteryTitleTextView;

  /**
   * Private so instances come only from bind, which has already confirmed that each argument is
   * non-null.
   */
  private ItemActiveLotteryNoParticipationsBinding(@NonNull CardView rootView,
      @NonNull ImageView activeLotteryBannerImageView, @NonNull TextView activeLotteryDrawDateTextView,
      @NonNull ImageView activeLotteryDrawPendingImageView,
      @NonNull ConstraintLayout activeLotteryDrawPendingLayout,
      @NonNull TextView activeLotteryDrawPendingTextView,
      @NonNull TextView activeLotteryDrawRemainingDaysTextView,
      @NonNull TextView activeLotteryEncouragingTextView,
      @NonNull RemoteStringTextView activeLotteryGoToLotteryTextView,
      @NonNull TextView activeLotteryInformationTextView,
      @NonNull TextView activeLotteryTitleTextView) {
    this.rootView = rootView;
    this.activeLotteryBannerImageView = activeLotteryBannerImageView;
    this.activeLotteryDrawDateTextView = activeLotteryDrawDateTextView;
    this.activeLotteryDrawPendingImageView = activeLotteryDrawPendingImageView;
    this.activeLotteryDrawPendingLayout = activeLotteryDrawPendingLayout;
    this.activeLotteryDrawPendingTextView = activeLotteryDrawPendingTextView;
    this.activeLotteryDrawRemainingDaysTextView = activeLotteryDrawRemainingDaysTextView;
    this.activeLotteryEncouragingTextView = activeLotteryEncouragingTextView;
    this.activeLotteryGoToLotteryTextView = activeLotteryGoToLotteryTextView;
    this.activeLotteryInformationTextView = activeLotteryInformationTextView;
    this.activeLotteryTitleTextView = activeLotteryTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveLotteryNoParticipationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveLotteryNoParticipationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // always happens through the explicit addView below, so bind runs on the same
    // detached-then-attached root in both cases.
    View root = inflater.inflate(R.layout.item_active_lottery_no_participations, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveLotteryNoParticipationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before testing the result. On the first null, the break
    // skips the constructor call and falls to the throw while id still names that view. For
    // example, if the banner is found but activeLotteryDrawDateTextView is not, id holds
    // R.id.activeLotteryDrawDateTextView and the eight later lookups never run.
    missingId: {
      id = R.id.activeLotteryBannerImageView;
      ImageView activeLotteryBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryBannerImageView == null) {
        break missingId;
      }

      id = R.id.activeLotteryDrawDateTextView;
      TextView activeLotteryDrawDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDrawDateTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryDrawPendingImageView;
      ImageView activeLotteryDrawPendingImageView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDrawPendingImageView == null) {
        break missingId;
      }

      id = R.id.activeLotteryDrawPendingLayout;
      ConstraintLayout activeLotteryDrawPendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDrawPendingLayout == null) {
        break missingId;
      }

      id = R.id.activeLotteryDrawPendingTextView;
      TextView activeLotteryDrawPendingTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDrawPendingTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryDrawRemainingDaysTextView;
      TextView activeLotteryDrawRemainingDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDrawRemainingDaysTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryEncouragingTextView;
      TextView activeLotteryEncouragingTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryEncouragingTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryGoToLotteryTextView;
      RemoteStringTextView activeLotteryGoToLotteryTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryGoToLotteryTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryInformationTextView;
      TextView activeLotteryInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryInformationTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryTitleTextView;
      TextView activeLotteryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryTitleTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root given to bind is not a CardView.
      return new ItemActiveLotteryNoParticipationsBinding((CardView) rootView,
          activeLotteryBannerImageView, activeLotteryDrawDateTextView,
          activeLotteryDrawPendingImageView, activeLotteryDrawPendingLayout,
          activeLotteryDrawPendingTextView, activeLotteryDrawRemainingDaysTextView,
          activeLotteryEncouragingTextView, activeLotteryGoToLotteryTextView,
          activeLotteryInformationTextView, activeLotteryTitleTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
