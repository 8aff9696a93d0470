/*
 * Single shared object that delegates ColdFlow of a nullable PaymentTransaction to a ColdFlowImpl
 * constructed with null.
 */
package gr.garrorel.core.domain

import gr.garrorel.core.domain.entities.PaymentTransaction
import gr.garrorel.core.framework.streams.ColdFlow
import gr.garrorel.core.framework.streams.ColdFlowImpl

object PendingPaymentTransactionState : ColdFlow<PaymentTransaction?> by ColdFlowImpl(null)
