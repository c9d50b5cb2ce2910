/*
 * Resolves an instance from a scope. Scope and owner go to Preconditions.checkNotNullParameter
 * with their names, but only the Kotlin class of clazz, the keyed definition and the parameter
 * supplier drive the lookup.
 */
package app.di;

import definition.KeyedDefinition;
import functions.Function0;
import lib.Preconditions;
import owner.Owner;
import reflect.Reflection;
import scope.Scope2;

public final class RequestHelper {
    public static Object get(Scope2 scope, String scopeName, Owner owner, String ownerName, Class clazz, KeyedDefinition mode, Function0 parameters) {
        Preconditions.checkNotNullParameter(scope, scopeName);
        Preconditions.checkNotNullParameter(owner, ownerName);
        return scope.get(Reflection.getOrCreateKotlinClass(clazz), mode, parameters);
    }
}
