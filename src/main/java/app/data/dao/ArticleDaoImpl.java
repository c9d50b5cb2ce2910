/*
 * Stores and reads Article rows in the Room table `article`. saveArticle runs the insertion
 * adapter inside a write transaction. That adapter's bind step writes the enum type as its name,
 * the publish time as ISO offset text and the two flags as 1 or 0. observeArticle runs the reverse
 * mapping in a callable that Room's invalidation tracker re-runs whenever the table changes, and
 * delivers the row or null through LiveData. The enum-to-text switch in bind and toArticleType
 * must accept the same set of names.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;




import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import nu.veldezo.event_core.data.model.Article;
import nu.veldezo.event_core.data.model.ArticleType;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;


public final class ArticleDaoImpl implements ArticleDao {
    /**
     * Room database that supplies the invalidation tracker for observeArticle and the transaction
     * calls for saveArticle.
     */
    public final RoomDatabase database;

    /**
     * Built once here and reused by every saveArticle call; it compiles its statement from
     * createQuery and fills it through bind.
     */
    public final EntityInsertionAdapter<Article> insertionAdapter;


    public ArticleDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Article>(database) {
            @Override
            public String createQuery() {
                // The 11 columns and placeholders line up with bind indexes 1 to 11 below; INSERT
                // OR REPLACE makes an insert that conflicts with an existing row's unique key
                // replace that row instead of failing.
                return "INSERT OR REPLACE INTO `article` (`id`,`type`,`image_url`,`title`,`subtitle`,`contents`,`btn_text`,`btn_url`,`published_from`,`featured`,`sponsored`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each nullable field is bound with bindNull when absent, so a null in the entity is
            // stored as SQL NULL.
            @Override
            public void bind(final SupportSQLiteStatement statement, final Article entity) {
                statement.bindLong(1, entity.getId());
                // The enum is written as its constant name, the same text toArticleType accepts,
                // so a stored value reads back as the same constant; a null type is stored as
                // NULL.
                final ArticleType _tmp = entity.getType();
                Objects.requireNonNull(ArticleDaoImpl.this);
                final String _tmp_2;
                if (_tmp == null) {
                    _tmp_2 = null;
                } else {
                    switch (_tmp) {
                        case GENERAL:
                            _tmp_2 = "GENERAL";
                            break;
                        case FEATURED:
                            _tmp_2 = "FEATURED";
                            break;
                        default:
                            // Any constant other than GENERAL and FEATURED stops the bind with
                            // IllegalArgumentException, so a new enum constant needs a case both
                            // here and in toArticleType.
                            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _tmp);
                    }
                }
                if (_tmp_2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp_2);
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getImageUrl());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTitle());
                }
                if (entity.getSubtitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSubtitle());
                }
                if (entity.getContents() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getContents());
                }
                if (entity.getBtnText() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getBtnText());
                }
                if (entity.getBtnUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getBtnUrl());
                }
                final String _tmp_3;
                // The publish time is stored as ISO offset text; a ZonedDateTime's zone region is
                // not part of that format, so after a round trip the value carries only its
                // offset.
                final ZonedDateTime _tmp_1_date = entity.getPublishedFrom();
                if (_tmp_1_date != null) {
                    _tmp_3 = _tmp_1_date.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                } else {
                    _tmp_3 = null;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_3);
                }
                // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for
                // false.
                final int _tmp_5 = entity.getFeatured() ? 1 : 0;
                statement.bindLong(10, _tmp_5);
                final int _tmp_6 = entity.getSponsored() ? 1 : 0;
                statement.bindLong(11, _tmp_6);
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * Returns LiveData that emits the article with the given id, or null when no such row exists,
     * and emits again after changes to the article table.
     */
    @Override
    public LiveData<Article> observeArticle(final long id) {
        final String _sql = "SELECT * FROM article WHERE id=? LIMIT 1";
        // The acquired query is reused by every re-run of the callable below and is released only
        // in finalize, so it must not be released after a single run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Watching the table name means a write to any row of `article`, not only this id,
        // triggers a re-query; false means the callable is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"article"}, false, new Callable<Article>() {
            @Override
            public Article call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are looked up by name on each run, so column order does not matter,
                    // but a missing column makes getColumnIndexOrThrow throw.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                    final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
                    final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "btn_text");
                    final int _cursorIndexOfButtonUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "btn_url");
                    final int _cursorIndexOfPublishedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "published_from");
                    final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
                    final int _cursorIndexOfSponsored = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsored");
                    final Article _result;
                    // LIMIT 1 leaves at most one row; when the id is absent moveToFirst fails and
                    // the else branch yields null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final ArticleType _tmpType;
                        // Read without an isNull check: a NULL type comes back from the cursor as
                        // null and toArticleType maps it to null, while unknown text throws out of
                        // call.
                        _tmpType = ArticleDaoImpl.toArticleType(ArticleDaoImpl.this, _cursor.getString(_cursorIndexOfType));
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpSubtitle;
                        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                            _tmpSubtitle = null;
                        } else {
                            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        }
                        final String _tmpContents;
                        if (_cursor.isNull(_cursorIndexOfContents)) {
                            _tmpContents = null;
                        } else {
                            _tmpContents = _cursor.getString(_cursorIndexOfContents);
                        }
                        final String _tmpButtonText;
                        if (_cursor.isNull(_cursorIndexOfButtonText)) {
                            _tmpButtonText = null;
                        } else {
                            _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
                        }
                        final String _tmpButtonUrl;
                        if (_cursor.isNull(_cursorIndexOfButtonUrl)) {
                            _tmpButtonUrl = null;
                        } else {
                            _tmpButtonUrl = _cursor.getString(_cursorIndexOfButtonUrl);
                        }
                        final ZonedDateTime _tmpPublishedFrom;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPublishedFrom)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPublishedFrom);
                        }
                        if (_tmp_1 != null) {
                            // Parsed with the same ISO offset format used in bind; text in any
                            // other form makes parse throw DateTimeParseException.
                            _tmpPublishedFrom = ZonedDateTime.parse(_tmp_1, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        } else {
                            _tmpPublishedFrom = null;
                        }
                        final boolean _tmpFeatured;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfFeatured);
                        // Any nonzero value counts as true, so both 1 and 2 read back as featured.
                        _tmpFeatured = _tmp_3 != 0;
                        final boolean _tmpSponsored;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfSponsored);
                        _tmpSponsored = _tmp_4 != 0;
                        _result = new Article(_tmpId, _tmpType, _tmpImageUrl, _tmpTitle, _tmpSubtitle, _tmpContents, _tmpButtonText, _tmpButtonUrl, _tmpPublishedFrom, _tmpFeatured, _tmpSponsored);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a lookup or conversion throws;
                    // the query object stays alive for the next run.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Suspending write of one article: CoroutinesRoom.execute runs the callable with its
     * transaction flag set and completes through $completion.
     */
    @Override
    public Object saveArticle(final Article article, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.assertNotSuspendingTransaction();
                // Begin, mark successful, end: endTransaction in finally commits only when
                // setTransactionSuccessful was reached, so an exception from insert rolls the
                // write back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(article);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Maps stored text back to ArticleType by exact, case-sensitive match: null gives null, and
     * any other text, such as general in lower case, throws IllegalArgumentException.
     */
    public static ArticleType toArticleType(final ArticleDaoImpl dao, final String value) {
        // The dao argument is only checked for null and is otherwise unused.
        Objects.requireNonNull(dao);
        if (value == null) {
            return null;
        } else {
            switch (value) {
                case "GENERAL":
                    return ArticleType.GENERAL;
                case "FEATURED":
                    return ArticleType.FEATURED;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
        }
    }
}
