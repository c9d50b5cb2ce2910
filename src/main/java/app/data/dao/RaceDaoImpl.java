package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import db.Converters;

import j$.time.ZonedDateTime;
import j$.time.format.DateTimeFormatter;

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

import summary.RaceSummary;

/**
 * Room DAO for the `race` table. Writes go through a suspend wrapper with a write flag and an
 * explicit begin/commit/end transaction, and reads are either one-shot suspend queries or LiveData
 * that re-runs whenever `race` changes.
 */
public final class RaceDaoImpl implements RaceDao {
    public final RoomDatabase database;
    public final b1.l_2<Race> raceInsertionAdapter;
    public final b1.k_2<RaceSummary> summaryUpdateAdapter;
    public final b1.v_2 deleteAllStatement;

    public RaceDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Binds a Race to the 11 placeholders of the INSERT OR REPLACE below, in column order.
        // Each nullable field binds SQL NULL rather than a text value, so the bind indices here
        // and the column list in b() must change together.
        this.raceInsertionAdapter = new b1.l_2(roomDatabase) {
            @Override
            public void d(e1.e_2 statement, Object entity) {
                Race race = (Race) entity;
                statement.d0(1, race.id);
                String name = race.name;
                if (name == null) {
                    statement.H(2);
                } else {
                    statement.v(2, name);
                }
                ZonedDateTime start = race.start;
                // Start is stored as ISO offset text, so it keeps the offset but not a zone ID.
                // For example, 2024-05-01T09:30+02:00 comes back as a ZonedDateTime with a fixed
                // +02:00 offset.
                String startText = start == null ? null : start.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                if (startText == null) {
                    statement.H(3);
                } else {
                    statement.v(3, startText);
                }
                statement.J(4, race.distance);
                String stateText = Converters.fromRaceState(race.state);
                if (stateText == null) {
                    statement.H(5);
                } else {
                    statement.v(5, stateText);
                }
                Sport sport = race.sport;
                if (sport == null) {
                    statement.H(6);
                } else {
                    String sportText;
                    // Sport is stored by constant name. The names written here must match the
                    // strings toSport accepts, or a row written now will throw when it is read
                    // back.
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
                    statement.v(6, sportText);
                }
                RaceStartType raceStartType = race.startType;
                if (raceStartType == null) {
                    statement.H(7);
                } else {
                    String startTypeText;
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
                    statement.v(7, startTypeText);
                }
                RaceStats raceStats = race.statistics;
                String statisticsJson;
                if (raceStats == null) {
                    statisticsJson = null;
                } else {
                    Moshi moshi = Converters.moshi;
                    // A null shared Moshi instance raises through g5.f_2.z and then the throw. The
                    // insert fails rather than silently storing NULL statistics.
                    if (moshi == null) {
                        g5.f_2.z("moshi");
                        throw null;
                    }
                    statisticsJson = moshi.adapter(RaceStats.class).toJson(raceStats);
                }
                if (statisticsJson == null) {
                    statement.H(8);
                } else {
                    statement.v(8, statisticsJson);
                }
                RaceRoute raceRoute = race.route;
                String routeJson;
                if (raceRoute == null) {
                    routeJson = null;
                } else {
                    Moshi moshi = Converters.moshi;
                    if (moshi == null) {
                        g5.f_2.z("moshi");
                        throw null;
                    }
                    routeJson = moshi.adapter(RaceRoute.class).toJson(raceRoute);
                }
                if (routeJson == null) {
                    statement.H(9);
                } else {
                    statement.v(9, routeJson);
                }
                List<TimingLoop> timelines = race.timelines;
                // The list element type is needed so Moshi picks the adapter for List<TimingLoop>,
                // not a raw list.
                ParameterizedType timelinesType = Types.newParameterizedType(List.class, TimingLoop.class);
                String timelinesJson = null;
                if (timelines != null) {
                    Moshi moshi = Converters.moshi;
                    if (moshi != null) {
                        timelinesJson = moshi.adapter(timelinesType).toJson(timelines);
                    } else {
                        g5.f_2.z("moshi");
                        throw null;
                    }
                }
                if (timelinesJson == null) {
                    statement.H(10);
                } else {
                    statement.v(10, timelinesJson);
                }
                String registerUrl = race.registerUrl;
                if (registerUrl == null) {
                    statement.H(11);
                } else {
                    statement.v(11, registerUrl);
                }
            }

            @Override
            public String b() {
                // REPLACE means a row with the same id is deleted and rewritten as a whole. Every
                // column is overwritten, including statistics, route and timelines.
                return "INSERT OR REPLACE INTO `race` (`id`,`name`,`start`,`distance`,`state`,`sport`,`start_type`,`statistics`,`route`,`timelines`,`register_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Partial update from a RaceSummary. Only id, name, start, distance and state are written,
        // and the sport, start_type, JSON and register_url columns are left as stored.
        this.summaryUpdateAdapter = new b1.k_2(roomDatabase) {
            @Override
            public void d(e1.e_2 statement, Object entity) {
                RaceSummary raceSummary = (RaceSummary) entity;
                statement.d0(1, raceSummary.id);
                String name = raceSummary.name;
                if (name == null) {
                    statement.H(2);
                } else {
                    statement.v(2, name);
                }
                ZonedDateTime start = raceSummary.start;
                String startText = start == null ? null : start.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                if (startText == null) {
                    statement.H(3);
                } else {
                    statement.v(3, startText);
                }
                statement.J(4, raceSummary.distance);
                String stateText = Converters.fromRaceState(raceSummary.state);
                if (stateText == null) {
                    statement.H(5);
                } else {
                    statement.v(5, stateText);
                }
                // Parameter 6 is the WHERE id. It is bound to the same id as parameter 1, so the
                // key never changes.
                statement.d0(6, raceSummary.id);
            }

            @Override
            public String b() {
                // OR ABORT makes a constraint failure abort this statement. It also raises out of
                // updateRaces, which ends the transaction without committing.
                return "UPDATE OR ABORT `race` SET `id` = ?,`name` = ?,`start` = ?,`distance` = ?,`state` = ? WHERE `id` = ?";
            }
        };
        this.deleteAllStatement = new b1.v_2(roomDatabase) {
            @Override
            public String b() {
                return "DELETE FROM race";
            }
        };
    }

    // Maps a stored start type name back to the enum.
    public static RaceStartType toRaceStartType(RaceDaoImpl dao, String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "CHIPTIME":
                return RaceStartType.CHIPTIME;
            case "GUNTIME":
                return RaceStartType.GUNTIME;
            default:
                // An unrecognized stored value throws, which fails the whole query rather than
                // yielding null.
                throw new IllegalArgumentException(k.f_2.a("Can't convert value to enum, unknown value: ", value));
        }
    }

    // Maps a stored sport name back to the enum.
    public static Sport toSport(RaceDaoImpl dao, String value) {
        if (value == null) {
            return null;
        }
        // This must accept every name the insert adapter writes for Sport.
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
                throw new IllegalArgumentException(k.f_2.a("Can't convert value to enum, unknown value: ", value));
        }
    }

    @Override
    public Object insertRace(Race race, ba.d_2<? super z9.j_2> continuation) {
        return b1.i_2.b(this.database, true, new Callable<z9.j_2>() {
            @Override
            public z9.j_2 call() {
                RoomDatabase roomDatabase = RaceDaoImpl.this.database;
                // The calls run in this order: check access, begin the transaction, write, mark it
                // successful, end it. If the write throws, m() is skipped and i() rolls the write
                // back.
                roomDatabase.a();
                roomDatabase.h();
                try {
                    RaceDaoImpl.this.raceInsertionAdapter.f(race);
                    RaceDaoImpl.this.database.m();
                    return z9.j_2.a;
                } finally {
                    RaceDaoImpl.this.database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(ba.d_2<? super z9.j_2> continuation) {
        return b1.i_2.b(this.database, true, new Callable<z9.j_2>() {
            @Override
            public z9.j_2 call() {
                // The compiled DELETE is borrowed from the shared statement and released in
                // finally, so it is returned even if execution throws.
                e1.e_2 statement = RaceDaoImpl.this.deleteAllStatement.a();
                RoomDatabase roomDatabase = RaceDaoImpl.this.database;
                roomDatabase.a();
                roomDatabase.h();
                try {
                    statement.C();
                    RaceDaoImpl.this.database.m();
                    return z9.j_2.a;
                } finally {
                    RaceDaoImpl.this.database.i();
                    RaceDaoImpl.this.deleteAllStatement.c(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object countRaces(ba.d_2<? super Integer> continuation) {
        final b1.s_2 query = b1.s_2.b("SELECT COUNT(id) FROM race", 0);
        return b1.i_2.a(this.database, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursor = d1.c_2.b(RaceDaoImpl.this.database, query, false, null);
                try {
                    Integer count = null;
                    // A table with no rows still yields one row with COUNT = 0, so null is
                    // returned only if the cursor has no row.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            count = Integer.valueOf(cursor.getInt(0));
                        }
                    }
                    return count;
                } finally {
                    cursor.close();
                    // A one-shot query is released right after use. The LiveData queries below
                    // instead keep theirs until finalize, because they re-run on every
                    // invalidation.
                    query.e();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<Race>> observeRaces() {
        final b1.s_2 query = b1.s_2.b("SELECT * FROM race", 0);
        // This re-runs whenever the `race` table is invalidated. The query has no WHERE, so the
        // whole table is reloaded each time.
        return this.database.e.b(new String[]{"race"}, false, new Callable<List<Race>>() {
            @Override
            public List<Race> call() {
                Cursor cursor = d1.c_2.b(RaceDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = d1.b_2.a(cursor, "id");
                    int nameIndex = d1.b_2.a(cursor, "name");
                    int startIndex = d1.b_2.a(cursor, "start");
                    int distanceIndex = d1.b_2.a(cursor, "distance");
                    int stateIndex = d1.b_2.a(cursor, "state");
                    int sportIndex = d1.b_2.a(cursor, "sport");
                    int startTypeIndex = d1.b_2.a(cursor, "start_type");
                    int statisticsIndex = d1.b_2.a(cursor, "statistics");
                    int routeIndex = d1.b_2.a(cursor, "route");
                    int timelinesIndex = d1.b_2.a(cursor, "timelines");
                    int registerUrlIndex = d1.b_2.a(cursor, "register_url");
                    // The getCount value only sizes the list up front. An empty table gives an
                    // empty list, not null.
                    ArrayList<Race> races = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String startText = cursor.isNull(startIndex) ? null : cursor.getString(startIndex);
                        ZonedDateTime start = startText == null ? null
                                : ZonedDateTime.parse(startText, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        double distance = cursor.getDouble(distanceIndex);
                        RaceState state = Converters.toRaceState(cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex));
                        // Sport and start_type are read without an isNull check, unlike the other
                        // nullable columns. A NULL goes into getString and then into the
                        // converter's null branch.
                        Sport sport = RaceDaoImpl.toSport(RaceDaoImpl.this, cursor.getString(sportIndex));
                        RaceStartType startType = RaceDaoImpl.toRaceStartType(RaceDaoImpl.this, cursor.getString(startTypeIndex));
                        RaceStats statistics = Converters.toRaceStats(cursor.isNull(statisticsIndex) ? null : cursor.getString(statisticsIndex));
                        RaceRoute route = Converters.toRaceRoute(cursor.isNull(routeIndex) ? null : cursor.getString(routeIndex));
                        List<TimingLoop> timelines = Converters.toTimingLoops(cursor.isNull(timelinesIndex) ? null : cursor.getString(timelinesIndex));
                        String registerUrl = cursor.isNull(registerUrlIndex) ? null : cursor.getString(registerUrlIndex);
                        races.add(new Race(id, name, start, distance, state, sport, startType, statistics, route, timelines, registerUrl));
                    }
                    return races;
                } finally {
                    cursor.close();
                }
            }

            // The bound query lives as long as this callable, because LiveData may call it again
            // after every change.
            @Override
            public void finalize() {
                query.e();
            }
        });
    }

    @Override
    public LiveData<Race> observeRace(long raceId) {
        final b1.s_2 query = b1.s_2.b("SELECT * FROM race WHERE id=?", 1);
        query.d0(1, raceId);
        return this.database.e.b(new String[]{"race"}, false, new Callable<Race>() {
            @Override
            public Race call() {
                Cursor cursor = d1.c_2.b(RaceDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = d1.b_2.a(cursor, "id");
                    int nameIndex = d1.b_2.a(cursor, "name");
                    int startIndex = d1.b_2.a(cursor, "start");
                    int distanceIndex = d1.b_2.a(cursor, "distance");
                    int stateIndex = d1.b_2.a(cursor, "state");
                    int sportIndex = d1.b_2.a(cursor, "sport");
                    int startTypeIndex = d1.b_2.a(cursor, "start_type");
                    int statisticsIndex = d1.b_2.a(cursor, "statistics");
                    int routeIndex = d1.b_2.a(cursor, "route");
                    int timelinesIndex = d1.b_2.a(cursor, "timelines");
                    int registerUrlIndex = d1.b_2.a(cursor, "register_url");
                    // This stays null when no row has this id, so observers receive null for a
                    // missing or deleted race.
                    Race race = null;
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
                query.e();
            }
        });
    }

    @Override
    public Object updateRaces(List<RaceSummary> summaries, ba.d_2<? super Integer> continuation) {
        return b1.i_2.b(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                RoomDatabase roomDatabase = RaceDaoImpl.this.database;
                roomDatabase.a();
                roomDatabase.h();
                try {
                    // One compiled UPDATE is rebound for each summary. The count adds up the rows
                    // each statement changed, so summaries whose id is not in the table add 0. An
                    // empty list returns 0 and still commits.
                    b1.k_2 adapter = RaceDaoImpl.this.summaryUpdateAdapter;
                    e1.e_2 statement = adapter.a();
                    int count;
                    try {
                        Iterator iterator = summaries.iterator();
                        count = 0;
                        while (iterator.hasNext()) {
                            adapter.d(statement, iterator.next());
                            count += statement.C();
                        }
                    } finally {
                        // The statement is released before commit, and it is released even if a
                        // bind or execute throws.
                        adapter.c(statement);
                    }
                    RaceDaoImpl.this.database.m();
                    return Integer.valueOf(count + 0);
                } finally {
                    RaceDaoImpl.this.database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertRaces(List<Race> races, ba.d_2<? super z9.j_2> continuation) {
        return b1.i_2.b(this.database, true, new Callable<z9.j_2>() {
            @Override
            public z9.j_2 call() {
                RoomDatabase roomDatabase = RaceDaoImpl.this.database;
                roomDatabase.a();
                roomDatabase.h();
                try {
                    // All races are written in one transaction. A failure on any element rolls
                    // back the whole batch.
                    RaceDaoImpl.this.raceInsertionAdapter.e(races);
                    RaceDaoImpl.this.database.m();
                    return z9.j_2.a;
                } finally {
                    RaceDaoImpl.this.database.i();
                }
            }
        }, continuation);
    }
}
