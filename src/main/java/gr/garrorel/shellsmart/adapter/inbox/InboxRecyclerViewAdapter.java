/*
 * Binds a list of Message objects into inbox rows, each showing a title, an optional date, an icon
 * and a read or unread background, with a delete action and a row tap. Tapping a row opens
 * MessagesDetailsActivity through the host activity with request code 100 and reports the message
 * as read to the server. Deleting first reports an unread message as read, then flags its
 * MessagesTable row as deleted for the current language and calls checkNetworkServices on the
 * host, which therefore has to be a MessagesActivity. Read reports go through Volley as
 * GsonRequests; the success callback ignores the result and failures are only logged.
 */
package gr.garrorel.shellsmart.adapter.inbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.core.common.utils.common.string.StringUtils;
import android.core.common.utils.date.DateUtils;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.malinskiy.superrecyclerview.swipe.BaseSwipeAdapter;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.messages.MessagesActivity;
import gr.garrorel.shellsmart.activity.messages.details.MessagesDetailsActivity;
import gr.garrorel.shellsmart.common.utils.image.PicassoHandler;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;
import gr.garrorel.shellsmart.database.messages.MessagesTable;
import gr.garrorel.shellsmart.network.Volley;
import gr.garrorel.shellsmart.network.parser.messages.Message;
import gr.garrorel.shellsmart.network.parser.messages.unread.UnreadStateParser;
import gr.garrorel.shellsmart.network.request.GsonRequest;
import gr.garrorel.shellsmart.ui.imageView.CircleImageView;

import java.util.List;

import timber.log.Timber;

public class InboxRecyclerViewAdapter extends BaseSwipeAdapter<InboxRecyclerViewAdapter.ViewHolder> {

    /**
     * Caches the row's views once per inflated row_inbox layout so binding does no view lookups.
     */
    public static class ViewHolder extends BaseSwipeableViewHolder {
        CircleImageView iconInboxImageView;
        AppCompatTextView dateInboxTextView;
        AppCompatTextView titleInboxTextView;

        AppCompatTextView deleteTextView;

        public ViewHolder(View view) {
            super(view);

            iconInboxImageView = view.findViewById(R.id.iconInboxImageView);

            dateInboxTextView = view.findViewById(R.id.dateInboxTextView);
            titleInboxTextView = view.findViewById(R.id.titleInboxTextView);

            deleteTextView = view.findViewById(R.id.deleteTextView);
        }
    }

    /**
     * Used for drawables, string resources, preferences, Picasso and Volley; mActivity is the one
     * that launches screens and receives the delete callback.
     */
    private Context mContext;
    /**
     * Backing list read by position; the adapter keeps the caller's reference and never edits it,
     * so whoever changes it must also notify the adapter.
     */
    private List<Message> mMessages;

    private Activity mActivity;

    public InboxRecyclerViewAdapter(Context context, Activity activity, List<Message> messages) {
        mContext = context;
        mMessages = messages;
        mActivity = activity;
    }

    @Override
    public InboxRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_inbox, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InboxRecyclerViewAdapter.ViewHolder holder, int position) {
        // The row-click listener keeps this bound message, while the delete listener looks its
        // message up again at click time.
        final Message message = mMessages.get(position);

        holder.titleInboxTextView.setText(message.getTitle());

        // Dates before 1901 are treated as missing
        if (message.getDate() > -2177452800L) {
            // Visibility is set in both branches because holders are recycled; a row that hid its
            // date for one message must show it again for the next.
            holder.dateInboxTextView.setVisibility(View.VISIBLE);
            holder.dateInboxTextView.setText(DateUtils.format(message.getDate(), "dd/MM/yyyy"));
        } else {
            holder.dateInboxTextView.setVisibility(View.GONE);
        }

        // A non-empty icon URL is resized to the view with fit() and falls back to the launcher
        // icon on error; an empty or null one loads the launcher icon directly, so a recycled row
        // never keeps a previous message's image.
        if (!StringUtils.isEmptyOrNull(message.getIcon())) {
            PicassoHandler.getInstance(mContext)
                    .load(message.getIcon())
                    .fit()
                    .error(R.mipmap.ic_launcher)
                    .into(holder.iconInboxImageView);
        } else {
            PicassoHandler.getInstance(mContext)
                    .load(R.mipmap.ic_launcher)
                    .into(holder.iconInboxImageView);
        }

        // Read state only chooses the row background; the news list uses the same pair of
        // drawables.
        if (message.isRead()) {
            holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.drawable_background_messages_read));
        } else {
            holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.drawable_background_messages_unread));
        }

        holder.deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is re-read at click time because the list may have changed since
                // binding; NO_POSITION means the item is gone or a layout is pending, so the click
                // is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Message message = mMessages.get(position);

                // Only an unread message sends a read report before deletion; an already read one
                // sends no request.
                if (message != null && !message.isRead()) {
                    addGsonUnreadStateRequest(message.getiD());
                }

                // The local row is looked up by the message id together with the current language
                // preference; if nothing matches, nothing is flagged and the activity is not
                // called.
                MessagesTable messagesTable = MessagesTable.getMessageById(mMessages.get(holder.getAdapterPosition()).getiD(), SharedPreferencesUtils.getLanguageSelectionPreference(mContext));

                if (messagesTable != null) {
                    // Deletion is a soft flag saved on the stored row, and the adapter's own list
                    // is left as is; the host activity must be a MessagesActivity or the cast
                    // throws ClassCastException.
                    messagesTable.isDeleted = 1L;
                    messagesTable.save();

                    ((MessagesActivity) mActivity).checkNetworkServices();
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goToInboxDetailsActivity takes an int, so the long id is cast, while the read
                // report still sends the full long; the row tap reports read whatever the current
                // read state.
                int inboxId = (int) message.getiD();

                goToInboxDetailsActivity(inboxId);

                addGsonUnreadStateRequest(message.getiD());
            }
        });

    }

    @Override
    public int getItemCount() {
        // No null check here, so the constructor must receive a non-null list.
        return mMessages.size();
    }

    /**
     * Launching through the host activity with startActivityForResult lets its onActivityResult
     * see request code 100 on return; the news list uses the same code.
     */
    private void goToInboxDetailsActivity(int messageId) {
        Intent intent = new Intent(mContext, MessagesDetailsActivity.class);
        intent.putExtra(mContext.getString(R.string.messageId), messageId);

        mActivity.startActivityForResult(intent, 100);
    }

    //-------------------------------------------------------------
    // API Requests
    //-------------------------------------------------------------

    private void addGsonUnreadStateRequest(long itemId) {
        // Fills the three placeholders in turn: language preference, item id and a fixed type of
        // 0; for item 42 and a language preference of 1 the query becomes itemID=42, type=0 and
        // la=1.
        String requestString = "https://webapi.example/MobileApi/Customer/AddReadItem?itemID={itemId}&type={type}&la={language}".replace("{language}",
                String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(mContext)))
                .replace("{itemId}", String.valueOf(itemId))
                .replace("{type}", String.valueOf(0));
        GsonRequest gsonRequest = new GsonRequest<>(requestString, UnreadStateParser.class, onSuccessUnreadStateResponse(), onErrorResponseListener());
        // 60-second timeout, one retry and a backoff multiplier of 1.0.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.getInstance(mContext).addToRequestQueue(gsonRequest);

        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + gsonRequest.getUrl());
        Timber.d("*****************************************************");
    }

    //-------------------------------------------------------------
    // Volley Callbacks
    //-------------------------------------------------------------

    private Response.Listener<UnreadStateParser> onSuccessUnreadStateResponse() {
        // The parsed response is discarded, so a confirmed read changes neither the list nor the
        // database.
        return new Response.Listener<UnreadStateParser>() {
            @Override
            public void onResponse(UnreadStateParser response) {
            }
        };
    }

    private Response.ErrorListener onErrorResponseListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are logged only while the host activity is not finishing; there is no
                // retry beyond the policy and no user feedback.
                if (!mActivity.isFinishing()) {
                    Timber.d("ERROR: " + error.getMessage());
                }
            }
        };
    }

}
