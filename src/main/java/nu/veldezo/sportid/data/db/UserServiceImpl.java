/*
 * Writes and deletes the signed-in user's row as suspend calls. updateUser runs the insertion
 * adapter and logout runs the shared delete statement, each through CoroutinesRoom.execute inside
 * its own transaction on the given database. The adapter turns a User into the ten column values
 * in the order of its INSERT, mapping nulls to SQL NULL column by column.
 */
package nu.veldezo.sportid.data.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.GenderConverter;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import nu.veldezo.shared.data.model.Images;
import nu.veldezo.sportid.data.model.User;

import user.UserService;

/**
 * Room data access for the signed-in user's row in `user`: the date of birth is stored as epoch
 * milliseconds and the avatar as its two image urls.
 */
public final class UserServiceImpl implements UserService {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<User> insertionAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public UserServiceImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE means a User whose id already has a row overwrites that row, so saving
        // the user again updates it rather than failing.
        this.insertionAdapter = new EntityInsertionAdapter<User>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user` (`id`,`first_name`,`last_name`,`date_of_birth`,`email`,`country`,`gender`,`avatar_thumbnail`,`avatar_280x280`,`age`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, User entity) {
                statement.bindLong(1, entity.getId());
                // Both names are bound with no null check; the `user` table declares them NOT
                // NULL.
                statement.bindString(2, entity.getFirstName());
                statement.bindString(3, entity.getLastName());
                if (entity.getDateOfBirth() == null) {
                    statement.bindNull(4);
                } else {
                    // A Date becomes its epoch milliseconds through getTime; one second after the
                    // epoch, for example, is stored as 1000.
                    statement.bindLong(4, entity.getDateOfBirth().getTime());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEmail());
                }
                if (entity.getCountry() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCountry());
                }
                // The gender goes through GenderConverter first, and a null string from it is
                // stored as NULL.
                final String gender = GenderConverter.fromGender(entity.getGender());
                if (gender == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, gender);
                }
                final Images avatar = entity.getAvatar();
                // The avatar itself is used without a null check; only its two urls may be absent,
                // and each is stored as NULL on its own.
                if (avatar.getThumbnail() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, avatar.getThumbnail());
                }
                if (avatar.getX280() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, avatar.getX280());
                }
                if (entity.getAge() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getAge());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM user";
            }
        };
    }

    @Override
    public Object updateUser(final User user, final Continuation<? super Unit> continuation) {
        // The true flag has Room run the block on its transaction executor, and the call suspends
        // until the block returns.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(user);
                    // If insert throws, this line is skipped and endTransaction rolls the write
                    // back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object logout(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction and released in the finally
                // block only after the transaction ends, so it goes back for reuse even when the
                // delete fails.
                final SupportSQLiteStatement statement = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }
}
