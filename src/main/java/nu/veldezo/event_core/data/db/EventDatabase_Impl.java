/*
 * Gives the EventDatabase type a Room-managed SQLite store of eighteen tables. It builds the open
 * helper whose callback creates, drops, validates and opens the schema, sets up change tracking
 * over the same tables, wipes all rows on request, and hands out one lazily built DAO per data
 * area. Control enters through createOpenHelper: at open time RoomOpenHelper picks create, migrate
 * or validate, and onOpen then stores the database and starts the invalidation tracker. The
 * eighteen table names recur in create, drop, validate, tracker and clear, so a table added or
 * renamed in one place must change in all five.
 */
package nu.veldezo.event_core.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.ArticleDao;
import app.data.dao.ArticleDaoImpl;
import app.data.dao.ContactInfoDao;
import app.data.dao.ContactInfoDaoImpl;
import app.data.dao.EventDao;
import app.data.dao.EventFilterDao;
import app.data.dao.EventFilterDaoImpl;
import app.data.dao.EventRoomDao;
import app.data.dao.MireRiaDao;
import app.data.dao.MireRiaDaoImpl;
import app.data.dao.FavouriteEventsCacheDao;
import app.data.dao.FavouriteEventsDaoImpl;
import app.data.dao.LivePassingDao;
import app.data.dao.LivePassingDaoImpl;
import app.data.dao.NotificationCacheDao;
import app.data.dao.NotificationCacheDaoImpl;
import app.data.dao.ParticipantDao;
import app.data.dao.ParticipantDaoImpl;
import app.data.dao.PoiCacheDao;
import app.data.dao.PoiCacheDaoImpl;
import app.data.dao.ProfileDao;
import app.data.dao.ProfileDaoImpl;
import app.data.dao.RaceDao;
import app.data.dao.RaceDaoImpl;
import app.data.dao.RankingDao;
import app.data.dao.RankingDaoImpl;
import app.data.dao.RankingFilterDao;
import app.data.dao.RankingFilterDaoImpl;
import app.data.dao.RankingsCacheDao;
import app.data.dao.RankingsCacheDaoImpl;
import app.data.dao.SponsorCategoryDao;
import app.data.dao.SponsorCategoryDaoImpl;
import app.data.dao.TimelineDao;
import app.data.dao.TimelineDaoImpl;
import app.data.dao.TimetableCacheDao;
import app.data.dao.TimetableCacheDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every DAO accessor caches its instance in a volatile field and builds it with this database as
 * its only argument. All DAOs therefore share one open helper, one transaction state and one
 * invalidation tracker.
 */
@SuppressWarnings("unchecked")
public final class EventDatabase_Impl extends EventDatabase{

  /**
   * Written once by eventDao() and read without a lock afterwards. Being volatile, the unlocked
   * null check in the getter sees either null or a fully built EventRoomDao, never a
   * half-published one.
   */
  public volatile EventDao eventDao;

  /**
   * Cache for timelineDao(), which fills it with a TimelineDaoImpl on first use; null until then.
   */
  public volatile TimelineDao timelineDao;

  /**
   * Cache for livePassingDao(), which fills it with a LivePassingDaoImpl on first use; null until
   * then.
   */
  public volatile LivePassingDao livePassingDao;

  /**
   * Cache for raceDao(), which fills it with a RaceDaoImpl on first use; null until then.
   */
  public volatile RaceDao raceDao;

  /**
   * Cache for participantDao(), which fills it with a ParticipantDaoImpl on first use; null until
   * then.
   */
  public volatile ParticipantDao participantDao;

  /**
   * Cache for rankingFilterDao(), which fills it with a RankingFilterDaoImpl on first use; null
   * until then.
   */
  public volatile RankingFilterDao rankingFilterDao;

  /**
   * Cache for timetableCacheDao(), which fills it with a TimetableCacheDaoImpl on first use; null
   * until then.
   */
  public volatile TimetableCacheDao timetableCacheDao;

  /**
   * Cache for contactInfoDao(), which fills it with a ContactInfoDaoImpl on first use; null until
   * then.
   */
  public volatile ContactInfoDao contactInfoDao;

  /**
   * Cache for sponsorCategoryDao(), which fills it with a SponsorCategoryDaoImpl on first use;
   * null until then.
   */
  public volatile SponsorCategoryDao sponsorCategoryDao;

  /**
   * Cache for profileDao(), which fills it with a ProfileDaoImpl on first use; null until then.
   */
  public volatile ProfileDao profileDao;

  /**
   * Cache for notificationCacheDao(), which fills it with a NotificationCacheDaoImpl on first use;
   * null until then.
   */
  public volatile NotificationCacheDao notificationCacheDao;

  /**
   * Cache for rankingDao(), which fills it with a RankingDaoImpl on first use; null until then.
   */
  public volatile RankingDao rankingDao;

  /**
   * Cache for rankingsCacheDao(), which fills it with a RankingsCacheDaoImpl on first use; null
   * until then.
   */
  public volatile RankingsCacheDao rankingsCacheDao;

  /**
   * Cache for poiCacheDao(), which fills it with a PoiCacheDaoImpl on first use; null until then.
   */
  public volatile PoiCacheDao poiCacheDao;

  /**
   * Cache for eventFilterDao(), which fills it with an EventFilterDaoImpl on first use; null until
   * then.
   */
  public volatile EventFilterDao eventFilterDao;

  /**
   * Typed as FavouriteEventsCacheDao but filled by favouriteEventsDao() with a
   * FavouriteEventsDaoImpl. The field, getter and class names differ, so search by type when
   * tracing it.
   */
  public volatile FavouriteEventsCacheDao favouriteEventsDao;

  /**
   * Cache for mireRiaDao(), which fills it with a MireRiaDaoImpl on first use; null until then.
   */
  public volatile MireRiaDao mireRiaDao;

  /**
   * Cache for articleDao(), which fills it with an ArticleDaoImpl on first use; null until then.
   */
  public volatile ArticleDao articleDao;

  /**
   * Wraps all schema callbacks below in a RoomOpenHelper and lets the configured factory build the
   * real helper. The same create, validate and migrate logic therefore runs on whatever SQLite
   * implementation the factory supplies.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 177 is the version given to RoomOpenHelper.Delegate and compared with the file's stored
    // version. A new file gets createAllTables and onCreate. A matching version only runs
    // onValidateSchema. A different version runs migrations, or dropAllTables then createAllTables
    // where the configuration allows destructive migration. The first hash passed after the
    // delegate must equal the identity_hash inserted into room_master_table, or the stored schema
    // is treated as different.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(177) {
      // Runs only on a database that RoomOpenHelper sees as new, or right after dropAllTables. IF
      // NOT EXISTS leaves any table that already exists untouched rather than failing. The types,
      // NOT NULL flags and key orders written here are exactly what onValidateSchema expects, so
      // editing a statement without its matching TableInfo makes every later open fail validation.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Single-column integer key id. Besides id, only name, city, country, all_sports, state
        // and is_favorite reject NULL, and onValidateSchema marks the same seven columns as not
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `logo_url` TEXT, `timeline_welcome_image_url` TEXT, `timeline_welcome_title` TEXT, `timeline_welcome_text` TEXT, `tracking_image_url` TEXT, `live_tracking_title` TEXT, `live_tracking_text` TEXT, `date_from` TEXT, `color_primary` TEXT, `color_secondary` TEXT, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `description` TEXT, `all_sports` TEXT NOT NULL, `state` TEXT NOT NULL, `register_url` TEXT, `website` TEXT, `active_runner_count` INTEGER, `application` TEXT, `is_favorite` INTEGER NOT NULL, `privacy_policy_url` TEXT, `terms_conditions_url` TEXT, PRIMARY KEY(`id`))");
        // The timeline row keeps pagination nullable while header, shortcuts and updates are
        // required TEXT; rows are replaced by id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `timeline` (`id` INTEGER NOT NULL, `pagination` TEXT, `header` TEXT NOT NULL, `shortcuts` TEXT NOT NULL, `updates` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Composite key (chip_code, race_id): one chip code can hold one row per race, and a
        // second row with the same pair conflicts. The key column order is chip_code first,
        // matching positions 1 and 2 in the validation map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_passing` (`chip_code` TEXT NOT NULL, `participant` TEXT NOT NULL, `passing_time` TEXT NOT NULL, `speed` REAL NOT NULL, `timeline` TEXT NOT NULL, `timeline_name` TEXT NOT NULL, `race_id` INTEGER NOT NULL, `distance_from_start` REAL NOT NULL, `lap` INTEGER NOT NULL, PRIMARY KEY(`chip_code`, `race_id`))");
        // Race rows are keyed by id alone; only route and register_url may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `race` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `start` TEXT NOT NULL, `distance` REAL NOT NULL, `state` TEXT NOT NULL, `sport` TEXT NOT NULL, `start_type` TEXT NOT NULL, `statistics` TEXT NOT NULL, `route` TEXT, `timelines` TEXT NOT NULL, `register_url` TEXT, PRIMARY KEY(`id`))");
        // The column name order is wrapped in backticks here and in the index below because ORDER
        // is an SQL keyword; without quoting the statement would not parse.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `participant` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `chip_code` TEXT, `start_number` TEXT, `start` TEXT NOT NULL, `ranking_start` TEXT, `finish_time` TEXT, `race_id` INTEGER NOT NULL, `race_distance` REAL NOT NULL, `current_position` INTEGER, `gender` TEXT, `state` TEXT NOT NULL, `positions` TEXT NOT NULL, `speed` REAL NOT NULL, `is_following` INTEGER NOT NULL, `is_linked_participant` INTEGER NOT NULL, `splits` TEXT NOT NULL, `profile` TEXT, `event` TEXT, `race` TEXT, `last_passing` TEXT, `order` INTEGER, PRIMARY KEY(`id`))");
        // Index names contain spaces and mixed case, so they need backticks. These four names and
        // their column lists must match the TableInfo.Index entries built for participant in
        // onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `Order` ON `participant` (`order`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `Start number` ON `participant` (`start_number`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `Following` ON `participant` (`is_following`)");
        // The two-column index leads with is_following, so lookups filtering on is_following alone
        // or on is_following plus race_id can both use it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `Following + Race ID` ON `participant` (`is_following`, `race_id`)");
        // Key order is rankingId then eventId. Unlike most tables, the column names here are
        // camelCase, and queries must use them exactly as written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ranking_filter` (`rankingId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `parameters` TEXT NOT NULL, PRIMARY KEY(`rankingId`, `eventId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `timetable_cache` (`raceId` INTEGER NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`raceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_info` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, `address` TEXT NOT NULL, `phone_number` TEXT, `email_address` TEXT, `website` TEXT, `social_links` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This is the only table whose key uses AUTOINCREMENT. Inserting NULL for id lets SQLite
        // assign one, and SQLite never reuses an id from a deleted row because it tracks the
        // highest value in sqlite_sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sponsor_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `items` TEXT NOT NULL, `description` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `date_of_birth` TEXT, `email` TEXT, `country` TEXT, `pincode` TEXT, `gender` TEXT, `avatar_url` TEXT, `is_private` INTEGER NOT NULL, `event_settings` TEXT, `participant` TEXT, `following_count` INTEGER NOT NULL, `followers_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // One cached notifications value per eventId; a later write for the same event conflicts
        // with or replaces the earlier row, depending on the DAO's conflict strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications_cache` (`eventId` INTEGER NOT NULL, `notifications` TEXT NOT NULL, PRIMARY KEY(`eventId`))");
        // Ranking rows are keyed by (id, race_id), so the same ranking id may exist once per race.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ranking` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `race_id` INTEGER NOT NULL, `filterable` INTEGER NOT NULL, PRIMARY KEY(`id`, `race_id`))");
        // Cached ranking pages are keyed by (eventId, rankingId); pagination and meta may be NULL,
        // rankings may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rankings_cache` (`eventId` INTEGER NOT NULL, `rankingId` INTEGER NOT NULL, `pagination` TEXT, `meta` TEXT, `rankings` TEXT NOT NULL, PRIMARY KEY(`eventId`, `rankingId`))");
        // Points of interest are cached per (eventId, raceId) pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poi_cache` (`eventId` INTEGER NOT NULL, `raceId` INTEGER NOT NULL, `pois` TEXT NOT NULL, PRIMARY KEY(`eventId`, `raceId`))");
        // This table is validated below under the MireRia entity label and its _columnsMireRia
        // map, not under a name matching the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events_overview` (`id` INTEGER NOT NULL, `sports` TEXT NOT NULL, `today` TEXT NOT NULL, `upcoming` TEXT NOT NULL, `finished` TEXT NOT NULL, `countries` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_events_cache` (`id` INTEGER NOT NULL, `events` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_filter` (`id` INTEGER NOT NULL, `query` TEXT, `sport` TEXT, `date` TEXT, `date_from` TEXT, `country` TEXT, `distance` TEXT, `state` TEXT, `radius` TEXT, `sort_by` TEXT, `sort_desc` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `image_url` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `contents` TEXT NOT NULL, `btn_text` TEXT, `btn_url` TEXT, `published_from` TEXT NOT NULL, `featured` INTEGER NOT NULL, `sponsored` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table is created with the schema but is never dropped, tracked or
        // cleared by the methods below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed row id keeps exactly one row, overwritten on each create.
        // RoomOpenHelper reads this hash when opening to decide whether the file's schema is the
        // one this class expects.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b128d358417825089741597007085b21')");
      }

      // Used for destructive migration: removes every entity table, but room_master_table stays
      // because createAllTables rewrites its single row. Callbacks are told only after all drops,
      // so they see the emptied schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `event`");
        _db.execSQL("DROP TABLE IF EXISTS `timeline`");
        _db.execSQL("DROP TABLE IF EXISTS `live_passing`");
        _db.execSQL("DROP TABLE IF EXISTS `race`");
        _db.execSQL("DROP TABLE IF EXISTS `participant`");
        _db.execSQL("DROP TABLE IF EXISTS `ranking_filter`");
        _db.execSQL("DROP TABLE IF EXISTS `timetable_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_info`");
        _db.execSQL("DROP TABLE IF EXISTS `sponsor_category`");
        _db.execSQL("DROP TABLE IF EXISTS `profile`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `ranking`");
        _db.execSQL("DROP TABLE IF EXISTS `rankings_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `poi_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `events_overview`");
        _db.execSQL("DROP TABLE IF EXISTS `favourite_events_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `event_filter`");
        _db.execSQL("DROP TABLE IF EXISTS `article`");
        // The callback list may be absent when no callbacks were registered, so it is null-checked
        // before the loop; the same guard appears in onCreate and onOpen.
        if (mCallbacks != null) {
          // The size is read once, so callbacks appended during the loop are not visited in this
          // pass.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and forwards the event to each registered
      // callback in list order, such as one that seeds initial rows.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open after creation, migration or validation; the order of the
      // three steps matters.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored first, because the invalidation tracker setup and any
        // callback touching this database rely on it being available.
        mDatabase = _db;
        // Sets up change tracking on this connection so that writes to the tables listed in
        // createInvalidationTracker can notify observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's full-text-search sync triggers before migrations run, so migration
      // statements are not blocked by triggers tied to old table shapes.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the eighteen tables in a fixed order and returns at the first mismatch, so only one
      // problem is reported per open; fixing it may reveal the next. A false result makes
      // RoomOpenHelper fail the open with this message instead of using a database whose shape the
      // DAOs do not expect.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes the name, SQL type, not-null flag, position in the primary key,
        // default and origin. Position 0 means not part of the key, and null means no default. For
        // example, id is INTEGER, not null, position 1, while image_url is TEXT, nullable,
        // position 0, mirroring the CREATE TABLE statement for event.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(27);
        _columnsEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("timeline_welcome_image_url", new TableInfo.Column("timeline_welcome_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("timeline_welcome_title", new TableInfo.Column("timeline_welcome_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("timeline_welcome_text", new TableInfo.Column("timeline_welcome_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("tracking_image_url", new TableInfo.Column("tracking_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("live_tracking_title", new TableInfo.Column("live_tracking_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("live_tracking_text", new TableInfo.Column("live_tracking_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("date_from", new TableInfo.Column("date_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("color_primary", new TableInfo.Column("color_primary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("color_secondary", new TableInfo.Column("color_secondary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("all_sports", new TableInfo.Column("all_sports", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("register_url", new TableInfo.Column("register_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("active_runner_count", new TableInfo.Column("active_runner_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("application", new TableInfo.Column("application", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("privacy_policy_url", new TableInfo.Column("privacy_policy_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("terms_conditions_url", new TableInfo.Column("terms_conditions_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets declare that the event table is expected to have no foreign keys and no
        // indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        // TableInfo.read describes the table actually on disk, so the comparison below is against
        // real schema, not against the CREATE strings.
        final TableInfo _existingEvent = TableInfo.read(_db, "event");
        // Any difference in a column's type, nullability or key position, or in the foreign key or
        // index sets, makes the descriptions unequal and stops validation here.
        if (! _infoEvent.equals(_existingEvent)) {
          // The message names the table and its entity class, then prints both descriptions, so
          // the differing column can be found by comparing the Expected and Found blocks.
          return new RoomOpenHelper.ValidationResult(false, "event(nu.veldezo.event_core.data.model.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // The timeline check expects five columns keyed by id at position 1, with only pagination
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsTimeline = new HashMap<String, TableInfo.Column>(5);
        _columnsTimeline.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeline.put("pagination", new TableInfo.Column("pagination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeline.put("header", new TableInfo.Column("header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeline.put("shortcuts", new TableInfo.Column("shortcuts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeline.put("updates", new TableInfo.Column("updates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeline = new TableInfo("timeline", _columnsTimeline, _foreignKeysTimeline, _indicesTimeline);
        final TableInfo _existingTimeline = TableInfo.read(_db, "timeline");
        if (! _infoTimeline.equals(_existingTimeline)) {
          return new RoomOpenHelper.ValidationResult(false, "timeline(nu.veldezo.event_core.data.model.Timeline).\n"
                  + " Expected:\n" + _infoTimeline + "\n"
                  + " Found:\n" + _existingTimeline);
        }
        // chip_code gets key position 1 and race_id position 2, matching PRIMARY KEY(chip_code,
        // race_id). Swapping the order in either place makes the key positions differ, and
        // validation fails.
        final HashMap<String, TableInfo.Column> _columnsLivePassing = new HashMap<String, TableInfo.Column>(9);
        _columnsLivePassing.put("chip_code", new TableInfo.Column("chip_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePassing.put("participant", new TableInfo.Column("participant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePassing.put("passing_time", new TableInfo.Column("passing_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePassing.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePassing.put("timeline", new TableInfo.Column("timeline", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePassing.put("timeline_name", new TableInfo.Column("timeline_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePassing.put("race_id", new TableInfo.Column("race_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePassing.put("distance_from_start", new TableInfo.Column("distance_from_start", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLivePassing.put("lap", new TableInfo.Column("lap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLivePassing = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLivePassing = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLivePassing = new TableInfo("live_passing", _columnsLivePassing, _foreignKeysLivePassing, _indicesLivePassing);
        final TableInfo _existingLivePassing = TableInfo.read(_db, "live_passing");
        if (! _infoLivePassing.equals(_existingLivePassing)) {
          return new RoomOpenHelper.ValidationResult(false, "live_passing(nu.veldezo.event_core.data.model.LivePassing).\n"
                  + " Expected:\n" + _infoLivePassing + "\n"
                  + " Found:\n" + _existingLivePassing);
        }
        // The race check expects eleven columns; route and register_url are the only nullable
        // ones, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsRace = new HashMap<String, TableInfo.Column>(11);
        _columnsRace.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRace.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRace.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRace.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRace.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRace.put("sport", new TableInfo.Column("sport", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRace.put("start_type", new TableInfo.Column("start_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRace.put("statistics", new TableInfo.Column("statistics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRace.put("route", new TableInfo.Column("route", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRace.put("timelines", new TableInfo.Column("timelines", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRace.put("register_url", new TableInfo.Column("register_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRace = new TableInfo("race", _columnsRace, _foreignKeysRace, _indicesRace);
        final TableInfo _existingRace = TableInfo.read(_db, "race");
        if (! _infoRace.equals(_existingRace)) {
          return new RoomOpenHelper.ValidationResult(false, "race(nu.veldezo.event_core.data.model.Race).\n"
                  + " Expected:\n" + _infoRace + "\n"
                  + " Found:\n" + _existingRace);
        }
        // The participant check expects twenty-three columns. Nullable ones include chip_code,
        // start_number, finish_time, current_position and order, while is_following and
        // is_linked_participant are required INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsParticipant = new HashMap<String, TableInfo.Column>(23);
        _columnsParticipant.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("chip_code", new TableInfo.Column("chip_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("start_number", new TableInfo.Column("start_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("ranking_start", new TableInfo.Column("ranking_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("finish_time", new TableInfo.Column("finish_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("race_id", new TableInfo.Column("race_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("race_distance", new TableInfo.Column("race_distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("current_position", new TableInfo.Column("current_position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("positions", new TableInfo.Column("positions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("is_following", new TableInfo.Column("is_following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("is_linked_participant", new TableInfo.Column("is_linked_participant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("splits", new TableInfo.Column("splits", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("profile", new TableInfo.Column("profile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("race", new TableInfo.Column("race", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("last_passing", new TableInfo.Column("last_passing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParticipant = new HashSet<TableInfo.ForeignKey>(0);
        // Four non-unique indices are expected, and their names, including spaces and case, plus
        // their column order must match the CREATE INDEX statements. For example, Following + Race
        // ID lists is_following before race_id, as its CREATE INDEX does.
        final HashSet<TableInfo.Index> _indicesParticipant = new HashSet<TableInfo.Index>(4);
        _indicesParticipant.add(new TableInfo.Index("Order", false, Arrays.asList("order")));
        _indicesParticipant.add(new TableInfo.Index("Start number", false, Arrays.asList("start_number")));
        _indicesParticipant.add(new TableInfo.Index("Following", false, Arrays.asList("is_following")));
        _indicesParticipant.add(new TableInfo.Index("Following + Race ID", false, Arrays.asList("is_following", "race_id")));
        final TableInfo _infoParticipant = new TableInfo("participant", _columnsParticipant, _foreignKeysParticipant, _indicesParticipant);
        final TableInfo _existingParticipant = TableInfo.read(_db, "participant");
        if (! _infoParticipant.equals(_existingParticipant)) {
          return new RoomOpenHelper.ValidationResult(false, "participant(nu.veldezo.event_core.data.model.Participant).\n"
                  + " Expected:\n" + _infoParticipant + "\n"
                  + " Found:\n" + _existingParticipant);
        }
        // Key positions are rankingId 1 and eventId 2, matching PRIMARY KEY(rankingId, eventId).
        final HashMap<String, TableInfo.Column> _columnsRankingFilter = new HashMap<String, TableInfo.Column>(4);
        _columnsRankingFilter.put("rankingId", new TableInfo.Column("rankingId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingFilter.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingFilter.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingFilter.put("parameters", new TableInfo.Column("parameters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRankingFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRankingFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRankingFilter = new TableInfo("ranking_filter", _columnsRankingFilter, _foreignKeysRankingFilter, _indicesRankingFilter);
        final TableInfo _existingRankingFilter = TableInfo.read(_db, "ranking_filter");
        if (! _infoRankingFilter.equals(_existingRankingFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "ranking_filter(nu.veldezo.event_core.data.model.RankingFilter).\n"
                  + " Expected:\n" + _infoRankingFilter + "\n"
                  + " Found:\n" + _existingRankingFilter);
        }
        // The timetable cache check expects raceId as the sole key at position 1 and a required
        // items column.
        final HashMap<String, TableInfo.Column> _columnsTimetableCache = new HashMap<String, TableInfo.Column>(2);
        _columnsTimetableCache.put("raceId", new TableInfo.Column("raceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableCache.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimetableCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimetableCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimetableCache = new TableInfo("timetable_cache", _columnsTimetableCache, _foreignKeysTimetableCache, _indicesTimetableCache);
        final TableInfo _existingTimetableCache = TableInfo.read(_db, "timetable_cache");
        if (! _infoTimetableCache.equals(_existingTimetableCache)) {
          return new RoomOpenHelper.ValidationResult(false, "timetable_cache(nu.veldezo.event_core.data.model.TimetableCache).\n"
                  + " Expected:\n" + _infoTimetableCache + "\n"
                  + " Found:\n" + _existingTimetableCache);
        }
        // The contact_info check expects seven columns; phone_number, email_address and website
        // may be NULL, and social_links may not.
        final HashMap<String, TableInfo.Column> _columnsContactInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsContactInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactInfo.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactInfo.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactInfo.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactInfo.put("email_address", new TableInfo.Column("email_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactInfo.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactInfo.put("social_links", new TableInfo.Column("social_links", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactInfo = new TableInfo("contact_info", _columnsContactInfo, _foreignKeysContactInfo, _indicesContactInfo);
        final TableInfo _existingContactInfo = TableInfo.read(_db, "contact_info");
        if (! _infoContactInfo.equals(_existingContactInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "contact_info(nu.veldezo.event_core.data.model.ContactInfo).\n"
                  + " Expected:\n" + _infoContactInfo + "\n"
                  + " Found:\n" + _existingContactInfo);
        }
        // AUTOINCREMENT is not part of the column description; id is only expected as a not-null
        // INTEGER at key position 1, so this check does not detect whether the keyword is present
        // on disk.
        final HashMap<String, TableInfo.Column> _columnsSponsorCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsSponsorCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsorCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsorCategory.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsorCategory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSponsorCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSponsorCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSponsorCategory = new TableInfo("sponsor_category", _columnsSponsorCategory, _foreignKeysSponsorCategory, _indicesSponsorCategory);
        final TableInfo _existingSponsorCategory = TableInfo.read(_db, "sponsor_category");
        if (! _infoSponsorCategory.equals(_existingSponsorCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "sponsor_category(nu.veldezo.event_core.data.model.SponsorCategory).\n"
                  + " Expected:\n" + _infoSponsorCategory + "\n"
                  + " Found:\n" + _existingSponsorCategory);
        }
        // The profile check expects fourteen columns; is_private and both count columns are
        // required INTEGERs, and most personal fields are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(14);
        _columnsProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("pincode", new TableInfo.Column("pincode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("is_private", new TableInfo.Column("is_private", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("event_settings", new TableInfo.Column("event_settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("participant", new TableInfo.Column("participant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("following_count", new TableInfo.Column("following_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("followers_count", new TableInfo.Column("followers_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "profile");
        if (! _infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "profile(nu.veldezo.event_core.data.model.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // The notifications_cache check expects eventId as the sole key plus a required
        // notifications text.
        final HashMap<String, TableInfo.Column> _columnsNotificationsCache = new HashMap<String, TableInfo.Column>(2);
        _columnsNotificationsCache.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsCache.put("notifications", new TableInfo.Column("notifications", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationsCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationsCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationsCache = new TableInfo("notifications_cache", _columnsNotificationsCache, _foreignKeysNotificationsCache, _indicesNotificationsCache);
        final TableInfo _existingNotificationsCache = TableInfo.read(_db, "notifications_cache");
        if (! _infoNotificationsCache.equals(_existingNotificationsCache)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications_cache(nu.veldezo.event_core.data.model.NotificationsCache).\n"
                  + " Expected:\n" + _infoNotificationsCache + "\n"
                  + " Found:\n" + _existingNotificationsCache);
        }
        // The ranking check expects id at position 1 and race_id at position 2, matching PRIMARY
        // KEY(id, race_id).
        final HashMap<String, TableInfo.Column> _columnsRanking = new HashMap<String, TableInfo.Column>(4);
        _columnsRanking.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRanking.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRanking.put("race_id", new TableInfo.Column("race_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRanking.put("filterable", new TableInfo.Column("filterable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRanking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRanking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRanking = new TableInfo("ranking", _columnsRanking, _foreignKeysRanking, _indicesRanking);
        final TableInfo _existingRanking = TableInfo.read(_db, "ranking");
        if (! _infoRanking.equals(_existingRanking)) {
          return new RoomOpenHelper.ValidationResult(false, "ranking(nu.veldezo.event_core.data.model.Ranking).\n"
                  + " Expected:\n" + _infoRanking + "\n"
                  + " Found:\n" + _existingRanking);
        }
        // eventId gets key position 1 and rankingId position 2; pagination and meta may be NULL.
        final HashMap<String, TableInfo.Column> _columnsRankingsCache = new HashMap<String, TableInfo.Column>(5);
        _columnsRankingsCache.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingsCache.put("rankingId", new TableInfo.Column("rankingId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingsCache.put("pagination", new TableInfo.Column("pagination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingsCache.put("meta", new TableInfo.Column("meta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingsCache.put("rankings", new TableInfo.Column("rankings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRankingsCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRankingsCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRankingsCache = new TableInfo("rankings_cache", _columnsRankingsCache, _foreignKeysRankingsCache, _indicesRankingsCache);
        final TableInfo _existingRankingsCache = TableInfo.read(_db, "rankings_cache");
        if (! _infoRankingsCache.equals(_existingRankingsCache)) {
          return new RoomOpenHelper.ValidationResult(false, "rankings_cache(nu.veldezo.event_core.data.model.RankingsCache).\n"
                  + " Expected:\n" + _infoRankingsCache + "\n"
                  + " Found:\n" + _existingRankingsCache);
        }
        // eventId and raceId form the key at positions 1 and 2; pois is required.
        final HashMap<String, TableInfo.Column> _columnsPoiCache = new HashMap<String, TableInfo.Column>(3);
        _columnsPoiCache.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiCache.put("raceId", new TableInfo.Column("raceId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiCache.put("pois", new TableInfo.Column("pois", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoiCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoiCache = new TableInfo("poi_cache", _columnsPoiCache, _foreignKeysPoiCache, _indicesPoiCache);
        final TableInfo _existingPoiCache = TableInfo.read(_db, "poi_cache");
        if (! _infoPoiCache.equals(_existingPoiCache)) {
          return new RoomOpenHelper.ValidationResult(false, "poi_cache(nu.veldezo.event_core.data.model.PoiCache).\n"
                  + " Expected:\n" + _infoPoiCache + "\n"
                  + " Found:\n" + _existingPoiCache);
        }
        // These variables carry the MireRia name, but the TableInfo built below reads and compares
        // the events_overview table.
        final HashMap<String, TableInfo.Column> _columnsMireRia = new HashMap<String, TableInfo.Column>(6);
        _columnsMireRia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMireRia.put("sports", new TableInfo.Column("sports", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMireRia.put("today", new TableInfo.Column("today", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMireRia.put("upcoming", new TableInfo.Column("upcoming", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMireRia.put("finished", new TableInfo.Column("finished", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMireRia.put("countries", new TableInfo.Column("countries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMireRia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMireRia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMireRia = new TableInfo("events_overview", _columnsMireRia, _foreignKeysMireRia, _indicesMireRia);
        final TableInfo _existingMireRia = TableInfo.read(_db, "events_overview");
        if (! _infoMireRia.equals(_existingMireRia)) {
          return new RoomOpenHelper.ValidationResult(false, "events_overview(nu.veldezo.event_core.data.model.MireRia).\n"
                  + " Expected:\n" + _infoMireRia + "\n"
                  + " Found:\n" + _existingMireRia);
        }
        // The favourite_events_cache check expects id as the key and a required events text.
        final HashMap<String, TableInfo.Column> _columnsFavouriteEventsCache = new HashMap<String, TableInfo.Column>(2);
        _columnsFavouriteEventsCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteEventsCache.put("events", new TableInfo.Column("events", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteEventsCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouriteEventsCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteEventsCache = new TableInfo("favourite_events_cache", _columnsFavouriteEventsCache, _foreignKeysFavouriteEventsCache, _indicesFavouriteEventsCache);
        final TableInfo _existingFavouriteEventsCache = TableInfo.read(_db, "favourite_events_cache");
        if (! _infoFavouriteEventsCache.equals(_existingFavouriteEventsCache)) {
          return new RoomOpenHelper.ValidationResult(false, "favourite_events_cache(nu.veldezo.event_core.data.model.FavouriteEventsCache).\n"
                  + " Expected:\n" + _infoFavouriteEventsCache + "\n"
                  + " Found:\n" + _existingFavouriteEventsCache);
        }
        // Every event_filter column except id is nullable, including the integer sort_desc.
        final HashMap<String, TableInfo.Column> _columnsEventFilter = new HashMap<String, TableInfo.Column>(11);
        _columnsEventFilter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFilter.put("query", new TableInfo.Column("query", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFilter.put("sport", new TableInfo.Column("sport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFilter.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFilter.put("date_from", new TableInfo.Column("date_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFilter.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFilter.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFilter.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFilter.put("radius", new TableInfo.Column("radius", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFilter.put("sort_by", new TableInfo.Column("sort_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventFilter.put("sort_desc", new TableInfo.Column("sort_desc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventFilter = new TableInfo("event_filter", _columnsEventFilter, _foreignKeysEventFilter, _indicesEventFilter);
        final TableInfo _existingEventFilter = TableInfo.read(_db, "event_filter");
        if (! _infoEventFilter.equals(_existingEventFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "event_filter(nu.veldezo.event_core.data.model.EventFilter).\n"
                  + " Expected:\n" + _infoEventFilter + "\n"
                  + " Found:\n" + _existingEventFilter);
        }
        // The article check expects eleven columns; featured and sponsored are required INTEGERs,
        // and image_url, btn_text and btn_url may be NULL.
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(11);
        _columnsArticle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("contents", new TableInfo.Column("contents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("btn_text", new TableInfo.Column("btn_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("btn_url", new TableInfo.Column("btn_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("published_from", new TableInfo.Column("published_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("sponsored", new TableInfo.Column("sponsored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticle = new TableInfo("article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final TableInfo _existingArticle = TableInfo.read(_db, "article");
        if (! _infoArticle.equals(_existingArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "article(nu.veldezo.event_core.data.model.Article).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        // Reached only when all eighteen tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No steps follow a migration: no triggers or shadow tables need rebuilding for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "b128d358417825089741597007085b21", "7150403b3ee3b757d60c32f40bf150d3");
    // The file name comes from the builder configuration; SupportSQLiteOpenHelper treats a null
    // name as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the concrete helper; the schema logic lives only
    // in the callback passed in.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Names every table whose writes should notify observers. A table left out here would never
   * trigger refreshes of queries that read it. The shadow-table and view maps are empty because
   * the schema has no full-text or view definitions.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "event","timeline","live_passing","race","participant","ranking_filter","timetable_cache","contact_info","sponsor_category","profile","notifications_cache","ranking","rankings_cache","poi_cache","events_overview","favourite_events_cache","event_filter","article");
  }

  /**
   * Deletes every row from all eighteen tables in one transaction, then reclaims file space; the
   * schema and room_master_table are kept.
   */
  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, per Room's check, because the deletes, checkpoint and
    // VACUUM below can take long.
    super.assertNotMainThread();
    // Opening the writable database here may itself trigger creation or migration if the database
    // was not yet open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure part way leaves every table as it was
      // rather than half emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `event`");
      _db.execSQL("DELETE FROM `timeline`");
      _db.execSQL("DELETE FROM `live_passing`");
      _db.execSQL("DELETE FROM `race`");
      _db.execSQL("DELETE FROM `participant`");
      _db.execSQL("DELETE FROM `ranking_filter`");
      _db.execSQL("DELETE FROM `timetable_cache`");
      _db.execSQL("DELETE FROM `contact_info`");
      _db.execSQL("DELETE FROM `sponsor_category`");
      _db.execSQL("DELETE FROM `profile`");
      _db.execSQL("DELETE FROM `notifications_cache`");
      _db.execSQL("DELETE FROM `ranking`");
      _db.execSQL("DELETE FROM `rankings_cache`");
      _db.execSQL("DELETE FROM `poi_cache`");
      _db.execSQL("DELETE FROM `events_overview`");
      _db.execSQL("DELETE FROM `favourite_events_cache`");
      _db.execSQL("DELETE FROM `event_filter`");
      _db.execSQL("DELETE FROM `article`");
      // Without this mark, endTransaction rolls back and no rows are removed.
      super.setTransactionSuccessful();
    } finally {
      // Always closes the transaction, whether the deletes succeeded or threw, so the connection
      // is not left inside it.
      super.endTransaction();
      // A FULL checkpoint copies pending write-ahead-log pages into the main file, so the VACUUM
      // that follows works on the emptied data.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // this nested one does not end it, so the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type converters it needs. Every entry is an empty list, so no
   * DAO here requires a converter supplied through the builder.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EventDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TimelineDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LivePassingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RaceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ParticipantDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RankingFilterDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TimetableCacheDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ContactInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SponsorCategoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ProfileDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NotificationCacheDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RankingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RankingsCacheDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PoiCacheDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EventFilterDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FavouriteEventsCacheDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MireRiaDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ArticleDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. The unlocked read returns the cached DAO on every call after the
   * first. Otherwise the lock on this database serialises creation, and the second null check
   * inside it stops two threads that both saw null from building two instances. The same pattern
   * repeats in each accessor below.
   */
  @Override
  public EventDao eventDao() {
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new EventRoomDao(this);
        }
        return eventDao;
      }
    }
  }

  /**
   * Returns the single TimelineDaoImpl for this database, built under the lock on first call.
   */
  @Override
  public TimelineDao timelineDao() {
    if (timelineDao != null) {
      return timelineDao;
    } else {
      synchronized(this) {
        if(timelineDao == null) {
          timelineDao = new TimelineDaoImpl(this);
        }
        return timelineDao;
      }
    }
  }

  /**
   * Returns the single LivePassingDaoImpl for this database, built under the lock on first call.
   */
  @Override
  public LivePassingDao livePassingDao() {
    if (livePassingDao != null) {
      return livePassingDao;
    } else {
      synchronized(this) {
        if(livePassingDao == null) {
          livePassingDao = new LivePassingDaoImpl(this);
        }
        return livePassingDao;
      }
    }
  }

  /**
   * Returns the single RaceDaoImpl for this database, built under the lock on first call.
   */
  @Override
  public RaceDao raceDao() {
    if (raceDao != null) {
      return raceDao;
    } else {
      synchronized(this) {
        if(raceDao == null) {
          raceDao = new RaceDaoImpl(this);
        }
        return raceDao;
      }
    }
  }

  /**
   * Returns the single ParticipantDaoImpl for this database, built under the lock on first call.
   */
  @Override
  public ParticipantDao participantDao() {
    if (participantDao != null) {
      return participantDao;
    } else {
      synchronized(this) {
        if(participantDao == null) {
          participantDao = new ParticipantDaoImpl(this);
        }
        return participantDao;
      }
    }
  }

  /**
   * Returns the single RankingFilterDaoImpl for this database, built under the lock on first call.
   */
  @Override
  public RankingFilterDao rankingFilterDao() {
    if (rankingFilterDao != null) {
      return rankingFilterDao;
    } else {
      synchronized(this) {
        if(rankingFilterDao == null) {
          rankingFilterDao = new RankingFilterDaoImpl(this);
        }
        return rankingFilterDao;
      }
    }
  }

  /**
   * Returns the single TimetableCacheDaoImpl for this database, built under the lock on first
   * call.
   */
  @Override
  public TimetableCacheDao timetableCacheDao() {
    if (timetableCacheDao != null) {
      return timetableCacheDao;
    } else {
      synchronized(this) {
        if(timetableCacheDao == null) {
          timetableCacheDao = new TimetableCacheDaoImpl(this);
        }
        return timetableCacheDao;
      }
    }
  }

  /**
   * Returns the single ContactInfoDaoImpl for this database, built under the lock on first call.
   */
  @Override
  public ContactInfoDao contactInfoDao() {
    if (contactInfoDao != null) {
      return contactInfoDao;
    } else {
      synchronized(this) {
        if(contactInfoDao == null) {
          contactInfoDao = new ContactInfoDaoImpl(this);
        }
        return contactInfoDao;
      }
    }
  }

  /**
   * Returns the single SponsorCategoryDaoImpl for this database, built under the lock on first
   * call.
   */
  @Override
  public SponsorCategoryDao sponsorCategoryDao() {
    if (sponsorCategoryDao != null) {
      return sponsorCategoryDao;
    } else {
      synchronized(this) {
        if(sponsorCategoryDao == null) {
          sponsorCategoryDao = new SponsorCategoryDaoImpl(this);
        }
        return sponsorCategoryDao;
      }
    }
  }

  /**
   * Returns the single ProfileDaoImpl for this database, built under the lock on first call.
   */
  @Override
  public ProfileDao profileDao() {
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          profileDao = new ProfileDaoImpl(this);
        }
        return profileDao;
      }
    }
  }

  /**
   * Returns the single NotificationCacheDaoImpl for this database, built under the lock on first
   * call.
   */
  @Override
  public NotificationCacheDao notificationCacheDao() {
    if (notificationCacheDao != null) {
      return notificationCacheDao;
    } else {
      synchronized(this) {
        if(notificationCacheDao == null) {
          notificationCacheDao = new NotificationCacheDaoImpl(this);
        }
        return notificationCacheDao;
      }
    }
  }

  /**
   * Returns the single RankingDaoImpl for this database, built under the lock on first call.
   */
  @Override
  public RankingDao rankingDao() {
    if (rankingDao != null) {
      return rankingDao;
    } else {
      synchronized(this) {
        if(rankingDao == null) {
          rankingDao = new RankingDaoImpl(this);
        }
        return rankingDao;
      }
    }
  }

  /**
   * Returns the single RankingsCacheDaoImpl for this database, built under the lock on first call.
   */
  @Override
  public RankingsCacheDao rankingsCacheDao() {
    if (rankingsCacheDao != null) {
      return rankingsCacheDao;
    } else {
      synchronized(this) {
        if(rankingsCacheDao == null) {
          rankingsCacheDao = new RankingsCacheDaoImpl(this);
        }
        return rankingsCacheDao;
      }
    }
  }

  /**
   * Returns the single PoiCacheDaoImpl for this database, built under the lock on first call.
   */
  @Override
  public PoiCacheDao poiCacheDao() {
    if (poiCacheDao != null) {
      return poiCacheDao;
    } else {
      synchronized(this) {
        if(poiCacheDao == null) {
          poiCacheDao = new PoiCacheDaoImpl(this);
        }
        return poiCacheDao;
      }
    }
  }

  /**
   * Returns the single EventFilterDaoImpl for this database, built under the lock on first call.
   */
  @Override
  public EventFilterDao eventFilterDao() {
    if (eventFilterDao != null) {
      return eventFilterDao;
    } else {
      synchronized(this) {
        if(eventFilterDao == null) {
          eventFilterDao = new EventFilterDaoImpl(this);
        }
        return eventFilterDao;
      }
    }
  }

  /**
   * Returns the FavouriteEventsCacheDao, built as a FavouriteEventsDaoImpl under the lock on first
   * call and reused afterwards.
   */
  @Override
  public FavouriteEventsCacheDao favouriteEventsDao() {
    if (favouriteEventsDao != null) {
      return favouriteEventsDao;
    } else {
      synchronized(this) {
        if(favouriteEventsDao == null) {
          favouriteEventsDao = new FavouriteEventsDaoImpl(this);
        }
        return favouriteEventsDao;
      }
    }
  }

  /**
   * Returns the single MireRiaDaoImpl for this database, built under the lock on first call.
   */
  @Override
  public MireRiaDao mireRiaDao() {
    if (mireRiaDao != null) {
      return mireRiaDao;
    } else {
      synchronized(this) {
        if(mireRiaDao == null) {
          mireRiaDao = new MireRiaDaoImpl(this);
        }
        return mireRiaDao;
      }
    }
  }

  /**
   * Returns the single ArticleDaoImpl for this database, built under the lock on first call. Like
   * the other accessors, it locks on this database object, so the first calls of different DAOs
   * also wait for each other.
   */
  @Override
  public ArticleDao articleDao() {
    if (articleDao != null) {
      return articleDao;
    } else {
      synchronized(this) {
        if(articleDao == null) {
          articleDao = new ArticleDaoImpl(this);
        }
        return articleDao;
      }
    }
  }
}
