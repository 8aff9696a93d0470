/*
 * Binds the fragment_about layout to a header view of the RemoteStringTextView type and an
 * AppCompatTextView for the version value. inflate builds the tree and passes it to bind, which
 * requires both views beneath the ConstraintLayout root. If either view is absent, bind throws a
 * NullPointerException naming the first missing id, so no partly filled binding exists.
 */
package gr.garrorel.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.help.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RemoteStringTextView appVersionHeaderTextView;

  @NonNull
  public final AppCompatTextView appVersionValueTextView;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemoteStringTextView appVersionHeaderTextView,
      @NonNull AppCompatTextView appVersionValueTextView) {
    this.rootView = rootView;
    this.appVersionHeaderTextView = appVersionHeaderTextView;
    this.appVersionValueTextView = appVersionValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no layout params from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root itself, which bind
    // expects; attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Lookups run in field order, so if both views were absent the message would name
    // appVersionHeaderTextView, the one checked first.
    missingId: {
      id = R.id.appVersionHeaderTextView;
      RemoteStringTextView appVersionHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionHeaderTextView == null) {
        break missingId;
      }

      id = R.id.appVersionValueTextView;
      AppCompatTextView appVersionValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionValueTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentAboutBinding((ConstraintLayout) rootView, appVersionHeaderTextView,
          appVersionValueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
