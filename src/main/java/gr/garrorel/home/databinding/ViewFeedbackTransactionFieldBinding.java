/*
 * Binds the feedback transaction field layout, a ConstraintLayout holding a title and a value
 * TextView, to typed references. inflate creates the view, adds it to the parent only when asked,
 * and hands it to bind. bind looks up both children by id and throws on the first one that is
 * missing.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class ViewFeedbackTransactionFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fieldTitle;

  @NonNull
  public final TextView fieldValue;

  private ViewFeedbackTransactionFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fieldTitle, @NonNull TextView fieldValue) {
    this.rootView = rootView;
    this.fieldTitle = fieldTitle;
    this.fieldValue = fieldValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackTransactionFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params; it must be added to a container later
    // to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackTransactionFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens separately so that bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.view_feedback_transaction_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackTransactionFieldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.fieldTitle;
      TextView fieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitle == null) {
        break missingId;
      }

      // Checked after fieldTitle, so if both views are missing the exception names fieldTitle.
      id = R.id.fieldValue;
      TextView fieldValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldValue == null) {
        break missingId;
      }

      // The cast requires the bound view to be the ConstraintLayout root of this layout; any other
      // root type throws ClassCastException.
      return new ViewFeedbackTransactionFieldBinding((ConstraintLayout) rootView, fieldTitle,
          fieldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
