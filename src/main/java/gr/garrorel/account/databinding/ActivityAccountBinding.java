/*
 * Holds typed references to the views of the activity_account layout, so callers need no repeated
 * id lookups. Callers either inflate the layout through one of the inflate methods, which end in
 * bind, or pass an already inflated root straight to bind. bind resolves eleven child views by id.
 * Only when every one is found does it build an instance through the private constructor, so each
 * public field of a returned binding is set. A missing view ends the lookup with a
 * NullPointerException that carries the resource name of the first id not found.
 */
package gr.garrorel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.account.R;
import gr.garrorel.core.framework.views.RemoteStringTextView;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView accountFragmentContainerView;

  @NonNull
  public final Toolbar accountToolbar;

  @NonNull
  public final FrameLayout activityOverlay;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CardView clipboardCardView;

  @NonNull
  public final LinearLayout copyDialogTopRow;

  @NonNull
  public final ImageView dialogCopyCloseImageView;

  @NonNull
  public final TextView dialogCopyMessageTextView;

  @NonNull
  public final RemoteStringTextView dialogCopyOkButton;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatImageView unlinkButton;

  /**
   * Private, so bind is the only way to create a binding, and it calls this only after checking
   * that no lookup came back null.
   */
  private ActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView accountFragmentContainerView,
      @NonNull Toolbar accountToolbar, @NonNull FrameLayout activityOverlay,
      @NonNull ImageView backButton, @NonNull CardView clipboardCardView,
      @NonNull LinearLayout copyDialogTopRow, @NonNull ImageView dialogCopyCloseImageView,
      @NonNull TextView dialogCopyMessageTextView, @NonNull RemoteStringTextView dialogCopyOkButton,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatImageView unlinkButton) {
    this.rootView = rootView;
    this.accountFragmentContainerView = accountFragmentContainerView;
    this.accountToolbar = accountToolbar;
    this.activityOverlay = activityOverlay;
    this.backButton = backButton;
    this.clipboardCardView = clipboardCardView;
    this.copyDialogTopRow = copyDialogTopRow;
    this.dialogCopyCloseImageView = dialogCopyCloseImageView;
    this.dialogCopyMessageTextView = dialogCopyMessageTextView;
    this.dialogCopyOkButton = dialogCopyOkButton;
    this.toolbarTitle = toolbarTitle;
    this.unlinkButton = unlinkButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so the returned view is the layout's own
    // root rather than parent. A non-null parent still supplies layout params. With attachToParent
    // true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view that was not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, which decides which id is reported:
      // if both backButton and unlinkButton are absent, the search stops at backButton and that
      // name is reported.
      id = R.id.accountFragmentContainerView;
      FragmentContainerView accountFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (accountFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.accountToolbar;
      Toolbar accountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountToolbar == null) {
        break missingId;
      }

      id = R.id.activityOverlay;
      FrameLayout activityOverlay = ViewBindings.findChildViewById(rootView, id);
      if (activityOverlay == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clipboardCardView;
      CardView clipboardCardView = ViewBindings.findChildViewById(rootView, id);
      if (clipboardCardView == null) {
        break missingId;
      }

      id = R.id.copyDialogTopRow;
      LinearLayout copyDialogTopRow = ViewBindings.findChildViewById(rootView, id);
      if (copyDialogTopRow == null) {
        break missingId;
      }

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

      id = R.id.dialogCopyOkButton;
      RemoteStringTextView dialogCopyOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCopyOkButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.unlinkButton;
      AppCompatImageView unlinkButton = ViewBindings.findChildViewById(rootView, id);
      if (unlinkButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityAccountBinding((ConstraintLayout) rootView, accountFragmentContainerView,
          accountToolbar, activityOverlay, backButton, clipboardCardView, copyDialogTopRow,
          dialogCopyCloseImageView, dialogCopyMessageTextView, dialogCopyOkButton, toolbarTitle,
          unlinkButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
