/*
 * Finds each view that EditUserProfileActivity works with in the activity's inflated view tree and
 * stores it in the matching activity field. unbind later sets those same fields back to null. All
 * lookups happen in the constructor, so the activity's layout must already be in place when
 * binding starts. The stored target reference is the only state this class keeps. It also marks
 * whether the bindings are still live, which lets unbind run only once.
 */
package gr.garrorel.shellsmart.activity.account.editProfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;

public class EditUserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and nulled by unbind, so null
   * here means the bindings were already cleared.
   */
  private EditUserProfileActivity target;

  /**
   * Searches from the window's decor view, so any view in the content layout can be reached.
   * setContentView must have run before this, or the first lookup fails.
   */
  @UiThread
  public EditUserProfileActivity_ViewBinding(EditUserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the id under source and casts it to the field's type. ButterKnife throws
   * IllegalStateException naming the quoted field if the id is absent or of another type. Because
   * binding stops there, a missing R.id.emailEditText leaves the four fields above it set and the
   * rest null.
   */
  @UiThread
  public EditUserProfileActivity_ViewBinding(EditUserProfileActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolBar'", Toolbar.class);
    target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.cancel_action, "field 'cancelTextView'", AppCompatTextView.class);
    // The field is typed CheckBox, so the element under this id must be a CheckBox or a subclass
    // of it.
    target.checkboxLoyaltyCommunicationsImageView = Utils.findRequiredViewAsType(source, R.id.checkboxLoyaltyCommunicationsImageView, "field 'checkboxLoyaltyCommunicationsImageView'", CheckBox.class);
    // The field and id names differ: birthDateEditText binds to R.id.dateEditText, so a rename on
    // either side must keep this pairing.
    target.birthDateEditText = Utils.findRequiredViewAsType(source, R.id.dateEditText, "field 'birthDateEditText'", AppCompatEditText.class);
    target.focusLinearLayout = Utils.findRequiredViewAsType(source, R.id.focusLinearLayout, "field 'focusLinearLayout'", LinearLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", AppCompatEditText.class);
    target.surnameEditText = Utils.findRequiredViewAsType(source, R.id.surnameEditText, "field 'surnameEditText'", AppCompatEditText.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", AppCompatEditText.class);
    target.mobilePhoneEditText = Utils.findRequiredViewAsType(source, R.id.mobilePhoneEditText, "field 'mobilePhoneEditText'", AppCompatEditText.class);
    target.saveProfileButton = Utils.findRequiredViewAsType(source, R.id.saveProfileButton, "field 'saveProfileButton'", AppCompatButton.class);
    target.profileIconImageView = Utils.findRequiredViewAsType(source, R.id.profileIconImageView, "field 'profileIconImageView'", AppCompatImageView.class);
    target.profileIconFrameLayout = Utils.findRequiredViewAsType(source, R.id.profileIconFrameLayout, "field 'profileIconFrameLayout'", FrameLayout.class);
    target.networkingProgressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.networkingProgressRelativeLayout, "field 'networkingProgressRelativeLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Clears the same fourteen fields the constructor set, so activity code that reads them
   * afterwards sees null. A second call throws because target was cleared on the first. Subclasses
   * that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditUserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.cancelTextView = null;
    target.checkboxLoyaltyCommunicationsImageView = null;
    target.birthDateEditText = null;
    target.focusLinearLayout = null;
    target.emailEditText = null;
    target.surnameEditText = null;
    target.nameEditText = null;
    target.mobilePhoneEditText = null;
    target.saveProfileButton = null;
    target.profileIconImageView = null;
    target.profileIconFrameLayout = null;
    target.networkingProgressRelativeLayout = null;
    target.progressBar = null;
  }
}
