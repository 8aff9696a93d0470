/*
 * Holds the acceptButton, body and title of the updated terms dialog layout as typed fields.
 * inflate creates the tree without attaching it and adds it to parent only when attachToParent is
 * true. It then passes the tree to bind, which requires all three children under the root and
 * otherwise throws.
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
 * Binding for dialog_updated_terms: title, terms body and the accept button.
 */
public final class DialogUpdatedTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView title;

  private DialogUpdatedTermsBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton, @NonNull TextView body, @NonNull TextView title) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.body = body;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatedTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatedTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_updated_terms, parent, false);
    // With attachToParent true, a non-null parent is required, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatedTermsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run acceptButton, body, title. id is updated before each search, so after a break it
    // identifies the first child that was not found. For example, it is body when acceptButton
    // exists but body does not.
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException for any other root type.
      return new DialogUpdatedTermsBinding((LinearLayout) rootView, acceptButton, body, title);
    }
    // getResourceName yields the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
