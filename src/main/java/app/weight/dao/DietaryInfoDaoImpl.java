/*
 * Implements DietaryInfoDao over a RoomDatabase by flattening each DietaryInfo into eight columns
 * on write and rebuilding it from a cursor on read. One shared Converters instance turns dates
 * into Long timestamps and turns both UUIDs, the item's own and its category's, into strings; the
 * custom flag is stored as 1 or 0. insert, update and deleteByUuid each run in their own
 * transaction, which rolls back if the statement throws. The two readers acquire a pooled query,
 * map rows by column name, and close the cursor and release the query on every path. The
 * constructor builds the adapters and the delete statement, and every call reuses them.
 */
package app.weight.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.Converters;

import com.bratalia.healthrecords.model.entity.DietaryInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public final class DietaryInfoDaoImpl implements DietaryInfoDao {
    /**
     * All statements and transactions in this class go through this database.
     */
    public final RoomDatabase __db;

    /**
     * Reused for every insert. Bind positions 1 to 8 follow the column list in its query.
     */
    public final EntityInsertionAdapter<DietaryInfo> __insertionAdapterOfDietaryInfo;

    /**
     * Reused by update. It binds nine parameters, and the last one is the id used to find the row.
     */
    public final EntityDeletionOrUpdateAdapter<DietaryInfo> __updateAdapterOfDietaryInfo;

    /**
     * A compiled delete shared across calls. Each acquire must be paired with a release, as
     * deleteByUuid does.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;

    /**
     * Every bind and every read shares this converter, so stored timestamps and uuid strings
     * convert back the same way.
     */
    public final Converters __converters = new Converters();

    public DietaryInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDietaryInfo = new EntityInsertionAdapter<DietaryInfo>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an explicit 0 id is never written. OR
                // ABORT makes a constraint clash throw and undoes this statement.
                return "INSERT OR ABORT INTO `dietary_info` (`date`,`nameid`,`heat`,`grams`,`category_uuid`,`custom`,`uuid`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            }


            @Override
            public void bind(SupportSQLiteStatement stmt, DietaryInfo value) {
                final Long _tmp;
                _tmp = __converters.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, _tmp);
                }
                if (value.getNameid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNameid());
                }
                // heat and grams are bound as plain integers with no null branch. The readers
                // fetch them back with getInt.
                stmt.bindLong(3, value.getHeat());
                stmt.bindLong(4, value.getGrams());
                final String _tmp_1;
                // The category reference is stored through the same uuidToString that
                // getByCategoryUuid applies to its argument, so the two texts compare equal.
                _tmp_1 = __converters.uuidToString(value.getCategoryUUid());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                final int _tmp_2;
                // The boolean becomes 1 or 0. The readers treat any non-zero value as true, so a
                // stored 2 would also read as custom.
                _tmp_2 = value.isCustom() ? 1 : 0;
                stmt.bindLong(6, _tmp_2);
                final String _tmp_3;
                _tmp_3 = __converters.uuidToString(value.getUuid());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_3);
                }
                stmt.bindLong(8, value.getId());
            }
        };
        this.__updateAdapterOfDietaryInfo = new EntityDeletionOrUpdateAdapter<DietaryInfo>(__db) {
            @Override
            public String createQuery() {
                // Every column, id included, is rewritten on the row whose id matches. OR REPLACE
                // means a uniqueness clash deletes the other conflicting row instead of failing.
                return "UPDATE OR REPLACE `dietary_info` SET `date` = ?,`nameid` = ?,`heat` = ?,`grams` = ?,`category_uuid` = ?,`custom` = ?,`uuid` = ?,`id` = ? WHERE `id` = ?";
            }


            @Override
            public void bind(SupportSQLiteStatement stmt, DietaryInfo value) {
                final Long _tmp;
                _tmp = __converters.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, _tmp);
                }
                if (value.getNameid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNameid());
                }
                stmt.bindLong(3, value.getHeat());
                stmt.bindLong(4, value.getGrams());
                final String _tmp_1;
                _tmp_1 = __converters.uuidToString(value.getCategoryUUid());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                final int _tmp_2;
                _tmp_2 = value.isCustom() ? 1 : 0;
                stmt.bindLong(6, _tmp_2);
                final String _tmp_3;
                _tmp_3 = __converters.uuidToString(value.getUuid());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_3);
                }
                stmt.bindLong(8, value.getId());
                // Position 8 writes the id back unchanged and position 9 is the WHERE key. For an
                // entity with id 5, both bind 5 and only row 5 changes. If no row has that id,
                // nothing is updated and no error is raised.
                stmt.bindLong(9, value.getId());
            }
        };
        // Built but not used by any method of this DAO
        new DietaryInfoUpdateIdStatement(__db);
        // Kept in a field so that deleteByUuid reuses one compiled statement instead of preparing
        // one on each call.
        this.__preparedStmtOfDeleteByUuid = new DietaryInfoDeleteStatement(__db);
    }

    @Override
    public ArrayList<DietaryInfo> getByCategoryUuid(UUID categoryUuid) {
        final String _sql = "SELECT * FROM dietary_info WHERE category_uuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp;
        // The category uuid is compared as text. A null converter result binds NULL, and
        // category_uuid = NULL matches nothing, so the list comes back empty.
        _tmp = __converters.uuidToString(categoryUuid);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // SELECT * fixes no column order, so each column is found by name. A missing column
            // throws before any row is read.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfNameid = CursorUtil.getColumnIndexOrThrow(_cursor, "nameid");
            final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
            final int _cursorIndexOfGrams = CursorUtil.getColumnIndexOrThrow(_cursor, "grams");
            final int _cursorIndexOfCategoryUUid = CursorUtil.getColumnIndexOrThrow(_cursor, "category_uuid");
            final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Empty when no item belongs to the category, never null.
            final ArrayList<DietaryInfo> _result = new ArrayList<DietaryInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DietaryInfo _item;
                final Date _tmpDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = __converters.timestampToDate(_tmp_1);
                final String _tmpNameid;
                if (_cursor.isNull(_cursorIndexOfNameid)) {
                    _tmpNameid = null;
                } else {
                    _tmpNameid = _cursor.getString(_cursorIndexOfNameid);
                }
                final int _tmpHeat;
                _tmpHeat = _cursor.getInt(_cursorIndexOfHeat);
                final int _tmpGrams;
                _tmpGrams = _cursor.getInt(_cursorIndexOfGrams);
                final UUID _tmpCategoryUUid;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCategoryUUid)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfCategoryUUid);
                }
                _tmpCategoryUUid = __converters.stringToUuid(_tmp_2);
                final boolean _tmpCustom;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfCustom);
                // Any non-zero stored value reads as true, which matches the 1 or 0 that insert
                // and update write.
                _tmpCustom = _tmp_3 != 0;
                final UUID _tmpUuid;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfUuid);
                }
                _tmpUuid = __converters.stringToUuid(_tmp_4);
                // The constructor takes every field except id, so the id is set afterwards from
                // its own column.
                _item = new DietaryInfo(_tmpDate,_tmpNameid,_tmpHeat,_tmpGrams,_tmpCategoryUUid,_tmpCustom,_tmpUuid);
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on success and on failure, so the cursor is closed and the pooled query
            // returned on every path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByUuid(UUID uuid) {
        // The thread check comes before the shared statement is acquired, so a rejected call never
        // holds the statement.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuid.acquire();
        final String _tmp;
        // A null converter result binds NULL. uuid = NULL matches no row, so nothing is deleted.
        _tmp = __converters.uuidToString(uuid);
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmp);
        }
        __db.beginTransaction();
        try {
            // Deletes every row carrying this uuid. Matching zero rows is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, even when the delete throws, so the next caller
            // can reuse the compiled statement.
            __preparedStmtOfDeleteByUuid.release(_stmt);
        }
    }

    @Override
    public void insert(final DietaryInfo dietaryInfo) {
        // If the adapter throws, for example on an OR ABORT conflict, the transaction is never
        // marked successful and endTransaction rolls it back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDietaryInfo.insert(dietaryInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final DietaryInfo dietaryInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE. Its count of affected rows is not
            // passed back to the caller.
            __updateAdapterOfDietaryInfo.handle(dietaryInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public DietaryInfo getByUuid(UUID uuid) {
        final String _sql = "SELECT * FROM dietary_info WHERE uuid == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp;
        // The uuid is matched as text. With a null converter result no row matches, and the method
        // returns null.
        _tmp = __converters.uuidToString(uuid);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfNameid = CursorUtil.getColumnIndexOrThrow(_cursor, "nameid");
            final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
            final int _cursorIndexOfGrams = CursorUtil.getColumnIndexOrThrow(_cursor, "grams");
            final int _cursorIndexOfCategoryUUid = CursorUtil.getColumnIndexOrThrow(_cursor, "category_uuid");
            final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final DietaryInfo _result;
            // Only the first matching row is mapped. When nothing matches, the method returns
            // null.
            if(_cursor.moveToFirst()) {
                final Date _tmpDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = __converters.timestampToDate(_tmp_1);
                final String _tmpNameid;
                if (_cursor.isNull(_cursorIndexOfNameid)) {
                    _tmpNameid = null;
                } else {
                    _tmpNameid = _cursor.getString(_cursorIndexOfNameid);
                }
                final int _tmpHeat;
                _tmpHeat = _cursor.getInt(_cursorIndexOfHeat);
                final int _tmpGrams;
                _tmpGrams = _cursor.getInt(_cursorIndexOfGrams);
                final UUID _tmpCategoryUUid;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCategoryUUid)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfCategoryUUid);
                }
                _tmpCategoryUUid = __converters.stringToUuid(_tmp_2);
                final boolean _tmpCustom;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfCustom);
                _tmpCustom = _tmp_3 != 0;
                final UUID _tmpUuid;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfUuid);
                }
                _tmpUuid = __converters.stringToUuid(_tmp_4);
                _result = new DietaryInfo(_tmpDate,_tmpNameid,_tmpHeat,_tmpGrams,_tmpCategoryUUid,_tmpCustom,_tmpUuid);
                // The id is read from its own column because the constructor does not take one.
                _result.setId(_cursor.getLong(_cursorIndexOfId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
