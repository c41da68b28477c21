/*
 * Implements DietaryCategoryDao over a RoomDatabase by binding entity fields into SQL and mapping
 * cursor rows back into DietaryCategory objects. A shared Converters instance turns a Date into a
 * Long timestamp and a UUID into a String on the way in, and reverses both on the way out, so the
 * columns hold only numbers and text. Inserts go through an insertion adapter inside a
 * transaction. Reads acquire a pooled query, walk a cursor, and close the cursor and release the
 * query in a finally block on every path. The constructor must run before any method, because it
 * builds the adapter that insert relies on.
 */
package app.weight.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.convert.Converters;

import com.bratalia.healthrecords.model.entity.DietaryCategory;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public final class DietaryCategoryDaoImpl implements DietaryCategoryDao {
    /**
     * Every statement runs against this database, and insert begins and ends its transactions on
     * it.
     */
    public final RoomDatabase __db;

    /**
     * Built once and reused by each insert. Its bind positions must follow the column order in its
     * createQuery.
     */
    public final EntityInsertionAdapter<DietaryCategory> __insertionAdapterOfDietaryCategory;

    /**
     * The insert binding and both readers share this converter, so stored timestamps and uuid
     * strings convert back by the same rules.
     */
    public final Converters __converters = new Converters();

    public DietaryCategoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDietaryCategory = new EntityInsertionAdapter<DietaryCategory>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so an entity that still holds 0 is
                // inserted without an explicit id; any other id is written as given. OR ABORT
                // makes a constraint clash throw and undoes this statement.
                return "INSERT OR ABORT INTO `dietary_category` (`date`,`nameid`,`uuid`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }


            @Override
            public void bind(SupportSQLiteStatement stmt, DietaryCategory value) {
                final Long _tmp;
                // Whenever the converter returns null, column 1 gets SQL NULL instead of a number.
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
                final String _tmp_1;
                _tmp_1 = __converters.uuidToString(value.getUuid());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                // The id is bound with no null branch. A value of 0 becomes NULL through the
                // nullif in the query above.
                stmt.bindLong(4, value.getId());
            }
        };
        // Built but not used by any method of this DAO
        new EntityDeletionOrUpdateAdapter<DietaryCategory>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `dietary_category` SET `date` = ?,`nameid` = ?,`uuid` = ?,`id` = ? WHERE `id` = ?";
            }


            @Override
            public void bind(SupportSQLiteStatement stmt, DietaryCategory value) {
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
                final String _tmp_1;
                _tmp_1 = __converters.uuidToString(value.getUuid());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                stmt.bindLong(4, value.getId());
                stmt.bindLong(5, value.getId());
            }
        };
        new DietaryCategoryUpdateIdStatement(__db);
        new DietaryCategoryDeleteStatement(__db);
    }

    @Override
    public void insert(final DietaryCategory dietaryCategory) {
        // Rejects a call made while a suspending transaction is open on this thread, then wraps
        // the insert in its own transaction. If the adapter throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the insert back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDietaryCategory.insert(dietaryCategory);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ArrayList<DietaryCategory> getAll() {
        // The columns are listed explicitly, so their cursor positions are fixed: date 0, nameid
        // 1, uuid 2, id 3. The loop reads by those positions, so any change to this list must
        // change every index below.
        final String _sql = "SELECT `dietary_category`.`date` AS `date`, `dietary_category`.`nameid` AS `nameid`, `dietary_category`.`uuid` AS `uuid`, `dietary_category`.`id` AS `id` FROM dietary_category";
        // The 0 is the number of bind arguments. The query comes from a pool and must be released
        // in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The list is sized from the row count. An empty table yields an empty list, never
            // null.
            final ArrayList<DietaryCategory> _result = new ArrayList<DietaryCategory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DietaryCategory _item;
                final Date _tmpDate;
                final Long _tmp;
                // isNull is checked first because getLong cannot return null. A NULL date
                // therefore reaches the converter as null.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _tmpDate = __converters.timestampToDate(_tmp);
                final String _tmpNameid;
                if (_cursor.isNull(1)) {
                    _tmpNameid = null;
                } else {
                    _tmpNameid = _cursor.getString(1);
                }
                final UUID _tmpUuid;
                final String _tmp_1;
                if (_cursor.isNull(2)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(2);
                }
                _tmpUuid = __converters.stringToUuid(_tmp_1);
                // The constructor takes no id, so the id is set afterwards from column 3.
                _item = new DietaryCategory(_tmpDate,_tmpNameid,_tmpUuid);
                _item.setId(_cursor.getLong(3));
                _result.add(_item);
            }
            return _result;
        } finally {
            // This block runs whether or not mapping throws, so the cursor is closed and the
            // pooled query returned on every path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public DietaryCategory getByUuid(UUID uuid) {
        final String _sql = "SELECT * FROM dietary_category WHERE uuid == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp;
        // The uuid is compared as text, the same form insert stores. If the converter yields null,
        // NULL is bound; uuid == NULL matches no row, so the method returns null.
        _tmp = __converters.uuidToString(uuid);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // SELECT * fixes no column order, so each index is resolved by name.
            // getColumnIndexOrThrow throws if the table lacks a column.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfNameid = CursorUtil.getColumnIndexOrThrow(_cursor, "nameid");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final DietaryCategory _result;
            // Only the first matching row is mapped. With no match the result is null rather than
            // an exception.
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
                final UUID _tmpUuid;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfUuid);
                }
                _tmpUuid = __converters.stringToUuid(_tmp_2);
                _result = new DietaryCategory(_tmpDate,_tmpNameid,_tmpUuid);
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
