/*
 * Passes the saved image's uri to the callback, if one is given.
 */
package app.shareresult

import android.net.Uri

fun SaveImageCallbackCoroutine(callback: ((Uri) -> Unit)?, uri: Uri) {
    callback?.invoke(uri)
}
