/*
 * Room DAO over the user table: logout deletes every row, and updateUser inserts a user, replacing
 * any conflicting row.
 */
package user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.sportid.data.model.User

@Dao
interface UserService {
    @Query("DELETE FROM user")
    suspend fun logout()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateUser(user: User)
}
