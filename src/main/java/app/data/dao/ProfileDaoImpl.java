package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import b1.i_2;
import b1.l_2;
import b1.s_2;
import b1.v_2;
import coroutine.context.d_2;
import com.squareup.moshi.Moshi;
import converter.GenderConverter;
import d1.b_2;
import d1.c_2;
import db.Converters;
import e1.e_2;
import g5.f_2;
import app.util.switchmap.j_2;

import j$.time.LocalDate;
import j$.time.format.DateTimeFormatter;

import java.util.concurrent.Callable;

import nu.veldezo.event_core.data.model.EventSettings;
import nu.veldezo.event_core.data.model.Profile;

public final class ProfileDaoImpl implements ProfileDao {
  public final RoomDatabase __db;

  public final l_2<Profile> __insertionAdapterOfProfile;

  public final v_2 __preparedStmtOfDeleteAll;

  public ProfileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new l_2<Profile>(__db) {
      @Override
      public String b() {
        // With OR REPLACE, inserting a profile whose id already exists overwrites that row. The
        // column order here fixes the indices 1 to 14 used in the binding code below, so both must
        // change together.
        return "INSERT OR REPLACE INTO `profile` (`id`,`first_name`,`last_name`,`date_of_birth`,`email`,`country`,`pincode`,`gender`,`avatar_url`,`is_private`,`event_settings`,`participant`,`following_count`,`followers_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(e_2 stmt, Profile value) {
        stmt.d0(1, value.id);
        if (value.firstName == null) {
          stmt.H(2);
        } else {
          stmt.v(2, value.firstName);
        }
        if (value.lastName == null) {
          stmt.H(3);
        } else {
          stmt.v(3, value.lastName);
        }
        final String _tmp;
        // Dates are stored as ISO text, for example 1990-04-07. Both reads parse with the same
        // formatter, so changing the format here breaks rows already stored.
        _tmp = value.dateOfBirth == null ? null : value.dateOfBirth.format(DateTimeFormatter.ISO_LOCAL_DATE);
        if (_tmp == null) {
          stmt.H(4);
        } else {
          stmt.v(4, _tmp);
        }
        if (value.email == null) {
          stmt.H(5);
        } else {
          stmt.v(5, value.email);
        }
        if (value.country == null) {
          stmt.H(6);
        } else {
          stmt.v(6, value.country);
        }
        if (value.pincode == null) {
          stmt.H(7);
        } else {
          stmt.v(7, value.pincode);
        }
        final String _tmp_1;
        // Gender goes through GenderConverter both ways. A null result is handled like any other
        // nullable column.
        _tmp_1 = GenderConverter.genderToDb(value.gender);
        if (_tmp_1 == null) {
          stmt.H(8);
        } else {
          stmt.v(8, _tmp_1);
        }
        if (value.avatarUrl == null) {
          stmt.H(9);
        } else {
          stmt.v(9, value.avatarUrl);
        }
        final int _tmp_2;
        // The flag is stored as 1 or 0. Reads test for a nonzero value, so any nonzero integer in
        // the column counts as true.
        _tmp_2 = value.isPrivate ? 1 : 0;
        stmt.d0(10, _tmp_2);
        final String _tmp_3;
        // A null eventSettings never touches Moshi, so such a profile can be inserted even when
        // the shared instance is unset.
        if (value.eventSettings == null) {
          _tmp_3 = null;
        } else {
          // The shared Moshi instance must have been initialised before use
          final Moshi moshi = Converters.moshi;
          // If the shared instance is missing, this throws after columns 1 to 10 have been bound.
          // The exception leaves call, and the enclosing finally still runs.
          if (moshi == null) {
            f_2.z("moshi");
            throw null;
          }
          // Event settings are written through Moshi here but read back through
          // Converters.eventSettingsFromJson, so both must agree on the JSON shape.
          _tmp_3 = moshi.adapter(EventSettings.class).toJson(value.eventSettings);
        }
        if (_tmp_3 == null) {
          stmt.H(11);
        } else {
          stmt.v(11, _tmp_3);
        }
        final String _tmp_4;
        // Participant JSON is produced and parsed by Converters on both paths, so a format change
        // must keep the two in step.
        _tmp_4 = Converters.participantToJson(value.participant);
        if (_tmp_4 == null) {
          stmt.H(12);
        } else {
          stmt.v(12, _tmp_4);
        }
        stmt.d0(13, value.followingCount);
        stmt.d0(14, value.followersCount);
      }
    };
    this.__preparedStmtOfDeleteAll = new v_2(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM profile";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Profile profile, final d_2<? super j_2> continuation) {
    return i_2.b(__db, true, new Callable<j_2>() {
      @Override
      public j_2 call() throws Exception {
        __db.a();
        __db.h();
        try {
          __insertionAdapterOfProfile.f(profile);
          __db.m();
          return j_2.a;
        } finally {
          // This runs whether or not the insert succeeded, so a failed insert cannot leave the
          // transaction open.
          __db.i();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final d_2<? super j_2> continuation) {
    return i_2.b(__db, true, new Callable<j_2>() {
      @Override
      public j_2 call() throws Exception {
        final e_2 _stmt = __preparedStmtOfDeleteAll.a();
        __db.a();
        __db.h();
        try {
          _stmt.C();
          __db.m();
          return j_2.a;
        } finally {
          __db.i();
          // The statement is handed back in finally, so it is returned even when the delete
          // throws.
          __preparedStmtOfDeleteAll.c(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<Profile> observeProfile() {
    // The table is read as holding at most one profile. With no ORDER BY, which row comes back
    // from several is unspecified; an empty table yields null.
    final String _sql = "SELECT * FROM profile LIMIT 1";
    final s_2 _statement = s_2.b(_sql, 0);
    // Only the profile table is listed, so the query re-runs only when that table changes; a query
    // that also reads other tables would need their names here too.
    return __db.e.b(new String[]{"profile"}, false, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfFirstName = b_2.a(_cursor, "first_name");
          final int _cursorIndexOfLastName = b_2.a(_cursor, "last_name");
          final int _cursorIndexOfDateOfBirth = b_2.a(_cursor, "date_of_birth");
          final int _cursorIndexOfEmail = b_2.a(_cursor, "email");
          final int _cursorIndexOfCountry = b_2.a(_cursor, "country");
          final int _cursorIndexOfPincode = b_2.a(_cursor, "pincode");
          final int _cursorIndexOfGender = b_2.a(_cursor, "gender");
          final int _cursorIndexOfAvatarUrl = b_2.a(_cursor, "avatar_url");
          final int _cursorIndexOfIsPrivate = b_2.a(_cursor, "is_private");
          final int _cursorIndexOfEventSettings = b_2.a(_cursor, "event_settings");
          final int _cursorIndexOfParticipant = b_2.a(_cursor, "participant");
          final int _cursorIndexOfFollowingCount = b_2.a(_cursor, "following_count");
          final int _cursorIndexOfFollowersCount = b_2.a(_cursor, "followers_count");
          final Profile _result;
          if (_cursor.moveToFirst()) {
            // Counts are read with getInt, so a stored value outside the int range would not come
            // back intact. The id is read as a long.
            _result = new Profile(_cursor.getLong(_cursorIndexOfId),_cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName),_cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName),_cursor.isNull(_cursorIndexOfDateOfBirth) ? null : LocalDate.parse(_cursor.getString(_cursorIndexOfDateOfBirth), DateTimeFormatter.ISO_LOCAL_DATE),_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail),_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry),_cursor.isNull(_cursorIndexOfPincode) ? null : _cursor.getString(_cursorIndexOfPincode),GenderConverter.genderFromDb(_cursor.isNull(_cursorIndexOfGender) ? null : _cursor.getString(_cursorIndexOfGender)),_cursor.isNull(_cursorIndexOfAvatarUrl) ? null : _cursor.getString(_cursorIndexOfAvatarUrl),_cursor.getInt(_cursorIndexOfIsPrivate) != 0,Converters.eventSettingsFromJson(_cursor.isNull(_cursorIndexOfEventSettings) ? null : _cursor.getString(_cursorIndexOfEventSettings)),Converters.participantFromJson(_cursor.isNull(_cursorIndexOfParticipant) ? null : _cursor.getString(_cursorIndexOfParticipant)),_cursor.getInt(_cursorIndexOfFollowingCount),_cursor.getInt(_cursorIndexOfFollowersCount));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a column throws, for example on a date string
          // that fails to parse.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, not after each call,
      // because the observed query runs again every time the profile table changes and needs the
      // statement each time.
      @Override
      public void finalize() {
        _statement.e();
      }
    });
  }

  @Override
  public Object getProfile(final d_2<? super Profile> continuation) {
    final String _sql = "SELECT * FROM profile LIMIT 1";
    final s_2 _statement = s_2.b(_sql, 0);
    // The cancellation signal is passed with the query so a cancelled caller can stop the read.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return i_2.a(__db, false, _cancellationSignal, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfFirstName = b_2.a(_cursor, "first_name");
          final int _cursorIndexOfLastName = b_2.a(_cursor, "last_name");
          final int _cursorIndexOfDateOfBirth = b_2.a(_cursor, "date_of_birth");
          final int _cursorIndexOfEmail = b_2.a(_cursor, "email");
          final int _cursorIndexOfCountry = b_2.a(_cursor, "country");
          final int _cursorIndexOfPincode = b_2.a(_cursor, "pincode");
          final int _cursorIndexOfGender = b_2.a(_cursor, "gender");
          final int _cursorIndexOfAvatarUrl = b_2.a(_cursor, "avatar_url");
          final int _cursorIndexOfIsPrivate = b_2.a(_cursor, "is_private");
          final int _cursorIndexOfEventSettings = b_2.a(_cursor, "event_settings");
          final int _cursorIndexOfParticipant = b_2.a(_cursor, "participant");
          final int _cursorIndexOfFollowingCount = b_2.a(_cursor, "following_count");
          final int _cursorIndexOfFollowersCount = b_2.a(_cursor, "followers_count");
          final Profile _result;
          if (_cursor.moveToFirst()) {
            // The row mapping must match the one in observeProfile, including argument order,
            // since both build the same Profile constructor call by position.
            _result = new Profile(_cursor.getLong(_cursorIndexOfId),_cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName),_cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName),_cursor.isNull(_cursorIndexOfDateOfBirth) ? null : LocalDate.parse(_cursor.getString(_cursorIndexOfDateOfBirth), DateTimeFormatter.ISO_LOCAL_DATE),_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail),_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry),_cursor.isNull(_cursorIndexOfPincode) ? null : _cursor.getString(_cursorIndexOfPincode),GenderConverter.genderFromDb(_cursor.isNull(_cursorIndexOfGender) ? null : _cursor.getString(_cursorIndexOfGender)),_cursor.isNull(_cursorIndexOfAvatarUrl) ? null : _cursor.getString(_cursorIndexOfAvatarUrl),_cursor.getInt(_cursorIndexOfIsPrivate) != 0,Converters.eventSettingsFromJson(_cursor.isNull(_cursorIndexOfEventSettings) ? null : _cursor.getString(_cursorIndexOfEventSettings)),Converters.participantFromJson(_cursor.isNull(_cursorIndexOfParticipant) ? null : _cursor.getString(_cursorIndexOfParticipant)),_cursor.getInt(_cursorIndexOfFollowingCount),_cursor.getInt(_cursorIndexOfFollowersCount));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike observeProfile, this query runs once, so its statement is released right after
          // the cursor closes.
          _statement.e();
        }
      }
    }, continuation);
  }
}
