/*
 * Caches a timetable per race in timetable_cache, one row per raceId, with the items held as a
 * JSON list. save writes a TimetableCache in a transaction. observeTimetable returns a LiveData
 * for one race's row, which is read again whenever the table changes.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.squareup.moshi.Types;

import db.Converters;
import app.race.TimetableCache;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import nu.veldezo.event_core.data.model.TimetableItem;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TimetableCacheDaoImpl implements TimetableCacheDao {
    public final RoomDatabase database;
    /**
     * Reused for each save, so every write shares the adapter's prepared statement.
     */
    public final EntityInsertionAdapter<TimetableCache> insertionAdapter;

    class TimetableCacheInsertionAdapter extends EntityInsertionAdapter<TimetableCache> {
        TimetableCacheInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            // OR REPLACE lets a new save for a race replace the existing row on a key conflict
            // instead of failing.
            return "INSERT OR REPLACE INTO `timetable_cache` (`raceId`,`items`) VALUES (?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, TimetableCache TimetableCache) {
            statement.bindLong(1, TimetableCache.getRaceId());
            // Null items are bound as SQL NULL and come back as null, while an empty list is
            // written as an empty JSON array and decodes to an empty list.
            String itemsJson = TimetableCache.getItems() == null ? null : Converters.moshi.adapter(Types.newParameterizedType(List.class, TimetableItem.class)).toJson(TimetableCache.getItems());
            if (itemsJson == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, itemsJson);
            }
        }
    }

    public TimetableCacheDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new TimetableCacheInsertionAdapter(roomDatabase);
        new AtomicBoolean(false);
    }

    @Override
    public LiveData<TimetableCache> observeTimetable(long raceId) {
        // The query has one bind argument, and the race id is bound to it once here, so each
        // LiveData is fixed to that race.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM timetable_cache WHERE raceId=? LIMIT 1", 1);
        query.bindLong(1, raceId);
        // Changes to any race's row invalidate the whole table, so this callable reruns on those
        // changes too and simply re-reads the same race.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"timetable_cache"}, false, new Callable<TimetableCache>() {
            @Override
            public TimetableCache call() throws Exception {
                TimetableCache result = null;
                Cursor cursor = DBUtil.query(TimetableCacheDaoImpl.this.database, query, false, null);
                try {
                    int raceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "raceId");
                    int itemsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "items");
                    // If the race has no cached row, the LiveData emits null.
                    if (cursor.moveToFirst()) {
                        // Read back as a long to match the long bound in save and in the query.
                        long cachedRaceId = cursor.getLong(raceIdIndex);
                        String itemsJson = cursor.isNull(itemsIndex) ? null : cursor.getString(itemsIndex);
                        List<TimetableItem> items = itemsJson == null ? null : (List<TimetableItem>) Converters.moshi.adapter(Types.newParameterizedType(List.class, TimetableItem.class)).fromJson(itemsJson);
                        result = new TimetableCache(cachedRaceId, items);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                // The query stays bound for every rerun and goes back to the pool only when the
                // callable is finalised.
                query.release();
            }
        });
    }

    @Override
    public Object save(final TimetableCache TimetableCache, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RoomDatabase roomDatabase = TimetableCacheDaoImpl.this.database;
                roomDatabase.assertNotSuspendingTransaction();
                roomDatabase.beginTransaction();
                try {
                    // An exception while binding skips setTransactionSuccessful, so endTransaction
                    // in the finally block rolls the write back.
                    TimetableCacheDaoImpl.this.insertionAdapter.insert(TimetableCache);
                    TimetableCacheDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TimetableCacheDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
