/*
 * Static helpers for fragments, view models and image views. They build a short identity tag for
 * an object, pack key-value pairs into a Bundle by runtime type, clamp numbers, find a fragment's
 * NavController, lazily create one coroutine scope per ViewModel, restart the coroutine job tied
 * to an ImageView, and pass fragment results to a listener registered under the same request key.
 * The class keeps no state of its own: scope, job and pending results live in the ViewModel, the
 * per-view request object and the FragmentManager.
 */
package app.util3;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;

import app.worker.CoroutineScope;
import app.worker.Job;
import app.worker.NotificationsRepository;
import app.worker.WorkerDispatchers;

import app.dispatchers.MainDispatchers;

import app.images.ImageRequests;

import app.util2.EventRepository;
import app.util2.MireRiaDao;

import app.util.switchmap.SelectedMarker;
import app.util.switchmap.Unit;

import coroutine.context.CoroutineLaunchers;

import app.util.ArrayUtils;

public class ViewModelScopes {
    /**
     * Appends the simple class name and the identity hash of the object, or "null".
     */
    public static void buildShortClassTag(Object obj, StringBuilder out) {
        if (obj == null) {
            out.append("null");
            return;
        }
        // getSimpleName is empty for anonymous classes, so the full name is used and cut after its
        // last '.' (char 46); for example "com.x.Foo$1" becomes "Foo$1", and a name with no dot is
        // kept whole.
        String name = obj.getClass().getSimpleName();
        if (name.length() <= 0) {
            name = obj.getClass().getName();
            int start = name.lastIndexOf(46);
            if (start > 0) {
                String substring = name.substring(start + 1);
                name = substring;
            }
        }
        out.append(name);
        out.append('{');
        out.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    public static final Bundle bundleOf(SelectedMarker... pairs) {
        // Pairs are handled in order, so a repeated key keeps the last value; each first element
        // is cast to String, so a non-String key throws ClassCastException.
        Bundle bundle = new Bundle(pairs.length);
        int length = pairs.length;
        int index = 0;
        while (index < length) {
            SelectedMarker selectedMarker = pairs[index];
            index++;
            String str = (String) selectedMarker.getFirst();
            Object obj = selectedMarker.getSecond();
            // A null value is still stored, as a null String under the key, so the key is present
            // afterwards.
            if (obj == null) {
                bundle.putString(str, null);
            } else if (obj instanceof Boolean) {
                bundle.putBoolean(str, ((Boolean) obj).booleanValue());
            } else if (obj instanceof Byte) {
                bundle.putByte(str, ((Number) obj).byteValue());
            } else if (obj instanceof Character) {
                bundle.putChar(str, ((Character) obj).charValue());
            } else if (obj instanceof Double) {
                bundle.putDouble(str, ((Number) obj).doubleValue());
            } else if (obj instanceof Float) {
                bundle.putFloat(str, ((Number) obj).floatValue());
            } else if (obj instanceof Integer) {
                bundle.putInt(str, ((Number) obj).intValue());
            } else if (obj instanceof Long) {
                bundle.putLong(str, ((Number) obj).longValue());
            } else if (obj instanceof Short) {
                bundle.putShort(str, ((Number) obj).shortValue());
            } else if (obj instanceof Bundle) {
                // Bundle is matched here before the Parcelable test it would also pass; likewise
                // CharSequence precedes Parcelable and Serializable, so a String is stored with
                // putCharSequence.
                bundle.putBundle(str, (Bundle) obj);
            } else if (obj instanceof CharSequence) {
                bundle.putCharSequence(str, (CharSequence) obj);
            } else if (obj instanceof Parcelable) {
                bundle.putParcelable(str, (Parcelable) obj);
            } else if (obj instanceof boolean[]) {
                bundle.putBooleanArray(str, (boolean[]) obj);
            } else if (obj instanceof byte[]) {
                bundle.putByteArray(str, (byte[]) obj);
            } else if (obj instanceof char[]) {
                bundle.putCharArray(str, (char[]) obj);
            } else if (obj instanceof double[]) {
                bundle.putDoubleArray(str, (double[]) obj);
            } else if (obj instanceof float[]) {
                bundle.putFloatArray(str, (float[]) obj);
            } else if (obj instanceof int[]) {
                bundle.putIntArray(str, (int[]) obj);
            } else if (obj instanceof long[]) {
                bundle.putLongArray(str, (long[]) obj);
            } else if (obj instanceof short[]) {
                bundle.putShortArray(str, (short[]) obj);
            } else if (obj instanceof Object[]) {
                // Object arrays are routed by component type; for example an Integer[] reaches the
                // Serializable branch and is stored whole, while an Object[] matches nothing and
                // throws.
                Class<?> componentType = obj.getClass().getComponentType();
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(str, (Parcelable[]) obj);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(str, (String[]) obj);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(str, (CharSequence[]) obj);
                } else if (Serializable.class.isAssignableFrom(componentType)) {
                    bundle.putSerializable(str, (Serializable) obj);
                } else {
                    String canonicalName = componentType.getCanonicalName();
                    throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + str + '\"');
                }
            } else if (obj instanceof Serializable) {
                bundle.putSerializable(str, (Serializable) obj);
            } else if (obj instanceof IBinder) {
                bundle.putBinder(str, (IBinder) obj);
            } else if (obj instanceof Size) {
                bundle.putSize(str, (Size) obj);
            } else if (obj instanceof SizeF) {
                bundle.putSizeF(str, (SizeF) obj);
            } else {
                // Any other type, such as a plain Object, throws IllegalArgumentException naming
                // its class and the key.
                String canonicalName = obj.getClass().getCanonicalName();
                throw new IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + str + '\"');
            }
        }
        return bundle;
    }

    /**
     * min is tested first, so when min is greater than max a value below min returns min; NaN
     * fails both tests and is returned unchanged, and clampFloat(5f, 0f, 3f) gives 3f.
     */
    public static float clampFloat(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Same rules as clampFloat: clampInt(-4, 0, 10) gives 0 and clampInt(7, 0, 10) gives 7.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    public static final NavController findNavController(Fragment $this$findNavController) {
        NavController findNavController = NavHostFragment.findNavController($this$findNavController);
        return findNavController;
    }

    public static final CoroutineScope getViewModelScope(ViewModel $this$viewModelScope) {
        // The scope is cached on the ViewModel as a tag under a fixed key, so once it exists every
        // call for that ViewModel returns the same scope.
        CoroutineScope coroutineScope = (CoroutineScope) $this$viewModelScope.getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (coroutineScope != null) {
            return coroutineScope;
        }
        NotificationsRepository defaultDispatcher = WorkerDispatchers.Default;
        CloseableCoroutineScope newScope = new CloseableCoroutineScope(ArrayUtils.createJob$default(null, 1).plus(MainDispatchers.Main.getImmediate()));
        // setTagIfAbsent keeps a value already stored under the key, and its result is returned
        // instead of newScope, so callers share a single scope.
        Object setTagIfAbsent = $this$viewModelScope.setTagIfAbsent("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", newScope);
        return (CoroutineScope) setTagIfAbsent;
    }

    /**
     * Drops the current request of the image view, cancels its job and starts a new one on the main dispatcher.
     */
    public static final void resetImageRequest(ImageView $this$requestManager) {
        MireRiaDao requestManager = ImageRequests.get($this$requestManager);
        // The old request is dropped and its job cancelled before a new one is launched, so
        // requestManager.job holds at most one job per view.
        requestManager.request = null;
        Job job = requestManager.job;
        if (job != null) {
            job.cancel(null);
        }
        NotificationsRepository defaultDispatcher = WorkerDispatchers.Default;
        // Each call makes a fresh scope on the main immediate dispatcher to run an EventRepository
        // built from requestManager; the returned job is kept so the next call can cancel it.
        requestManager.job = CoroutineLaunchers.launch$default(CoroutineLaunchers.createScope(MainDispatchers.Main.getImmediate()), null, null, new EventRepository(requestManager, null), 3, null);
    }

    public static final void setFragmentResult(Fragment $this$setFragmentResult, String requestKey, Bundle result) {
        FragmentManager fragmentManager = $this$setFragmentResult.u();
        // The entry for requestKey is taken from fragmentManager.k_4; the result is delivered at
        // once only if an entry exists and the state from its a.b() is at least STARTED.
        FragmentManager.m_2 resultListener = fragmentManager.k_4.get(requestKey);
        if (resultListener == null || !resultListener.a.b().isAtLeast(Lifecycle.State.STARTED)) {
            // Otherwise the result is held in fragmentManager.j under the key, and Map.put
            // replaces any result held earlier for the same key.
            fragmentManager.j.put(requestKey, result);
        } else {
            resultListener.b.a(requestKey, result);
        }
    }

    public static final void setFragmentResultListener(Fragment $this$setFragmentResultListener, String requestKey, final Function2<? super String, ? super Bundle, Unit> listener) {
        FragmentManager fragmentManager = $this$setFragmentResultListener.u();
        // The Kotlin function is wrapped in c0_2 and registered under requestKey with this
        // fragment passed as the owner.
        fragmentManager.setFragmentResultListener(requestKey, $this$setFragmentResultListener, new androidx.fragment.app.c0_2(listener));
    }
}
