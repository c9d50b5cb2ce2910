/*
 * Read-only aliases; each getter simply returns the matching field of the article.
 */
package article

import nu.veldezo.event_core.data.model.Article

/** The article's button, under the names the article screens use. */
val Article.buttonText get() = btnText
val Article.buttonUrl get() = btnUrl
