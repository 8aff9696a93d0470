package gr.garrorel.core.framework

import gr.garrorel.core.data.model.response.Error

/**
 * The backend answered with an error envelope (no Response payload); [error] holds its code and
 * message.
 */
class CoralApiException(val error: Error) : Exception(error.errorMessage)
