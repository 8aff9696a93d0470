/*
 * Binds the item_header_spinner layout, whose root is itself the AppCompatTextView label, so no
 * child lookup takes place. inflate builds the layout and passes its root to bind, which wraps it.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import gr.garrorel.home.R;

public final class ItemHeaderSpinnerBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView spinnerLabelTextView;

  private ItemHeaderSpinnerBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView spinnerLabelTextView) {
    this.rootView = rootView;
    this.spinnerLabelTextView = spinnerLabelTextView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderSpinnerBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null rootView is rejected here with a NullPointerException
    // carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root itself, so getRoot and spinnerLabelTextView refer to one object; a
    // root of any other class throws ClassCastException on this cast.
    AppCompatTextView spinnerLabelTextView = (AppCompatTextView) rootView;

    return new ItemHeaderSpinnerBinding((AppCompatTextView) rootView, spinnerLabelTextView);
  }
}
