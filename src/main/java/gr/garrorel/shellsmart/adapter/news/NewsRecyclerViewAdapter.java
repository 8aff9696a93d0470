/*
 * Binds News items into rows showing a title, an optional date, body text passed through
 * StringUtils.getHtmlContent, the first image and a read or unread background. Tapping a row looks
 * up the item at its current adapter position and hands the whole News object to
 * NewsDetailsActivity through the host activity with request code 100. The list is read by
 * position on every bind, and a null list counts as empty.
 */
package gr.garrorel.shellsmart.adapter.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.core.common.utils.common.string.StringUtils;
import android.core.common.utils.date.DateUtils;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.news.details.NewsDetailsActivity;
import gr.garrorel.shellsmart.common.utils.image.PicassoHandler;
import gr.garrorel.shellsmart.network.parser.common.images.Image;
import gr.garrorel.shellsmart.network.parser.news.News;

import java.util.List;

public class NewsRecyclerViewAdapter extends RecyclerView.Adapter<NewsRecyclerViewAdapter.ViewHolder> {

    /**
     * Holds the row_news views, looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView backgroundImageView;
        AppCompatTextView titleTextView;
        AppCompatTextView dateTextView;
        AppCompatTextView detailsTextView;

        public ViewHolder(View view) {
            super(view);

            backgroundImageView = view.findViewById(R.id.backgroundImageView);
            titleTextView = view.findViewById(R.id.titleTextView);
            dateTextView = view.findViewById(R.id.dateTextView);
            detailsTextView = view.findViewById(R.id.detailsTextView);
        }
    }

    private Context mContext;
    /**
     * May be null, in which case getItemCount reports zero and no row is ever bound.
     */
    private List<News> mNews;

    private Activity mActivity;

    public NewsRecyclerViewAdapter(Context context, Activity activity, List<News> news) {
        mContext = context;
        mNews = news;
        mActivity = activity;
    }

    @Override
    public NewsRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_news, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NewsRecyclerViewAdapter.ViewHolder holder, int position) {

        /**
         * News Title
         */
        if (!StringUtils.isEmptyOrNull(mNews.get(position).getTitle())) {
            holder.titleTextView.setText(mNews.get(position).getTitle());
        } else {
            holder.titleTextView.setText("");
        }

        /**
         * Show News date if exists
         */
        if (mNews.get(position).getDate() > -2177452800L) {
            holder.dateTextView.setVisibility(View.VISIBLE);
            holder.dateTextView.setText(DateUtils.format(mNews.get(position).getDate(), "dd/MM/yyyy"));
        } else {
            holder.dateTextView.setVisibility(View.GONE);
            holder.dateTextView.setText("");
        }

        if (!StringUtils.isEmptyOrNull(mNews.get(position).getText())) {
            // Empty or null bodies clear the view for the same recycling reason.
            holder.detailsTextView.setText(StringUtils.getHtmlContent(mNews.get(position).getText()));
        } else {
            holder.detailsTextView.setText("");
        }

        /**
         * Load the News Image by Picasso
         */
        if (mNews.get(position).getImages() != null && !mNews.get(position).getImages().isEmpty() && !StringUtils.isEmptyOrNull(((Image) mNews.get(position).getImages().get(0)).getPath())) {
            PicassoHandler.getInstance(mContext)
                    .load(((Image) mNews.get(position).getImages().get(0)).getPath())
                    .error(R.mipmap.ic_launcher)
                    .into(holder.backgroundImageView);
        } else {
            PicassoHandler.getInstance(mContext).load(R.mipmap.ic_launcher)
                    .into(holder.backgroundImageView);
        }

        if (mNews.get(position).isRead()) {
            holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.drawable_background_messages_read));
        } else {
            holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.drawable_background_messages_unread));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is checked at click time so a removed or pending item is ignored rather
                // than indexing the list with NO_POSITION.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                goToNewsDetailsActivity(mNews.get(holder.getAdapterPosition()));
            }
        });

    }

    @Override
    public int getItemCount() {
        if (mNews == null) {
            return 0;
        } else {
            return mNews.size();
        }
    }

    /**
     * The News object itself goes in as an extra, so News has to be a type putExtra accepts, such
     * as Serializable or Parcelable; messageId is passed as 0, and request code 100 matches the
     * inbox list.
     */
    private void goToNewsDetailsActivity(News news) {
        Intent intent = new Intent(mContext, NewsDetailsActivity.class);
        intent.putExtra(mContext.getString(R.string.bundle_news), news);
        intent.putExtra(mContext.getResources().getString(R.string.messageId), 0);

        mActivity.startActivityForResult(intent, 100);
    }

}
