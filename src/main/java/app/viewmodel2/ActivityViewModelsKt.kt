/*
 * Resolves Koin-built ViewModels for a ComponentActivity. resolveViewModel builds a factory from
 * the activity's Koin scope and asks a ViewModelProvider on the owner's store for the class.
 * lazyActivityViewModel defers that resolution to the first read. The provider keeps instances in
 * the store by class, so repeated resolution against the same owner returns the same ViewModel.
 */
package app.viewmodel2

import android.os.Bundle
import androidx.activity.ComponentActivity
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
public fun <__viewmodel__ : ViewModel> ComponentActivity.resolveViewModel(
  qualifier: Qualifier?,
  extrasProducer: (() -> Bundle)?,
  ownerProducer: () -> ViewModelOwner,
  clazz: KClass<__viewmodel__>,
  position: (() -> ParametersHolder)?,
): __viewmodel__ {
  // Resolves immediately against the owner's store, so call it only once the activity can supply
  // its ViewModelStore.
  val factory = getViewModelFactory(ownerProducer, clazz, qualifier, position, extrasProducer, getKoinScope())
  // ownerProducer is invoked again here, apart from the factory, so each call should yield the
  // same owner.
  return ViewModelProvider(ownerProducer().storeOwner, factory).get(clazz.java)
}

public fun <__viewmodel__ : ViewModel> ComponentActivity.lazyActivityViewModel(
  qualifier: Qualifier? = null,
  extrasProducer: (() -> Bundle)? = null,
  ownerProducer: () -> ViewModelOwner = { ViewModelOwner.from(this, this) },
  clazz: KClass<__viewmodel__>,
  position: (() -> ParametersHolder)? = null,
): Lazy<__viewmodel__> {
  // NONE skips locking, so read the value on one thread only. Resolution happens on the first
  // read, not when the delegate is created.
  return lazy(mode = LazyThreadSafetyMode.NONE) { 
    resolveViewModel(qualifier, extrasProducer, ownerProducer, clazz, position) 
  }
}
