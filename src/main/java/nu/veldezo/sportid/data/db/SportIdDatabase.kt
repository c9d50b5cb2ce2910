/*
 * Declares a Room database that exposes its UserService through dao().
 */
package nu.veldezo.sportid.data.db

import androidx.room.RoomDatabase
import user.UserService

abstract class SportIdDatabase : RoomDatabase() {

    abstract fun dao(): UserService

}
