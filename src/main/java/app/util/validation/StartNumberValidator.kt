package app.util.validation

/**
 * Checks the start number typed in the start-number sheet before it may be submitted.
 */
object StartNumberValidator {

    /** A start number is any non-blank text; the server decides whether it exists. */
    fun isValid(input: String?): Boolean = !input.isNullOrBlank()
}
