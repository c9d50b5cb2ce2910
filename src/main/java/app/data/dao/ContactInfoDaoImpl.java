/*
 * Room data access for the contact_info table: it saves one ContactInfo, deletes every row, and
 * observes one row by id as LiveData. Scalar fields map to their own columns. The address and the
 * social link list are stored as JSON text, written and read through the shared Moshi instance in
 * Converters.moshi, so that instance has to be set before any row holding an address or links is
 * written or read. Both writes run inside a Room transaction through the coroutine executor, and
 * the read re-runs whenever Room reports that contact_info changed.
 */
package app.data.dao;

import android.database.Cursor;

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

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.concurrent.Callable;

import db.Converters;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import nu.veldezo.event_core.data.model.Address;
import nu.veldezo.event_core.data.model.ContactInfo;
import nu.veldezo.event_core.data.model.SocialLink;
import kotlin.jvm.internal.Intrinsics;

/**
 * The constructor creates all three fields once and every call shares them, so the insert adapter
 * and the delete statement keep their compiled SQLite statements for reuse instead of compiling
 * per call.
 */
public final class ContactInfoDaoImpl implements ContactInfoDao {
    public final SharedSQLiteStatement clearStatement;
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ContactInfo> insertionAdapter;

    public ContactInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ContactInfo>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // OR REPLACE makes saving an upsert: SQLite deletes any row that collides on a
                // unique or primary key constraint and then inserts this one, so saving the same
                // id twice leaves one row holding the later values. Placeholders 1 to 7 follow the
                // column order that bind uses.
                return "INSERT OR REPLACE INTO `contact_info` (`id`,`description`,`address`,`phone_number`,`email_address`,`website`,`social_links`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, ContactInfo entity) {
                String json;
                // id is a primitive long, so it is always bound as a number and never as NULL.
                statement.bindLong(1, entity.getId());
                String description = entity.getDescription();
                if (description == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, description);
                }
                Address address = entity.getAddress();
                String addressJson;
                if (address == null) {
                    addressJson = null;
                } else {
                    // Converters.moshi must be set before any address is written; if it is unset,
                    // throwUninitializedPropertyAccessException ends the call with an exception,
                    // and the throw only satisfies flow analysis.
                    Moshi moshi = Converters.moshi;
                    if (moshi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        throw null;
                    }
                    // Moshi writes the whole Address as one JSON object string, so the column
                    // holds that text rather than separate address fields.
                    addressJson = moshi.adapter(Address.class).toJson(address);
                }
                if (addressJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, addressJson);
                }
                String phoneNumber = entity.getPhoneNumber();
                if (phoneNumber == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, phoneNumber);
                }
                String emailAddress = entity.getEmailAddress();
                if (emailAddress == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, emailAddress);
                }
                String website = entity.getWebsite();
                if (website == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, website);
                }
                List<SocialLink> socialLinks = entity.getSocialLinks();
                // The List<SocialLink> type lets Moshi choose the element adapter. It is built on
                // every bind, even when the list is null and the type goes unused.
                ParameterizedType parameterizedTypeNewParameterizedType = Types.newParameterizedType(List.class, SocialLink.class);
                if (socialLinks == null) {
                    json = null;
                } else {
                    Moshi moshi = Converters.moshi;
                    if (moshi == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moshi");
                        throw null;
                    }
                    // An empty list is stored as the text [] and reads back as an empty list,
                    // while a null list is stored as NULL and reads back as null.
                    json = moshi.adapter(parameterizedTypeNewParameterizedType).toJson(socialLinks);
                }
                if (json == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, json);
                }
            }
        };
        // Shared prepared statement, reused across clear calls through acquire and
        // release.
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM contact_info";
            }
        };
    }

    @Override // app.data.dao.ContactInfoDao
    public Object saveContactInfo(final ContactInfo contactInfo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // Room's transaction guard runs before the transaction opens, so misuse fails
                // before anything is written.
                ContactInfoDaoImpl.this.database.assertNotSuspendingTransaction();
                RoomDatabase db = ContactInfoDaoImpl.this.database;
                db.beginTransaction();
                try {
                    // If insert throws, setTransactionSuccessful is skipped and endTransaction in
                    // the finally block rolls the insert back.
                    ContactInfoDaoImpl.this.insertionAdapter.insert(contactInfo);
                    ContactInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ContactInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.ContactInfoDao
    public Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The statement is taken before the transaction and handed back in finally after
                // endTransaction, so it returns for reuse even when the delete fails.
                SupportSQLiteStatement supportSQLiteStatementAcquire = ContactInfoDaoImpl.this.clearStatement.acquire();
                ContactInfoDaoImpl.this.database.assertNotSuspendingTransaction();
                RoomDatabase db = ContactInfoDaoImpl.this.database;
                db.beginTransaction();
                try {
                    // Deletes every row. On an empty table it affects zero rows and still commits.
                    supportSQLiteStatementAcquire.executeUpdateDelete();
                    ContactInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ContactInfoDaoImpl.this.database.endTransaction();
                    ContactInfoDaoImpl.this.clearStatement.release(supportSQLiteStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.ContactInfoDao
    public LiveData<ContactInfo> getContactInfo(long id) {
        // The query is taken from Room's pool and bound once; this same bound query serves every
        // later re-run of call.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM contact_info WHERE id = ?", 1);
        roomSQLiteQueryAcquire.bindLong(1, id);
        // Only contact_info is observed, so writes to other tables do not trigger a reload; false
        // means the read is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"contact_info"}, false, new Callable<ContactInfo>() {
            // When the callable is garbage collected, the pooled query goes back to Room's pool.
            public void finalize() {
                roomSQLiteQueryAcquire.release();
            }

            @Override // java.util.concurrent.Callable
            public ContactInfo call() throws Exception {
                ContactInfo contactInfo;
                // false skips copying the cursor into memory, and null passes no cancellation
                // signal.
                Cursor cursorQuery = DBUtil.query(ContactInfoDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    // Columns are found by name, so their order in the table does not matter, but
                    // a column missing from the result throws here.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "description");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "address");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "phone_number");
                    int emailAddressIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "email_address");
                    int websiteIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "website");
                    int socialLinksIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "social_links");
                    // Only the first row is read. With no row for the id, the LiveData receives
                    // null.
                    if (cursorQuery.moveToFirst()) {
                        long contactId = cursorQuery.getLong(idIndex);
                        String description = cursorQuery.isNull(descriptionIndex) ? null : cursorQuery.getString(descriptionIndex);
                        String addressJson = cursorQuery.isNull(addressIndex) ? null : cursorQuery.getString(addressIndex);
                        Address address;
                        if (addressJson == null) {
                            address = null;
                        } else {
                            Moshi moshi = Converters.moshi;
                            if (moshi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("moshi");
                                throw null;
                            }
                            // Stored JSON text null also decodes to a null Address.
                            address = moshi.adapter(Address.class).fromJson(addressJson);
                        }
                        String phoneNumber = cursorQuery.isNull(phoneNumberIndex) ? null : cursorQuery.getString(phoneNumberIndex);
                        String emailAddress = cursorQuery.isNull(emailAddressIndex) ? null : cursorQuery.getString(emailAddressIndex);
                        String website = cursorQuery.isNull(websiteIndex) ? null : cursorQuery.getString(websiteIndex);
                        String socialLinksJson = cursorQuery.isNull(socialLinksIndex) ? null : cursorQuery.getString(socialLinksIndex);
                        ParameterizedType parameterizedTypeNewParameterizedType = Types.newParameterizedType(List.class, SocialLink.class);
                        List list;
                        if (socialLinksJson == null) {
                            list = null;
                        } else {
                            Moshi moshi = Converters.moshi;
                            if (moshi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("moshi");
                                throw null;
                            }
                            // Raw cast: the elements are whatever the List<SocialLink> adapter
                            // produced from the stored text.
                            list = (List) moshi.adapter(parameterizedTypeNewParameterizedType).fromJson(socialLinksJson);
                        }
                        contactInfo = new ContactInfo(contactId, description, address, phoneNumber, emailAddress, website, list);
                    } else {
                        contactInfo = null;
                    }
                    return contactInfo;
                } finally {
                    cursorQuery.close();
                }
            }
        });
    }
}
