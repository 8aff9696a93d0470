package gr.garrorel.shellsmart.data.terms

interface TermsRepository {
    val info: UpdatedTermsInfo?
    fun shouldShowUpdatedTermsUI(): Boolean

    fun shouldFetchUpdatedTerms(): Boolean
    /**
     * Returns null when the fetch fails; the result also becomes info.
     */
    suspend fun getUserPendingRequiredTerms(): UpdatedTermsInfo?

    // The same fetch for callers that only need info refreshed.
    suspend fun refreshTerms() { getUserPendingRequiredTerms() }

    suspend fun acceptTerms()

}
