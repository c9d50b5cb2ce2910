/*
 * Persists ranking filters in the `ranking_filter` table through Room and reads them back by
 * ranking id. The constructor builds one insert-or-replace binder, and that binder stores the
 * parameter map as JSON text produced by the shared Converters.moshi instance. insertFilter writes
 * a filter inside a transaction. getFilter reads it once through a coroutine, and observeFilter
 * wraps the same query in LiveData that re-runs when the table changes. Both readers take the
 * first row only and rebuild the map with Converters.toStringMap.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import db.Converters;

import java.lang.reflect.ParameterizedType;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import nu.veldezo.event_core.data.model.RankingFilter;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class RankingFilterDaoImpl implements RankingFilterDao {
    public final RoomDatabase database;
    /**
     * insertFilter uses this adapter for every write, so each insert replaces any conflicting row.
     */
    public final EntityInsertionAdapter<RankingFilter> insertionAdapter;

    public RankingFilterDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                RankingFilter rankingFilter = (RankingFilter) entity;
                // Both ids are primitive longs, so they are always bound and never stored as NULL.
                statement.bindLong(1, rankingFilter.getRankingId());
                statement.bindLong(2, rankingFilter.getEventId());
                String name = rankingFilter.getName();
                if (name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, name);
                }
                Map<String, String> parameters = rankingFilter.getParameters();
                // Passing Map<String,String> as a ParameterizedType lets Moshi pick string
                // adapters for both keys and values.
                ParameterizedType parametersType = Types.newParameterizedType(Map.class, String.class, String.class);
                String parametersJson = null;
                if (parameters != null) {
                    // When the shared Moshi is null, the code throws instead of storing a NULL
                    // parameters column, so the insert transaction is not committed.
                    Moshi moshi = Converters.moshi;
                    if (moshi != null) {
                        parametersJson = moshi.adapter(parametersType).toJson(parameters);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        throw null;
                    }
                }
                // A null map is stored as NULL, and readers then pass null to
                // Converters.toStringMap.
                if (parametersJson == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, parametersJson);
                }
            }

            @Override
            public String createQuery() {
                // The column order here must match the bind indices 1 to 4 above.
                return "INSERT OR REPLACE INTO `ranking_filter` (`rankingId`,`eventId`,`name`,`parameters`) VALUES (?,?,?,?)";
            }
        };
        // Allocated but never used.
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public Object getFilter(long rankingId, Continuation<? super RankingFilter> continuation) {
        // LIMIT 1 caps the result at one row, so at most one filter comes back even if several
        // rows share the ranking id.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ranking_filter WHERE rankingId = ? LIMIT 1", 1);
        query.bindLong(1, rankingId);
        // false means no transaction; the CancellationSignal lets a cancelled coroutine stop the
        // query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<RankingFilter>() {
            @Override
            public RankingFilter call() {
                Cursor cursor = DBUtil.query(RankingFilterDaoImpl.this.database, query, false, null);
                try {
                    int rankingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rankingId");
                    int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int parametersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parameters");
                    RankingFilter rankingFilter = null;
                    if (cursor.moveToFirst()) {
                        // The constructor takes rankingId, eventId, name and parameters in that
                        // order, and NULL name or parameters columns become null.
                        RankingFilter loadedFilter = new RankingFilter(cursor.getLong(rankingIdIndex), cursor.getLong(eventIdIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), Converters.toStringMap(cursor.isNull(parametersIndex) ? null : cursor.getString(parametersIndex)));
                        rankingFilter = loadedFilter;
                    }
                    // When no row matches, the caller receives null.
                    return rankingFilter;
                } finally {
                    cursor.close();
                    // The query is released after its one run, so each getFilter call acquires its
                    // own.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertFilter(RankingFilter rankingFilter, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RoomDatabase roomDatabase = RankingFilterDaoImpl.this.database;
                roomDatabase.assertNotSuspendingTransaction();
                roomDatabase.beginTransaction();
                try {
                    // One filter is bound and executed, and the transaction is committed only if
                    // that insert returns normally.
                    RankingFilterDaoImpl.this.insertionAdapter.insert(rankingFilter);
                    RankingFilterDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RankingFilterDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<RankingFilter> observeFilter(long rankingId) {
        // The bound query is kept for the LiveData's lifetime and reused on each re-run, then
        // released in finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ranking_filter WHERE rankingId = ? LIMIT 1", 1);
        query.bindLong(1, rankingId);
        // Any write to ranking_filter, including writes for other ranking ids, triggers a fresh
        // read and a new value for active observers.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"ranking_filter"}, false, new Callable<RankingFilter>() {
            @Override
            public RankingFilter call() {
                Cursor cursor = DBUtil.query(RankingFilterDaoImpl.this.database, query, false, null);
                try {
                    int rankingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rankingId");
                    int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int parametersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parameters");
                    RankingFilter rankingFilter = null;
                    if (cursor.moveToFirst()) {
                        RankingFilter loadedFilter = new RankingFilter(cursor.getLong(rankingIdIndex), cursor.getLong(eventIdIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), Converters.toStringMap(cursor.isNull(parametersIndex) ? null : cursor.getString(parametersIndex)));
                        rankingFilter = loadedFilter;
                    }
                    // When no row matches, the LiveData emits null.
                    return rankingFilter;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }
}
