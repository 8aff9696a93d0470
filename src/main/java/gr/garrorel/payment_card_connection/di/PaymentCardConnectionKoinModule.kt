/*
 * Wires the payment card connection feature into Koin as a chain of definitions. The ViewModel
 * sits on top, the shipping use cases below it, and then two repositories that each take the IO
 * dispatcher and the network API. The API is built from a Retrofit instance that the graph must
 * already hold. Definitions resolve when first requested, so their order inside the module does
 * not matter.
 */
package gr.garrorel.payment_card_connection.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.payment_card_connection.data.PaymentRepositoryImpl
import gr.garrorel.payment_card_connection.data.RegionsRepositoryImpl
import gr.garrorel.payment_card_connection.data.remote.PaymentApi
import gr.garrorel.payment_card_connection.domain.entities.ShippingDetailsValidator
import gr.garrorel.payment_card_connection.domain.repositories.PaymentRepository
import gr.garrorel.payment_card_connection.domain.repositories.RegionsRepository
import gr.garrorel.payment_card_connection.domain.usecases.GetShippingDetailsUseCase
import gr.garrorel.payment_card_connection.domain.usecases.GetShippingDetailsUseCaseImpl
import gr.garrorel.payment_card_connection.domain.usecases.GetShippingRegionsUseCase
import gr.garrorel.payment_card_connection.domain.usecases.GetShippingRegionsUseCaseImpl
import gr.garrorel.payment_card_connection.domain.usecases.UpdateShippingDetailsUseCase
import gr.garrorel.payment_card_connection.domain.usecases.UpdateShippingDetailsUseCaseImpl
import gr.garrorel.payment_card_connection.presentation.PaymentCardConnectionViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

val paymentCardConnectionKoinModule = module {
    // The unqualified get() calls resolve by each constructor parameter's type, and a ViewModel
    // instance is scoped to its owner rather than shared.
    viewModel {
        PaymentCardConnectionViewModel(
            get(named<DefaultDispatcher>()),
            get(),
            get(),
            get()
        )
    }
    // Each single is created once and then shared by every consumer.
    single { ShippingDetailsValidator() }
    single<UpdateShippingDetailsUseCase> {
        UpdateShippingDetailsUseCaseImpl(
            shippingDetailsValidator = get(),
            paymentRepository = get()
        )
    }
    single<GetShippingDetailsUseCase> { GetShippingDetailsUseCaseImpl(paymentRepository = get()) }
    single<GetShippingRegionsUseCase> { GetShippingRegionsUseCaseImpl(regionsRepository = get()) }
    // The dispatcher is looked up by the named<IODispatcher>() qualifier, so one must be
    // registered under that qualifier or resolution fails on first use.
    single<PaymentRepository> { PaymentRepositoryImpl(get(named<IODispatcher>()), api = get()) }
    single<RegionsRepository> { RegionsRepositoryImpl(get(named<IODispatcher>()), api = get()) }
    single { providePaymentApi(get()) }
}

/**
 * Retrofit generates the implementation of the PaymentApi interface at runtime.
 */
internal fun providePaymentApi(retrofit: Retrofit): PaymentApi = retrofit.create(PaymentApi::class.java)
