/*
 * Caches one rankings row per pair of event id and ranking id in the Room table `rankings_cache`.
 * save writes a RankingsCache through the insertion adapter inside a transaction. That adapter
 * turns pagination into text with Converters, and meta and the participant list into Moshi JSON.
 * getRanking reads one row back through the inverse conversions, and clear empties the whole
 * table. The JSON paths read the shared static Converters.moshi, so it has to be set before a
 * non-null meta or ranking list is written or read.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.race.RankingsCache;



import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import db.Converters;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.concurrent.Callable;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.RankingMeta;
import nu.veldezo.shared.data.model.Pagination;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class RankingsCacheDaoImpl implements RankingsCacheDao {
    /**
     * Room database supplying the transactions and queries for all three methods.
     */
    public final RoomDatabase database;

    /**
     * Built once here and reused by every save call.
     */
    public final EntityInsertionAdapter<RankingsCache> insertionAdapter;

    /**
     * Shared DELETE statement; clear takes it with acquire and must hand it back with release.
     */
    public final SharedSQLiteStatement deleteStatement;


    public RankingsCacheDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RankingsCache>(database) {
            @Override
            public String createQuery() {
                // A row that conflicts with an existing row's unique key replaces it instead of
                // failing; the five placeholders follow the column order bound below.
                return "INSERT OR REPLACE INTO `rankings_cache` (`eventId`,`rankingId`,`pagination`,`meta`,`rankings`) VALUES (?,?,?,?,?)";
            }

            // Fills the five placeholders; columns 3 to 5 are bound as NULL when their source or
            // their converted text is null.
            @Override
            public void bind(final SupportSQLiteStatement statement,
                                final RankingsCache entity) {
                statement.bindLong(1, entity.getEventId());
                statement.bindLong(2, entity.getRankingId());
                // Pagination goes through Converters.fromPagination, and a null result from it is
                // stored as NULL.
                final String _tmp = Converters.fromPagination(entity.getPagination());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // Meta is stored as the JSON text of Moshi's RankingMeta adapter; a null meta
                // skips Moshi entirely, so no Moshi instance is needed for that case.
                final RankingMeta _tmp_1 = entity.getMeta();
                final String _tmp_2;
                if (_tmp_1 == null) {
                    _tmp_2 = null;
                } else {
                    // Converters.moshi must be set before any write. If it is null,
                    // throwUninitializedPropertyAccessException is expected to throw; throw null
                    // only marks that the branch cannot continue.
                    Moshi _tmp_3_moshi = Converters.moshi;
                    if (_tmp_3_moshi != null) {
                        _tmp_2 = _tmp_3_moshi.adapter(RankingMeta.class).toJson(_tmp_1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        throw null;
                    }
                }
                if (_tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_2);
                }
                final List<Participant> _tmp_4 = entity.getRankings();
                final String _tmp_5;
                // The type is spelled out as List<Participant> because the element type is erased
                // at run time and Moshi needs it to pick the Participant adapter; it is built even
                // when the list is null.
                ParameterizedType _tmp_type = Types.newParameterizedType(List.class, Participant.class);
                if (_tmp_4 == null) {
                    _tmp_5 = null;
                } else {
                    Moshi _tmp_6_moshi = Converters.moshi;
                    if (_tmp_6_moshi != null) {
                        _tmp_5 = _tmp_6_moshi.adapter(_tmp_type).toJson(_tmp_4);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        throw null;
                    }
                }
                if (_tmp_5 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_5);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM rankings_cache";
                return _query;
            }
        };
    }

    /**
     * Suspending upsert of one cache row inside a write transaction.
     */
    @Override
    public Object save(final RankingsCache rankings, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful() is reached only if the insert returns normally;
                // endTransaction() runs in finally even when the insert throws.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    insertionAdapter.insert(rankings);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Suspending delete of every cached row, across all events and rankings.
     */
    @Override
    public Object clear(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is taken before the transaction starts and returned in
                // finally after endTransaction, so it is handed back even when the delete throws.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // No arguments are bound, so this removes all rows; the affected-row count it
                    // returns is not used.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Looks up one cached row, or returns null when none matches; rankingId comes first and
     * eventId second, matching the SQL placeholders.
     */
    @Override
    public Object getRanking(final long rankingId, final long eventId,
                             final Continuation<? super RankingsCache> $completion) {
        final String _sql = "SELECT * FROM rankings_cache WHERE rankingId=? AND eventId=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Placeholder 1 is rankingId and 2 is eventId: getRanking(5, 9) looks for rankingId 5 with
        // eventId 9, so swapped arguments find a different row or none.
        _statement.bindLong(_argIndex, rankingId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, eventId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false marks this read as not needing a transaction; the cancellation signal is handed to
        // CoroutinesRoom.execute.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<RankingsCache>() {
            @Override
            public RankingsCache call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfRankingId = CursorUtil.getColumnIndexOrThrow(_cursor, "rankingId");
                    final int _cursorIndexOfPagination = CursorUtil.getColumnIndexOrThrow(_cursor, "pagination");
                    final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
                    final int _cursorIndexOfRankings = CursorUtil.getColumnIndexOrThrow(_cursor, "rankings");
                    final RankingsCache _result;
                    // LIMIT 1 yields at most one row; with no match the result is null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpEventId;
                        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                        final long _tmpRankingId;
                        _tmpRankingId = _cursor.getLong(_cursorIndexOfRankingId);
                        final Pagination _tmpPagination;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPagination)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPagination);
                        }
                        // A NULL column reaches Converters.toPagination as null, and what it
                        // returns for that is decided there.
                        _tmpPagination = Converters.toPagination(_tmp);
                        final RankingMeta _tmpMeta;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfMeta)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfMeta);
                        }
                        // Meta and rankings are decoded with the same Moshi types used when
                        // writing, so stored JSON must fit RankingMeta and List<Participant>;
                        // malformed JSON makes fromJson throw.
                        if (_tmp_1 == null) {
                            _tmpMeta = null;
                        } else {
                            Moshi _tmp_2_moshi = Converters.moshi;
                            if (_tmp_2_moshi != null) {
                                _tmpMeta = _tmp_2_moshi.adapter(RankingMeta.class).fromJson(_tmp_1);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("moshi");
                                throw null;
                            }
                        }
                        final List<Participant> _tmpRankings;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfRankings)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfRankings);
                        }
                        ParameterizedType _tmp_4_type = Types.newParameterizedType(List.class, Participant.class);
                        if (_tmp_3 == null) {
                            _tmpRankings = null;
                        } else {
                            Moshi _tmp_4_moshi = Converters.moshi;
                            if (_tmp_4_moshi != null) {
                                // The raw List cast skips any generic check; the elements are
                                // whatever the List<Participant> adapter produced.
                                _tmpRankings = (List) _tmp_4_moshi.adapter(_tmp_4_type).fromJson(_tmp_3);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("moshi");
                                throw null;
                            }
                        }
                        _result = new RankingsCache(_tmpEventId, _tmpRankingId, _tmpPagination, _tmpMeta, _tmpRankings);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the query in finally suits this one-shot
                    // read, since nothing re-runs it afterwards.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
