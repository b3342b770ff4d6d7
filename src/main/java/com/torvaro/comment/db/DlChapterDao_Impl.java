/*
 * Implements DlChapterDao over down_chapter_zj. One adapter inserts or replaces by chapterId,
 * another deletes by chapterId, and reads map each row through the cursor converter. The bind
 * indices 1 to 4 must follow the column order in the INSERT string.
 */
package com.torvaro.comment.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import static com.torvaro.comment.db.MyDatabase_Impl.getString;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DlChapterDao_Impl implements DlChapterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DlChapterEntity> __insertionAdapterOfDlChapterEntity;

  private final EntityDeletionOrUpdateAdapter<DlChapterEntity> __deletionAdapterOfDlChapterEntity;

  public DlChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDlChapterEntity = new EntityInsertionAdapter<DlChapterEntity>(__db) {
      @Override
      public String createQuery() {
        // A chapter saved again with the same chapterId replaces the whole row, including its bkId
        // and sort.
        return "INSERT OR REPLACE INTO `down_chapter_zj` (`chapterId`,`bkId`,`chapterName`,`sort`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DlChapterEntity value) {
        MyDatabase_Impl.bindString(stmt, 1, value.chapterId);
        MyDatabase_Impl.bindString(stmt, 2, value.bkId);
        MyDatabase_Impl.bindString(stmt, 3, value.chapterName);
        stmt.bindLong(4, value.sort);
      }
    };
    this.__deletionAdapterOfDlChapterEntity = new EntityDeletionOrUpdateAdapter<DlChapterEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `down_chapter_zj` WHERE `chapterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DlChapterEntity value) {
        // Only chapterId is bound, so the entity passed in need only carry the key.
        MyDatabase_Impl.bindString(stmt, 1, value.chapterId);
      }
    };
  }

  private static DlChapterEntity __entityCursorConverter(Cursor cursor) {
    // Uses the no-argument constructor and sets the package-private fields directly, so no setters
    // are needed.
    final DlChapterEntity _item = new DlChapterEntity();
    _item.chapterId = getString(cursor, "chapterId");
    _item.bkId = getString(cursor, "bkId");
    _item.chapterName = getString(cursor, "chapterName");
    _item.sort = (int) MyDatabase_Impl.getLong(cursor, "sort");
    return _item;
  }

  @Override
  public List<DlChapterEntity> getAllChapterByBk(final String bkId) {
    // bkId is bound as a parameter, and ascending sort gives the order in which the chapters are
    // listed.
    return MyDatabase_Impl.query(__db, "SELECT * FROM down_chapter_zj WHERE bkId = ? ORDER BY sort", DlChapterDao_Impl::__entityCursorConverter, bkId);
  }

  @Override
  public void insertChapter(final DlChapterEntity entity) {
    MyDatabase_Impl.write(__db, () -> __insertionAdapterOfDlChapterEntity.insert(entity));
  }

  @Override
  public void delChapter(final DlChapterEntity entity) {
    MyDatabase_Impl.write(__db, () -> __deletionAdapterOfDlChapterEntity.handle(entity));
  }
}
