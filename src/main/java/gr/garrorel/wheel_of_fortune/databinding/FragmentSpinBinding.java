/*
 * Wraps the fragment_spin layout, a ConstraintLayout root with sixteen required views beneath it.
 * These include a LuckyWheelView from this app's own package and a BlurView from an external
 * library. inflate inflates R.layout.fragment_spin and passes the root to bind. bind runs sixteen
 * lookups in a fixed order, and the first one to return null sends control to the code that throws
 * a NullPointerException naming that id. Only when all sixteen succeed does bind cast the root and
 * call the private constructor, so each field of a returned binding is non-null.
 */
package gr.garrorel.wheel_of_fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.wheel_of_fortune.R;
import gr.garrorel.wheel_of_fortune.external_library.LuckyWheelView;

public final class FragmentSpinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RemoteStringTextView activeLotteriesEmptySubtitleTextView;

  @NonNull
  public final RemoteStringTextView activeLotteriesEmptyTitleTextView;

  /**
   * Declared as BlurView, so the layout must hold that class, or a subclass, under R.id.blurView,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final RemoteStringTextView loadingProgressTextView;

  /**
   * Typed as LuckyWheelView, so the view under R.id.luckyWheel is cast to that class during bind.
   */
  @NonNull
  public final LuckyWheelView luckyWheel;

  @NonNull
  public final RelativeLayout networkingProgressRelativeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rocketImageView;

  @NonNull
  public final ConstraintLayout spinEmptyLayout;

  @NonNull
  public final TextView spinGiftBadgeTextView;

  @NonNull
  public final ImageView spinGiftImageView;

  @NonNull
  public final ConstraintLayout spinMainLayout;

  @NonNull
  public final RemoteStringTextView spinTitleTextView;

  @NonNull
  public final AppCompatImageView spinsAccountCardImageView;

  /**
   * The id names differ only in letter case from the layout field below:
   * R.id.spinsAccountNotLoggedInTextView has "In", while R.id.spinsAccountNotLoggedinLayout has
   * "in". The spelling must match exactly.
   */
  @NonNull
  public final RemoteStringTextView spinsAccountNotLoggedInTextView;

  /**
   * Spelled with a lowercase "in", matching R.id.spinsAccountNotLoggedinLayout. Changing the case
   * here or in the layout breaks the link between them.
   */
  @NonNull
  public final ConstraintLayout spinsAccountNotLoggedinLayout;

  /**
   * Takes seventeen parameters, and many share a type: five RemoteStringTextView, three
   * ConstraintLayout besides the root, and two ImageView. The compiler cannot catch two of them
   * swapped in bind's call, so the order there must follow this list.
   */
  private FragmentSpinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemoteStringTextView activeLotteriesEmptySubtitleTextView,
      @NonNull RemoteStringTextView activeLotteriesEmptyTitleTextView,
      @NonNull BlurView blurView, @NonNull RemoteStringTextView loadingProgressTextView,
      @NonNull LuckyWheelView luckyWheel,
      @NonNull RelativeLayout networkingProgressRelativeLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView rocketImageView,
      @NonNull ConstraintLayout spinEmptyLayout, @NonNull TextView spinGiftBadgeTextView,
      @NonNull ImageView spinGiftImageView, @NonNull ConstraintLayout spinMainLayout,
      @NonNull RemoteStringTextView spinTitleTextView,
      @NonNull AppCompatImageView spinsAccountCardImageView,
      @NonNull RemoteStringTextView spinsAccountNotLoggedInTextView,
      @NonNull ConstraintLayout spinsAccountNotLoggedinLayout) {
    this.rootView = rootView;
    this.activeLotteriesEmptySubtitleTextView = activeLotteriesEmptySubtitleTextView;
    this.activeLotteriesEmptyTitleTextView = activeLotteriesEmptyTitleTextView;
    this.blurView = blurView;
    this.loadingProgressTextView = loadingProgressTextView;
    this.luckyWheel = luckyWheel;
    this.networkingProgressRelativeLayout = networkingProgressRelativeLayout;
    this.progressBar = progressBar;
    this.rocketImageView = rocketImageView;
    this.spinEmptyLayout = spinEmptyLayout;
    this.spinGiftBadgeTextView = spinGiftBadgeTextView;
    this.spinGiftImageView = spinGiftImageView;
    this.spinMainLayout = spinMainLayout;
    this.spinTitleTextView = spinTitleTextView;
    this.spinsAccountCardImageView = spinsAccountCardImageView;
    this.spinsAccountNotLoggedInTextView = spinsAccountNotLoggedInTextView;
    this.spinsAccountNotLoggedinLayout = spinsAccountNotLoggedinLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are built from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here in every case, so the inflater never adds the root. A parent passed in
    // only provides layout params.
    View root = inflater.inflate(R.layout.fragment_spin, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. Adding the root here keeps it from being added twice.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Sixteen checks run top to bottom, and each overwrites id before its lookup. If blurView
      // and luckyWheel are both absent, the exception names R.id.blurView, because the check for
      // it runs first and breaks out before luckyWheel is tried.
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

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.loadingProgressTextView;
      RemoteStringTextView loadingProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressTextView == null) {
        break missingId;
      }

      id = R.id.luckyWheel;
      // The assignment casts to LuckyWheelView. A different class under this id throws
      // ClassCastException here instead of breaking to the missing-view path.
      LuckyWheelView luckyWheel = ViewBindings.findChildViewById(rootView, id);
      if (luckyWheel == null) {
        break missingId;
      }

      id = R.id.networkingProgressRelativeLayout;
      RelativeLayout networkingProgressRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkingProgressRelativeLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rocketImageView;
      ImageView rocketImageView = ViewBindings.findChildViewById(rootView, id);
      if (rocketImageView == null) {
        break missingId;
      }

      id = R.id.spinEmptyLayout;
      ConstraintLayout spinEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinEmptyLayout == null) {
        break missingId;
      }

      id = R.id.spinGiftBadgeTextView;
      TextView spinGiftBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinGiftBadgeTextView == null) {
        break missingId;
      }

      id = R.id.spinGiftImageView;
      ImageView spinGiftImageView = ViewBindings.findChildViewById(rootView, id);
      if (spinGiftImageView == null) {
        break missingId;
      }

      id = R.id.spinMainLayout;
      ConstraintLayout spinMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinMainLayout == null) {
        break missingId;
      }

      id = R.id.spinTitleTextView;
      RemoteStringTextView spinTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinTitleTextView == null) {
        break missingId;
      }

      id = R.id.spinsAccountCardImageView;
      AppCompatImageView spinsAccountCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (spinsAccountCardImageView == null) {
        break missingId;
      }

      id = R.id.spinsAccountNotLoggedInTextView;
      RemoteStringTextView spinsAccountNotLoggedInTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinsAccountNotLoggedInTextView == null) {
        break missingId;
      }

      id = R.id.spinsAccountNotLoggedinLayout;
      ConstraintLayout spinsAccountNotLoggedinLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinsAccountNotLoggedinLayout == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, the same class the three inner layouts use. A
      // different root element throws ClassCastException after all sixteen lookups have passed.
      return new FragmentSpinBinding((ConstraintLayout) rootView,
          activeLotteriesEmptySubtitleTextView, activeLotteriesEmptyTitleTextView, blurView,
          loadingProgressTextView, luckyWheel, networkingProgressRelativeLayout, progressBar,
          rocketImageView, spinEmptyLayout, spinGiftBadgeTextView, spinGiftImageView,
          spinMainLayout, spinTitleTextView, spinsAccountCardImageView,
          spinsAccountNotLoggedInTextView, spinsAccountNotLoggedinLayout);
    }
    // Reached only through a break. getResourceName gives the missing id a package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
