// Stand-in for the outside library ActiveAndroid (com.activeandroid), written for this app from
// the app's own calls; it is not the real library.
package com.activeandroid;

/**
 * Base class of a table row. A subclass carries @Table and maps its fields with @Column; every
 * table also has the row id column {@link TableInfo#ID_COLUMN}. Subclasses need a no-argument
 * constructor, since rows are created by reflection.
 */
public abstract class Model {

    /** Row id; null until the row has been read from the database. */
    private Long mId;

    public Model() {
    }

    /**
     * The row id, or null for a row that was not read from the database.
     */
    public final Long getId() {
        return mId;
    }

    final void setId(Long id) {
        mId = id;
    }
}
