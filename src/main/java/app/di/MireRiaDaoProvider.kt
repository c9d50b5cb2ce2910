/*
 * Resolves the EventDatabase from the Koin scope and returns the DAO produced by its mireRiaDao()
 * call.
 */
package app.di

import app.data.dao.MireRiaDao
import nu.veldezo.event_core.data.db.EventDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MireRiaDaoProvider : Function2<Scope, ParametersHolder, MireRiaDao> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): MireRiaDao {
        val database = _scope.get<EventDatabase>()
        return database.mireRiaDao()
    }
}
