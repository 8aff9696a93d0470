/*
 * Binds the terms activity's toolbar and terms text view to their fields by id with ButterKnife,
 * and clears them again in unbind. The one-argument constructor searches the activity's window
 * decor view. unbind may run only once, because a second call finds the target already null and
 * throws.
 */
package gr.garrorel.shellsmart.activity.card.creation.terms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;

public class VirtualCardTermsActivity_ViewBinding implements Unbinder {
    private VirtualCardTermsActivity target;

    @UiThread
    public VirtualCardTermsActivity_ViewBinding(VirtualCardTermsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VirtualCardTermsActivity_ViewBinding(VirtualCardTermsActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolBar'", Toolbar.class);
        // findRequiredViewAsType fails with an error naming the field if the id is absent from
        // source or the view found is not of the given class.
        target.termsVirtualCardTextView = Utils.findRequiredViewAsType(source, R.id.termsVirtualCardTextView, "field 'termsVirtualCardTextView'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VirtualCardTermsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.termsVirtualCardTextView = null;
    }
}
