/*
 * Clears stored preferences, then the full cache, handing it onCleared.
 */
package events.list

suspend fun EventsListViewModel.clearCache(onCleared: () -> Unit) {
    globalCacheHelper.clearPreferences()
    globalCacheHelper.clearCacheFull(onCleared)
}
