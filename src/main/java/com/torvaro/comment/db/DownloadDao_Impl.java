/*
 * Implements DownloadDao over down_info_zj. Inserts write twelve columns from the record's fields,
 * leave out vidAuth, and replace any row with the same vid; deletes match on vid alone. Each query
 * binds its arguments in place of the ? marks and maps every row back through the cursor
 * converter, which turns the stored status name back into the enum.
 */
package com.torvaro.comment.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import static com.torvaro.comment.db.MyDatabase_Impl.getLong;
import static com.torvaro.comment.db.MyDatabase_Impl.getString;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl implements DownloadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AliyunDownloadMediaInfo> __insertionAdapterOfAliyunDownloadMediaInfo;

  private final EntityDeletionOrUpdateAdapter<AliyunDownloadMediaInfo> __deletionAdapterOfAliyunDownloadMediaInfo;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAliyunDownloadMediaInfo = new EntityInsertionAdapter<AliyunDownloadMediaInfo>(__db) {
      @Override
      public String createQuery() {
        // The column list must stay in the order of the bind indices below; vidAuth has no column.
        return "INSERT OR REPLACE INTO `down_info_zj` (`vid`,`chapterId`,`courseSeriesId`,`title`,`savePath`,`size`,`backSize`,`duration`,`progress`,`status`,`stopNetState`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AliyunDownloadMediaInfo value) {
        MyDatabase_Impl.bindString(stmt, 1, value.vid);
        MyDatabase_Impl.bindString(stmt, 2, value.chapterId);
        MyDatabase_Impl.bindString(stmt, 3, value.courseSeriesId);
        MyDatabase_Impl.bindString(stmt, 4, value.title);
        MyDatabase_Impl.bindString(stmt, 5, value.savePath);
        stmt.bindLong(6, value.size);
        stmt.bindLong(7, value.backSize);
        stmt.bindLong(8, value.duration);
        stmt.bindLong(9, value.progress);
        // A null status is stored as NULL, and any other status as its constant name, such as
        // "Wait".
        MyDatabase_Impl.bindString(stmt, 10, value.status == null ? null : value.status.name());
        stmt.bindLong(11, value.stopNetState);
        stmt.bindLong(12, value.sort);
      }
    };
    this.__deletionAdapterOfAliyunDownloadMediaInfo = new EntityDeletionOrUpdateAdapter<AliyunDownloadMediaInfo>(__db) {
      @Override
      public String createQuery() {
        // Only vid identifies the row, so a record rebuilt with the same vid deletes the stored
        // one even if its other fields differ.
        return "DELETE FROM `down_info_zj` WHERE `vid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AliyunDownloadMediaInfo value) {
        MyDatabase_Impl.bindString(stmt, 1, value.vid);
      }
    };
  }

  // The status is stored as the enum constant's name.
  private static AliyunDownloadMediaInfo __entityCursorConverter(Cursor cursor) {
    // The no-argument constructor leaves vid at "" until the cursor value is assigned, and vidAuth
    // stays null.
    final AliyunDownloadMediaInfo _item = new AliyunDownloadMediaInfo();
    _item.vid = getString(cursor, "vid");
    _item.chapterId = getString(cursor, "chapterId");
    _item.courseSeriesId = getString(cursor, "courseSeriesId");
    _item.title = getString(cursor, "title");
    _item.savePath = getString(cursor, "savePath");
    _item.size = getLong(cursor, "size");
    _item.backSize = getLong(cursor, "backSize");
    _item.duration = getLong(cursor, "duration");
    // progress, stopNetState and sort are held as int and narrowed from the long the cursor gives.
    _item.progress = (int) getLong(cursor, "progress");
    final String _tmpStatus = getString(cursor, "status");
    // valueOf throws IllegalArgumentException for a name that is not a current constant, so old
    // rows fail to load once a constant is renamed.
    _item.status = _tmpStatus == null ? null : AliyunDownloadMediaInfo.Status.valueOf(_tmpStatus);
    _item.stopNetState = (int) getLong(cursor, "stopNetState");
    _item.sort = (int) getLong(cursor, "sort");
    return _item;
  }

  @Override
  public List<AliyunDownloadMediaInfo> getAllDlInfoByChapter(final String chapterId) {
    // ORDER BY sort keeps a chapter's videos in the sort position given when each record was
    // created.
    return MyDatabase_Impl.query(__db, "SELECT * FROM down_info_zj WHERE chapterId = ? ORDER BY sort", DownloadDao_Impl::__entityCursorConverter, chapterId);
  }

  @Override
  public List<AliyunDownloadMediaInfo> getAllDlInfoByChapterStatus(final String chapterId, final AliyunDownloadMediaInfo.Status status) {
    // The enum is turned into its name here so it matches the text written by the insert adapter;
    // videos in any other status are left out.
    return MyDatabase_Impl.query(__db, "SELECT * FROM down_info_zj WHERE chapterId = ? AND status = ? ORDER BY sort", DownloadDao_Impl::__entityCursorConverter,
        chapterId, status == null ? null : status.name());
  }

  @Override
  public List<AliyunDownloadMediaInfo> getAllDlInfoByNetState(final int stopNetState) {
    // Has no chapter filter, so this gathers every video in one stop state across all courses at
    // once.
    return MyDatabase_Impl.query(__db, "SELECT * FROM down_info_zj WHERE stopNetState = ?", DownloadDao_Impl::__entityCursorConverter, stopNetState);
  }

  @Override
  public void insertDl(final AliyunDownloadMediaInfo info) {
    MyDatabase_Impl.write(__db, () -> __insertionAdapterOfAliyunDownloadMediaInfo.insert(info));
  }

  @Override
  public void delOneDl(final AliyunDownloadMediaInfo info) {
    MyDatabase_Impl.write(__db, () -> __deletionAdapterOfAliyunDownloadMediaInfo.handle(info));
  }
}
