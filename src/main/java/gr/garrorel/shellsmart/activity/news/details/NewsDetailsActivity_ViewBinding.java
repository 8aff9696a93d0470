/*
 * Assigns the four views NewsDetailsActivity uses by looking each up by id and class in a root
 * view, which is the window's decor view by default, and clears them on unbind.
 * findRequiredViewAsType names the field in its failure message when a view is missing or has the
 * wrong type. A second unbind throws IllegalStateException because the first one nulls the target.
 */
package gr.garrorel.shellsmart.activity.news.details;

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

public class NewsDetailsActivity_ViewBinding implements Unbinder
{
    private NewsDetailsActivity target;

    @UiThread
    public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target, View source)
    {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolBar'", Toolbar.class);
        target.titleScreenTextView = Utils.findRequiredViewAsType(source, R.id.titleScreenTextView, "field 'titleScreenTextView'", AppCompatTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // The WebView field is bound from the R.id.contentScreenTextView id.
        target.contentScreenWebView = Utils.findRequiredViewAsType(source, R.id.contentScreenTextView, "field 'contentScreenWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        NewsDetailsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulled before the fields so a repeated call fails at the check above.
        this.target = null;

        target.mToolBar = null;
        target.titleScreenTextView = null;
        target.progressBar = null;
        target.contentScreenWebView = null;
    }
}
