package app.article

import kotlinx.coroutines.CoroutineScope

/** Coroutine block started while the FAQ article sheet sets up its view; it does no work. */
internal val faqArticleSetupCoroutine: suspend CoroutineScope.() -> Unit = {}
