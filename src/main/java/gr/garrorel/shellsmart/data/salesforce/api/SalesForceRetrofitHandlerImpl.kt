/*
 * Empty implementation of SalesForceRetrofitHandler, declaring no members of its own.
 */
package gr.garrorel.shellsmart.data.salesforce.api

class SalesForceRetrofitHandlerImpl : SalesForceRetrofitHandler
