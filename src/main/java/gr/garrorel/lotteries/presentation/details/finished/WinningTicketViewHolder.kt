package gr.garrorel.lotteries.presentation.details.finished

import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.toSpannable
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.common.extensions.plus
import gr.garrorel.common.extensions.toBoldSpannable
import gr.garrorel.lotteries.R
import gr.garrorel.lotteries.databinding.ItemWinningTicketBinding
import gr.garrorel.string_resolver.getStringOrDefault

/**
 * A ViewHolder describing the item [ItemWinningTicketBinding] view and metadata about its place within the RecyclerView.
 *
 * @property binding The ViewBinding for the associated Ticket.
 */
class WinningTicketViewHolder(
    private val binding: ItemWinningTicketBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Populate the [WinningTicketViewHolder]'s contents.
     *
     * @param item The ticket item to be populated into the ViewHolder.
     */
    fun bind(item: String) = with(binding) {
        // Builds the label, one space, then the ticket, e.g. label + " " + "12345", with only the
        // ticket part in bold. The label comes from getStringOrDefault with this key and the
        // resource id.
        val winningTicketText: Spannable = root.context.getStringOrDefault(
            "Mobile_contests_number_ticker_label",
            R.string.lottery_finished_winner_winning_ticket_first
        ).toSpannable() + " ".toSpannable() + item.toBoldSpannable()

        winningTicketTextView.text = winningTicketText
    }

    companion object {

        /**
         * Instantiate a [WinningTicketViewHolder] for the [parent] viewGroup specified.
         *
         * @param parent The parent [ViewGroup] into which this ViewHolder will be bound.
         *
         * @return The newly created ViewHolder, containing information about the item layout rendered after inflation.
         */
        fun create(parent: ViewGroup): WinningTicketViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself; passing
            // parent still applies its layout params.
            val binding = ItemWinningTicketBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return WinningTicketViewHolder(binding)
        }
    }
}
