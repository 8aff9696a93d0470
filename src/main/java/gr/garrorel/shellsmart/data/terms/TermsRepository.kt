package gr.garrorel.shellsmart.data.terms

interface TermsRepository {
    val info: UpdatedTermsInfo?
    fun shouldShowUpdatedTermsUI(): Boolean

    fun shouldFetchUpdatedTerms(): Boolean
    /**
     * Returns null when the fetch fails; the result also becomes info.
     */
    suspend fun getUserPendingRequiredTerms(): UpdatedTermsInfo?

    suspend fun acceptTerms()

}
