/*
 * One Observer class that can serve different mediators. classId chooses the branch, and an id
 * without a branch drops the value without setting anything.
 */
package app.eventfilter

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.RankingFilter

/**
 * Feeds a MediatorLiveData from one of its sources; the id picks how the source's value is taken.
 */
class MediatorSourceLambda(private val mediator: MediatorLiveData<*>, private val classId: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (classId) {
            // RankingFilterViewModel: the stored filter of the ranking gives the filter values.
            3 -> (mediator as MediatorLiveData<Map<String, String>>).value = (value as RankingFilter?)?.parameters.orEmpty()
        }
    }
}
