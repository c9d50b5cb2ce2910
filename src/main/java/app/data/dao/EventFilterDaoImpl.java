package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.blongho.country_data.Country;
import com.squareup.moshi.Types;

import db.Converters;
import app.race.EventFilter;

import j$.time.ZonedDateTime;
import j$.time.format.DateTimeFormatter;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import nu.veldezo.event_core.data.model.EventFilterRadius;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.Sport;
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange;

/**
 * Room DAO for the single-row event filter, storing list and object fields as JSON text columns.
 */
public final class EventFilterDaoImpl implements EventFilterDao {
    public final RoomDatabase database;
    public final b1.l_2<EventFilter> insertionAdapter;

    class EventFilterInsertionAdapter extends b1.l_2<EventFilter> {
        EventFilterInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String b() {
            // REPLACE means inserting a filter with an existing id overwrites that row instead of
            // failing.
            return "INSERT OR REPLACE INTO `event_filter` (`id`,`query`,`sport`,`date`,`date_from`,`country`,`distance`,`state`,`radius`,`sort_by`,`sort_desc`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }

        // Binds each column of the filter, writing NULL for absent values
        @Override
        public void d(e1.e_2 statement, EventFilter EventFilter) {
            statement.d0(1, EventFilter.id);
            if (EventFilter.query == null) {
                statement.H(2);
            } else {
                statement.v(2, EventFilter.query);
            }
            String sportJson = Converters.fromSportList(EventFilter.sport);
            if (sportJson == null) {
                statement.H(3);
            } else {
                statement.v(3, sportJson);
            }
            Integer sortDescValue = null;
            // Each nullable field is serialized only when present, so a null field becomes SQL
            // NULL rather than a JSON "null" string; the read path relies on this to map NULL back
            // to null.
            String dateJson = EventFilter.date == null ? null : Converters.moshi.adapter(DateRange.class).toJson(EventFilter.date);
            if (dateJson == null) {
                statement.H(4);
            } else {
                statement.v(4, dateJson);
            }
            // ISO_OFFSET_DATE_TIME keeps the offset, e.g. "2024-05-01T10:00:00+02:00";
            // observeFilter parses with the same formatter, so changing one side breaks reading
            // stored rows.
            String format = EventFilter.dateFrom == null ? null : EventFilter.dateFrom.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
            if (format == null) {
                statement.H(5);
            } else {
                statement.v(5, format);
            }
            String countryJson = EventFilter.country == null ? null : Converters.moshi.adapter(Country.class).toJson(EventFilter.country);
            if (countryJson == null) {
                statement.H(6);
            } else {
                statement.v(6, countryJson);
            }
            String distanceJson = EventFilter.distance == null ? null : Converters.moshi.adapter(Types.newParameterizedType(List.class, Integer.class)).toJson(EventFilter.distance);
            if (distanceJson == null) {
                statement.H(7);
            } else {
                statement.v(7, distanceJson);
            }
            String stateJson = EventFilter.state == null ? null : Converters.moshi.adapter(Types.newParameterizedType(List.class, RaceState.class)).toJson(EventFilter.state);
            if (stateJson == null) {
                statement.H(8);
            } else {
                statement.v(8, stateJson);
            }
            String radiusJson = EventFilter.radius == null ? null : Converters.moshi.adapter(EventFilterRadius.class).toJson(EventFilter.radius);
            if (radiusJson == null) {
                statement.H(9);
            } else {
                statement.v(9, radiusJson);
            }
            String sortByJson = EventFilter.sortBy != null ? Converters.moshi.adapter(Types.newParameterizedType(List.class, String.class)).toJson(EventFilter.sortBy) : null;
            if (sortByJson == null) {
                statement.H(10);
            } else {
                statement.v(10, sortByJson);
            }
            // Booleans are stored as 1 or 0, with NULL kept distinct from false; observeFilter
            // treats any non-zero value as true.
            Boolean bool = EventFilter.sortDesc;
            if (bool != null) {
                sortDescValue = bool.booleanValue() ? 1 : 0;
            }
            if (sortDescValue == null) {
                statement.H(11);
            } else {
                statement.d0(11, sortDescValue.intValue());
            }
        }
    }

    public EventFilterDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EventFilterInsertionAdapter(roomDatabase);
        new AtomicBoolean(false);
    }

    @Override
    public LiveData<EventFilter> observeFilter() {
        // Reads whichever row comes first with no ordering, so this only behaves predictably while
        // the table holds at most one filter.
        final b1.s_2 query = b1.s_2.b("SELECT * FROM event_filter LIMIT 1", 0);
        // The LiveData re-runs the query whenever event_filter changes; the false flag keeps it
        // outside a transaction.
        return this.database.e.b(new String[]{"event_filter"}, false, new Callable<EventFilter>() {
            @Override
            public EventFilter call() throws Exception {
                EventFilter result = null;
                Cursor cursor = d1.c_2.b(EventFilterDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = d1.b_2.a(cursor, "id");
                    int queryIndex = d1.b_2.a(cursor, "query");
                    int sportIndex = d1.b_2.a(cursor, "sport");
                    int dateIndex = d1.b_2.a(cursor, "date");
                    int dateFromIndex = d1.b_2.a(cursor, "date_from");
                    int countryIndex = d1.b_2.a(cursor, "country");
                    int distanceIndex = d1.b_2.a(cursor, "distance");
                    int stateIndex = d1.b_2.a(cursor, "state");
                    int radiusIndex = d1.b_2.a(cursor, "radius");
                    int sortByIndex = d1.b_2.a(cursor, "sort_by");
                    int sortDescIndex = d1.b_2.a(cursor, "sort_desc");
                    // An empty table leaves result null, so observers receive null rather than a
                    // default filter.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String queryText = cursor.isNull(queryIndex) ? null : cursor.getString(queryIndex);
                        List<Sport> sport = Converters.toSportList(cursor.isNull(sportIndex) ? null : cursor.getString(sportIndex));
                        String dateJson = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        DateRange date = dateJson == null ? null : Converters.moshi.adapter(DateRange.class).fromJson(dateJson);
                        String dateFromText = cursor.isNull(dateFromIndex) ? null : cursor.getString(dateFromIndex);
                        // Must match the formatter used when binding column 5; a stored string in
                        // another format throws here.
                        ZonedDateTime dateFrom = dateFromText == null ? null : ZonedDateTime.parse(dateFromText, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        String countryJson = cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex);
                        Country country = countryJson == null ? null : Converters.moshi.adapter(Country.class).fromJson(countryJson);
                        String distanceJson = cursor.isNull(distanceIndex) ? null : cursor.getString(distanceIndex);
                        List<Integer> distance = distanceJson == null ? null : (List<Integer>) Converters.moshi.adapter(Types.newParameterizedType(List.class, Integer.class)).fromJson(distanceJson);
                        String stateJson = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                        List<RaceState> state = stateJson == null ? null : (List<RaceState>) Converters.moshi.adapter(Types.newParameterizedType(List.class, RaceState.class)).fromJson(stateJson);
                        String radiusJson = cursor.isNull(radiusIndex) ? null : cursor.getString(radiusIndex);
                        EventFilterRadius radius = radiusJson == null ? null : Converters.moshi.adapter(EventFilterRadius.class).fromJson(radiusJson);
                        String sortByJson = cursor.isNull(sortByIndex) ? null : cursor.getString(sortByIndex);
                        List<String> sortBy = sortByJson == null ? null : (List<String>) Converters.moshi.adapter(Types.newParameterizedType(List.class, String.class)).fromJson(sortByJson);
                        Integer sortDescValue = cursor.isNull(sortDescIndex) ? null : cursor.getInt(sortDescIndex);
                        // Mirrors the 1/0 encoding in the binder: 0 gives false, any other integer
                        // gives true, NULL stays null.
                        Boolean sortDesc = sortDescValue == null ? null : sortDescValue.intValue() != 0;
                        result = new EventFilter(id, queryText, sport, date, dateFrom, country, distance, state, radius, sortBy, sortDesc);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            // Releases the prepared query only when the callable is collected, since the LiveData
            // can re-run it many times.
            @Override
            public void finalize() {
                query.e();
            }
        });
    }

    @Override
    public Object insert(final EventFilter EventFilter, ba.d_2<? super z9.j_2> continuation) {
        // Runs the write off the main thread as a suspending call; the true flag marks it as a
        // transaction.
        return b1.i_2.b(this.database, true, new Callable<z9.j_2>() {
            @Override
            public z9.j_2 call() {
                RoomDatabase roomDatabase = EventFilterDaoImpl.this.database;
                // Checks the database is usable on this thread before starting the transaction.
                roomDatabase.a();
                roomDatabase.h();
                try {
                    EventFilterDaoImpl.this.insertionAdapter.f(EventFilter);
                    // Marks the transaction successful; without this the end call in finally rolls
                    // the insert back.
                    EventFilterDaoImpl.this.database.m();
                    return z9.j_2.a;
                } finally {
                    EventFilterDaoImpl.this.database.i();
                }
            }
        }, continuation);
    }
}
