/*
 * Single-method listener that receives the id of the category that was clicked.
 */
package gr.garrorel.shellsmart.callbacks.category;

public interface OnCategoryClickCallback {

    void onCategoryClick(long categoryId);
}
