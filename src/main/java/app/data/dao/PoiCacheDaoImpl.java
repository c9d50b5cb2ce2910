/*
 * Caches one list of points of interest per race and event pair in the poi_cache table, with the
 * list held as a JSON array. insert writes or overwrites a pair's row, and clear removes every
 * row. observeByRaceAndEvent returns a LiveData that rereads the pair's row whenever the table
 * changes. The list converts through Converters.moshi in both directions, so it must be set before
 * any non-null list is written or read.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import db.Converters;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.data.model.Poi;
import nu.veldezo.event_core.data.model.PoiCache;

public final class PoiCacheDaoImpl implements PoiCacheDao {
    public final RoomDatabase database;

    /**
     * Every insert call uses this adapter to bind both ids and the JSON text of the list.
     */
    public final EntityInsertionAdapter<PoiCache> insertAdapter;

    public final SharedSQLiteStatement deleteAllQuery;

    public PoiCacheDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<PoiCache>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // A row that clashes with an existing one on a key is replaced, so inserting again
                // for the same pair overwrites its cached list.
                return "INSERT OR REPLACE INTO `poi_cache` (`eventId`,`raceId`,`pois`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final PoiCache entity) {
                // The event id and race id go to placeholders 1 and 2, following the column list
                // above. Swapping them would file the cache under the wrong pair.
                statement.bindLong(1, entity.getEventId());
                statement.bindLong(2, entity.getRaceId());
                // The POI list is stored as JSON
                final List<Poi> pois = entity.getPois();
                // The explicit List of Poi type lets Moshi pick a list adapter for Poi elements.
                // The read path rebuilds the same type so both sides agree.
                final ParameterizedType type = Types.newParameterizedType(List.class, Poi.class);
                String _tmp = null;
                // A null list is stored as SQL NULL, while an empty list becomes the JSON text of
                // an empty array.
                if (pois != null) {
                    final Moshi moshi = Converters.moshi;
                    if (moshi == null) {
                        // The helper throws UninitializedPropertyAccessException when
                        // Converters.moshi is unset, so the insert fails and rolls back.
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        throw null;
                    }
                    _tmp = moshi.<List<Poi>>adapter(type).toJson(pois);
                }
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM poi_cache";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final PoiCache cached, final Continuation<? super Unit> $completion) {
        // The callable runs on Room's transaction executor, and the call suspends until the
        // commit. An exception from the adapter skips setTransactionSuccessful, so endTransaction
        // rolls back.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(cached);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clear(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // This removes the cache for every race and event. The shared statement is
                // released in finally so later calls can reuse it.
                final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<PoiCache> observeByRaceAndEvent(final long raceId, final long eventId) {
        // Placeholder 1 is raceId and placeholder 2 is eventId, the reverse of the insert's column
        // order. The bind calls below must keep this order.
        final String _sql = "SELECT * FROM poi_cache WHERE raceId=? AND eventId=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, raceId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, eventId);
        // The query reruns on each change to poi_cache while the LiveData is observed. Both bound
        // ids stay fixed for this LiveData.
        return database.getInvalidationTracker().createLiveData(new String[] {"poi_cache"}, false, new Callable<PoiCache>() {
            @Override
            @Nullable
            public PoiCache call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are found by name, so the row's column order does not matter,
                    // but a missing column throws.
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfRaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "raceId");
                    final int _cursorIndexOfPois = CursorUtil.getColumnIndexOrThrow(_cursor, "pois");
                    final PoiCache _result;
                    // With no matching row the result is null, so observers see null until a list
                    // for this race and event is inserted.
                    if (_cursor.moveToFirst()) {
                        final long _tmpEventId;
                        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                        final long _tmpRaceId;
                        _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId);
                        final List<Poi> _tmpPois;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPois)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPois);
                        }
                        final ParameterizedType type = Types.newParameterizedType(List.class, Poi.class);
                        if (_tmp == null) {
                            _tmpPois = null;
                        } else {
                            final Moshi moshi = Converters.moshi;
                            if (moshi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("moshi");
                                throw null;
                            }
                            // This decodes with the same List of Poi type used in bind. Malformed
                            // JSON makes fromJson throw, and the exception escapes the callable.
                            _tmpPois = moshi.<List<Poi>>adapter(type).fromJson(_tmp);
                        }
                        // The constructor takes eventId before raceId, the opposite of the query's
                        // bind order.
                        _result = new PoiCache(_tmpEventId,_tmpRaceId,_tmpPois);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Every rerun uses the bound query, so it is released only when this callable is
                // garbage collected.
                _statement.release();
            }
        });
    }
}
