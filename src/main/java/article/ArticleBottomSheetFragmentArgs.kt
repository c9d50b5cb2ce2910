/*
 * Rebuilds the article sheet's navigation arguments from a Bundle and requires the articleId key.
 */
package article

import android.os.Bundle
import androidx.navigation.NavArgs

data class ArticleBottomSheetFragmentArgs(
  val articleId: Long
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ArticleBottomSheetFragmentArgs {
      bundle.setClassLoader(ArticleBottomSheetFragmentArgs::class.java.classLoader)
      val __articleId : Long
      // The key is checked first because getLong returns 0 for an absent key, so a missing id
      // throws instead of yielding 0.
      if (bundle.containsKey("articleId")) {
        __articleId = bundle.getLong("articleId")
      } else {
        throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
      }
      return ArticleBottomSheetFragmentArgs(__articleId)
    }
  }
}
