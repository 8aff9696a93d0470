/*
 * Binds the fragment_contact layout, whose root is a RelativeLayout, to eighteen required child
 * views. These are text views for address, area, city, phone, postal code and website with their
 * titles, two image views, a headline, a directions text, and the navigation and phone containers.
 * Either inflate overload builds the tree and passes its root to bind, which looks the views up
 * one by one in declaration order and only then calls the private constructor. Most of the text
 * views share the RemoteStringTextView type, so the order of arguments, not their types, decides
 * which field gets which view.
 */
package gr.garrorel.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.help.R;

public final class FragmentContactBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled by the first lookup in bind; the id used there is not named after this field, so search
   * by that id rather than the field name when changing the layout.
   */
  @NonNull
  public final RemoteStringTextView addressExtView;

  @NonNull
  public final RemoteStringTextView addressTitleTextView;

  @NonNull
  public final RemoteStringTextView areTitleTextView;

  @NonNull
  public final RemoteStringTextView areaTextView;

  @NonNull
  public final RemoteStringTextView cityTextView;

  @NonNull
  public final RemoteStringTextView cityTitleTextView;

  @NonNull
  public final AppCompatImageView communicationImageView;

  @NonNull
  public final AppCompatTextView headline;

  @NonNull
  public final ConstraintLayout navigationLayout;

  @NonNull
  public final LinearLayout phoneLinearLayout;

  @NonNull
  public final RemoteStringTextView phoneTextView;

  @NonNull
  public final RemoteStringTextView phoneTitleTextView;

  @NonNull
  public final RemoteStringTextView postalTextView;

  @NonNull
  public final RemoteStringTextView postalTitleTextView;

  @NonNull
  public final AppCompatImageView stationDetailsDirectionsImageView;

  /**
   * Like headline, this is an AppCompatTextView rather than a RemoteStringTextView; changing the
   * view's class in the layout means changing this type too, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView stationDetailsDirectionsTextView;

  @NonNull
  public final RemoteStringTextView websiteTextView;

  @NonNull
  public final RemoteStringTextView websiteTitleTextView;

  /**
   * Private: instances come only from bind, which passes the root and all eighteen views by
   * position. Twelve parameters share the RemoteStringTextView type, so swapping two of them would
   * still compile while binding fields to the wrong views; keep this order in step with the call
   * in bind.
   */
  private FragmentContactBinding(@NonNull RelativeLayout rootView,
      @NonNull RemoteStringTextView addressExtView,
      @NonNull RemoteStringTextView addressTitleTextView,
      @NonNull RemoteStringTextView areTitleTextView, @NonNull RemoteStringTextView areaTextView,
      @NonNull RemoteStringTextView cityTextView, @NonNull RemoteStringTextView cityTitleTextView,
      @NonNull AppCompatImageView communicationImageView, @NonNull AppCompatTextView headline,
      @NonNull ConstraintLayout navigationLayout, @NonNull LinearLayout phoneLinearLayout,
      @NonNull RemoteStringTextView phoneTextView, @NonNull RemoteStringTextView phoneTitleTextView,
      @NonNull RemoteStringTextView postalTextView,
      @NonNull RemoteStringTextView postalTitleTextView,
      @NonNull AppCompatImageView stationDetailsDirectionsImageView,
      @NonNull AppCompatTextView stationDetailsDirectionsTextView,
      @NonNull RemoteStringTextView websiteTextView,
      @NonNull RemoteStringTextView websiteTitleTextView) {
    this.rootView = rootView;
    this.addressExtView = addressExtView;
    this.addressTitleTextView = addressTitleTextView;
    this.areTitleTextView = areTitleTextView;
    this.areaTextView = areaTextView;
    this.cityTextView = cityTextView;
    this.cityTitleTextView = cityTitleTextView;
    this.communicationImageView = communicationImageView;
    this.headline = headline;
    this.navigationLayout = navigationLayout;
    this.phoneLinearLayout = phoneLinearLayout;
    this.phoneTextView = phoneTextView;
    this.phoneTitleTextView = phoneTitleTextView;
    this.postalTextView = postalTextView;
    this.postalTitleTextView = postalTitleTextView;
    this.stationDetailsDirectionsImageView = stationDetailsDirectionsImageView;
    this.stationDetailsDirectionsTextView = stationDetailsDirectionsTextView;
    this.websiteTextView = websiteTextView;
    this.websiteTitleTextView = websiteTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so this call returns the layout root for bind instead of
    // the parent; the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    // Precondition: a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Eighteen lookups, each checked right after it runs; the first null breaks out with id
    // holding that view's id. Example: with cityTextView and websiteTextView both absent, the
    // fifth lookup breaks, the message names cityTextView, and the website lookups never run.
    missingId: {
      id = R.id.addressΤextView;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns a generic type; a view with this id but of another class fails with
      // ClassCastException at this assignment rather than yielding null.
      RemoteStringTextView addressExtView = ViewBindings.findChildViewById(rootView, id);
      if (addressExtView == null) {
        break missingId;
      }

      id = R.id.addressTitleTextView;
      RemoteStringTextView addressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTextView == null) {
        break missingId;
      }

      id = R.id.areTitleTextView;
      RemoteStringTextView areTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (areTitleTextView == null) {
        break missingId;
      }

      id = R.id.areaTextView;
      RemoteStringTextView areaTextView = ViewBindings.findChildViewById(rootView, id);
      if (areaTextView == null) {
        break missingId;
      }

      id = R.id.cityTextView;
      RemoteStringTextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.cityTitleTextView;
      RemoteStringTextView cityTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTitleTextView == null) {
        break missingId;
      }

      id = R.id.communicationImageView;
      AppCompatImageView communicationImageView = ViewBindings.findChildViewById(rootView, id);
      if (communicationImageView == null) {
        break missingId;
      }

      id = R.id.headline;
      AppCompatTextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.navigationLayout;
      // Container views are required like the text views; dropping the navigationLayout id from
      // the layout makes bind throw.
      ConstraintLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.phoneLinearLayout;
      LinearLayout phoneLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLinearLayout == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      RemoteStringTextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.phoneTitleTextView;
      RemoteStringTextView phoneTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleTextView == null) {
        break missingId;
      }

      id = R.id.postalTextView;
      RemoteStringTextView postalTextView = ViewBindings.findChildViewById(rootView, id);
      if (postalTextView == null) {
        break missingId;
      }

      id = R.id.postalTitleTextView;
      RemoteStringTextView postalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (postalTitleTextView == null) {
        break missingId;
      }

      id = R.id.stationDetailsDirectionsImageView;
      AppCompatImageView stationDetailsDirectionsImageView = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsDirectionsImageView == null) {
        break missingId;
      }

      id = R.id.stationDetailsDirectionsTextView;
      AppCompatTextView stationDetailsDirectionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsDirectionsTextView == null) {
        break missingId;
      }

      id = R.id.websiteTextView;
      RemoteStringTextView websiteTextView = ViewBindings.findChildViewById(rootView, id);
      if (websiteTextView == null) {
        break missingId;
      }

      id = R.id.websiteTitleTextView;
      RemoteStringTextView websiteTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (websiteTitleTextView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the layout root to be
      // a RelativeLayout.
      return new FragmentContactBinding((RelativeLayout) rootView, addressExtView,
          addressTitleTextView, areTitleTextView, areaTextView, cityTextView, cityTitleTextView,
          communicationImageView, headline, navigationLayout, phoneLinearLayout, phoneTextView,
          phoneTitleTextView, postalTextView, postalTitleTextView, stationDetailsDirectionsImageView,
          stationDetailsDirectionsTextView, websiteTextView, websiteTitleTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
