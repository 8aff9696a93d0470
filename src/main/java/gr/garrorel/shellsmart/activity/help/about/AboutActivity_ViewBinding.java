/*
 * Binds an AboutActivity's toolbar and version text view to views found by id in a source view,
 * and nulls both fields on unbind so the activity no longer holds them.
 */
package gr.garrorel.shellsmart.activity.help.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolBar'", Toolbar.class);
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type.
    target.appVersionValueTextView = Utils.findRequiredViewAsType(source, R.id.appVersionValueTextView, "field 'appVersionValueTextView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.appVersionValueTextView = null;
  }
}
