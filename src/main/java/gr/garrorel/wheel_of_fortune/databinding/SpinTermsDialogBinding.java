/*
 * Inflates the spin terms dialog layout and keeps typed references to its nested scroll view,
 * terms text, pill image and title text. Either inflate overload delegates to bind, which resolves
 * the four children in order under a RelativeLayout root. If any child is missing, bind throws an
 * exception naming the first absent ID instead of returning a partial binding.
 */
package gr.garrorel.wheel_of_fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.wheel_of_fortune.R;

/**
 * Fields are final and assigned only in the private constructor, so a binding always has all four
 * views.
 */
public final class SpinTermsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView lotteryTermsNestedScrollView;

  @NonNull
  public final TextView spinTermsTextView;

  @NonNull
  public final ImageView spinsTermsPillImageView;

  @NonNull
  public final TextView spinsTermsTitleTextView;

  private SpinTermsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView lotteryTermsNestedScrollView, @NonNull TextView spinTermsTextView,
      @NonNull ImageView spinsTermsPillImageView, @NonNull TextView spinsTermsTitleTextView) {
    this.rootView = rootView;
    this.lotteryTermsNestedScrollView = lotteryTermsNestedScrollView;
    this.spinTermsTextView = spinTermsTextView;
    this.spinsTermsPillImageView = spinsTermsPillImageView;
    this.spinsTermsTitleTextView = spinsTermsTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinTermsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinTermsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately keeps attachment under the
    // caller's flag; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.spin_terms_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinTermsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    // Each null lookup breaks out to the throw below; only a full set of four views reaches the
    // constructor call.
    missingId: {
      id = R.id.lotteryTermsNestedScrollView;
      NestedScrollView lotteryTermsNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTermsNestedScrollView == null) {
        break missingId;
      }

      id = R.id.spinTermsTextView;
      TextView spinTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinTermsTextView == null) {
        break missingId;
      }

      id = R.id.spinsTermsPillImageView;
      ImageView spinsTermsPillImageView = ViewBindings.findChildViewById(rootView, id);
      if (spinsTermsPillImageView == null) {
        break missingId;
      }

      id = R.id.spinsTermsTitleTextView;
      TextView spinsTermsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinsTermsTitleTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, and any other root type fails with
      // ClassCastException.
      return new SpinTermsDialogBinding((RelativeLayout) rootView, lotteryTermsNestedScrollView,
          spinTermsTextView, spinsTermsPillImageView, spinsTermsTitleTextView);
    }
    // For example, a missing spinTermsTextView leaves id at R.id.spinTermsTextView, and
    // getResourceName turns it into the readable name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
