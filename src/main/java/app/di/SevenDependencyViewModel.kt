/*
 * Builds a TimelineViewModel from a ConfigBridge, five repositories and a TimelineAnalytics, all
 * resolved from the Koin scope.
 */
package app.di

import config.ConfigBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.TimelineRepository
import app.timeline.TimelineAnalytics
import app.timeline.TimelineViewModel

object SevenDependencyViewModel : Function2<Scope, ParametersHolder, TimelineViewModel> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): TimelineViewModel {
        // Argument order must match the constructor: the config bridge first, then the event,
        // timeline, participants, notifications and profile repositories, then the analytics
        // object.
        return TimelineViewModel(
            _scope.get<ConfigBridge>(),
            _scope.get<EventRepository>(),
            _scope.get<TimelineRepository>(),
            _scope.get<ParticipantsRepository>(),
            _scope.get<NotificationsRepository>(),
            _scope.get<ProfileRepository>(),
            _scope.get<TimelineAnalytics>(),
        )
    }
}
