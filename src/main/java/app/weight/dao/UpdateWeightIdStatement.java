/*
 * Supplies Room with a reusable statement that sets id on weight_record rows matching a bound
 * uuid; on a key clash, OR REPLACE deletes the conflicting row.
 */
package app.weight.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** @noinspection all*/
public final class UpdateWeightIdStatement extends SharedSQLiteStatement {
    public UpdateWeightIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String query = "UPDATE OR REPLACE weight_record SET id = ? WHERE uuid = ?";
        return query;
    }
}
