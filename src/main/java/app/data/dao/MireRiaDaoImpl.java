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

/**
 * Room DAO for the events overview, storing counts as JSON lists and the three event categories
 * through Converters.
 */
public final class MireRiaDaoImpl implements MireRiaDao {
    public final RoomDatabase database;
    public final b1.l_2<MireRia> insertionAdapter;

    class MireRiaInsertionAdapter extends b1.l_2<MireRia> {
        MireRiaInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String b() {
            // REPLACE keyed on id lets a fresh overview overwrite the stored one in place.
            return "INSERT OR REPLACE INTO `events_overview` (`id`,`sports`,`today`,`upcoming`,`finished`,`countries`) VALUES (?,?,?,?,?,?)";
        }

        @Override
        public void d(e1.e_2 statement, MireRia MireRia) {
            statement.d0(1, MireRia.id);
            String sportsJson = MireRia.sports == null ? null : Converters.moshi.adapter(Types.newParameterizedType(List.class, SportCount.class)).toJson(MireRia.sports);
            if (sportsJson == null) {
                statement.H(2);
            } else {
                statement.v(2, sportsJson);
            }
            // today, upcoming and finished are passed to the converter even when null, so null
            // handling is left to Converters rather than checked here.
            String today = Converters.fromEventCategoryCollection(MireRia.today);
            if (today == null) {
                statement.H(3);
            } else {
                statement.v(3, today);
            }
            String upcoming = Converters.fromEventCategoryCollection(MireRia.upcoming);
            if (upcoming == null) {
                statement.H(4);
            } else {
                statement.v(4, upcoming);
            }
            String finished = Converters.fromEventCategoryCollection(MireRia.finished);
            if (finished == null) {
                statement.H(5);
            } else {
                statement.v(5, finished);
            }
            // Countries use the same null-to-NULL rule as sports, so observeOverview can restore
            // null lists.
            String countriesJson = MireRia.countries == null ? null : Converters.moshi.adapter(Types.newParameterizedType(List.class, CountryCount.class)).toJson(MireRia.countries);
            if (countriesJson == null) {
                statement.H(6);
            } else {
                statement.v(6, countriesJson);
            }
        }
    }

    public MireRiaDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new MireRiaInsertionAdapter(roomDatabase);
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final MireRia MireRia, ba.d_2<? super z9.j_2> continuation) {
        // The insert runs as a suspending transactional write on Room's executor.
        return b1.i_2.b(this.database, true, new Callable<z9.j_2>() {
            @Override
            public z9.j_2 call() {
                RoomDatabase roomDatabase = MireRiaDaoImpl.this.database;
                roomDatabase.a();
                roomDatabase.h();
                try {
                    MireRiaDaoImpl.this.insertionAdapter.f(MireRia);
                    // Without marking success, the end call in finally would roll back the
                    // replace.
                    MireRiaDaoImpl.this.database.m();
                    return z9.j_2.a;
                } finally {
                    MireRiaDaoImpl.this.database.i();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<MireRia> observeOverview() {
        // Only the row with id -1 is observed, so an overview saved under any other id never
        // reaches observers.
        final b1.s_2 query = b1.s_2.b("SELECT * FROM events_overview WHERE id=-1 LIMIT 1", 0);
        // Re-queries whenever events_overview changes, including writes of rows other than id -1.
        return this.database.e.b(new String[]{"events_overview"}, false, new Callable<MireRia>() {
            @Override
            public MireRia call() throws Exception {
                MireRia result = null;
                Cursor cursor = d1.c_2.b(MireRiaDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = d1.b_2.a(cursor, "id");
                    int sportsIndex = d1.b_2.a(cursor, "sports");
                    int todayIndex = d1.b_2.a(cursor, "today");
                    int upcomingIndex = d1.b_2.a(cursor, "upcoming");
                    int finishedIndex = d1.b_2.a(cursor, "finished");
                    int countriesIndex = d1.b_2.a(cursor, "countries");
                    // When no row with id -1 exists, observers get null.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String sportsJson = cursor.isNull(sportsIndex) ? null : cursor.getString(sportsIndex);
                        List<SportCount> sports = sportsJson == null ? null : (List<SportCount>) Converters.moshi.adapter(Types.newParameterizedType(List.class, SportCount.class)).fromJson(sportsJson);
                        // The category columns are decoded by Converters, matching the converter
                        // used in the insertion adapter.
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

            // The prepared query lives as long as the LiveData callable and is released on
            // collection.
            @Override
            public void finalize() {
                query.e();
            }
        });
    }
}
