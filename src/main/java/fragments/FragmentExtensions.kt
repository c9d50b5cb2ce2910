/*
 * JvmName exposes both wrappers to Java as static methods of FragmentExtensions.
 */
@file:JvmName("FragmentExtensions")

package fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/** androidx's fragment-result and bundle helpers, for the Java callers. */
fun setFragmentResult(fragment: Fragment, requestKey: String, result: Bundle) = fragment.setFragmentResult(requestKey, result)

/**
 * Values of types a Bundle cannot hold make androidx's bundleOf throw.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
