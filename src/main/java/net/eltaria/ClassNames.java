/*
 * Appends the class's simple name, the middle text, the simple name again and the end text, then
 * returns the whole builder, including any earlier text; for String, " vs " and "!" on an empty
 * builder, it returns "String vs String!".
 */
package net.eltaria;

public final class ClassNames {
    public static String appendSimpleNames(Class type, StringBuilder builder, String middle, String endOfStr) {
        builder.append(type.getSimpleName());
        builder.append(middle);
        builder.append(type.getSimpleName());
        builder.append(endOfStr);
        return builder.toString();
    }
}
