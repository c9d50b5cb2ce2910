/*
 * A plain enum of seven settings entry kinds, carrying no properties.
 */
package nu.veldezo.event_core.data.model

enum class SettingsType {
    IMAGE,
    HEADER,
    SPACE,
    SWITCH_LOCAL,
    SWITCH_REMOTE,
    BUTTON,
    VALUE_BUTTON,
}
