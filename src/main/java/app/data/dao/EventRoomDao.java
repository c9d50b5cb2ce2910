/*
 * Stores and reads Event rows in the SQLite table event through Room, turning each of the 27 Event
 * fields into a column and back. All writes go through one insert-or-replace adapter that binds
 * fields by position and run as coroutine calls inside an explicit transaction, while
 * deleteAllExcept builds its IN list at run time with one placeholder per id. Reads come in two
 * forms: one-shot suspend lookups that release their query when done, and LiveData queries that
 * Room's invalidation tracker re-runs whenever the event table changes, keeping their query until
 * the callable is finalized. Dates are stored as ISO offset text, sports and race state as
 * Converters text, and the application as JSON. All three readers repeat the same cursor-to-Event
 * mapping, so a new column must be added to bind(), the insert SQL and each mapping in the same
 * position.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import db.Converters;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import nu.veldezo.event_core.data.model.Application;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.Sport;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation of EventDao; it keeps no Event objects of its own, so every result is
 * read from the database when a query runs.
 */
public final class EventRoomDao implements EventDao {

    /**
     * The Room database that every query, transaction and statement in this DAO runs against; the
     * insertion adapter is built from the same instance.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor and reused by insertEvent() and insertEvents(); it runs the
     * SQL from createQuery() and calls bind() for each event it writes.
     */
    public final EntityInsertionAdapter<Event> insertionAdapter;

    /**
     * Maps each Event field to a statement parameter for the insert-or-replace used by insertEvent()
     * and insertEvents().
     */
    class EventInsertionAdapter extends EntityInsertionAdapter<Event> {
        EventInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        /**
         * Parameter indexes 1 to 27 must follow the column order in createQuery(); each nullable
         * field binds SQL NULL when absent, so a replacing row never keeps an older value for that
         * column.
         */
        @Override
        public void bind(SupportSQLiteStatement statement, Event event) {
            // The id is a primitive long, so it is bound without the null check every other field
            // below needs.
            statement.bindLong(1, event.getId());
            if (event.getName() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, event.getName());
            }
            if (event.getImageUrl() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, event.getImageUrl());
            }
            if (event.getLogoUrl() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, event.getLogoUrl());
            }
            if (event.getTimelineWelcomeImageUrl() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, event.getTimelineWelcomeImageUrl());
            }
            if (event.getTimelineWelcomeTitle() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, event.getTimelineWelcomeTitle());
            }
            if (event.getTimelineWelcomeText() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, event.getTimelineWelcomeText());
            }
            if (event.getTrackingImageUrl() == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, event.getTrackingImageUrl());
            }
            if (event.getLiveTrackingTitle() == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, event.getLiveTrackingTitle());
            }
            if (event.getLiveTrackingText() == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, event.getLiveTrackingText());
            }
            // The date is written as ISO offset text, so a time at offset +02:00 ends in "+02:00";
            // only the offset is kept, so a zone given by region comes back from the readers as a
            // fixed-offset zone.
            String dateFrom = event.getDateFrom() == null ? null : event.getDateFrom().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
            if (dateFrom == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, dateFrom);
            }
            if (event.getColorPrimary() == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, event.getColorPrimary());
            }
            if (event.getColorSecondary() == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, event.getColorSecondary());
            }
            if (event.getCity() == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, event.getCity());
            }
            if (event.getCountry() == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, event.getCountry());
            }
            // Latitude and longitude are boxed Doubles; null becomes SQL NULL and any other value
            // is unboxed and bound as a REAL.
            if (event.getLatitude() == null) {
                statement.bindNull(16);
            } else {
                statement.bindDouble(16, event.getLatitude().doubleValue());
            }
            if (event.getLongitude() == null) {
                statement.bindNull(17);
            } else {
                statement.bindDouble(17, event.getLongitude().doubleValue());
            }
            if (event.getDescription() == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, event.getDescription());
            }
            // The sport list is stored in the text form Converters.fromSports() returns and read
            // back with Converters.toSports(), so both must agree for a row to round-trip; a null
            // result is stored as NULL.
            String allSports = Converters.fromSports(event.getAllSports());
            if (allSports == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, allSports);
            }
            // Race state follows the same pairing, written with Converters.fromRaceState() and
            // read with Converters.toRaceState().
            String state = Converters.fromRaceState(event.getState());
            if (state == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, state);
            }
            if (event.getRegisterUrl() == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, event.getRegisterUrl());
            }
            if (event.getWebsite() == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, event.getWebsite());
            }
            if (event.getActiveRunnerCount() == null) {
                statement.bindNull(23);
            } else {
                // The Integer count is unboxed and widened to long for bindLong; null stays NULL,
                // so an unknown count stays distinct from a count of 0.
                statement.bindLong(23, (long) event.getActiveRunnerCount().intValue());
            }
            // The application is stored as its JSON form
            String application = null;
            // Only a non-null application is serialized; otherwise the string stays null and
            // column 24 gets NULL. Readers decode it with Converters.toApplication() rather than
            // this Moshi adapter, so the two must use the same JSON shape.
            if (event.getApplication() != null) {
                application = Converters.moshi.adapter(Application.class).toJson(event.getApplication());
            }
            if (application == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, application);
            }
            // The boolean is stored as 1 or 0; every reader treats any non-zero value as true.
            statement.bindLong(25, (long) (event.isFavorite() ? 1 : 0));
            if (event.getPrivacyPolicyUrl() == null) {
                statement.bindNull(26);
            } else {
                statement.bindString(26, event.getPrivacyPolicyUrl());
            }
            if (event.getTermsConditionsUrl() == null) {
                statement.bindNull(27);
            } else {
                statement.bindString(27, event.getTermsConditionsUrl());
            }
        }

        /**
         * Names the 27 columns in the order bind() uses, with one ? per column; reordering the
         * list here without changing bind() would put values into the wrong columns.
         */
        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `event` (`id`,`name`,`image_url`,`logo_url`,`timeline_welcome_image_url`,`timeline_welcome_title`,`timeline_welcome_text`,`tracking_image_url`,`live_tracking_title`,`live_tracking_text`,`date_from`,`color_primary`,`color_secondary`,`city`,`country`,`latitude`,`longitude`,`description`,`all_sports`,`state`,`register_url`,`website`,`active_runner_count`,`application`,`is_favorite`,`privacy_policy_url`,`terms_conditions_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    public EventRoomDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The adapter shares this database, so its writes run inside the transactions the insert
        // methods open.
        this.insertionAdapter = new EventInsertionAdapter(roomDatabase);
        new AtomicBoolean(false);
    }

    /**
     * Returns a LiveData holding the event with the given id, or null when no row has it, and
     * re-runs the query each time Room reports a change to the event table while the LiveData is
     * active.
     */
    @Override
    public LiveData<Event> getLiveById(long eventId) {
        // The query is acquired and bound once, outside the callable, because the callable runs
        // again on every invalidation and reuses it; it is released only in finalize() below, not
        // after each run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event WHERE id=?", 1);
        query.bindLong(1, eventId);
        // Only the event table is watched, so writes to other tables do not refresh this LiveData;
        // false means the callable is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"event"}, false, new Callable<Event>() {
            @Override
            public Event call() {
                Event event;
                // false means the cursor is not copied into memory, so it holds the database
                // result until the finally block closes it.
                Cursor cursor = DBUtil.query(EventRoomDao.this.database, query, false, null);
                try {
                    // Columns are looked up by name, so the mapping does not depend on the order
                    // SELECT * returns them; a missing column throws instead of reading the wrong
                    // data.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int imageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                    int logoUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logo_url");
                    int timelineWelcomeImageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeline_welcome_image_url");
                    int timelineWelcomeTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeline_welcome_title");
                    int timelineWelcomeTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeline_welcome_text");
                    int trackingImageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tracking_image_url");
                    int liveTrackingTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "live_tracking_title");
                    int liveTrackingTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "live_tracking_text");
                    int dateFromColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date_from");
                    int colorPrimaryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color_primary");
                    int colorSecondaryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color_secondary");
                    int cityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int countryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int latitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int allSportsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "all_sports");
                    int stateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int registerUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "register_url");
                    int websiteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "website");
                    int activeRunnerCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "active_runner_count");
                    int applicationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "application");
                    int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
                    int privacyPolicyUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_policy_url");
                    int termsConditionsUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "terms_conditions_url");
                    // Only the first row becomes an Event; an empty cursor makes the callable
                    // return null, which is what observers then receive.
                    if (cursor.moveToFirst()) {
                        // Read without a null check because Event takes the id as a primitive
                        // long.
                        long id = cursor.getLong(idColumn);
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String imageUrl = cursor.isNull(imageUrlColumn) ? null : cursor.getString(imageUrlColumn);
                        String logoUrl = cursor.isNull(logoUrlColumn) ? null : cursor.getString(logoUrlColumn);
                        String timelineWelcomeImageUrl = cursor.isNull(timelineWelcomeImageUrlColumn) ? null : cursor.getString(timelineWelcomeImageUrlColumn);
                        String timelineWelcomeTitle = cursor.isNull(timelineWelcomeTitleColumn) ? null : cursor.getString(timelineWelcomeTitleColumn);
                        String timelineWelcomeText = cursor.isNull(timelineWelcomeTextColumn) ? null : cursor.getString(timelineWelcomeTextColumn);
                        String trackingImageUrl = cursor.isNull(trackingImageUrlColumn) ? null : cursor.getString(trackingImageUrlColumn);
                        String liveTrackingTitle = cursor.isNull(liveTrackingTitleColumn) ? null : cursor.getString(liveTrackingTitleColumn);
                        String liveTrackingText = cursor.isNull(liveTrackingTextColumn) ? null : cursor.getString(liveTrackingTextColumn);
                        String dateFromText = cursor.isNull(dateFromColumn) ? null : cursor.getString(dateFromColumn);
                        // Parsing uses the same ISO_OFFSET_DATE_TIME format that bind() writes, so
                        // stored text parses back; text in any other form throws
                        // DateTimeParseException out of the callable.
                        ZonedDateTime dateFrom = (dateFromText == null ? null : ZonedDateTime.parse(dateFromText, DateTimeFormatter.ISO_OFFSET_DATE_TIME));
                        String colorPrimary = cursor.isNull(colorPrimaryColumn) ? null : cursor.getString(colorPrimaryColumn);
                        String colorSecondary = cursor.isNull(colorSecondaryColumn) ? null : cursor.getString(colorSecondaryColumn);
                        String city = cursor.isNull(cityColumn) ? null : cursor.getString(cityColumn);
                        String country = cursor.isNull(countryColumn) ? null : cursor.getString(countryColumn);
                        // isNull is checked first because getDouble and getInt can return 0 for a
                        // NULL column, which would turn a missing coordinate or count into a real
                        // zero.
                        Double latitude = cursor.isNull(latitudeColumn) ? null : Double.valueOf(cursor.getDouble(latitudeColumn));
                        Double longitude = cursor.isNull(longitudeColumn) ? null : Double.valueOf(cursor.getDouble(longitudeColumn));
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        List<Sport> allSports = Converters.toSports(cursor.isNull(allSportsColumn) ? null : cursor.getString(allSportsColumn));
                        RaceState state = Converters.toRaceState(cursor.isNull(stateColumn) ? null : cursor.getString(stateColumn));
                        String registerUrl = cursor.isNull(registerUrlColumn) ? null : cursor.getString(registerUrlColumn);
                        String website = cursor.isNull(websiteColumn) ? null : cursor.getString(websiteColumn);
                        Integer activeRunnerCount = cursor.isNull(activeRunnerCountColumn) ? null : Integer.valueOf(cursor.getInt(activeRunnerCountColumn));
                        // A NULL application column is passed to Converters.toApplication() as
                        // null; the result in that case is whatever that converter returns.
                        Application application = Converters.toApplication(cursor.isNull(applicationColumn) ? null : cursor.getString(applicationColumn));
                        // is_favorite is read without a null check; any non-zero value counts as
                        // true.
                        boolean isFavorite = cursor.getInt(isFavoriteColumn) != 0;
                        String privacyPolicyUrl = cursor.isNull(privacyPolicyUrlColumn) ? null : cursor.getString(privacyPolicyUrlColumn);
                        String termsConditionsUrl = cursor.isNull(termsConditionsUrlColumn) ? null : cursor.getString(termsConditionsUrlColumn);
                        // Arguments follow the insert's column order, 27 in all; swapping two
                        // String arguments would still compile but mix up fields.
                        event = new Event(id, name, imageUrl, logoUrl, timelineWelcomeImageUrl, timelineWelcomeTitle, timelineWelcomeText, trackingImageUrl, liveTrackingTitle, liveTrackingText, dateFrom, colorPrimary, colorSecondary, city, country, latitude, longitude, description, allSports, state, registerUrl, website, activeRunnerCount, application, isFavorite, privacyPolicyUrl, termsConditionsUrl);
                    } else {
                        event = null;
                    }
                    return event;
                } finally {
                    // The cursor is closed even when mapping throws; the query itself stays
                    // acquired for the next invalidation.
                    cursor.close();
                }
            }

            // The pooled query goes back to Room only when the garbage collector finalizes this
            // callable, because earlier release would break later re-runs.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Java form of a suspend function: the Continuation is the caller's coroutine, and the
     * returned Object is either Unit or Kotlin's marker that the call suspended.
     */
    @Override
    public Object insertEvents(final List<Event> events, Continuation<? super Unit> continuation) {
        // true tells Room to run the callable on its transaction executor rather than the query
        // executor.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Room checks here that no suspending transaction is in progress on this thread
                // before the blocking transaction below is opened.
                EventRoomDao.this.database.assertNotSuspendingTransaction();
                EventRoomDao.this.database.beginTransaction();
                try {
                    // All events are written in one block. If any event throws,
                    // setTransactionSuccessful() is skipped while endTransaction() in the finally
                    // block still runs. With duplicate ids in the list, the later event replaces
                    // the earlier one.
                    EventRoomDao.this.insertionAdapter.insert(events);
                    EventRoomDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction() commits only if setTransactionSuccessful() ran; otherwise
                    // every row written by this call is rolled back together.
                    EventRoomDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * One-shot lookup that returns the event with the given id, or null if no row has it, through
     * the caller's coroutine.
     */
    @Override
    public Object getEvent(long eventId, Continuation<? super Event> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event WHERE id=?", 1);
        query.bindLong(1, eventId);
        // false keeps this read out of a transaction; unlike the LiveData readers, the callable
        // runs once per call.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Event>() {
            @Override
            public Event call() {
                Event event;
                Cursor cursor = DBUtil.query(EventRoomDao.this.database, query, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int imageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                    int logoUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logo_url");
                    int timelineWelcomeImageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeline_welcome_image_url");
                    int timelineWelcomeTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeline_welcome_title");
                    int timelineWelcomeTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeline_welcome_text");
                    int trackingImageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tracking_image_url");
                    int liveTrackingTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "live_tracking_title");
                    int liveTrackingTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "live_tracking_text");
                    int dateFromColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date_from");
                    int colorPrimaryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color_primary");
                    int colorSecondaryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color_secondary");
                    int cityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int countryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int latitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int allSportsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "all_sports");
                    int stateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int registerUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "register_url");
                    int websiteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "website");
                    int activeRunnerCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "active_runner_count");
                    int applicationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "application");
                    int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
                    int privacyPolicyUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_policy_url");
                    int termsConditionsUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "terms_conditions_url");
                    // Same mapping as in getLiveById(): only the first row is used, and an empty
                    // result yields null.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idColumn);
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String imageUrl = cursor.isNull(imageUrlColumn) ? null : cursor.getString(imageUrlColumn);
                        String logoUrl = cursor.isNull(logoUrlColumn) ? null : cursor.getString(logoUrlColumn);
                        String timelineWelcomeImageUrl = cursor.isNull(timelineWelcomeImageUrlColumn) ? null : cursor.getString(timelineWelcomeImageUrlColumn);
                        String timelineWelcomeTitle = cursor.isNull(timelineWelcomeTitleColumn) ? null : cursor.getString(timelineWelcomeTitleColumn);
                        String timelineWelcomeText = cursor.isNull(timelineWelcomeTextColumn) ? null : cursor.getString(timelineWelcomeTextColumn);
                        String trackingImageUrl = cursor.isNull(trackingImageUrlColumn) ? null : cursor.getString(trackingImageUrlColumn);
                        String liveTrackingTitle = cursor.isNull(liveTrackingTitleColumn) ? null : cursor.getString(liveTrackingTitleColumn);
                        String liveTrackingText = cursor.isNull(liveTrackingTextColumn) ? null : cursor.getString(liveTrackingTextColumn);
                        String dateFromText = cursor.isNull(dateFromColumn) ? null : cursor.getString(dateFromColumn);
                        ZonedDateTime dateFrom = (dateFromText == null ? null : ZonedDateTime.parse(dateFromText, DateTimeFormatter.ISO_OFFSET_DATE_TIME));
                        String colorPrimary = cursor.isNull(colorPrimaryColumn) ? null : cursor.getString(colorPrimaryColumn);
                        String colorSecondary = cursor.isNull(colorSecondaryColumn) ? null : cursor.getString(colorSecondaryColumn);
                        String city = cursor.isNull(cityColumn) ? null : cursor.getString(cityColumn);
                        String country = cursor.isNull(countryColumn) ? null : cursor.getString(countryColumn);
                        Double latitude = cursor.isNull(latitudeColumn) ? null : Double.valueOf(cursor.getDouble(latitudeColumn));
                        Double longitude = cursor.isNull(longitudeColumn) ? null : Double.valueOf(cursor.getDouble(longitudeColumn));
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        List<Sport> allSports = Converters.toSports(cursor.isNull(allSportsColumn) ? null : cursor.getString(allSportsColumn));
                        RaceState state = Converters.toRaceState(cursor.isNull(stateColumn) ? null : cursor.getString(stateColumn));
                        String registerUrl = cursor.isNull(registerUrlColumn) ? null : cursor.getString(registerUrlColumn);
                        String website = cursor.isNull(websiteColumn) ? null : cursor.getString(websiteColumn);
                        Integer activeRunnerCount = cursor.isNull(activeRunnerCountColumn) ? null : Integer.valueOf(cursor.getInt(activeRunnerCountColumn));
                        Application application = Converters.toApplication(cursor.isNull(applicationColumn) ? null : cursor.getString(applicationColumn));
                        boolean isFavorite = cursor.getInt(isFavoriteColumn) != 0;
                        String privacyPolicyUrl = cursor.isNull(privacyPolicyUrlColumn) ? null : cursor.getString(privacyPolicyUrlColumn);
                        String termsConditionsUrl = cursor.isNull(termsConditionsUrlColumn) ? null : cursor.getString(termsConditionsUrlColumn);
                        event = new Event(id, name, imageUrl, logoUrl, timelineWelcomeImageUrl, timelineWelcomeTitle, timelineWelcomeText, trackingImageUrl, liveTrackingTitle, liveTrackingText, dateFrom, colorPrimary, colorSecondary, city, country, latitude, longitude, description, allSports, state, registerUrl, website, activeRunnerCount, application, isFavorite, privacyPolicyUrl, termsConditionsUrl);
                    } else {
                        event = null;
                    }
                    return event;
                } finally {
                    cursor.close();
                    // This query runs only once, so it is released right after the cursor is
                    // closed, even when mapping throws.
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns a LiveData with every event, ordered by the date_from text and re-run on each change
     * to the event table; an empty table gives an empty list, never null.
     */
    @Override
    public LiveData<List<Event>> getAllLive() {
        // No parameters, so the argument count is 0. SQLite sorts NULL before any text, so events
        // without a date_from come first; as in getLiveById(), the query lives until finalize().
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event ORDER BY date_from", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"event"}, false, new Callable<List<Event>>() {
            @Override
            public List<Event> call() {
                Cursor cursor = DBUtil.query(EventRoomDao.this.database, query, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int imageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                    int logoUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logo_url");
                    int timelineWelcomeImageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeline_welcome_image_url");
                    int timelineWelcomeTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeline_welcome_title");
                    int timelineWelcomeTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeline_welcome_text");
                    int trackingImageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tracking_image_url");
                    int liveTrackingTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "live_tracking_title");
                    int liveTrackingTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "live_tracking_text");
                    int dateFromColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date_from");
                    int colorPrimaryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color_primary");
                    int colorSecondaryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color_secondary");
                    int cityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int countryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int latitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int allSportsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "all_sports");
                    int stateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int registerUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "register_url");
                    int websiteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "website");
                    int activeRunnerCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "active_runner_count");
                    int applicationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "application");
                    int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
                    int privacyPolicyUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "privacy_policy_url");
                    int termsConditionsUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "terms_conditions_url");
                    // Sized from the row count so the list does not have to grow while it is
                    // filled.
                    ArrayList<Event> events = new ArrayList<>(cursor.getCount());
                    // A new cursor starts before the first row, so moveToNext() visits each row
                    // exactly once, in ORDER BY order.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String imageUrl = cursor.isNull(imageUrlColumn) ? null : cursor.getString(imageUrlColumn);
                        String logoUrl = cursor.isNull(logoUrlColumn) ? null : cursor.getString(logoUrlColumn);
                        String timelineWelcomeImageUrl = cursor.isNull(timelineWelcomeImageUrlColumn) ? null : cursor.getString(timelineWelcomeImageUrlColumn);
                        String timelineWelcomeTitle = cursor.isNull(timelineWelcomeTitleColumn) ? null : cursor.getString(timelineWelcomeTitleColumn);
                        String timelineWelcomeText = cursor.isNull(timelineWelcomeTextColumn) ? null : cursor.getString(timelineWelcomeTextColumn);
                        String trackingImageUrl = cursor.isNull(trackingImageUrlColumn) ? null : cursor.getString(trackingImageUrlColumn);
                        String liveTrackingTitle = cursor.isNull(liveTrackingTitleColumn) ? null : cursor.getString(liveTrackingTitleColumn);
                        String liveTrackingText = cursor.isNull(liveTrackingTextColumn) ? null : cursor.getString(liveTrackingTextColumn);
                        String dateFromText = cursor.isNull(dateFromColumn) ? null : cursor.getString(dateFromColumn);
                        ZonedDateTime dateFrom = (dateFromText == null ? null : ZonedDateTime.parse(dateFromText, DateTimeFormatter.ISO_OFFSET_DATE_TIME));
                        String colorPrimary = cursor.isNull(colorPrimaryColumn) ? null : cursor.getString(colorPrimaryColumn);
                        String colorSecondary = cursor.isNull(colorSecondaryColumn) ? null : cursor.getString(colorSecondaryColumn);
                        String city = cursor.isNull(cityColumn) ? null : cursor.getString(cityColumn);
                        String country = cursor.isNull(countryColumn) ? null : cursor.getString(countryColumn);
                        Double latitude = cursor.isNull(latitudeColumn) ? null : Double.valueOf(cursor.getDouble(latitudeColumn));
                        Double longitude = cursor.isNull(longitudeColumn) ? null : Double.valueOf(cursor.getDouble(longitudeColumn));
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        List<Sport> allSports = Converters.toSports(cursor.isNull(allSportsColumn) ? null : cursor.getString(allSportsColumn));
                        RaceState state = Converters.toRaceState(cursor.isNull(stateColumn) ? null : cursor.getString(stateColumn));
                        String registerUrl = cursor.isNull(registerUrlColumn) ? null : cursor.getString(registerUrlColumn);
                        String website = cursor.isNull(websiteColumn) ? null : cursor.getString(websiteColumn);
                        Integer activeRunnerCount = cursor.isNull(activeRunnerCountColumn) ? null : Integer.valueOf(cursor.getInt(activeRunnerCountColumn));
                        Application application = Converters.toApplication(cursor.isNull(applicationColumn) ? null : cursor.getString(applicationColumn));
                        boolean isFavorite = cursor.getInt(isFavoriteColumn) != 0;
                        String privacyPolicyUrl = cursor.isNull(privacyPolicyUrlColumn) ? null : cursor.getString(privacyPolicyUrlColumn);
                        String termsConditionsUrl = cursor.isNull(termsConditionsUrlColumn) ? null : cursor.getString(termsConditionsUrlColumn);
                        // List order follows the cursor, so index 0 holds the event with the
                        // smallest date_from text, or one with a NULL date.
                        events.add(new Event(id, name, imageUrl, logoUrl, timelineWelcomeImageUrl, timelineWelcomeTitle, timelineWelcomeText, trackingImageUrl, liveTrackingTitle, liveTrackingText, dateFrom, colorPrimary, colorSecondary, city, country, latitude, longitude, description, allSports, state, registerUrl, website, activeRunnerCount, application, isFavorite, privacyPolicyUrl, termsConditionsUrl));
                    }
                    return events;
                } finally {
                    cursor.close();
                }
            }

            // Releases the shared query only when this callable is finalized, for the same reason
            // as in getLiveById().
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    // Removes every event whose id is not in the given list
    @Override
    public Object deleteAllExcept(final List<Long> ids, Continuation<? super Unit> continuation) {
        // Runs on Room's transaction executor; the SQL is built inside the callable because it
        // depends on the size of ids at call time.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder builder = new StringBuilder("DELETE FROM event WHERE id NOT IN (");
                // appendPlaceholders writes ids.size() comma-separated ? marks; for ids [4, 9, 12]
                // the SQL becomes DELETE FROM event WHERE id NOT IN (?,?,?).
                StringUtil.appendPlaceholders(builder, ids.size());
                String sql = builder.append(")").toString();
                // Compiled fresh on every call and not cached, since a list of a different size
                // needs different SQL.
                SupportSQLiteStatement statement = EventRoomDao.this.database.compileStatement(sql);
                int index = 1;
                // Binding starts at index 1 and follows the list order, so placeholder k holds the
                // k-th id.
                for (Long id : ids) {
                    // A null element is bound as SQL NULL instead of failing when the Long is
                    // unboxed.
                    if (id == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindLong(index, id);
                    }
                    index++;
                }
                // The statement is compiled and bound before the transaction opens; only the
                // delete itself runs inside it.
                EventRoomDao.this.database.assertNotSuspendingTransaction();
                EventRoomDao.this.database.beginTransaction();
                try {
                    // The count of deleted rows it returns is not used, so callers learn of a
                    // failure only through an exception.
                    statement.executeUpdateDelete();
                    EventRoomDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventRoomDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes one event with insert-or-replace in its own transaction, through the caller's
     * coroutine.
     */
    @Override
    public Object insertEvent(final Event event, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                EventRoomDao.this.database.assertNotSuspendingTransaction();
                EventRoomDao.this.database.beginTransaction();
                try {
                    // Uses the same adapter as insertEvents(), so a stored row that clashes with
                    // this event is replaced rather than merged: every column takes the new
                    // event's value, NULLs included.
                    EventRoomDao.this.insertionAdapter.insert(event);
                    EventRoomDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventRoomDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
