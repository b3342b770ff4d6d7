/*
 * Carries out the user-info queries on user_info_zj. The constructor prepares an
 * insert-or-replace, an update keyed on id and a delete of every row. Each DAO method runs one of
 * them through the MyDatabase_Impl helpers, and __entityCursorConverter turns each cursor row back
 * into a UserInfoEntity. bindUser fills the ten column slots that the insert and the update share.
 */
package com.torvaro.comment.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import static com.torvaro.comment.db.MyDatabase_Impl.bindString;
import static com.torvaro.comment.db.MyDatabase_Impl.getString;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl implements UserInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserInfoEntity> __insertionAdapterOfUserInfoEntity;

  private final EntityDeletionOrUpdateAdapter<UserInfoEntity> __updateAdapterOfUserInfoEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelUserInfo;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfoEntity = new EntityInsertionAdapter<UserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // REPLACE keys on id. Inserting the same id overwrites that row, while a different id adds
        // a second row beside it.
        return "INSERT OR REPLACE INTO `user_info_zj` (`id`,`nickName`,`realName`,`icon`,`phone`,`gender`,`birth`,`province`,`city`,`identity`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        bindUser(stmt, value);
      }
    };
    this.__updateAdapterOfUserInfoEntity = new EntityDeletionOrUpdateAdapter<UserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_info_zj` SET `id` = ?,`nickName` = ?,`realName` = ?,`icon` = ?,`phone` = ?,`gender` = ?,`birth` = ?,`province` = ?,`city` = ?,`identity` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        bindUser(stmt, value);
        // Slot 11 is the WHERE key and equals slot 1, so an update can rewrite every other column
        // but never a row's id. An entity whose id is not stored changes nothing.
        bindString(stmt, 11, value.id);
      }
    };
    this.__preparedStmtOfDelUserInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_info_zj";
      }
    };
  }

  // A null id breaks the NOT NULL primary key and makes the insert fail.
  private static void bindUser(SupportSQLiteStatement stmt, UserInfoEntity value) {
    bindString(stmt, 1, value.id);
    bindString(stmt, 2, value.nickName);
    bindString(stmt, 3, value.realName);
    bindString(stmt, 4, value.icon);
    bindString(stmt, 5, value.phone);
    bindString(stmt, 6, value.gender);
    bindString(stmt, 7, value.birth);
    bindString(stmt, 8, value.province);
    bindString(stmt, 9, value.city);
    bindString(stmt, 10, value.identity);
  }

  private static UserInfoEntity __entityCursorConverter(Cursor cursor) {
    final UserInfoEntity _item = new UserInfoEntity();
    // Columns are read by name, so their order in the table does not matter, and NULL columns
    // become null fields.
    _item.id = getString(cursor, "id");
    _item.nickName = getString(cursor, "nickName");
    _item.realName = getString(cursor, "realName");
    _item.icon = getString(cursor, "icon");
    _item.phone = getString(cursor, "phone");
    _item.gender = getString(cursor, "gender");
    _item.birth = getString(cursor, "birth");
    _item.province = getString(cursor, "province");
    _item.city = getString(cursor, "city");
    _item.identity = getString(cursor, "identity");
    return _item;
  }

  @Override
  public UserInfoEntity getUser() {
    // LIMIT 1 has no ORDER BY, so when several rows exist, which one comes back is not defined. An
    // empty table gives null.
    final List<UserInfoEntity> _result = MyDatabase_Impl.query(__db, "SELECT * FROM user_info_zj LIMIT 1", UserInfoDao_Impl::__entityCursorConverter);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public void insertUserInfo(final UserInfoEntity entity) {
    // Runs in its own transaction, or joins one the caller already holds.
    MyDatabase_Impl.write(__db, () -> __insertionAdapterOfUserInfoEntity.insert(entity));
  }

  @Override
  public void updateUserInfo(final UserInfoEntity entity) {
    MyDatabase_Impl.write(__db, () -> __updateAdapterOfUserInfoEntity.handle(entity));
  }

  @Override
  public void delUserInfo() {
    // Deletes every row, whatever its id.
    MyDatabase_Impl.execute(__db, __preparedStmtOfDelUserInfo);
  }
}
