/*
 * A shared Predicate that tests ReferenceTracker.Holder values, reached through INSTANCE.
 */
package util;

import kotlin.jvm.internal.Intrinsics;
import j$.util.function.Predicate;

/** Matches holders whose referenced object has already been cleared. */
public final class ClearedPredicate implements Predicate {
    /**
     * The class keeps no state, so one instance can serve every caller.
     */
    public static final ClearedPredicate INSTANCE = new ClearedPredicate();

    @Override
    public final boolean test(Object it) {
        ReferenceTracker.Holder holder = (ReferenceTracker.Holder) it;
        // A null holder fails here with Kotlin's null-check exception, not later at the field
        // access.
        Intrinsics.checkNotNull(holder, "it");
        // True once ref.get() returns null; a holder whose ref still returns an object yields
        // false.
        return holder.ref.get() == null;
    }
}
