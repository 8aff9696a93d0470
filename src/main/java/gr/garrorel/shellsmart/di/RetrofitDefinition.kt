/*
 * Supplies Koin with a Retrofit instance from provideRetrofit, resolving the OkHttpClient,
 * GsonConverterFactory and Gson from the scope.
 */
package gr.garrorel.shellsmart.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RetrofitDefinition : Function2<Scope, DefinitionParameters, Retrofit> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): Retrofit {
        return provideRetrofit(
            okHttpClient = scope.get(),
            gsonConverterFactory = scope.get(),
            gson = scope.get()
        )
    }
}
