// Stand-in for the outside library ActiveAndroid (com.activeandroid), written for this app from
// the app's own calls; it is not the real library.
package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * Start of a query for all columns: new Select().from(Type.class).executeSingle().
 */
public final class Select {

    public Select() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}
