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

/**
 * Room DAO caching one timetable per race, with the items list stored as a JSON text column.
 */
public final class TimetableCacheDaoImpl implements TimetableCacheDao {
    public final RoomDatabase database;
    public final b1.l_2<TimetableCache> insertionAdapter;

    class TimetableCacheInsertionAdapter extends b1.l_2<TimetableCache> {
        TimetableCacheInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String b() {
            // raceId is the key, so inserting again for the same race replaces its cached
            // timetable.
            return "INSERT OR REPLACE INTO `timetable_cache` (`raceId`,`items`) VALUES (?,?)";
        }

        @Override
        public void d(e1.e_2 statement, TimetableCache TimetableCache) {
            statement.d0(1, TimetableCache.raceId);
            // A null items list is stored as SQL NULL and read back as null, distinct from an
            // empty list stored as "[]".
            String itemsJson = TimetableCache.items == null ? null : Converters.moshi.adapter(Types.newParameterizedType(List.class, TimetableItem.class)).toJson(TimetableCache.items);
            if (itemsJson == null) {
                statement.H(2);
            } else {
                statement.v(2, itemsJson);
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
        // The query is bound once here, so the LiveData always follows the raceId given at
        // creation.
        final b1.s_2 query = b1.s_2.b("SELECT * FROM timetable_cache WHERE raceId=? LIMIT 1", 1);
        query.d0(1, raceId);
        return this.database.e.b(new String[]{"timetable_cache"}, false, new Callable<TimetableCache>() {
            @Override
            public TimetableCache call() throws Exception {
                TimetableCache result = null;
                Cursor cursor = d1.c_2.b(TimetableCacheDaoImpl.this.database, query, false, null);
                try {
                    int raceIdIndex = d1.b_2.a(cursor, "raceId");
                    int itemsIndex = d1.b_2.a(cursor, "items");
                    // No cached row for the race yields null for observers.
                    if (cursor.moveToFirst()) {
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

            // The bound query is released only when the callable is collected, as every re-run
            // reuses it.
            @Override
            public void finalize() {
                query.e();
            }
        });
    }

    @Override
    public Object insert(final TimetableCache TimetableCache, ba.d_2<? super z9.j_2> continuation) {
        return b1.i_2.b(this.database, true, new Callable<z9.j_2>() {
            @Override
            public z9.j_2 call() {
                RoomDatabase roomDatabase = TimetableCacheDaoImpl.this.database;
                roomDatabase.a();
                roomDatabase.h();
                try {
                    TimetableCacheDaoImpl.this.insertionAdapter.f(TimetableCache);
                    // Commits the replace; if the adapter throws first, the finally block ends the
                    // transaction without committing.
                    TimetableCacheDaoImpl.this.database.m();
                    return z9.j_2.a;
                } finally {
                    TimetableCacheDaoImpl.this.database.i();
                }
            }
        }, continuation);
    }
}
