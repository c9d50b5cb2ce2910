/*
 * Describes the global navigation action to the article bottom sheet; the navigation controller
 * reads its action id and a Bundle holding the article id under the key articleId.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

data class ArticleBottomSheetAction(val articleId: Long) : NavDirections {

    override fun getActionId(): Int = R.id.action_global_articleBottomSheetFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("articleId", this.articleId)
        return result
    }

    override fun toString(): String = "ActionGlobalArticleBottomSheetFragment(articleId=$articleId)"
}
