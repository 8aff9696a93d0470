/*
 * Binds the dialog_lottery_win layout, rooted in a ConstraintLayout, to typed fields for two
 * images, two RemoteStringTextView controls and a plain TextView. Control flows from either
 * inflate overload into bind, which resolves each child by id beneath the root, and then into the
 * private constructor, which only stores the references. A missing child stops bind with an
 * exception instead of producing a binding, so callers can read any field without null checks.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.home.R;

public final class DialogLotteryWinBinding implements ViewBinding {
  /**
   * Exposed only via getRoot, which returns it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogLotteryWinCloseImageView;

  @NonNull
  public final ImageView dialogLotteryWinImageView;

  @NonNull
  public final RemoteStringTextView dialogLotteryWinLearMoreButton;

  @NonNull
  public final TextView dialogLotteryWinPrizesTextView;

  @NonNull
  public final RemoteStringTextView dialogLotteryWinTitleTextView;

  /**
   * Called solely from bind, once all five lookups have succeeded.
   */
  private DialogLotteryWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogLotteryWinCloseImageView,
      @NonNull ImageView dialogLotteryWinImageView,
      @NonNull RemoteStringTextView dialogLotteryWinLearMoreButton,
      @NonNull TextView dialogLotteryWinPrizesTextView,
      @NonNull RemoteStringTextView dialogLotteryWinTitleTextView) {
    this.rootView = rootView;
    this.dialogLotteryWinCloseImageView = dialogLotteryWinCloseImageView;
    this.dialogLotteryWinImageView = dialogLotteryWinImageView;
    this.dialogLotteryWinLearMoreButton = dialogLotteryWinLearMoreButton;
    this.dialogLotteryWinPrizesTextView = dialogLotteryWinPrizesTextView;
    this.dialogLotteryWinTitleTextView = dialogLotteryWinTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the layout file are not applied and
    // the caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root, which bind needs. Attaching, when
    // requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lottery_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryWinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.dialogLotteryWinCloseImageView;
      // findChildViewById looks below rootView, not at rootView itself, and yields null when the
      // id is absent. A view of the wrong class under that id throws ClassCastException here.
      ImageView dialogLotteryWinCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogLotteryWinCloseImageView == null) {
        break missingId;
      }

      id = R.id.dialogLotteryWinImageView;
      ImageView dialogLotteryWinImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogLotteryWinImageView == null) {
        break missingId;
      }

      id = R.id.dialogLotteryWinLearMoreButton;
      RemoteStringTextView dialogLotteryWinLearMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogLotteryWinLearMoreButton == null) {
        break missingId;
      }

      id = R.id.dialogLotteryWinPrizesTextView;
      TextView dialogLotteryWinPrizesTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogLotteryWinPrizesTextView == null) {
        break missingId;
      }

      id = R.id.dialogLotteryWinTitleTextView;
      RemoteStringTextView dialogLotteryWinTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogLotteryWinTitleTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException for any other root type.
      return new DialogLotteryWinBinding((ConstraintLayout) rootView, dialogLotteryWinCloseImageView,
          dialogLotteryWinImageView, dialogLotteryWinLearMoreButton, dialogLotteryWinPrizesTextView,
          dialogLotteryWinTitleTextView);
    }
    // Example: with the two images present but dialogLotteryWinLearMoreButton absent, id was last
    // set to that button's id, so the message names it and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
