/*
 * Implements WatchHistoryDao against the RoomDatabase passed to the constructor. The constructor
 * builds one insertion adapter, one deletion adapter and two shared statements, one for each write
 * method. Every write runs inside a transaction that commits only if setTransactionSuccessful is
 * reached, so an exception rolls it back. getAllWatchHistory binds the account, walks a cursor and
 * maps each row to a WatchHistoryEntity. Pooled statements and cursors are released in finally
 * blocks so they can be reused even when a call throws.
 */
package com.torvaro.comment.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WatchHistoryDao_Impl implements WatchHistoryDao {
  // Every statement runs against this database, and it also owns the transactions each method
  // opens.
  private final RoomDatabase __db;

  // Built once in the constructor; its bind fills the eight placeholders in the same order as the
  // column list.
  private final EntityInsertionAdapter<WatchHistoryEntity> __insertionAdapterOfWatchHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<WatchHistoryEntity> __deletionAdapterOfWatchHistoryEntity;

  // A SharedSQLiteStatement reuses one compiled statement while no other call holds it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHistoryNoAccount;

  public WatchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchHistoryEntity = new EntityInsertionAdapter<WatchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row with the same sectionId before inserting, so fields left null
        // in the new entity become NULL in the row.
        return "INSERT OR REPLACE INTO `watch_bk_zj` (`sectionId`,`bkId`,`chapterId`,`recordTime`,`progress`,`isPray`,`leanDuration`,`account`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchHistoryEntity value) {
        // Null fields are bound as SQL NULL because bindString cannot take null.
        if (value.getSectionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSectionId());
        }
        if (value.getBkId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBkId());
        }
        if (value.getChapterId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapterId());
        }
        if (value.getRecordTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecordTime());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProgress());
        }
        if (value.getIsPray() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIsPray());
        }
        if (value.getLeanDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLeanDuration());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAccount());
        }
      }
    };
    this.__deletionAdapterOfWatchHistoryEntity = new EntityDeletionOrUpdateAdapter<WatchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key only; the entity's other fields are ignored, and an entity with
        // no matching row deletes nothing.
        return "DELETE FROM `watch_bk_zj` WHERE `sectionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchHistoryEntity value) {
        if (value.getSectionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSectionId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM watch_bk_zj";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHistoryNoAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM watch_bk_zj WHERE account IS NULL";
        return _query;
      }
    };
  }

  @Override
  public void insertHistory(final WatchHistoryEntity... info) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the whole varargs array one unit; if three entities are passed and the
    // second fails, none are saved.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchHistoryEntity.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      // In finally, endTransaction commits if the transaction was marked successful and otherwise
      // rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHistory(final WatchHistoryEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped because the method returns
      // void.
      __deletionAdapterOfWatchHistoryEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHistory() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally; without release the shared
    // statement stays marked in use and later calls compile a fresh one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHistory.release(_stmt);
    }
  }

  @Override
  public void deleteHistoryNoAccount() {
    __db.assertNotSuspendingTransaction();
    // Removes every row whose account is NULL, including rows from before MIGRATION_6_7 and rows
    // inserted with no account.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistoryNoAccount.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHistoryNoAccount.release(_stmt);
    }
  }

  @Override
  public List<WatchHistoryEntity> getAllWatchHistory(final String mAccount) {
    // In SQL, "= ?" never matches NULL, so a null mAccount returns an empty list, not the rows
    // with no account.
    final String _sql = "SELECT *  from watch_bk_zj where watch_bk_zj.account = ?";
    // Taken from Room's pool with one argument slot and released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mAccount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mAccount);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because the order of SELECT * differs between a migrated table
      // (account last) and a freshly created one. getColumnIndexOrThrow throws if a column is
      // missing.
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfBkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bkId");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsPray = CursorUtil.getColumnIndexOrThrow(_cursor, "isPray");
      final int _cursorIndexOfLeanDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "leanDuration");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      // Sized from the row count; an empty cursor gives an empty list, never null.
      final List<WatchHistoryEntity> _result = new ArrayList<WatchHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatchHistoryEntity _item;
        final String _tmpSectionId;
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _tmpSectionId = null;
        } else {
          _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
        }
        final String _tmpRecordTime;
        if (_cursor.isNull(_cursorIndexOfRecordTime)) {
          _tmpRecordTime = null;
        } else {
          _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
        }
        final String _tmpLeanDuration;
        if (_cursor.isNull(_cursorIndexOfLeanDuration)) {
          _tmpLeanDuration = null;
        } else {
          _tmpLeanDuration = _cursor.getString(_cursorIndexOfLeanDuration);
        }
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        // Four fields go through the constructor and the rest through setters, so the entity must
        // keep both in step with this code.
        _item = new WatchHistoryEntity(_tmpSectionId,_tmpRecordTime,_tmpLeanDuration,_tmpAccount);
        final String _tmpBkId;
        if (_cursor.isNull(_cursorIndexOfBkId)) {
          _tmpBkId = null;
        } else {
          _tmpBkId = _cursor.getString(_cursorIndexOfBkId);
        }
        _item.setBkId(_tmpBkId);
        final String _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        _item.setChapterId(_tmpChapterId);
        final String _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getString(_cursorIndexOfProgress);
        }
        _item.setProgress(_tmpProgress);
        final String _tmpIsPray;
        if (_cursor.isNull(_cursorIndexOfIsPray)) {
          _tmpIsPray = null;
        } else {
          _tmpIsPray = _cursor.getString(_cursorIndexOfIsPray);
        }
        _item.setIsPray(_tmpIsPray);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the query returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is read and written as a plain String, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
