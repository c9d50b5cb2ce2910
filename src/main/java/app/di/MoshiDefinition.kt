/*
 * Builds the app's Moshi instance. Moshi asks its factories in the order they were added and uses
 * the first one that returns an adapter. The factories added first therefore take precedence over
 * the per-type registrations for Icon, Sport and Date further down.
 */
package app.di

import org.koin.core.definition.Definition
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import defaults.DefaultsAdapterFactory
import enums.EnumFallbackFactory
import java.util.Date
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.moshi.CountryAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter

val MoshiDefinition: Definition<Moshi> = {
    Moshi.Builder().run {
        // Defaults adapter
        add(DefaultsAdapterFactory())

        // Date adapter
        add(LocalDateAdapter())
        add(ZonedDateTimeAdapter())

        // Enum adapter
        add(EnumFallbackFactory())

        // Country adapter
        add(CountryAdapter())

        // Enums with an unknown fallback
        add(
            Icon::class.java,
            EnumJsonAdapter.create(Icon::class.java)
                .withUnknownFallback(null)
                .nullSafe()
        )
        // A string that matches no Sport constant reads as Sport.UNKNOWN, while an unknown Icon
        // reads as null. nullSafe lets a JSON null pass through as null instead of failing.
        add(
            Sport::class.java,
            EnumJsonAdapter.create(Sport::class.java)
                .withUnknownFallback(Sport.UNKNOWN)
                .nullSafe()
        )

        // Dates
        add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())

        // Build
        build()
    }
}
