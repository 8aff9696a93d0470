/*
 * Binds a list of favorite products into a RecyclerView and shows a single placeholder row when
 * the list is null or empty. getItemCount and getItemViewType together create that placeholder:
 * the count is forced to 1 and position 0 is typed as empty, so onCreateViewHolder inflates the
 * empty layout and onBindViewHolder skips it. Real rows read only the first ProductByScheme of
 * each product for text, points and image. A click opens ProductDetailsActivity for result through
 * the supplied activity, which must be a BaseActivity.
 */
package gr.garrorel.shellsmart.adapter.home.favorites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.core.common.utils.common.string.StringUtils;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BaseActivity;
import gr.garrorel.shellsmart.activity.products.details.ProductDetailsActivity;
import gr.garrorel.shellsmart.network.parser.home.products.list.ProductList;
import gr.garrorel.shellsmart.network.parser.home.products.list.productByScheme.ProductByScheme;
import gr.garrorel.shellsmart.ui.textView.ObliqueStrikeTextView;

import java.text.NumberFormat;
import java.util.List;

public class FavoritesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private static final int VIEW_TYPE_ROW = 0;
    private static final int VIEW_TYPE_EMPTY = 1;
    /**
     * May be null or empty; in both cases the count reports the placeholder row instead of
     * failing.
     */
    private List<ProductList> favoriteProducts;
    private Context mContext;
    /**
     * Used both for analytics calls through a BaseActivity cast and to start the details screen
     * for result, so results return to this activity.
     */
    private Activity activity;

    public FavoritesRecyclerViewAdapter(Context context, Activity activity, List<ProductList> productList)
    {
        mContext = context;
        favoriteProducts = productList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == VIEW_TYPE_EMPTY)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_favorites_empty, parent, false);
            return new EmptyViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_favorites, parent, false);
        return new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        // The placeholder holder has no fields to fill, so binding stops here.
        if(getItemViewType(position) == VIEW_TYPE_EMPTY)
        {
            return;
        }
        final RowViewHolder rowHolder = (RowViewHolder) holder;

        // Only the first scheme entry is shown, and its values feed every view in the row.
        final ProductByScheme productByScheme = favoriteProducts.get(position).getProductByScheme().get(0);

        // Visibility is set in both branches because holders are recycled and may carry the
        // previous row's state.
        if(!StringUtils.isEmptyOrNull(productByScheme.getTitle()))
        {
            rowHolder.productNameTextView.setVisibility(View.VISIBLE);
            rowHolder.productNameTextView.setText(productByScheme.getTitle());
        }
        else
        {
            rowHolder.productNameTextView.setVisibility(View.GONE);
        }

        rowHolder.productCodeTextView.setText(String.valueOf(productByScheme.getProductCode()));

        rowHolder.productCodeTextView.setText(mContext.getResources().getString(R.string.product_list_points_code) + " " + productByScheme.getProductCode());

        // Formatted with the default locale, so 1500 shows as 1,500 in an English locale.
        rowHolder.pointsValueTextView.setText(NumberFormat.getInstance().format(productByScheme.getFinalPoints()));
        // The original points appear in the struck-through view only when a discount exists; with
        // a discount of 0 the view is hidden.
        if(productByScheme.getDiscountPoints() > 0)
        {
            rowHolder.pointsOldValueTextView.setVisibility(View.VISIBLE);

            rowHolder.pointsOldValueTextView.setText(NumberFormat.getInstance().format(productByScheme.getPoints()));
        }
        else
        {
            rowHolder.pointsOldValueTextView.setVisibility(View.GONE);
        }

        // Each empty level of the image chain falls back to the launcher icon, so a recycled row
        // does not keep an earlier product's picture.
        if(favoriteProducts.get(position).getProductByScheme() != null)
        {
            if(favoriteProducts.get(position).getProductByScheme().get(0).getProductImages() != null)
            {
                if (favoriteProducts.get(position).getProductByScheme().get(0).getProductImages().size() > 0)
                {
                    if(!StringUtils.isEmptyOrNull(favoriteProducts.get(position).getProductByScheme().get(0).getProductImages().get(0).getPath()))
                    {
                        Picasso.get().load(favoriteProducts.get(position).getProductByScheme().get(0).getProductImages().get(0).getPath()).into(rowHolder.productImageView);
                    }
                    else
                    {
                        Picasso.get().load(R.mipmap.ic_launcher).into(rowHolder.productImageView);
                    }
                }
                else
                {
                    Picasso.get().load(R.mipmap.ic_launcher).into(rowHolder.productImageView);
                }
            }
            else
            {
                Picasso.get().load(R.mipmap.ic_launcher).into(rowHolder.productImageView);
            }
        }
        else
        {
            Picasso.get().load(R.mipmap.ic_launcher).into(rowHolder.productImageView);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The holder may be detached or pending removal; without a valid position there is
                // no item to open.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                {
                    return;
                }
                ((BaseActivity)activity).setCategoryAnalytics(productByScheme.getTitle());
                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The product is read at the holder's current position, not the bound one, so it
                // follows moves made since binding; it must be Parcelable for the cast.
                bundle.putParcelable(mContext.getString(R.string.productListItem), (Parcelable) favoriteProducts.get((holder.getAdapterPosition())));
                bundle.putLong(mContext.getString(R.string.userType), 1L);
                bundle.putString(mContext.getResources().getString(R.string.analyticsCategory), ((BaseActivity)activity).getCategoryAnalytics());
                intent.putExtras(bundle);
                // Request code 15 identifies this launch in the activity's onActivityResult.
                activity.startActivityForResult(intent, 15);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Empty or null data still reports one item for the placeholder; for example, 0 favorites
        // gives 1 and 3 favorites gives 3.
        if (favoriteProducts == null || favoriteProducts.isEmpty())
        {
            return 1;
        }
        return favoriteProducts.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Only position 0 can be the placeholder, and only while there is no data; every other
        // position is a product row.
        if (position == 0 && (favoriteProducts == null || favoriteProducts.isEmpty()))
        {
            return VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_ROW;
    }

    /**
     * Holds the row views looked up once per inflated row, so binding avoids repeated findViewById
     * calls.
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder
    {
        AppCompatTextView productNameTextView;
        AppCompatTextView productCodeTextView;
        AppCompatTextView pointsValueTextView;
        AppCompatImageView productImageView;
        ObliqueStrikeTextView pointsOldValueTextView;

        public RowViewHolder(View view)
        {
            super(view);
            productNameTextView = view.findViewById(R.id.productNameTextView);
            productCodeTextView = view.findViewById(R.id.productCodeTextView);
            pointsValueTextView = view.findViewById(R.id.pointsValueTextView);
            productImageView = view.findViewById(R.id.productImageView);
            pointsOldValueTextView = view.findViewById(R.id.pointsOldValueTextView);
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder
    {
        public EmptyViewHolder(View view)
        {
            super(view);
        }
    }
}
