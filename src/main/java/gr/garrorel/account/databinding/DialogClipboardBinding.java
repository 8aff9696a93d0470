/*
 * Binds the clipboard dialog layout, rooted in a LinearLayout, to three typed fields: a close
 * image, a message text and an OK control typed as RemoteStringTextView. Both inflate methods end
 * in bind, which checks the three ids in order and throws a NullPointerException naming the first
 * absent one, so an instance never holds a null field.
 */
package gr.garrorel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.account.R;
import gr.garrorel.core.framework.views.RemoteStringTextView;

public final class DialogClipboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogCopyCloseImageView;

  @NonNull
  public final TextView dialogCopyMessageTextView;

  /**
   * The OK control is looked up as a RemoteStringTextView. A view of another type under this id
   * makes the assignment in bind fail with ClassCastException rather than yielding null.
   */
  @NonNull
  public final RemoteStringTextView dialogCopyOkButton;

  private DialogClipboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogCopyCloseImageView, @NonNull TextView dialogCopyMessageTextView,
      @NonNull RemoteStringTextView dialogCopyOkButton) {
    this.rootView = rootView;
    this.dialogCopyCloseImageView = dialogCopyCloseImageView;
    this.dialogCopyMessageTextView = dialogCopyMessageTextView;
    this.dialogCopyOkButton = dialogCopyOkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only contributes layout params, unless
    // attachToParent also requests the addView call below.
    View root = inflater.inflate(R.layout.dialog_clipboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClipboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialogCopyCloseImageView;
      ImageView dialogCopyCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCopyCloseImageView == null) {
        break missingId;
      }

      id = R.id.dialogCopyMessageTextView;
      TextView dialogCopyMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCopyMessageTextView == null) {
        break missingId;
      }

      // Last of the three checks, so it is reported missing only when the close image and the
      // message text were both found.
      id = R.id.dialogCopyOkButton;
      RemoteStringTextView dialogCopyOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCopyOkButton == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new DialogClipboardBinding((LinearLayout) rootView, dialogCopyCloseImageView,
          dialogCopyMessageTextView, dialogCopyOkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
