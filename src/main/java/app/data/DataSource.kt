/*
 * Contract for suspending loads that turn a Result's LoadRequest into an AuthViewModel.
 */
package app.data

import y1.AuthViewModel
import y1.LoadRequest

interface DataSource {
    suspend fun load(result: Result): AuthViewModel

    interface Result {
        fun getResult(): LoadRequest
    }
}
