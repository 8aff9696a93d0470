/*
 * Gives typed access to a toolbar layout whose root is an appcompat Toolbar. Its six children are
 * two AppCompatImageView, two TextView, a RelativeLayout and a LinearLayout. The inflate overloads
 * load the layout resource and call bind, which looks up each child by id. bind then builds the
 * binding or reports the first id that could not be found.
 */
package gr.garrorel.shellsmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.shellsmart.R;

public final class LayoutToolbarRegisterBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView logoToolbarImageView;

  @NonNull
  public final AppCompatImageView navigationBack;

  @NonNull
  public final TextView personToolbarTextView;

  @NonNull
  public final RelativeLayout pointToolbarRelativeLayout;

  @NonNull
  public final LinearLayout pointsToolbarLinearLayout;

  @NonNull
  public final TextView pointsToolbarTextView;

  private LayoutToolbarRegisterBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView logoToolbarImageView,
      @NonNull AppCompatImageView navigationBack, @NonNull TextView personToolbarTextView,
      @NonNull RelativeLayout pointToolbarRelativeLayout,
      @NonNull LinearLayout pointsToolbarLinearLayout, @NonNull TextView pointsToolbarTextView) {
    this.rootView = rootView;
    this.logoToolbarImageView = logoToolbarImageView;
    this.navigationBack = navigationBack;
    this.personToolbarTextView = personToolbarTextView;
    this.pointToolbarRelativeLayout = pointToolbarRelativeLayout;
    this.pointsToolbarLinearLayout = pointsToolbarLinearLayout;
    this.pointsToolbarTextView = pointsToolbarTextView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attaching happens in the next step, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only when several ids are absent: the earliest one in this sequence is the one
    // reported.
    missingId: {
      id = R.id.logoToolbarImageView;
      AppCompatImageView logoToolbarImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoToolbarImageView == null) {
        break missingId;
      }

      id = R.id.navigationBack;
      AppCompatImageView navigationBack = ViewBindings.findChildViewById(rootView, id);
      if (navigationBack == null) {
        break missingId;
      }

      id = R.id.personToolbarTextView;
      TextView personToolbarTextView = ViewBindings.findChildViewById(rootView, id);
      if (personToolbarTextView == null) {
        break missingId;
      }

      // pointToolbarRelativeLayout and pointsToolbarLinearLayout have separate ids and separate
      // checks, so either one can be the view reported missing.
      id = R.id.pointToolbarRelativeLayout;
      RelativeLayout pointToolbarRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointToolbarRelativeLayout == null) {
        break missingId;
      }

      id = R.id.pointsToolbarLinearLayout;
      LinearLayout pointsToolbarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsToolbarLinearLayout == null) {
        break missingId;
      }

      id = R.id.pointsToolbarTextView;
      TextView pointsToolbarTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsToolbarTextView == null) {
        break missingId;
      }

      // The cast to Toolbar relies on the layout's top element being a Toolbar; another root type
      // throws ClassCastException here.
      return new LayoutToolbarRegisterBinding((Toolbar) rootView, logoToolbarImageView,
          navigationBack, personToolbarTextView, pointToolbarRelativeLayout,
          pointsToolbarLinearLayout, pointsToolbarTextView);
    }
    // Example: if logoToolbarImageView and navigationBack are found but personToolbarTextView is
    // not, id holds R.id.personToolbarTextView. getResourceName turns it into a readable name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
