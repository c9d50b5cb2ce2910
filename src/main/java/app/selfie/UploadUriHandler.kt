/*
 * Stores the Uri it is given in the view model's _uri state, replacing any earlier value.
 */
package app.selfie

import android.net.Uri
import kotlin.jvm.functions.Function1

class UploadUriHandler(private val viewModel: SelfieViewModel) : Function1<Uri, Unit> {

    override fun invoke(uri: Uri) {
        viewModel._uri.value = uri
    }
}
