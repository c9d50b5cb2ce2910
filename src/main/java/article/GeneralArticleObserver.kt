/*
 * Binds each non-null article emission to the general layout, reaching its binding views through
 * the private alias properties declared below. The sponsored flag toggles a tag, and the body is
 * parsed as HTML with clickable links.
 */
package article

import app.databinding.EventListItemBaseBinding
import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import coil.load
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.transparentDrawable
import app.util.getRelativeTime

class GeneralArticleObserver(private val fragment: ArticleGeneralFragment) : Observer<Article> {

    override fun onChanged(article: Article?) {
        with(fragment) {
            // Null emissions are ignored, and the views keep what was last bound.
            article?.let {
                binding.run {

                    // Sponsored tag
                    sponsoredTag.isVisible = article.sponsored

                    // Badge
                    footerText.text = article.title
                    // Title
                    detailText.text = article.subtitle

                    // Time
                    timeText.text = getRelativeTime(
                        context = requireContext(),
                        time = article.publishedFrom
                    )

                    // Feed image
                    article.imageUrl?.let { imageUrl ->

                        // Show image
                        image.isVisible = true

                        // Load image
                        image.load(imageUrl) {
                            // The transparent placeholder keeps the icon view blank while Coil
                            // loads. A null imageUrl leaves its visibility unchanged.
                            placeholder(requireContext().transparentDrawable())
                        }
                    }

                    // Subtitle
                    titleText.text = HtmlCompat.fromHtml(article.contents, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // titleText is the label view, so the HTML contents land there, and
                    // LinkMovementMethod makes their links tappable.
                    titleText.movementMethod = LinkMovementMethod.getInstance()

                    // Button
                    primaryButton.isVisible =
                        article.buttonText != null && article.buttonUrl != null
                    // The text is set even when the button is hidden. The button shows only when
                    // buttonText and buttonUrl are both non-null.
                    primaryButton.text = article.buttonText
                    primaryButton.setOnClickListener(ArticleActionListener(fragment, article))

                    // Action button
                    secondaryButton.setOnClickListener(ArticleActionListener(article, fragment))
                }
            }
        }
    }
}

/** The general article's views under the names this observer uses. */
private val EventListItemBaseBinding.sponsoredTag get() = description
/**
 * sponsoredTag is the description view. footerText, detailText and timeText point at the title,
 * subtitle and time views, so article.title lands in the title view.
 */
private val EventListItemBaseBinding.footerText get() = title
private val EventListItemBaseBinding.detailText get() = subtitle
private val EventListItemBaseBinding.timeText get() = time
private val EventListItemBaseBinding.image get() = icon
/**
 * image maps to icon and titleText to label, so a renamed layout view needs changing in these
 * aliases.
 */
private val EventListItemBaseBinding.titleText get() = label
