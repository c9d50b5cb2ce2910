/*
 * Room data access for the timeline table: it saves a Timeline, deletes every row, and observes
 * one timeline as LiveData. Pagination is converted through Converters.fromPagination and
 * Converters.toPagination. The header, shortcut and update lists are stored as JSON text through
 * Converters.moshi, which has to be set before any timeline with one of those lists is written or
 * read. Both writes run in a Room transaction through the coroutine executor. The read takes at
 * most one row and re-runs whenever Room reports that the timeline table changed. With clear
 * followed by save and no other write between them, the table holds one row, which the read then
 * returns.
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
import java.util.List;
import java.util.concurrent.Callable;

import db.Converters;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import nu.veldezo.event_core.data.model.ListShortcut;
import nu.veldezo.event_core.data.model.ListUpdate;
import nu.veldezo.event_core.data.model.Timeline;
import nu.veldezo.event_core.data.model.TimelineHeaderComponent;
import nu.veldezo.shared.data.model.Pagination;
import kotlin.jvm.internal.Intrinsics;

/**
 * The constructor builds all three fields once, and every call reuses them.
 */
public final class TimelineDaoImpl implements TimelineDao {
    public final SharedSQLiteStatement clearStatement;
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Timeline> insertionAdapter;

    public TimelineDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Timeline>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // OR REPLACE replaces a row that collides on a unique or primary key constraint,
                // so saving with a new id adds a row beside the old ones rather than overwriting
                // them.
                return "INSERT OR REPLACE INTO `timeline` (`id`,`pagination`,`header`,`shortcuts`,`updates`) VALUES (?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, Timeline entity) {
                String headerJson;
                String shortcutsJson;
                String updatesJson;
                // The primitive id is always bound as a number.
                statement.bindLong(1, entity.getId());
                // Whether null pagination becomes NULL is decided by
                // Converters.fromPagination; a null result here is bound as SQL NULL.
                String paginationJson = Converters.fromPagination(entity.getPagination());
                if (paginationJson == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, paginationJson);
                }
                List<TimelineHeaderComponent> header = entity.getHeader();
                // The List<TimelineHeaderComponent> type tells Moshi which element adapter to use.
                // It is built even when the header is null.
                ParameterizedType headerType = Types.newParameterizedType(List.class, TimelineHeaderComponent.class);
                if (header == null) {
                    headerJson = null;
                } else {
                    Moshi moshi = Converters.moshi;
                    if (moshi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        throw null;
                    }
                    // A null header becomes NULL, while an empty one is stored as [] and reads
                    // back as an empty list.
                    headerJson = moshi.adapter(headerType).toJson(header);
                }
                if (headerJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, headerJson);
                }
                List<ListShortcut> shortcuts = entity.getShortcuts();
                // The same pattern applies to shortcuts, with ListShortcut as the element type.
                ParameterizedType shortcutsType = Types.newParameterizedType(List.class, ListShortcut.class);
                if (shortcuts == null) {
                    shortcutsJson = null;
                } else {
                    Moshi moshi = Converters.moshi;
                    if (moshi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        throw null;
                    }
                    shortcutsJson = moshi.adapter(shortcutsType).toJson(shortcuts);
                }
                if (shortcutsJson == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, shortcutsJson);
                }
                List<ListUpdate> updates = entity.getUpdates();
                // The same pattern applies to updates, with ListUpdate as the element type; a null
                // list ends as NULL in placeholder 5.
                ParameterizedType updatesType = Types.newParameterizedType(List.class, ListUpdate.class);
                if (updates == null) {
                    updatesJson = null;
                } else {
                    Moshi moshi = Converters.moshi;
                    if (moshi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        throw null;
                    }
                    updatesJson = moshi.adapter(updatesType).toJson(updates);
                }
                if (updatesJson == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, updatesJson);
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM timeline";
            }
        };
    }

    @Override // dao.TimelineDao
    public Object save(final Timeline timeline, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // Room's guard runs before the transaction opens, so misuse fails before any
                // write.
                TimelineDaoImpl.this.database.assertNotSuspendingTransaction();
                RoomDatabase db = TimelineDaoImpl.this.database;
                db.beginTransaction();
                try {
                    // If the bind or the insert throws, for example because Converters.moshi is
                    // unset, setTransactionSuccessful is skipped and endTransaction rolls the
                    // insert back.
                    TimelineDaoImpl.this.insertionAdapter.insert(timeline);
                    TimelineDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TimelineDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // dao.TimelineDao
    public Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The statement is taken before the transaction and handed back in finally after
                // endTransaction, so it returns for reuse even when the delete fails.
                SupportSQLiteStatement supportSQLiteStatementAcquire = TimelineDaoImpl.this.clearStatement.acquire();
                TimelineDaoImpl.this.database.assertNotSuspendingTransaction();
                RoomDatabase db = TimelineDaoImpl.this.database;
                db.beginTransaction();
                try {
                    // Deletes every timeline row. On an empty table it affects zero rows and still
                    // commits.
                    supportSQLiteStatementAcquire.executeUpdateDelete();
                    TimelineDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TimelineDaoImpl.this.database.endTransaction();
                    TimelineDaoImpl.this.clearStatement.release(supportSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override // dao.TimelineDao
    public LiveData<Timeline> getTimeline() {
        // There is no ORDER BY, so when several rows exist, SQLite may return any one of them. The
        // result is only well defined while the table holds a single row.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM timeline LIMIT 1", 0);
        // Only the timeline table is observed. A save or clear re-runs call, and the LiveData then
        // receives the new row or null.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"timeline"}, false, new Callable<Timeline>() {
            // Returns the pooled query to Room's pool once the callable is garbage collected.
            public void finalize() {
                roomSQLiteQueryAcquire.release();
            }

            @Override // java.util.concurrent.Callable
            public Timeline call() throws Exception {
                Timeline timeline;
                // false skips copying the cursor into memory, and null passes no cancellation
                // signal.
                Cursor cursorQuery = DBUtil.query(TimelineDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    // Columns are found by name, so a column missing from the result throws before
                    // any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int paginationIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "pagination");
                    int headerIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "header");
                    int shortcutsIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "shortcuts");
                    int updatesIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updates");
                    // With an empty table, no row exists and the LiveData receives null.
                    if (cursorQuery.moveToFirst()) {
                        long id = cursorQuery.getLong(idIndex);
                        // NULL pagination text is passed on as null; its mapping is up to
                        // Converters.toPagination.
                        Pagination pagination = Converters.toPagination(cursorQuery.isNull(paginationIndex) ? null : cursorQuery.getString(paginationIndex));
                        String headerJson = cursorQuery.isNull(headerIndex) ? null : cursorQuery.getString(headerIndex);
                        ParameterizedType headerType = Types.newParameterizedType(List.class, TimelineHeaderComponent.class);
                        List header;
                        if (headerJson == null) {
                            header = null;
                        } else {
                            Moshi moshi = Converters.moshi;
                            if (moshi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("moshi");
                                throw null;
                            }
                            // Raw cast; stored text null decodes to a null header, just as a NULL
                            // column does.
                            header = (List) moshi.adapter(headerType).fromJson(headerJson);
                        }
                        String shortcutsJson = cursorQuery.isNull(shortcutsIndex) ? null : cursorQuery.getString(shortcutsIndex);
                        ParameterizedType shortcutsType = Types.newParameterizedType(List.class, ListShortcut.class);
                        List shortcuts;
                        if (shortcutsJson == null) {
                            shortcuts = null;
                        } else {
                            Moshi moshi = Converters.moshi;
                            if (moshi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("moshi");
                                throw null;
                            }
                            // Decoded with the List<ListShortcut> type, the same type used when it
                            // was written.
                            shortcuts = (List) moshi.adapter(shortcutsType).fromJson(shortcutsJson);
                        }
                        String updatesJson = cursorQuery.isNull(updatesIndex) ? null : cursorQuery.getString(updatesIndex);
                        ParameterizedType updatesType = Types.newParameterizedType(List.class, ListUpdate.class);
                        List updates;
                        if (updatesJson == null) {
                            updates = null;
                        } else {
                            Moshi moshi = Converters.moshi;
                            if (moshi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("moshi");
                                throw null;
                            }
                            // Decoded with the List<ListUpdate> type, matching the type used at
                            // write time.
                            updates = (List) moshi.adapter(updatesType).fromJson(updatesJson);
                        }
                        // Arguments follow the constructor order id, pagination, header,
                        // shortcuts, updates; any of the list values may be null.
                        timeline = new Timeline(id, pagination, header, shortcuts, updates);
                    } else {
                        timeline = null;
                    }
                    return timeline;
                } finally {
                    cursorQuery.close();
                }
            }
        });
    }
}
