package app.weight.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that deletes every water_record row whose uuid equals bind 1. NULL matches
 * nothing.
 */
public final class WaterRecordDeleteStatement extends SharedSQLiteStatement {
    public WaterRecordDeleteStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM water_record WHERE uuid = ?";
        return _query;
    }
}
