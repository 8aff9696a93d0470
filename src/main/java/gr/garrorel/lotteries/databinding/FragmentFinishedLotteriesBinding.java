/*
 * Binds the fragment_finished_lotteries layout, whose root must be a FrameLayout, to four typed
 * child views. inflate builds the tree and hands it to bind, which looks up each child in turn and
 * throws a NullPointerException naming the first id it cannot find; on success the private
 * constructor stores the views in final fields.
 */
package gr.garrorel.lotteries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.lotteries.R;

public final class FragmentFinishedLotteriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout finishedLotteriesEmptyLayout;

  @NonNull
  public final RemoteStringTextView finishedLotteriesEmptyTitleTextView;

  /**
   * bind sets no adapter here; filling the list is up to the holder of the binding.
   */
  @NonNull
  public final RecyclerView finishedLotteriesRecyclerView;

  @NonNull
  public final ImageView rocketImageView;

  private FragmentFinishedLotteriesBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout finishedLotteriesEmptyLayout,
      @NonNull RemoteStringTextView finishedLotteriesEmptyTitleTextView,
      @NonNull RecyclerView finishedLotteriesRecyclerView, @NonNull ImageView rocketImageView) {
    this.rootView = rootView;
    this.finishedLotteriesEmptyLayout = finishedLotteriesEmptyLayout;
    this.finishedLotteriesEmptyTitleTextView = finishedLotteriesEmptyTitleTextView;
    this.finishedLotteriesRecyclerView = finishedLotteriesRecyclerView;
    this.rocketImageView = rocketImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishedLotteriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishedLotteriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment, if requested, happens through the
    // explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_finished_lotteries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishedLotteriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return, so the throw below sees id
    // set to the view that was missing.
    missingId: {
      id = R.id.finishedLotteriesEmptyLayout;
      ConstraintLayout finishedLotteriesEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteriesEmptyLayout == null) {
        break missingId;
      }

      id = R.id.finishedLotteriesEmptyTitleTextView;
      RemoteStringTextView finishedLotteriesEmptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteriesEmptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.finishedLotteriesRecyclerView;
      RecyclerView finishedLotteriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (finishedLotteriesRecyclerView == null) {
        break missingId;
      }

      // The last lookup; if only this view is absent, id holds R.id.rocketImageView when control
      // reaches the throw and the message names that entry.
      id = R.id.rocketImageView;
      ImageView rocketImageView = ViewBindings.findChildViewById(rootView, id);
      if (rocketImageView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException even though all
      // four children were found.
      return new FragmentFinishedLotteriesBinding((FrameLayout) rootView,
          finishedLotteriesEmptyLayout, finishedLotteriesEmptyTitleTextView,
          finishedLotteriesRecyclerView, rocketImageView);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
