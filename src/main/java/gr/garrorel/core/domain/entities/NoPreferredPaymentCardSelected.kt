package gr.garrorel.core.domain.entities

/**
 * Thrown when a payment needs the preferred payment card and none is selected.
 */
class NoPreferredPaymentCardSelected : Throwable()
