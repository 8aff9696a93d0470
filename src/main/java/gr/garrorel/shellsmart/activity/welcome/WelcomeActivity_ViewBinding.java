/*
 * Connects WelcomeActivity's annotated view fields to the views in its window. The constructor
 * looks up each id under the source view, checks the view's class and assigns it to the target
 * field. unbind later sets every one of those fields back to null. The lookups are required ones,
 * so a missing id or a view of the wrong class fails at bind time with a message naming the field.
 */
package gr.garrorel.shellsmart.activity.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.ui.textView.UnderlineTextView;

public class WelcomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // With only the activity given, the window's decor view is the lookup root, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolBar'", Toolbar.class);
    target.cardRegistrationRelativeLayout = Utils.findRequiredViewAsType(source, R.id.cardRegistrationRelativeLayout, "field 'cardRegistrationRelativeLayout'", RelativeLayout.class);
    target.cardCreationRelativeLayout = Utils.findRequiredViewAsType(source, R.id.cardCreationRelativeLayout, "field 'cardCreationRelativeLayout'", RelativeLayout.class);
    target.cardRegistrationTextView = Utils.findRequiredViewAsType(source, R.id.cardRegistrationTextView, "field 'cardRegistrationTextView'", AppCompatTextView.class);
    target.cardCreationTextView = Utils.findRequiredViewAsType(source, R.id.cardCreationTextView, "field 'cardCreationTextView'", AppCompatTextView.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.skipButton, "field 'skipButton'", UnderlineTextView.class);
    target.navigationBack = Utils.findRequiredViewAsType(source, R.id.navigationBack, "field 'navigationBack'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws instead of silently repeating, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.cardRegistrationRelativeLayout = null;
    target.cardCreationRelativeLayout = null;
    target.cardRegistrationTextView = null;
    target.cardCreationTextView = null;
    target.skipButton = null;
    target.navigationBack = null;
  }
}
