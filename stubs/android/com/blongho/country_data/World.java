// Stand-in for com.blongho.country_data.World (world-country-data): the countries of
// java.util.Locale.getISOCountries() with English names from Locale, looked up by alpha-2,
// alpha-3 or name (any case); every flag is the one placeholder drawable R.drawable.globe.
// Not the real library.
package com.blongho.country_data;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

public final class World {
    private static volatile List<Country> countries;
    private static volatile Country world;

    private World() {
    }

    /** Builds the country list; lookups also build it on first use if init was not called. */
    public static void init(Context context) {
        countries();
    }

    /**
     * The country with this alpha-2 code, alpha-3 code or English name, ignoring case; the
     * placeholder "World" entry (empty codes, globe flag) when none matches.
     */
    public static Country getCountryFrom(String countryIdentifier) {
        List<Country> all = countries();
        if (countryIdentifier != null) {
            String key = countryIdentifier.trim();
            for (Country c : all) {
                if (c.getAlpha2().equalsIgnoreCase(key) || c.getAlpha3().equalsIgnoreCase(key)
                        || c.getName().equalsIgnoreCase(key)) {
                    return c;
                }
            }
        }
        return world;
    }

    /** The flag drawable of the country named by code or name: always the placeholder here. */
    public static int getFlagOf(String countryIdentifier) {
        return getCountryFrom(countryIdentifier).getFlagResource();
    }

    private static List<Country> countries() {
        List<Country> list = countries;
        if (list == null) {
            synchronized (World.class) {
                list = countries;
                if (list == null) {
                    List<Country> built = new ArrayList<>();
                    for (String code : Locale.getISOCountries()) {
                        Locale locale = new Locale("", code);
                        String alpha3;
                        try {
                            alpha3 = locale.getISO3Country();
                        } catch (MissingResourceException e) {
                            alpha3 = "";
                        }
                        built.add(new Country(locale.getDisplayCountry(Locale.ENGLISH),
                                code.toLowerCase(Locale.ROOT), alpha3.toLowerCase(Locale.ROOT), R.drawable.globe));
                    }
                    world = new Country("World", "", "", R.drawable.globe);
                    countries = list = Collections.unmodifiableList(built);
                }
            }
        }
        return list;
    }
}
