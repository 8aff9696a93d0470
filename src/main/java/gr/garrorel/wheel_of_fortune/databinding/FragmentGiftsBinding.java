/*
 * Wraps the fragment_gifts layout, whose root is a RelativeLayout, and seven required views
 * beneath it, including a RecyclerView, a SwipeRefreshLayout, a ProgressBar and two
 * RelativeLayouts. inflate inflates R.layout.fragment_gifts and delegates to bind. bind resolves
 * each id in sequence, fails at the first one missing by throwing a NullPointerException with that
 * id's resource name, and otherwise builds the binding. The private constructor means every
 * instance holds seven non-null views.
 */
package gr.garrorel.wheel_of_fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.wheel_of_fortune.R;

public final class FragmentGiftsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyViewRelativeLayout;

  @NonNull
  public final RecyclerView giftRecyclerView;

  @NonNull
  public final RelativeLayout networkingProgressView;

  /**
   * Typed AppCompatImageView, so the view under R.id.noGiftImageView must be of that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView noGiftImageView;

  @NonNull
  public final RemoteStringTextView noGiftTitleTextView;

  @NonNull
  public final ProgressBar stationFiltersProgressBar;

  /**
   * Bound to R.id.swipe_refresh_layout, the one id here written in snake case, so a search for
   * swipeRefreshLayout in the layout file will not find it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Reached only from bind once all seven lookups have succeeded. Three parameters share the
   * RelativeLayout type with the root, so swapped arguments in bind's call would compile yet bind
   * the wrong views.
   */
  private FragmentGiftsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyViewRelativeLayout, @NonNull RecyclerView giftRecyclerView,
      @NonNull RelativeLayout networkingProgressView,
      @NonNull AppCompatImageView noGiftImageView,
      @NonNull RemoteStringTextView noGiftTitleTextView,
      @NonNull ProgressBar stationFiltersProgressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyViewRelativeLayout = emptyViewRelativeLayout;
    this.giftRecyclerView = giftRecyclerView;
    this.networkingProgressView = networkingProgressView;
    this.noGiftImageView = noGiftImageView;
    this.noGiftTitleTextView = noGiftTitleTextView;
    this.stationFiltersProgressBar = stationFiltersProgressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout attributes have no parent to turn them
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false in every case. Any attaching is done once, by the branch
    // below.
    View root = inflater.inflate(R.layout.fragment_gifts, parent, false);
    // Needs a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The first failed lookup ends the block with id still set to that view's id. For example, a
      // layout lacking both giftRecyclerView and swipe_refresh_layout is reported as missing
      // giftRecyclerView, since that check comes first.
      id = R.id.emptyViewRelativeLayout;
      RelativeLayout emptyViewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.giftRecyclerView;
      RecyclerView giftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftRecyclerView == null) {
        break missingId;
      }

      id = R.id.networkingProgressView;
      RelativeLayout networkingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (networkingProgressView == null) {
        break missingId;
      }

      id = R.id.noGiftImageView;
      AppCompatImageView noGiftImageView = ViewBindings.findChildViewById(rootView, id);
      if (noGiftImageView == null) {
        break missingId;
      }

      id = R.id.noGiftTitleTextView;
      RemoteStringTextView noGiftTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (noGiftTitleTextView == null) {
        break missingId;
      }

      id = R.id.stationFiltersProgressBar;
      ProgressBar stationFiltersProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stationFiltersProgressBar == null) {
        break missingId;
      }

      // Uses the snake-case id, while the local and field names are in camel case. Renaming the id
      // in the layout requires changing this line.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The fragment_gifts root must be a RelativeLayout. Another root class throws
      // ClassCastException here.
      return new FragmentGiftsBinding((RelativeLayout) rootView, emptyViewRelativeLayout,
          giftRecyclerView, networkingProgressView, noGiftImageView, noGiftTitleTextView,
          stationFiltersProgressBar, swipeRefreshLayout);
    }
    // id holds the first id not found. getResourceName turns it into a package:id/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
