/*
 * Holds typed references to the views of the fragment_counter_details layout, so callers reach
 * each view without repeated id lookups. Both inflate methods build the view tree and pass it to
 * bind. bind looks up eleven child ids in a fixed order and fails on the first one that is absent.
 * When every lookup succeeds, it hands the views and the root to the private constructor. The
 * finished object keeps all references final, and getRoot returns the root that bind received.
 */
package gr.garrorel.coupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.common.views.CircleImageView;
import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.coupons.R;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an object exists.
 */
public final class FragmentCounterDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts it to ConstraintLayout, so binding a tree whose root
   * is another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView counterDetailsInfoCouponTypeImageView;

  @NonNull
  public final CardView counterDetailsInfoLayout;

  @NonNull
  public final TextView counterDetailsInfoTextView;

  @NonNull
  public final CircleImageView counterDetailsTargetBackgroundView;

  @NonNull
  public final TextView counterDetailsTargetFractionTextView;

  @NonNull
  public final ImageView counterDetailsTargetImageView;

  @NonNull
  public final CardView counterDetailsTargetLayout;

  @NonNull
  public final CircularSeekBar counterDetailsTargetProgressSeekBar;

  @NonNull
  public final TextView counterDetailsTargetRemainingTextView;

  @NonNull
  public final TextView counterDetailsTargetValueTextView;

  @NonNull
  public final RemoteStringTextView counterDetailsTotalWinsTextView;

  /**
   * Only stores references. All presence and type checks have already happened in bind before this
   * runs.
   */
  private FragmentCounterDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView counterDetailsInfoCouponTypeImageView,
      @NonNull CardView counterDetailsInfoLayout, @NonNull TextView counterDetailsInfoTextView,
      @NonNull CircleImageView counterDetailsTargetBackgroundView,
      @NonNull TextView counterDetailsTargetFractionTextView,
      @NonNull ImageView counterDetailsTargetImageView,
      @NonNull CardView counterDetailsTargetLayout,
      @NonNull CircularSeekBar counterDetailsTargetProgressSeekBar,
      @NonNull TextView counterDetailsTargetRemainingTextView,
      @NonNull TextView counterDetailsTargetValueTextView,
      @NonNull RemoteStringTextView counterDetailsTotalWinsTextView) {
    this.rootView = rootView;
    this.counterDetailsInfoCouponTypeImageView = counterDetailsInfoCouponTypeImageView;
    this.counterDetailsInfoLayout = counterDetailsInfoLayout;
    this.counterDetailsInfoTextView = counterDetailsInfoTextView;
    this.counterDetailsTargetBackgroundView = counterDetailsTargetBackgroundView;
    this.counterDetailsTargetFractionTextView = counterDetailsTargetFractionTextView;
    this.counterDetailsTargetImageView = counterDetailsTargetImageView;
    this.counterDetailsTargetLayout = counterDetailsTargetLayout;
    this.counterDetailsTargetProgressSeekBar = counterDetailsTargetProgressSeekBar;
    this.counterDetailsTargetRemainingTextView = counterDetailsTargetRemainingTextView;
    this.counterDetailsTargetValueTextView = counterDetailsTargetValueTextView;
    this.counterDetailsTotalWinsTextView = counterDetailsTotalWinsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact object that bind received, whether it was inflated here or passed in by
    // the caller.
    return rootView;
  }

  @NonNull
  public static FragmentCounterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes get no container to build layout params
    // from. Use the three-argument form when the view will sit inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply layout params while
    // still returning the layout's own root. Attaching here instead would return parent, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_counter_details, parent, false);
    // parent may be null only when attachToParent is false. Otherwise addView is called on null
    // and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Lookups run in field order and stop at the first miss, so later ids are never checked.
    // Example: if the coupon type image is found but counterDetailsInfoLayout is absent, id is
    // left as R.id.counterDetailsInfoLayout. The error then names only that view, even if later
    // views are missing too.
    missingId: {
      id = R.id.counterDetailsInfoCouponTypeImageView;
      // findChildViewById searches beneath rootView and the result is cast to the declared type. A
      // view with the right id but an unrelated class throws ClassCastException here instead of
      // reaching the null check.
      ImageView counterDetailsInfoCouponTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (counterDetailsInfoCouponTypeImageView == null) {
        break missingId;
      }

      id = R.id.counterDetailsInfoLayout;
      CardView counterDetailsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterDetailsInfoLayout == null) {
        break missingId;
      }

      id = R.id.counterDetailsInfoTextView;
      TextView counterDetailsInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterDetailsInfoTextView == null) {
        break missingId;
      }

      id = R.id.counterDetailsTargetBackgroundView;
      CircleImageView counterDetailsTargetBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (counterDetailsTargetBackgroundView == null) {
        break missingId;
      }

      id = R.id.counterDetailsTargetFractionTextView;
      TextView counterDetailsTargetFractionTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterDetailsTargetFractionTextView == null) {
        break missingId;
      }

      id = R.id.counterDetailsTargetImageView;
      ImageView counterDetailsTargetImageView = ViewBindings.findChildViewById(rootView, id);
      if (counterDetailsTargetImageView == null) {
        break missingId;
      }

      id = R.id.counterDetailsTargetLayout;
      CardView counterDetailsTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterDetailsTargetLayout == null) {
        break missingId;
      }

      id = R.id.counterDetailsTargetProgressSeekBar;
      CircularSeekBar counterDetailsTargetProgressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (counterDetailsTargetProgressSeekBar == null) {
        break missingId;
      }

      id = R.id.counterDetailsTargetRemainingTextView;
      TextView counterDetailsTargetRemainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterDetailsTargetRemainingTextView == null) {
        break missingId;
      }

      id = R.id.counterDetailsTargetValueTextView;
      TextView counterDetailsTargetValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterDetailsTargetValueTextView == null) {
        break missingId;
      }

      id = R.id.counterDetailsTotalWinsTextView;
      RemoteStringTextView counterDetailsTotalWinsTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterDetailsTotalWinsTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new FragmentCounterDetailsBinding((ConstraintLayout) rootView,
          counterDetailsInfoCouponTypeImageView, counterDetailsInfoLayout,
          counterDetailsInfoTextView, counterDetailsTargetBackgroundView,
          counterDetailsTargetFractionTextView, counterDetailsTargetImageView,
          counterDetailsTargetLayout, counterDetailsTargetProgressSeekBar,
          counterDetailsTargetRemainingTextView, counterDetailsTargetValueTextView,
          counterDetailsTotalWinsTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending for example in
    // id/counterDetailsTargetLayout, so the message names the view. The local String shares the
    // label's name, which Java allows because labels and variables are kept apart.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is used for every missing view, so the message text is the only way
    // to tell them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
