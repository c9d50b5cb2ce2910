/*
 * Keeps one cached list of notifications per event in the notifications_cache table, stored as a
 * JSON array. save writes or overwrites an event's row, and clear empties the table.
 * observeByEventId returns a LiveData that rereads the event's row whenever the table changes.
 * Both directions convert through Converters.moshi with a List of Notification type, so it must be
 * set before any non-null list is saved or read.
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
import com.squareup.moshi.Types;

import app.race.NotificationCache;

import db.Converters;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.data.model.Notification;

public final class NotificationCacheDaoImpl implements NotificationCacheDao {
    public final RoomDatabase database;

    /**
     * Every save call uses this adapter to bind the event id and the JSON text of the list.
     */
    public final EntityInsertionAdapter<NotificationCache> insertAdapter;

    public final SharedSQLiteStatement deleteAllQuery;

    public NotificationCacheDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<NotificationCache>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // A second save that clashes with an existing row on a key overwrites the earlier
                // list and does not fail.
                return "INSERT OR REPLACE INTO `notifications_cache` (`eventId`,`notifications`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final NotificationCache entity) {
                statement.bindLong(1, entity.getEventId());
                // The notification list is stored as JSON
                final List<Notification> notifications = entity.getNotifications();
                // Building the List of Notification type lets Moshi choose a list adapter for
                // Notification elements. The read path rebuilds the same type, so both sides agree
                // on the format.
                final ParameterizedType type = Types.newParameterizedType(List.class, Notification.class);
                String _tmp = null;
                // A null list is stored as SQL NULL, while an empty list becomes the JSON text of
                // an empty array, so the two stay distinct when read back.
                if (notifications != null) {
                    final Moshi moshi = Converters.moshi;
                    if (moshi == null) {
                        // The helper always throws UninitializedPropertyAccessException, so this
                        // line never runs, and the save fails and rolls back.
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        throw null;
                    }
                    _tmp = moshi.<List<Notification>>adapter(type).toJson(notifications);
                }
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM notifications_cache";
                return _query;
            }
        };
    }

    @Override
    public Object save(final NotificationCache cached,
            final Continuation<? super Unit> $completion) {
        // The callable runs on Room's transaction executor, and the call suspends until the row
        // commits. If the adapter throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(cached);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clear(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // This clears the cached lists of every event. The shared statement is released in
                // finally so later calls can reuse it.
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
    public LiveData<NotificationCache> observeByEventId(final long eventId) {
        // LIMIT 1 means at most one row is read, even if several rows match.
        final String _sql = "SELECT * FROM notifications_cache WHERE eventId=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        // The query reruns on each change to notifications_cache while the LiveData is observed.
        // The eventId bound above stays fixed for this LiveData.
        return database.getInvalidationTracker().createLiveData(new String[] {"notifications_cache"}, false, new Callable<NotificationCache>() {
            @Override
            @Nullable
            public NotificationCache call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
                    final NotificationCache _result;
                    // With no matching row the result is null, so observers see null until a list
                    // for this event is saved.
                    if (_cursor.moveToFirst()) {
                        final long _tmpEventId;
                        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                        final List<Notification> _tmpNotifications;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfNotifications)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfNotifications);
                        }
                        // This is the same element type used in bind, so the stored array decodes
                        // back to Notification elements.
                        final ParameterizedType type = Types.newParameterizedType(List.class, Notification.class);
                        if (_tmp == null) {
                            _tmpNotifications = null;
                        } else {
                            final Moshi moshi = Converters.moshi;
                            if (moshi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("moshi");
                                throw null;
                            }
                            // Malformed JSON makes fromJson throw, and the exception escapes the
                            // callable. The guard above also throws if Converters.moshi is unset.
                            _tmpNotifications = moshi.<List<Notification>>adapter(type).fromJson(_tmp);
                        }
                        _result = new NotificationCache(_tmpEventId,_tmpNotifications);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, even when decoding fails.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Every rerun uses the bound query, so it is released only when this callable is
                // garbage collected.
                _statement.release();
            }
        });
    }
}
