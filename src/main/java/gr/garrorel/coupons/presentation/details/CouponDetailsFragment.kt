/*
 * Displays one coupon's details in a fragment that shares its CouponsViewModel with the host
 * activity. On view creation it sets the toolbar title, starts observing couponDetails and asks
 * the view model to present the coupon whose code came in the navigation arguments. Each
 * couponDetails emission fills the title, description, expiry line, type icon, barcode and terms
 * views. Tapping the terms link attaches a one-shot observer to couponTerms, requests the terms
 * and shows them in a bottom dialog when they arrive.
 */
package gr.garrorel.coupons.presentation.details

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import gr.garrorel.common.code128.Code128
import gr.garrorel.common.extensions.isEmptyOrBlank
import gr.garrorel.common.extensions.queueBarcodeDraw
import gr.garrorel.common.extensions.underline
import gr.garrorel.coupons.databinding.FragmentCouponDetailsBinding
import gr.garrorel.coupons.domain.entities.Terms
import gr.garrorel.coupons.presentation.CouponPresentation
import gr.garrorel.coupons.presentation.CouponPresentationType
import gr.garrorel.coupons.presentation.CouponsViewModel
import gr.garrorel.coupons.presentation.terms.TermsBottomDialog
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.shellsmart.coupons.R
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.framework.base.StringResource
import gr.garrorel.string_resolver.getStringOrDefault
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CouponDetailsFragment : BaseFragment<FragmentCouponDetailsBinding>() {

    /**
     * Koin's sharedViewModel returns the activity-scoped instance, so this is the same view model
     * the host activity and its other fragments use.
     */
    internal val viewModel : CouponsViewModel by sharedViewModel()
    private val navController by lazy{ findNavController() }
    /**
     * The coupon code is read from the fragment's arguments bundle through
     * CouponDetailsFragmentArgs.fromBundle, which throws if the code is missing or null.
     */
    private val args: CouponDetailsFragmentArgs by navArgs()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCouponDetailsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenToFirebase(R.string.coupon_details_screen_name)
        setTitle()
        observeViewModel()
        // The result does not come back from this call; it arrives through the couponDetails
        // observer registered just above.
        viewModel.presentCoupon(args.couponCode)

    }

    private fun setTitle(){
        val toolBarTitle = StringResource(R.string.coupons_activity_details_title, "Mobile_counters_redeem_navigation_title")
        viewModel.setTitle(toolBarTitle)
    }

    private fun observeViewModel(){

        // Bound to the view lifecycle, so updates stop once the view and its binding are
        // destroyed.
        viewModel.couponDetails.observe(viewLifecycleOwner){
            updateCouponDetails(it)
        }

    }

    /**
     * Fills every view from a single presentation object; each helper below writes only to its own
     * views through the binding.
     */
    private fun updateCouponDetails(couponPresentation: CouponPresentation){
        updateTitleAndDescription(
            title = couponPresentation.title,
            subtitle = couponPresentation.description,
            couponPresentationType = couponPresentation.couponPresentationType
        )
        updateExpirationDate(couponPresentation.expirationDate)
        updateBarcode(couponPresentation.code)
        updateTermsTexts(
            termsTitle = couponPresentation.couponTerms,
            priviligeCode = couponPresentation.priviligeCode
        )
        updateCouponTypeViews(
            couponPresentationType = couponPresentation.couponPresentationType
        )

        with(binding){
            updateCouponTypeViews(couponPresentation.couponPresentationType)
            tvDiscount.text = couponPresentation.title
            couponDetailsDescriptionTextView.text = couponPresentation.description

            updateBarcode(couponPresentation.code)
        }

    }

    private fun updateTitleAndDescription(
        title: String?,
        subtitle: Spanned?,
        couponPresentationType: CouponPresentationType
    ){
        with(binding){

            // When the title has content, the title view shows the coupon-type label rather than
            // the title text; tvDiscount is the view that receives the title.
            if(title.isEmptyOrBlank())
                couponDetailsTitleTextView.visibility = View.GONE
            else {
                couponDetailsTitleTextView.visibility = View.VISIBLE
                // The label is resolved by getStringOrDefault from the type's remote key together
                // with its local string resource.
                couponDetailsTitleTextView.text =
                    root.context.getStringOrDefault(
                        remoteKey = couponPresentationType.couponTypeStringResource.remoteKey,
                        stringRes = couponPresentationType.couponTypeStringResource.stringRes
                    )
            }


            couponDetailsDescriptionTextView.text = subtitle
        }
    }

    private fun updateCouponTypeViews(
        couponPresentationType: CouponPresentationType
    ){

        binding.couponDetailsTypeImageView.setImageResource(couponPresentationType.couponTypeDrawableRes)
    }


    private fun updateExpirationDate(expirationDate: String){
        with(binding){
            val prefix = root.context.getStringOrDefault(
                remoteKey = "Mobile_counters_valid_until_label",
                stringRes = R.string.coupon_expiration_date_label
            )
            // The prefix and the date formatted by the mapper are joined with a single space.
            couponDetailsExpirationDateTextView.text = "$prefix $expirationDate"
        }
    }

    /**
     * A new Code128 encoder is built for each call; the image view gets the drawn barcode and the
     * text view below it shows the raw code.
     */
    private fun updateBarcode(code: String){
        val barcode = Code128()
        barcode.setData(code)
        binding.couponDetailsBarcodeImageView.queueBarcodeDraw(barcode)
        binding.couponDetailsBarcodeTextView.text = code
    }

    private fun updateTermsTexts(
        termsTitle: String?,
        priviligeCode: String?
    ){
        with(binding){
            couponDetailsBarcodeTitleTextView.text = termsTitle
            // Null or empty terms hide the view, but blank text leaves it shown.
            couponDetailsBarcodeTitleTextView.isVisible = termsTitle.isNullOrEmpty().not()

            // The link is visible only when a privilege code exists, so a hidden link can never
            // start a terms request.
            termsTextView.isVisible = priviligeCode.isNullOrEmpty().not()
            termsTextView.underline()

            termsTextView.setOnClickListener{
                if(priviligeCode != null){
                    var termsRequested = false
                    // Single-use observer: detaches itself after showing the terms once
                    viewModel.couponTerms.observe(viewLifecycleOwner, object : Observer<Terms>{
                        override fun onChanged(termsContent: Terms) {
                            // Terms already held before this request are skipped.
                            if(!termsRequested) return
                            viewModel.couponTerms.removeObserver(this)
                            TermsBottomDialog.newInstance(
                            title = this@CouponDetailsFragment.getStringOrDefault(
                                remoteKey = "coupon_terms",
                                stringRes = R.string.help_terms
                            ),
                            body = termsContent.terms
                            ).show(parentFragmentManager, "TermsBottomDialog")
                        }
                    })

                    // The flag is set only after observe returns, because LiveData delivers its
                    // current value to a new active observer during observe; that stale delivery
                    // sees false and is skipped, and only the reply to getTerms opens the dialog.
                    termsRequested = true
                    viewModel.getTerms(priviligeCode)

                }
            }
        }
    }

}
