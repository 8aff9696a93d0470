/*
 * Binds the fragment_intro layout to an image view and a text view under a ConstraintLayout root.
 * inflate creates the tree and hands its root to bind, which looks up both views in turn. The
 * binding is built only when both are found; otherwise bind throws a NullPointerException that
 * names the missing id.
 */
package gr.garrorel.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.help.R;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView helpIntroImageView;

  @NonNull
  public final AppCompatTextView helpIntroTextView;

  private FragmentIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView helpIntroImageView,
      @NonNull AppCompatTextView helpIntroTextView) {
    this.rootView = rootView;
    this.helpIntroImageView = helpIntroImageView;
    this.helpIntroTextView = helpIntroTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The image view is checked first, so if both are absent the message names helpIntroImageView.
    missingId: {
      id = R.id.helpIntroImageView;
      AppCompatImageView helpIntroImageView = ViewBindings.findChildViewById(rootView, id);
      if (helpIntroImageView == null) {
        break missingId;
      }

      id = R.id.helpIntroTextView;
      AppCompatTextView helpIntroTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpIntroTextView == null) {
        break missingId;
      }

      // Cast requires a ConstraintLayout root.
      return new FragmentIntroBinding((ConstraintLayout) rootView, helpIntroImageView,
          helpIntroTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
