/*
 * Feeds an ExpandableListView with loyalty transactions. Each group row is one Transactions item
 * from transactionsList, and its children are the TransactionDetails list that
 * transactionDetailsHashMap holds under that same object. Group rows show date, points, and a type
 * label and icon chosen from the numeric transaction type and from whether the group is expanded.
 * Child rows repeat the parent transaction's fields and add one product's description, points and
 * quantity. The list and map are kept by reference, not copied, and ids are plain positions that
 * are not stable.
 */
package gr.garrorel.shellsmart.adapter.account;

import android.content.Context;
import android.core.common.utils.common.string.StringUtils;
import android.core.common.utils.date.DateUtils;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.network.parser.profile.transactions.Transactions;
import gr.garrorel.shellsmart.network.parser.profile.transactions.transactionDetails.TransactionDetails;
import gr.garrorel.shellsmart.ui.imageView.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class TransactionExpandableViewAdapter extends BaseExpandableListAdapter {

    // Fields
    private Context mContext;
    /**
     * Keyed by the Transactions objects themselves, so lookups depend on Transactions' equals and
     * hashCode matching the instances in transactionsList.
     */
    private HashMap<Transactions, List<TransactionDetails>> transactionDetailsHashMap;
    private List<Transactions> transactionsList;
    private LayoutInflater inflater = null;

    /**
     * The list and map are stored as passed, so later changes by the caller show up the next time
     * rows are rendered.
     */
    public TransactionExpandableViewAdapter(Context context, List<Transactions> transactionsList, HashMap<Transactions, List<TransactionDetails>> transactionDetailsHashMap) {
        this.mContext = context;
        this.transactionDetailsHashMap = transactionDetailsHashMap;
        this.transactionsList = transactionsList;
        // The inflater is fetched once from the context and reused for every row.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return transactionsList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A transaction with no entry in the map reports zero children instead of failing.
        List<TransactionDetails> transactionDetailsList = transactionDetailsHashMap.get(transactionsList.get(groupPosition));

        if (transactionDetailsList == null) {
            return 0;
        }
        return transactionDetailsList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return transactionsList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        List<TransactionDetails> transactionDetailsList = transactionDetailsHashMap.get(transactionsList.get(groupPosition));

        if (transactionDetailsList == null) {
            // For a group with no details list this returns a fresh placeholder object rather than
            // null; getChildrenCount reports zero for that same case.
            return new Object();
        }

        return transactionDetailsList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are bare positions, so children at the same index in different groups share an
        // id; hasStableIds returns false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated with a null root, so the row root's layout attributes are not resolved
            // against the list; a recycled convertView is reused as it is.
            convertView = inflater.inflate(R.layout.row_account_transaction_parent, null);
        }

        // Views are looked up on each call, and every field below is set on both branches, so a
        // recycled row keeps nothing from the group it showed before.
        AppCompatImageView separatorImageView = convertView.findViewById(R.id.separatorImageView);
        AppCompatTextView dateTextView = convertView.findViewById(R.id.dateTextView);
        AppCompatTextView pointsTextView = convertView.findViewById(R.id.pointsTextView);
        AppCompatTextView productNameTextView = convertView.findViewById(R.id.productNameTextView);
        CircleImageView transactionTypeImageView = convertView.findViewById(R.id.transactionTypeImageView);

        if (isExpanded) {
            separatorImageView.setVisibility(View.VISIBLE);
        } else {
            separatorImageView.setVisibility(View.GONE);
        }

        // The comparison is strict, so a date exactly equal to -2177452800 hides the view; any
        // larger value is formatted as dd/MM/yyyy.
        if (transactionsList.get(groupPosition).getTransactionDate() > -2177452800L) {
            dateTextView.setVisibility(View.VISIBLE);
            dateTextView.setText(DateUtils.format(transactionsList.get(groupPosition).getTransactionDate(), "dd/MM/yyyy"));
        } else {
            dateTextView.setVisibility(View.GONE);
        }

        // String.valueOf makes setText receive text; passing a bare int would be treated as a
        // resource id.
        pointsTextView.setText(String.valueOf(transactionsList.get(groupPosition).getTransactionPoints()));
        // The value after the int cast picks the case: 0 and 1 use the points icons, 2 and 3 the
        // basket icons, and 4 and 5 the coupon icons. Odd types show the cancel_ strings, and
        // their collapsed icon is the _inact variant. Any other value, such as 7, falls to default
        // and renders exactly like 0.
        switch ((int) transactionsList.get(groupPosition).getTransactionType()) {
            case 0:
                productNameTextView.setText(StringUtils.getHtmlContent(mContext.getResources().getString(R.string.account_screen_transaction_type_reward)));

                if (isExpanded) {
                    // Icons come from local mipmap resources through Picasso; each pair of types
                    // shares one expanded icon.
                    Picasso.get().load(R.mipmap.ic_transaction_pontoi_selected).into(transactionTypeImageView);
                } else {
                    Picasso.get().load(R.mipmap.ic_transaction_pontoi_act).into(transactionTypeImageView);
                }
                break;

            case 1:
                productNameTextView.setText(StringUtils.getHtmlContent(mContext.getResources().getString(R.string.account_screen_transaction_type_cancel_reward)));

                if (isExpanded) {
                    Picasso.get().load(R.mipmap.ic_transaction_pontoi_selected).into(transactionTypeImageView);
                } else {
                    Picasso.get().load(R.mipmap.ic_transaction_pontoi_inact).into(transactionTypeImageView);
                }
                break;


            case 2:
                productNameTextView.setText(StringUtils.getHtmlContent(mContext.getResources().getString(R.string.account_screen_transaction_type_redemption)));

                if (isExpanded) {
                    Picasso.get().load(R.mipmap.ic_transaction_basket_act).into(transactionTypeImageView);
                } else {
                    Picasso.get().load(R.mipmap.ic_transaction_basket).into(transactionTypeImageView);
                }
                break;

            case 3:
                productNameTextView.setText(StringUtils.getHtmlContent(mContext.getResources().getString(R.string.account_screen_transaction_type_cancel_redemption)));

                if (isExpanded) {
                    Picasso.get().load(R.mipmap.ic_transaction_basket_act).into(transactionTypeImageView);
                } else {
                    Picasso.get().load(R.mipmap.ic_transaction_basket_inact).into(transactionTypeImageView);
                }
                break;

            case 4:
                productNameTextView.setText(StringUtils.getHtmlContent(mContext.getResources().getString(R.string.account_screen_transaction_type_voucher)));

                if (isExpanded) {
                    Picasso.get().load(R.mipmap.ic_transaction_kouponi_selected).into(transactionTypeImageView);
                } else {
                    Picasso.get().load(R.mipmap.ic_transaction_kouponi_act).into(transactionTypeImageView);
                }
                break;

            case 5:
                productNameTextView.setText(StringUtils.getHtmlContent(mContext.getResources().getString(R.string.account_screen_transaction_type_cancel_voucher)));

                if (isExpanded) {
                    Picasso.get().load(R.mipmap.ic_transaction_kouponi_selected).into(transactionTypeImageView);
                } else {
                    Picasso.get().load(R.mipmap.ic_transaction_kouponi_inact).into(transactionTypeImageView);
                }
                break;

            default:
                productNameTextView.setText(StringUtils.getHtmlContent(mContext.getResources().getString(R.string.account_screen_transaction_type_reward)));

                if (isExpanded) {
                    Picasso.get().load(R.mipmap.ic_transaction_pontoi_selected).into(transactionTypeImageView);
                } else {
                    Picasso.get().load(R.mipmap.ic_transaction_pontoi_act).into(transactionTypeImageView);
                }
                break;
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_account_transaction_child, null);
        }

        AppCompatTextView merchantNameTextView = convertView.findViewById(R.id.merchantNameTextView);
        AppCompatTextView terminalIdTextView = convertView.findViewById(R.id.terminalIdTextView);
        AppCompatTextView transactionCodeTextView = convertView.findViewById(R.id.transactionCodeTextView);
        AppCompatTextView transactionDateTextView = convertView.findViewById(R.id.transactionDateTextView);
        AppCompatTextView cardNameTextView = convertView.findViewById(R.id.cardNameTextView);
        AppCompatTextView currentPointsTextView = convertView.findViewById(R.id.currentPointsTextView);
        AppCompatTextView transactionPointsTextView = convertView.findViewById(R.id.transactionPointsTextView);
        AppCompatTextView transactionTypeTextView = convertView.findViewById(R.id.transactionTypeTextView);
        AppCompatTextView productDescriptionTextView = convertView.findViewById(R.id.productDescriptionTextView);
        AppCompatTextView productPointsTextView = convertView.findViewById(R.id.productPointsTextView);
        AppCompatTextView productQuantityTextView = convertView.findViewById(R.id.productQuantityTextView);
        LinearLayout topLinearLayout = convertView.findViewById(R.id.topLinearLayout);

        // Uses the same type mapping as the group row, but here even types and the default set the
        // raw string, while odd types pass it through StringUtils.getHtmlContent.
        switch ((int) transactionsList.get(groupPosition).getTransactionType()) {

            case 0:
                transactionTypeTextView.setText(mContext.getResources().getString(R.string.account_screen_transaction_type_reward));
                break;

            case 1:
                transactionTypeTextView.setText(StringUtils.getHtmlContent(mContext.getResources().getString(R.string.account_screen_transaction_type_cancel_reward)));
                break;

            case 2:
                transactionTypeTextView.setText(mContext.getResources().getString(R.string.account_screen_transaction_type_redemption));
                break;

            case 3:
                transactionTypeTextView.setText(StringUtils.getHtmlContent(mContext.getResources().getString(R.string.account_screen_transaction_type_cancel_redemption)));
                break;

            case 4:
                transactionTypeTextView.setText(mContext.getResources().getString(R.string.account_screen_transaction_type_voucher));
                break;

            case 5:
                transactionTypeTextView.setText(StringUtils.getHtmlContent(mContext.getResources().getString(R.string.account_screen_transaction_type_cancel_voucher)));
                break;

            default:
                transactionTypeTextView.setText(mContext.getResources().getString(R.string.account_screen_transaction_type_reward));
                break;
        }
        // Only the first child of a group shows the top section, although every child row still
        // sets the transaction fields inside it.
        if (isHeaderChild(childPosition)) {

            topLinearLayout.setVisibility(View.VISIBLE);

        } else {

            topLinearLayout.setVisibility(View.GONE);

        }
        // An empty or null merchant name or card number falls back to the R.string.paula text.
        if (!StringUtils.isEmptyOrNull(transactionsList.get(groupPosition).getMerchantName())) {
            merchantNameTextView.setText(transactionsList.get(groupPosition).getMerchantName());
        } else {
            merchantNameTextView.setText(mContext.getResources().getString(R.string.paula));
        }
        if (!StringUtils.isEmptyOrNull(transactionsList.get(groupPosition).getCardNumber())) {
            cardNameTextView.setText(transactionsList.get(groupPosition).getCardNumber());
        } else {
            cardNameTextView.setText(mContext.getResources().getString(R.string.paula));
        }

        if (transactionsList.get(groupPosition).getTransactionDate() > -2177452800L) {
            transactionDateTextView.setVisibility(View.VISIBLE);
            transactionDateTextView.setText(DateUtils.format(transactionsList.get(groupPosition).getTransactionDate(), "dd/MM/yyyy"));
        } else {
            transactionDateTextView.setVisibility(View.GONE);
        }
        transactionCodeTextView.setText(transactionsList.get(groupPosition).getTransactionId());
        terminalIdTextView.setText(transactionsList.get(groupPosition).getTerminalId());
        // Points and balance are turned into strings first for the same reason as in the group
        // row.
        transactionPointsTextView.setText(String.valueOf(transactionsList.get(groupPosition).getTransactionPoints()));
        currentPointsTextView.setText(String.valueOf(transactionsList.get(groupPosition).getCurrentBalance()));
        // Details are read from the map under the parent transaction and then indexed by
        // childPosition; this relies on the list existing, which holds whenever getChildrenCount
        // gave this group a nonzero count.
        if (!StringUtils.isEmptyOrNull(transactionDetailsHashMap.get(transactionsList.get(groupPosition)).get(childPosition).getProductDescription())) {
            productDescriptionTextView.setText(transactionDetailsHashMap.get(transactionsList.get(groupPosition)).get(childPosition).getProductDescription());
        } else {
            productDescriptionTextView.setText(mContext.getResources().getString(R.string.paula));
        }
        productPointsTextView.setText(String.valueOf(transactionDetailsHashMap.get(transactionsList.get(groupPosition)).get(childPosition).getProductPoints()));
        // Quantity text is the R.string.multi prefix followed by the quantity, with " , " and the
        // unit appended when the unit's string form is not empty; with prefix P, quantity 2 and
        // unit L the text reads P2 , L.
        if (!StringUtils.isEmptyOrNull(String.valueOf(transactionDetailsHashMap.get(transactionsList.get(groupPosition)).get(childPosition).getUom()))) {
            productQuantityTextView.setText(mContext.getResources().getString(R.string.multi) + String.valueOf(transactionDetailsHashMap.get(transactionsList.get(groupPosition)).get(childPosition).getQuantity()) + " , " + transactionDetailsHashMap.get(transactionsList.get(groupPosition)).get(childPosition).getUom());
        } else {
            productQuantityTextView.setText(mContext.getResources().getString(R.string.multi) + String.valueOf(transactionDetailsHashMap.get(transactionsList.get(groupPosition)).get(childPosition).getQuantity()));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are for display only and never report themselves as selectable.
        return false;
    }

    /**
     * Position 0 is the header child in every group; all later positions are not.
     */
    public boolean isHeaderChild(int childPosition) {
        if (childPosition == 0) {
            return true;
        } else {
            return false;
        }
    }
}
