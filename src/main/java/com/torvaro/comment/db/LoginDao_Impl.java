/*
 * Carries out the login queries on login_info_zj. The constructor prepares three statements once:
 * an insert-or-replace, an update keyed on localId and a delete of all rows. Each DAO method runs
 * one of them through the MyDatabase_Impl helpers, which supply the transaction, statement pooling
 * and cursor reading. bindLogin fills the four column slots that the insert and the update share.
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
public final class LoginDao_Impl implements LoginDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LoginEntity> __insertionAdapterOfLoginEntity;

  private final EntityDeletionOrUpdateAdapter<LoginEntity> __updateAdapterOfLoginEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelLogin;

  public LoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginEntity = new EntityInsertionAdapter<LoginEntity>(__db) {
      @Override
      public String createQuery() {
        // localId 0 becomes NULL, so SQLite gives the row a new key.
        return "INSERT OR REPLACE INTO `login_info_zj` (`localId`,`token`,`tokenExpire`,`refreshToken`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginEntity value) {
        bindLogin(stmt, value);
      }
    };
    this.__updateAdapterOfLoginEntity = new EntityDeletionOrUpdateAdapter<LoginEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `login_info_zj` SET `localId` = ?,`token` = ?,`tokenExpire` = ?,`refreshToken` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginEntity value) {
        bindLogin(stmt, value);
        // Slot 5 is the WHERE key, so only the stored row with this localId changes. An entity
        // still holding localId 0 matches no row, because rows inserted here never get key 0, and
        // the update then does nothing.
        stmt.bindLong(5, value.localId);
      }
    };
    this.__preparedStmtOfDelLogin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM login_info_zj";
      }
    };
  }

  // Slots 1 to 4 follow the column order of both statements, and null strings become SQL NULL.
  private static void bindLogin(SupportSQLiteStatement stmt, LoginEntity value) {
    stmt.bindLong(1, value.localId);
    bindString(stmt, 2, value.token);
    bindString(stmt, 3, value.tokenExpire);
    bindString(stmt, 4, value.refreshToken);
  }

  private static LoginEntity __entityCursorConverter(Cursor cursor) {
    final LoginEntity _item = new LoginEntity();
    // The key is read as a long and narrowed to int to fit the entity field.
    _item.localId = (int) MyDatabase_Impl.getLong(cursor, "localId");
    _item.token = getString(cursor, "token");
    _item.tokenExpire = getString(cursor, "tokenExpire");
    _item.refreshToken = getString(cursor, "refreshToken");
    return _item;
  }

  @Override
  public LoginEntity getLogin() {
    final List<LoginEntity> _result = MyDatabase_Impl.query(__db, "SELECT * FROM login_info_zj LIMIT 1", LoginDao_Impl::__entityCursorConverter);
    // LIMIT 1 gives at most one row, and an empty table returns null, so callers must check for
    // null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public void insertLogin(final LoginEntity entity) {
    // With REPLACE and AUTOINCREMENT, an insert after delLogin gets a key above any used before,
    // for example 2 after a deleted row 1.
    MyDatabase_Impl.write(__db, () -> __insertionAdapterOfLoginEntity.insert(entity));
  }

  @Override
  public void updateLogin(final LoginEntity entity) {
    MyDatabase_Impl.write(__db, () -> __updateAdapterOfLoginEntity.handle(entity));
  }

  @Override
  public void delLogin() {
    // Removes every row, not only the current login.
    MyDatabase_Impl.execute(__db, __preparedStmtOfDelLogin);
  }
}
