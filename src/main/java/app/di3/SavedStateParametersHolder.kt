/*
 * Parameter holder that answers a request for j0_2 with the given saved-state handle, which may be
 * null. Every other request goes to the parent lookup.
 */
package app.di3

import androidx.lifecycle.j0_2
import app.typing.b_2
import org.koin.core.error.DefinitionParameterException

/**
 * Can be used to inject a [j0_2]
 */
class SavedStateParametersHolder(
    val savedStateHandle: j0_2?,
    values: List<Any?>
) : ch.a_2(values) {

    @Throws(DefinitionParameterException::class)
    override fun <T> a(matcher: b_2<T>): T =
        when (matcher) {
            // The handle is cast unchecked to T.
            j0_2::class -> savedStateHandle as T
            else -> super.a(matcher)
        }
}
