/*
 * Koin module wiring the coupons feature from the network up to the view model. CouponsViewModel
 * receives the three coupon use cases, and each use case wraps the one shared CouponRepository.
 * That repository combines the IO dispatcher, the CoralApi built by Retrofit and a single
 * RemoteCouponListStateFlow. Koin resolves definitions lazily, so the order they are declared in
 * does not matter, but Retrofit and both named dispatchers must come from other loaded modules.
 */
package gr.garrorel.coupons.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.core.domain.usecases.ObserveProfileUseCase
import gr.garrorel.coupons.data.CouponRepositoryImpl
import gr.garrorel.coupons.data.local.RemoteCouponListStateFlow
import gr.garrorel.coupons.data.remote.CoralApi
import gr.garrorel.coupons.domain.repositories.CouponRepository
import gr.garrorel.coupons.domain.usecases.GetCouponUseCase
import gr.garrorel.coupons.domain.usecases.GetCouponUseCaseImpl
import gr.garrorel.coupons.domain.usecases.GetCouponsUseCase
import gr.garrorel.coupons.domain.usecases.GetCouponsUseCaseImpl
import gr.garrorel.coupons.domain.usecases.GetTermsUseCase
import gr.garrorel.coupons.domain.usecases.GetTermsUseCaseImpl
import gr.garrorel.coupons.presentation.CouponsViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

val couponKoinModule: Module = module {

    // Unlike the singletons below, a new view model is built for each ViewModelStoreOwner.
    viewModel {
        CouponsViewModel(
            defaultDispatcher = get(named<DefaultDispatcher>()),
            getCouponsUseCase = get<GetCouponsUseCase>(),
            getCouponUseCase = get<GetCouponUseCase>(),
            getTermsUseCase = get<GetTermsUseCase>(),
            observeProfileUseCase = get<ObserveProfileUseCase>()
        )
    }

    single<GetTermsUseCase> { GetTermsUseCaseImpl(get<CouponRepository>()) }
    single<GetCouponUseCase> { GetCouponUseCaseImpl(get<CouponRepository>()) }
    single<GetCouponsUseCase> { GetCouponsUseCaseImpl(get<CouponRepository>()) }

    // As a singleton, this one state flow instance is shared by the repository for the life of the
    // Koin container.
    single<RemoteCouponListStateFlow> { RemoteCouponListStateFlow() }
    single<CouponRepository> {
        CouponRepositoryImpl(
            get(named<IODispatcher>()),
            get<CoralApi>(),
            get<RemoteCouponListStateFlow>()
        )
    }

    // get() infers Retrofit from the parameter type.
    single<CoralApi> { provideCoralApi(retrofit = get()) }
}

private fun provideCoralApi(retrofit: Retrofit): CoralApi {
    return retrofit.create(CoralApi::class.java)
}
