/*
 * Stores and observes an events overview made of per-sport and per-country counts plus three event
 * category collections for today, upcoming and finished events. Each MireRia becomes one row of
 * events_overview. The count lists are serialised by Moshi list adapters and the collections by
 * Converters. observeOverview only reads the row whose id is -1, so a write must carry that id to
 * be seen there.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.squareup.moshi.Types;

import db.Converters;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import nu.veldezo.event_core.data.model.CountryCount;
import nu.veldezo.event_core.data.model.EventCategoryCollection;
import nu.veldezo.event_core.data.model.MireRia;
import nu.veldezo.event_core.data.model.SportCount;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MireRiaDaoImpl implements MireRiaDao {
    public final RoomDatabase database;
    /**
     * Created once and reused for every insert through its shared prepared statement.
     */
    public final EntityInsertionAdapter<MireRia> insertionAdapter;

    class MireRiaInsertionAdapter extends EntityInsertionAdapter<MireRia> {
        MireRiaInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            // OR REPLACE means that re-inserting a row whose key already exists replaces it rather
            // than failing, so repeated saves of the overview do not pile up rows.
            return "INSERT OR REPLACE INTO `events_overview` (`id`,`sports`,`today`,`upcoming`,`finished`,`countries`) VALUES (?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, MireRia MireRia) {
            statement.bindLong(1, MireRia.getId());
            // The count lists use a parameterised List type so Moshi knows the element class;
            // observeOverview decodes them with the same type.
            String sportsJson = MireRia.getSports() == null ? null : Converters.moshi.adapter(Types.newParameterizedType(List.class, SportCount.class)).toJson(MireRia.getSports());
            if (sportsJson == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, sportsJson);
            }
            // All three collections go through one converter pair, so their column format is set
            // in Converters, not here; the null check covers whatever it returns for a missing
            // collection.
            String today = Converters.fromEventCategoryCollection(MireRia.getToday());
            if (today == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, today);
            }
            String upcoming = Converters.fromEventCategoryCollection(MireRia.getUpcoming());
            if (upcoming == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, upcoming);
            }
            String finished = Converters.fromEventCategoryCollection(MireRia.getFinished());
            if (finished == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, finished);
            }
            String countriesJson = MireRia.getCountries() == null ? null : Converters.moshi.adapter(Types.newParameterizedType(List.class, CountryCount.class)).toJson(MireRia.getCountries());
            if (countriesJson == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, countriesJson);
            }
        }
    }

    public MireRiaDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new MireRiaInsertionAdapter(roomDatabase);
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final MireRia MireRia, Continuation<? super Unit> continuation) {
        // Writes inside a transaction; if binding throws, setTransactionSuccessful is skipped and
        // endTransaction rolls the write back.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RoomDatabase roomDatabase = MireRiaDaoImpl.this.database;
                roomDatabase.assertNotSuspendingTransaction();
                roomDatabase.beginTransaction();
                try {
                    MireRiaDaoImpl.this.insertionAdapter.insert(MireRia);
                    MireRiaDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MireRiaDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<MireRia> observeOverview() {
        // The id filter is fixed in the SQL, so a row saved with id 0 or any other id but -1 is
        // never returned here, even though its write still reruns the query.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events_overview WHERE id=-1 LIMIT 1", 0);
        // Invalidation is per table, so any write to events_overview reruns the read, whatever id
        // it used.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"events_overview"}, false, new Callable<MireRia>() {
            @Override
            public MireRia call() throws Exception {
                MireRia result = null;
                Cursor cursor = DBUtil.query(MireRiaDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int sportsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sports");
                    int todayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "today");
                    int upcomingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upcoming");
                    int finishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finished");
                    int countriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countries");
                    // If no row has id -1, the LiveData emits null.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String sportsJson = cursor.isNull(sportsIndex) ? null : cursor.getString(sportsIndex);
                        // A malformed JSON column throws out of call through its throws clause;
                        // the finally block still closes the cursor.
                        List<SportCount> sports = sportsJson == null ? null : (List<SportCount>) Converters.moshi.adapter(Types.newParameterizedType(List.class, SportCount.class)).fromJson(sportsJson);
                        EventCategoryCollection today = Converters.toEventCategoryCollection(cursor.isNull(todayIndex) ? null : cursor.getString(todayIndex));
                        EventCategoryCollection upcoming = Converters.toEventCategoryCollection(cursor.isNull(upcomingIndex) ? null : cursor.getString(upcomingIndex));
                        EventCategoryCollection finished = Converters.toEventCategoryCollection(cursor.isNull(finishedIndex) ? null : cursor.getString(finishedIndex));
                        String countriesJson = cursor.isNull(countriesIndex) ? null : cursor.getString(countriesIndex);
                        List<CountryCount> countries = countriesJson == null ? null : (List<CountryCount>) Converters.moshi.adapter(Types.newParameterizedType(List.class, CountryCount.class)).fromJson(countriesJson);
                        result = new MireRia(id, sports, today, upcoming, finished, countries);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                // Release waits for finalisation because the LiveData reuses this query on every
                // rerun.
                query.release();
            }
        });
    }
}
