/*
 * Shows filter groups as one flat list: a header at position 0, then for each group a parent row
 * followed by one child row per filter, with positions past all group rows typed as a footer.
 * getItemViewType and getItem both map a position to a group or filter by walking the groups and
 * adding up row counts, so they must stay in step with each other and with getItemCount. Tapping a
 * child flips its Filter's selected flag in place, recomputes whether any filter is selected,
 * passes that to the activity's clear control and redraws the row and the last row if it is a
 * footer. isClearEnabled is the state shared by those clicks, setIsClearEnabled, clearAll and the
 * footer's text color.
 */
package gr.garrorel.shellsmart.adapter.stations.filters;

import android.core.common.utils.common.string.StringUtils;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.stations.filters.StationFiltersActivity;
import gr.garrorel.shellsmart.common.utils.image.PicassoHandler;
import gr.garrorel.shellsmart.network.parser.filters.Filter;
import gr.garrorel.shellsmart.network.parser.filters.FilterGroup;

import java.util.ArrayList;
import java.util.List;

public class MapFiltersRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PARENT = 1;
    private static final int TYPE_CHILD = 2;
    private static final int TYPE_FOOTER = 3;

    /**
     * Used to inflate rows, load images and drawables, and report the clear-control state back.
     */
    private StationFiltersActivity activity;
    private List<FilterGroup> filterGroups;
    private View headerLayout;
    /**
     * Whether any filter is currently selected; it sets the footer text color and mirrors what the
     * activity was last told.
     */
    private boolean isClearEnabled;

    public MapFiltersRecyclerViewAdapter(StationFiltersActivity activity, List<FilterGroup> filterGroups, View headerLayout) {
        this.activity = activity;
        this.filterGroups = filterGroups;
        this.headerLayout = headerLayout;
        isClearEnabled = false;
        // The adapter starts with clearing disabled, whatever the selection flags of the given
        // filters are.
        activity.setClearEnabled(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(headerLayout);
        } else if (viewType == TYPE_PARENT) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_map_filters_parent, parent, false);
            return new ParentViewHolder(view);
        } else if (viewType == TYPE_CHILD) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_map_filters_child, parent, false);
            return new ChildViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_map_filters_footer, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The view type is worked out again from the position, but the branches below pick the row
        // by holder class.
        int itemViewType = getItemViewType(position);

        if (itemViewType == TYPE_HEADER) {
            // HEADER
        } else {
            if (holder instanceof ParentViewHolder) {
                ParentViewHolder temp = (ParentViewHolder) holder;
                FilterGroup parentItem = (FilterGroup) getItem(position);

                if (parentItem != null && parentItem.getGroup() != null) {
                    temp.titleTextView.setText(parentItem.getGroup());
                } else {
                    // Recycled parent holders are blanked when the group or its name is missing.
                    temp.titleTextView.setText("");
                }
            } else if (holder instanceof ChildViewHolder) {
                ChildViewHolder temp = (ChildViewHolder) holder;

                final Filter childItem = (Filter) getItem(position);
                temp.checkboxTextView.setText(childItem.getTitle());

                // An icon URL replaces the text label: only one of the two is visible, and a
                // failed load shows the launcher icon.
                if (!StringUtils.isEmptyOrNull(childItem.getIcon())) {
                    PicassoHandler.getInstance(activity).load(childItem.getIcon()).
                            error(R.mipmap.ic_launcher).into(temp.checkboxIconImageView);

                    temp.checkboxIconImageView.setVisibility(View.VISIBLE);
                    temp.checkboxTextView.setVisibility(View.GONE);
                } else {
                    temp.checkboxIconImageView.setVisibility(View.GONE);
                    temp.checkboxTextView.setVisibility(View.VISIBLE);
                }

                // A selected filter gets the checked background plus the check image, and an
                // unselected one has its image cleared so a recycled holder does not keep the
                // tick.
                if (childItem.isSelected()) {
                    temp.checkboxImageView.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.drawable_checkbox_checked));
                    Picasso.get().load(R.mipmap.ic_check_box).into(temp.checkboxImageView);
                } else {
                    temp.checkboxImageView.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.drawable_checkbox_unchecked));
                    temp.checkboxImageView.setImageDrawable(null);
                }

                temp.checkboxLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // childItem is the Filter captured at bind time; toggling it changes the
                        // shared group data that getSelectedFilteredGroup returns.
                        childItem.setSelected(!childItem.isSelected());
                        isClearEnabled = hasFilterSelected();
                        activity.setClearEnabled(isClearEnabled);

                        // getAdapterPosition gives the holder's current position, which is used
                        // instead of the position it was bound at.
                        notifyItemChanged(holder.getAdapterPosition());
                        // The footer's color depends on isClearEnabled, so it is redrawn when the
                        // last row really is a footer.
                        if(getItemViewType(getItemCount() - 1) == TYPE_FOOTER)
                            notifyItemChanged(getItemCount() - 1);
                    }
                });
                return;
            } else {
                FooterViewHolder temp = (FooterViewHolder) holder;
                // Black text when something is selected, light gray otherwise.
                if (isClearEnabled) {
                    temp.clearAllTextView.setTextColor(ContextCompat.getColor(activity, R.color.txtBlack));
                } else {
                    temp.clearAllTextView.setTextColor(ContextCompat.getColor(activity, R.color.txtGrayLight));
                }

                temp.clearAllTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing from the footer is handed to the activity rather than done
                        // through clearAll.
                        activity.clearAndFinish(true);
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        // With no groups the count is 0, so not even the header is shown.
        if (filterGroups == null || filterGroups.isEmpty()) {
            return 0;
        } else {
            // Starts at 1 for the header, then adds one row per group and, for groups whose
            // hasChildren is true, one per filter; no separate footer row is added. One group with
            // 2 filters gives 4.
            int initialCounter = 1;
            for (FilterGroup filterGroup : filterGroups) {
                //Each FilterGroup is a parent
                initialCounter++;
                if (filterGroup.hasChildren()) {
                    //Each Filter is a child
                    initialCounter += filterGroup.getFilters().size();
                }
            }
            return initialCounter;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == TYPE_HEADER) {
            return TYPE_HEADER;
        } else {
            // Groups A (2 filters) and B (1 filter) give: 1 parent A, 2–3 children A, 4 parent B,
            // 5 child B. For position 5 the counter goes 1 to 4 after A, then 5 <= 1 + 4 matches a
            // child of B.
            int initialCounter = 1;

            for (FilterGroup filterGroup : filterGroups) {
                if (position == initialCounter) {
                    return TYPE_PARENT;
                } else {
                    if (filterGroup.getFilters() != null &&
                            position <= filterGroup.getFilters().size() + initialCounter) {
                        return TYPE_CHILD;
                    } else {
                        // Skips past this group's parent row and all of its filters, counting a
                        // null filter list as empty.
                        initialCounter += (filterGroup.getFilters() != null ? filterGroup.getFilters().size() : 0) + 1;

                    }
                }
            }
            // Any position after all group rows is reported as a footer.
            return TYPE_FOOTER;
        }
    }

    public void setIsClearEnabled(boolean enabled) {
        // Acts only on a real change, and then tells the activity and redraws the footer.
        if (isClearEnabled != enabled) {
            isClearEnabled = enabled;
            activity.setClearEnabled(enabled);
            //FOOTER NEEDS TO BE UPDATED
            if(getItemViewType(getItemCount() - 1) == TYPE_FOOTER)
                notifyItemChanged(getItemCount() - 1);
        }
    }

    private Object getItem(int position) {
        if (position == TYPE_HEADER) {
            return null;
        } else {
            int initialCounter = 1;

            for (FilterGroup filterGroup : filterGroups) {
                if (position == initialCounter) {
                    return filterGroup;
                } else {
                    if (filterGroup.getFilters() != null &&
                            position <= filterGroup.getFilters().size() + initialCounter) {

                        // The index skips the parent row: position 3 with the counter at 1 gives
                        // filter 1, the group's second filter.
                        return filterGroup.getFilters().get(position - initialCounter - 1);
                    } else {
                        initialCounter += (filterGroup.getFilters() != null ? filterGroup.getFilters().size() : 0) + 1;
                    }
                }
            }
        }
        return null;
    }

    public void clearAll() {
        // The flag is reset and the activity told before the null check, so the clear control is
        // disabled even with no groups.
        isClearEnabled = false;
        activity.setClearEnabled(isClearEnabled);
        if (filterGroups == null)
            return;

        for (FilterGroup filterGroup : filterGroups) {
            if (filterGroup.getFilters() != null && !filterGroup.getFilters().isEmpty()) {
                for (Filter filter : filterGroup.getFilters()) {
                    filter.setSelected(false);
                }
            }
        }
        // Redraws every row from position 1 onward so that parents, children and the footer colour
        // all update.
        notifyItemRangeChanged(1, getItemCount());
    }

    private boolean hasFilterSelected() {
        if (filterGroups == null)
            return false;

        for (FilterGroup filterGroup : filterGroups) {
            if (filterGroup.getFilters() == null)
                continue;
            for (Filter filter : filterGroup.getFilters()) {
                // Returns as soon as it finds the first selected filter; groups with a null filter
                // list are skipped.
                if (filter.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public ArrayList<FilterGroup> getSelectedFilteredGroup() {
        // Holds the same FilterGroup objects, every group and not only those with selections;
        // which filters are chosen is read from each Filter's selected flag.
        ArrayList<FilterGroup> filterGroups = new ArrayList<>();
        filterGroups.addAll(this.filterGroups);
        return filterGroups;
    }

    /**
     * Wraps the header view passed in, which is never bound.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ParentViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView titleTextView;

        public ParentViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
        }

    }

    /**
     * checkboxLinearLayout receives the tap, and the other views show the check state, icon or
     * label.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        LinearLayout checkboxLinearLayout;
        AppCompatImageView checkboxImageView;
        AppCompatImageView checkboxIconImageView;
        AppCompatTextView checkboxTextView;

        public ChildViewHolder(View itemView) {
            super(itemView);
            checkboxImageView = itemView.findViewById(R.id.checkboxImageView);
            checkboxTextView = itemView.findViewById(R.id.checkboxTextView);
            checkboxLinearLayout = itemView.findViewById(R.id.checkboxLinearLayout);
            checkboxIconImageView = itemView.findViewById(R.id.checkboxIconImageView);
        }
    }

    /**
     * Holds only the clear-all text, whose color and click handler are set in onBindViewHolder.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView clearAllTextView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            clearAllTextView = itemView.findViewById(R.id.clearAllTextView);
        }
    }
}
