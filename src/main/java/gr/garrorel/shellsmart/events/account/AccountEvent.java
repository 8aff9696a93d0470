/*
 * Carries no data; posting it makes subscribers redraw account card views.
 */
package gr.garrorel.shellsmart.events.account;

public class AccountEvent {
}
