/*
 * Shows a list of offers with a title, an HTML headline and the first image, and opens the offer's
 * detail screen when a row is tapped. The list is used as given, so it must be non-null. The
 * context must be a BaseActivity, because the click handler reads its analytics category and
 * starts the activity from it.
 */
package gr.garrorel.shellsmart.adapter.home.offer;

import android.content.Context;
import android.content.Intent;
import android.core.common.utils.common.string.StringUtils;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BaseActivity;
import gr.garrorel.shellsmart.activity.offers.details.OffersDetailsActivity;
import gr.garrorel.shellsmart.network.parser.home.offers.Offer;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that displays {@link Offer} items and opens the
 * {@link OffersDetailsActivity} when one is clicked.
 */
public class OfferRecyclerViewAdapter extends RecyclerView.Adapter<OfferRecyclerViewAdapter.ViewHolder>
{
    List<Offer> mOffers;

    private Context mContext;

    public OfferRecyclerViewAdapter(Context context, List<Offer> items)
    {
        mContext = context;
        mOffers = items;
    }

    @Override
    public OfferRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_offer, parent, false);
        return new OfferRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        final Offer offer = mOffers.get(position);

        holder.titleTextView.setText(offer.getTitle());

        // The text is cleared explicitly when there is no headline, so a recycled holder does not
        // show the previous offer's text.
        if(!StringUtils.isEmptyOrNull(offer.getHeadline()))
        {
            holder.detailsTextView.setText(StringUtils.getHtmlContent(offer.getHeadline()));
        }
        else
        {
            holder.detailsTextView.setText("");
        }

        // The path comes from the images of type 0. If loading that path fails, Picasso shows the
        // launcher icon, and with no images or an empty path the icon is loaded directly.
        if (offer.getImages() != null && offer.getImages().size() > 0 && !StringUtils.isEmptyOrNull(offer.getOfferImagesForType(0).get(0).getPath()))
        {
            Picasso.get().load(offer.getOfferImagesForType(0).get(0).getPath()).error(R.mipmap.ic_launcher).into(holder.iconOfferImageView);
        }
        else
        {
            Picasso.get().load(R.mipmap.ic_launcher).into(holder.iconOfferImageView);
        }
        // The listener captures the offer bound at this position, so a tap opens that offer until
        // the holder is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                goToOffersDetailsActivity((int)offer.getiD());
            }
        });
    }

    /**
     * Passes the id as an int extra together with the current analytics category from the hosting
     * BaseActivity, then starts the details activity normally, not for result.
     */
    private void goToOffersDetailsActivity(int offerid)
    {
        Intent intent = new Intent(mContext, OffersDetailsActivity.class);
        intent.putExtra(mContext.getString(R.string.offerId), offerid);
        intent.putExtra(mContext.getResources().getString(R.string.analyticsCategory), ((BaseActivity)mContext).getCategoryAnalytics());
        mContext.startActivity(intent);
    }


    @Override
    public int getItemCount()
    {
        return mOffers.size();
    }

    /**
     * Caches the three row views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {

        AppCompatImageView iconOfferImageView;
        AppCompatTextView titleTextView;
        AppCompatTextView detailsTextView;

        public ViewHolder(View view)
        {
            super(view);

            iconOfferImageView = view.findViewById(R.id.iconOfferImageView);
            titleTextView = view.findViewById(R.id.titleTextView);
            detailsTextView = view.findViewById(R.id.detailsTextView);
        }
    }
}
