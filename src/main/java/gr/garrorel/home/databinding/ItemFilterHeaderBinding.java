/*
 * Binds nine views of the item_filter_header layout, whose root is a LinearLayout. They form three
 * groups, city, country and country region, and each group has a LinearLayout, a Spinner and an
 * AppCompatTextView. inflate creates the layout and passes its root to bind. bind looks up all
 * nine children in a fixed order and stores them in public final fields. The first one missing
 * stops the search with a NullPointerException naming its resource ID.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.home.R;

public final class ItemFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All nine views are required; a layout lacking any one of them cannot be bound, even if the
   * screen would hide that group.
   */
  @NonNull
  public final LinearLayout cityLinearLayout;

  @NonNull
  public final Spinner citySpinner;

  @NonNull
  public final AppCompatTextView cityTextView;

  @NonNull
  public final LinearLayout countryLinearLayout;

  @NonNull
  public final LinearLayout countryRegionLinearLayout;

  @NonNull
  public final Spinner countryRegionSpinner;

  @NonNull
  public final AppCompatTextView countryRegionTextView;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final AppCompatTextView countryTextView;

  private ItemFilterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cityLinearLayout, @NonNull Spinner citySpinner,
      @NonNull AppCompatTextView cityTextView, @NonNull LinearLayout countryLinearLayout,
      @NonNull LinearLayout countryRegionLinearLayout, @NonNull Spinner countryRegionSpinner,
      @NonNull AppCompatTextView countryRegionTextView, @NonNull Spinner countrySpinner,
      @NonNull AppCompatTextView countryTextView) {
    this.rootView = rootView;
    this.cityLinearLayout = cityLinearLayout;
    this.citySpinner = citySpinner;
    this.cityTextView = cityTextView;
    this.countryLinearLayout = countryLinearLayout;
    this.countryRegionLinearLayout = countryRegionLinearLayout;
    this.countryRegionSpinner = countryRegionSpinner;
    this.countryRegionTextView = countryRegionTextView;
    this.countrySpinner = countrySpinner;
    this.countryTextView = countryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params but is attached only through the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cityLinearLayout, citySpinner, cityTextView, countryLinearLayout,
    // countryRegionLinearLayout, countryRegionSpinner, countryRegionTextView, countrySpinner,
    // countryTextView, with id set before each. If citySpinner is missing, id stays at
    // R.id.citySpinner when the block exits, so the message names it, and none of the country
    // views are searched.
    missingId: {
      id = R.id.cityLinearLayout;
      LinearLayout cityLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLinearLayout == null) {
        break missingId;
      }

      id = R.id.citySpinner;
      Spinner citySpinner = ViewBindings.findChildViewById(rootView, id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.cityTextView;
      AppCompatTextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.countryLinearLayout;
      LinearLayout countryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLinearLayout == null) {
        break missingId;
      }

      id = R.id.countryRegionLinearLayout;
      LinearLayout countryRegionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryRegionLinearLayout == null) {
        break missingId;
      }

      id = R.id.countryRegionSpinner;
      Spinner countryRegionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (countryRegionSpinner == null) {
        break missingId;
      }

      id = R.id.countryRegionTextView;
      AppCompatTextView countryRegionTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryRegionTextView == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.countryTextView;
      AppCompatTextView countryTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast then needs the layout root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ItemFilterHeaderBinding((LinearLayout) rootView, cityLinearLayout, citySpinner,
          cityTextView, countryLinearLayout, countryRegionLinearLayout, countryRegionSpinner,
          countryRegionTextView, countrySpinner, countryTextView);
    }
    // The resource name is resolved only on this failure path, from whichever id the block exited
    // with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
