/*
 * Registers scope definitions and bean definitions for a Koin container and builds scopes from
 * them. loadModule is the entry point: it registers a module's scope qualifiers, then declares its
 * beans, which only works when each bean's scope qualifier is already registered, and then marks
 * the module loaded. A declared bean goes into its scope definition and into every existing scope
 * in _scopes built from that definition. createScope builds a scope from a definition, feeds it
 * that definition's beans, and links it to the root scope when one is set.
 */
package app.databinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.koin.core.error.DefinitionOverrideException;
import org.koin.core.logger.Level;

import definition.BeanDefinition;
import koin.KoinApp;
import logging.KoinLogger;
import modules.ModuleDefinition;
import qualifier.DefinitionFactory;
import qualifier.KeyedDefinition;
import kotlin.jvm.internal.Intrinsics;
import scope.Scope2;
import scope.ScopeDefinition;
import util.ArrayUtils;

/**
 * Keeps the scope definitions by their qualifier value and the scopes created from them.
 */
public final class ScopeRegistry {

     /**
      * Null until assigned; while it is null, getRootScope throws and createScope links no parent
      * scope.
      */
     public Object rootScope;
     public Object pendingScope;
     public final Object koin;
     /**
      * Maps a qualifier value to its ScopeDefinition; declareBeans looks each bean's scope up
      * here.
      */
     public final Object _definitions;
     /**
      * declareBeans scans the values of this map as Scope2 objects; createScope does not add to
      * it.
      */
     public final Object _scopes;

    /**
     * Builds the scope with the shared KoinApp and records the source object. It then calls W on
     * the new scope's instance registry once for each bean of the scope definition, with override
     * false, and logs each bean at DEBUG level. The root scope, if any, is added to linkedScopes
     * last.
     */
    public Scope2 createScope(String scopeId, ScopeDefinition scopeDefinition, Object source) {

        Scope2 scope = new Scope2(scopeId, scopeDefinition, (KoinApp) koin);
        scope.source = source;
        Scope2 rootScope = (Scope2) this.rootScope;
        // A one-element list holding the root scope, or an empty list when no root scope is set.
        List scopes = rootScope != null ? ArrayUtils.listOf(rootScope) : kotlin.collections.EmptyList.INSTANCE;
        androidx.fragment.app.m0_2 instanceRegistry = scope.instanceRegistry;
        Iterable definitions = scope.scopeDefinition.definitions;
        for (BeanDefinition definition : (Iterable<BeanDefinition>) definitions) {
            if (((KoinLogger) ((KoinApp) instanceRegistry.h).logger).isAt(Level.DEBUG)) {
                // Beans of a root scope definition are logged with a "- " prefix, and beans of
                // other scopes with the scope followed by " -> ".
                if (((Scope2) instanceRegistry.j).scopeDefinition.isRoot) {
                    ((KoinLogger) ((KoinApp) instanceRegistry.h).logger).debug("- " + definition);
                } else {
                    ((KoinLogger) ((KoinApp) instanceRegistry.h).logger).debug((Scope2) instanceRegistry.j + " -> " + definition);
                }
            }
            instanceRegistry.W(definition, false);
        }
        scope.linkedScopes.addAll(scopes);
        return scope;
    }

    /**
     * Both maps start empty and the root scope is left null.
     */
    public ScopeRegistry(KoinApp _KoinApplication) {
        super();
        koin = _KoinApplication;
        _definitions = new HashMap<>();
        _scopes = new HashMap<>();
    }

    public final void registerDefinition(KeyedDefinition _KeyedDefinition) {
        final ScopeDefinition _scopeDefinition = new ScopeDefinition(_KeyedDefinition, false, 2);
        // The first registration of a qualifier value wins; a later one with the same value is
        // ignored, so the existing definition and its beans are kept.
        if (((HashMap) _definitions).get(_KeyedDefinition.getValue()) == null) {
            ((HashMap) _definitions).put(_KeyedDefinition.getValue(), _scopeDefinition);
        }

    }

    /**
     * Each bean's scope qualifier must already be registered, or an IllegalStateException stops
     * the loop and leaves earlier beans declared. A bean equal to one already present replaces it
     * only when its override option is set; otherwise a DefinitionOverrideException names both
     * beans.
     */
    public final void declareBeans(HashSet<BeanDefinition<?>> _BeanDefinitions) {
        try {
            for (BeanDefinition<?> _BeanDefinition : _BeanDefinitions) {
                ScopeDefinition _ScopeDefinition = (ScopeDefinition) ((HashMap) _definitions).get(_BeanDefinition.scopeQualifier.getValue());
                if (_ScopeDefinition == null) {
                    throw new IllegalStateException("Undeclared scope definition for definition: " + ((Object) _BeanDefinition));
                }
                DefinitionFactory defaultFactory = ScopeDefinition.defaultFactory;
                // Matching uses equals, so the existing entry can be a different object; the loop
                // below finds that object for the message.
                if (_ScopeDefinition.definitions.contains(_BeanDefinition)) {
                    if (!_BeanDefinition.options.override) {
                        Object existing = null;
                        for (Object candidate : _ScopeDefinition.definitions) {
                            if (Intrinsics.areEqual(candidate, _BeanDefinition)) {
                                existing = candidate;
                                break;
                            }
                        }
                        throw new DefinitionOverrideException("Definition '" + _BeanDefinition
                                + "' try to override existing definition. Please use override option or check for definition '"
                                + existing + "'");
                    }
                    // Removing first makes the new object take the place of the equal older one
                    // instead of sitting beside it or being dropped by add.
                    _ScopeDefinition.definitions.remove(_BeanDefinition);
                }
                _ScopeDefinition.definitions.add(_BeanDefinition);
                final Collection _Collection;
                _Collection = ((HashMap) _scopes).values();
                ArrayList<Scope2> _destination;
                _destination = new ArrayList<>();
                Iterator _Iterator_1_Iterator;
                _Iterator_1_Iterator = _Collection.iterator();
                while (_Iterator_1_Iterator.hasNext()) {
                    Scope2 _element = (Scope2) _Iterator_1_Iterator.next();
                    // Scopes are matched by equality of their scope definition, not by qualifier
                    // value.
                    if (Intrinsics.areEqual((_element.scopeDefinition), _ScopeDefinition)) {
                        _destination.add(_element);
                    }
                }
                // existing scopes of this definition get the bean as well
                for (Scope2 _Scope2 : _destination) {
                    // Passes the bean's own override option, unlike createScope, which always
                    // passes false.
                    _Scope2.instanceRegistry.W(_BeanDefinition, _BeanDefinition.options.override);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same Throwable unchanged, so callers see the original
            // IllegalStateException or DefinitionOverrideException.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Registers the definitions in list order; an empty list registers nothing.
     */
    public final void registerDefinitions(List<? extends KeyedDefinition> _keyedDefinitions) {
        final Iterator<? extends KeyedDefinition> _Iterator;
        _Iterator = _keyedDefinitions.iterator();
        while (_Iterator.hasNext()) {
            final KeyedDefinition _KeyedDefinition = _Iterator.next();
            registerDefinition(_KeyedDefinition);
        }
    }

    public final Scope2 getRootScope() {
        Scope2 rootScope = (Scope2) this.rootScope;
        if (rootScope == null) {
            throw new IllegalStateException("No root scope");
        }
        return rootScope;
    }

    public final void loadModule(ModuleDefinition moduleDefinitionDeclaration) {
        // Must come before declareBeans, which looks up the scope definitions this call registers.
        this.registerDefinitions(moduleDefinitionDeclaration.scopeQualifiers);
        this.declareBeans(moduleDefinitionDeclaration.definitions);
        // Set only when both steps complete; an exception leaves the module unmarked.
        moduleDefinitionDeclaration.loaded = true;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so any Throwable passes through without
        // wrapping; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
