/*
 * Wraps one inflated decision dialog layout in typed, final references to its views. Both inflate
 * overloads turn the layout resource into a view tree and pass it to bind. bind finds each of the
 * seven required children by id and hands them, with the root, to the private constructor. A
 * binding therefore exists only when every view was found; a missing view ends in an exception
 * rather than a null field.
 */
package gr.garrorel.shellsmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.shellsmart.R;

public final class LayoutDecisionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnContainer;

  @NonNull
  public final ImageView dialogErrorCloseImageView;

  @NonNull
  public final RemoteStringTextView dialogErrorDetailsTextView;

  @NonNull
  public final ImageView dialogErrorImageView;

  @NonNull
  public final RemoteStringTextView dialogNoTextView;

  @NonNull
  public final RemoteStringTextView dialogYesTextView;

  @NonNull
  public final Guideline guideline;

  private LayoutDecisionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnContainer, @NonNull ImageView dialogErrorCloseImageView,
      @NonNull RemoteStringTextView dialogErrorDetailsTextView,
      @NonNull ImageView dialogErrorImageView,
      @NonNull RemoteStringTextView dialogNoTextView,
      @NonNull RemoteStringTextView dialogYesTextView, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.dialogErrorCloseImageView = dialogErrorCloseImageView;
    this.dialogErrorDetailsTextView = dialogErrorDetailsTextView;
    this.dialogErrorImageView = dialogErrorImageView;
    this.dialogNoTextView = dialogNoTextView;
    this.dialogYesTextView = dialogYesTextView;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the returned root has no parent until a caller adds
   * it.
   */
  @NonNull
  public static LayoutDecisionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDecisionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here while passing false lets the inflater build layout params for parent, and
    // leaves attaching to the check below; with attachToParent true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_decision_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order, writing each id into id before its lookup.
   * The first null lookup breaks out of the labeled block, so id names exactly the view that was
   * missing. When all are found, rootView is cast to ConstraintLayout, which throws
   * ClassCastException for a root of any other type.
   */
  @NonNull
  public static LayoutDecisionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnContainer;
      ConstraintLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.dialogErrorCloseImageView;
      ImageView dialogErrorCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogErrorCloseImageView == null) {
        break missingId;
      }

      id = R.id.dialogErrorDetailsTextView;
      RemoteStringTextView dialogErrorDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogErrorDetailsTextView == null) {
        break missingId;
      }

      id = R.id.dialogErrorImageView;
      ImageView dialogErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogErrorImageView == null) {
        break missingId;
      }

      id = R.id.dialogNoTextView;
      RemoteStringTextView dialogNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoTextView == null) {
        break missingId;
      }

      id = R.id.dialogYesTextView;
      RemoteStringTextView dialogYesTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogYesTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new LayoutDecisionDialogBinding((ConstraintLayout) rootView, btnContainer,
          dialogErrorCloseImageView, dialogErrorDetailsTextView, dialogErrorImageView,
          dialogNoTextView, dialogYesTextView, guideline);
    }
    // For example, if btnContainer is found but dialogErrorCloseImageView is not, id still holds
    // R.id.dialogErrorCloseImageView, and the message shows its full resource name instead of the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
