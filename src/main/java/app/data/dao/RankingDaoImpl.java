/*
 * Room data access for the ranking table. It offers a bulk upsert of rankings and a delete of one
 * race's rankings whose ids are absent from a given list. It also offers two LiveData reads, one
 * for every ranking of a race and one for a single ranking by id. Each write runs in its own Room
 * transaction on the coroutine executor, and both reads re-run whenever Room reports that the
 * ranking table changed. When every ranking passed to insertAll carries the same raceId, a
 * following deleteRankingsNotIn with their ids leaves that race holding only those rows.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import nu.veldezo.event_core.data.model.Ranking;

/**
 * Both fields are set once in the constructor and shared by every call.
 */
public final class RankingDaoImpl implements RankingDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Ranking> insertionAdapter;

    public RankingDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Ranking>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // OR REPLACE turns insertAll into an upsert on any unique or primary key conflict.
                // SQLite has no boolean type, so filterable is stored as 1 or 0.
                return "INSERT OR REPLACE INTO `ranking` (`id`,`name`,`race_id`,`filterable`) VALUES (?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, Ranking entity) {
                // The primitive id and raceId are always bound as numbers; name is the only value
                // that can become NULL.
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                statement.bindLong(3, entity.getRaceId());
                // true binds 1 and false binds 0; the reads turn any nonzero value back into true.
                statement.bindLong(4, entity.getFilterable() ? 1L : 0L);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override // dao.RankingDao
    public Object insertAll(final List<Ranking> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                RankingDaoImpl.this.database.assertNotSuspendingTransaction();
                RoomDatabase db = RankingDaoImpl.this.database;
                db.beginTransaction();
                try {
                    // The whole list goes in one transaction, so a failure partway rolls back
                    // every ranking in it; an empty list inserts nothing and commits.
                    RankingDaoImpl.this.insertionAdapter.insert(list);
                    RankingDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RankingDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // dao.RankingDao
    public Object deleteRankingsNotIn(final long raceId, final List<Long> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The SQL is built on each call because the placeholder count follows the list
                // size: for three ids it reads DELETE FROM ranking WHERE race_id=? AND id NOT IN
                // (?,?,?).
                StringBuilder stringBuilderA = new StringBuilder("DELETE FROM ranking WHERE race_id=");
                stringBuilderA.append("?");
                stringBuilderA.append(" AND id NOT IN (");
                // With an empty list the clause becomes NOT IN (), which SQLite accepts and treats
                // as true for every row, so every ranking of the race is deleted.
                StringUtil.appendPlaceholders(stringBuilderA, list.size());
                stringBuilderA.append(")");
                SupportSQLiteStatement compileStatement = RankingDaoImpl.this.database.compileStatement(stringBuilderA.toString());
                compileStatement.bindLong(1, raceId);
                // Placeholder 1 holds raceId, so the ids take positions 2 onward in list order:
                // for ids 5 and 9, 5 binds to 2 and 9 binds to 3.
                int i = 2;
                for (Long id : list) {
                    if (id == null) {
                        // Under SQL's three-valued logic, a NULL in the list makes NOT IN give
                        // NULL instead of true for ids that are not listed, so a call whose list
                        // holds a null deletes no rows.
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindLong(i, id.longValue());
                    }
                    i++;
                }
                RankingDaoImpl.this.database.assertNotSuspendingTransaction();
                RoomDatabase db = RankingDaoImpl.this.database;
                db.beginTransaction();
                try {
                    // The delete commits only if executeUpdateDelete returns normally; otherwise
                    // endTransaction rolls it back.
                    compileStatement.executeUpdateDelete();
                    RankingDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RankingDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // dao.RankingDao
    public LiveData<List<Ranking>> getRankingsForRace(long raceId) {
        // Bound once with raceId; every re-run of call reuses this pooled query until finalize
        // hands it back to the pool.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM ranking WHERE race_id=?", 1);
        roomSQLiteQueryAcquire.bindLong(1, raceId);
        // Any write to ranking, whatever its race, triggers a re-run of call, and observers get
        // the new list.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"ranking"}, false, new Callable<List<Ranking>>() {
            public void finalize() {
                roomSQLiteQueryAcquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<Ranking> call() throws Exception {
                Cursor cursorQuery = DBUtil.query(RankingDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                    int raceIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "race_id");
                    int filterableIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "filterable");
                    // getCount presizes the list. A race with no rows gives an empty list, not
                    // null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // Each row becomes a Ranking in cursor order; only name is checked for
                        // NULL, and the other columns are read directly as numbers.
                        arrayList.add(new Ranking(cursorQuery.getLong(idIndex), cursorQuery.isNull(nameIndex) ? null : cursorQuery.getString(nameIndex), cursorQuery.getLong(raceIdIndex), cursorQuery.getInt(filterableIndex) != 0));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                }
            }
        });
    }

    @Override // dao.RankingDao
    public LiveData<Ranking> getRanking(long id) {
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM ranking WHERE id=?", 1);
        roomSQLiteQueryAcquire.bindLong(1, id);
        // Observes the whole ranking table, so changes to any ranking re-run this single-row read.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"ranking"}, false, new Callable<Ranking>() {
            public void finalize() {
                roomSQLiteQueryAcquire.release();
            }

            @Override // java.util.concurrent.Callable
            public Ranking call() throws Exception {
                Ranking ranking;
                Cursor cursorQuery = DBUtil.query(RankingDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                    int raceIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "race_id");
                    int filterableIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "filterable");
                    // Only the first row is used. When no row has this id, the LiveData receives
                    // null.
                    if (cursorQuery.moveToFirst()) {
                        ranking = new Ranking(cursorQuery.getLong(idIndex), cursorQuery.isNull(nameIndex) ? null : cursorQuery.getString(nameIndex), cursorQuery.getLong(raceIdIndex), cursorQuery.getInt(filterableIndex) != 0);
                    } else {
                        ranking = null;
                    }
                    return ranking;
                } finally {
                    cursorQuery.close();
                }
            }
        });
    }
}
