/*
 * Binds the e-shop toolbar, web view and progress bar fields by id from the given root, or from
 * the window decor view, and clears them in unbind. A missing id or a mismatched view type fails
 * with the field's name. Unbinding twice throws because the first call clears the target
 * reference.
 */
package gr.garrorel.shellsmart.activity.eshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;

public class EShopActivity_ViewBinding implements Unbinder {
    private EShopActivity target;

    @UiThread
    public EShopActivity_ViewBinding(EShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EShopActivity_ViewBinding(EShopActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolBar'", Toolbar.class);
        target.eShopWebView = Utils.findRequiredViewAsType(source, R.id.eShopWebView, "field 'eShopWebView'", WebView.class);
        target.webViewProgressBar = Utils.findRequiredViewAsType(source, R.id.webViewProgressBar, "field 'webViewProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.eShopWebView = null;
        target.webViewProgressBar = null;
    }
}
