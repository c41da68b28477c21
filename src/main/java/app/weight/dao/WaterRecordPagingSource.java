/*
 * Paging source for water_record. LimitOffsetPagingSource runs the query one page at a time and
 * passes each page's cursor to convertRows, which turns its rows into WaterRecords with the owning
 * DAO's converters.
 */
package app.weight.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import com.bratalia.healthrecords.model.entity.WaterRecords;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class WaterRecordPagingSource extends LimitOffsetPagingSource<WaterRecords> {
    /**
     * Kept only for its typeConverters, so dates and uuids decode the same way as in the DAO.
     */
    public final WaterRecordDaoImpl waterDao;

    public WaterRecordPagingSource(WaterRecordDaoImpl waterDao, RoomSQLiteQuery query,
            RoomDatabase database, String... table) {
        // The table names are watched by the base class, so the source is invalidated when that
        // table changes.
        super(query, database, table);
        this.waterDao = waterDao;
    }

    @Override
    public List<WaterRecords> convertRows(Cursor cursor) {
        // These positions match the explicit column list in pagingSource, so reorder both
        // together.
        final int cursorIndexOfDate = 0;
        final int cursorIndexOfWaterMl = 1;
        final int cursorIndexOfUuid = 2;
        final int cursorIndexOfId = 3;

        final List<WaterRecords> result = new ArrayList<WaterRecords>(cursor.getCount());
        // Reads from the cursor's current position to its end; an empty page yields an empty list.
        while (cursor.moveToNext()) {
            final Date tmpDate;
            final Long tmp = cursor.isNull(cursorIndexOfDate) ?
                    null :
                    cursor.getLong(cursorIndexOfDate);
            tmpDate = waterDao.typeConverters.timestampToDate(tmp);
            final int tmpWaterMl;
            tmpWaterMl = cursor.getInt(cursorIndexOfWaterMl);
            final UUID tmpUuid;
            final String tmp_1;
            if (cursor.isNull(cursorIndexOfUuid)) {
                tmp_1 = null;
            } else {
                tmp_1 = cursor.getString(cursorIndexOfUuid);
            }
            tmpUuid = waterDao.typeConverters.stringToUuid(tmp_1);
            // id is not a constructor argument, so it is set right after.
            final WaterRecords _item = new WaterRecords(tmpDate, tmpWaterMl, tmpUuid);
            final long tmpId;
            tmpId = cursor.getLong(cursorIndexOfId);
            _item.setId(tmpId);
            result.add(_item);
        }
        return result;
    }
}
