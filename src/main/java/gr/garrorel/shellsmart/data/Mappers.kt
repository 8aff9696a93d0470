/*
 * Extension functions turn remote response models into local types, replacing null strings with
 * empty ones.
 */
package gr.garrorel.shellsmart.data

import gr.garrorel.core.data.model.response.RemoteUpdatedTerms
import gr.garrorel.core.data.model.response.ResourceResponse
import gr.garrorel.shellsmart.data.terms.UpdatedTermsInfo
import gr.garrorel.string_resolver.database.Resource

fun ResourceResponse.toResource(): Resource =
    Resource(
        key = key.orEmpty(),
        value = textValue.orEmpty(),
    )


/**
 * Only content is defaulted; keys pass through unchanged.
 */
fun RemoteUpdatedTerms.toUpdatedTermsInfo(): UpdatedTermsInfo =
    UpdatedTermsInfo(
        content = content.orEmpty(),
        keys = keys
    )
