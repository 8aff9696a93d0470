/*
 * Builds a fixed side-menu list: each row shows the label at its position in categoriesArray and
 * an icon chosen by that same position, so the array order has to match the icon order set in
 * onBindViewHolder. Rows 2 and 3 also show a count badge taken from messagesCounter and
 * newsCounter. Every other row hides the badge. A tap forwards the row's current adapter position
 * to the callback registered through setNavigationCallbacks. That callback has to be set before
 * rows can be tapped.
 */
package gr.garrorel.shellsmart.adapter.category;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.callbacks.category.OnCategoryClickCallback;

public class CategoryRecyclerViewAdapter extends RecyclerView.Adapter<CategoryRecyclerViewAdapter.ViewHolder>{

    /**
     * Assigned only by setNavigationCallbacks and called directly by each row's click listener.
     */
    public OnCategoryClickCallback onCategoryClickCallback;

    public String[] categoriesArray;

    public Context mContext;

    /**
     * Read on every bind, so a changed value only appears once row 2 is rebound. For example, 3
     * shows a badge reading "3", while 0 or any negative value hides the badge.
     */
    public int messagesCounter;

    /**
     * Same rule as messagesCounter, but for row 3.
     */
    public int newsCounter;

    public CategoryRecyclerViewAdapter(Context mContext, int messagesCounter, int newsCounter, String[] categoriesArray) {
        this.mContext = mContext;
        this.categoriesArray = categoriesArray;
        this.messagesCounter = messagesCounter;
        this.newsCounter = newsCounter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The row count comes from the array length. Any position past 6 matches no case below and
        // only gets its label set here.
        holder.categoryNameTextView.setText(categoriesArray[position]);
        switch (position){
            case 0:
                // Every case sets the badge visibility explicitly because holders are recycled. A
                // holder last bound to row 2 with a visible badge would otherwise keep showing it
                // on another row.
                holder.badgeTextView.setVisibility(View.GONE);
                Picasso.get().load(R.mipmap.ic_menu_home).into(holder.logoCategoryImageView);
                break;
            case 1:
                holder.badgeTextView.setVisibility(View.GONE);
                Picasso.get().load(R.mipmap.ic_menu_profil).into(holder.logoCategoryImageView);
                break;
            case 2:
                if(messagesCounter <= 0){
                    holder.badgeTextView.setVisibility(View.GONE);
                }
                else{
                    holder.badgeTextView.setVisibility(View.VISIBLE);
                    holder.badgeTextView.setText(String.valueOf(messagesCounter));
                }
                Picasso.get().load(R.mipmap.ic_menu_message).into(holder.logoCategoryImageView);
                break;
            case 3:
                if(newsCounter <= 0){
                    holder.badgeTextView.setVisibility(View.GONE);
                }
                else{
                    holder.badgeTextView.setVisibility(View.VISIBLE);
                    holder.badgeTextView.setText(String.valueOf(newsCounter));
                }
                Picasso.get().load(R.mipmap.ic_menu_news).into(holder.logoCategoryImageView);
                break;
            case 4:
                holder.badgeTextView.setVisibility(View.GONE);
                Picasso.get().load(R.mipmap.ic_menu_e_shop).into(holder.logoCategoryImageView);
                break;
            case 5:
                holder.badgeTextView.setVisibility(View.GONE);
                Picasso.get().load(R.mipmap.ic_menu_help).into(holder.logoCategoryImageView);
                break;
            case 6:
                holder.badgeTextView.setVisibility(View.GONE);
                Picasso.get().load(R.mipmap.ic_menu_opinion).into(holder.logoCategoryImageView);
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured at bind time, so the
                // reported index reflects any moves made after binding.
                onCategoryClickCallback.onCategoryClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoriesArray.length;
    }

    /**
     * Must be called before the list can be tapped, because the click listener calls the callback
     * without checking it first.
     */
    public void setNavigationCallbacks(OnCategoryClickCallback onCategoryClickCallback) {
        this.onCategoryClickCallback = onCategoryClickCallback;
    }

    /**
     * Looks up the three child views once per inflated row so rebinding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView categoryNameTextView;

        AppCompatTextView badgeTextView;

        AppCompatImageView logoCategoryImageView;

        public ViewHolder(View view) {
            super(view);
            this.categoryNameTextView = (AppCompatTextView) view.findViewById(R.id.categoryNameTextView);
            this.badgeTextView = (AppCompatTextView) view.findViewById(R.id.badgeTextView);
            this.logoCategoryImageView = (AppCompatImageView) view.findViewById(R.id.logoCategoryImageView);
        }
    }
}
