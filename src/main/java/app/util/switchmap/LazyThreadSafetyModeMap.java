/*
 * A switch over a LazyThreadSafetyMode can look up this table by the constant's ordinal and use
 * the fixed cases 1 to 3; any slot the static block does not fill stays 0.
 */
package app.util.switchmap;

import kotlin.LazyThreadSafetyMode;

// Maps each LazyThreadSafetyMode constant to its switch case index.
public final class LazyThreadSafetyModeMap {
    public static final int[] $SwitchMap$kotlin$LazyThreadSafetyMode = new int[LazyThreadSafetyMode.values().length];

    static {
        $SwitchMap$kotlin$LazyThreadSafetyMode[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        $SwitchMap$kotlin$LazyThreadSafetyMode[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        $SwitchMap$kotlin$LazyThreadSafetyMode[LazyThreadSafetyMode.NONE.ordinal()] = 3;
    }
}
