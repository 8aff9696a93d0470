/*
 * Gives typed access to the views of one lottery card layout. Every inflate path ends in bind,
 * which resolves all of the card's views before constructing the object and throws if any is
 * absent. Holders of an instance can therefore use every field without null checks.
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
 * Holds typed references for R.layout.item_active_lottery_closed_participation_with_participations,
 * rooted at a CardView: a lottery whose applications are closed and that the user has entered.
 */
public final class ItemActiveLotteryClosedParticipationWithParticipationsBinding implements ViewBinding {
  /**
   * The CardView that getRoot returns, which is the view handed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView activeLotteryBannerImageView;

  @NonNull
  public final TextView activeLotteryDrawDateTextView;

  @NonNull
  public final TextView activeLotteryDrawPendingTextView;

  @NonNull
  public final RemoteStringTextView activeLotteryGoToLotteryTextView;

  @NonNull
  public final TextView activeLotteryParticipationSubtitleTextView;

  /**
   * The only container among the fields. Its declared type must match the layout's element, or
   * bind fails when assigning it.
   */
  @NonNull
  public final ConstraintLayout activeLotteryParticipationsLayout;

  @NonNull
  public final TextView activeLotteryParticipationsRemainingTextView;

  @NonNull
  public final TextView activeLotteryTitleTextView;

  /**
   * Only bind calls this, with views it has already checked for null.
   */
  private ItemActiveLotteryClosedParticipationWithParticipationsBinding(@NonNull CardView rootView,
      @NonNull ImageView activeLotteryBannerImageView,
      @NonNull TextView activeLotteryDrawDateTextView,
      @NonNull TextView activeLotteryDrawPendingTextView,
      @NonNull RemoteStringTextView activeLotteryGoToLotteryTextView,
      @NonNull TextView activeLotteryParticipationSubtitleTextView,
      @NonNull ConstraintLayout activeLotteryParticipationsLayout,
      @NonNull TextView activeLotteryParticipationsRemainingTextView,
      @NonNull TextView activeLotteryTitleTextView) {
    this.rootView = rootView;
    this.activeLotteryBannerImageView = activeLotteryBannerImageView;
    this.activeLotteryDrawDateTextView = activeLotteryDrawDateTextView;
    this.activeLotteryDrawPendingTextView = activeLotteryDrawPendingTextView;
    this.activeLotteryGoToLotteryTextView = activeLotteryGoToLotteryTextView;
    this.activeLotteryParticipationSubtitleTextView = activeLotteryParticipationSubtitleTextView;
    this.activeLotteryParticipationsLayout = activeLotteryParticipationsLayout;
    this.activeLotteryParticipationsRemainingTextView = activeLotteryParticipationsRemainingTextView;
    this.activeLotteryTitleTextView = activeLotteryTitleTextView;
  }

  /**
   * Overrides ViewBinding.getRoot with the CardView type, so callers can use card methods on the
   * root directly.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_ attributes on the card's root element have no container to be
   * resolved against.
   */
  @NonNull
  public static ItemActiveLotteryClosedParticipationWithParticipationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveLotteryClosedParticipationWithParticipationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the card root itself rather than the parent. bind
    // needs that root as its rootView.
    View root = inflater.inflate(R.layout.item_active_lottery_closed_participation_with_participations, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight ids in field order and stops at the first one missing.
   */
  @NonNull
  public static ItemActiveLotteryClosedParticipationWithParticipationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: every null lookup breaks out to the throw below, so the constructor is
    // reached only when all eight views were found.
    missingId: {
      // id holds the id of the lookup in progress. After a break it names the missing view, for
      // example activeLotteryDrawPendingTextView when only that view is absent.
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

      id = R.id.activeLotteryDrawPendingTextView;
      TextView activeLotteryDrawPendingTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDrawPendingTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryGoToLotteryTextView;
      // The lookup matches by id only. If the view with this id is not a RemoteStringTextView, the
      // assignment throws ClassCastException instead of breaking out.
      RemoteStringTextView activeLotteryGoToLotteryTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryGoToLotteryTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryParticipationSubtitleTextView;
      TextView activeLotteryParticipationSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryParticipationSubtitleTextView == null) {
        break missingId;
      }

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

      // The cast requires the view passed to bind, and so the layout root, to be a CardView.
      return new ItemActiveLotteryClosedParticipationWithParticipationsBinding((CardView) rootView,
          activeLotteryBannerImageView,
          activeLotteryDrawDateTextView,
          activeLotteryDrawPendingTextView,
          activeLotteryGoToLotteryTextView,
          activeLotteryParticipationSubtitleTextView,
          activeLotteryParticipationsLayout,
          activeLotteryParticipationsRemainingTextView,
          activeLotteryTitleTextView);
    }
    // The id of the failing lookup is turned into a readable resource name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
