/*
 * Supplies one shared runtime instance of the MethodMarker annotation. It equals any MethodMarker
 * and hashes to 0, as an annotation without members does. Its text is built from b_2.a("@") with
 * the full name of MethodMarker and "()" appended.
 */
package net.eltaria;

import java.lang.annotation.Annotation;

public final class MethodMarkerImpl implements MethodMarker {

    public static final MethodMarker INSTANCE;

    static {
        INSTANCE = new MethodMarkerImpl();
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return MethodMarker.class;
    }
    @Override
    public boolean equals(Object obj) {
        return obj instanceof MethodMarker;
    }
    @Override
    public int hashCode() {
        return 0;
    }
    @Override
    public String toString() {
        return android.support.v4.media.b_2.a("@").append(MethodMarker.class.getName()).append("()").toString();
    }
}
