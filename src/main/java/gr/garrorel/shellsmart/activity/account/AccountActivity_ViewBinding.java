/*
 * Wires an AccountActivity's view fields to views found by id in a layout, and clears them again
 * on unbind. Building a binding looks up each field's view under a source root; when only the
 * activity is given, that root is the window's decor view. Every lookup is required, so a missing
 * id or a view of the wrong class makes construction throw. The binding keeps the activity until
 * unbind, which nulls every field it set and may run only once.
 */
package gr.garrorel.shellsmart.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.ui.imageView.CircleImageView;
import gr.garrorel.shellsmart.ui.pagerTabStrip.PagerSlidingTabStrip;

public class AccountActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields were bound; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private AccountActivity mTarget;

    @UiThread
    public AccountActivity_ViewBinding(AccountActivity accountActivity) {
        // Searches the whole window hierarchy, so the activity's content view must already be set,
        // or the required lookups fail.
        this(accountActivity, accountActivity.getWindow().getDecorView());
    }

    @UiThread
    public AccountActivity_ViewBinding(AccountActivity target, View source) {
        this.mTarget = target;

        // The quoted description only names the field in the exception thrown when the id is
        // absent or the view is not of the given class.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolBar'", Toolbar.class);

        target.pointsTitleTextView = Utils.findRequiredViewAsType(source, R.id.pointsTitleTextView, "field 'pointsTitleTextView'",
                AppCompatTextView.class);

        target.pointsValueTextView = Utils.findRequiredViewAsType(source, R.id.pointsValueTextView, "field 'pointsValueTextView'",
                AppCompatTextView.class);

        target.nameProfileTextView = Utils.findRequiredViewAsType(source, R.id.nameProfileTextView, "field 'nameProfileTextView'",
                AppCompatTextView.class);

        target.profileIconImageView = Utils.findRequiredViewAsType(source, R.id.profileIconImageView, "field 'profileIconImageView'",
                CircleImageView.class);

        target.profileIconFrameLayout = Utils.findRequiredViewAsType(source, R.id.profileIconFrameLayout, "field 'profileIconFrameLayout'",
                FrameLayout.class);

        target.emptyViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.emptyViewRelativeLayout, "field 'emptyViewRelativeLayout'",
                RelativeLayout.class);

        target.pagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.pagerSlidingTabStrip, "field 'pagerSlidingTabStrip'",
                PagerSlidingTabStrip.class);

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'",
                ViewPager.class);

        target.networkingProgressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.networkingProgressRelativeLayout, "field 'networkingProgressRelativeLayout'",
                RelativeLayout.class);

        target.networkingRelativeLayout = Utils.findRequiredViewAsType(source, R.id.networkingRelativeLayout, "field 'networkingRelativeLayout'",
                RelativeLayout.class);

        target.progressBarHorizontal = Utils.findRequiredViewAsType(source, R.id.progressBarHorizontal, "field 'progressBarHorizontal'",
                ProgressBar.class);

        target.editProfileImageView = Utils.findRequiredViewAsType(source, R.id.editProfileImageView, "field 'editProfileImageView'",
                AppCompatImageView.class);

    }

    /**
     * Subclasses that override unbind must call this method so the fields below are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        AccountActivity target = mTarget;
        // Throws on a second call, so the fields are cleared exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so the binding stops holding the activity even if
        // a later step fails.
        mTarget = null;

        // Releases the activity's references to the layout's views; this list must match the
        // fields assigned in the constructor.
        target.mToolBar = null;
        target.pointsTitleTextView = null;
        target.pointsValueTextView = null;
        target.nameProfileTextView = null;
        target.profileIconImageView = null;
        target.profileIconFrameLayout = null;
        target.emptyViewRelativeLayout = null;
        target.pagerSlidingTabStrip = null;
        target.viewPager = null;
        target.networkingProgressRelativeLayout = null;
        target.networkingRelativeLayout = null;
        target.progressBarHorizontal = null;
        target.editProfileImageView = null;

    }
}
