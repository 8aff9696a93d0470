package gr.garrorel.shellsmart.data.salesforce.api

/**
 * Handed to SalesForceRepositoryImpl by Koin; nothing in the app calls a member of it yet.
 */
interface SalesForceRetrofitHandler
