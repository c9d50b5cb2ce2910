/*
 * Persists and observes one search filter in the event_filter table using Room. The insertion
 * adapter turns each EventFilter field into one column, serialising nested values to JSON with
 * Moshi or the Converters helpers and writing the start date as ISO offset text. observeFilter
 * reverses that mapping column by column. Both directions must use the same JSON type for a
 * column, since a row written with one adapter is decoded with the matching adapter. Writes go
 * through insert inside a transaction, and each committed write invalidates the table so observers
 * re-read the row.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.blongho.country_data.Country;
import com.squareup.moshi.Types;

import db.Converters;
import app.race.EventFilter;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import nu.veldezo.event_core.data.model.EventFilterRadius;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.Sport;
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EventFilterDaoImpl implements EventFilterDao {
    /**
     * Shared by the insert transaction and the LiveData read, so both run against this one
     * database.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused, so every insert goes through the adapter's shared
     * prepared statement.
     */
    public final EntityInsertionAdapter<EventFilter> insertionAdapter;

    /**
     * Maps an EventFilter onto the eleven placeholders of the insert statement; the placeholder
     * positions in bind follow the column order in createQuery.
     */
    class EventFilterInsertionAdapter extends EntityInsertionAdapter<EventFilter> {
        EventFilterInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            // OR REPLACE deletes and rewrites a row that conflicts with a unique constraint
            // instead of failing the insert, so saving again overwrites rather than duplicates.
            return "INSERT OR REPLACE INTO `event_filter` (`id`,`query`,`sport`,`date`,`date_from`,`country`,`distance`,`state`,`radius`,`sort_by`,`sort_desc`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }

        // Binds each column of the filter, writing NULL for absent values
        @Override
        public void bind(SupportSQLiteStatement statement, EventFilter EventFilter) {
            statement.bindLong(1, EventFilter.getId());
            if (EventFilter.getQuery() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, EventFilter.getQuery());
            }
            String sportJson = Converters.fromSports(EventFilter.getSports());
            if (sportJson == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, sportJson);
            }
            Integer sortDescValue = null;
            // Each optional field follows the same shape: skip serialisation on null and bind SQL
            // NULL, otherwise bind the JSON text; observeFilter maps NULL back to null.
            String dateJson = EventFilter.getDateRange() == null ? null : Converters.moshi.adapter(DateRange.class).toJson(EventFilter.getDateRange());
            if (dateJson == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, dateJson);
            }
            // Only the offset is written, not a region zone ID, so a value read back is a
            // ZonedDateTime with a fixed-offset zone even if a region zone was saved.
            String format = EventFilter.getDateFrom() == null ? null : EventFilter.getDateFrom().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
            if (format == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, format);
            }
            String countryJson = EventFilter.getCountry() == null ? null : Converters.moshi.adapter(Country.class).toJson(EventFilter.getCountry());
            if (countryJson == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, countryJson);
            }
            // The parameterised List<Integer> type lets Moshi pick an element adapter; the reader
            // must use the same type to decode this column.
            String distanceJson = EventFilter.getDistance() == null ? null : Converters.moshi.adapter(Types.newParameterizedType(List.class, Integer.class)).toJson(EventFilter.getDistance());
            if (distanceJson == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, distanceJson);
            }
            String stateJson = EventFilter.getStates() == null ? null : Converters.moshi.adapter(Types.newParameterizedType(List.class, RaceState.class)).toJson(EventFilter.getStates());
            if (stateJson == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, stateJson);
            }
            String radiusJson = EventFilter.getRadius() == null ? null : Converters.moshi.adapter(EventFilterRadius.class).toJson(EventFilter.getRadius());
            if (radiusJson == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, radiusJson);
            }
            String sortByJson = EventFilter.getSortBy() != null ? Converters.moshi.adapter(Types.newParameterizedType(List.class, String.class)).toJson(EventFilter.getSortBy()) : null;
            if (sortByJson == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, sortByJson);
            }
            // The nullable Boolean becomes three states in SQLite: true as 1, false as 0, null as
            // NULL.
            Boolean bool = EventFilter.getSortDesc();
            if (bool != null) {
                sortDescValue = bool.booleanValue() ? 1 : 0;
            }
            if (sortDescValue == null) {
                statement.bindNull(11);
            } else {
                statement.bindLong(11, sortDescValue.intValue());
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
        // Acquired once and kept for the life of the LiveData, because the callable runs again on
        // every invalidation; it is released only in finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event_filter LIMIT 1", 0);
        // The tracker re-runs the callable whenever event_filter changes, and the false flag means
        // the read is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"event_filter"}, false, new Callable<EventFilter>() {
            @Override
            public EventFilter call() throws Exception {
                EventFilter result = null;
                // Column indexes are looked up by name, so a missing column makes
                // getColumnIndexOrThrow throw instead of reading the wrong field.
                Cursor cursor = DBUtil.query(EventFilterDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int queryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "query");
                    int sportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sport");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int dateFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_from");
                    int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int radiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "radius");
                    int sortByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort_by");
                    int sortDescIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort_desc");
                    // An empty table leaves result null, so observers receive null rather than an
                    // exception.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String queryText = cursor.isNull(queryIndex) ? null : cursor.getString(queryIndex);
                        List<Sport> sport = Converters.toSports(cursor.isNull(sportIndex) ? null : cursor.getString(sportIndex));
                        String dateJson = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        // Malformed JSON in any column makes the Moshi adapter throw, and the
                        // exception leaves call through its throws clause; the finally block still
                        // closes the cursor.
                        DateRange date = dateJson == null ? null : Converters.moshi.adapter(DateRange.class).fromJson(dateJson);
                        String dateFromText = cursor.isNull(dateFromIndex) ? null : cursor.getString(dateFromIndex);
                        // Parses the text written in bind, so the same formatter must be used on
                        // both sides.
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
                        // Any non-zero stored value reads as true: 1 gives true, 0 gives false,
                        // and NULL gives null.
                        Boolean sortDesc = sortDescValue == null ? null : sortDescValue.intValue() != 0;
                        // Argument order must match the EventFilter constructor; swapping two
                        // columns of the same type would compile but scramble the fields.
                        result = new EventFilter(id, queryText, sport, date, dateFrom, country, distance, state, radius, sortBy, sortDesc);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                // Returns the pooled query only when the callable object is finalised, because the
                // LiveData may re-run the query at any time before that.
                query.release();
            }
        });
    }

    @Override
    public Object insert(final EventFilter EventFilter, Continuation<? super Unit> continuation) {
        // The true flag runs the callable inside a transaction; the returned Object follows the
        // Kotlin suspend convention of either a result or a suspension marker.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RoomDatabase roomDatabase = EventFilterDaoImpl.this.database;
                // Checks Room's rule about mixing blocking and suspending transactions before a
                // blocking transaction is opened here.
                roomDatabase.assertNotSuspendingTransaction();
                roomDatabase.beginTransaction();
                try {
                    // Any exception while binding, including a Moshi serialisation failure, skips
                    // setTransactionSuccessful.
                    EventFilterDaoImpl.this.insertionAdapter.insert(EventFilter);
                    EventFilterDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Always runs: without the success mark the write is rolled back, and with it
                    // the write commits and observers of event_filter are invalidated.
                    EventFilterDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
