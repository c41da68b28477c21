package app.weight.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that deletes every dietary_record row whose uuid equals bind 1. NULL matches
 * nothing.
 */
public final class DietaryRecordDeleteStatement extends SharedSQLiteStatement {
    public DietaryRecordDeleteStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM dietary_record WHERE uuid = ?";
        return _query;
    }
}
