/*
 * Declares the Room database as an abstract RoomDatabase subclass with eighteen abstract DAO
 * accessors, one for each DAO type imported above. Room's generated subclass supplies the accessor
 * bodies, so callers reach a DAO only through a built instance of that class.
 */
package nu.veldezo.event_core.data.db

import androidx.room.RoomDatabase
import app.data.dao.ArticleDao
import app.data.dao.ContactInfoDao
import app.data.dao.EventDao
import app.data.dao.EventFilterDao
import app.data.dao.FavouriteEventsCacheDao
import app.data.dao.LivePassingDao
import app.data.dao.MireRiaDao
import app.data.dao.NotificationCacheDao
import app.data.dao.ParticipantDao
import app.data.dao.PoiCacheDao
import app.data.dao.ProfileDao
import app.data.dao.RaceDao
import app.data.dao.RankingDao
import app.data.dao.RankingFilterDao
import app.data.dao.RankingsCacheDao
import app.data.dao.SponsorCategoryDao
import app.data.dao.TimelineDao
import app.data.dao.TimetableCacheDao

/**
 * Room builds the instance. A new DAO is exposed by adding another body-less abstract accessor
 * alongside these.
 */
abstract class EventDatabase : RoomDatabase() {

    abstract fun rankingFilterDao(): RankingFilterDao
    abstract fun rankingsCacheDao(): RankingsCacheDao
    abstract fun rankingDao(): RankingDao
    abstract fun sponsorCategoryDao(): SponsorCategoryDao
    abstract fun timelineDao(): TimelineDao
    abstract fun eventFilterDao(): EventFilterDao
    abstract fun articleDao(): ArticleDao
    abstract fun contactInfoDao(): ContactInfoDao
    abstract fun eventDao(): EventDao
    abstract fun livePassingDao(): LivePassingDao
    abstract fun notificationCacheDao(): NotificationCacheDao
    abstract fun participantDao(): ParticipantDao
    abstract fun poiCacheDao(): PoiCacheDao
    abstract fun profileDao(): ProfileDao
    abstract fun raceDao(): RaceDao
    abstract fun timetableCacheDao(): TimetableCacheDao
    abstract fun favouriteEventsDao(): FavouriteEventsCacheDao
    abstract fun mireRiaDao(): MireRiaDao
}
