/*
 * Wires ContactActivity's toolbar, phone and website underline text views and directions image to
 * views looked up by id, and clears them on unbind. Every lookup is required, so binding must
 * happen after the layout is inflated. Unbind clears the target first, so a repeated call throws
 * instead of clearing the fields twice.
 */
package gr.garrorel.shellsmart.activity.help.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.ui.textView.UnderlineTextView;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when a view is missing or has
    // the wrong type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolBar'", Toolbar.class);
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.phoneTextView, "field 'mPhoneTextView'", UnderlineTextView.class);
    target.mDirectionsImageView = Utils.findRequiredViewAsType(source, R.id.directionsImageView, "field 'mDirectionsImageView'", AppCompatImageView.class);
    target.websiteTextView = Utils.findRequiredViewAsType(source, R.id.websiteTextView, "field 'websiteTextView'", UnderlineTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields means this binding cannot be used again.
    this.target = null;

    target.mToolBar = null;
    target.mPhoneTextView = null;
    target.mDirectionsImageView = null;
    target.websiteTextView = null;
  }
}
