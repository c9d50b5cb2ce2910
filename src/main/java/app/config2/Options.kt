/*
 * Holds three mutable flags, each false unless set at construction.
 */
package app.config2

data class Options(
    var isCreatedAtStart: Boolean = false,
    var override: Boolean = false,
    var isExtraDefinition: Boolean = false,
) {}
