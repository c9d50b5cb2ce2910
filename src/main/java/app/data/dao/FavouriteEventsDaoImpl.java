/*
 * Caches a list of favourite events as one JSON column in favourite_events_cache, keyed by an
 * integer id. The insertion adapter serialises the list with a Moshi List<Event> adapter, while
 * both readers decode it through Converters.toEventList, so the two must agree on the JSON shape.
 * observeFavourites gives a LiveData that re-reads the first row on each change to the table.
 * getFavouriteEvents does the same read once as a suspending call.
 */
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
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FavouriteEventsDaoImpl implements FavouriteEventsCacheDao {
    public final RoomDatabase database;
    /**
     * Reused across inserts, so each write goes through the adapter's shared prepared statement.
     */
    public final EntityInsertionAdapter<FavouriteEventsEntity> insertionAdapter;

    class FavouriteEventsInsertionAdapter extends EntityInsertionAdapter<FavouriteEventsEntity> {
        FavouriteEventsInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            // A row whose key already exists is replaced instead of failing the insert, so writing
            // with the same id overwrites the cached list.
            return "INSERT OR REPLACE INTO `favourite_events_cache` (`id`,`events`) VALUES (?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, FavouriteEventsEntity FavouriteEventsEntity) {
            statement.bindLong(1, FavouriteEventsEntity.getId());
            // A null list is stored as SQL NULL, and on read toEventList then receives null for
            // that row.
            String eventsJson = FavouriteEventsEntity.getEvents() == null ? null : Converters.moshi.adapter(Types.newParameterizedType(List.class, Event.class)).toJson(FavouriteEventsEntity.getEvents());
            if (eventsJson == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, eventsJson);
            }
        }
    }

    public FavouriteEventsDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new FavouriteEventsInsertionAdapter(roomDatabase);
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final FavouriteEventsEntity FavouriteEventsEntity, Continuation<? super Unit> continuation) {
        // Runs the write in a transaction; a throw during binding skips setTransactionSuccessful,
        // so endTransaction rolls the write back.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RoomDatabase roomDatabase = FavouriteEventsDaoImpl.this.database;
                roomDatabase.assertNotSuspendingTransaction();
                roomDatabase.beginTransaction();
                try {
                    FavouriteEventsDaoImpl.this.insertionAdapter.insert(FavouriteEventsEntity);
                    FavouriteEventsDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FavouriteEventsDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<FavouriteEventsEntity> observeFavourites() {
        // Kept alive with the LiveData and released in finalize, because every invalidation of
        // favourite_events_cache reruns it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favourite_events_cache LIMIT 1", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"favourite_events_cache"}, false, new Callable<FavouriteEventsEntity>() {
            @Override
            public FavouriteEventsEntity call() {
                FavouriteEventsEntity result = null;
                Cursor cursor = DBUtil.query(FavouriteEventsDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int eventsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "events");
                    // With no row the LiveData value is null, not an empty entity.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String eventsJson = cursor.isNull(eventsIndex) ? null : cursor.getString(eventsIndex);
                        // Whatever toEventList returns, for null or for text, is passed straight
                        // into the entity.
                        List<Event> events = Converters.toEventList(eventsJson);
                        result = new FavouriteEventsEntity(id, events);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object getFavouriteEvents(Continuation<? super FavouriteEventsEntity> continuation) {
        // A one-shot query, so unlike the LiveData read it is released in the finally block right
        // after the cursor closes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favourite_events_cache LIMIT 1", 0);
        // The false flag runs the read outside a transaction; the result is the entity built from
        // the first row, or null when the table is empty.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<FavouriteEventsEntity>() {
            @Override
            public FavouriteEventsEntity call() {
                FavouriteEventsEntity result = null;
                Cursor cursor = DBUtil.query(FavouriteEventsDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int eventsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "events");
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String eventsJson = cursor.isNull(eventsIndex) ? null : cursor.getString(eventsIndex);
                        List<Event> events = Converters.toEventList(eventsJson);
                        result = new FavouriteEventsEntity(id, events);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return result;
            }
        }, continuation);
    }
}
