/*
 * Binds the four views the activity marks with BindView by looking each id up under a root view
 * and assigning it to the activity's public fields. unbind sets those fields back to null and can
 * be called only once.
 */
package gr.garrorel.shellsmart.activity.messages.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;

public class MessagesDetailsActivity_ViewBinding implements Unbinder {
    private MessagesDetailsActivity target;

    /**
     * Uses the window's decor view as root, so the ids are searched across the whole window
     * content.
     */
    @UiThread public MessagesDetailsActivity_ViewBinding(MessagesDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public MessagesDetailsActivity_ViewBinding(MessagesDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent or the view has another
        // type; the quoted string names the field in that message.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolBar'", Toolbar.class);
        target.titleScreenTextView = Utils.findRequiredViewAsType(source, R.id.titleScreenTextView, "field 'titleScreenTextView'", AppCompatTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.contentScreenWebView = Utils.findRequiredViewAsType(source, R.id.contentScreenTextView, "field 'contentScreenWebView'", WebView.class);
    }

    @Override @CallSuper public void unbind() {
        MessagesDetailsActivity target = this.target;
        // A second unbind call throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolBar = null;
        target.titleScreenTextView = null;
        target.progressBar = null;
        target.contentScreenWebView = null;
    }
}
