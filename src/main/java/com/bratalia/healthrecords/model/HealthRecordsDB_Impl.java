/*
 * Sets up a Room database over five SQLite tables, for water, dietary category, dietary info,
 * dietary record and weight entries, and hands out one DAO object per table. createOpenHelper
 * wraps a RoomOpenHelper whose delegate creates, drops, validates and announces the version 1
 * schema, and passes it to the SQLite helper factory from Room's configuration. The DAO getters
 * build each implementation lazily under a lock on this database object, so callers share one
 * instance per DAO once it is built. clearAllTables empties all five tables in one transaction,
 * then checkpoints and vacuums the file. The same five table names appear in clearAllTables,
 * createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema, and these lists
 * must be kept in step.
 */
package com.bratalia.healthrecords.model;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.weight.dao.DietaryCategoryDao;
import app.weight.dao.DietaryCategoryDaoImpl;
import app.weight.dao.DietaryInfoDao;
import app.weight.dao.DietaryInfoDaoImpl;
import app.weight.dao.DietaryRecordDaoImpl;
import app.weight.dao.DietaryRecordDao;
import app.weight.dao.WaterRecordDaoImpl;
import app.weight.dao.WaterRecordsDao;
import app.weight.dao.WeightRecordDao;
import app.weight.dao.WeightRecordDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HealthRecordsDB_Impl extends HealthRecordsDB {

    /**
     * ZERO_INDEX is the start of each callback loop and the initial capacity of the two empty maps
     * in createInvalidationTracker.
     */
    public static final int ZERO_INDEX = 0;
    /**
     * One field per DAO, each filled on first use by the getter of its type.
     */
    public volatile WeightRecordDaoImpl weightRecordDao;
    public volatile DietaryInfoDaoImpl dietaryInfoDao;
    public volatile DietaryRecordDaoImpl dietaryRecordDao;
    public volatile WaterRecordDaoImpl waterRecordDao;
    public volatile DietaryCategoryDaoImpl dietaryCategoryDao;

    /**
     * The unlocked read returns at once when the field is already set. Otherwise the lock on this
     * object and the second null check make sure two racing threads build only one
     * DietaryCategoryDaoImpl. The field is volatile, so a thread that sees it as non-null also
     * sees a fully constructed object. The other four getters follow the same pattern.
     */
    @Override
    public final DietaryCategoryDao dietaryCategoryDao() {
        if (this.dietaryCategoryDao != null) {
            return this.dietaryCategoryDao;
        }
        synchronized (this) {
            if (this.dietaryCategoryDao == null) {
                this.dietaryCategoryDao = new DietaryCategoryDaoImpl(this);
            }
        }
        return this.dietaryCategoryDao;
    }

    @Override
    public final DietaryInfoDao dietaryInfoDao() {
        if (this.dietaryInfoDao != null) {
            return this.dietaryInfoDao;
        }
        synchronized (this) {
            if (this.dietaryInfoDao == null) {
                this.dietaryInfoDao = new DietaryInfoDaoImpl(this);
            }
        }
        return this.dietaryInfoDao;
    }

    /**
     * The getter is named dietaryRecordsDao but fills the field dietaryRecordDao; waterRecordsDao
     * and weightRecordsDao below likewise fill waterRecordDao and weightRecordDao.
     */
    @Override
    public final DietaryRecordDao dietaryRecordsDao() {
        if (this.dietaryRecordDao != null) {
            return this.dietaryRecordDao;
        }
        synchronized (this) {
            if (this.dietaryRecordDao == null) {
                this.dietaryRecordDao = new DietaryRecordDaoImpl(this);
            }
        }
        return this.dietaryRecordDao;
    }

    /**
     * Room's assertNotMainThread throws when this is called on the main thread, unless main-thread
     * queries were allowed in the configuration. The five DELETEs share one transaction. If any of
     * them throws, setTransactionSuccessful is skipped and endTransaction rolls all of them back,
     * leaving every table as it was; the exception still propagates once the finally block has
     * run.
     */
    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `water_record`");
            writableDatabase.execSQL("DELETE FROM `dietary_category`");
            writableDatabase.execSQL("DELETE FROM `dietary_info`");
            writableDatabase.execSQL("DELETE FROM `dietary_record`");
            writableDatabase.execSQL("DELETE FROM `weight_record`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint moves write-ahead-log pages into the main file before VACUUM
            // rebuilds it. The cursor from query is closed straight away because only the side
            // effect is wanted.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When this call sits inside an outer
            // transaction that is still open on the connection, the rows are deleted but the file
            // is not compacted.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Both maps are empty because no shadow tables or views are registered. The vararg names are
     * the tables whose changes observers can hear about, so a new table must be added here as well
     * as to clearAllTables and the schema delegate.
     */
    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(ZERO_INDEX);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(ZERO_INDEX);
        return new InvalidationTracker(this, hashMap, hashMap2, "water_record", "dietary_category", "dietary_info", "dietary_record", "weight_record");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // Delegate(1) declares schema version 1. The first of the two strings passed after the
        // delegate must equal the value createAllTables writes into room_master_table, and Room
        // compares the stored value with it when the database opens.
        RoomOpenHelper androidXRoomRoomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            // Every table gets an autoincrement id primary key, a unique index on uuid so that no
            // two rows share one, and a plain index on date; dietary_info also indexes
            // category_uuid. IF NOT EXISTS makes a rerun on an already built file harmless.
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `water_record` (`date` INTEGER NOT NULL, `water_ml` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_water_record_uuid` ON `water_record` (`uuid`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_water_record_date` ON `water_record` (`date`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `dietary_category` (`date` INTEGER NOT NULL, `nameid` TEXT NOT NULL, `uuid` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_dietary_category_uuid` ON `dietary_category` (`uuid`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_dietary_category_date` ON `dietary_category` (`date`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `dietary_info` (`date` INTEGER NOT NULL, `nameid` TEXT NOT NULL, `heat` INTEGER NOT NULL, `grams` INTEGER NOT NULL, `category_uuid` TEXT NOT NULL, `custom` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_dietary_info_uuid` ON `dietary_info` (`uuid`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_dietary_info_date` ON `dietary_info` (`date`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_dietary_info_category_uuid` ON `dietary_info` (`category_uuid`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `dietary_record` (`date` INTEGER NOT NULL, `diet_record_data` TEXT NOT NULL, `uuid` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_dietary_record_uuid` ON `dietary_record` (`uuid`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_dietary_record_date` ON `dietary_record` (`date`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `weight_record` (`date` INTEGER NOT NULL, `weight` REAL NOT NULL, `notes` TEXT NOT NULL, `uuid` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_weight_record_uuid` ON `weight_record` (`uuid`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_weight_record_date` ON `weight_record` (`date`)");
                // room_master_table holds a single row with a fixed id. When this runs again,
                // INSERT OR REPLACE overwrites that row instead of adding a second one.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a8a448d90757ab85e0755db59831dca')");
            }

            // Drops only the five data tables and leaves room_master_table in place, then tells
            // each registered callback that a destructive migration happened. The loop is skipped
            // when mCallbacks is null.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `water_record`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `dietary_category`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `dietary_info`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `dietary_record`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `weight_record`");
                if (HealthRecordsDB_Impl.this.mCallbacks != null) {
                    int size = HealthRecordsDB_Impl.this.mCallbacks.size();
                    for (int i = HealthRecordsDB_Impl.ZERO_INDEX; i < size; i++) {
                        HealthRecordsDB_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            // Passes the newly created database to each registered callback's onCreate; the tables
            // themselves are built in createAllTables.
            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (HealthRecordsDB_Impl.this.mCallbacks != null) {
                    int size = HealthRecordsDB_Impl.this.mCallbacks.size();
                    for (int i = HealthRecordsDB_Impl.ZERO_INDEX; i < size; i++) {
                        HealthRecordsDB_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            // mDatabase is set first, so the invalidation tracker is initialised on the same
            // connection, and any callback's onOpen already finds the open database on this
            // object.
            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                HealthRecordsDB_Impl.this.mDatabase = supportSQLiteDatabase;
                HealthRecordsDB_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (HealthRecordsDB_Impl.this.mCallbacks != null) {
                    int size = HealthRecordsDB_Impl.this.mCallbacks.size();
                    for (int i = HealthRecordsDB_Impl.ZERO_INDEX; i < size; i++) {
                        HealthRecordsDB_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            // Clears full-text-search sync triggers through Room's DBUtil before migrations run.
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Checks the five tables in order, starting with water_record. For each it builds the
            // expected TableInfo and compares it with what TableInfo.read finds in the file. The
            // first mismatch returns a failed result whose message holds both descriptions, and
            // success comes back only when all five match. Expected columns, types, NOT NULL flags
            // and indexes must mirror the CREATE statements in createAllTables, or the database
            // fails validation when it opens.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(4);
                // In each Column, true means NOT NULL and the fourth argument is the primary-key
                // position: 0 for ordinary columns and 1 for id, the only key column.
                hashMap.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                hashMap.put("water_ml", new TableInfo.Column("water_ml", "INTEGER", true, 0, null, 1));
                hashMap.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // No table declares foreign keys, so every expected foreign-key set is empty;
                // dietary_info's category_uuid is indexed but is not a foreign key.
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(2);
                // Only the uuid index is unique, matching CREATE UNIQUE INDEX. Each index covers
                // one column in ascending order, and index names must match the created ones
                // exactly.
                hashSet2.add(new TableInfo.Index("index_water_record_uuid", true, Arrays.asList(new String[]{"uuid"}), Arrays.asList(new String[]{"ASC"})));
                hashSet2.add(new TableInfo.Index("index_water_record_date", false, Arrays.asList(new String[]{"date"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo roomDatabaseTableInfo = new TableInfo("water_record", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "water_record");
                if (!roomDatabaseTableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "water_record(com.bratalia.healthrecords.model.entity.WaterRecords).\n Expected:\n" + roomDatabaseTableInfo + "\n Found:\n" + read);
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(4);
                hashMap2.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                hashMap2.put("nameid", new TableInfo.Column("nameid", "TEXT", true, 0, null, 1));
                hashMap2.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet3 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet4 = new HashSet<>(2);
                hashSet4.add(new TableInfo.Index("index_dietary_category_uuid", true, Arrays.asList(new String[]{"uuid"}), Arrays.asList(new String[]{"ASC"})));
                hashSet4.add(new TableInfo.Index("index_dietary_category_date", false, Arrays.asList(new String[]{"date"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo roomDatabaseTableInfo2 = new TableInfo("dietary_category", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "dietary_category");
                if (!roomDatabaseTableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "dietary_category(com.bratalia.healthrecords.model.entity.DietaryCategory).\n Expected:\n" + roomDatabaseTableInfo2 + "\n Found:\n" + read2);
                }
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(8);
                hashMap3.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                hashMap3.put("nameid", new TableInfo.Column("nameid", "TEXT", true, 0, null, 1));
                hashMap3.put("heat", new TableInfo.Column("heat", "INTEGER", true, 0, null, 1));
                hashMap3.put("grams", new TableInfo.Column("grams", "INTEGER", true, 0, null, 1));
                hashMap3.put("category_uuid", new TableInfo.Column("category_uuid", "TEXT", true, 0, null, 1));
                hashMap3.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, 1));
                hashMap3.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet5 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet6 = new HashSet<>(3);
                hashSet6.add(new TableInfo.Index("index_dietary_info_uuid", true, Arrays.asList(new String[]{"uuid"}), Arrays.asList(new String[]{"ASC"})));
                hashSet6.add(new TableInfo.Index("index_dietary_info_date", false, Arrays.asList(new String[]{"date"}), Arrays.asList(new String[]{"ASC"})));
                hashSet6.add(new TableInfo.Index("index_dietary_info_category_uuid", false, Arrays.asList(new String[]{"category_uuid"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo roomDatabaseTableInfo3 = new TableInfo("dietary_info", hashMap3, hashSet5, hashSet6);
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "dietary_info");
                if (!roomDatabaseTableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "dietary_info(com.bratalia.healthrecords.model.entity.DietaryInfo).\n Expected:\n" + roomDatabaseTableInfo3 + "\n Found:\n" + read3);
                }
                HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(4);
                hashMap4.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                hashMap4.put("diet_record_data", new TableInfo.Column("diet_record_data", "TEXT", true, 0, null, 1));
                hashMap4.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet7 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet8 = new HashSet<>(2);
                hashSet8.add(new TableInfo.Index("index_dietary_record_uuid", true, Arrays.asList(new String[]{"uuid"}), Arrays.asList(new String[]{"ASC"})));
                hashSet8.add(new TableInfo.Index("index_dietary_record_date", false, Arrays.asList(new String[]{"date"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo roomDatabaseTableInfo4 = new TableInfo("dietary_record", hashMap4, hashSet7, hashSet8);
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "dietary_record");
                if (!roomDatabaseTableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "dietary_record(com.bratalia.healthrecords.model.entity.DietaryRecords).\n Expected:\n" + roomDatabaseTableInfo4 + "\n Found:\n" + read4);
                }
                HashMap<String, TableInfo.Column> hashMap5 = new HashMap<>(5);
                hashMap5.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                hashMap5.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
                hashMap5.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
                hashMap5.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet9 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet10 = new HashSet<>(2);
                hashSet10.add(new TableInfo.Index("index_weight_record_uuid", true, Arrays.asList(new String[]{"uuid"}), Arrays.asList(new String[]{"ASC"})));
                hashSet10.add(new TableInfo.Index("index_weight_record_date", false, Arrays.asList(new String[]{"date"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo tableInfo5 = new TableInfo("weight_record", hashMap5, hashSet9, hashSet10);
                TableInfo tableInfo6 = TableInfo.read(supportSQLiteDatabase, "weight_record");
                if (!tableInfo5.equals(tableInfo6)) {
                    return new RoomOpenHelper.ValidationResult(false, "weight_record(com.bratalia.healthrecords.model.entity.WeightRecords).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfo6);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3a8a448d90757ab85e0755db59831dca", "983b837239d9d5a07631416cab549f26");
        // The RoomOpenHelper becomes the callback of a helper configuration that takes its context
        // and file name from Room's configuration. The factory supplied in that configuration then
        // builds the actual SQLite open helper.
        SupportSQLiteOpenHelper.Configuration build = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(androidXRoomRoomOpenHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(build);
    }

    /**
     * No auto-migrations exist, so the spec map goes unused and an empty list is returned. Because
     * getRequiredAutoMigrationSpecs returns an empty set, no specs need to be supplied.
     */
    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Lists each of the five DAO interfaces with an empty converter list, meaning none of them
     * needs a type converter from the database builder.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(WaterRecordsDao.class, Collections.emptyList());
        hashMap.put(DietaryCategoryDao.class, Collections.emptyList());
        hashMap.put(DietaryInfoDao.class, Collections.emptyList());
        hashMap.put(WeightRecordDao.class, Collections.emptyList());
        hashMap.put(DietaryRecordDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final WaterRecordsDao waterRecordsDao() {
        if (this.waterRecordDao != null) {
            return this.waterRecordDao;
        }
        synchronized (this) {
            if (this.waterRecordDao == null) {
                this.waterRecordDao = new WaterRecordDaoImpl(this);
            }
        }
        return this.waterRecordDao;
    }

    @Override
    public final WeightRecordDao weightRecordsDao() {
        if (this.weightRecordDao != null) {
            return this.weightRecordDao;
        }
        synchronized (this) {
            if (this.weightRecordDao == null) {
                this.weightRecordDao = new WeightRecordDaoImpl(this);
            }
        }
        return this.weightRecordDao;
    }
}
