/*
 * Stores participant records in a SQLite table through Room and maps them back into Participant
 * objects. The write methods shown here take one of three routes, and each runs in its own
 * transaction through CoroutinesRoom. The first is an OR REPLACE insert of a full Participant. The
 * second is an UPDATE from a ParticipantRow that touches only some of the columns. The third is a
 * pair of deletes: the whole table, or followed rows whose id is outside a given list. Reads
 * either run once as a suspend call or sit inside LiveData that queries again whenever the
 * participant table changes. Every field crosses the boundary in a fixed text or number encoding,
 * so the writers and all four readers must change together.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import converter.GenderConverter;

import db.Converters;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import model.ParticipantRow;

import nu.veldezo.event_core.data.model.LastPassing;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.ParticipantEvent;
import nu.veldezo.event_core.data.model.ParticipantProfile;
import nu.veldezo.event_core.data.model.ParticipantState;
import nu.veldezo.event_core.data.model.Positions;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.Split;
import nu.veldezo.shared.data.model.Gender;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * ParticipantDao backed by one RoomDatabase. The insert, update and clear statements are held in
 * fields and shared by every call. Each SELECT method acquires a fresh RoomSQLiteQuery whenever it
 * is invoked. The four readers repeat one column-to-field mapping for all 23 columns. A change to
 * the table therefore means editing the insert bind, the update bind where the column is updated,
 * and each reader block, or the reads and writes stop agreeing.
 */
public final class ParticipantDaoImpl implements ParticipantDao {
    /**
     * The database that every transaction, cursor query and invalidation-tracker LiveData in this
     * class runs against. No other database is touched.
     */
    public final RoomDatabase __db;
    /**
     * Holds the UPDATE statement for a ParticipantRow, which update() drives through handle().
     * ParticipantRow carries fewer fields than Participant. An update therefore leaves
     * ranking_start, splits, profile, event, race and order exactly as they were stored.
     */
    public final EntityDeletionOrUpdateAdapter<ParticipantRow> __updateAdapterOfParticipantRow;
    /**
     * Holds the INSERT OR REPLACE statement that saveParticipant uses. Each insert() call acquires
     * the shared compiled statement, binds the entity through the bind method below, executes it
     * and hands the statement back.
     */
    public final EntityInsertionAdapter<Participant> __insertionAdapterOfParticipant;
    /**
     * The DELETE statement that empties the table. clear() acquires and releases it on every call,
     * so the SQL is compiled at most once while the statement is not in concurrent use.
     */
    public final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Sets up the three statement holders against the given database; none of them compiles SQL
     * here. Each holder compiles the text from its createQuery() the first time it is acquired, so
     * a malformed statement only shows up on first use of the method that needs it.
     */
    public ParticipantDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Maps one Participant onto the 23 placeholders of the insert. The column order in
        // createQuery and the index numbers in bind are the only link between them.
        this.__insertionAdapterOfParticipant = new EntityInsertionAdapter<Participant>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the bind indices used in bind() below: id is 1, and so on
                // up to order at 23. Adding, removing or reordering a column here needs the same
                // change to every index in bind(). OR REPLACE means a row with an existing id is
                // replaced as a whole, so any column left null in the entity overwrites what was
                // stored.
                return "INSERT OR REPLACE INTO `participant` (`id`,`first_name`,`last_name`,`chip_code`,`start_number`,`start`,`ranking_start`,`finish_time`,`race_id`,`race_distance`,`current_position`,`gender`,`state`,`positions`,`speed`,`is_following`,`is_linked_participant`,`splits`,`profile`,`event`,`race`,`last_passing`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Participant entity) {
                // The id is a primitive long and is bound unconditionally at index 1, the same
                // index that the createQuery comment ties to the id column.
                statement.bindLong(1, entity.getParticipantId());
                if (entity.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLastName());
                }
                if (entity.getChipCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getChipCode());
                }
                // The start number is kept as text and bound as a string, not as a number, both
                // here and in the update.
                if (entity.getStartNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStartNumber());
                }
                // Timestamps are stored as text in ISO offset form. That form keeps the UTC offset
                // but not a region zone ID, so a value read back has the fixed offset as its zone.
                // The readers parse with the same formatter. If this formatter changes without the
                // same change in all four readers, ZonedDateTime.parse throws on rows written the
                // new way.
                final String _tmp;
                if (entity.getStart() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getStart().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                }
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                // The ranking start uses the same ISO offset encoding at index 7. It is written
                // only by this insert, because the update statement has no ranking_start column.
                final String _tmp_1;
                if (entity.getRankingStart() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getRankingStart().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                }
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_1);
                }
                // The finish time uses the same ISO offset encoding and goes to index 8 here. It
                // sits at index 7 in the update because ranking_start is absent there.
                final String _tmp_2;
                if (entity.getFinishTime() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getFinishTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                }
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_2);
                }
                // The race id and race distance are primitives, bound as long and double at 9 and
                // 10. A distance of 42.195 is stored as that double without any rounding here.
                statement.bindLong(9, entity.getRaceId());
                statement.bindDouble(10, entity.getRaceDistance());
                // The current position is a boxed Integer, so the null check decides between NULL
                // and a number. A position of 3 is unboxed and bound as the long 3. The readers
                // rebuild it with getInt, and NULL comes back as null.
                if (entity.getCurrentPosition() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getCurrentPosition());
                }
                // Whatever text GenderConverter.fromGender returns is stored. A null result stores
                // NULL at 12, and the readers pass the stored text, or null, to
                // GenderConverter.toGender.
                final String _tmp_3 = GenderConverter.fromGender(entity.getGender());
                if (_tmp_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_3);
                }
                // A non-null state is written as its exact constant name, so FINISHED becomes the
                // text FINISHED. On the way back, stringToState accepts only those seven names. A
                // row holding any other text makes every read that reaches it throw.
                if (entity.getState() == null) {
                    statement.bindNull(13);
                } else {
                    final String _tmp_4;
                    _tmp_4 = stateToString(ParticipantDaoImpl.this, entity.getState());
                    statement.bindString(13, _tmp_4);
                }
                // Positions go through Converters.fromPositions rather than Moshi. A null result
                // from that converter stores NULL at 14.
                final String _tmp_5 = Converters.fromPositions(entity.getPositions());
                if (_tmp_5 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp_5);
                }
                // Speed is a primitive double and always bound, at 15 here and at 14 in the
                // update.
                statement.bindDouble(15, entity.getSpeed());
                // The two flags are stored as 1 or 0. The readers treat any nonzero value as true,
                // and the SELECT and DELETE filters use is_following directly as a condition. A
                // followed participant therefore appears in both observe lists as soon as this
                // insert commits.
                final int _tmp_6;
                _tmp_6 = entity.isFollowing() ? 1 : 0;
                statement.bindLong(16, _tmp_6);
                final int _tmp_7;
                _tmp_7 = entity.isLinkedParticipant() ? 1 : 0;
                statement.bindLong(17, _tmp_7);
                // Builds the List<Split> type on every bind, even when splits are null. Moshi
                // needs the element type to pick an adapter for the list; with a bare List.class
                // the element type would not be known.
                final ParameterizedType _splitsType = Types.newParameterizedType(List.class, Split.class);
                final String _tmp_8;
                if (entity.getSplits() == null) {
                    _tmp_8 = null;
                } else {
                    // Moshi is read from the static Converters.moshi at each use. If it is null,
                    // the Kotlin intrinsic throws UninitializedPropertyAccessException. The insert
                    // then fails before it executes, and saveParticipant's transaction ends
                    // without being marked successful, so nothing is written. A participant whose
                    // splits, profile, event and race are all null never reads this field, so only
                    // saves that carry at least one of them need Moshi to be set beforehand.
                    final Moshi _moshi = Converters.moshi;
                    if (_moshi == null) {
                        // Converters.moshi has not been set yet
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        // Never reached, because the intrinsic call above always throws. It only
                        // lets Java see that this branch ends, the same as in the three blocks
                        // below.
                        throw null;
                    }
                    // A Moshi adapter is looked up for each serialization, and the resulting JSON
                    // text is bound at 18. The readers decode this column with Converters.toSplits
                    // rather than with this adapter.
                    _tmp_8 = _moshi.adapter(_splitsType).toJson(entity.getSplits());
                }
                if (_tmp_8 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmp_8);
                }
                final String _tmp_9;
                if (entity.getProfile() == null) {
                    _tmp_9 = null;
                } else {
                    final Moshi _moshi = Converters.moshi;
                    if (_moshi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        throw null;
                    }
                    // The profile is written as JSON through the ParticipantProfile class adapter,
                    // using the same null guard on Moshi as the splits above.
                    _tmp_9 = _moshi.adapter(ParticipantProfile.class).toJson(entity.getProfile());
                }
                if (_tmp_9 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmp_9);
                }
                final String _tmp_10;
                if (entity.getEvent() == null) {
                    _tmp_10 = null;
                } else {
                    final Moshi _moshi = Converters.moshi;
                    if (_moshi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        throw null;
                    }
                    // The event is serialized the same way, with the ParticipantEvent adapter, and
                    // stored at index 20. A null event stores NULL and never touches Moshi.
                    _tmp_10 = _moshi.adapter(ParticipantEvent.class).toJson(entity.getEvent());
                }
                if (_tmp_10 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _tmp_10);
                }
                final String _tmp_11;
                if (entity.getRace() == null) {
                    _tmp_11 = null;
                } else {
                    final Moshi _moshi = Converters.moshi;
                    if (_moshi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        throw null;
                    }
                    // The race object is serialized as JSON at index 21. This is separate from the
                    // numeric race_id at 9, which is what observeFollowingByRace filters on.
                    _tmp_11 = _moshi.adapter(Race.class).toJson(entity.getRace());
                }
                if (_tmp_11 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _tmp_11);
                }
                // The last passing goes through Converters.fromLastPassing rather than Moshi
                // directly, and its null result stores NULL at 22.
                final String _tmp_12 = Converters.fromLastPassing(entity.getLastPassing());
                if (_tmp_12 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmp_12);
                }
                // The order value is nullable. In SQLite, NULL sorts before every number in an
                // ascending ORDER BY, so followed participants with no order come first in
                // observeFollowingByRace.
                if (entity.getOrder() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, entity.getOrder());
                }
            }
        };
        // Maps a ParticipantRow onto the UPDATE statement. The SET list has 17 columns, and WHERE
        // id adds an 18th placeholder. last_passing comes before is_linked_participant here, the
        // reverse of the insert, so the index numbers in the two bind methods differ from index 7
        // onward and must not be copied between them.
        this.__updateAdapterOfParticipantRow = new EntityDeletionOrUpdateAdapter<ParticipantRow>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT undoes only this statement and raises an error if a constraint fails.
                // If no row has the given id, the UPDATE changes nothing and raises no error, so
                // updating a participant that was never saved is silently a no-op.
                return "UPDATE OR ABORT `participant` SET `id` = ?,`first_name` = ?,`last_name` = ?,`chip_code` = ?,`start_number` = ?,`start` = ?,`finish_time` = ?,`race_id` = ?,`race_distance` = ?,`current_position` = ?,`gender` = ?,`state` = ?,`positions` = ?,`speed` = ?,`is_following` = ?,`last_passing` = ?,`is_linked_participant` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ParticipantRow entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLastName());
                }
                if (entity.getChipCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getChipCode());
                }
                if (entity.getStartNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStartNumber());
                }
                // The start time uses the same ISO offset encoding as the insert, so a row written
                // by either path parses the same way in the readers.
                final String _tmp;
                if (entity.getStart() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getStart().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                }
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                final String _tmp_1;
                if (entity.getFinishTime() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getFinishTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                }
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_1);
                }
                // The race id is at 8 here, not 9, because there is no ranking_start column. Every
                // later index is one lower than in the insert until last_passing.
                statement.bindLong(8, entity.getRaceId());
                statement.bindDouble(9, entity.getRaceDistance());
                if (entity.getCurrentPosition() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getCurrentPosition());
                }
                final String _tmp_2 = GenderConverter.fromGender(entity.getGender());
                if (_tmp_2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_2);
                }
                // The state uses the same name encoding through stateToString, with the null check
                // done here first, exactly as in the insert.
                if (entity.getState() == null) {
                    statement.bindNull(12);
                } else {
                    final String _tmp_3;
                    _tmp_3 = stateToString(ParticipantDaoImpl.this, entity.getState());
                    statement.bindString(12, _tmp_3);
                }
                final String _tmp_4 = Converters.fromPositions(entity.getPositions());
                if (_tmp_4 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmp_4);
                }
                // Speed at 14 and the following flag at 15 keep the insert's encoding: 1 for true,
                // 0 for false.
                statement.bindDouble(14, entity.getSpeed());
                final int _tmp_5;
                _tmp_5 = entity.isFollowing() ? 1 : 0;
                statement.bindLong(15, _tmp_5);
                // last_passing is bound at 16 and the linked flag at 17, following the SET list.
                // In the insert the same two values sit at 22 and 17.
                final String _tmp_6 = Converters.fromLastPassing(entity.getLastPassing());
                if (_tmp_6 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmp_6);
                }
                final int _tmp_7;
                _tmp_7 = entity.isLinkedParticipant() ? 1 : 0;
                statement.bindLong(17, _tmp_7);
                // This is the WHERE placeholder. It carries the same id as index 1, so it selects
                // the row being updated.
                statement.bindLong(18, entity.getId());
            }
        };
        // the result is not used
        new AtomicBoolean(false);
        // The delete statement text never changes, so it is prepared once and reused by clear.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM participant";
                return _query;
            }
        };
    }

    @Override
    public Object clear(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire() hands out the shared compiled DELETE if it is free, otherwise a fresh
                // one. The outer finally returns it through release() even when the delete or the
                // transaction throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
                try {
                    // executeUpdateDelete() executes between beginTransaction() and
                    // endTransaction(). setTransactionSuccessful() is reached only if
                    // executeUpdateDelete() did not throw. endTransaction() always runs in the
                    // inner finally, before the statement is handed back.
                    __db.assertNotSuspendingTransaction();
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfClear.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<Participant> observeParticipant(final long id) {
        final String _sql = "SELECT * FROM participant WHERE id=?";
        // The second argument is the number of bind arguments, so the single id goes to index 1.
        // The query object is kept for the LiveData's whole life, not released after the first
        // run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The array names the only table whose changes trigger a new query. Writes to other tables
        // never refresh this LiveData. false means the callable runs outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"participant"}, false, new Callable<Participant>() {
            @Override
            public Participant call() throws Exception {
                // The cursor is read directly, without copying it and without a cancellation
                // signal. The finally block closes it after every run, including runs that throw
                // while mapping a row.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query run, not once per row.
                    // getColumnIndexOrThrow throws if a name is missing, so renaming a column
                    // without updating these names makes every read fail.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
                    final int _cursorIndexOfChipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "chip_code");
                    final int _cursorIndexOfStartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "start_number");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfRankingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_start");
                    final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfRaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "race_id");
                    final int _cursorIndexOfRaceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "race_distance");
                    final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "positions");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_following");
                    final int _cursorIndexOfIsLinkedParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_linked_participant");
                    final int _cursorIndexOfSplits = CursorUtil.getColumnIndexOrThrow(_cursor, "splits");
                    final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
                    final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
                    final int _cursorIndexOfRace = CursorUtil.getColumnIndexOrThrow(_cursor, "race");
                    final int _cursorIndexOfLastPassing = CursorUtil.getColumnIndexOrThrow(_cursor, "last_passing");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final Participant _result;
                    // Only the first row is mapped, so if the query matched several rows the rest
                    // are ignored. An empty result skips the whole block and yields null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        final String _tmpChipCode;
                        if (_cursor.isNull(_cursorIndexOfChipCode)) {
                            _tmpChipCode = null;
                        } else {
                            _tmpChipCode = _cursor.getString(_cursorIndexOfChipCode);
                        }
                        final String _tmpStartNumber;
                        if (_cursor.isNull(_cursorIndexOfStartNumber)) {
                            _tmpStartNumber = null;
                        } else {
                            _tmpStartNumber = _cursor.getString(_cursorIndexOfStartNumber);
                        }
                        // A stored start that is not in ISO offset form makes ZonedDateTime.parse
                        // throw DateTimeParseException. That fails the whole read rather than
                        // leaving only this field null.
                        final ZonedDateTime _tmpStart;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStart);
                        }
                        if (_tmp == null) {
                            _tmpStart = null;
                        } else {
                            _tmpStart = ZonedDateTime.parse(_tmp, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        }
                        final ZonedDateTime _tmpRankingStart;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfRankingStart)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfRankingStart);
                        }
                        if (_tmp_1 == null) {
                            _tmpRankingStart = null;
                        } else {
                            _tmpRankingStart = ZonedDateTime.parse(_tmp_1, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        }
                        final ZonedDateTime _tmpFinishTime;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfFinishTime);
                        }
                        if (_tmp_2 == null) {
                            _tmpFinishTime = null;
                        } else {
                            _tmpFinishTime = ZonedDateTime.parse(_tmp_2, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        }
                        final long _tmpRaceId;
                        _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId);
                        final double _tmpRaceDistance;
                        _tmpRaceDistance = _cursor.getDouble(_cursorIndexOfRaceDistance);
                        // The current position is boxed, so a NULL column stays null instead of
                        // becoming 0, matching the null handling in the insert and update binds.
                        final Integer _tmpCurrentPosition;
                        if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
                            _tmpCurrentPosition = null;
                        } else {
                            _tmpCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition);
                        }
                        final Gender _tmpGender;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfGender);
                        }
                        // The gender text, or null for a NULL column, is handed to
                        // GenderConverter.toGender. Whatever it returns, including null, goes into
                        // the Participant unchanged.
                        _tmpGender = GenderConverter.toGender(_tmp_3);
                        final ParticipantState _tmpState;
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfState);
                        // stringToState throws IllegalArgumentException for any text other than
                        // the seven state names. A single bad row therefore fails the entire
                        // query, and in the list readers no row is skipped.
                        _tmpState = stringToState(ParticipantDaoImpl.this, _tmp_4);
                        final Positions _tmpPositions;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfPositions)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfPositions);
                        }
                        _tmpPositions = Converters.toPositions(_tmp_5);
                        final double _tmpSpeed;
                        _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                        // Any nonzero integer reads as true and 0 as false. The 1 written by the
                        // binds for a followed participant comes back as true.
                        final boolean _tmpIsFollowing;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFollowing);
                        _tmpIsFollowing = _tmp_6 != 0;
                        final boolean _tmpIsLinkedParticipant;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsLinkedParticipant);
                        _tmpIsLinkedParticipant = _tmp_7 != 0;
                        // The JSON columns are decoded through Converters helpers, not through the
                        // Moshi adapters used in the insert. The two sides agree only as far as
                        // those helpers accept what the adapters produce.
                        final List<Split> _tmpSplits;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSplits)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfSplits);
                        }
                        _tmpSplits = Converters.toSplits(_tmp_8);
                        final ParticipantProfile _tmpProfile;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfProfile)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfProfile);
                        }
                        _tmpProfile = Converters.toParticipantProfile(_tmp_9);
                        final ParticipantEvent _tmpEvent;
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfEvent)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfEvent);
                        }
                        _tmpEvent = Converters.toParticipantEvent(_tmp_10);
                        final Race _tmpRace;
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfRace)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfRace);
                        }
                        _tmpRace = Converters.toRace(_tmp_11);
                        final LastPassing _tmpLastPassing;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfLastPassing)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfLastPassing);
                        }
                        _tmpLastPassing = Converters.toLastPassing(_tmp_12);
                        final Integer _tmpOrder;
                        if (_cursor.isNull(_cursorIndexOfOrder)) {
                            _tmpOrder = null;
                        } else {
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        }
                        // The Participant constructor is positional. The 23 values are passed in
                        // the same order as the insert's column list, so adding a field means
                        // placing it here and in every other reader at the matching position.
                        _result = new Participant(_tmpId, _tmpFirstName, _tmpLastName, _tmpChipCode, _tmpStartNumber, _tmpStart, _tmpRankingStart, _tmpFinishTime, _tmpRaceId, _tmpRaceDistance, _tmpCurrentPosition, _tmpGender, _tmpState, _tmpPositions, _tmpSpeed, _tmpIsFollowing, _tmpIsLinkedParticipant, _tmpSplits, _tmpProfile, _tmpEvent, _tmpRace, _tmpLastPassing, _tmpOrder);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query object serves every re-run of this LiveData. It goes back to Room's pool
            // only when this callable is finalized, not after each run.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object saveParticipant(final Participant participant, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The insert sits between beginTransaction() and endTransaction().
                // setTransactionSuccessful() is skipped if insert() throws, and endTransaction()
                // runs on every path.
                __db.assertNotSuspendingTransaction();
                // Every LiveData in this class observes the participant table, so once this
                // transaction ends they all query again, whether or not the saved participant
                // matches their filter.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfParticipant.insert(participant);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object loadParticipant(final long id, final Continuation<? super Participant> $completion) {
        final String _sql = "SELECT * FROM participant WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // CoroutinesRoom.execute cancels this signal if the calling coroutine is cancelled before
        // the read completes.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means the callable runs without a transaction, on Room's query executor rather
        // than its transaction executor.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Participant>() {
            @Override
            public Participant call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
                    final int _cursorIndexOfChipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "chip_code");
                    final int _cursorIndexOfStartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "start_number");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfRankingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_start");
                    final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfRaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "race_id");
                    final int _cursorIndexOfRaceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "race_distance");
                    final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "positions");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_following");
                    final int _cursorIndexOfIsLinkedParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_linked_participant");
                    final int _cursorIndexOfSplits = CursorUtil.getColumnIndexOrThrow(_cursor, "splits");
                    final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
                    final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
                    final int _cursorIndexOfRace = CursorUtil.getColumnIndexOrThrow(_cursor, "race");
                    final int _cursorIndexOfLastPassing = CursorUtil.getColumnIndexOrThrow(_cursor, "last_passing");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final Participant _result;
                    // As in observeParticipant, only the first matching row is mapped, and an
                    // empty cursor yields null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        final String _tmpChipCode;
                        if (_cursor.isNull(_cursorIndexOfChipCode)) {
                            _tmpChipCode = null;
                        } else {
                            _tmpChipCode = _cursor.getString(_cursorIndexOfChipCode);
                        }
                        final String _tmpStartNumber;
                        if (_cursor.isNull(_cursorIndexOfStartNumber)) {
                            _tmpStartNumber = null;
                        } else {
                            _tmpStartNumber = _cursor.getString(_cursorIndexOfStartNumber);
                        }
                        final ZonedDateTime _tmpStart;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStart);
                        }
                        if (_tmp == null) {
                            _tmpStart = null;
                        } else {
                            _tmpStart = ZonedDateTime.parse(_tmp, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        }
                        final ZonedDateTime _tmpRankingStart;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfRankingStart)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfRankingStart);
                        }
                        if (_tmp_1 == null) {
                            _tmpRankingStart = null;
                        } else {
                            _tmpRankingStart = ZonedDateTime.parse(_tmp_1, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        }
                        final ZonedDateTime _tmpFinishTime;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfFinishTime);
                        }
                        if (_tmp_2 == null) {
                            _tmpFinishTime = null;
                        } else {
                            _tmpFinishTime = ZonedDateTime.parse(_tmp_2, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        }
                        final long _tmpRaceId;
                        _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId);
                        final double _tmpRaceDistance;
                        _tmpRaceDistance = _cursor.getDouble(_cursorIndexOfRaceDistance);
                        final Integer _tmpCurrentPosition;
                        if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
                            _tmpCurrentPosition = null;
                        } else {
                            _tmpCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition);
                        }
                        final Gender _tmpGender;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfGender);
                        }
                        _tmpGender = GenderConverter.toGender(_tmp_3);
                        final ParticipantState _tmpState;
                        final String _tmp_4;
                        // State is read without an isNull check, as in observeParticipant. A NULL column
                        // yields a null ParticipantState rather than an exception.
                        _tmp_4 = _cursor.getString(_cursorIndexOfState);
                        _tmpState = stringToState(ParticipantDaoImpl.this, _tmp_4);
                        final Positions _tmpPositions;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfPositions)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfPositions);
                        }
                        _tmpPositions = Converters.toPositions(_tmp_5);
                        final double _tmpSpeed;
                        _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                        final boolean _tmpIsFollowing;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFollowing);
                        _tmpIsFollowing = _tmp_6 != 0;
                        final boolean _tmpIsLinkedParticipant;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsLinkedParticipant);
                        _tmpIsLinkedParticipant = _tmp_7 != 0;
                        final List<Split> _tmpSplits;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSplits)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfSplits);
                        }
                        _tmpSplits = Converters.toSplits(_tmp_8);
                        final ParticipantProfile _tmpProfile;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfProfile)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfProfile);
                        }
                        _tmpProfile = Converters.toParticipantProfile(_tmp_9);
                        final ParticipantEvent _tmpEvent;
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfEvent)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfEvent);
                        }
                        _tmpEvent = Converters.toParticipantEvent(_tmp_10);
                        final Race _tmpRace;
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfRace)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfRace);
                        }
                        _tmpRace = Converters.toRace(_tmp_11);
                        final LastPassing _tmpLastPassing;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfLastPassing)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfLastPassing);
                        }
                        _tmpLastPassing = Converters.toLastPassing(_tmp_12);
                        final Integer _tmpOrder;
                        if (_cursor.isNull(_cursorIndexOfOrder)) {
                            _tmpOrder = null;
                        } else {
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        }
                        // The same positional constructor call as in the other readers. Its
                        // argument order must match theirs and the insert's column list.
                        _result = new Participant(_tmpId, _tmpFirstName, _tmpLastName, _tmpChipCode, _tmpStartNumber, _tmpStart, _tmpRankingStart, _tmpFinishTime, _tmpRaceId, _tmpRaceDistance, _tmpCurrentPosition, _tmpGender, _tmpState, _tmpPositions, _tmpSpeed, _tmpIsFollowing, _tmpIsLinkedParticipant, _tmpSplits, _tmpProfile, _tmpEvent, _tmpRace, _tmpLastPassing, _tmpOrder);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // This callable runs only once, so the query goes back to the pool in the
                    // finally block right after the cursor closes, instead of waiting for finalize
                    // as in the LiveData readers.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<Participant>> observeFollowingByRace(final long raceId) {
        // order is quoted because ORDER is an SQL keyword. is_following stands alone as a
        // condition, true for any nonzero value. Rows with the flag set to 0 or NULL are excluded.
        final String _sql = "SELECT * FROM participant WHERE is_following AND race_id=? ORDER BY `order`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The race id is bound once at index 1. The LiveData reuses this binding on every re-run,
        // so a different race needs a new call.
        _statement.bindLong(_argIndex, raceId);
        return __db.getInvalidationTracker().createLiveData(new String[] {"participant"}, false, new Callable<List<Participant>>() {
            @Override
            public List<Participant> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
                    final int _cursorIndexOfChipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "chip_code");
                    final int _cursorIndexOfStartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "start_number");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfRankingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_start");
                    final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfRaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "race_id");
                    final int _cursorIndexOfRaceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "race_distance");
                    final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "positions");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_following");
                    final int _cursorIndexOfIsLinkedParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_linked_participant");
                    final int _cursorIndexOfSplits = CursorUtil.getColumnIndexOrThrow(_cursor, "splits");
                    final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
                    final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
                    final int _cursorIndexOfRace = CursorUtil.getColumnIndexOrThrow(_cursor, "race");
                    final int _cursorIndexOfLastPassing = CursorUtil.getColumnIndexOrThrow(_cursor, "last_passing");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    // The list is sized to the cursor's row count up front. The result keeps the
                    // SQL ordering, because rows are appended in cursor order.
                    final List<Participant> _result = new ArrayList<Participant>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once and returns false right away for an empty result.
                    while (_cursor.moveToNext()) {
                        final Participant _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        final String _tmpChipCode;
                        if (_cursor.isNull(_cursorIndexOfChipCode)) {
                            _tmpChipCode = null;
                        } else {
                            _tmpChipCode = _cursor.getString(_cursorIndexOfChipCode);
                        }
                        final String _tmpStartNumber;
                        if (_cursor.isNull(_cursorIndexOfStartNumber)) {
                            _tmpStartNumber = null;
                        } else {
                            _tmpStartNumber = _cursor.getString(_cursorIndexOfStartNumber);
                        }
                        final ZonedDateTime _tmpStart;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStart);
                        }
                        if (_tmp == null) {
                            _tmpStart = null;
                        } else {
                            _tmpStart = ZonedDateTime.parse(_tmp, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        }
                        final ZonedDateTime _tmpRankingStart;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfRankingStart)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfRankingStart);
                        }
                        if (_tmp_1 == null) {
                            _tmpRankingStart = null;
                        } else {
                            _tmpRankingStart = ZonedDateTime.parse(_tmp_1, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        }
                        final ZonedDateTime _tmpFinishTime;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfFinishTime);
                        }
                        if (_tmp_2 == null) {
                            _tmpFinishTime = null;
                        } else {
                            _tmpFinishTime = ZonedDateTime.parse(_tmp_2, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        }
                        final long _tmpRaceId;
                        _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId);
                        final double _tmpRaceDistance;
                        _tmpRaceDistance = _cursor.getDouble(_cursorIndexOfRaceDistance);
                        final Integer _tmpCurrentPosition;
                        if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
                            _tmpCurrentPosition = null;
                        } else {
                            _tmpCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition);
                        }
                        final Gender _tmpGender;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfGender);
                        }
                        _tmpGender = GenderConverter.toGender(_tmp_3);
                        final ParticipantState _tmpState;
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfState);
                        _tmpState = stringToState(ParticipantDaoImpl.this, _tmp_4);
                        final Positions _tmpPositions;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfPositions)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfPositions);
                        }
                        _tmpPositions = Converters.toPositions(_tmp_5);
                        final double _tmpSpeed;
                        _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                        final boolean _tmpIsFollowing;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFollowing);
                        _tmpIsFollowing = _tmp_6 != 0;
                        final boolean _tmpIsLinkedParticipant;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsLinkedParticipant);
                        _tmpIsLinkedParticipant = _tmp_7 != 0;
                        final List<Split> _tmpSplits;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSplits)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfSplits);
                        }
                        _tmpSplits = Converters.toSplits(_tmp_8);
                        final ParticipantProfile _tmpProfile;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfProfile)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfProfile);
                        }
                        _tmpProfile = Converters.toParticipantProfile(_tmp_9);
                        final ParticipantEvent _tmpEvent;
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfEvent)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfEvent);
                        }
                        _tmpEvent = Converters.toParticipantEvent(_tmp_10);
                        final Race _tmpRace;
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfRace)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfRace);
                        }
                        _tmpRace = Converters.toRace(_tmp_11);
                        final LastPassing _tmpLastPassing;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfLastPassing)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfLastPassing);
                        }
                        _tmpLastPassing = Converters.toLastPassing(_tmp_12);
                        final Integer _tmpOrder;
                        if (_cursor.isNull(_cursorIndexOfOrder)) {
                            _tmpOrder = null;
                        } else {
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        }
                        // Each row becomes its own Participant through the same positional
                        // constructor call as the single-row readers.
                        _item = new Participant(_tmpId, _tmpFirstName, _tmpLastName, _tmpChipCode, _tmpStartNumber, _tmpStart, _tmpRankingStart, _tmpFinishTime, _tmpRaceId, _tmpRaceDistance, _tmpCurrentPosition, _tmpGender, _tmpState, _tmpPositions, _tmpSpeed, _tmpIsFollowing, _tmpIsLinkedParticipant, _tmpSplits, _tmpProfile, _tmpEvent, _tmpRace, _tmpLastPassing, _tmpOrder);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the shared query only when this callable is finalized, for the same reason
            // as in observeParticipant.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object update(final ParticipantRow participant, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    // The adapter binds the row to its shared UPDATE statement, runs it and hands
                    // the statement back, even if binding or execution throws.
                    __updateAdapterOfParticipantRow.handle(participant);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteFollowingNotIn(final List<Long> participantIds,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The SQL is rebuilt on every call because the number of placeholders depends on
                // the list size. Three ids produce NOT IN (?,?,?), bound at indices 1 to 3.
                final StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("DELETE FROM participant WHERE is_following AND id NOT IN (");
                final int _inputSize = participantIds.size();
                // An empty list appends no placeholders and yields NOT IN (). SQLite accepts this
                // and treats it as true for every row, so all followed participants are deleted.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // This statement is compiled fresh on each call and is not cached in a field like
                // the insert, update and clear statements.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (Long _item : participantIds) {
                    // A null element is bound as NULL. Under SQL rules, NOT IN with a NULL in its
                    // list is never true, so a single null element keeps every row in place.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The statement is compiled and bound before these calls, and it runs between them.
                // setTransactionSuccessful() is reached only if executeUpdateDelete() returned
                // without throwing. endTransaction() runs in the finally block on every path.
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<Participant>> observeParticipants() {
        final String _sql = "SELECT * FROM participant WHERE is_following ORDER BY start_number";
        // There are no placeholders, so the query is acquired with zero arguments and nothing is
        // bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"participant"}, false, new Callable<List<Participant>>() {
            @Override
            public List<Participant> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
                    final int _cursorIndexOfChipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "chip_code");
                    final int _cursorIndexOfStartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "start_number");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfRankingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking_start");
                    final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
                    final int _cursorIndexOfRaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "race_id");
                    final int _cursorIndexOfRaceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "race_distance");
                    final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "positions");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_following");
                    final int _cursorIndexOfIsLinkedParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_linked_participant");
                    final int _cursorIndexOfSplits = CursorUtil.getColumnIndexOrThrow(_cursor, "splits");
                    final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
                    final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
                    final int _cursorIndexOfRace = CursorUtil.getColumnIndexOrThrow(_cursor, "race");
                    final int _cursorIndexOfLastPassing = CursorUtil.getColumnIndexOrThrow(_cursor, "last_passing");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    // Presized from the cursor count and filled in start_number order, the same
                    // row-mapping loop as observeFollowingByRace.
                    final List<Participant> _result = new ArrayList<Participant>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Participant _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        final String _tmpChipCode;
                        if (_cursor.isNull(_cursorIndexOfChipCode)) {
                            _tmpChipCode = null;
                        } else {
                            _tmpChipCode = _cursor.getString(_cursorIndexOfChipCode);
                        }
                        final String _tmpStartNumber;
                        if (_cursor.isNull(_cursorIndexOfStartNumber)) {
                            _tmpStartNumber = null;
                        } else {
                            _tmpStartNumber = _cursor.getString(_cursorIndexOfStartNumber);
                        }
                        final ZonedDateTime _tmpStart;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStart);
                        }
                        if (_tmp == null) {
                            _tmpStart = null;
                        } else {
                            _tmpStart = ZonedDateTime.parse(_tmp, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        }
                        final ZonedDateTime _tmpRankingStart;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfRankingStart)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfRankingStart);
                        }
                        if (_tmp_1 == null) {
                            _tmpRankingStart = null;
                        } else {
                            _tmpRankingStart = ZonedDateTime.parse(_tmp_1, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        }
                        final ZonedDateTime _tmpFinishTime;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfFinishTime)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfFinishTime);
                        }
                        if (_tmp_2 == null) {
                            _tmpFinishTime = null;
                        } else {
                            _tmpFinishTime = ZonedDateTime.parse(_tmp_2, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        }
                        final long _tmpRaceId;
                        _tmpRaceId = _cursor.getLong(_cursorIndexOfRaceId);
                        final double _tmpRaceDistance;
                        _tmpRaceDistance = _cursor.getDouble(_cursorIndexOfRaceDistance);
                        final Integer _tmpCurrentPosition;
                        if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
                            _tmpCurrentPosition = null;
                        } else {
                            _tmpCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition);
                        }
                        final Gender _tmpGender;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfGender);
                        }
                        _tmpGender = GenderConverter.toGender(_tmp_3);
                        final ParticipantState _tmpState;
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfState);
                        _tmpState = stringToState(ParticipantDaoImpl.this, _tmp_4);
                        final Positions _tmpPositions;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfPositions)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfPositions);
                        }
                        _tmpPositions = Converters.toPositions(_tmp_5);
                        final double _tmpSpeed;
                        _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                        final boolean _tmpIsFollowing;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFollowing);
                        _tmpIsFollowing = _tmp_6 != 0;
                        final boolean _tmpIsLinkedParticipant;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsLinkedParticipant);
                        _tmpIsLinkedParticipant = _tmp_7 != 0;
                        final List<Split> _tmpSplits;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSplits)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfSplits);
                        }
                        _tmpSplits = Converters.toSplits(_tmp_8);
                        final ParticipantProfile _tmpProfile;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfProfile)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfProfile);
                        }
                        _tmpProfile = Converters.toParticipantProfile(_tmp_9);
                        final ParticipantEvent _tmpEvent;
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfEvent)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfEvent);
                        }
                        _tmpEvent = Converters.toParticipantEvent(_tmp_10);
                        final Race _tmpRace;
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfRace)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfRace);
                        }
                        _tmpRace = Converters.toRace(_tmp_11);
                        final LastPassing _tmpLastPassing;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfLastPassing)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfLastPassing);
                        }
                        _tmpLastPassing = Converters.toLastPassing(_tmp_12);
                        final Integer _tmpOrder;
                        if (_cursor.isNull(_cursorIndexOfOrder)) {
                            _tmpOrder = null;
                        } else {
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        }
                        _item = new Participant(_tmpId, _tmpFirstName, _tmpLastName, _tmpChipCode, _tmpStartNumber, _tmpStart, _tmpRankingStart, _tmpFinishTime, _tmpRaceId, _tmpRaceDistance, _tmpCurrentPosition, _tmpGender, _tmpState, _tmpPositions, _tmpSpeed, _tmpIsFollowing, _tmpIsLinkedParticipant, _tmpSplits, _tmpProfile, _tmpEvent, _tmpRace, _tmpLastPassing, _tmpOrder);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // As in the other LiveData readers, the pooled query is released only when this
            // callable is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object storeParticipants(final List<Participant> participants,
            final Continuation<? super Unit> $completion) {
        return ParticipantDao.DefaultImpls.storeParticipants(ParticipantDaoImpl.this, participants, $completion);
    }

    @Override
    public Object storeParticipant(final Participant participant,
            final Continuation<? super Unit> $completion) {
        return ParticipantDao.DefaultImpls.storeParticipant(ParticipantDaoImpl.this, participant, $completion);
    }

    /**
     * Turns a state into the text stored in the state column: each of the seven constants maps to
     * its exact name, so DID_NOT_START becomes the text DID_NOT_START. A null state returns null.
     * Any ParticipantState constant without a case here reaches the default and throws
     * IllegalArgumentException, which fails the insert or update that triggered it.
     */
    public static String stateToString(final ParticipantDaoImpl dao, final ParticipantState _value) {
        // The dao argument is not used beyond this check. Passing null throws NullPointerException
        // before the state is looked at.
        Objects.requireNonNull(dao);
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case BEFORE:
                return "BEFORE";

                case DURING:
                return "DURING";

                case AFTER:
                return "AFTER";

                case FINISHED:
                return "FINISHED";

                case DID_NOT_FINISH:
                return "DID_NOT_FINISH";

                case DISQUALIFIED:
                return "DISQUALIFIED";

                case DID_NOT_START:
                return "DID_NOT_START";

                default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * The inverse of stateToString. Each stored name maps back to its constant, and null returns
     * null. Matching is exact and case-sensitive, so DURING gives ParticipantState.DURING while
     * during, or a name with surrounding spaces, throws IllegalArgumentException.
     */
    public static ParticipantState stringToState(final ParticipantDaoImpl dao, final String _value) {
        Objects.requireNonNull(dao);
        if (_value == null) {
            return null;
        } else {
            // A switch on a String compares with equals, so only the seven literal names below
            // match. Any other value falls through to the default.
            switch (_value) {
                case "BEFORE": {
                return ParticipantState.BEFORE;
                }
                case "DURING": {
                return ParticipantState.DURING;
                }
                case "AFTER": {
                return ParticipantState.AFTER;
                }
                case "FINISHED": {
                return ParticipantState.FINISHED;
                }
                case "DID_NOT_FINISH": {
                return ParticipantState.DID_NOT_FINISH;
                }
                case "DISQUALIFIED": {
                return ParticipantState.DISQUALIFIED;
                }
                case "DID_NOT_START": {
                return ParticipantState.DID_NOT_START;
                }
                // The unknown text is included in the exception message, and the exception
                // propagates out of whichever reader was mapping the row.
                default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
                }
            }
        }
    }
}
