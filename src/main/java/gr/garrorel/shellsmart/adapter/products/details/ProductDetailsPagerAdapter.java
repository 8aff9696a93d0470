/*
 * Supplies product carousel pages, one per image, each built from a fresh
 * row_product_carousel_details inflation in getItem and filled by initLayout. Each page shows its
 * own image plus product-wide state: a new badge or a discount label, never both.
 */
package gr.garrorel.shellsmart.adapter.products.details;

import android.content.Context;
import android.core.common.utils.common.string.StringUtils;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;

import com.squareup.picasso.Picasso;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.adapter.home.common.ViewPagerAdapter;
import gr.garrorel.shellsmart.network.parser.common.images.Image;

import java.util.List;

public class ProductDetailsPagerAdapter extends ViewPagerAdapter {

    private List<Image> imagesList;

    private boolean isNew;
    private String discountText;

    public ProductDetailsPagerAdapter(Context context, List<Image> imagesList, boolean isNew, String discountText) {
        super(context);

        this.imagesList = imagesList;

        this.isNew = isNew;
        this.discountText = discountText;
    }

    @Override
    protected View getItem(int position) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the layout attributes of the root element are not applied.
        View view = inflater.inflate(R.layout.row_product_carousel_details, null);

        initLayout(view, position);

        return view;
    }

    @Override
    public int getCount() {
        // imagesList must be non-null; an empty list gives no pages.
        return imagesList.size();
    }

    public void initLayout(View rootView, int position) {
        AppCompatImageView productImageView = rootView.findViewById(R.id.productImageView);
        AppCompatImageView newIndicatorImageView = rootView.findViewById(R.id.newIndicatorImageView);

        AppCompatTextView discountTextView = rootView.findViewById(R.id.discountTextView);

        /**
         * Show of Load Product Image by Picasso
         */
        if (!StringUtils.isEmptyOrNull(imagesList.get(position).getPath())) {
            // Uses the Picasso.get() singleton rather than PicassoHandler, and sets no error
            // placeholder.
            Picasso.get().load(imagesList.get(position).getPath()).into(productImageView);
        } else {
            Picasso.get().load(R.mipmap.ic_launcher).into(productImageView);
        }

        // Shows the discount with a leading minus unless it is empty, null or starts with "0"
        // after trimming: "15%" becomes "-15%", while "0%" or " 0 " hides the label.
        if (!StringUtils.isEmptyOrNull(discountText) && !discountText.trim().startsWith("0")) {
            discountTextView.setText("-" + discountText);
        } else {
            discountTextView.setVisibility(View.GONE);
        }

        // New products hide the discount label even when discountText would qualify; each page is
        // a new inflation, so hiding a view here never affects another page.
        if (!isNew) {
            newIndicatorImageView.setVisibility(View.GONE);
        } else {
            newIndicatorImageView.setVisibility(View.VISIBLE);

            discountTextView.setVisibility(View.GONE);
        }
    }

}
