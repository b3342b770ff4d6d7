/*
 * Room database holding the app's tables, created once per process and shared through getInstance.
 * getInstance uses double-checked locking on a volatile field, and createDatabase builds the
 * database with the application context, main-thread queries allowed and a chain of migrations.
 * The six migrations link versions 1→2→3→4→5→6→7, so a database at any older version is upgraded
 * one step at a time up to version 7.
 */
package com.torvaro.comment.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@Database(entities = {DownloadEntity.class,AliyunDownloadMediaInfo.class,DlBkinfoEntity.class,LoginEntity.class,
        UserInfoEntity.class, DlChapterEntity.class, WatchHistoryEntity.class, ElDataBean.class},version = 7)
public abstract class MyDatabase extends RoomDatabase{
    // Declared volatile so a thread that passes the unlocked null check sees a fully built
    // instance, not one still being set up by another thread.
    private static volatile MyDatabase myDatabase=null;
    // The file name on the device; a different name would open a new, empty database instead of
    // the migrated one.
    private static String DB_NAME = "zjjy.db";

    // Checks again inside the lock so two threads that both saw null do not build two instances.
    // Only the context from the first call is used; contexts passed later are ignored.
    public static MyDatabase getInstance(Context context){
        if(myDatabase == null){
            synchronized (MyDatabase.class){
                if (myDatabase == null){
                    myDatabase = createDatabase(context);
                }
            }
        }
        return myDatabase;
    }
    // Takes the application context so the long-lived singleton does not keep an Activity alive.
    private static MyDatabase createDatabase(final Context context){
        //数据库版本迁移
        return Room.databaseBuilder(context.getApplicationContext(),MyDatabase.class, DB_NAME)
                .allowMainThreadQueries() // 允许主线程查询数据库(请在子线程中执行数据库操作)
                .addMigrations(MIGRATION_1_2,MIGRATION_2_3,MIGRATION_3_4,MIGRATION_1_5,MIGRATION_5_6,MIGRATION_6_7)
                .build();
    }
    // Room runs each migration whose start version matches the version on disk, so a version 1
    // file passes through every step below in order.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE down_bk_zj  ADD COLUMN  endTime TEXT");
        }
    };

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE down_info_zj  ADD COLUMN  courseSeriesId TEXT");
        }
    };

    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE down_bk_zj  ADD COLUMN hasSaveSize TEXT");
            // NOT NULL columns added to existing rows need a DEFAULT, since SQLite refuses ADD
            // COLUMN NOT NULL without one; old rows read back as 0.
            database.execSQL("ALTER TABLE down_bk_zj  ADD COLUMN savePress INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE down_info_zj  ADD COLUMN backSize INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE down_chapter_zj  ADD COLUMN sort INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE down_info_zj  ADD COLUMN sort INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE down_bk_zj  ADD COLUMN hasComSize TEXT");
            database.execSQL("ALTER TABLE down_bk_zj  ADD COLUMN bkDlComNum TEXT");
            database.execSQL("ALTER TABLE down_info_zj  ADD COLUMN stopNetState INTEGER NOT NULL DEFAULT 0");
        }
    };
    // Runs from version 4 to 5, as its constructor arguments say, which is the step linking
    // MIGRATION_3_4 to MIGRATION_5_6.
    static Migration MIGRATION_1_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Room checks the table against WatchHistoryEntity after migrating, so these columns
            // must stay in step with the entity; account is added later in MIGRATION_6_7.
            final String createSQL = "CREATE TABLE IF NOT EXISTS watch_bk_zj (" +
                    "sectionId TEXT PRIMARY KEY NOT NULL, " +
                    "bkId TEXT, " +
                    "chapterId TEXT, " +
                    "recordTime TEXT, " +
                    "progress TEXT,"+
                    "isPray TEXT,"+
                    "leanDuration TEXT)";
            // 执行创建
            database.execSQL(createSQL);
        }
    };

    // Empty, but still needed so Room finds a path from 5 to 6; without it the upgrade fails,
    // since no destructive fallback is set.
    static Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // 无表结构变化
        }
    };
    static Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The new column is nullable, so rows that already exist get NULL here;
            // deleteHistoryNoAccount removes those rows.
            database.execSQL("ALTER TABLE watch_bk_zj ADD COLUMN account TEXT");
        }
    };

    // Room generates these; watchHistoryDao, for example, returns a WatchHistoryDao_Impl bound to
    // this database.
    public abstract DownloadDao downloadDao();
    public abstract DlBkinfoDao dlBkinfoDao();
    public abstract ElDataDao ElDataDao();
    public abstract UserInfoDao userInfoDao();
    public abstract LoginDao loginDao();
    public abstract DlChapterDao dlChapterDao();
    public abstract WatchHistoryDao watchHistoryDao();
}
