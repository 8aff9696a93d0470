/*
 * Shows a list of coupons in a RecyclerView, with each row built and filled by CouponViewHolder.
 * ListAdapter diffs each new list against the old one with the callback below, so only changed
 * rows are rebound. The click lambda is handed to every holder, which calls it with the tapped
 * coupon's code.
 */
package gr.garrorel.coupons.presentation.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import gr.garrorel.coupons.presentation.CouponPresentation

/**
 * Adapter for setting up the coupon list.
 */
class CouponListAdapter(
    private val onClickListener: (itemCode: String) -> Unit
) : ListAdapter<CouponPresentation, CouponViewHolder>(DIFF_UTIL_COUPON_LIST_ITEM) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CouponViewHolder {
        return CouponViewHolder.create(parent, onClickListener)
    }

    override fun onBindViewHolder(
        holder: CouponViewHolder,
        position: Int
    ) {
        holder.bind(currentList[position])
    }

    companion object {
        /**
         * Rows count as the same item when their codes match, so a coupon whose other fields
         * change is redrawn in place. Contents are compared with equals to decide whether it needs
         * rebinding.
         */
        private val DIFF_UTIL_COUPON_LIST_ITEM =
            object : DiffUtil.ItemCallback<CouponPresentation>() {
                override fun areItemsTheSame(
                    oldItem: CouponPresentation,
                    newItem: CouponPresentation
                ): Boolean {
                    return oldItem.code == newItem.code
                }

                override fun areContentsTheSame(
                    oldItem: CouponPresentation,
                    newItem: CouponPresentation
                ) = oldItem == newItem
            }
    }
}
