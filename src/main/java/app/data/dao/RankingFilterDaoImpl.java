package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import db.Converters;

import java.lang.reflect.ParameterizedType;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import nu.veldezo.event_core.data.model.RankingFilter;

/**
 * Room DAO for `ranking_filter`. It stores at most one filter per rankingId, which the LIMIT 1
 * reads rely on, and keeps its parameters map as JSON text.
 */
public final class RankingFilterDaoImpl implements RankingFilterDao {
    public final RoomDatabase database;
    public final b1.l_2<RankingFilter> insertionAdapter;

    public RankingFilterDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // This binds rankingId, eventId, name and the JSON of the parameters to the INSERT OR
        // REPLACE, in column order.
        this.insertionAdapter = new b1.l_2(roomDatabase) {
            @Override
            public void d(e1.e_2 statement, Object entity) {
                RankingFilter rankingFilter = (RankingFilter) entity;
                statement.d0(1, rankingFilter.rankingId);
                statement.d0(2, rankingFilter.eventId);
                String name = rankingFilter.name;
                if (name == null) {
                    statement.H(3);
                } else {
                    statement.v(3, name);
                }
                Map<String, String> parameters = rankingFilter.parameters;
                // With the Map<String, String> type, Moshi encodes the map as a JSON object. A
                // null map is stored as SQL NULL, not as "{}".
                ParameterizedType parametersType = Types.newParameterizedType(Map.class, String.class, String.class);
                String parametersJson = null;
                if (parameters != null) {
                    Moshi moshi = Converters.moshi;
                    // A null shared Moshi instance makes the insert throw rather than drop the
                    // parameters.
                    if (moshi != null) {
                        parametersJson = moshi.adapter(parametersType).toJson(parameters);
                    } else {
                        g5.f_2.z("moshi");
                        throw null;
                    }
                }
                if (parametersJson == null) {
                    statement.H(4);
                } else {
                    statement.v(4, parametersJson);
                }
            }

            @Override
            public String b() {
                // An existing row with the same key is replaced in full.
                return "INSERT OR REPLACE INTO `ranking_filter` (`rankingId`,`eventId`,`name`,`parameters`) VALUES (?,?,?,?)";
            }
        };
        // Allocated but never used.
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public Object getFilter(long rankingId, ba.d_2<? super RankingFilter> continuation) {
        final b1.s_2 query = b1.s_2.b("SELECT * FROM ranking_filter WHERE rankingId = ? LIMIT 1", 1);
        query.d0(1, rankingId);
        // This is a one-shot read with a cancellation signal. It returns null when no filter is
        // stored for this rankingId.
        return b1.i_2.a(this.database, false, new CancellationSignal(), new Callable<RankingFilter>() {
            @Override
            public RankingFilter call() {
                Cursor cursor = d1.c_2.b(RankingFilterDaoImpl.this.database, query, false, null);
                try {
                    int rankingIdIndex = d1.b_2.a(cursor, "rankingId");
                    int eventIdIndex = d1.b_2.a(cursor, "eventId");
                    int nameIndex = d1.b_2.a(cursor, "name");
                    int parametersIndex = d1.b_2.a(cursor, "parameters");
                    RankingFilter rankingFilter = null;
                    if (cursor.moveToFirst()) {
                        // The parameters are parsed back from JSON by Converters.toStringMap, and
                        // a NULL column is passed to it as null.
                        RankingFilter loadedFilter = new RankingFilter(cursor.getLong(rankingIdIndex), cursor.getLong(eventIdIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), Converters.toStringMap(cursor.isNull(parametersIndex) ? null : cursor.getString(parametersIndex)));
                        rankingFilter = loadedFilter;
                    }
                    return rankingFilter;
                } finally {
                    cursor.close();
                    // The query is released once the single read finishes.
                    query.e();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertFilter(RankingFilter rankingFilter, ba.d_2<? super z9.j_2> continuation) {
        return b1.i_2.b(this.database, true, new Callable<z9.j_2>() {
            @Override
            public z9.j_2 call() {
                RoomDatabase roomDatabase = RankingFilterDaoImpl.this.database;
                // The write runs inside a transaction that commits only if the insert completes
                // without throwing.
                roomDatabase.a();
                roomDatabase.h();
                try {
                    RankingFilterDaoImpl.this.insertionAdapter.f(rankingFilter);
                    RankingFilterDaoImpl.this.database.m();
                    return z9.j_2.a;
                } finally {
                    RankingFilterDaoImpl.this.database.i();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<RankingFilter> observeFilter(long rankingId) {
        final b1.s_2 query = b1.s_2.b("SELECT * FROM ranking_filter WHERE rankingId = ? LIMIT 1", 1);
        query.d0(1, rankingId);
        // This re-runs on every change to `ranking_filter`, including changes to other rankingIds.
        return this.database.e.b(new String[]{"ranking_filter"}, false, new Callable<RankingFilter>() {
            @Override
            public RankingFilter call() {
                Cursor cursor = d1.c_2.b(RankingFilterDaoImpl.this.database, query, false, null);
                try {
                    int rankingIdIndex = d1.b_2.a(cursor, "rankingId");
                    int eventIdIndex = d1.b_2.a(cursor, "eventId");
                    int nameIndex = d1.b_2.a(cursor, "name");
                    int parametersIndex = d1.b_2.a(cursor, "parameters");
                    RankingFilter rankingFilter = null;
                    if (cursor.moveToFirst()) {
                        RankingFilter loadedFilter = new RankingFilter(cursor.getLong(rankingIdIndex), cursor.getLong(eventIdIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), Converters.toStringMap(cursor.isNull(parametersIndex) ? null : cursor.getString(parametersIndex)));
                        rankingFilter = loadedFilter;
                    }
                    return rankingFilter;
                } finally {
                    cursor.close();
                }
            }

            // The query stays bound for re-runs and is released only when this callable is
            // finalized.
            @Override
            public void finalize() {
                query.e();
            }
        });
    }
}
