/*
 * Carries no data; subscribers react to its type alone.
 */
package gr.garrorel.shellsmart.events.home.upgrade;

public class UpgradeCard {
}
