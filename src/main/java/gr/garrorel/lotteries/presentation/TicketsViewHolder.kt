/*
 * Inflates one ticket row and shows the ticket string in it. create makes a holder for each new
 * row, and bind can run again on the same holder with another ticket string.
 */
package gr.garrorel.lotteries.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.lotteries.databinding.ItemTicketBinding

/**
 * One ticket of the tickets dialog grid.
 */
class TicketsViewHolder(
    private val binding: ItemTicketBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(ticket: String) {
        binding.ticketTextView.text = ticket
    }

    companion object {
        fun create(parent: ViewGroup): TicketsViewHolder {
            // attachToParent is false because the RecyclerView attaches the row itself when laying
            // it out.
            val binding = ItemTicketBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TicketsViewHolder(binding)
        }
    }
}
