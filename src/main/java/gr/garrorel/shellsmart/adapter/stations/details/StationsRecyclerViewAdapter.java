/*
 * Turns a map of station lists, keyed by section index, into one flat list of section title rows,
 * each followed by its stations, and shows that list under a fixed header view. Adapter position 0
 * is always the header, and every later position p reads entry p - 1 of that list. A row with a
 * title shows only the title text. A station row shows its image when the station has a path, and
 * its title text otherwise.
 */
package gr.garrorel.shellsmart.adapter.stations.details;

import android.content.Context;
import android.core.common.utils.common.string.StringUtils;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.common.utils.image.PicassoHandler;
import gr.garrorel.shellsmart.database.common.StationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class StationsRecyclerViewAdapter extends RecyclerView.Adapter<StationsRecyclerViewAdapter.ViewHolder> {
    /**
     * Doubles as the header's position: both onBindViewHolder and getItemViewType compare the
     * position itself against this value, so the header is row 0.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PARENT = 1;
    private View headerLayout;
    /**
     * Flattened rows: an entry with a non-null title is a section heading, and an entry without
     * one is a station row.
     */
    private List<Item> data;
    private Context mContext;

    public StationsRecyclerViewAdapter(Context context, View headerLayout, HashMap<Integer, List<StationModel>> items) {
        this.headerLayout = headerLayout;
        this.mContext = context;

        data = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            // Each number 0..keyCount-1 is looked up as a key, so keys are expected to run
            // consecutively from 0; keys {0,1,2} give the fuel, services and card sections in that
            // order.
            for (int index = 0; index < items.keySet().size(); index++) {
                Item parentItem = new Item();

                // Only indices 0 to 4 get a section title string.
                switch (index) {
                    case 0:
                        parentItem.title = context.getResources().getString(R.string.map_details_fuel_type);
                        break;
                    case 1:
                        parentItem.title = context.getResources().getString(R.string.map_details_services_type);
                        break;
                    case 2:
                        parentItem.title = context.getResources().getString(R.string.map_details_card_type);
                        break;
                    case 3:
                        parentItem.title = context.getResources().getString(R.string.map_details_credit_cards_type);
                        break;
                    case 4:
                        parentItem.title = context.getResources().getString(R.string.map_details_offers_type);
                        break;
                }

                List<StationModel> stationModels = items.get(index);

                List<Item> childItems = new ArrayList<>();
                for (StationModel stationModel : stationModels) {
                    Item childItem = new Item();
                    childItem.stationModel = stationModel;
                    childItems.add(childItem);
                }

                // A section with no stations is dropped together with its title; for {0:[a,b],
                // 1:[]} data becomes [fuel title, a, b].
                if (!childItems.isEmpty()) {
                    data.add(parentItem);
                    data.addAll(childItems);
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header view passed in is wrapped as is, while every other row inflates row_stations.
        if (viewType == TYPE_HEADER) {
            return new ViewHolder(headerLayout);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stations, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (position == TYPE_HEADER) {
            // HEADER
            Timber.d("Header of the stations");
        } else {
            // Shifts past the header, which takes position 0 but has no entry in data.
            final int pos = position - 1;
            final Item entry = data.get(pos);

            if (entry.title != null) {
                // Holders are recycled between title and station rows, so every branch sets each
                // view's visibility explicitly.
                holder.detailsImageView.setVisibility(View.GONE);
                holder.detailsTextView.setVisibility(View.GONE);

                holder.titleTextView.setVisibility(View.VISIBLE);
                holder.titleTextView.setText(entry.title);
            } else {
                holder.titleTextView.setVisibility(View.GONE);

                // A non-empty path means the station is shown as an image; Picasso shows the
                // launcher icon if loading fails.
                if (entry.stationModel != null && !StringUtils.isEmptyOrNull(entry.stationModel.getPath())) {
                    PicassoHandler.getInstance(mContext).load(entry.stationModel.getPath()).
                            error(R.mipmap.ic_launcher).into(holder.detailsImageView);

                    holder.detailsImageView.setVisibility(View.VISIBLE);
                    holder.detailsTextView.setVisibility(View.GONE);
                } else {
                    holder.detailsImageView.setVisibility(View.GONE);
                    holder.detailsTextView.setVisibility(View.VISIBLE);

                    holder.detailsTextView.setText(entry.stationModel.getTitle());
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so empty or null input still yields a count of 1.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only two view types exist: the header at position 0 and row_stations for everything
        // else.
        return (position == TYPE_HEADER) ? TYPE_HEADER : TYPE_PARENT;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView titleTextView;
        AppCompatTextView detailsTextView;
        AppCompatImageView detailsImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The header view is wrapped by this holder too; onBindViewHolder never touches the
            // fields for the header row.
            titleTextView = itemView.findViewById(R.id.titleTextView);
            detailsTextView = itemView.findViewById(R.id.detailsTextView);
            detailsImageView = itemView.findViewById(R.id.detailsImageView);
        }
    }

    /**
     * Row model: set title for a section heading, or stationModel for a station row.
     */
    private class Item {
        String title;
        StationModel stationModel;
    }
}
