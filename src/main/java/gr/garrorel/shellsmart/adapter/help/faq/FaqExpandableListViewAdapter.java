/*
 * Shows a list of HelpFAQ entries as an expandable list. Each entry is one group showing its title
 * and an arrow that points up when expanded and down when collapsed. Each group has exactly one
 * child row showing the entry's answer, converted through StringUtils.getHtmlContent. Both view
 * methods read straight from response by group position. The group and child IDs are simply their
 * positions.
 */
package gr.garrorel.shellsmart.adapter.help.faq;

import android.app.Activity;
import android.content.Context;
import android.core.common.utils.common.string.StringUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.network.parser.help.HelpFAQ;

import java.util.List;

public class FaqExpandableListViewAdapter extends BaseExpandableListAdapter {

    private Activity context;

    /**
     * One entry per group; its size is the group count, so it must be non-null before the list is
     * shown.
     */
    List<HelpFAQ> response;

    public FaqExpandableListViewAdapter(Activity context, List<HelpFAQ> response) {
        this.context = context;
        this.response = response;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return 1;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every group has a single child, so this ID is always 0.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View row = convertView;
        LayoutInflater inflater = context.getLayoutInflater();
        if (row == null) {
            // Inflated without a parent, and reused whenever the list passes back an existing row.
            row = inflater.inflate(R.layout.row_help_faq_answer, null);
        }
        TextView txtView = (TextView) row.findViewById(R.id.answerTextView);
        // Only groupPosition matters here, since the single child of each group is that entry's
        // answer.
        txtView.setText(StringUtils.getHtmlContent(response.get(groupPosition).getAnswer()));
        return row;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Fixes every group at exactly one child, the answer row.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return 0;
    }

    @Override
    public int getGroupCount() {
        return response.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.row_help_faq_question, null);
        }
        TextView title = (TextView) convertView.findViewById(R.id.questionTextView);
        title.setText(response.get(groupPosition).getTitle());
        ImageView expandedImageView = (ImageView) convertView.findViewById(R.id.expandedImageView);
        // The arrow is loaded again on each call, so it follows the expanded state every time the
        // list redraws the header.
        if (isExpanded) {
            Picasso.get().load(R.mipmap.ic_arrow_up).into(expandedImageView);
        } else {
            Picasso.get().load(R.mipmap.ic_arrow_down).into(expandedImageView);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Reported as stable because IDs equal positions. This holds only while response is not
        // reordered or changed in place.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
