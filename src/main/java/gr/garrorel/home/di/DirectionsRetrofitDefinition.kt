/*
 * Builds a Retrofit with provideDirectionsRetrofit from the Gson converter factory in the scope
 * and the OkHttpClient registered under the DirectionsClient qualifier.
 */
package gr.garrorel.home.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * The client must be requested with that qualifier, or Koin would look for an unqualified
 * OkHttpClient binding.
 */
val DirectionsRetrofitDefinition: Function2<Scope, DefinitionParameters, Retrofit>
    get() = { scope, _ -> provideDirectionsRetrofit(
        okHttpClient = scope.get(qualifier = TypeQualifier(DirectionsClient::class)),
        gsonConverterFactory = scope.get()
    ) }
