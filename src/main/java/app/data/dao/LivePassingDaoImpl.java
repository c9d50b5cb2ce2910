/*
 * Stores live timing passings in the live_passing table and serves them back one race at a time. A
 * single insertion adapter turns each passing into nine bound columns, storing the participant,
 * the timing loop and the passing time as text. The read query reverses the same conversions row
 * by row. Writes and deletes are suspending calls that each run in their own transaction on the
 * given database. Reads return a LiveData that reruns its query whenever the table changes.
 * Converters.moshi must be set before any non-null timing loop is written or read.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.squareup.moshi.Moshi;

import db.Converters;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.data.model.LivePassing;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.TimingLoop;

public final class LivePassingDaoImpl implements LivePassingDao {
    /**
     * Every write and query below runs against this database, which also supplies the invalidation
     * tracker used by observeByRace.
     */
    public final RoomDatabase database;

    /**
     * Both insert and insertAll use this adapter, so a single passing and a batch write the same
     * nine columns in the same order.
     */
    public final EntityInsertionAdapter<LivePassing> insertAdapter;

    /**
     * This statement is compiled once and reused, so each use must acquire it and release it
     * afterwards, as deleteLivePassing does.
     */
    public final SharedSQLiteStatement deleteByRaceAndChipQuery;

    public final SharedSQLiteStatement deleteAllQuery;

    public LivePassingDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<LivePassing>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // When a row clashes with an existing row on a key or unique constraint, the old
                // row is replaced and the insert does not fail, so writing a passing again
                // overwrites it. Placeholders 1 to 9 follow the column list in order and must
                // match the indexes used in bind.
                return "INSERT OR REPLACE INTO `live_passing` (`chip_code`,`participant`,`passing_time`,`speed`,`timeline`,`timeline_name`,`race_id`,`distance_from_start`,`lap`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final LivePassing entity) {
                // Nullable text columns take SQL NULL when the value is null, so the column stores
                // NULL rather than a string.
                if (entity.getChipCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getChipCode());
                }
                // The participant goes through the shared converter, and a null result from it is
                // stored as NULL.
                final String _tmp = Converters.participantToJson(entity.getParticipant());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final ZonedDateTime passingTime = entity.getPassingTime();
                // ISO_OFFSET_DATE_TIME keeps the UTC offset but drops any region zone id. A time
                // read back by observeByRace therefore carries only a fixed offset as its zone.
                final String _tmp_1 = passingTime == null ? null
                        : passingTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                // Speed, race id, distance and lap are primitives, so they are always bound and
                // never stored as NULL.
                statement.bindDouble(4, entity.getSpeed());
                // The timing loop is stored as JSON
                final TimingLoop timeline = entity.getTimeline();
                String _tmp_2 = null;
                if (timeline != null) {
                    // Moshi is read from Converters on every bind. If it has not been set, the
                    // helper throws UninitializedPropertyAccessException, the insert fails and its
                    // transaction rolls back.
                    final Moshi moshi = Converters.moshi;
                    if (moshi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        // This line is never reached because the helper above always throws. It
                        // only ends this branch for Java.
                        throw null;
                    }
                    _tmp_2 = moshi.adapter(TimingLoop.class).toJson(timeline);
                }
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_2);
                }
                if (entity.getTimelineName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTimelineName());
                }
                statement.bindLong(7, entity.getRaceId());
                statement.bindDouble(8, entity.getDistanceFromStart());
                statement.bindLong(9, entity.getLap());
            }
        };
        this.deleteByRaceAndChipQuery = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM live_passing WHERE chip_code = ? AND race_id = ?";
                return _query;
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM live_passing";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final LivePassing passing, final Continuation<? super Unit> $completion) {
        // The true flag makes Room run the callable on its transaction executor. The call suspends
        // until the insert commits or throws.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in
                // the finally block rolls the insert back.
                database.beginTransaction();
                try {
                    insertAdapter.insert(passing);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<LivePassing> passings,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // All passings go in as one transaction, so a failure on any item rolls back
                    // the whole batch. An empty list inserts nothing and still commits.
                    insertAdapter.insert(passings);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteLivePassing(final String chipCode, final long raceId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The shared statement is acquired and bound before the transaction begins.
                // Releasing it in finally makes it reusable even if the delete throws.
                final SupportSQLiteStatement _stmt = deleteByRaceAndChipQuery.acquire();
                int _argIndex = 1;
                // A null chipCode binds NULL, and in SQL chip_code = NULL matches no row, so such
                // a call deletes nothing.
                if (chipCode == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, chipCode);
                }
                _argIndex = 2;
                // Index 2 is the race_id placeholder, so passings with the same chip in other
                // races stay in place.
                _stmt.bindLong(_argIndex, raceId);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByRaceAndChipQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // This deletes every passing for all races in one statement, using the same
                // acquire, transaction and release steps as deleteLivePassing.
                final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<LivePassing>> observeByRace(final long raceId) {
        final String _sql = "SELECT * FROM live_passing WHERE race_id = ?";
        // The query is built and bound once per call, and every rerun of the LiveData reuses it.
        // The raceId is therefore fixed for the life of the returned LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, raceId);
        // The false flag runs the query outside a transaction. The LiveData reruns the callable
        // whenever the tracker reports a change to live_passing while it has active observers.
        return database.getInvalidationTracker().createLiveData(new String[] {"live_passing"}, false, new Callable<List<LivePassing>>() {
            @Override
            @Nullable
            public List<LivePassing> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per query, and a missing column
                    // throws instead of reading the wrong field.
                    final int _cursorIndexOfChipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "chip_code");
                    final int _cursorIndexOfParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "participant");
                    final int _cursorIndexOfPassingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "passing_time");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeline");
                    final int _cursorIndexOfTimelineName = CursorUtil.getColumnIndexOrThrow(_cursor, "timeline_name");
                    final int _cursorIndexOfRaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "race_id");
                    final int _cursorIndexOfDistanceFromStart = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_from_start");
                    final int _cursorIndexOfLap = CursorUtil.getColumnIndexOrThrow(_cursor, "lap");
                    // The list is sized to the row count, so a race with no passings yields an
                    // empty list and never null.
                    final List<LivePassing> _result = new ArrayList<LivePassing>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LivePassing _item;
                        final String _tmpChipCode;
                        if (_cursor.isNull(_cursorIndexOfChipCode)) {
                            _tmpChipCode = null;
                        } else {
                            _tmpChipCode = _cursor.getString(_cursorIndexOfChipCode);
                        }
                        final Participant _tmpParticipant;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfParticipant)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfParticipant);
                        }
                        // A NULL participant column passes null to the converter.
                        _tmpParticipant = Converters.participantFromJson(_tmp);
                        final ZonedDateTime _tmpPassingTime;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPassingTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPassingTime);
                        }
                        // This parses the text written by bind. Text in any other format makes
                        // parse throw DateTimeParseException, which escapes the callable.
                        _tmpPassingTime = _tmp_1 == null ? null
                                : ZonedDateTime.parse(_tmp_1, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        final double _tmpSpeed;
                        _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                        final TimingLoop _tmpTimeline;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfTimeline)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfTimeline);
                        }
                        if (_tmp_2 == null) {
                            _tmpTimeline = null;
                        } else {
                            final Moshi moshi = Converters.moshi;
                            if (moshi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("moshi");
                                throw null;
                            }
                            // This uses the same moshi guard as bind, so reading a non-null
                            // timeline before Converters.moshi is set throws.
                            _tmpTimeline = moshi.adapter(TimingLoop.class).fromJson(_tmp_2);
                        }
                        final String _tmpTimelineName;
                        if (_cursor.isNull(_cursorIndexOfTimelineName)) {
                            _tmpTimelineName = null;
                        } else {
                            _tmpTimelineName = _cursor.getString(_cursorIndexOfTimelineName);
                        }
                        final int _tmpRaceId;
                        // Race id and lap are read as int to fit the LivePassing constructor.
                        _tmpRaceId = _cursor.getInt(_cursorIndexOfRaceId);
                        final double _tmpDistanceFromStart;
                        _tmpDistanceFromStart = _cursor.getDouble(_cursorIndexOfDistanceFromStart);
                        final int _tmpLap;
                        _tmpLap = _cursor.getInt(_cursorIndexOfLap);
                        // The arguments must follow the constructor's parameter order. Speed and
                        // distanceFromStart are both doubles, so swapping them would compile and
                        // silently mix up the values.
                        _item = new LivePassing(_tmpChipCode,_tmpParticipant,_tmpPassingTime,_tmpSpeed,_tmpTimeline,_tmpTimelineName,_tmpRaceId,_tmpDistanceFromStart,_tmpLap);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so it is freed even when a row fails to
                    // convert.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Every rerun uses the bound query, so it is released only when this callable is
                // garbage collected, not after each query.
                _statement.release();
            }
        });
    }
}
