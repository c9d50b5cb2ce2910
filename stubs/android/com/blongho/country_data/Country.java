// Stand-in for com.blongho.country_data.Country (world-country-data): one country's English
// name (from java.util.Locale), lower-case ISO 3166 alpha-2/alpha-3 codes and flag drawable (the
// one placeholder for every country); not the real library.
package com.blongho.country_data;

public final class Country {
    private final String name;
    private final String alpha2;
    private final String alpha3;
    private final int flagResource;

    Country(String name, String alpha2, String alpha3, int flagResource) {
        this.name = name;
        this.alpha2 = alpha2;
        this.alpha3 = alpha3;
        this.flagResource = flagResource;
    }

    public String getName() {
        return name;
    }

    public String getAlpha2() {
        return alpha2;
    }

    public String getAlpha3() {
        return alpha3;
    }

    public int getFlagResource() {
        return flagResource;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Country)) {
            return false;
        }
        Country other = (Country) o;
        return alpha2.equals(other.alpha2) && alpha3.equals(other.alpha3) && name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return 31 * alpha2.hashCode() + alpha3.hashCode();
    }

    @Override
    public String toString() {
        return "Country{name='" + name + "', alpha2='" + alpha2 + "', alpha3='" + alpha3 + "'}";
    }
}
