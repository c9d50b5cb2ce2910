package app.viewmodel2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import di.KeyedDefinition
import kotlin.reflect.KClass
import nu.veldezo.event_core.createViewModel
import nu.veldezo.event_core.storeOwnerOf
import owner.ViewModelOwner
import parameters.ViewModelParameters

public fun <__viewmodel__ : ViewModel> Fragment.resolveFragmentViewModel(
  qualifier: KeyedDefinition?,
  extrasProducer: (() -> Bundle?)?,
  ownerProducer: () -> ViewModelOwner?,
  clazz: KClass<__viewmodel__>,
  position: (() -> ViewModelParameters?)?,
): __viewmodel__ {
  return createViewModel(storeOwnerOf(this), qualifier, extrasProducer, ownerProducer, clazz, position)
}

/**
 * Resolves eagerly at call time; the default owner wraps this fragment's own viewModelStore
 * together with the fragment itself.
 */
public fun <__viewmodel__ : ViewModel> Fragment.fragmentViewModel(
  qualifier: KeyedDefinition? = null,
  extrasProducer: (() -> Bundle?)?,
  ownerProducer: () -> ViewModelOwner? = { ViewModelOwner(viewModelStore, this@fragmentViewModel) },
  clazz: KClass<__viewmodel__>,
  position: (() -> ViewModelParameters?)? = null,
): __viewmodel__ = resolveFragmentViewModel(qualifier, null, ownerProducer, clazz, position)

public fun <__viewmodel__ : ViewModel> Fragment.lazyFragmentViewModel(
  qualifier: KeyedDefinition?,
  extrasProducer: (() -> Bundle?)? = null,
  ownerProducer: () -> ViewModelOwner? = { ViewModelOwner(viewModelStore, this@lazyFragmentViewModel) },
  clazz: KClass<__viewmodel__>,
  position: (() -> ViewModelParameters?)?,
): Lazy<__viewmodel__> {
  // NONE adds no locking, so first access must come from one thread; the ViewModel is created
  // then, which must be after the fragment is attached.
  return lazy(mode = LazyThreadSafetyMode.NONE) { 
    resolveFragmentViewModel(null, extrasProducer, ownerProducer, clazz, null) 
  }
}
