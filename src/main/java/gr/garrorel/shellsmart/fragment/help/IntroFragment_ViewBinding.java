/*
 * Connects IntroFragment's two annotated view fields to views found by ID under a root view, and
 * later clears them. A lookup throws if its view is missing or has another type. unbind nulls both
 * fields and can succeed only once.
 */
package gr.garrorel.shellsmart.fragment.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;

public class IntroFragment_ViewBinding implements Unbinder {
  private IntroFragment target;

  @UiThread
  public IntroFragment_ViewBinding(IntroFragment target, View source) {
    this.target = target;

    target.helpIntroImageView = Utils.findRequiredViewAsType(source, R.id.helpIntroImageView, "field 'helpIntroImageView'", AppCompatImageView.class);
    target.helpIntroTextView = Utils.findRequiredViewAsType(source, R.id.helpIntroTextView, "field 'helpIntroTextView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpIntroImageView = null;
    target.helpIntroTextView = null;
  }
}
