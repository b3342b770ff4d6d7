/*
 * Defines the version 7 schema of eight tables, creates it on a new file, checks an existing file
 * against it and serves one DAO object per getter. Room calls createOpenHelper, whose
 * RoomOpenHelper delegate runs createAllTables, dropAllTables or onValidateSchema as the file
 * needs. onOpen then records the open database and starts the invalidation tracker over TABLES.
 * The static helpers at the end do the binding, cursor reading, querying and transactions for the
 * DAO classes, so those classes hold only SQL and column mapping.
 */
package com.torvaro.comment.db;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

/**
 * Written by hand in place of Room's generated class (Room.databaseBuilder finds it by name). The
 * tables at version 7 are the ones the migrations in MyDatabase lead to. IDENTITY_HASH is stored
 * in room_master_table on create and must change whenever a CREATE statement below changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  // The same value is passed to RoomOpenHelper, which compares it with the stored row when an
  // existing file is opened.
  private static final String IDENTITY_HASH = "21e1f52a8c4e80d8fd08c729ff725b1c";

  // This one list drives dropAllTables, clearAllTables and the invalidation tracker. Each table in
  // CREATE_SQL must also appear here, or it is not dropped, emptied or observed.
  private static final String[] TABLES = {"download_zj", "down_info_zj", "down_bk_zj", "login_info_zj",
      "user_info_zj", "down_chapter_zj", "watch_bk_zj", "el_data_zj"};

  // createAllTables runs these in this order. IF NOT EXISTS leaves a table that is already there
  // untouched, even if its columns differ.
  private static final String[] CREATE_SQL = {
      "CREATE TABLE IF NOT EXISTS `download_zj` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `down_info_zj` (`vid` TEXT NOT NULL, `chapterId` TEXT, `courseSeriesId` TEXT, `title` TEXT, `savePath` TEXT, `size` INTEGER NOT NULL, `backSize` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `status` TEXT, `stopNetState` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`vid`))",
      "CREATE TABLE IF NOT EXISTS `down_bk_zj` (`bkId` TEXT NOT NULL, `userId` TEXT, `bkCover` TEXT, `bkName` TEXT, `bkDlNum` TEXT, `bkDlSize` TEXT, `dlState` INTEGER, `endTime` TEXT, `hasSaveSize` TEXT, `savePress` INTEGER NOT NULL, `hasComSize` TEXT, `bkDlComNum` TEXT, PRIMARY KEY(`bkId`))",
      "CREATE TABLE IF NOT EXISTS `login_info_zj` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `token` TEXT, `tokenExpire` TEXT, `refreshToken` TEXT)",
      "CREATE TABLE IF NOT EXISTS `user_info_zj` (`id` TEXT NOT NULL, `nickName` TEXT, `realName` TEXT, `icon` TEXT, `phone` TEXT, `gender` TEXT, `birth` TEXT, `province` TEXT, `city` TEXT, `identity` TEXT, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `down_chapter_zj` (`chapterId` TEXT NOT NULL, `bkId` TEXT, `chapterName` TEXT, `sort` INTEGER NOT NULL, PRIMARY KEY(`chapterId`))",
      "CREATE TABLE IF NOT EXISTS `watch_bk_zj` (`sectionId` TEXT NOT NULL, `bkId` TEXT, `chapterId` TEXT, `recordTime` TEXT, `progress` TEXT, `isPray` TEXT, `leanDuration` TEXT, `account` TEXT, PRIMARY KEY(`sectionId`))",
      "CREATE TABLE IF NOT EXISTS `el_data_zj` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))"};

  // Each DAO is built once, together with this object, and uses it as its database, so every
  // getter below returns the same instance.
  private final DownloadDao _downloadDao = new DownloadDao_Impl(this);
  private final DlBkinfoDao _dlBkinfoDao = new DlBkinfoDao_Impl(this);
  // ElDataDao declares no methods, so an empty anonymous class satisfies it.
  private final ElDataDao _elDataDao = new ElDataDao() {};
  private final UserInfoDao _userInfoDao = new UserInfoDao_Impl(this);
  private final LoginDao _loginDao = new LoginDao_Impl(this);
  private final DlChapterDao _dlChapterDao = new DlChapterDao_Impl(this);
  private final WatchHistoryDao _watchHistoryDao = new WatchHistoryDao_Impl(this);

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares schema version 7 with the file's version and upgrades an older file
    // through the migrations given to the builder.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        for (String _sql : CREATE_SQL) {
          _db.execSQL(_sql);
        }
        // room_master_table holds a single row with the hash. It is written in the same pass as
        // the tables, so a new file carries the hash it was built with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops each listed table when a destructive migration applies, after which
        // createAllTables builds them again.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // mCallbacks stays null when the builder was given no callbacks, hence the check before
        // each loop.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before the callbacks run, so both
        // see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // After a migration (or on a file without room_master_table) every table must have exactly
      // these columns: name, type affinity, NOT NULL and primary-key position.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // col takes a name, a type, notNull and a key position, where a key column has position 1
        // and others 0. For example, login_info_zj expects localId as INTEGER, NOT NULL, key
        // position 1.
        final TableInfo[] _expected = {
            table("download_zj", col("id", "TEXT", true, 1)),
            table("down_info_zj", col("vid", "TEXT", true, 1), col("chapterId", "TEXT", false, 0),
                col("courseSeriesId", "TEXT", false, 0), col("title", "TEXT", false, 0), col("savePath", "TEXT", false, 0),
                col("size", "INTEGER", true, 0), col("backSize", "INTEGER", true, 0), col("duration", "INTEGER", true, 0),
                col("progress", "INTEGER", true, 0), col("status", "TEXT", false, 0), col("stopNetState", "INTEGER", true, 0),
                col("sort", "INTEGER", true, 0)),
            table("down_bk_zj", col("bkId", "TEXT", true, 1), col("userId", "TEXT", false, 0), col("bkCover", "TEXT", false, 0),
                col("bkName", "TEXT", false, 0), col("bkDlNum", "TEXT", false, 0), col("bkDlSize", "TEXT", false, 0),
                col("dlState", "INTEGER", false, 0), col("endTime", "TEXT", false, 0), col("hasSaveSize", "TEXT", false, 0),
                col("savePress", "INTEGER", true, 0), col("hasComSize", "TEXT", false, 0), col("bkDlComNum", "TEXT", false, 0)),
            table("login_info_zj", col("localId", "INTEGER", true, 1), col("token", "TEXT", false, 0),
                col("tokenExpire", "TEXT", false, 0), col("refreshToken", "TEXT", false, 0)),
            table("user_info_zj", col("id", "TEXT", true, 1), col("nickName", "TEXT", false, 0), col("realName", "TEXT", false, 0),
                col("icon", "TEXT", false, 0), col("phone", "TEXT", false, 0), col("gender", "TEXT", false, 0),
                col("birth", "TEXT", false, 0), col("province", "TEXT", false, 0), col("city", "TEXT", false, 0),
                col("identity", "TEXT", false, 0)),
            table("down_chapter_zj", col("chapterId", "TEXT", true, 1), col("bkId", "TEXT", false, 0),
                col("chapterName", "TEXT", false, 0), col("sort", "INTEGER", true, 0)),
            table("watch_bk_zj", col("sectionId", "TEXT", true, 1), col("bkId", "TEXT", false, 0), col("chapterId", "TEXT", false, 0),
                col("recordTime", "TEXT", false, 0), col("progress", "TEXT", false, 0), col("isPray", "TEXT", false, 0),
                col("leanDuration", "TEXT", false, 0), col("account", "TEXT", false, 0)),
            table("el_data_zj", col("id", "TEXT", true, 1))};
        for (TableInfo _info : _expected) {
          // TableInfo.read returns the file's actual columns, and the column maps are compared
          // whole, so an extra, missing or retyped column fails the check.
          final TableInfo _existing = TableInfo.read(_db, _info.name);
          if (!_info.equals(_existing)) {
            // The first mismatching table ends the check, and the open then fails with this
            // expected-versus-found text.
            return new RoomOpenHelper.ValidationResult(false, _info.name + ".\n Expected:\n" + _info + "\n Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH);
    // The file takes its name from the configuration, and the builder's factory decides how SQLite
    // is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // Builds an expected column with no default value, marked as declared here rather than read from
  // the file.
  private static TableInfo.Column col(String name, String type, boolean notNull, int primaryKeyPosition) {
    return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
  }

  // Columns are keyed by name, so a repeated name keeps only the last one. No foreign keys or
  // indices are expected.
  private static TableInfo table(String name, TableInfo.Column... columns) {
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length);
    for (TableInfo.Column _column : columns) {
      _columns.put(_column.name, _column);
    }
    return new TableInfo(name, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, observers see exactly the tables in TABLES.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All deletes share one transaction. If one fails, setTransactionSuccessful is skipped and
    // endTransaction rolls every table back.
    try {
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves write-ahead-log pages into the main file before VACUUM rebuilds it.
      // The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call was made inside an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DownloadDao downloadDao() {
    return _downloadDao;
  }

  @Override
  public DlBkinfoDao dlBkinfoDao() {
    return _dlBkinfoDao;
  }

  @Override
  public ElDataDao ElDataDao() {
    return _elDataDao;
  }

  @Override
  public UserInfoDao userInfoDao() {
    return _userInfoDao;
  }

  @Override
  public LoginDao loginDao() {
    return _loginDao;
  }

  @Override
  public DlChapterDao dlChapterDao() {
    return _dlChapterDao;
  }

  @Override
  public WatchHistoryDao watchHistoryDao() {
    return _watchHistoryDao;
  }

  // ---- Shared by the hand-written DAOs of this package. ----

  /** Binds a null value as SQL NULL. */
  static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  static String getString(Cursor cursor, String column) {
    // A missing column throws IllegalArgumentException, and a NULL value comes back as null rather
    // than an empty string.
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(_index) ? null : cursor.getString(_index);
  }

  static long getLong(Cursor cursor, String column) {
    // There is no NULL check here, so it suits NOT NULL columns such as localId.
    return cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, column));
  }

  /**
   * Runs a SELECT with its values bound as parameters and converts every row; an empty result
   * gives an empty list. The cursor is closed and the query released even if a row throws.
   */
  static <T> List<T> query(RoomDatabase db, String sql, Function<Cursor, T> converter, Object... args) {
    // The pooled query is sized to the argument count, and each argument is bound according to its
    // Java type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    SimpleSQLiteQuery.bind(_statement, args);
    // Rejects a blocking call made inside a coroutine transaction.
    db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, so every row must be read before the
    // finally block closes it.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The list is sized from getCount, so one row gives a list of one.
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(converter.apply(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Runs one write in its own transaction. */
  static void write(RoomDatabase db, Runnable write) {
    db.assertNotSuspendingTransaction();
    // When an outer transaction is already open, the write joins it and commits only with it.
    db.runInTransaction(write);
  }

  /** Runs a shared statement in a transaction and returns it to its pool afterwards. */
  static void execute(RoomDatabase db, SharedSQLiteStatement statement) {
    db.assertNotSuspendingTransaction();
    // The shared statement is taken from its pool. It goes back through release in the finally
    // block even when the delete throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = statement.acquire();
    try {
      db.runInTransaction(() -> {
        _stmt.executeUpdateDelete();
      });
    } finally {
      statement.release(_stmt);
    }
  }
}
