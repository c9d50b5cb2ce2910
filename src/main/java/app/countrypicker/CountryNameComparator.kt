package app.countrypicker

import com.blongho.country_data.Country
import nu.veldezo.event_core.countryLabel as countryName

/**
 * The comparator for [Country] for sorting countries by name
 */
class CountryNameComparator : Comparator<Country> {
    override fun compare(
        o1: Country,
        o2: Country,
    ): Int {
        // Names are compared as returned, so ordering follows their plain string order and not a
        // locale collator.
        val nameA = o1.countryName()
        val nameB = o2.countryName()
        // compareValues places a null name before any non-null one instead of throwing.
        return compareValues(nameA, nameB)
    }

}
