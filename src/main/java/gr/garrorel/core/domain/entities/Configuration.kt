/*
 * Configuration value whose data-class equality compares only its single flag.
 */
package gr.garrorel.core.domain.entities

data class Configuration(
    val isSalesForceSdkActive: Boolean
)
