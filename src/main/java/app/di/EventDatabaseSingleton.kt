/*
 * Builds the Room EventDatabase after first storing the scope's Moshi in the static moshi fields
 * of Converters and GenderConverter.
 */
package app.di

import androidx.room.Room
import com.squareup.moshi.Moshi
import converter.GenderConverter
import db.Converters
import nu.veldezo.event_core.data.db.EventDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EventDatabaseSingleton : Function2<Scope, ParametersHolder, EventDatabase> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): EventDatabase {
        val application = _scope.androidApplication()
        val moshi = _scope.get<Moshi>()
        // Register Moshi for custom converters
        Converters.moshi = moshi
        // Both fields are set before the database is built, and each call replaces them with this
        // scope's Moshi.
        GenderConverter.moshi = moshi
        // If a schema version changes and no migration is given, Room drops and recreates the
        // tables, so stored rows are lost.
        return Room.databaseBuilder(
            application,
            EventDatabase::class.java,
            "database_event.db"
        )
            .fallbackToDestructiveMigration()
            .build()
    }
}
