/*
 * Supplies the SQL for a reusable statement that deletes every dietary_category row whose uuid
 * equals the value bound as parameter 1.
 */
package app.weight.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DietaryCategoryDeleteStatement extends SharedSQLiteStatement {
    public DietaryCategoryDeleteStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM dietary_category WHERE uuid = ?";
        return _query;
    }
}
