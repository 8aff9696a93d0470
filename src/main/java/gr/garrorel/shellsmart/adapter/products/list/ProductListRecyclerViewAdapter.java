/*
 * Shows a list of products as RecyclerView rows, filling each row's name, product code, old and
 * final points prices, discount badge, image, expiration date and new marker from one entry of the
 * item's per-scheme product list. The constructor stores the list, a user type and a smart-deal
 * flag. onCreateViewHolder inflates a row and RowViewHolder looks up its child views once.
 * onBindViewHolder then picks the scheme entry by user type and writes it into those cached views.
 * Tapping a row packs the item, the user type and the flag into a Bundle and starts
 * ProductDetailsActivity for a result through the stored activity.
 */
package gr.garrorel.shellsmart.adapter.products.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.core.common.utils.common.string.StringUtils;
import android.core.common.utils.date.DateUtils;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.products.details.ProductDetailsActivity;
import gr.garrorel.shellsmart.common.utils.image.PicassoHandler;
import gr.garrorel.shellsmart.network.parser.common.images.Image;
import gr.garrorel.shellsmart.network.parser.home.products.list.ProductList;
import gr.garrorel.shellsmart.ui.textView.ObliqueStrikeTextView;

import java.text.NumberFormat;
import java.util.List;

/**
 * The adapter keeps the caller's list by reference and reads it on every bind, count and click, so
 * a change to that list appears only after the caller notifies the adapter.
 */
public class ProductListRecyclerViewAdapter
        extends RecyclerView.Adapter<ProductListRecyclerViewAdapter.RowViewHolder> {

    /**
     * Used for string resources and for the image loader; row views are inflated from the parent's
     * context instead.
     */
    private Context context;
    private List<ProductList> productsList;
    /**
     * Held as a long but switched on as an int: values 0 and 1 bind the first scheme entry, 2 and
     * 3 the second when it exists. It is also forwarded unchanged to the details screen.
     */
    private long userType;
    /**
     * Kept apart from context because startActivityForResult needs an Activity, and the result
     * comes back to this activity's onActivityResult.
     */
    private Activity activity;
    /**
     * Not read during binding; it is only passed through to the details screen in the click
     * Bundle.
     */
    private boolean isSmartDeal;

    public ProductListRecyclerViewAdapter(Context act, Activity activity, List<ProductList> productsList, long userType, boolean isSmartDeal) {
        context = act;
        this.productsList = productsList;
        this.userType = userType;
        this.activity = activity;
        this.isSmartDeal = isSmartDeal;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row rather than on every
     * bind. Being static, it holds no reference to the adapter.
     */
    static class RowViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView productNameTextView;

        private AppCompatTextView productDescriptionTextView;

        /**
         * Strike-through view for the pre-discount points; binding shows it only when a discount
         * in points exists.
         */
        private ObliqueStrikeTextView productPriceOldTextView;

        private AppCompatTextView productPriceNewTextView;

        private AppCompatTextView pointsTextView;

        private AppCompatTextView discountTextView;

        private AppCompatImageView productImageView;

        private AppCompatImageView newIndicatorImageView;

        /**
         * Binding sets this INVISIBLE rather than GONE when there is no date, so the row keeps the
         * same height either way.
         */
        private AppCompatTextView offerExpirationTextView;

        RowViewHolder(View view) {
            super(view);

            productNameTextView = view.findViewById(R.id.productNameTextView);
            productDescriptionTextView = view.findViewById(R.id.productDescriptionTextView);
            productPriceOldTextView = view.findViewById(R.id.productPriceOldTextView);
            productPriceNewTextView = view.findViewById(R.id.productPriceNewTextView);
            pointsTextView = view.findViewById(R.id.pointsTextView);
            discountTextView = view.findViewById(R.id.discountTextView);
            productImageView = view.findViewById(R.id.productImageView);
            newIndicatorImageView = view.findViewById(R.id.newIndicatorImageView);
            offerExpirationTextView = view.findViewById(R.id.offerExpirationTextView);
        }
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_home_product_offers, parent, false);
        return new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RowViewHolder holder, int position) {

        // The cast keeps only the low 32 bits of the long. A value outside 0 to 3 matches no case,
        // so no view is written here and only the click listener below is set.
        switch ((int) userType) {
            case 0:
            case 1:

                // Types 0 and 1 read only entry 0 of the scheme list; a null or empty list goes to
                // the clearing branch at the end of this case.
                if (productsList.get(position).getProductByScheme() != null && productsList.get(position).getProductByScheme().size() > 0) {

                    // product title
                    if (productsList.get(position).getProductByScheme().get(0).getTitle() != null) {
                        String title = productsList.get(position).getProductByScheme().get(0).getTitle();
                        holder.productNameTextView.setText(title);
                    } else {
                        holder.productNameTextView.setText("");
                    }

                    // product code
                    holder.productDescriptionTextView.setText(context.getResources().getString(R.string.product_list_points_code) + " " + String.valueOf(productsList.get(position).getProductByScheme().get(0).getProductCode()));

                    // product previous price
                    holder.productPriceOldTextView.setText(NumberFormat.getInstance().format(productsList.get(position).getProductByScheme().get(0).getPoints()));
                    // The old price text is always set but is shown only when getDiscountPoints is
                    // nonzero: points 1500 with discount 0 hides it, leaving just the final price.
                    // NumberFormat uses the default locale, so 1500 appears as 1,500 in an English
                    // locale.
                    if (productsList.get(position).getProductByScheme().get(0).getDiscountPoints() == 0) {
                        holder.productPriceOldTextView.setVisibility(View.GONE);
                    } else {
                        holder.productPriceOldTextView.setVisibility(View.VISIBLE);
                    }

                    // product current price
                    holder.productPriceNewTextView.setText(String.valueOf(NumberFormat.getInstance().format(productsList.get(position).getProductByScheme().get(0).getFinalPoints())));

                    // product currency text
                    holder.pointsTextView.setText(context.getResources().getString(R.string.home_product_categories_row_points_text));

                    // offer percentage
                    if (productsList.get(position).getProductByScheme().get(0).getDiscountPercent() != null && !productsList.get(position).getProductByScheme().get(0).getDiscountPercent().trim().startsWith("0")) {
                        // Shown unless the percent string is null or, after trimming, starts with
                        // 0. For example, "15%" becomes "-15%", while "0%" or " 0" empties and
                        // hides the badge so a recycled row carries none over.
                        holder.discountTextView.setText("-" + productsList.get(position).getProductByScheme().get(0).getDiscountPercent());
                        holder.discountTextView.setVisibility(View.VISIBLE);
                    } else {
                        holder.discountTextView.setText("");
                        holder.discountTextView.setVisibility(View.GONE);
                    }

                    // product image
                    if (productsList.get(position).getProductByScheme() != null && productsList.get(position).getProductByScheme().size() > 0) {
                        // Only images of type 0 are used, and only the first of them. An empty
                        // path or a null or empty image list loads the launcher icon instead, so
                        // the recycled image view never keeps a previous product's picture.
                        List<Image> productImages = productsList.get(position).getProductByScheme().get(0).getProductImagesForType(0);
                        if (productImages != null && productImages.size() > 0) {
                            if (!StringUtils.isEmptyOrNull(productImages.get(0).getPath())) {
                                PicassoHandler.getInstance(context).
                                        load(productImages.get(0).getPath()).
                                        into(holder.productImageView);
                            } else {
                                PicassoHandler.getInstance(context).
                                        load(R.mipmap.ic_launcher).
                                        into(holder.productImageView);
                            }
                        } else {
                            PicassoHandler.getInstance(context).
                                    load(R.mipmap.ic_launcher).
                                    into(holder.productImageView);
                        }
                    } else {
                        PicassoHandler.getInstance(context).
                                load(R.mipmap.ic_launcher).
                                into(holder.productImageView);
                    }

                    // offer expiration
                    if (productsList.get(position).getProductByScheme().get(0).getProductExpirationDate() > 0) {
                        // A positive expiration value shows the expiration label followed by the
                        // date as day/month. Zero or below makes the view INVISIBLE so it still
                        // takes its space; only visibility changes then, so the earlier text
                        // remains but is hidden.
                        holder.offerExpirationTextView.setVisibility(View.VISIBLE);
                        holder.offerExpirationTextView.setText(context.getResources().getString(R.string.product_list_expiration) + " " + DateUtils.format(productsList.get(position).getProductByScheme().get(0).getProductExpirationDate(), "dd/MM"));
                    } else {
                        holder.offerExpirationTextView.setVisibility(View.INVISIBLE);
                    }

                    // new indicator
                    if (productsList.get(position).getProductByScheme().get(0).isNew()) {
                        // This must stay after the discount step: a new product hides the discount
                        // badge even when the badge was made visible above, so the new marker and
                        // the badge never show together.
                        holder.newIndicatorImageView.setVisibility(View.VISIBLE);
                        holder.discountTextView.setVisibility(View.GONE);
                    } else {
                        holder.newIndicatorImageView.setVisibility(View.GONE);
                    }
                } else {
                    // With no entry to show, the texts are emptied and the badge and new marker
                    // hidden, so a recycled row shows no text from its previous item. The image
                    // gets a plain white color resource.
                    holder.productNameTextView.setText("");
                    holder.productDescriptionTextView.setText("");
                    holder.productPriceOldTextView.setText("");
                    holder.productPriceNewTextView.setText("");
                    holder.pointsTextView.setText("");
                    holder.discountTextView.setText("");
                    holder.discountTextView.setVisibility(View.GONE);
                    holder.newIndicatorImageView.setVisibility(View.GONE);
                    holder.offerExpirationTextView.setText("");
                    PicassoHandler.getInstance(context).
                            load(android.R.color.white).
                            into(holder.productImageView);
                }

                break;
            case 2:
            case 3:

                // Types 2 and 3 prefer entry 1 of the scheme list, which needs at least two
                // entries. With exactly one entry the else-if below binds entry 0, and with none
                // the row is cleared.
                if (productsList.get(position).getProductByScheme() != null && productsList.get(position).getProductByScheme().size() > 1) {

                    // product title
                    if (productsList.get(position).getProductByScheme().get(1).getTitle() != null) {
                        String title = productsList.get(position).getProductByScheme().get(1).getTitle();
                        holder.productNameTextView.setText(title);
                    } else {
                        holder.productNameTextView.setText("");
                    }

                    // product code
                    holder.productDescriptionTextView.setText(context.getResources().getString(R.string.product_list_points_code) + " " + String.valueOf(productsList.get(position).getProductByScheme().get(1).getProductCode()));

                    // product previous price
                    holder.productPriceOldTextView.setText(NumberFormat.getInstance().format(productsList.get(position).getProductByScheme().get(1).getPoints()));
                    if (productsList.get(position).getProductByScheme().get(1).getDiscountPoints() == 0) {
                        holder.productPriceOldTextView.setVisibility(View.GONE);
                    } else {
                        holder.productPriceOldTextView.setVisibility(View.VISIBLE);
                    }

                    // product current price
                    holder.productPriceNewTextView.setText(NumberFormat.getInstance().format(productsList.get(position).getProductByScheme().get(1).getFinalPoints()));

                    // product currency text
                    holder.pointsTextView.setText(context.getResources().getString(R.string.home_product_categories_row_points_text));

                    // offer percentage
                    if (productsList.get(position).getProductByScheme().get(1).getDiscountPercent() != null && !productsList.get(position).getProductByScheme().get(1).getDiscountPercent().trim().startsWith("0")) {
                        holder.discountTextView.setText("-" + productsList.get(position).getProductByScheme().get(1).getDiscountPercent());
                        holder.discountTextView.setVisibility(View.VISIBLE);
                    } else {
                        holder.discountTextView.setText("");
                        holder.discountTextView.setVisibility(View.GONE);
                    }

                    // product image
                    if (productsList.get(position).getProductByScheme() != null && productsList.get(position).getProductByScheme().size() > 0) {
                        // The image comes from entry 1, with the same fallback to the launcher
                        // icon as in the type 0/1 branch.
                        List<Image> productImages = productsList.get(position).getProductByScheme().get(1).getProductImagesForType(0);
                        if (productImages != null && productImages.size() > 0) {
                            if (!StringUtils.isEmptyOrNull(productImages.get(0).getPath())) {
                                PicassoHandler.getInstance(context).
                                        load(productImages.get(0).getPath()).
                                        into(holder.productImageView);
                            } else {
                                PicassoHandler.getInstance(context).
                                        load(R.mipmap.ic_launcher).
                                        into(holder.productImageView);
                            }
                        } else {
                            PicassoHandler.getInstance(context).
                                    load(R.mipmap.ic_launcher).
                                    into(holder.productImageView);
                        }
                    } else {
                        PicassoHandler.getInstance(context).
                                load(R.mipmap.ic_launcher).
                                into(holder.productImageView);
                    }

                    // offer expiration
                    if (productsList.get(position).getProductByScheme().get(1).getProductExpirationDate() > 0) {
                        holder.offerExpirationTextView.setVisibility(View.VISIBLE);
                        holder.offerExpirationTextView.setText(context.getResources().getString(R.string.product_list_expiration) + " " + DateUtils.format(productsList.get(position).getProductByScheme().get(1).getProductExpirationDate(), "dd/MM"));
                    } else {
                        holder.offerExpirationTextView.setVisibility(View.INVISIBLE);
                    }

                    // new indicator
                    if (productsList.get(position).getProductByScheme().get(1).isNew()) {
                        holder.newIndicatorImageView.setVisibility(View.VISIBLE);
                        holder.discountTextView.setVisibility(View.GONE);
                    } else {
                        holder.newIndicatorImageView.setVisibility(View.GONE);
                    }
                } else if (productsList.get(position).getProductByScheme() != null && productsList.get(position).getProductByScheme().size() > 0) {
                    // product title
                    if (productsList.get(position).getProductByScheme().get(0).getTitle() != null) {
                        String title = productsList.get(position).getProductByScheme().get(0).getTitle();
                        holder.productNameTextView.setText(title);
                    } else {
                        holder.productNameTextView.setText("");
                    }

                    // product code
                    holder.productDescriptionTextView.setText(context.getResources().getString(R.string.product_list_points_code) + " " + String.valueOf(productsList.get(position).getProductByScheme().get(0).getProductCode()));

                    // product previous price
                    holder.productPriceOldTextView.setText(NumberFormat.getInstance().format(productsList.get(position).getProductByScheme().get(0).getPoints()));
                    if (productsList.get(position).getProductByScheme().get(0).getDiscountPoints() == 0) {
                        holder.productPriceOldTextView.setVisibility(View.GONE);
                    } else {
                        holder.productPriceOldTextView.setVisibility(View.VISIBLE);
                    }

                    // product current price
                    holder.productPriceNewTextView.setText(NumberFormat.getInstance().format(productsList.get(position).getProductByScheme().get(0).getFinalPoints()));

                    // product currency text
                    holder.pointsTextView.setText(context.getResources().getString(R.string.home_product_categories_row_points_text));

                    // offer percentage
                    if (productsList.get(position).getProductByScheme().get(0).getDiscountPercent() != null && !productsList.get(position).getProductByScheme().get(0).getDiscountPercent().trim().startsWith("0")) {
                        holder.discountTextView.setText("-" + productsList.get(position).getProductByScheme().get(0).getDiscountPercent());
                        holder.discountTextView.setVisibility(View.VISIBLE);
                    } else {
                        holder.discountTextView.setText("");
                        holder.discountTextView.setVisibility(View.GONE);
                    }

                    // product image
                    if (productsList.get(position).getProductByScheme() != null && productsList.get(position).getProductByScheme().size() > 0) {
                        List<Image> productImages = productsList.get(position).getProductByScheme().get(0).getProductImagesForType(0);
                        if (productImages != null && productImages.size() > 0) {
                            if (!StringUtils.isEmptyOrNull(productImages.get(0).getPath())) {
                                PicassoHandler.getInstance(context).
                                        load(productImages.get(0).getPath()).
                                        into(holder.productImageView);
                            } else {
                                PicassoHandler.getInstance(context).
                                        load(R.mipmap.ic_launcher).
                                        into(holder.productImageView);
                            }
                        } else {
                            PicassoHandler.getInstance(context).
                                    load(R.mipmap.ic_launcher).
                                    into(holder.productImageView);
                        }
                    } else {
                        PicassoHandler.getInstance(context).
                                load(R.mipmap.ic_launcher).
                                into(holder.productImageView);
                    }

                    // offer expiration
                    if (productsList.get(position).getProductByScheme().get(0).getProductExpirationDate() > 0) {
                        holder.offerExpirationTextView.setVisibility(View.VISIBLE);
                        holder.offerExpirationTextView.setText(context.getResources().getString(R.string.product_list_expiration) + " " + DateUtils.format(productsList.get(position).getProductByScheme().get(0).getProductExpirationDate(), "dd/MM"));
                    } else {
                        holder.offerExpirationTextView.setVisibility(View.INVISIBLE);
                    }

                    // new indicator
                    if (productsList.get(position).getProductByScheme().get(0).isNew()) {
                        holder.newIndicatorImageView.setVisibility(View.VISIBLE);
                        holder.discountTextView.setVisibility(View.GONE);
                    } else {
                        holder.newIndicatorImageView.setVisibility(View.GONE);
                    }
                } else {
                    holder.productNameTextView.setText("");
                    holder.productDescriptionTextView.setText("");
                    holder.productPriceOldTextView.setText("");
                    holder.productPriceNewTextView.setText("");
                    holder.pointsTextView.setText("");
                    holder.discountTextView.setText("");
                    holder.discountTextView.setVisibility(View.GONE);
                    holder.newIndicatorImageView.setVisibility(View.GONE);
                    holder.offerExpirationTextView.setText("");
                    // This clearing path loads the white color through Picasso.get() rather than
                    // through PicassoHandler.
                    Picasso.get().load(android.R.color.white).
                            into(holder.productImageView);
                }

                break;
        }

        // A new listener is set on every bind, replacing the one from the row's previous item. It
        // captures the holder, not the bound position, so it reads the current adapter position at
        // tap time even after items move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // NO_POSITION is -1, reported when the row has been removed or its position is
                // pending a layout pass. Indexing the list with it would throw, so the tap is
                // ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                Intent intent = new Intent(context, ProductDetailsActivity.class);

                Bundle bundle = new Bundle();
                // Keys come from string resources so the details activity can read the same
                // entries back; the ProductList item goes in as a Parcelable.
                bundle.putParcelable(context.getString(R.string.productListItem), productsList.get(holder.getAdapterPosition()));
                bundle.putLong(context.getString(R.string.userType), userType);
                bundle.putBoolean(context.getResources().getString(R.string.isSmartDeal), isSmartDeal);

                intent.putExtras(bundle);
                // The hosting activity gets request code 15 back in onActivityResult when the
                // details screen finishes.
                activity.startActivityForResult(intent, 15);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the list passed to the constructor must not be null.
        return productsList.size();
    }
}
