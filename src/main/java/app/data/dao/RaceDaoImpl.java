/*
 * Reads and writes rows of the `race` table through Room, turning Race objects into SQL parameters
 * and cursor rows back into Race objects. The constructor builds three reusable statement helpers:
 * an insert-or-replace binder for full rows, an update binder that touches only the summary
 * columns, and a delete-all statement. Write methods run through CoroutinesRoom.execute, and each
 * one wraps its helper call in begin, mark-successful and end transaction steps. Reads either run
 * once as a coroutine or are wrapped in LiveData that re-runs the query whenever the invalidation
 * tracker reports a change to `race`. Timestamps are stored as ISO offset text, enums by constant
 * name, and nested objects as JSON from the shared Converters.moshi instance.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import db.Converters;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceStartType;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.RaceStats;
import nu.veldezo.event_core.data.model.Sport;
import nu.veldezo.event_core.data.model.TimingLoop;

import geojson.RaceRoute;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import entity.RaceSummary;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;


/**
 * Each instance is tied to one RoomDatabase, and its statement helpers are created once in the
 * constructor and reused by every call.
 */
public final class RaceDaoImpl implements RaceDao {
    /**
     * Every method uses this database for transactions, queries and invalidation tracking.
     */
    public final RoomDatabase database;
    /**
     * Shared by insert and insertAll, so both write all 11 columns with the same conflict rule.
     */
    public final EntityInsertionAdapter<Race> raceInsertionAdapter;
    /**
     * Used only by replaceAll, and it writes only id, name, start, distance and state, so sport,
     * start_type, statistics, route, timelines and register_url keep their stored values.
     */
    public final EntityDeletionOrUpdateAdapter<RaceSummary> summaryUpdateAdapter;
    /**
     * A single compiled DELETE that clear acquires and releases around each run.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public RaceDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Binds a Race to the 11 placeholders of the INSERT OR REPLACE below, in column order.
        // Each nullable field binds SQL NULL rather than a text value, so the bind indices here
        // and the column list in createQuery() must change together.
        this.raceInsertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                Race race = (Race) entity;
                statement.bindLong(1, race.getId());
                String name = race.getName();
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                ZonedDateTime start = race.getStart();
                // ISO_OFFSET_DATE_TIME writes only the offset and drops any region zone ID, so a
                // value read back by ZonedDateTime.parse carries a fixed offset zone, not the
                // region it was saved with.
                String startText = start == null ? null : start.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                if (startText == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, startText);
                }
                // Distance is a primitive double, so it is always bound and never stored as NULL.
                statement.bindDouble(4, race.getDistance());
                // Converters.fromRaceState decides the stored text, and a null result becomes SQL
                // NULL.
                String stateText = Converters.fromRaceState(race.getState());
                if (stateText == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, stateText);
                }
                Sport sport = race.getSport();
                if (sport == null) {
                    statement.bindNull(6);
                } else {
                    String sportText;
                    // Each case writes the constant's own name, so toSport must accept exactly
                    // these strings; adding a Sport constant needs a case here and in toSport,
                    // otherwise the default branch throws and the whole insert fails.
                    switch (sport) {
                        case RUNNING:
                            sportText = "RUNNING";
                            break;
                        case CYCLING:
                            sportText = "CYCLING";
                            break;
                        case SWIMMING:
                            sportText = "SWIMMING";
                            break;
                        case TRIATHLON:
                            sportText = "TRIATHLON";
                            break;
                        case WALKING:
                            sportText = "WALKING";
                            break;
                        case INLINE_SKATING:
                            sportText = "INLINE_SKATING";
                            break;
                        case ICE_SKATING:
                            sportText = "ICE_SKATING";
                            break;
                        case OBSTACLE_RUN:
                            sportText = "OBSTACLE_RUN";
                            break;
                        case BIATHLON:
                            sportText = "BIATHLON";
                            break;
                        case UNKNOWN:
                            sportText = "UNKNOWN";
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + sport);
                    }
                    statement.bindString(6, sportText);
                }
                RaceStartType raceStartType = race.getStartType();
                if (raceStartType == null) {
                    statement.bindNull(7);
                } else {
                    String startTypeText;
                    // Same name mapping as for sport; toRaceStartType reads these two strings
                    // back.
                    switch (raceStartType) {
                        case GUNTIME:
                            startTypeText = "GUNTIME";
                            break;
                        case CHIPTIME:
                            startTypeText = "CHIPTIME";
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + raceStartType);
                    }
                    statement.bindString(7, startTypeText);
                }
                RaceStats raceStats = race.getStatistics();
                String statisticsJson;
                if (raceStats == null) {
                    statisticsJson = null;
                } else {
                    Moshi moshi = Converters.moshi;
                    // A null shared Moshi instance raises through
                    // throwUninitializedPropertyAccessException and then the throw. The insert
                    // fails rather than silently storing NULL statistics.
                    if (moshi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        throw null;
                    }
                    // A Moshi adapter for RaceStats turns the object into a JSON string, which
                    // Converters.toRaceStats parses back on read.
                    statisticsJson = moshi.adapter(RaceStats.class).toJson(raceStats);
                }
                if (statisticsJson == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, statisticsJson);
                }
                RaceRoute raceRoute = race.getRoute();
                String routeJson;
                if (raceRoute == null) {
                    routeJson = null;
                } else {
                    // Same guard as for statistics, so a missing shared Moshi makes the insert
                    // fail instead of storing a NULL route.
                    Moshi moshi = Converters.moshi;
                    if (moshi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        throw null;
                    }
                    routeJson = moshi.adapter(RaceRoute.class).toJson(raceRoute);
                }
                if (routeJson == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, routeJson);
                }
                List<TimingLoop> timelines = race.getTimelines();
                // The element type has to be passed as a ParameterizedType so Moshi can serialize
                // each TimingLoop; it is rebuilt on every bind, even when timelines is null.
                ParameterizedType timelinesType = Types.newParameterizedType(List.class, TimingLoop.class);
                String timelinesJson = null;
                if (timelines != null) {
                    Moshi moshi = Converters.moshi;
                    if (moshi != null) {
                        // Produces a JSON array of timing loops, parsed back on read by
                        // Converters.toTimingLoops.
                        timelinesJson = moshi.adapter(timelinesType).toJson(timelines);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        throw null;
                    }
                }
                if (timelinesJson == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, timelinesJson);
                }
                String registerUrl = race.getRegisterUrl();
                if (registerUrl == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, registerUrl);
                }
            }

            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a new row that conflicts with an existing one deletes
                // the old row first, so inserting a Race whose id already exists overwrites all 11
                // columns.
                return "INSERT OR REPLACE INTO `race` (`id`,`name`,`start`,`distance`,`state`,`sport`,`start_type`,`statistics`,`route`,`timelines`,`register_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.summaryUpdateAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                RaceSummary raceSummary = (RaceSummary) entity;
                // Parameter 1 is the new id value and parameter 6 is the WHERE id; both come from
                // the same getter, so a summary with id 7 rewrites row 7 and leaves its id at 7.
                statement.bindLong(1, raceSummary.getId());
                String name = raceSummary.getName();
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                ZonedDateTime start = raceSummary.getStart();
                // Uses the same offset text format as the insert binder, so rows written by either
                // path parse the same way on read.
                String startText = start == null ? null : start.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                if (startText == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, startText);
                }
                statement.bindDouble(4, raceSummary.getDistance());
                String stateText = Converters.fromRaceState(raceSummary.getState());
                if (stateText == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, stateText);
                }
                // When no row has this id, the statement matches nothing and that summary adds 0
                // to replaceAll's count.
                statement.bindLong(6, raceSummary.getId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure abort this statement. It also raises out of
                // replaceAll, which ends the transaction without committing.
                return "UPDATE OR ABORT `race` SET `id` = ?,`name` = ?,`start` = ?,`distance` = ?,`state` = ? WHERE `id` = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in race is removed.
                return "DELETE FROM race";
            }
        };
    }

    // Maps a stored start type name back to the enum.
    public static RaceStartType toRaceStartType(RaceDaoImpl dao, String value) {
        // A NULL start_type column maps to a null start type.
        if (value == null) {
            return null;
        }
        switch (value) {
            case "CHIPTIME":
                return RaceStartType.CHIPTIME;
            case "GUNTIME":
                return RaceStartType.GUNTIME;
            default:
                // Any other stored text throws, and the exception propagates out of the query
                // callable that is reading the row.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    // Maps a stored sport name back to the enum.
    public static Sport toSport(RaceDaoImpl dao, String value) {
        // A NULL sport column maps to a null sport; the readers pass getString's result straight
        // in, and that result is null for a NULL cell.
        if (value == null) {
            return null;
        }
        switch (value) {
            case "RUNNING":
                return Sport.RUNNING;
            case "ICE_SKATING":
                return Sport.ICE_SKATING;
            case "UNKNOWN":
                return Sport.UNKNOWN;
            case "SWIMMING":
                return Sport.SWIMMING;
            case "BIATHLON":
                return Sport.BIATHLON;
            case "OBSTACLE_RUN":
                return Sport.OBSTACLE_RUN;
            case "WALKING":
                return Sport.WALKING;
            case "INLINE_SKATING":
                return Sport.INLINE_SKATING;
            case "CYCLING":
                return Sport.CYCLING;
            case "TRIATHLON":
                return Sport.TRIATHLON;
            default:
                // An unknown name throws, so one bad row makes the whole getRaces list fail to
                // load.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    @Override
    public Object insert(Race race, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable on its transaction dispatcher; the
        // continuation resumes with Unit once the write commits.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RoomDatabase roomDatabase = RaceDaoImpl.this.database;
                // The calls run in this order: check access, begin the transaction, write, mark it
                // successful, end it. If the write throws, setTransactionSuccessful() is skipped
                // and endTransaction() rolls the write back.
                roomDatabase.assertNotSuspendingTransaction();
                roomDatabase.beginTransaction();
                try {
                    // A single row is bound through the insert-or-replace adapter.
                    RaceDaoImpl.this.raceInsertionAdapter.insert(race);
                    RaceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RaceDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The shared statement is acquired before the transaction and released last in the
                // finally block, so it goes back for reuse even when the delete throws.
                SupportSQLiteStatement statement = RaceDaoImpl.this.deleteAllStatement.acquire();
                RoomDatabase roomDatabase = RaceDaoImpl.this.database;
                roomDatabase.assertNotSuspendingTransaction();
                roomDatabase.beginTransaction();
                try {
                    // The row count that executeUpdateDelete returns is discarded, and clear
                    // resumes with Unit.
                    statement.executeUpdateDelete();
                    RaceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RaceDaoImpl.this.database.endTransaction();
                    RaceDaoImpl.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object count(Continuation<? super Integer> continuation) {
        // The query is acquired outside the callable and released in its finally block, so each
        // count call uses its own query object exactly once.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM race", 0);
        // false means this runs without a transaction; the CancellationSignal lets a cancelled
        // coroutine cancel the running query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(RaceDaoImpl.this.database, query, false, null);
                try {
                    Integer count = null;
                    // If the cursor has no first row, or its value is NULL, count stays null and
                    // the caller receives null rather than 0.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            count = Integer.valueOf(cursor.getInt(0));
                        }
                    }
                    return count;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<Race>> getRaces() {
        // This query is not released in call: the LiveData re-runs call on every change to race
        // and reuses the same object, which is only released in finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM race", 0);
        // Any write to the race table invalidates the tracker and triggers a fresh call(), which
        // delivers a new list to active observers.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"race"}, false, new Callable<List<Race>>() {
            @Override
            public List<Race> call() {
                Cursor cursor = DBUtil.query(RaceDaoImpl.this.database, query, false, null);
                try {
                    // Indices are looked up by name on every run, and getColumnIndexOrThrow throws
                    // if the table lacks one of the expected columns.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start");
                    int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int sportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sport");
                    int startTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_type");
                    int statisticsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statistics");
                    int routeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "route");
                    int timelinesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timelines");
                    int registerUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "register_url");
                    // The capacity is sized from the row count so the list does not grow while it
                    // is filled.
                    ArrayList<Race> races = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String startText = cursor.isNull(startIndex) ? null : cursor.getString(startIndex);
                        // Parsing expects the offset text written by the binders, and a malformed
                        // value throws out of call.
                        ZonedDateTime start = startText == null ? null
                                : ZonedDateTime.parse(startText, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        double distance = cursor.getDouble(distanceIndex);
                        RaceState state = Converters.toRaceState(cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex));
                        // Sport and start type are read without an isNull check because both
                        // mapping helpers already turn null into null.
                        Sport sport = RaceDaoImpl.toSport(RaceDaoImpl.this, cursor.getString(sportIndex));
                        RaceStartType startType = RaceDaoImpl.toRaceStartType(RaceDaoImpl.this, cursor.getString(startTypeIndex));
                        // Statistics, route and timelines are JSON text that Converters turns back
                        // into objects, with NULL columns passed as null.
                        RaceStats statistics = Converters.toRaceStats(cursor.isNull(statisticsIndex) ? null : cursor.getString(statisticsIndex));
                        RaceRoute route = Converters.toRaceRoute(cursor.isNull(routeIndex) ? null : cursor.getString(routeIndex));
                        List<TimingLoop> timelines = Converters.toTimingLoops(cursor.isNull(timelinesIndex) ? null : cursor.getString(timelinesIndex));
                        String registerUrl = cursor.isNull(registerUrlIndex) ? null : cursor.getString(registerUrlIndex);
                        // The arguments follow the same column order as the INSERT, from id
                        // through register_url.
                        races.add(new Race(id, name, start, distance, state, sport, startType, statistics, route, timelines, registerUrl));
                    }
                    return races;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query is released only when this callable is finalized, which ties its
                // lifetime to the LiveData.
                query.release();
            }
        });
    }

    @Override
    public LiveData<Race> getRace(long raceId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM race WHERE id=?", 1);
        // raceId is bound once here, and every re-run triggered by a table change reuses this
        // binding.
        query.bindLong(1, raceId);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"race"}, false, new Callable<Race>() {
            @Override
            public Race call() {
                Cursor cursor = DBUtil.query(RaceDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start");
                    int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int sportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sport");
                    int startTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_type");
                    int statisticsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statistics");
                    int routeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "route");
                    int timelinesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timelines");
                    int registerUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "register_url");
                    Race race = null;
                    // Only the first matching row is read; when none exists the LiveData emits
                    // null.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String startText = cursor.isNull(startIndex) ? null : cursor.getString(startIndex);
                        ZonedDateTime start = startText == null ? null
                                : ZonedDateTime.parse(startText, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        double distance = cursor.getDouble(distanceIndex);
                        RaceState state = Converters.toRaceState(cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex));
                        Sport sport = RaceDaoImpl.toSport(RaceDaoImpl.this, cursor.getString(sportIndex));
                        RaceStartType startType = RaceDaoImpl.toRaceStartType(RaceDaoImpl.this, cursor.getString(startTypeIndex));
                        RaceStats statistics = Converters.toRaceStats(cursor.isNull(statisticsIndex) ? null : cursor.getString(statisticsIndex));
                        RaceRoute route = Converters.toRaceRoute(cursor.isNull(routeIndex) ? null : cursor.getString(routeIndex));
                        List<TimingLoop> timelines = Converters.toTimingLoops(cursor.isNull(timelinesIndex) ? null : cursor.getString(timelinesIndex));
                        String registerUrl = cursor.isNull(registerUrlIndex) ? null : cursor.getString(registerUrlIndex);
                        race = new Race(id, name, start, distance, state, sport, startType, statistics, route, timelines, registerUrl);
                    }
                    return race;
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

    @Override
    public Object replaceAll(List<RaceSummary> summaries, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                RoomDatabase roomDatabase = RaceDaoImpl.this.database;
                roomDatabase.assertNotSuspendingTransaction();
                roomDatabase.beginTransaction();
                try {
                    // handleMultiple runs the UPDATE once per summary and sums the affected rows;
                    // for 3 summaries where 2 ids exist in the table, the result is 2.
                    int count = RaceDaoImpl.this.summaryUpdateAdapter.handleMultiple(summaries);
                    RaceDaoImpl.this.database.setTransactionSuccessful();
                    // A failing update skips setTransactionSuccessful, so earlier updates in the
                    // same list are rolled back by endTransaction.
                    return Integer.valueOf(count);
                } finally {
                    RaceDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(List<Race> races, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RoomDatabase roomDatabase = RaceDaoImpl.this.database;
                roomDatabase.assertNotSuspendingTransaction();
                roomDatabase.beginTransaction();
                try {
                    // Each race is bound and executed in turn on the one statement, and all of
                    // them share one transaction, so a throw on any race rolls back the ones
                    // before it.
                    RaceDaoImpl.this.raceInsertionAdapter.insert(races);
                    RaceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RaceDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
