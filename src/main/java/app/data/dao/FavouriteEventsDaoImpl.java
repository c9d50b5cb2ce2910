package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.squareup.moshi.Types;

import db.Converters;
import app.race.FavouriteEventsEntity;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import nu.veldezo.event_core.data.model.Event;

/**
 * Room DAO for the cached favourite events list, read either as LiveData or once by a suspending
 * call.
 */
public final class FavouriteEventsDaoImpl implements FavouriteEventsDao {
    public final RoomDatabase database;
    public final b1.l_2<FavouriteEventsEntity> insertionAdapter;

    class FavouriteEventsInsertionAdapter extends b1.l_2<FavouriteEventsEntity> {
        FavouriteEventsInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String b() {
            // REPLACE keyed on id overwrites the cached list instead of adding a second row.
            return "INSERT OR REPLACE INTO `favourite_events_cache` (`id`,`events`) VALUES (?,?)";
        }

        @Override
        public void d(e1.e_2 statement, FavouriteEventsEntity FavouriteEventsEntity) {
            statement.d0(1, FavouriteEventsEntity.id);
            // Events are written with a Moshi list adapter but read back through
            // Converters.toEventList, so both must agree on the JSON shape.
            String eventsJson = FavouriteEventsEntity.events == null ? null : Converters.moshi.adapter(Types.newParameterizedType(List.class, Event.class)).toJson(FavouriteEventsEntity.events);
            if (eventsJson == null) {
                statement.H(2);
            } else {
                statement.v(2, eventsJson);
            }
        }
    }

    public FavouriteEventsDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new FavouriteEventsInsertionAdapter(roomDatabase);
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final FavouriteEventsEntity FavouriteEventsEntity, ba.d_2<? super z9.j_2> continuation) {
        return b1.i_2.b(this.database, true, new Callable<z9.j_2>() {
            @Override
            public z9.j_2 call() {
                RoomDatabase roomDatabase = FavouriteEventsDaoImpl.this.database;
                roomDatabase.a();
                roomDatabase.h();
                try {
                    FavouriteEventsDaoImpl.this.insertionAdapter.f(FavouriteEventsEntity);
                    FavouriteEventsDaoImpl.this.database.m();
                    return z9.j_2.a;
                } finally {
                    FavouriteEventsDaoImpl.this.database.i();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<FavouriteEventsEntity> observeFavourites() {
        // Without ORDER BY this returns an arbitrary first row, which is only predictable while
        // the table holds one row.
        final b1.s_2 query = b1.s_2.b("SELECT * FROM favourite_events_cache LIMIT 1", 0);
        return this.database.e.b(new String[]{"favourite_events_cache"}, false, new Callable<FavouriteEventsEntity>() {
            @Override
            public FavouriteEventsEntity call() {
                FavouriteEventsEntity result = null;
                Cursor cursor = d1.c_2.b(FavouriteEventsDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = d1.b_2.a(cursor, "id");
                    int eventsIndex = d1.b_2.a(cursor, "events");
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String eventsJson = cursor.isNull(eventsIndex) ? null : cursor.getString(eventsIndex);
                        // The column value, possibly null, is passed straight to the converter, so
                        // a NULL column's result depends on Converters.
                        List<Event> events = Converters.toEventList(eventsJson);
                        result = new FavouriteEventsEntity(id, events);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            // Released on collection because the LiveData reuses this query for every refresh.
            @Override
            public void finalize() {
                query.e();
            }
        });
    }

    @Override
    public Object getFavourites(ba.d_2<? super FavouriteEventsEntity> continuation) {
        final b1.s_2 query = b1.s_2.b("SELECT * FROM favourite_events_cache LIMIT 1", 0);
        // A one-shot read: false runs it without a transaction, and the cancellation signal allows
        // the query to be abandoned when the coroutine is cancelled.
        return b1.i_2.a(this.database, false, new CancellationSignal(), new Callable<FavouriteEventsEntity>() {
            @Override
            public FavouriteEventsEntity call() {
                FavouriteEventsEntity result = null;
                Cursor cursor = d1.c_2.b(FavouriteEventsDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = d1.b_2.a(cursor, "id");
                    int eventsIndex = d1.b_2.a(cursor, "events");
                    // An empty cache returns null to the caller.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String eventsJson = cursor.isNull(eventsIndex) ? null : cursor.getString(eventsIndex);
                        List<Event> events = Converters.toEventList(eventsJson);
                        result = new FavouriteEventsEntity(id, events);
                    }
                } finally {
                    cursor.close();
                    // This query runs only once, so it is released right after the cursor instead
                    // of in a finalizer.
                    query.e();
                }
                return result;
            }
        }, continuation);
    }
}
