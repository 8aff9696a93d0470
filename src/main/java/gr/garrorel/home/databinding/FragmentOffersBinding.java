/*
 * Wraps the views of the fragment_offers layout so callers reach them through typed fields instead
 * of repeated lookups. Callers either use inflate, which creates the tree and then hands it to
 * bind, or call bind directly on a root that was inflated elsewhere. bind checks the seven child
 * views one after another and builds the instance only when every one is found. Otherwise it
 * throws a NullPointerException that names the first id it could not find. Every field is final
 * and points into the tree that getRoot returns.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class FragmentOffersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyViewRelativeLayout;

  @NonNull
  public final RelativeLayout networkingProgressView;

  @NonNull
  public final AppCompatImageView noOfferImageView;

  @NonNull
  public final AppCompatTextView noOfferTitleTextView;

  @NonNull
  public final RecyclerView offerRecyclerView;

  @NonNull
  public final ProgressBar stationFiltersProgressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentOffersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyViewRelativeLayout,
      @NonNull RelativeLayout networkingProgressView, @NonNull AppCompatImageView noOfferImageView,
      @NonNull AppCompatTextView noOfferTitleTextView, @NonNull RecyclerView offerRecyclerView,
      @NonNull ProgressBar stationFiltersProgressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyViewRelativeLayout = emptyViewRelativeLayout;
    this.networkingProgressView = networkingProgressView;
    this.noOfferImageView = noOfferImageView;
    this.noOfferTitleTextView = noOfferTitleTextView;
    this.offerRecyclerView = offerRecyclerView;
    this.stationFiltersProgressBar = stationFiltersProgressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so the root's own layout
    // attributes from the XML are not applied, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always giving false lets the inflater build layout params from parent
    // without attaching the root. The caller's flag alone then decides whether to attach.
    View root = inflater.inflate(R.layout.fragment_offers, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor call and lands
    // on the throw below. At that point id still holds the id that failed.
    missingId: {
      id = R.id.emptyViewRelativeLayout;
      RelativeLayout emptyViewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.networkingProgressView;
      RelativeLayout networkingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (networkingProgressView == null) {
        break missingId;
      }

      id = R.id.noOfferImageView;
      AppCompatImageView noOfferImageView = ViewBindings.findChildViewById(rootView, id);
      if (noOfferImageView == null) {
        break missingId;
      }

      id = R.id.noOfferTitleTextView;
      AppCompatTextView noOfferTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (noOfferTitleTextView == null) {
        break missingId;
      }

      id = R.id.offerRecyclerView;
      RecyclerView offerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offerRecyclerView == null) {
        break missingId;
      }

      id = R.id.stationFiltersProgressBar;
      ProgressBar stationFiltersProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stationFiltersProgressBar == null) {
        break missingId;
      }

      // The id is named swipe_refresh_layout rather than after the field, so the layout must keep
      // exactly this id.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new FragmentOffersBinding((RelativeLayout) rootView, emptyViewRelativeLayout,
          networkingProgressView, noOfferImageView, noOfferTitleTextView, offerRecyclerView,
          stationFiltersProgressBar, swipeRefreshLayout);
    }
    // This is reached only through a break. getResourceName turns the failing id into its full
    // resource name. For example, if noOfferImageView is absent, the message ends in
    // id/noOfferImageView. When several views are absent, only the first one in check order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
