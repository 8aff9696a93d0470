/*
 * Holds direct references to the views of the fragment_active_lottery_details layout so callers
 * reach each child without repeating id lookups. Control runs from either inflate overload into
 * bind. inflate builds the view tree from the layout resource and can add it to a parent. bind
 * then finds every required child by id and passes them all, with the root cast to ScrollView, to
 * the private constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource id, so a binding object exists only when every view was
 * found.
 */
package gr.garrorel.lotteries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.lotteries.R;

/**
 * Implements ViewBinding so code written against that interface can fetch the root through
 * getRoot; every field is assigned once in the constructor and never reassigned.
 */
public final class FragmentActiveLotteryDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its ScrollView type is guaranteed by the cast
   * in bind, which throws ClassCastException for any other root class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ShapeableImageView activeLotteryDetailsBannerImageView;

  @NonNull
  public final TextView activeLotteryDetailsDrawDateTextView;

  @NonNull
  public final TextView activeLotteryDetailsDrawRemainingDaysTextView;

  @NonNull
  public final TextView activeLotteryDetailsEncouragingTextView;

  @NonNull
  public final TextView activeLotteryDetailsInformationTextView;

  /**
   * Declared as RemoteStringTextView rather than TextView, so the view bind finds under this id
   * must be of that class, or the assignment to the typed local in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final RemoteStringTextView activeLotteryDetailsParticipationSeeTicketsTextView;

  @NonNull
  public final TextView activeLotteryDetailsParticipationSubtitleTextView;

  @NonNull
  public final TextView activeLotteryDetailsParticipationTitleTextView;

  /**
   * Like every public field, this is non-null once a binding exists, because bind throws before
   * construction if any lookup fails; callers need no null checks.
   */
  @NonNull
  public final ConstraintLayout activeLotteryDetailsParticipationsLayout;

  @NonNull
  public final TextView activeLotteryDetailsParticipationsRemainingTextView;

  /**
   * bind sets no adapter on this RecyclerView, so populating the prize list is left to whoever
   * holds the binding.
   */
  @NonNull
  public final RecyclerView activeLotteryDetailsPrizeRecyclerView;

  @NonNull
  public final RemoteStringTextView activeLotteryDetailsPrizesTitleTextView;

  @NonNull
  public final RemoteStringTextView activeLotteryDetailsTermsTextView;

  @NonNull
  public final TextView activeLotteryDetailsTitleTextView;

  @NonNull
  public final ImageView activeLotteryDrawPendingImageView;

  @NonNull
  public final ConstraintLayout activeLotteryDrawPendingLayout;

  @NonNull
  public final TextView activeLotteryDrawPendingTextView;

  /**
   * Private so the only way to obtain an instance is through bind, which has already checked every
   * argument for null; the constructor itself only stores the references.
   */
  private FragmentActiveLotteryDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ShapeableImageView activeLotteryDetailsBannerImageView,
      @NonNull TextView activeLotteryDetailsDrawDateTextView,
      @NonNull TextView activeLotteryDetailsDrawRemainingDaysTextView,
      @NonNull TextView activeLotteryDetailsEncouragingTextView,
      @NonNull TextView activeLotteryDetailsInformationTextView,
      @NonNull RemoteStringTextView activeLotteryDetailsParticipationSeeTicketsTextView,
      @NonNull TextView activeLotteryDetailsParticipationSubtitleTextView,
      @NonNull TextView activeLotteryDetailsParticipationTitleTextView,
      @NonNull ConstraintLayout activeLotteryDetailsParticipationsLayout,
      @NonNull TextView activeLotteryDetailsParticipationsRemainingTextView,
      @NonNull RecyclerView activeLotteryDetailsPrizeRecyclerView,
      @NonNull RemoteStringTextView activeLotteryDetailsPrizesTitleTextView,
      @NonNull RemoteStringTextView activeLotteryDetailsTermsTextView,
      @NonNull TextView activeLotteryDetailsTitleTextView,
      @NonNull ImageView activeLotteryDrawPendingImageView,
      @NonNull ConstraintLayout activeLotteryDrawPendingLayout,
      @NonNull TextView activeLotteryDrawPendingTextView) {
    this.rootView = rootView;
    this.activeLotteryDetailsBannerImageView = activeLotteryDetailsBannerImageView;
    this.activeLotteryDetailsDrawDateTextView = activeLotteryDetailsDrawDateTextView;
    this.activeLotteryDetailsDrawRemainingDaysTextView = activeLotteryDetailsDrawRemainingDaysTextView;
    this.activeLotteryDetailsEncouragingTextView = activeLotteryDetailsEncouragingTextView;
    this.activeLotteryDetailsInformationTextView = activeLotteryDetailsInformationTextView;
    this.activeLotteryDetailsParticipationSeeTicketsTextView = activeLotteryDetailsParticipationSeeTicketsTextView;
    this.activeLotteryDetailsParticipationSubtitleTextView = activeLotteryDetailsParticipationSubtitleTextView;
    this.activeLotteryDetailsParticipationTitleTextView = activeLotteryDetailsParticipationTitleTextView;
    this.activeLotteryDetailsParticipationsLayout = activeLotteryDetailsParticipationsLayout;
    this.activeLotteryDetailsParticipationsRemainingTextView = activeLotteryDetailsParticipationsRemainingTextView;
    this.activeLotteryDetailsPrizeRecyclerView = activeLotteryDetailsPrizeRecyclerView;
    this.activeLotteryDetailsPrizesTitleTextView = activeLotteryDetailsPrizesTitleTextView;
    this.activeLotteryDetailsTermsTextView = activeLotteryDetailsTermsTextView;
    this.activeLotteryDetailsTitleTextView = activeLotteryDetailsTitleTextView;
    this.activeLotteryDrawPendingImageView = activeLotteryDrawPendingImageView;
    this.activeLotteryDrawPendingLayout = activeLotteryDrawPendingLayout;
    this.activeLotteryDrawPendingTextView = activeLotteryDrawPendingTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveLotteryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveLotteryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create layout parameters suited
    // to the parent but leaves attachment to the explicit addView below, so both settings of
    // attachToParent share one path.
    View root = inflater.inflate(R.layout.fragment_active_lottery_details, parent, false);
    // attachToParent set to true relies on parent being non-null, since parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child still throws even though the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose subtree carries these ids, not only one produced by
   * inflate; lookups go through ViewBindings.findChildViewById, which returns null rather than
   * throwing when an id is absent.
   */
  @NonNull
  public static FragmentActiveLotteryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block serves as an early exit: each failed lookup breaks out of it, skipping
    // the return, so control falls through to the throw with id still holding the id of the view
    // that was not found.
    missingId: {
      id = R.id.activeLotteryDetailsBannerImageView;
      // Lookups run in a fixed order and stop at the first null, so when several views are missing
      // only the first in this order is reported; for example, if both the banner and the title
      // view are absent, the message names the banner's id and the later views are never searched.
      ShapeableImageView activeLotteryDetailsBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDetailsBannerImageView == null) {
        break missingId;
      }

      id = R.id.activeLotteryDetailsDrawDateTextView;
      TextView activeLotteryDetailsDrawDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDetailsDrawDateTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryDetailsDrawRemainingDaysTextView;
      TextView activeLotteryDetailsDrawRemainingDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDetailsDrawRemainingDaysTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryDetailsEncouragingTextView;
      TextView activeLotteryDetailsEncouragingTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDetailsEncouragingTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryDetailsInformationTextView;
      TextView activeLotteryDetailsInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDetailsInformationTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryDetailsParticipationSeeTicketsTextView;
      RemoteStringTextView activeLotteryDetailsParticipationSeeTicketsTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDetailsParticipationSeeTicketsTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryDetailsParticipationSubtitleTextView;
      TextView activeLotteryDetailsParticipationSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDetailsParticipationSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryDetailsParticipationTitleTextView;
      TextView activeLotteryDetailsParticipationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDetailsParticipationTitleTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryDetailsParticipationsLayout;
      ConstraintLayout activeLotteryDetailsParticipationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDetailsParticipationsLayout == null) {
        break missingId;
      }

      id = R.id.activeLotteryDetailsParticipationsRemainingTextView;
      TextView activeLotteryDetailsParticipationsRemainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDetailsParticipationsRemainingTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryDetailsPrizeRecyclerView;
      RecyclerView activeLotteryDetailsPrizeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDetailsPrizeRecyclerView == null) {
        break missingId;
      }

      id = R.id.activeLotteryDetailsPrizesTitleTextView;
      RemoteStringTextView activeLotteryDetailsPrizesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDetailsPrizesTitleTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryDetailsTermsTextView;
      RemoteStringTextView activeLotteryDetailsTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDetailsTermsTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteryDetailsTitleTextView;
      TextView activeLotteryDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteryDetailsTitleTextView == null) {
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

      // Reached only when all seventeen lookups succeeded; the cast here is the only check on the
      // root's type.
      return new FragmentActiveLotteryDetailsBinding((ScrollView) rootView,
          activeLotteryDetailsBannerImageView, activeLotteryDetailsDrawDateTextView,
          activeLotteryDetailsDrawRemainingDaysTextView, activeLotteryDetailsEncouragingTextView,
          activeLotteryDetailsInformationTextView,
          activeLotteryDetailsParticipationSeeTicketsTextView,
          activeLotteryDetailsParticipationSubtitleTextView,
          activeLotteryDetailsParticipationTitleTextView,
          activeLotteryDetailsParticipationsLayout,
          activeLotteryDetailsParticipationsRemainingTextView,
          activeLotteryDetailsPrizeRecyclerView, activeLotteryDetailsPrizesTitleTextView,
          activeLotteryDetailsTermsTextView, activeLotteryDetailsTitleTextView,
          activeLotteryDrawPendingImageView, activeLotteryDrawPendingLayout,
          activeLotteryDrawPendingTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; for an id the resources do not know it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with some references left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
