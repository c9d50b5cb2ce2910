/*
 * Top-level helpers for the Android layer. They cover LiveData mirroring, debouncing and observer
 * wrapping, SharedPreferences editing and typed puts, and date formatting in the system zone. They
 * also handle pixel and theme lookups, span building, and parsing Retrofit error bodies into
 * NetworkError. The functions share no state. Each debounce call keeps its own pending job inside
 * the returned mediator. parseNetworkError is the error-body path that apiCall takes for HTTP
 * failures.
 */
package app.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import android.text.style.ForegroundColorSpan
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import nu.veldezo.shared.data.model.NetworkError
import retrofit2.Response
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Forwards every source value unchanged, repeats included, giving callers a read-only view. It
 * only updates while the mediator itself has an active observer.
 */
fun LiveData<Boolean>.mirrorBoolean(): LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
    addSource(this@mirrorBoolean) { input -> value = input }
}

fun formatTimestamp(date: Date): String {
    val localDateTime = LocalDateTime.ofInstant(
        date.toInstant(),
        ZoneId.systemDefault()
    )
    // Gives a 14-digit string in the system default zone, from year through seconds, with no
    // separators.
    return localDateTime.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
}

fun <T> LiveData<T>.mirror(): LiveData<T> = MediatorLiveData<T>().apply {
    addSource(this@mirror) { input -> value = input }
}

fun MutableLiveData<Boolean>.setTrue() = setValue(true)

/** Fires a one-shot signal: sets true, for observers that act on true. */
fun MutableLiveData<Boolean>.trigger() = setValue(true)

/**
 * Starts with no value, so observers receive nothing until the first setValue.
 */
fun ViewModel.createMutableBoolean(): MutableLiveData<Boolean> = MutableLiveData()

fun <T> LiveData<T>.debounce(scope: CoroutineScope, timeoutMillis: Long) =
    MediatorLiveData<T>().also { mediator ->
        var job: Job? = null

        // Each source change cancels the pending job and starts a new one, so only a value that
        // stays unchanged for timeoutMillis reaches the mediator. For example, with 300 ms,
        // changes at 0 and 100 ms emit once at about 400 ms.
        mediator.addSource(this) {
            job?.cancel()
            job = scope.launch(Dispatchers.Main) {
                // Reads the source's value after the delay, not the value that triggered this
                // launch. Cancelling scope drops any pending emission.
                DebounceLambda(
                    timeoutMillis,
                    mediator,
                    this@debounce
                )()
            }
        }
    }


/**
 * Truncates toward zero using the system display density rather than a Context's, so 10 at density
 * 2.75 gives 27.
 */
fun Int.toPx(): Int {
    val metrics = Resources.getSystem().displayMetrics
    return (this * metrics.density).toInt()
}

@SuppressLint("ApplySharedPref")
inline fun SharedPreferences.editPreferences(
    commit: Boolean = false,
    operation: (editor: SharedPreferences.Editor) -> Unit,
) {
    edit().let { editor ->
        operation(editor)

        // commit writes synchronously and its boolean result is ignored here, while apply queues
        // the write and returns at once.
        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }
}

fun Date.formatDate(pattern: String): String {
    val formatter = DateTimeFormatter.ofPattern(pattern)
    return ZonedDateTime.ofInstant(toInstant(), ZoneId.systemDefault()).format(formatter)
}

@ColorInt
fun Context.resolveThemeAttribute(@AttrRes attributeRes: Int, resolveRefs: Boolean = true): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attributeRes, typedValue, resolveRefs)
    // Returns the raw data field, which holds the color for color attributes. With resolveRefs
    // true, references are followed to the final value.
    return typedValue.data
}

fun <T : Any> Response<T>.parseNetworkError(
    moshi: Moshi,
) = errorBody()?.string()?.let {
    try {
        // Overwrites the parsed status with the HTTP status so it matches the response.
        moshi.adapter(NetworkError::class.java).nullSafe().fromJson(it)?.copy(status = this.code())
    } catch (ex: Exception) {
        // Malformed or mismatched JSON is logged and gives null, so apiCall falls back to the
        // plain status code.
        Timber.d(ex)
        null
    }
}

fun Context.createIconSpannable(
    string: String,
    @ColorRes colorRes: Int,
    @DimenRes sizeRes: Int,
): Spannable = SpannableStringBuilder().apply {
    append(string)
    // Both spans cover the whole string, and EXCLUSIVE_EXCLUSIVE leaves text later inserted at
    // either edge unstyled.
    setSpan(ForegroundColorSpan(ContextCompat.getColor(this@createIconSpannable, colorRes)), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(sizeRes)), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun LiveData<Boolean>.observeBoolean(owner: LifecycleOwner, observer: Observer<in Boolean>) =
    observe(
        owner,
        ObserverWrapper(observer, 1)
    )

fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // Removes itself after the first delivery, so the observer runs at most once, and
            // never if the owner is destroyed first.
            removeObserver(this)
        }
    })
}

fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(
        owner,
        ObserverWrapper(observer, 0)
    )
}

fun SharedPreferences.Editor.putTypedValue(pair: Pair<String, Any>) {
    // Double, Set and any other type throw IllegalStateException from error().
    when (val value = pair.second) {
        is String -> putString(pair.first, value)
        is Int -> putInt(pair.first, value)
        is Boolean -> putBoolean(pair.first, value)
        is Long -> putLong(pair.first, value)
        is Float -> putFloat(pair.first, value)
        else -> error("Only primitive types can be stored in SharedPreferences")
    }
}

/** [string] in the font [fontRes] at the size [sizeRes], e.g. for popup menu items. */
fun Context.styledText(string: String, @androidx.annotation.FontRes fontRes: Int, @DimenRes sizeRes: Int): Spannable =
    SpannableStringBuilder(string).apply {
        // The typeface span is added only when the font loads, while the size span below is
        // applied either way.
        androidx.core.content.res.ResourcesCompat.getFont(this@styledText, fontRes)?.let {
            setSpan(android.text.style.TypefaceSpan(it), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(sizeRes)), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
