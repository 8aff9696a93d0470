/*
 * A result that holds either a nullable profile or a nullable card with an upgrade flag.
 */
package gr.garrorel.home.domain.entities

import gr.garrorel.core.domain.entities.Card

sealed class ProfileDetailsResult {
    /**
     * The core Profile entity is fully qualified because this nested class has the same name.
     */
    data class Profile(val profile: gr.garrorel.core.domain.entities.Profile?) : ProfileDetailsResult()
    data class UserCard(val card: Card?, val shouldUpgrade: Boolean) : ProfileDetailsResult()
}
