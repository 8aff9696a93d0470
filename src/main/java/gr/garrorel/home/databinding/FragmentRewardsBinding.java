/*
 * Exposes the five HomeRewardCardView children of the fragment_rewards layout, whose root is a
 * ScrollView, as final fields. inflate builds the tree and delegates to bind. bind resolves each
 * card by id and constructs the binding only once all five are present. A missing card stops the
 * lookups and produces a NullPointerException that names that card's id.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;
import gr.garrorel.home.presentation.tabs.rewards.HomeRewardCardView;

public final class FragmentRewardsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final HomeRewardCardView counters;

  @NonNull
  public final HomeRewardCardView coupons;

  @NonNull
  public final HomeRewardCardView feedback;

  @NonNull
  public final HomeRewardCardView lotteries;

  @NonNull
  public final HomeRewardCardView wheel;

  private FragmentRewardsBinding(@NonNull ScrollView rootView, @NonNull HomeRewardCardView counters,
      @NonNull HomeRewardCardView coupons, @NonNull HomeRewardCardView feedback,
      @NonNull HomeRewardCardView lotteries, @NonNull HomeRewardCardView wheel) {
    this.rootView = rootView;
    this.counters = counters;
    this.coupons = coupons;
    this.feedback = feedback;
    this.lotteries = lotteries;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. Attaching waits for the check below so the caller
    // decides.
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out here with id still set to the card being looked up.
    missingId: {
      id = R.id.counters;
      HomeRewardCardView counters = ViewBindings.findChildViewById(rootView, id);
      if (counters == null) {
        break missingId;
      }

      id = R.id.coupons;
      HomeRewardCardView coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.feedback;
      HomeRewardCardView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.lotteries;
      HomeRewardCardView lotteries = ViewBindings.findChildViewById(rootView, id);
      if (lotteries == null) {
        break missingId;
      }

      id = R.id.wheel;
      HomeRewardCardView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, or it throws ClassCastException.
      return new FragmentRewardsBinding((ScrollView) rootView, counters, coupons, feedback,
          lotteries, wheel);
    }
    // For example, if counters, coupons and feedback are found but lotteries is not, id is
    // R.id.lotteries and the message ends in id/lotteries. The wheel lookup is never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
