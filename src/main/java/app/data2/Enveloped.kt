/*
 * A Moshi qualifier that marks a value as wrapped in a one-key JSON object.
 */
package app.data2

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@JsonQualifier
annotation class Enveloped
