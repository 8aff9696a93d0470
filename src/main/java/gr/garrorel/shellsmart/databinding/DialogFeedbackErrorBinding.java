/*
 * Exposes the feedback error dialog layout through typed fields for message, okButton and title.
 * inflate builds the views detached and attaches them only on request. bind then looks up message,
 * okButton and title in that order and either returns the holder or throws on the first absent
 * one.
 */
package gr.garrorel.shellsmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.shellsmart.R;

/**
 * Binding for dialog_feedback_error: title, message and the OK button.
 */
public final class DialogFeedbackErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView title;

  private DialogFeedbackErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView message, @NonNull Button okButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params. Whether the root joins parent is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.dialog_feedback_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is message, okButton, title. For example, a layout missing both okButton and
    // title throws naming okButton, since the search stops there.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogFeedbackErrorBinding((LinearLayout) rootView, message, okButton, title);
    }
    // Throws NullPointerException rather than returning null, so callers get either a complete
    // holder or an exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
