/*
 * Single-method listener signalling that a card was saved to the database.
 */
package gr.garrorel.shellsmart.callbacks.card;

public interface OnCardSuccessfulCallback {

    void onSuccessSaveCardDatabase();
}
