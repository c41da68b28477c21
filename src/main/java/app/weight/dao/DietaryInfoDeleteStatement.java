/*
 * Supplies the SQL for a reusable statement that deletes every dietary_info row whose uuid equals
 * parameter 1. DietaryInfoDaoImpl.deleteByUuid acquires, binds and releases it.
 */
package app.weight.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DietaryInfoDeleteStatement extends SharedSQLiteStatement {
    public DietaryInfoDeleteStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM dietary_info WHERE uuid = ?";
        return _query;
    }
}
