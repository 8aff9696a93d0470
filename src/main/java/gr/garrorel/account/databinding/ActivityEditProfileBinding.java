/*
 * Gives typed access to the twenty-two child views of the activity_edit_profile layout, plus its
 * ConstraintLayout root. The flow matches ActivityAccountBinding: inflate creates the view tree
 * and hands it to bind, which looks up each id in turn and returns a binding only when every view
 * is present. Because the constructor is private and reached only from bind, every public field of
 * a returned instance refers to a view found under the same root. The first id that fails to
 * resolve stops the lookup and is reported by resource name in a NullPointerException.
 */
package gr.garrorel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import gr.garrorel.account.R;
import gr.garrorel.core.framework.views.RemoteStringTextInputLayout;
import gr.garrorel.core.framework.views.RemoteStringTextView;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Unlike the child views, this one is not found by id; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * backButton and toolbarTitle share names with fields of ActivityAccountBinding, but each
   * binding resolves them only under the root it was bound to.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Each TextInputEditText field and its RemoteStringTextInputLayout field come from separate
   * lookups; the binding records no link between them, so code needing both must read both fields.
   */
  @NonNull
  public final TextInputEditText profileEditBirthdateEditText;

  @NonNull
  public final RemoteStringTextInputLayout profileEditBirthdateTextInputLayout;

  @NonNull
  public final RemoteStringTextView profileEditDeleteAccountTextView;

  @NonNull
  public final RemoteStringTextView profileEditDeletePendingAccountTextView;

  @NonNull
  public final TextInputEditText profileEditEmailEditText;

  @NonNull
  public final RemoteStringTextInputLayout profileEditEmailTextInputLayout;

  @NonNull
  public final RemoteStringTextView profileEditLoadingProgressTextView;

  @NonNull
  public final TextInputEditText profileEditMobileNumberEditText;

  @NonNull
  public final RemoteStringTextInputLayout profileEditMobileNumberTextInputLayout;

  @NonNull
  public final TextInputEditText profileEditNameEditText;

  @NonNull
  public final RemoteStringTextInputLayout profileEditNameTextInputLayout;

  @NonNull
  public final RelativeLayout profileEditNetworkingProgressRelativeLayout;

  @NonNull
  public final CheckBox profileEditNewsLettersCheckBox;

  @NonNull
  public final RemoteStringTextView profileEditNewsLettersTextView;

  @NonNull
  public final ProgressBar profileEditProgressBar;

  @NonNull
  public final AppCompatButton profileEditSaveButton;

  @NonNull
  public final TextInputEditText profileEditSurnameEditText;

  @NonNull
  public final RemoteStringTextInputLayout profileEditSurnameTextInputLayout;

  @NonNull
  public final Toolbar profileEditToolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Takes one argument per field, in the same order as bind passes them. Adding a view means
   * changing the fields, this parameter list, the assignments and the call in bind together.
   * Several neighbouring parameters share a type, such as the five TextInputEditText ones, so a
   * misordered argument compiles and silently lands in the wrong field.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout bottomLayout,
      @NonNull TextInputEditText profileEditBirthdateEditText,
      @NonNull RemoteStringTextInputLayout profileEditBirthdateTextInputLayout,
      @NonNull RemoteStringTextView profileEditDeleteAccountTextView,
      @NonNull RemoteStringTextView profileEditDeletePendingAccountTextView,
      @NonNull TextInputEditText profileEditEmailEditText,
      @NonNull RemoteStringTextInputLayout profileEditEmailTextInputLayout,
      @NonNull RemoteStringTextView profileEditLoadingProgressTextView,
      @NonNull TextInputEditText profileEditMobileNumberEditText,
      @NonNull RemoteStringTextInputLayout profileEditMobileNumberTextInputLayout,
      @NonNull TextInputEditText profileEditNameEditText,
      @NonNull RemoteStringTextInputLayout profileEditNameTextInputLayout,
      @NonNull RelativeLayout profileEditNetworkingProgressRelativeLayout,
      @NonNull CheckBox profileEditNewsLettersCheckBox,
      @NonNull RemoteStringTextView profileEditNewsLettersTextView,
      @NonNull ProgressBar profileEditProgressBar, @NonNull AppCompatButton profileEditSaveButton,
      @NonNull TextInputEditText profileEditSurnameEditText,
      @NonNull RemoteStringTextInputLayout profileEditSurnameTextInputLayout,
      @NonNull Toolbar profileEditToolbar, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.profileEditBirthdateEditText = profileEditBirthdateEditText;
    this.profileEditBirthdateTextInputLayout = profileEditBirthdateTextInputLayout;
    this.profileEditDeleteAccountTextView = profileEditDeleteAccountTextView;
    this.profileEditDeletePendingAccountTextView = profileEditDeletePendingAccountTextView;
    this.profileEditEmailEditText = profileEditEmailEditText;
    this.profileEditEmailTextInputLayout = profileEditEmailTextInputLayout;
    this.profileEditLoadingProgressTextView = profileEditLoadingProgressTextView;
    this.profileEditMobileNumberEditText = profileEditMobileNumberEditText;
    this.profileEditMobileNumberTextInputLayout = profileEditMobileNumberTextInputLayout;
    this.profileEditNameEditText = profileEditNameEditText;
    this.profileEditNameTextInputLayout = profileEditNameTextInputLayout;
    this.profileEditNetworkingProgressRelativeLayout = profileEditNetworkingProgressRelativeLayout;
    this.profileEditNewsLettersCheckBox = profileEditNewsLettersCheckBox;
    this.profileEditNewsLettersTextView = profileEditNewsLettersTextView;
    this.profileEditProgressBar = profileEditProgressBar;
    this.profileEditSaveButton = profileEditSaveButton;
    this.profileEditSurnameEditText = profileEditSurnameEditText;
    this.profileEditSurnameTextInputLayout = profileEditSurnameTextInputLayout;
    this.profileEditToolbar = profileEditToolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is inflated without container
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return parent instead of
    // the layout's root, and bind would search and cast the wrong view. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the same inflated root is bound, so getRoot on the result returns the
    // layout's root rather than the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view that was not found.
    int id;
    missingId: {
      // Lookups follow alphabetical order of the field names, which fixes which view is named when
      // several are absent. With both profileEditSaveButton and profileEditToolbar missing, the
      // search stops at profileEditSaveButton and that name is reported.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.profileEditBirthdateEditText;
      TextInputEditText profileEditBirthdateEditText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBirthdateEditText == null) {
        break missingId;
      }

      id = R.id.profileEditBirthdateTextInputLayout;
      RemoteStringTextInputLayout profileEditBirthdateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBirthdateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.profileEditDeleteAccountTextView;
      RemoteStringTextView profileEditDeleteAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileEditDeleteAccountTextView == null) {
        break missingId;
      }

      id = R.id.profileEditDeletePendingAccountTextView;
      RemoteStringTextView profileEditDeletePendingAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileEditDeletePendingAccountTextView == null) {
        break missingId;
      }

      id = R.id.profileEditEmailEditText;
      TextInputEditText profileEditEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEmailEditText == null) {
        break missingId;
      }

      id = R.id.profileEditEmailTextInputLayout;
      RemoteStringTextInputLayout profileEditEmailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.profileEditLoadingProgressTextView;
      RemoteStringTextView profileEditLoadingProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLoadingProgressTextView == null) {
        break missingId;
      }

      id = R.id.profileEditMobileNumberEditText;
      TextInputEditText profileEditMobileNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditMobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.profileEditMobileNumberTextInputLayout;
      RemoteStringTextInputLayout profileEditMobileNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEditMobileNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.profileEditNameEditText;
      TextInputEditText profileEditNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditNameEditText == null) {
        break missingId;
      }

      id = R.id.profileEditNameTextInputLayout;
      RemoteStringTextInputLayout profileEditNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEditNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.profileEditNetworkingProgressRelativeLayout;
      RelativeLayout profileEditNetworkingProgressRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEditNetworkingProgressRelativeLayout == null) {
        break missingId;
      }

      id = R.id.profileEditNewsLettersCheckBox;
      CheckBox profileEditNewsLettersCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (profileEditNewsLettersCheckBox == null) {
        break missingId;
      }

      id = R.id.profileEditNewsLettersTextView;
      RemoteStringTextView profileEditNewsLettersTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileEditNewsLettersTextView == null) {
        break missingId;
      }

      id = R.id.profileEditProgressBar;
      ProgressBar profileEditProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profileEditProgressBar == null) {
        break missingId;
      }

      id = R.id.profileEditSaveButton;
      AppCompatButton profileEditSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSaveButton == null) {
        break missingId;
      }

      id = R.id.profileEditSurnameEditText;
      TextInputEditText profileEditSurnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSurnameEditText == null) {
        break missingId;
      }

      id = R.id.profileEditSurnameTextInputLayout;
      RemoteStringTextInputLayout profileEditSurnameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSurnameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.profileEditToolbar;
      Toolbar profileEditToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileEditToolbar == null) {
        break missingId;
      }

      // Last lookup; once it succeeds no break has been taken, and control reaches the return
      // below.
      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Builds the binding only after all twenty-two lookups succeeded. The cast still fails with
      // ClassCastException if the view given to bind is not a ConstraintLayout, even though every
      // child was found.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, backButton, bottomLayout,
          profileEditBirthdateEditText, profileEditBirthdateTextInputLayout,
          profileEditDeleteAccountTextView, profileEditDeletePendingAccountTextView,
          profileEditEmailEditText, profileEditEmailTextInputLayout,
          profileEditLoadingProgressTextView, profileEditMobileNumberEditText,
          profileEditMobileNumberTextInputLayout, profileEditNameEditText,
          profileEditNameTextInputLayout, profileEditNetworkingProgressRelativeLayout,
          profileEditNewsLettersCheckBox, profileEditNewsLettersTextView, profileEditProgressBar,
          profileEditSaveButton, profileEditSurnameEditText, profileEditSurnameTextInputLayout,
          profileEditToolbar, toolbarTitle);
    }
    // Reached only through a break. id still holds the value assigned just before the failed
    // lookup, so getResourceName yields the full name of that view, for example one ending in
    // id/profileEditEmailEditText when that lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause; the message
    // text is the only place the missing view is identified.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
