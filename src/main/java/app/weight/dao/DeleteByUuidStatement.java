/*
 * Supplies Room with one reusable SQL statement that deletes every weight_record row whose uuid
 * equals the single bound parameter.
 */
package app.weight.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** @noinspection all*/
public final class DeleteByUuidStatement extends SharedSQLiteStatement {
    public DeleteByUuidStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String query = "DELETE FROM weight_record WHERE uuid = ?";
        return query;
    }
}
