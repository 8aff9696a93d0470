/*
 * Wraps the dialog_spin_win layout's root and seven views beneath it, found by id once and kept in
 * public final fields. Both inflate overloads end in bind, which checks the ids in a fixed order.
 * It returns a binding only when all seven are present and otherwise throws a NullPointerException
 * naming the first absent id. The root is a ConstraintLayout, which getRoot returns, and it is
 * kept private so that callers reach the children only through the fields.
 */
package gr.garrorel.wheel_of_fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.wheel_of_fortune.R;

public final class DialogSpinWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogSpinSubtitleTextView;

  @NonNull
  public final ImageView dialogSpinWinCloseImageView;

  @NonNull
  public final ImageView dialogSpinWinImageView;

  /**
   * Declared as RemoteStringTextView, unlike the plain TextView fields. bind therefore casts the
   * view found under R.id.dialogSpinWinLearButton to that class and throws ClassCastException if
   * the layout holds a different class there.
   */
  @NonNull
  public final RemoteStringTextView dialogSpinWinLearButton;

  @NonNull
  public final TextView dialogSpinWinMessageTextView;

  @NonNull
  public final TextView dialogSpinWinTitleTextView;

  @NonNull
  public final LinearLayout linearLayoutDialog;

  /**
   * Only bind calls this, after checking each argument for null. Several parameters share the
   * TextView type, so the argument order in bind's call must match this list; a swap would still
   * compile.
   */
  private DialogSpinWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogSpinSubtitleTextView,
      @NonNull ImageView dialogSpinWinCloseImageView, @NonNull ImageView dialogSpinWinImageView,
      @NonNull RemoteStringTextView dialogSpinWinLearButton,
      @NonNull TextView dialogSpinWinMessageTextView,
      @NonNull TextView dialogSpinWinTitleTextView, @NonNull LinearLayout linearLayoutDialog) {
    this.rootView = rootView;
    this.dialogSpinSubtitleTextView = dialogSpinSubtitleTextView;
    this.dialogSpinWinCloseImageView = dialogSpinWinCloseImageView;
    this.dialogSpinWinImageView = dialogSpinWinImageView;
    this.dialogSpinWinLearButton = dialogSpinWinLearButton;
    this.dialogSpinWinMessageTextView = dialogSpinWinMessageTextView;
    this.dialogSpinWinTitleTextView = dialogSpinWinTitleTextView;
    this.linearLayoutDialog = linearLayoutDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpinWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpinWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root itself, which leaves the
    // attaching to the branch below and avoids adding the root twice.
    View root = inflater.inflate(R.layout.dialog_spin_win, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpinWinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in declaration order and stop at the first miss. If both the subtitle and
      // the close image are absent, only R.id.dialogSpinSubtitleTextView is reported, because id
      // is reassigned only on success of the earlier step.
      id = R.id.dialogSpinSubtitleTextView;
      TextView dialogSpinSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogSpinSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.dialogSpinWinCloseImageView;
      ImageView dialogSpinWinCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogSpinWinCloseImageView == null) {
        break missingId;
      }

      id = R.id.dialogSpinWinImageView;
      ImageView dialogSpinWinImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogSpinWinImageView == null) {
        break missingId;
      }

      id = R.id.dialogSpinWinLearButton;
      // The typed local forces a cast, so a plain TextView under this id fails here with
      // ClassCastException rather than a null check.
      RemoteStringTextView dialogSpinWinLearButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogSpinWinLearButton == null) {
        break missingId;
      }

      id = R.id.dialogSpinWinMessageTextView;
      TextView dialogSpinWinMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogSpinWinMessageTextView == null) {
        break missingId;
      }

      id = R.id.dialogSpinWinTitleTextView;
      TextView dialogSpinWinTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogSpinWinTitleTextView == null) {
        break missingId;
      }

      id = R.id.linearLayoutDialog;
      LinearLayout linearLayoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDialog == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A layout whose top element is another class fails
      // here, after all seven child lookups have passed.
      return new DialogSpinWinBinding((ConstraintLayout) rootView, dialogSpinSubtitleTextView,
          dialogSpinWinCloseImageView, dialogSpinWinImageView, dialogSpinWinLearButton,
          dialogSpinWinMessageTextView, dialogSpinWinTitleTextView, linearLayoutDialog);
    }
    // Only a break reaches this point, and id then holds the id of the view that was not found.
    // Its resource name, of the form package:id/entry, is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
