/*
 * Room data access for the sponsor_category table: a bulk upsert, deletion of every row, and a
 * LiveData of all categories. Each category's sponsor list is stored as JSON text in the items
 * column, written and read through Converters.moshi, so that instance has to be set before any
 * category with items is written or read. Both writes run in a Room transaction through the
 * coroutine executor, and the read re-runs whenever Room reports that the table changed.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import db.Converters;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import nu.veldezo.event_core.data.model.Sponsor;
import nu.veldezo.event_core.data.model.SponsorCategory;
import kotlin.jvm.internal.Intrinsics;

/**
 * All three fields are created once in the constructor and shared across calls, so their compiled
 * statements are reused.
 */
public final class SponsorCategoryDaoImpl implements SponsorCategoryDao {
    public final SharedSQLiteStatement clearStatement;
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SponsorCategory> insertionAdapter;

    public SponsorCategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SponsorCategory>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL and passes any other id through, so id 7
                // stays 7. If id is an INTEGER PRIMARY KEY column, SQLite then assigns a new rowid
                // for the NULL. OR REPLACE replaces any row that collides on a unique or primary
                // key constraint.
                return "INSERT OR REPLACE INTO `sponsor_category` (`id`,`title`,`items`,`description`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, SponsorCategory entity) {
                String json;
                // The primitive id is always bound as a number; the SQL, not this code, turns 0
                // into NULL.
                statement.bindLong(1, entity.getId());
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                List<Sponsor> items = entity.getItems();
                // The List<Sponsor> type makes Moshi apply the Sponsor adapter to each element. It
                // is built even when items is null.
                ParameterizedType parameterizedTypeNewParameterizedType = Types.newParameterizedType(List.class, Sponsor.class);
                if (items == null) {
                    json = null;
                } else {
                    Moshi moshi = Converters.moshi;
                    if (moshi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        throw null;
                    }
                    // An empty list is stored as the text [] and a null list as NULL, and each
                    // reads back the same way.
                    json = moshi.adapter(parameterizedTypeNewParameterizedType).toJson(items);
                }
                if (json == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, json);
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDescription());
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM sponsor_category";
            }
        };
    }

    @Override // dao.SponsorCategoryDao
    public Object insertAll(final List<SponsorCategory> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SponsorCategoryDaoImpl.this.database.assertNotSuspendingTransaction();
                RoomDatabase db = SponsorCategoryDaoImpl.this.database;
                db.beginTransaction();
                try {
                    // One transaction covers the whole list, so if any insert throws, none of the
                    // list is kept; an empty list commits with no change.
                    SponsorCategoryDaoImpl.this.insertionAdapter.insert(list);
                    SponsorCategoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SponsorCategoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // dao.SponsorCategoryDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The shared statement is taken before the transaction and released in finally
                // after endTransaction, so it is returned for reuse even if the delete throws.
                SupportSQLiteStatement supportSQLiteStatementAcquire = SponsorCategoryDaoImpl.this.clearStatement.acquire();
                SponsorCategoryDaoImpl.this.database.assertNotSuspendingTransaction();
                RoomDatabase db = SponsorCategoryDaoImpl.this.database;
                db.beginTransaction();
                try {
                    // Removes every category; an already empty table still commits with zero rows
                    // affected.
                    supportSQLiteStatementAcquire.executeUpdateDelete();
                    SponsorCategoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SponsorCategoryDaoImpl.this.database.endTransaction();
                    SponsorCategoryDaoImpl.this.clearStatement.release(supportSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override // dao.SponsorCategoryDao
    public LiveData<List<SponsorCategory>> getSponsorCategories() {
        // The query has no placeholders, so the argument count is 0. With no ORDER BY, SQLite
        // returns the rows in an unspecified order.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM sponsor_category", 0);
        // Only sponsor_category is observed, and false runs the read without a wrapping
        // transaction; the pooled query is reused by every re-run.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"sponsor_category"}, false, new Callable<List<SponsorCategory>>() {
            // Returns the pooled query once the callable is garbage collected.
            public void finalize() {
                roomSQLiteQueryAcquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<SponsorCategory> call() throws Exception {
                List items;
                Cursor cursorQuery = DBUtil.query(SponsorCategoryDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "title");
                    int itemsIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "items");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "description");
                    // getCount presizes the list. An empty table yields an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        long id = cursorQuery.getLong(idIndex);
                        String title = cursorQuery.isNull(titleIndex) ? null : cursorQuery.getString(titleIndex);
                        String itemsJson = cursorQuery.isNull(itemsIndex) ? null : cursorQuery.getString(itemsIndex);
                        // The List<Sponsor> type is rebuilt for every row, even when that row's
                        // items column is NULL.
                        ParameterizedType parameterizedTypeNewParameterizedType = Types.newParameterizedType(List.class, Sponsor.class);
                        if (itemsJson == null) {
                            items = null;
                        } else {
                            Moshi moshi = Converters.moshi;
                            if (moshi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("moshi");
                                throw null;
                            }
                            // Raw cast of Moshi's result; stored text null also decodes to null
                            // items.
                            items = (List) moshi.adapter(parameterizedTypeNewParameterizedType).fromJson(itemsJson);
                        }
                        // The description is read inline, and NULL stays null.
                        arrayList.add(new SponsorCategory(id, title, items, cursorQuery.isNull(descriptionIndex) ? null : cursorQuery.getString(descriptionIndex)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                }
            }
        });
    }
}
