/*
 * Binds the dialog_gdpr layout, rooted in a ScrollView, to typed fields for an accept button, a
 * title, a skip control and a child held only as a plain View. Both inflate overloads end in bind,
 * which looks up the required children in order, and the private constructor just stores them.
 * Binding either yields an instance with every field set or throws at the first child it cannot
 * find.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.home.R;

public final class DialogGdprBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton gdprAcceptButton;

  @NonNull
  public final RemoteStringTextView gdprPopUpTitleTextView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, and its lookup
   * accepts any view class.
   */
  @NonNull
  public final View layoutGdpr;

  @NonNull
  public final RemoteStringTextView skipButton;

  private DialogGdprBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton gdprAcceptButton,
      @NonNull RemoteStringTextView gdprPopUpTitleTextView, @NonNull View layoutGdpr,
      @NonNull RemoteStringTextView skipButton) {
    this.rootView = rootView;
    this.gdprAcceptButton = gdprAcceptButton;
    this.gdprPopUpTitleTextView = gdprPopUpTitleTextView;
    this.layoutGdpr = layoutGdpr;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGdprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if passed, only provides LayoutParams for the inflated root; adding the root to
    // it happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gdpr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGdprBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.gdprAcceptButton;
      AppCompatButton gdprAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (gdprAcceptButton == null) {
        break missingId;
      }

      id = R.id.gdprPopUpTitleTextView;
      RemoteStringTextView gdprPopUpTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (gdprPopUpTitleTextView == null) {
        break missingId;
      }

      // This lookup cannot fail on type because the target is View; only absence breaks out.
      id = R.id.layoutGdpr;
      View layoutGdpr = ViewBindings.findChildViewById(rootView, id);
      if (layoutGdpr == null) {
        break missingId;
      }

      id = R.id.skipButton;
      RemoteStringTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new DialogGdprBinding((ScrollView) rootView, gdprAcceptButton, gdprPopUpTitleTextView,
          layoutGdpr, skipButton);
    }
    // Example: if gdprAcceptButton and skipButton are both absent, the first lookup breaks out at
    // once, so only gdprAcceptButton is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
