/*
 * Fragment counterpart of the activity helpers. resolveFragmentViewModel builds a Koin factory
 * from this fragment's Koin scope and fetches the ViewModel from the owner's store.
 * fragmentViewModel calls it immediately, and lazyFragmentViewModel waits until the first read.
 * With the default owner, the store is the fragment's own, so instances are kept per fragment, not
 * shared with the activity.
 */
package app.viewmodel2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
public fun <__viewmodel__ : ViewModel> Fragment.resolveFragmentViewModel(
  qualifier: Qualifier?,
  extrasProducer: (() -> Bundle)?,
  ownerProducer: () -> ViewModelOwner,
  clazz: KClass<__viewmodel__>,
  position: (() -> ParametersHolder)?,
): __viewmodel__ {
  // The Koin scope always comes from this fragment, while ownerProducer only chooses which store
  // keeps the instance.
  val factory = getViewModelFactory(ownerProducer, clazz, qualifier, position, extrasProducer, getKoinScope())
  return ViewModelProvider(ownerProducer().storeOwner, factory).get(clazz.java)
}

/**
 * Resolves eagerly at call time; the default owner is this fragment's own ViewModelStore together
 * with the fragment itself.
 */
public fun <__viewmodel__ : ViewModel> Fragment.fragmentViewModel(
  qualifier: Qualifier? = null,
  extrasProducer: (() -> Bundle)? = null,
  ownerProducer: () -> ViewModelOwner = { ViewModelOwner.from(this, this) },
  clazz: KClass<__viewmodel__>,
  position: (() -> ParametersHolder)? = null,
): __viewmodel__ = resolveFragmentViewModel(qualifier, extrasProducer, ownerProducer, clazz, position)

/**
 * state is forwarded as the extras producer. Nothing is resolved, and no producer runs, until the
 * Lazy is first read.
 */
public fun <__viewmodel__ : ViewModel> Fragment.lazyFragmentViewModel(
  qualifier: Qualifier? = null,
  state: (() -> Bundle)? = null,
  ownerProducer: () -> ViewModelOwner = { ViewModelOwner.from(this, this) },
  clazz: KClass<__viewmodel__>,
  position: (() -> ParametersHolder)? = null,
): Lazy<__viewmodel__> {
  // NONE means no synchronization, so read the value on a single thread.
  return lazy(mode = LazyThreadSafetyMode.NONE) { 
    resolveFragmentViewModel(qualifier, state, ownerProducer, clazz, position) 
  }
}
