/*
 * Binds the active-lotteries fragment layout, whose FrameLayout root holds a recycler view and an
 * empty-state group with title, subtitle and rocket image. inflate turns the layout resource into
 * a view tree and hands it to bind, which finds the five children by id and stores them with the
 * root in final fields. Both paths meet in bind, so a layout missing any of them fails at binding
 * time instead of at first use.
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

/**
 * The empty-state views and the recycler view are both required, so every instance holds all of
 * them at once.
 */
public final class FragmentActiveLotteriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout activeLotteriesEmptyLayout;

  @NonNull
  public final RemoteStringTextView activeLotteriesEmptySubtitleTextView;

  @NonNull
  public final RemoteStringTextView activeLotteriesEmptyTitleTextView;

  @NonNull
  public final RecyclerView activeLotteriesRecyclerView;

  @NonNull
  public final ImageView rocketImageView;

  private FragmentActiveLotteriesBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout activeLotteriesEmptyLayout,
      @NonNull RemoteStringTextView activeLotteriesEmptySubtitleTextView,
      @NonNull RemoteStringTextView activeLotteriesEmptyTitleTextView,
      @NonNull RecyclerView activeLotteriesRecyclerView, @NonNull ImageView rocketImageView) {
    this.rootView = rootView;
    this.activeLotteriesEmptyLayout = activeLotteriesEmptyLayout;
    this.activeLotteriesEmptySubtitleTextView = activeLotteriesEmptySubtitleTextView;
    this.activeLotteriesEmptyTitleTextView = activeLotteriesEmptyTitleTextView;
    this.activeLotteriesRecyclerView = activeLotteriesRecyclerView;
    this.rocketImageView = rocketImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveLotteriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveLotteriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false at inflation so a given parent only shapes layout params; the optional
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_active_lotteries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveLotteriesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // rocketImageView is checked last, so it is named in the error only when the other four were
    // all found.
    missingId: {
      id = R.id.activeLotteriesEmptyLayout;
      ConstraintLayout activeLotteriesEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteriesEmptyLayout == null) {
        break missingId;
      }

      id = R.id.activeLotteriesEmptySubtitleTextView;
      RemoteStringTextView activeLotteriesEmptySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteriesEmptySubtitleTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteriesEmptyTitleTextView;
      RemoteStringTextView activeLotteriesEmptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteriesEmptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.activeLotteriesRecyclerView;
      RecyclerView activeLotteriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activeLotteriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.rocketImageView;
      ImageView rocketImageView = ViewBindings.findChildViewById(rootView, id);
      if (rocketImageView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentActiveLotteriesBinding((FrameLayout) rootView, activeLotteriesEmptyLayout,
          activeLotteriesEmptySubtitleTextView, activeLotteriesEmptyTitleTextView,
          activeLotteriesRecyclerView, rocketImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id name comes from the root's resources, so a missing recycler view gives a message
    // ending in ":id/activeLotteriesRecyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
