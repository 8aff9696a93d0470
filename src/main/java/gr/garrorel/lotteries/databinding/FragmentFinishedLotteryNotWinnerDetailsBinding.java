/*
 * Binds the fragment_finished_lottery_not_winner_details layout, whose root must be a ScrollView,
 * to nine typed child views. Either inflate overload builds the tree and passes it to bind. bind
 * looks each child up in a fixed order and, on the first null, throws a NullPointerException
 * naming that view's resource id. Only when every lookup succeeds does it build the binding
 * through the private constructor, so each public field is non-null for the life of the object.
 */
package gr.garrorel.lotteries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.lotteries.R;

/**
 * Implements ViewBinding; the views are held in final fields set once at construction, and the
 * object keeps no other state.
 */
public final class FragmentFinishedLotteryNotWinnerDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ShapeableImageView finishedLotteryNotWinnerDetailsBannerImageView;

  @NonNull
  public final TextView finishedLotteryNotWinnerDetailsDrawDateTextView;

  /**
   * This field is a RemoteStringTextView, unlike the plain TextView used for the draw date, so the
   * view bind finds under this id must be of that class or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RemoteStringTextView finishedLotteryNotWinnerDetailsDrawRemainingDaysTextView;

  @NonNull
  public final TextView finishedLotteryNotWinnerDetailsEncouragingTextView;

  /**
   * Also a RemoteStringTextView, with the same class requirement on the view found under its id.
   */
  @NonNull
  public final RemoteStringTextView finishedLotteryNotWinnerDetailsGoToLotteryTextView;

  @NonNull
  public final TextView finishedLotteryNotWinnerDetailsInformationTextView;

  /**
   * bind attaches no adapter to this RecyclerView; supplying one is left to the holder of the
   * binding.
   */
  @NonNull
  public final RecyclerView finishedLotteryNotWinnerDetailsPrizeRecyclerView;

  @NonNull
  public final RemoteStringTextView finishedLotteryNotWinnerDetailsTermsTextView;

  @NonNull
  public final TextView finishedLotteryNotWinnerDetailsTitleTextView;

  /**
   * Private so instances come only from bind, after every view has been checked for null; the
   * constructor only copies the references.
   */
  private FragmentFinishedLotteryNotWinnerDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ShapeableImageView finishedLotteryNotWinnerDetailsBannerImageView,
      @NonNull TextView finishedLotteryNotWinnerDetailsDrawDateTextView,
      @NonNull RemoteStringTextView finishedLotteryNotWinnerDetailsDrawRemainingDaysTextView,
      @NonNull TextView finishedLotteryNotWinnerDetailsEncouragingTextView,
      @NonNull RemoteStringTextView finishedLotteryNotWinnerDetailsGoToLotteryTextView,
      @NonNull TextView finishedLotteryNotWinnerDetailsInformationTextView,
      @NonNull RecyclerView finishedLotteryNotWinnerDetailsPrizeRecyclerView,
      @NonNull RemoteStringTextView finishedLotteryNotWinnerDetailsTermsTextView,
      @NonNull TextView finishedLotteryNotWinnerDetailsTitleTextView) {
    this.rootView = rootView;
    this.finishedLotteryNotWinnerDetailsBannerImageView = finishedLotteryNotWinnerDetailsBannerImageView;
    this.finishedLotteryNotWinnerDetailsDrawDateTextView = finishedLotteryNotWinnerDetailsDrawDateTextView;
    this.finishedLotteryNotWinnerDetailsDrawRemainingDaysTextView = finishedLotteryNotWinnerDetailsDrawRemainingDaysTextView;
    this.finishedLotteryNotWinnerDetailsEncouragingTextView = finishedLotteryNotWinnerDetailsEncouragingTextView;
    this.finishedLotteryNotWinnerDetailsGoToLotteryTextView = finishedLotteryNotWinnerDetailsGoToLotteryTextView;
    this.finishedLotteryNotWinnerDetailsInformationTextView = finishedLotteryNotWinnerDetailsInformationTextView;
    this.finishedLotteryNotWinnerDetailsPrizeRecyclerView = finishedLotteryNotWinnerDetailsPrizeRecyclerView;
    this.finishedLotteryNotWinnerDetailsTermsTextView = finishedLotteryNotWinnerDetailsTermsTextView;
    this.finishedLotteryNotWinnerDetailsTitleTextView = finishedLotteryNotWinnerDetailsTitleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishedLotteryNotWinnerDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no layout parameters derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishedLotteryNotWinnerDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent is used only for layout
    // parameters, and attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_finished_lottery_not_winner_details, parent, false);
    // Calls parent.addView directly, so requesting attachment relies on parent being non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing child throws even if the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFinishedLotteryNotWinnerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labelled block used as an early exit: each null lookup breaks out, skipping the return,
    // and the throw below reads id to report which view was missing.
    missingId: {
      // Lookups run in field order and stop at the first failure; for example, if both the banner
      // and the terms view are absent, only the banner's id appears in the message and the terms
      // lookup never runs.
      id = R.id.finishedLotteryNotWinnerDetailsBannerImageView;
      ShapeableImageView finishedLotteryNotWinnerDetailsBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryNotWinnerDetailsBannerImageView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryNotWinnerDetailsDrawDateTextView;
      TextView finishedLotteryNotWinnerDetailsDrawDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryNotWinnerDetailsDrawDateTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryNotWinnerDetailsDrawRemainingDaysTextView;
      RemoteStringTextView finishedLotteryNotWinnerDetailsDrawRemainingDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryNotWinnerDetailsDrawRemainingDaysTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryNotWinnerDetailsEncouragingTextView;
      TextView finishedLotteryNotWinnerDetailsEncouragingTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryNotWinnerDetailsEncouragingTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryNotWinnerDetailsGoToLotteryTextView;
      RemoteStringTextView finishedLotteryNotWinnerDetailsGoToLotteryTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryNotWinnerDetailsGoToLotteryTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryNotWinnerDetailsInformationTextView;
      TextView finishedLotteryNotWinnerDetailsInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryNotWinnerDetailsInformationTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryNotWinnerDetailsPrizeRecyclerView;
      RecyclerView finishedLotteryNotWinnerDetailsPrizeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryNotWinnerDetailsPrizeRecyclerView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryNotWinnerDetailsTermsTextView;
      RemoteStringTextView finishedLotteryNotWinnerDetailsTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryNotWinnerDetailsTermsTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryNotWinnerDetailsTitleTextView;
      TextView finishedLotteryNotWinnerDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryNotWinnerDetailsTitleTextView == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the ScrollView cast is the only
      // check on the root's type and throws ClassCastException for any other class.
      return new FragmentFinishedLotteryNotWinnerDetailsBinding((ScrollView) rootView,
          finishedLotteryNotWinnerDetailsBannerImageView,
          finishedLotteryNotWinnerDetailsDrawDateTextView,
          finishedLotteryNotWinnerDetailsDrawRemainingDaysTextView,
          finishedLotteryNotWinnerDetailsEncouragingTextView,
          finishedLotteryNotWinnerDetailsGoToLotteryTextView,
          finishedLotteryNotWinnerDetailsInformationTextView,
          finishedLotteryNotWinnerDetailsPrizeRecyclerView,
          finishedLotteryNotWinnerDetailsTermsTextView,
          finishedLotteryNotWinnerDetailsTitleTextView);
    }
    // getResourceName yields the id's package:type/entry name for a readable message; if the id is
    // unknown to the resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ensures no caller ever holds a binding with a null view reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
