/*
 * Stores contact info and observes it per event id; saving replaces the stored row.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.ContactInfo

/**
 * Cached contact info, one row per event (the row id is the event id).
 */
@Dao
interface ContactInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveContactInfo(contactInfo: ContactInfo)

    /**
     * Removes every event's contact info, not just the current one's.
     */
    @Query("DELETE FROM contact_info")
    suspend fun clear()

    /**
     * Emits null until info for that event is saved.
     */
    @Query("SELECT * FROM contact_info WHERE id = :eventId")
    fun getContactInfo(eventId: Long): LiveData<ContactInfo>
}
