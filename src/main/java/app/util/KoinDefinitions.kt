/*
 * Small helpers around the container's definitions: building and configuring modules, naming
 * qualifiers, logging definition events, and storing definitions in a set where a duplicate either
 * fails or replaces the stored one.
 */
package app.util

import app.di.definition.BeanDefinition
import app.di.module.ModuleDefinition
import app.di.qualifier.DefinitionFactory
import app.diagnostics.InstanceContext
import app.diagnostics.LogConfig
import app.diagnostics.LogEntry
import org.koin.core.error.DefinitionOverrideException

/**
 * Builds the module first, then applies the configuration block to it.
 */
fun definition(overrides: Boolean = false, createdAtStart: Boolean = false, def: ModuleDefinition.() -> Unit): ModuleDefinition {
    val module = ModuleDefinition(overrides, createdAtStart)
    def(module)
    return module
}

/**
 * Both qualifier helpers build a DefinitionFactory from the name in the same way.
 */
fun qualifierOf(name: String): DefinitionFactory = DefinitionFactory(name)

fun namedQualifierOf(name: String): DefinitionFactory = DefinitionFactory(name)

fun logDefinitionEvent (context: InstanceContext, entry: LogEntry, label: String) {
    // The label is left-aligned and padded to 22 characters, so a run of entries lines up; e.g.
    // "single" is followed by 16 spaces before the colon.
    LogConfig.logger.fine("${entry.tag} ${"%-22s".format(label)}: ${context.value}")
}

/**
 * A duplicate, judged by equals and hashCode, throws unless allowOverride is set. In that case the
 * stored element is replaced with this one.
 */
fun HashSet<BeanDefinition<*>>.addDefinition(definition: BeanDefinition<*>) {
    val added = add(definition)
    if (!added && !definition.options.allowOverride) {
        throw DefinitionOverrideException("Definition '$definition' try to override existing definition. Please use override option to fix it")
    } else if (!added && definition.options.allowOverride) {
        // Remove and then add, because add alone keeps the existing element when an equal one is
        // present.
        remove(definition)
        add(definition)
    }
}

/**
 * Marks the definition through its attributes map under the "isViewModel" key; an existing entry
 * under that key is overwritten.
 */
fun <T: Any> BeanDefinition<T>.markViewModel() { attributes["isViewModel"] = true }
