/*
 * Lists product categories with a title, a product count and a background image, and opens the
 * product list of a category on tap. Each bind reads the category at its position. The click
 * handler instead reads the category at the holder's current adapter position, records its title
 * as the analytics category on the hosting BaseActivity, and starts ProductListActivity for result
 * with the category's id and name.
 */
package gr.garrorel.shellsmart.adapter.home.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.core.common.utils.common.string.StringUtils;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BaseActivity;
import gr.garrorel.shellsmart.activity.products.list.ProductListActivity;
import gr.garrorel.shellsmart.common.utils.image.PicassoHandler;
import gr.garrorel.shellsmart.network.parser.home.products.categories.ProductCategories;

import java.util.List;

public class ProductsCategoriesRecyclerViewAdapter extends RecyclerView.Adapter<ProductsCategoriesRecyclerViewAdapter.RowViewHolder>
{
    /**
     * Must be a BaseActivity, because it receives the analytics call and the activity result.
     */
    private Activity mActivity;
    /**
     * Used as given, so it must be non-null; getItemCount calls size on it.
     */
    private List<ProductCategories> productCategoriesList;
    private Context context;

    public ProductsCategoriesRecyclerViewAdapter(Context context, Activity activity, List<ProductCategories> list)
    {
        this.context = context;
        productCategoriesList = list;
        mActivity = activity;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_product_categories, parent, false);
        return new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RowViewHolder holder, int position)
    {
        // An empty or null title sets an empty string, so recycled rows do not keep the old title.
        if(!StringUtils.isEmptyOrNull(productCategoriesList.get(position).getTitle()))
        {
            holder.titleTextView.setText(productCategoriesList.get(position).getTitle());
        }
        else
        {
            holder.titleTextView.setText("");
        }
        // Puts the count between the two bracket strings with spaces; for example, 12 products
        // gives bracket_left, a space, 12, a space, bracket_right.
        holder.subtitleTextView.setText(String.valueOf(
                this.context.getResources().getString(R.string.bracket_left) + " " +
                        productCategoriesList.get(position).getProductCount() +
                        " " + this.context.getResources().getString(R.string.bracket_right)));

        // Only the first image is used. With no images or an empty path the launcher icon is
        // loaded, and a failed load of the path also falls back to it.
        if (productCategoriesList.get(position).getImages() != null && productCategoriesList.get(position).getImages().size() > 0 && !StringUtils.isEmptyOrNull(productCategoriesList.get(position).getImages().get(0).getPath()))
        {
            PicassoHandler.getInstance(context).load(productCategoriesList.get(position).getImages().get(0).getPath()).error(R.mipmap.ic_launcher).into(holder.backgroundImageView);
        }
        else
        {
            PicassoHandler.getInstance(context).load(R.mipmap.ic_launcher).into(holder.backgroundImageView);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A holder that is being removed or is not yet laid out has no position, and
                // reading the list at NO_POSITION, which is -1, would throw.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                {
                    return;
                }
                ((BaseActivity)mActivity).setCategoryAnalytics(productCategoriesList.get(holder.getAdapterPosition()).getTitle());
                Intent intent =  new Intent(context, ProductListActivity.class);
                Bundle bundle = new Bundle();
                // The id and title are put under keys taken from string resources, so the
                // receiving screen must read the same keys.
                bundle.putLong(context.getResources().getString(R.string.productCategoryId), productCategoriesList.get(holder.getAdapterPosition()).getId());
                bundle.putString(context.getResources().getString(R.string.productCategoryName), productCategoriesList.get(holder.getAdapterPosition()).getTitle());
                intent.putExtras(bundle);
                // Started from the activity with request code 15, so that activity's
                // onActivityResult receives the outcome.
                mActivity.startActivityForResult(intent, 15);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return productCategoriesList.size();
    }

    static class RowViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView backgroundImageView;
        private AppCompatTextView titleTextView;
        private AppCompatTextView subtitleTextView;

        private RowViewHolder(View itemView)
        {
            super(itemView);

            this.backgroundImageView = itemView.findViewById(R.id.backgroundImageView);
            this.titleTextView = itemView.findViewById(R.id.titleTextView);
            this.subtitleTextView = itemView.findViewById(R.id.subtitleTextView);
        }
    }

}
