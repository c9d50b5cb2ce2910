/*
 * Binds each non-null article emission to the featured layout: texts, relative publish time, an
 * optional image, an HTML body with clickable links, and two button listeners.
 */
package article

import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import coil.load
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.transparentDrawable
import app.util.getRelativeTime

class FeaturedArticleObserver(private val fragment: ArticleFeaturedFragment) : Observer<Article> {

    override fun onChanged(article: Article?) {
        with(fragment) {
            // Null emissions are ignored, and the views keep what was last bound.
            article?.let {
                binding.run {

                    // Badge
                    badge.text = article.title

                    // Title
                    title.text = article.subtitle

                    // Time
                    time.text = getRelativeTime(
                        context = requireContext(),
                        time = article.publishedFrom
                    )

                    // Feed image
                    article.imageUrl?.let { imageUrl ->

                        // Show image
                        image.isVisible = true

                        // Load image
                        image.load(imageUrl) {
                            // The transparent placeholder keeps the slot blank while Coil loads. A
                            // null imageUrl leaves the image visibility untouched.
                            placeholder(requireContext().transparentDrawable())
                        }
                    }

                    // Subtitle
                    subtitle.text = HtmlCompat.fromHtml(article.contents, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // Needed so that links in the HTML contents respond to taps instead of showing
                    // as plain text.
                    subtitle.movementMethod = LinkMovementMethod.getInstance()

                    // Button
                    primaryButton.isVisible =
                        article.buttonText != null && article.buttonUrl != null
                    // The text is set even when the button is hidden. The button shows only when
                    // buttonText and buttonUrl are both non-null, so text alone still hides it.
                    primaryButton.text = article.buttonText
                    primaryButton.setOnClickListener(ArticleClickListener(fragment, article))

                    // Action button
                    actionButton.setOnClickListener(ArticleClickListener(article, fragment))
                }
            }
        }
    }
}
