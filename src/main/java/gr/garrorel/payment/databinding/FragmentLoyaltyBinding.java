/*
 * Binds the views of the loyalty layout: inflate builds the view tree, bind finds each required
 * child by id, and the private constructor stores them. bind checks the children in declaration
 * order and throws on the first one missing, so a returned instance always has every field set.
 */
package gr.garrorel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import gr.garrorel.payment.presentation.loyalty.PagerSlidingTabStrip;

import gr.garrorel.payment.R;

/**
 * Holds the views of R.layout.fragment_loyalty.
 */
public final class FragmentLoyaltyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip redeemLoyaltySlidingTabStrip;

  @NonNull
  public final TextView redeemLoyaltyTitleTextView;

  @NonNull
  public final ViewPager redeemLoyaltyViewPager;

  /**
   * Private, so instances come only from bind, after all three lookups succeed.
   */
  private FragmentLoyaltyBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip redeemLoyaltySlidingTabStrip,
      @NonNull TextView redeemLoyaltyTitleTextView,
      @NonNull ViewPager redeemLoyaltyViewPager) {
    this.rootView = rootView;
    this.redeemLoyaltySlidingTabStrip = redeemLoyaltySlidingTabStrip;
    this.redeemLoyaltyTitleTextView = redeemLoyaltyTitleTextView;
    this.redeemLoyaltyViewPager = redeemLoyaltyViewPager;
  }

  /**
   * Returns the LinearLayout that bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that inflate returns the layout root, not the parent, while the
   * parent still supplies layout params; addView runs only when attachToParent is true, which
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id. For
    // example, if the title is missing, the strip was already found, the pager is never looked up,
    // and the exception names redeemLoyaltyTitleTextView.
    missingId: {
      id = R.id.redeemLoyaltySlidingTabStrip;
      PagerSlidingTabStrip redeemLoyaltySlidingTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (redeemLoyaltySlidingTabStrip == null) {
        break missingId;
      }

      id = R.id.redeemLoyaltyTitleTextView;
      TextView redeemLoyaltyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (redeemLoyaltyTitleTextView == null) {
        break missingId;
      }

      id = R.id.redeemLoyaltyViewPager;
      ViewPager redeemLoyaltyViewPager = ViewBindings.findChildViewById(rootView, id);
      if (redeemLoyaltyViewPager == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentLoyaltyBinding((LinearLayout) rootView, redeemLoyaltySlidingTabStrip, redeemLoyaltyTitleTextView, redeemLoyaltyViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
