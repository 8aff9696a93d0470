/*
 * Binds the card layout item_finished_lottery_not_winner to typed fields for its seven child
 * views: a banner image, a state label and five text views. Callers go through an inflate
 * overload, which inflates the layout and then calls bind, or call bind on a view they already
 * have. bind resolves each child by id in a fixed order and returns a complete instance, or throws
 * naming the first id it could not find. As a result, every public field of a returned instance is
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.lotteries.R;

public final class ItemFinishedLotteryNotWinnerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView finishedLotteryNotWinnerBannerImageView;

  @NonNull
  public final TextView finishedLotteryNotWinnerDrawDateTextView;

  @NonNull
  public final TextView finishedLotteryNotWinnerEncouragingTextView;

  @NonNull
  public final RemoteStringTextView finishedLotteryNotWinnerGoToLotteryTextView;

  @NonNull
  public final TextView finishedLotteryNotWinnerInformationTextView;

  @NonNull
  public final TextView finishedLotteryNotWinnerTitleTextView;

  @NonNull
  public final TextView lotteryStateTextView;

  /**
   * Private so that every instance passes through bind's lookups first.
   */
  private ItemFinishedLotteryNotWinnerBinding(@NonNull CardView rootView,
      @NonNull ImageView finishedLotteryNotWinnerBannerImageView,
      @NonNull TextView finishedLotteryNotWinnerDrawDateTextView,
      @NonNull TextView finishedLotteryNotWinnerEncouragingTextView,
      @NonNull RemoteStringTextView finishedLotteryNotWinnerGoToLotteryTextView,
      @NonNull TextView finishedLotteryNotWinnerInformationTextView,
      @NonNull TextView finishedLotteryNotWinnerTitleTextView,
      @NonNull TextView lotteryStateTextView) {
    this.rootView = rootView;
    this.finishedLotteryNotWinnerBannerImageView = finishedLotteryNotWinnerBannerImageView;
    this.finishedLotteryNotWinnerDrawDateTextView = finishedLotteryNotWinnerDrawDateTextView;
    this.finishedLotteryNotWinnerEncouragingTextView = finishedLotteryNotWinnerEncouragingTextView;
    this.finishedLotteryNotWinnerGoToLotteryTextView = finishedLotteryNotWinnerGoToLotteryTextView;
    this.finishedLotteryNotWinnerInformationTextView = finishedLotteryNotWinnerInformationTextView;
    this.finishedLotteryNotWinnerTitleTextView = finishedLotteryNotWinnerTitleTextView;
    this.lotteryStateTextView = lotteryStateTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishedLotteryNotWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so layout params come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishedLotteryNotWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call, so the view bind sees is the layout root itself,
    // attached afterwards if requested.
    View root = inflater.inflate(R.layout.item_finished_lottery_not_winner, parent, false);
    // attachToParent true needs a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishedLotteryNotWinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before the null test, and a failed test breaks out with id still
    // set. For instance, if every view but finishedLotteryNotWinnerInformationTextView exists, id
    // ends as that id and the two lookups after it are skipped.
    missingId: {
      id = R.id.finishedLotteryNotWinnerBannerImageView;
      ImageView finishedLotteryNotWinnerBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryNotWinnerBannerImageView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryNotWinnerDrawDateTextView;
      TextView finishedLotteryNotWinnerDrawDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryNotWinnerDrawDateTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryNotWinnerEncouragingTextView;
      TextView finishedLotteryNotWinnerEncouragingTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryNotWinnerEncouragingTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryNotWinnerGoToLotteryTextView;
      RemoteStringTextView finishedLotteryNotWinnerGoToLotteryTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryNotWinnerGoToLotteryTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryNotWinnerInformationTextView;
      TextView finishedLotteryNotWinnerInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryNotWinnerInformationTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteryNotWinnerTitleTextView;
      TextView finishedLotteryNotWinnerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteryNotWinnerTitleTextView == null) {
        break missingId;
      }

      // lotteryStateTextView does not share the finishedLotteryNotWinner prefix, and its lookup
      // comes last in the sequence.
      id = R.id.lotteryStateTextView;
      TextView lotteryStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryStateTextView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the root to be a CardView,
      // or ClassCastException is thrown.
      return new ItemFinishedLotteryNotWinnerBinding((CardView) rootView,
          finishedLotteryNotWinnerBannerImageView, finishedLotteryNotWinnerDrawDateTextView,
          finishedLotteryNotWinnerEncouragingTextView, finishedLotteryNotWinnerGoToLotteryTextView,
          finishedLotteryNotWinnerInformationTextView, finishedLotteryNotWinnerTitleTextView,
          lotteryStateTextView);
    }
    // Resolves the failing id to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
