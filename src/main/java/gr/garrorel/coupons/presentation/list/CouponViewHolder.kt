/*
 * Fills one coupon row: title, type label, icon and an expiration line, and forwards row clicks as
 * the coupon code. bind runs the update steps in a fixed order. The expiration step runs after the
 * title step and replaces the raw date that the title step wrote into the same TextView. Holders
 * are built only through create, which inflates the row layout.
 */
package gr.garrorel.coupons.presentation.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.common.extensions.isEmptyOrBlank
import gr.garrorel.coupons.databinding.ItemCouponBinding
import gr.garrorel.coupons.presentation.CouponPresentation
import gr.garrorel.coupons.presentation.CouponPresentationType
import gr.garrorel.shellsmart.coupons.R
import gr.garrorel.string_resolver.getStringOrDefault

class CouponViewHolder(
    private val binding: ItemCouponBinding,
    private val onClickListener: (itemCode: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: CouponPresentation,
    ) {
        with(binding) {
            updateTitleAndDescription(
                title = item.title,
                couponPresentationType = item.couponPresentationType,
                date = item.expirationDate
            )
            updateCouponTypeViews(item.couponPresentationType)
            // Must stay after updateTitleAndDescription, which also writes
            // couponExpirationDateTextView; this call writes the prefixed label last.
            updateExpirationDate(item.expirationDate)

            // Set again on every bind so a recycled row reports the code of the item it now shows.
            root.setOnClickListener {
                onClickListener(item.code)
            }
        }
    }

    private fun updateTitleAndDescription(
        title: String,
        date: String?,
        couponPresentationType: CouponPresentationType
    ) {
        with(binding) {
            // Visibility is set in both branches because a recycled row may still be hidden from
            // an earlier item with a blank title.
            if (title.isEmptyOrBlank()) {
                couponTitleTextView.visibility = View.GONE
            } else {
                couponTitleTextView.visibility = View.VISIBLE
                couponTitleTextView.text = title
            }

            // The label is looked up with the type's remote key, with its local string resource
            // given as the fallback.
            couponTypeTextView.text = root.context.getStringOrDefault(
                couponPresentationType.couponTypeStringResource.remoteKey,
                couponPresentationType.couponTypeStringResource.stringRes
            )
            couponExpirationDateTextView.text = date
        }

    }

    private fun updateCouponTypeViews(couponPresentationType: CouponPresentationType) {
        //  todo couponPresentationType to icon
        binding.couponTypeImageView.setImageResource(R.drawable.ic_coupon__18)
    }

    private fun updateExpirationDate(
        expirationDate: String?
    ) {
        with(binding) {
            val prefix = root.context.getStringOrDefault(
                "",
                R.string.coupon_expiration_date_label
            )
            // For example, a prefix of "Expires" and a date of "31/12" give "Expires 31/12".
            val expirationDateLabel = "$prefix $expirationDate"
            couponExpirationDateTextView.text = expirationDateLabel

        }
    }


    companion object {
        fun create(
            parent: ViewGroup,
            onClickListener: (itemCode: String) -> Unit,
        ): CouponViewHolder {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            return CouponViewHolder(
                ItemCouponBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClickListener,
            )
        }
    }
}
