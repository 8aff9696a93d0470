/*
 * Binds the card layout item_active_lottery_with_participations to typed fields for its eleven
 * child views, including a ConstraintLayout group and the text views for the participation title,
 * subtitle and remaining count. Both inflate overloads end in bind, and bind also accepts a root
 * inflated elsewhere, for example one a recycled item already holds. bind looks up the children in
 * alphabetical id order. It builds the instance only after every lookup has succeeded, otherwise
 * it throws, so public fields are never null on a returned instance.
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

public final class ItemActiveLotteryWithParticipationsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView activeLotteryBannerImageView;

  @NonNull
  public final TextView activeLotteryDrawDateTextView;

  @NonNull
  public final TextView activeLotteryDrawRemainingDaysTextView;

  @NonNull
  public final TextView activeLotteryEncouragingTextView;

  @NonNull
  public final RemoteStringTextView activeLotteryGoToLotteryTextView;

  @NonNull
  public final TextView activeLotteryInformationTextView;

  @NonNull
  public final TextView activeLotteryParticipationSubtitleTextView;

  @NonNull
  public final TextView activeLotteryParticipationTitleTextView;

  @NonNull
  public final ConstraintLayout activeLotteryParticipationsLayout;

  @NonNull
  public final TextView activeLotteryParticipationsRemainingTextView;

  @NonNull
  public final TextView activeLotteryTitleTextView;

  /**
   * Only bind calls this, and only after each of the eleven views has been found.
   */
  private ItemActiveLotteryWithParticipationsBinding(@NonNull CardView rootView,
      @NonNull ImageView activeLotteryBannerImageView, @NonNull TextView activeLotteryDrawDateTextView,
      @NonNull TextView activeLotteryDrawRemainingDaysTextView,
      @NonNull TextView activeLotteryEncouragingTextView,
      @NonNull RemoteStringTextView activeLotteryGoToLotteryTextView,
      @NonNull TextView activeLotteryInformationTextView,
      @NonNull TextView activeLotteryParticipationSubtitleTextView,
      @NonNull TextView activeLotteryParticipationTitleTextView,
      @NonNull ConstraintLayout activeLotteryParticipationsLayout,
      @NonNull TextView activeLotteryParticipationsRemainingTextView,
      @NonNull TextView activeLotteryTitleTextView) {
    this.rootView = rootView;
    this.activeLotteryBannerImageView = activeLotteryBannerImageView;
    this.activeLotteryDrawDateTextView = activeLotteryDrawDateTextView;
    this.activeLotteryDrawRemainingDaysTextView = activeLotteryDrawRemainingDaysTextView;
    this.activeLotteryEncouragingTextView = activeLotteryEncouragingTextView;
    this.activeLotteryGoToLotteryTextView = activeLotteryGoToLotteryTextView;
    this.activeLotteryInformationTextView = activeLotteryInformationTextView;
    this.activeLotteryParticipationSubtitleTextView = activeLotteryParticipationSubtitleTextView;
    this.activeLotteryParticipationTitleTextView = activeLotteryParticipationTitleTextView;
    this.activeLotteryParticipationsLayout = activeLotteryParticipationsLayout;
    this.activeLotteryParticipationsRemainingTextView = activeLotteryParticipationsRemainingTextView;
    this.activeLotteryTitleTextView = activeLotteryTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveLotteryWithParticipationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root carries no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveLotteryWithParticipationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching, so the parent here only shapes layout
    // params. The attach decision is made once, by the addView below.
    View root = inflater.inflate(R.layout.item_active_lottery_with_participations, parent, false);
    // A true flag with a null parent fails at this call, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveLotteryWithParticipationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup records its id before the null test, and the break jumps past the return
    // straight to the throw. Lookup order therefore decides which id is reported. If both
    // activeLotteryParticipationTitleTextView and activeLotteryTitleTextView were absent, only the
    // participation title would be named, since it is checked first and the break ends the block.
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

      id = R.id.activeLotteryParticipationSubtitleTextView;
      TextView activeLotteryParticipationSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryParticipationSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryParticipationTitleTextView;
      TextView activeLotteryParticipationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryParticipationTitleTextView == null) {
        break missingId;
      }

      // The participations group is fetched as a ConstraintLayout, so a view with this id but of
      // another class fails at assignment rather than being stored.
      id = R.id.activeLotteryParticipationsLayout;
      ConstraintLayout activeLotteryParticipationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryParticipationsLayout == null) {
        break missingId;
      }

      id = R.id.activeLotteryParticipationsRemainingTextView;
      TextView activeLotteryParticipationsRemainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryParticipationsRemainingTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryTitleTextView;
      TextView activeLotteryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryTitleTextView == null) {
        break missingId;
      }

      // Reached only when all eleven views exist. A root that is not a CardView throws
      // ClassCastException here rather than the missing-view error.
      return new ItemActiveLotteryWithParticipationsBinding((CardView) rootView,
          activeLotteryBannerImageView, activeLotteryDrawDateTextView,
          activeLotteryDrawRemainingDaysTextView, activeLotteryEncouragingTextView,
          activeLotteryGoToLotteryTextView, activeLotteryInformationTextView,
          activeLotteryParticipationSubtitleTextView, activeLotteryParticipationTitleTextView,
          activeLotteryParticipationsLayout, activeLotteryParticipationsRemainingTextView,
          activeLotteryTitleTextView);
    }
    // Converts the failing id into its resource name so the exception text names the view instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout and binding mismatch as NullPointerException, keeping bind's non-null
    // return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
