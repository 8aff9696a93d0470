/*
 * Gives typed access to the views of the finished lottery winner details layout. A caller either
 * inflates the layout through one of the inflate methods, which both end in bind, or passes an
 * already inflated root straight to bind. bind finds every view by id before constructing the
 * object. A layout that lacks one of them therefore fails at bind time, naming the missing id,
 * instead of failing later at first use.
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
 * Holds typed references for R.layout.fragment_finished_lottery_winner_details, rooted at a
 * ScrollView. Instances exist only via bind, so all nine public fields are non-null.
 */
public final class FragmentFinishedLotteryWinnerDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was given to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is final and set once in the constructor. The fields are in alphabetical
   * order, and bind looks them up in that same order.
   */
  @NonNull
  public final ShapeableImageView finishedLotteryWinnerDetailsBannerImageView;

  @NonNull
  public final TextView finishedLotteryWinnerDetailsDrawDateTextView;

  @NonNull
  public final RemoteStringTextView finishedLotteryWinnerDetailsGoToLotteryTextView;

  @NonNull
  public final TextView finishedLotteryWinnerDetailsInformationTextView;

  @NonNull
  public final RecyclerView finishedLotteryWinnerDetailsPrizeRecyclerView;

  @NonNull
  public final TextView finishedLotteryWinnerDetailsPrizesTextView;

  @NonNull
  public final RemoteStringTextView finishedLotteryWinnerDetailsTermsTextView;

  @NonNull
  public final RecyclerView finishedLotteryWinnerDetailsTicketsRecyclerView;

  @NonNull
  public final TextView finishedLotteryWinnerDetailsTitleTextView;

  /**
   * Private: only bind calls it, after every lookup has returned a non-null view.
   */
  private FragmentFinishedLotteryWinnerDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ShapeableImageView finishedLotteryWinnerDetailsBannerImageView,
      @NonNull TextView finishedLotteryWinnerDetailsDrawDateTextView,
      @NonNull RemoteStringTextView finishedLotteryWinnerDetailsGoToLotteryTextView,
      @NonNull TextView finishedLotteryWinnerDetailsInformationTextView,
      @NonNull RecyclerView finishedLotteryWinnerDetailsPrizeRecyclerView,
      @NonNull TextView finishedLotteryWinnerDetailsPrizesTextView,
      @NonNull RemoteStringTextView finishedLotteryWinnerDetailsTermsTextView,
      @NonNull RecyclerView finishedLotteryWinnerDetailsTicketsRecyclerView,
      @NonNull TextView finishedLotteryWinnerDetailsTitleTextView) {
    this.rootView = rootView;
    this.finishedLotteryWinnerDetailsBannerImageView = finishedLotteryWinnerDetailsBannerImageView;
    this.finishedLotteryWinnerDetailsDrawDateTextView = finishedLotteryWinnerDetailsDrawDateTextView;
    this.finishedLotteryWinnerDetailsGoToLotteryTextView = finishedLotteryWinnerDetailsGoToLotteryTextView;
    this.finishedLotteryWinnerDetailsInformationTextView = finishedLotteryWinnerDetailsInformationTextView;
    this.finishedLotteryWinnerDetailsPrizeRecyclerView = finishedLotteryWinnerDetailsPrizeRecyclerView;
    this.finishedLotteryWinnerDetailsPrizesTextView = finishedLotteryWinnerDetailsPrizesTextView;
    this.finishedLotteryWinnerDetailsTermsTextView = finishedLotteryWinnerDetailsTermsTextView;
    this.finishedLotteryWinnerDetailsTicketsRecyclerView = finishedLotteryWinnerDetailsTicketsRecyclerView;
    this.finishedLotteryWinnerDetailsTitleTextView = finishedLotteryWinnerDetailsTitleTextView;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static FragmentFinishedLotteryWinnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishedLotteryWinnerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout_ attributes become LayoutParams of that
    // parent's type, but attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_finished_lottery_winner_details, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it. The root is
    // then added after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up the nine ids in field order and stops at the first one missing.
   */
  @NonNull
  public static FragmentFinishedLotteryWinnerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the error path below. Only a
    // full pass through every lookup reaches the constructor.
    missingId: {
      // The first failing lookup decides which id is reported. For example, if both the banner and
      // the title are missing, only the banner's id is named.
      id = R.id.finishedLotteryWinnerDetailsBannerImageView;
      // findChildViewById returns null when no view with this id is inside rootView. The view's
      // class is not checked, so a view of another class with this id throws ClassCastException at
      // this assignment.
      ShapeableImageView finishedLotteryWinnerDetailsBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryWinnerDetailsBannerImageView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryWinnerDetailsDrawDateTextView;
      TextView finishedLotteryWinnerDetailsDrawDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryWinnerDetailsDrawDateTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryWinnerDetailsGoToLotteryTextView;
      RemoteStringTextView finishedLotteryWinnerDetailsGoToLotteryTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryWinnerDetailsGoToLotteryTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryWinnerDetailsInformationTextView;
      TextView finishedLotteryWinnerDetailsInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryWinnerDetailsInformationTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryWinnerDetailsPrizeRecyclerView;
      RecyclerView finishedLotteryWinnerDetailsPrizeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryWinnerDetailsPrizeRecyclerView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryWinnerDetailsPrizesTextView;
      TextView finishedLotteryWinnerDetailsPrizesTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryWinnerDetailsPrizesTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryWinnerDetailsTermsTextView;
      RemoteStringTextView finishedLotteryWinnerDetailsTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryWinnerDetailsTermsTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryWinnerDetailsTicketsRecyclerView;
      RecyclerView finishedLotteryWinnerDetailsTicketsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryWinnerDetailsTicketsRecyclerView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryWinnerDetailsTitleTextView;
      TextView finishedLotteryWinnerDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryWinnerDetailsTitleTextView == null) {
        break missingId;
      }

      // rootView must be a ScrollView, or this cast throws ClassCastException. getRoot relies on
      // this cast.
      return new FragmentFinishedLotteryWinnerDetailsBinding((ScrollView) rootView,
          finishedLotteryWinnerDetailsBannerImageView,
          finishedLotteryWinnerDetailsDrawDateTextView,
          finishedLotteryWinnerDetailsGoToLotteryTextView,
          finishedLotteryWinnerDetailsInformationTextView,
          finishedLotteryWinnerDetailsPrizeRecyclerView,
          finishedLotteryWinnerDetailsPrizesTextView,
          finishedLotteryWinnerDetailsTermsTextView,
          finishedLotteryWinnerDetailsTicketsRecyclerView,
          finishedLotteryWinnerDetailsTitleTextView);
    }
    // getResourceName gives the full name in the form package:id/entry. For example, the name ends
    // in id/finishedLotteryWinnerDetailsTitleTextView when the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws this unchecked
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
