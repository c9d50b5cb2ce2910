/*
 * Models the two kinds of explore header, an image header and a map header, as a sealed family
 * that shares title, subtitle, icon, three colors, button title, action and url. Each subclass
 * passes its own values up to the base constructor. Only action and url are properties of the base
 * type, so code holding an ExploreHeaderComponent can read the rest only after checking which
 * subclass it has.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class ExploreHeaderComponent(
    title: String?,
    subtitle: String?,
    icon: Icon?,
    iconColor: HeaderButtonColor?,
    textColor: HeaderButtonColor?,
    backgroundColor: HeaderButtonColor?,
    buttonTitle: String?,
    open val action: ButtonAction?,
    open val url: String?,
) {
    /**
     * imageUrl and buttonTitle are non-null, so its adapter rejects JSON where either is missing
     * or null.
     */
    @JsonClass(generateAdapter = true)
    data class Image(
        val imageUrl: String,
        val title: String?,
        val subtitle: String?,
        val icon: Icon?,
        val iconColor: HeaderButtonColor?,
        val textColor: HeaderButtonColor?,
        val backgroundColor: HeaderButtonColor?,
        val buttonTitle: String,
        override val action: ButtonAction?,
        override val url: String?,
    ) : ExploreHeaderComponent(
        title,
        subtitle,
        icon,
        iconColor,
        textColor,
        backgroundColor,
        buttonTitle,
        action,
        url
    )

    /**
     * Only buttonTitle is required; race may be absent, like the text and color fields.
     */
    @JsonClass(generateAdapter = true)
    data class Map(
        val race: Race?,
        val title: String?,
        val subtitle: String?,
        val icon: Icon?,
        val iconColor: HeaderButtonColor?,
        val textColor: HeaderButtonColor?,
        val backgroundColor: HeaderButtonColor?,
        val buttonTitle: String,
        override val action: ButtonAction?,
        override val url: String?,
    ) : ExploreHeaderComponent(
        title,
        subtitle,
        icon,
        iconColor,
        textColor,
        backgroundColor,
        buttonTitle,
        action,
        url
    )
}
