/*
 * Links StationsMapFragment's view fields to the matching views in its inflated layout, and later
 * clears them. The constructor looks up five views by id with ButterKnife's
 * findRequiredViewAsType, which fails if a view is absent or of another type. unbind nulls the
 * same five fields and can run only once per binding.
 */
package gr.garrorel.shellsmart.fragment.home.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;

public class StationsMapFragment_ViewBinding implements Unbinder {
  private StationsMapFragment target;

  @UiThread
  public StationsMapFragment_ViewBinding(StationsMapFragment target, View source) {
    this.target = target;

    target.filterMapImageButton = Utils.findRequiredViewAsType(source, R.id.filterMapImageButton, "field 'filterMapImageButton'", AppCompatImageButton.class);
    target.currentLocationImageButton = Utils.findRequiredViewAsType(source, R.id.currentLocationImageButton, "field 'currentLocationImageButton'", AppCompatImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", AppCompatTextView.class);
    // The field mBtnDirections is bound to the view whose id is iv_directions, not to an id of the
    // same name.
    target.mBtnDirections = Utils.findRequiredViewAsType(source, R.id.iv_directions, "field 'mBtnDirections'", AppCompatImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationsMapFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterMapImageButton = null;
    target.currentLocationImageButton = null;
    target.progressBar = null;
    target.titleTextView = null;
    target.mBtnDirections = null;
  }
}
