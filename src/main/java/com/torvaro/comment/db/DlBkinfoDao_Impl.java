/*
 * Implements DlBkinfoDao over down_bk_zj with three prepared adapters: insert-or-replace, update
 * and delete, each keyed on bkId. Insert and update share bindBk, so the twelve columns must stand
 * in both SQL strings in the same order as the indices in bindBk. Adding a column means changing
 * both strings, bindBk and the cursor converter together. Reads go through MyDatabase_Impl.query
 * with the converter, and writes through MyDatabase_Impl.write.
 */
package com.torvaro.comment.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import static com.torvaro.comment.db.MyDatabase_Impl.bindString;
import static com.torvaro.comment.db.MyDatabase_Impl.getString;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DlBkinfoDao_Impl implements DlBkinfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DlBkinfoEntity> __insertionAdapterOfDlBkinfoEntity;

  private final EntityDeletionOrUpdateAdapter<DlBkinfoEntity> __updateAdapterOfDlBkinfoEntity;

  private final EntityDeletionOrUpdateAdapter<DlBkinfoEntity> __deletionAdapterOfDlBkinfoEntity;

  public DlBkinfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A row whose bkId already exists is replaced as a whole, so any field left unset on the
    // entity is written back as null or zero.
    this.__insertionAdapterOfDlBkinfoEntity = new EntityInsertionAdapter<DlBkinfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `down_bk_zj` (`bkId`,`userId`,`bkCover`,`bkName`,`bkDlNum`,`bkDlSize`,`dlState`,`endTime`,`hasSaveSize`,`savePress`,`hasComSize`,`bkDlComNum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DlBkinfoEntity value) {
        bindBk(stmt, value);
      }
    };
    // UPDATE OR ABORT changes nothing when no row has this bkId; it never inserts one.
    this.__updateAdapterOfDlBkinfoEntity = new EntityDeletionOrUpdateAdapter<DlBkinfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `down_bk_zj` SET `bkId` = ?,`userId` = ?,`bkCover` = ?,`bkName` = ?,`bkDlNum` = ?,`bkDlSize` = ?,`dlState` = ?,`endTime` = ?,`hasSaveSize` = ?,`savePress` = ?,`hasComSize` = ?,`bkDlComNum` = ? WHERE `bkId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DlBkinfoEntity value) {
        bindBk(stmt, value);
        // The key for the WHERE clause comes after the twelve SET values, at index 13. The same
        // bkId is also written into the key column itself.
        bindString(stmt, 13, value.bkId);
      }
    };
    this.__deletionAdapterOfDlBkinfoEntity = new EntityDeletionOrUpdateAdapter<DlBkinfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `down_bk_zj` WHERE `bkId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DlBkinfoEntity value) {
        // Only the key is bound, so the other fields of the entity need not match the stored row.
        bindString(stmt, 1, value.bkId);
      }
    };
  }

  private static void bindBk(SupportSQLiteStatement stmt, DlBkinfoEntity value) {
    bindString(stmt, 1, value.bkId);
    bindString(stmt, 2, value.userId);
    bindString(stmt, 3, value.bkCover);
    bindString(stmt, 4, value.bkName);
    bindString(stmt, 5, value.bkDlNum);
    bindString(stmt, 6, value.bkDlSize);
    // dlState is an Integer and may be null, so it is stored as NULL instead of being unboxed.
    if (value.dlState == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.dlState);
    }
    bindString(stmt, 8, value.endTime);
    bindString(stmt, 9, value.hasSaveSize);
    stmt.bindLong(10, value.savePress);
    bindString(stmt, 11, value.hasComSize);
    bindString(stmt, 12, value.bkDlComNum);
  }

  private static DlBkinfoEntity __entityCursorConverter(Cursor cursor) {
    // The constructor takes userId first and bkId second, the reverse of the column order. The
    // five values it takes are read first, and the rest are assigned afterwards.
    final DlBkinfoEntity _item = new DlBkinfoEntity(getString(cursor, "userId"), getString(cursor, "bkId"),
        getString(cursor, "bkCover"), getString(cursor, "bkName"), getString(cursor, "endTime"));
    _item.bkDlNum = getString(cursor, "bkDlNum");
    _item.bkDlSize = getString(cursor, "bkDlSize");
    final int _cursorIndexOfDlState = CursorUtil.getColumnIndexOrThrow(cursor, "dlState");
    // Checked for NULL first, so a missing state comes back as null instead of being read as a
    // number.
    _item.dlState = cursor.isNull(_cursorIndexOfDlState) ? null : cursor.getInt(_cursorIndexOfDlState);
    _item.hasSaveSize = getString(cursor, "hasSaveSize");
    // savePress is held in an int field but read as a long, hence the cast.
    _item.savePress = (int) MyDatabase_Impl.getLong(cursor, "savePress");
    _item.hasComSize = getString(cursor, "hasComSize");
    _item.bkDlComNum = getString(cursor, "bkDlComNum");
    return _item;
  }

  @Override
  public List<DlBkinfoEntity> getAllDlBkInfo() {
    // Returns every course row, with no filter on userId and no ORDER BY.
    return MyDatabase_Impl.query(__db, "SELECT * FROM down_bk_zj", DlBkinfoDao_Impl::__entityCursorConverter);
  }

  @Override
  public void insertBkInfo(final DlBkinfoEntity entity) {
    MyDatabase_Impl.write(__db, () -> __insertionAdapterOfDlBkinfoEntity.insert(entity));
  }

  @Override
  public void updateBkInfo(final DlBkinfoEntity entity) {
    MyDatabase_Impl.write(__db, () -> __updateAdapterOfDlBkinfoEntity.handle(entity));
  }

  @Override
  public void delBKInfo(final DlBkinfoEntity entity) {
    MyDatabase_Impl.write(__db, () -> __deletionAdapterOfDlBkinfoEntity.handle(entity));
  }
}
