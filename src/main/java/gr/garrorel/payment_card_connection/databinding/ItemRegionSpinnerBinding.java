/*
 * Binds a layout whose root is itself the only bound view: a single AppCompatTextView, exposed
 * both by getRoot and as regionSpinnerLabelTextView. inflate always ends in bind, which does no ID
 * lookup and only casts the root, so both fields refer to the same object.
 */
package gr.garrorel.payment_card_connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import gr.garrorel.payment_card_connection.R;

public final class ItemRegionSpinnerBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView regionSpinnerLabelTextView;

  private ItemRegionSpinnerBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView regionSpinnerLabelTextView) {
    this.rootView = rootView;
    this.regionSpinnerLabelTextView = regionSpinnerLabelTextView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_region_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionSpinnerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding with
    // null fields. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be an AppCompatTextView, otherwise this cast throws ClassCastException.
    AppCompatTextView regionSpinnerLabelTextView = (AppCompatTextView) rootView;

    return new ItemRegionSpinnerBinding((AppCompatTextView) rootView, regionSpinnerLabelTextView);
  }
}
