/*
 * Persists and reads a user profile in the Room `profile` table through four operations that share
 * one RoomDatabase. Saving binds each Profile field to a fourteen-parameter INSERT OR REPLACE.
 * Along the way the birth date becomes ISO text, gender goes through GenderConverter, the private
 * flag becomes 0 or 1, and settings and participant become JSON. Both reads run SELECT with LIMIT
 * 1 and rebuild a Profile by the reverse conversions, yielding null when the table is empty. Save
 * and clear each wrap their single statement in a transaction, while observeProfile keeps
 * re-reading whenever those writes touch the table.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.squareup.moshi.Moshi;
import converter.GenderConverter;
import db.Converters;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.concurrent.Callable;

import nu.veldezo.event_core.data.model.EventSettings;
import nu.veldezo.event_core.data.model.Profile;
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

public final class ProfileDaoImpl implements ProfileDao {
  /**
   * Every query, transaction and invalidation listener runs on this database, and the adapter and
   * shared statement are built against it too.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every save; bind must set parameter n to the nth
   * column listed in createQuery.
   */
  public final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  /**
   * Cached DELETE statement; every acquire in clear is paired with a release so the cached
   * statement can be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProfileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, saving a profile whose id already exists overwrites that row
        // instead of failing on the key.
        return "INSERT OR REPLACE INTO `profile` (`id`,`first_name`,`last_name`,`date_of_birth`,`email`,`country`,`pincode`,`gender`,`avatar_url`,`is_private`,`event_settings`,`participant`,`following_count`,`followers_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        // Parameters are 1-based, so id is 1; it is a primitive long and has no null branch,
        // unlike the text columns.
        stmt.bindLong(1, value.getId());
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        final String _tmp;
        // A birth date of 2001-03-09 is stored as "2001-03-09"; the reads parse it with the same
        // ISO_LOCAL_DATE formatter, so both sides must keep that format.
        _tmp = value.getDateOfBirth() == null ? null : value.getDateOfBirth().format(DateTimeFormatter.ISO_LOCAL_DATE);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountry());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPincode());
        }
        final String _tmp_1;
        // Whatever text GenderConverter returns is stored, and a null result becomes SQL NULL.
        _tmp_1 = GenderConverter.fromGender(value.getGender());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAvatarUrl());
        }
        final int _tmp_2;
        // SQLite has no boolean type: true is stored as 1 and false as 0, and the reads treat any
        // nonzero value as private.
        _tmp_2 = value.isPrivate() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final String _tmp_3;
        if (value.getEventSettings() == null) {
          _tmp_3 = null;
        } else {
          // The shared Moshi instance must have been initialised before use
          final Moshi moshi = Converters.moshi;
          // An unassigned Converters.moshi raises an uninitialised-property exception naming
          // "moshi"; that call always throws, and the following throw only ends the path so _tmp_3
          // stays definitely assigned.
          if (moshi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moshi");
            throw null;
          }
          // Settings are written with Moshi's EventSettings adapter but read back through
          // Converters.eventSettingsFromJson, so both must agree on the JSON shape.
          _tmp_3 = moshi.adapter(EventSettings.class).toJson(value.getEventSettings());
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        // Participant uses Converters in both directions, and a null JSON result is stored as
        // NULL.
        _tmp_4 = Converters.participantToJson(value.getParticipant());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        // The counts are bound as longs but read back with getInt.
        stmt.bindLong(13, value.getFollowingCount());
        stmt.bindLong(14, value.getFollowersCount());
      }
    };
    // Has no WHERE clause, so it removes every profile row.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM profile";
        return _query;
      }
    };
  }

  @Override
  public Object save(final Profile profile, final Continuation<? super Unit> continuation) {
    // The true flag runs the callable as a write on Room's transaction executor and resumes the
    // continuation when it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          __insertionAdapterOfProfile.insert(profile);
          // Marking success before endTransaction commits the insert; if insert throws, the
          // finally block ends the transaction unmarked and the insert is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction begins and released in finally after endTransaction, so
        // the statement goes back to the cache even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<Profile> observeProfile() {
    // LIMIT 1 together with moveToFirst means at most one profile is returned; with several rows
    // and no ORDER BY, SQLite chooses which one.
    final String _sql = "SELECT * FROM profile LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While observed, the LiveData reruns this callable whenever a write invalidates the "profile"
    // table, such as save or clear; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"profile"}, false, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        // Columns are found by name, so their order in SELECT * does not matter, but a missing
        // column makes getColumnIndexOrThrow throw.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
          final int _cursorIndexOfEventSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "event_settings");
          final int _cursorIndexOfParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "participant");
          final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "following_count");
          final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
          final Profile _result;
          // An empty table gives null, so observers receive null after clear.
          if (_cursor.moveToFirst()) {
            // Each column is checked with isNull before conversion, mirroring the null branches in
            // bind; is_private and the counts have no null check.
            _result = new Profile(_cursor.getLong(_cursorIndexOfId),_cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName),_cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName),_cursor.isNull(_cursorIndexOfDateOfBirth) ? null : LocalDate.parse(_cursor.getString(_cursorIndexOfDateOfBirth), DateTimeFormatter.ISO_LOCAL_DATE),_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail),_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry),_cursor.isNull(_cursorIndexOfPincode) ? null : _cursor.getString(_cursorIndexOfPincode),GenderConverter.toGender(_cursor.isNull(_cursorIndexOfGender) ? null : _cursor.getString(_cursorIndexOfGender)),_cursor.isNull(_cursorIndexOfAvatarUrl) ? null : _cursor.getString(_cursorIndexOfAvatarUrl),_cursor.getInt(_cursorIndexOfIsPrivate) != 0,Converters.eventSettingsFromJson(_cursor.isNull(_cursorIndexOfEventSettings) ? null : _cursor.getString(_cursorIndexOfEventSettings)),Converters.participantFromJson(_cursor.isNull(_cursorIndexOfParticipant) ? null : _cursor.getString(_cursorIndexOfParticipant)),_cursor.getInt(_cursorIndexOfFollowingCount),_cursor.getInt(_cursorIndexOfFollowersCount));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query is re-run on every invalidation, so the statement is held for the LiveData's
        // lifetime and released only when this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object getProfile(final Continuation<? super Profile> continuation) {
    final String _sql = "SELECT * FROM profile LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine triggers this signal, which can stop the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false runs this as a plain read outside any transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
          final int _cursorIndexOfEventSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "event_settings");
          final int _cursorIndexOfParticipant = CursorUtil.getColumnIndexOrThrow(_cursor, "participant");
          final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "following_count");
          final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followers_count");
          final Profile _result;
          if (_cursor.moveToFirst()) {
            _result = new Profile(_cursor.getLong(_cursorIndexOfId),_cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName),_cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName),_cursor.isNull(_cursorIndexOfDateOfBirth) ? null : LocalDate.parse(_cursor.getString(_cursorIndexOfDateOfBirth), DateTimeFormatter.ISO_LOCAL_DATE),_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail),_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry),_cursor.isNull(_cursorIndexOfPincode) ? null : _cursor.getString(_cursorIndexOfPincode),GenderConverter.toGender(_cursor.isNull(_cursorIndexOfGender) ? null : _cursor.getString(_cursorIndexOfGender)),_cursor.isNull(_cursorIndexOfAvatarUrl) ? null : _cursor.getString(_cursorIndexOfAvatarUrl),_cursor.getInt(_cursorIndexOfIsPrivate) != 0,Converters.eventSettingsFromJson(_cursor.isNull(_cursorIndexOfEventSettings) ? null : _cursor.getString(_cursorIndexOfEventSettings)),Converters.participantFromJson(_cursor.isNull(_cursorIndexOfParticipant) ? null : _cursor.getString(_cursorIndexOfParticipant)),_cursor.getInt(_cursorIndexOfFollowingCount),_cursor.getInt(_cursorIndexOfFollowersCount));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike observeProfile, the statement is used once here, so it is released right after
          // the cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }
}
