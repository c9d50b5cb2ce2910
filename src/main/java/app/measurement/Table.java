/*
 * Wraps a two-level map of strings, keeping the very reference it is given rather than a copy.
 */
package app.measurement;

import java.util.Map;

public final class Table {

    public final Map<String, Map<String, String>> map;

    public Table(Map<String, Map<String, String>> map) {
        this.map = map;
    }

}
