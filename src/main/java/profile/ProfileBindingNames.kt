/*
 * Extension getters let observers reach views of two profile bindings under other names. Each
 * getter simply returns the view it aliases, so reading an alias and reading the binding's own
 * field give the same object, and nothing extra is held. The aliases are internal, so they are
 * visible only inside this module.
 */
package profile

import app.databinding.EventDetailBinding8
import app.databinding.ProfileFragmentBindingBase

// The event profile's views under the names its observer uses (fragment_profile_event ids).
internal val EventDetailBinding8.startNumberLayout get() = footerText
internal val EventDetailBinding8.divider1 get() = topDivider
internal val EventDetailBinding8.divider2 get() = bottomDivider
internal val EventDetailBinding8.followersLayout get() = infoRow
internal val EventDetailBinding8.connectStartNrButton get() = stateButton
internal val EventDetailBinding8.topTab get() = headerRow
internal val EventDetailBinding8.avatarPlaceholder get() = icon
internal val EventDetailBinding8.qrButton get() = bottomRow
internal val EventDetailBinding8.arrow get() = avatar

// The global profile's views under the names its observer uses (fragment_profile_global ids).
internal val ProfileFragmentBindingBase.appBar get() = appBarLayout
internal val ProfileFragmentBindingBase.constraintLayout get() = bottomContent
internal val ProfileFragmentBindingBase.subtitleText get() = following
internal val ProfileFragmentBindingBase.titleText get() = followers
internal val ProfileFragmentBindingBase.statusText get() = headerTitle
internal val ProfileFragmentBindingBase.recyclerView get() = eventsRecycler
