package app.navigation.actions

import android.os.Bundle
import androidx.navigation.o_2
import nl.meetmijntijd.greatrun.R

data class FollowPinCodeAction(val participantId: Long) : o_2 {

    override fun b(): Int = R.id.action_global_followPinCodeFragment

    override fun a(): Bundle {
        val result = Bundle()
        result.putLong("participantId", this.participantId)
        return result
    }

    override fun toString(): String = "ActionGlobalFollowPinCodeFragment(participantId=$participantId)"
}
