/*
 * Top-level helpers for Koin lookups of the Android context, for date, time and duration text, and
 * for layering bitmaps. The clock reader prefers TrueTime and falls back to the system clock.
 */
@file:JvmName("AppUtils")

package app.util

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.text.format.DateUtils
import org.koin.core.scope.Scope
import app.error.CacheException
import com.instacart.library.truetime.TrueTime
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.math.abs
import timber.log.Timber
import nl.meetmijntijd.greatrun.R

/**
 * Any failure from the Koin lookup becomes a CacheException, and the original exception is not
 * attached to it.
 */
fun resolveApplication(scope: Scope): Application {
    return try {
        scope.get()
    } catch (exception: Exception) {
        throw CacheException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}

fun resolveContext(scope: Scope): Context {
    return try {
        scope.get()
    } catch (exception: Exception) {
        throw CacheException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}





//Date functions
fun formatDate(date: LocalDate, style: FormatStyle): String {
    return date.format(DateTimeFormatter.ofLocalizedDate(style).withZone(ZoneId.systemDefault()))
}

fun formatDateTime(time: ZonedDateTime, style: FormatStyle): String {
    return time.format(DateTimeFormatter.ofLocalizedDate(style).withZone(ZoneId.systemDefault()))
}

/**
 * Rounds half away from zero into µs, ms or s, then left-pads the text to six characters. For
 * example, 1_500_000 takes the ms branch and gives (1_500_000 + 500_000) / 1_000_000 = 2, so the
 * result is "  2 ms". A value of 999_499 stays at "999 µs", while 999_500 already becomes "1 ms".
 * Zero gives "0 µs".
 */
fun formatDuration(nanos: Long): String {
    var dev: Int = 1000
    var txt: String
        // Negative values subtract half a unit because integer division truncates toward zero. For
        // example, -2_500 gives (-2_500 - 500) / 1_000 = -3 µs.
        if (nanos <= (0L - 999500000))
        {
            dev = 1000000000;
            // The seconds unit carries a trailing space so that every unit is three characters
            // wide before the padding.
            txt = "${(nanos - (dev / 2)) / dev} s "
        }
        else if (nanos <= (0L - 999500))
        {
            dev = 1000000;
            txt = "${(nanos - (dev / 2)) / dev} ms"
        }
        else if (nanos <= 0L)
        {
            txt = "${(nanos - (dev / 2)) / dev} µs"
        }
        else if (nanos >= 999500000)
        {
            dev = 1000000000;
            txt = "${(nanos + (dev / 2)) / dev} s "
        }
        else if (nanos >= 999500)
        {
            dev = 1000000;
            txt = "${(nanos + (dev / 2)) / dev} ms"
        }
        else
        {
            txt = "${(nanos + (dev / 2)) / dev} µs"
        }

        return "%6s".format(txt)
    }


fun formatTime(time: ZonedDateTime): String {
    return time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault()))
}

fun ZonedDateTime.toEpochMillis(): Long {
    return toInstant().toEpochMilli()
}

/**
 * Uses the absolute distance from now, so past and future times are treated alike. Under one
 * minute it returns the "just now" string. Under 24 hours it returns an abbreviated span with
 * minute resolution. Otherwise it returns a relative date and time that switches to whole days
 * past one day.
 */
fun getRelativeTime(time: ZonedDateTime, context: Context): String {
    val startTime = time.toEpochMillis()
    val ficTime = ZonedDateTime.now()
    val nowMillis = ficTime.toEpochMillis()
    val diff = abs(startTime - nowMillis)
    val te: String;

    if(diff < 1000 * 60) {
        te = context.getString(R.string.general_time_indicator_just_now)
    } else if(diff < 1000 * 60 * 60 * 24) {
        te = DateUtils.getRelativeTimeSpanString(
            time.toEpochMillis(),
            Instant.now().toEpochMilli(),
            DateUtils.MINUTE_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_RELATIVE
        ).toString()
    } else {
        te = DateUtils.getRelativeDateTimeString(
            context,
            time.toEpochMillis(),
            DateUtils.MINUTE_IN_MILLIS,
            DateUtils.DAY_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_RELATIVE
        ).toString()
    }

    return te
}

/**
 * Draws base and then overlay at the origin, both unscaled, onto a new bitmap with base's size and
 * config. Overlay pixels cover base wherever they are opaque, and anything beyond base's bounds is
 * clipped.
 */
fun bitmapOverlay (base: Bitmap, overlay: Bitmap): Bitmap {
    // Throws NullPointerException when base has no config.
    val result = Bitmap.createBitmap(base.width, base.height, base.config!!)
    val canvas = Canvas(result)
    canvas.drawBitmap(base, Matrix(), null)
    canvas.drawBitmap(overlay, Matrix(), null)
    return result
}


/**
 * Reads the time from TrueTime in UTC. If that fails, the error is logged and the system clock
 * is used instead.
 */
fun currentTime(): ZonedDateTime = try {
    ZonedDateTime.ofInstant(Instant.ofEpochMilli(TrueTime.now().time), ZoneOffset.UTC)
} catch (e: Exception) {
    Timber.d(e)
    ZonedDateTime.now(ZoneOffset.UTC)
}
