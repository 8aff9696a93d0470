package gr.garrorel.account.presentation.payment

import androidx.paging.PagingSource
import androidx.paging.PagingState
import gr.garrorel.account.domain.usecases.GetPaymentTransactionHistoryUseCase
import gr.garrorel.account.presentation.toTransactionItem
import gr.garrorel.core.domain.entities.PaymentTransaction
import gr.garrorel.core.framework.DateFormatter
import gr.garrorel.core.framework.locale.LocaleResolver
import timber.log.Timber

/**
 * Paging source for handling payment transaction history data.
 *
 * @property getPaymentTransactionHistoryUseCase Use case responsible for fetching payment transaction history.
 * @property localeResolver Resolves the current locale for locale-specific transaction details.
 */
internal class PaymentTransactionHistoryPagingSource(
    private val getPaymentTransactionHistoryUseCase: GetPaymentTransactionHistoryUseCase,
    private val localeResolver: LocaleResolver
) : PagingSource<Int, PaymentTransactionPresentation>() {

    /**
     * Provides the initial refresh key when paging is refreshed.
     *
     * @param state Current paging state.
     * @return The refresh key.
     */
    override fun getRefreshKey(state: PagingState<Int, PaymentTransactionPresentation>): Int? {
        // A refresh always restarts from the first page, whatever position was last shown.
        return STARTING_PAGE
    }

    /**
     * Loads a page of payment transactions grouped by transaction date.
     *
     * @param params Paging parameters including the current key.
     * @return Paged result containing a list of [PaymentTransactionPresentation] items and next/prev page keys.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PaymentTransactionPresentation> {
        return try {
            // A null key means the initial load, which starts at page 1.
            val nextPageNumber = params.key ?: STARTING_PAGE
            val transactions =
                getPaymentTransactionHistoryUseCase(PAGE_SIZE, nextPageNumber)

            // Flatten all transactions from the map
            val paymentTransactions = mutableListOf<PaymentTransaction>()
            transactions.forEach {
                paymentTransactions += it.value
            }

            // Map each group of transactions to presentation items
            val paymentTransactionPresentation = mutableListOf<PaymentTransactionPresentation>()
            // Headers are only deduplicated within this page, so a day spanning two pages gets a
            // header on each page.
            transactions.keys.forEach { timestamp ->
                val paymentTransactionDate = PaymentTransactionPresentation.PaymentTransactionDate(
                    date = DateFormatter.format(timestamp, "dd/MM/yyyy"),
                )
                // Timestamps on the same calendar day format to the same string, and data class
                // equality keeps a single header for them.
                if (!paymentTransactionPresentation.contains(paymentTransactionDate)) {
                    paymentTransactionPresentation += paymentTransactionDate
                }

                // Add each transaction under the current date
                paymentTransactionPresentation += paymentTransactions
                    .filter { it.transactionDate == timestamp }
                    .map { it.toTransactionItem(localeResolver.invoke()) }
            }

            // Determine previous and next keys (pagination logic)
            val prevKey = if (nextPageNumber == STARTING_PAGE) null else nextPageNumber - 1
            // Paging ends only when a page comes back empty, not when it is shorter than
            // PAGE_SIZE. For example, key 3 gives prevKey 2 and, if not empty, nextKey 4.
            val nextKey = if (transactions.isNotEmpty()) nextPageNumber + 1 else null

            LoadResult.Page(
                data = paymentTransactionPresentation,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Throwable) {
            // Any failure is logged and returned as an error result, so the pager can retry
            // instead of crashing.
            Timber.e(e)
            LoadResult.Error(e)
        }
    }

    companion object {
        // Starting page index for pagination
        private const val STARTING_PAGE = 1

        // Number of transactions fetched per page
        const val PAGE_SIZE = 15
    }
}
