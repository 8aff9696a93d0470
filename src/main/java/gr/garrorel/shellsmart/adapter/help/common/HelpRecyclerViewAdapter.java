/*
 * Lists help topics from the given array, each row pairing a label with an icon chosen by its
 * position. A tap starts the screen for that position from the stored context: 0 introduction, 1
 * FAQ, 2 terms, 3 contact, 4 about. The labels in helpCategoriesArray must therefore follow this
 * same order, or a row's label, icon and destination will disagree.
 */
package gr.garrorel.shellsmart.adapter.help.common;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.help.about.AboutActivity;
import gr.garrorel.shellsmart.activity.help.contact.ContactActivity;
import gr.garrorel.shellsmart.activity.help.faq.FAQActivity;
import gr.garrorel.shellsmart.activity.help.intro.IntroductionActivity;
import gr.garrorel.shellsmart.activity.help.terms.TermsActivity;

public class HelpRecyclerViewAdapter extends RecyclerView.Adapter<HelpRecyclerViewAdapter.ViewHolder> {

    public String[] helpCategoriesArray;

    /**
     * Kept so the click listener can build its Intents and call startActivity.
     */
    public Context mContext;

    public HelpRecyclerViewAdapter(Context context, String[] helpCategories) {
        mContext = context;
        helpCategoriesArray = helpCategories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_help, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The row count is the array length. Positions past 4 match no case below, so they only
        // get a label and start nothing when tapped.
        holder.helpCategoryNameTextView.setText(helpCategoriesArray[position]);
        switch (position) {
            case 0:
                // The icon order here mirrors the destination order in the click switch further
                // down.
                Picasso.get().load(R.mipmap.ic_guidebook).into(holder.logoHelpImageView);
                break;
            case 1:
                Picasso.get().load(R.mipmap.ic_faq).into(holder.logoHelpImageView);
                break;
            case 2:
                Picasso.get().load(R.mipmap.ic_oroi).into(holder.logoHelpImageView);
                break;
            case 3:
                Picasso.get().load(R.mipmap.ic_contact).into(holder.logoHelpImageView);
                break;
            case 4:
                Picasso.get().load(R.mipmap.ic_about).into(holder.logoHelpImageView);
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the row is tapped, not when it is bound. A value
                // matching no case, including -1 for a removed row, does nothing.
                switch (holder.getAdapterPosition()) {
                    case 0:
                        mContext.startActivity(new Intent(mContext, IntroductionActivity.class));
                        break;
                    case 1:
                        mContext.startActivity(new Intent(mContext, FAQActivity.class));
                        break;
                    case 2:
                        mContext.startActivity(new Intent(mContext, TermsActivity.class));
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, ContactActivity.class));
                        break;
                    case 4:
                        mContext.startActivity(new Intent(mContext, AboutActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return helpCategoriesArray.length;
    }

    /**
     * Caches the label and icon views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView helpCategoryNameTextView;

        public AppCompatImageView logoHelpImageView;

        public ViewHolder(View view) {
            super(view);
            this.helpCategoryNameTextView = (AppCompatTextView) view.findViewById(R.id.helpCategoryNameTextView);
            this.logoHelpImageView = (AppCompatImageView) view.findViewById(R.id.logoHelpImageView);
        }
    }
}
