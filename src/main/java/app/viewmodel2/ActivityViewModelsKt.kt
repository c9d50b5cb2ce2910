package app.viewmodel2

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import di.KeyedDefinition
import kotlin.reflect.KClass
import nu.veldezo.event_core.createViewModel
import nu.veldezo.event_core.storeOwnerOf
import owner.ViewModelOwner
import parameters.ViewModelParameters

public fun <__viewmodel__ : ViewModel> ComponentActivity.resolveViewModel(
  qualifier: KeyedDefinition?,
  extrasProducer: (() -> Bundle?)?,
  ownerProducer: () -> ViewModelOwner?,
  clazz: KClass<__viewmodel__>,
  position: (() -> ViewModelParameters?)?,
): __viewmodel__ {
  // Resolves immediately against this activity's store owner, so call it only once the activity
  // can supply its ViewModelStore.
  return createViewModel(storeOwnerOf(this), qualifier, extrasProducer, ownerProducer, clazz, position)
}

public fun <__viewmodel__ : ViewModel> ComponentActivity.lazyActivityViewModel(
  qualifier: KeyedDefinition?,
  extrasProducer: (() -> Bundle?)?,
  ownerProducer: () -> ViewModelOwner? = { ViewModelOwner(viewModelStore, this@lazyActivityViewModel) },
  clazz: KClass<__viewmodel__>,
  position: (() -> ViewModelParameters?)?,
): Lazy<__viewmodel__> {
  // NONE adds no locking, so first access must come from one thread; the ViewModel is created
  // then, not at declaration.
  return lazy(mode = LazyThreadSafetyMode.NONE) { 
    resolveViewModel(null, null, ownerProducer, clazz, null) 
  }
}
