package nu.veldezo.event_core.data.db

import androidx.room.RoomDatabase
import app.data.dao.ArticleDao
import dao.AuthViewModel
import dao.CameraChangeDao
import dao.ContactInfoCacheDao
import dao.ContactInfoDao
import dao.EventDao
import dao.EventFilterDao
import app.data.dao.LivePassingDao
import app.data.dao.NotificationCacheDao
import app.data.dao.ParticipantDao
import dao.PoiCacheDao
import app.data.dao.ProfileDao
import dao.RaceDao
import dao.RankingDao
import app.data.dao.RankingFilterDao
import app.data.dao.RankingsCacheDao
import dao.SponsorCategoryDao
import dao.TimelineDao

/**
 * Room database exposing one accessor per DAO; Room generates the implementation, so each abstract
 * getter must return a type Room can build as a DAO.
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
    abstract fun cameraChangeDao(): CameraChangeDao
    /**
     * Returns an AuthViewModel from the dao package; Room treats every abstract no-arg method here
     * as a DAO accessor, so this type must also be a DAO.
     */
    abstract fun authViewModel(): AuthViewModel
    abstract fun contactInfoCacheDao(): ContactInfoCacheDao
    abstract fun livePassingDao(): LivePassingDao
    abstract fun notificationCacheDao(): NotificationCacheDao
    abstract fun participantDao(): ParticipantDao
    abstract fun poiCacheDao(): PoiCacheDao
    abstract fun profileDao(): ProfileDao
    abstract fun raceDao(): RaceDao
}
