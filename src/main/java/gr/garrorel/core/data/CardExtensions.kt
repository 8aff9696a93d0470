/*
 * Builds a card fingerprint by appending a salt to the card number, hashing it with SHA-1, and
 * encoding it as Base64.
 */
package gr.garrorel.core.data

import gr.garrorel.common.extensions.digestSHA1
import gr.garrorel.common.extensions.encodeToBase64
import gr.garrorel.core.domain.entities.Card

/**
 * A null card or a null number hashes only the salt, so all such cards get the same digest.
 */
fun Card?.digest(): String = "${this?.number.orEmpty()}<CARD_NUMBER_SALT>".digestSHA1().encodeToBase64()
