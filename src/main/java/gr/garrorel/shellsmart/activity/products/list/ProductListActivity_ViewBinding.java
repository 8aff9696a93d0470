/*
 * Butter Knife binding that finds each of the activity's views by id in the given root and stores
 * it in the matching public field, after the base binding has bound its own. unbind clears these
 * fields and then lets the base clear its own.
 */
package gr.garrorel.shellsmart.activity.products.list;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BasePointsToolbarActivity_ViewBinding;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class ProductListActivity_ViewBinding extends BasePointsToolbarActivity_ViewBinding {

    private ProductListActivity target;

    @UiThread
    public ProductListActivity_ViewBinding(ProductListActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or has another view
        // type, naming the field in its message.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolBar'", Toolbar.class);
        target.productListRecyclerView = Utils.findRequiredViewAsType(source, R.id.subCategoriesRecyclerView, "field 'productListRecyclerView'", SuperRecyclerView.class);
        target.minPointsTextView = Utils.findRequiredViewAsType(source, R.id.minPointsTextView, "field 'minPointsTextView'", AppCompatTextView.class);
        target.maxPointsTextView = Utils.findRequiredViewAsType(source, R.id.maxPointsTextView, "field 'maxPointsTextView'", AppCompatTextView.class);
        target.productListFilterRangeBar = Utils.findRequiredViewAsType(source, R.id.productListFilterRangeBar, "field 'productListFilterRangeBar'", RangeSeekBar.class);
        target.networkingProgressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.networkingProgressRelativeLayout, "field 'networkingProgressRelativeLayout'", RelativeLayout.class);
        target.titleScreenTextView = Utils.findRequiredViewAsType(source, R.id.titleScreenTextView, "field 'titleScreenTextView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {

        ProductListActivity target = this.target;
        // The target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.productListRecyclerView = null;
        target.minPointsTextView = null;
        target.maxPointsTextView = null;
        target.productListFilterRangeBar = null;
        target.networkingProgressRelativeLayout = null;
        target.titleScreenTextView = null;

        super.unbind();
    }
}
