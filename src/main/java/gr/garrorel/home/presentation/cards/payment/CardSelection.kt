/*
 * Holds a card position together with a tab position as one value.
 */
package gr.garrorel.home.presentation.cards.payment

data class CardSelection(val cardPosition: Int, val tabPosition: Int)
