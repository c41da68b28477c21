/*
 * Supplies reusable SQL that gives the dietary_info row whose uuid is parameter 2 the id bound as
 * parameter 1. On a uniqueness clash, OR REPLACE deletes the other row.
 */
package app.weight.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DietaryInfoUpdateIdStatement extends SharedSQLiteStatement {
    public DietaryInfoUpdateIdStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE OR REPLACE dietary_info SET id = ? WHERE uuid = ?";
        return _query;
    }
}
