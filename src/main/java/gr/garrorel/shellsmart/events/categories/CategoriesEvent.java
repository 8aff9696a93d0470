/*
 * Carries no data; subscribers react to its type alone.
 */
package gr.garrorel.shellsmart.events.categories;

public class CategoriesEvent {
}
