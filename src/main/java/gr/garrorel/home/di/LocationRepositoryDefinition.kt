/*
 * Builds the LocationRepository from scope dependencies plus a key string read from the app
 * resources. The Geocoder and the DirectionsApi both come from the scope, and so does the
 * home-module UserPreferencesRepository, which wraps the core one.
 */
package gr.garrorel.home.di

import android.content.Context
import android.location.Geocoder
import gr.garrorel.home.R
import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.home.data.LocationRepositoryImpl
import gr.garrorel.home.data.local.UserLocationDataSource
import gr.garrorel.home.data.remote.DirectionsApi
import gr.garrorel.home.domain.repositories.LocationRepository
import gr.garrorel.home.domain.repositories.UserPreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object LocationRepositoryDefinition : Function2<Scope, DefinitionParameters, LocationRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocationRepository {
        val dispatcher = scope.get<CoroutineDispatcher>(TypeQualifier(IODispatcher::class))
        val userPreferencesRepository = scope.get<UserPreferencesRepository>()
        val userLocationDataSource = scope.get<UserLocationDataSource>()
        // Geocoder is an Android framework class, so the scope must register a Geocoder instance;
        // the constructor's Context is not supplied here.
        val geocoder = scope.get<Geocoder>()
        val directionsApi = scope.get<DirectionsApi>()
        // The key is read from the string resource at every resolution through the scope's
        // Context. A missing resource throws here, before the repository is constructed.
        val directionsKey = scope.get<Context>().getString(R.string.google_maps_api_key)
        return LocationRepositoryImpl(
            dispatcher,
            userPreferencesRepository,
            userLocationDataSource,
            geocoder,
            directionsApi,
            directionsKey,
        )
    }
}
