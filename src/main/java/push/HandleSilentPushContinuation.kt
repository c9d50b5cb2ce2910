/*
 * Handles a silent push of type "new_passing": the JSON under "passing" is parsed into a
 * LivePassing and stored together with its participant. Other types, a missing entry or unparsable
 * JSON store nothing.
 */
package push

import timber.log.Timber
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.feature.push.PushMessageService

/**
 * Notification is not shown by OS. We should update from here
 */
internal suspend fun PushMessageService.handleSilentPush(type: String, data: Map<String, String>) {
	if (type == "new_passing") {
		Timber.d("SILENT_PUSH_RECEIVED: %s", data["passing"].toString())

		val livePassingRaw = data["passing"] ?: return
		val livePassing =
			moshi.adapter(LivePassing::class.java).nullSafe().fromJson(livePassingRaw) ?: return

		passingRepository.value.savePassing(livePassing)
		participantRepository.saveParticipant(livePassing.participant)
	}
}
