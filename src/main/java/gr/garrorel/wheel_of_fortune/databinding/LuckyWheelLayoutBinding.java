/*
 * Inflates the lucky wheel layout and keeps typed references to its cursor, indicator background,
 * center image, pie view, two spin-remaining text views and spin tab. Both inflate overloads end
 * in bind, which looks up each child by ID in a fixed order. It builds the binding only when every
 * view is found, and otherwise throws an exception naming the first missing ID. getRoot returns
 * the FrameLayout that the layout was inflated into.
 */
package gr.garrorel.wheel_of_fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.wheel_of_fortune.R;
import gr.garrorel.wheel_of_fortune.external_library.PielView;

/**
 * Immutable holder: every field is set once by the private constructor, so instances come only
 * from bind.
 */
public final class LuckyWheelLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cursorView;

  @NonNull
  public final ImageView indicatorBackgroundView;

  @NonNull
  public final ImageView lkwCenterImageView;

  @NonNull
  public final PielView pieView;

  @NonNull
  public final TextView spinRemainBadgeTextView;

  @NonNull
  public final TextView spinRemainTitleTextView;

  @NonNull
  public final ConstraintLayout spinTabLayout;

  private LuckyWheelLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView cursorView,
      @NonNull ImageView indicatorBackgroundView, @NonNull ImageView lkwCenterImageView,
      @NonNull PielView pieView, @NonNull TextView spinRemainBadgeTextView,
      @NonNull TextView spinRemainTitleTextView, @NonNull ConstraintLayout spinTabLayout) {
    this.rootView = rootView;
    this.cursorView = cursorView;
    this.indicatorBackgroundView = indicatorBackgroundView;
    this.lkwCenterImageView = lkwCenterImageView;
    this.pieView = pieView;
    this.spinRemainBadgeTextView = spinRemainBadgeTextView;
    this.spinRemainTitleTextView = spinRemainTitleTextView;
    this.spinTabLayout = spinTabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyWheelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyWheelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view manually below lets the parent shape layout params
    // during inflation while attachToParent alone decides attachment; true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.lucky_wheel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyWheelLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block to the error path after it, so the return
    // is reached only when all seven views exist.
    missingId: {
      id = R.id.cursorView;
      ImageView cursorView = ViewBindings.findChildViewById(rootView, id);
      if (cursorView == null) {
        break missingId;
      }

      id = R.id.indicatorBackgroundView;
      ImageView indicatorBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBackgroundView == null) {
        break missingId;
      }

      id = R.id.lkwCenterImageView;
      ImageView lkwCenterImageView = ViewBindings.findChildViewById(rootView, id);
      if (lkwCenterImageView == null) {
        break missingId;
      }

      id = R.id.pieView;
      PielView pieView = ViewBindings.findChildViewById(rootView, id);
      if (pieView == null) {
        break missingId;
      }

      id = R.id.spinRemainBadgeTextView;
      TextView spinRemainBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinRemainBadgeTextView == null) {
        break missingId;
      }

      id = R.id.spinRemainTitleTextView;
      TextView spinRemainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinRemainTitleTextView == null) {
        break missingId;
      }

      id = R.id.spinTabLayout;
      ConstraintLayout spinTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinTabLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException rather
      // than the missing-view error.
      return new LuckyWheelLayoutBinding((FrameLayout) rootView, cursorView,
          indicatorBackgroundView, lkwCenterImageView, pieView, spinRemainBadgeTextView,
          spinRemainTitleTextView, spinTabLayout);
    }
    // Example: if cursorView is found but indicatorBackgroundView is not, id still holds
    // R.id.indicatorBackgroundView, so that resource's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
