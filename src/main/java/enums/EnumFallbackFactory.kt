/*
 * Moshi calls create for every type it needs an adapter for; this factory answers only enum types
 * that carry no qualifier annotations and returns null for everything else, so Moshi moves on to
 * its other factories.
 */
package enums

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter
import java.lang.reflect.Type

/**
 * Reads every enum by its JSON names; a value the app does not know becomes the enum's UNKNOWN
 * constant where it has one, else null, instead of failing the whole response.
 */
class EnumFallbackFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        val rawType = Types.getRawType(type)
        if (!rawType.isEnum) return null
        @Suppress("UNCHECKED_CAST")
        return fallbackAdapter(rawType as Class<Nothing>)
    }

    private fun <T : Enum<T>> fallbackAdapter(enumType: Class<T>): JsonAdapter<T> {
        // The fallback is matched by constant name; with no such constant, unknown names read as
        // null, and nullSafe makes a JSON null read as null too.
        val fallback = enumType.enumConstants.firstOrNull { it.name == "UNKNOWN" }
        return EnumJsonAdapter.create(enumType).withUnknownFallback(fallback).nullSafe()
    }
}
