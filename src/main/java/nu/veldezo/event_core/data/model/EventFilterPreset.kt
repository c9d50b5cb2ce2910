/*
 * Defines the fixed set of predefined event filters, each parcelable and able to produce an
 * EventFilter on demand. Sport and country presets carry one value, written to the parcel as a
 * string. The today, upcoming and finished presets are singleton objects that write one
 * placeholder int and return the same instance when read back. The filter is rebuilt on every
 * access, so the time-based presets use the clock at the moment they are read.
 */
package nu.veldezo.event_core.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.race.EventFilter
import com.blongho.country_data.Country
import com.blongho.country_data.World
import java.time.LocalTime
import java.time.ZonedDateTime
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

/**
 * For some complex predefined filters
 */
@Keep
sealed class EventFilterPreset : Parcelable {

    /**
     * Each subclass computes this in a getter rather than storing it, so a preset kept for a long
     * time still yields a current filter.
     */
    abstract val filter: EventFilter

    class SportPreset(val sport: Sport) : EventFilterPreset(), Parcelable {
        override val filter: EventFilter
            get() = getSportFilter(sport)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Stores the enum constant name; createFromParcel reverses it with valueOf, which
            // throws if the name is unknown.
            out.writeString(sport.name)
        }

        companion object CREATOR : Parcelable.Creator<SportPreset> {
            override fun createFromParcel(parcel: Parcel): SportPreset {
                // readString()!! throws if the parcel holds a null string where the sport name was
                // expected.
                return SportPreset(Sport.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<SportPreset?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Equality and hash depend only on sport, so two presets for the same sport compare equal,
         * including after a parcel round trip.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SportPreset) return false

            if (sport != other.sport) return false

            return true
        }

        override fun hashCode(): Int {
            return sport.hashCode()
        }

        override fun toString(): String {
            return "Sport(sport=$sport)"
        }
    }

    class CountryPreset(val country: String) : EventFilterPreset(), Parcelable {
        /**
         * World.getCountryFrom resolves the stored string on every read of filter.
         */
        override val filter: EventFilter
            get() = getCountryFilter(World.getCountryFrom(country))

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(country)
        }

        companion object CREATOR : Parcelable.Creator<CountryPreset> {
            override fun createFromParcel(parcel: Parcel): CountryPreset {
                return CountryPreset(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CountryPreset?> {
                return arrayOfNulls(size)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CountryPreset) return false

            if (country != other.country) return false

            return true
        }

        override fun hashCode(): Int {
            return country.hashCode()
        }

        override fun toString(): String {
            return "Country(country=$country)"
        }
    }

    object TodayPreset : EventFilterPreset(), Parcelable {
        override val filter: EventFilter
            get() = getTodayFilter()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The int carries no data; createFromParcel reads it back only so that writes and
            // reads stay paired.
            out.writeInt(1)
        }

        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
         * that name.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<TodayPreset> {
            override fun createFromParcel(parcel: Parcel): TodayPreset {
                parcel.readInt()
                // Returns the singleton itself, so identity checks against TodayPreset still hold
                // after unparcelling.
                return TodayPreset
            }

            override fun newArray(size: Int): Array<TodayPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    object UpcomingPreset : EventFilterPreset(), Parcelable {
        override val filter: EventFilter
            get() = getUpcomingFilter()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<UpcomingPreset> {
            override fun createFromParcel(parcel: Parcel): UpcomingPreset {
                parcel.readInt()
                return UpcomingPreset
            }

            override fun newArray(size: Int): Array<UpcomingPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    object FinishedPreset : EventFilterPreset(), Parcelable {
        override val filter: EventFilter
            get() = getFinishedFilter()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<FinishedPreset> {
            override fun createFromParcel(parcel: Parcel): FinishedPreset {
                parcel.readInt()
                return FinishedPreset
            }

            override fun newArray(size: Int): Array<FinishedPreset?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        private fun getSportFilter(sport: Sport): EventFilter {
            return EventFilter(
                sports = listOf(sport)
            )
        }

        private fun getCountryFilter(country: Country): EventFilter {
            return EventFilter(
                country = country
            )
        }

        /**
         * with(LocalTime.MAX) keeps today's date in the system zone and sets the time to
         * 23:59:59.999999999; at 10:15 it gives the last instant of that same day. That instant is
         * passed as dateFrom.
         */
        private fun getUpcomingFilter(): EventFilter {
            val upcomingDateTo =
                ZonedDateTime.now().with(LocalTime.MAX)

            // Combines the end-of-today bound with states BEFORE and DURING, so finished events
            // are excluded whatever their date.
            return EventFilter(
                dateFrom = upcomingDateTo,
                states = listOf(RaceState.BEFORE, RaceState.DURING),
            )
        }

        private fun getTodayFilter(): EventFilter {
            // The range is built from the single current instant; how far it spans is decided by
            // DateRange.
            val todayDate = DateRange(ZonedDateTime.now())

            return EventFilter(
                dateRange = todayDate,
                states = listOf(RaceState.BEFORE, RaceState.DURING)
            )
        }

        private fun getFinishedFilter(): EventFilter {
            // Sets no date bound; it selects only AFTER events and asks for sorting by the
            // date_from key in descending order.
            return EventFilter(
                states = listOf(RaceState.AFTER),
                sortBy = listOf("date_from"),
                sortDesc = true
            )
        }
    }

}
