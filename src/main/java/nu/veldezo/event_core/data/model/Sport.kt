/*
 * Lists the known sports, each with a key string and Android resource ids for an icon, a name and
 * a color. Moshi maps each constant to and from the JSON string in its @Json annotation. For every
 * constant except UNKNOWN, that string equals its key. getColor turns colorRes into a color int
 * through a Context.
 */
package nu.veldezo.event_core.data.model

import androidx.core.content.ContextCompat

import android.content.Context

import nl.meetmijntijd.greatrun.R

import com.squareup.moshi.Json

enum class Sport(
    val key: String,
    val iconRes: Int,
    val nameRes: Int,
    val colorRes: Int,
) {
    /**
     * The string Moshi writes for this constant and expects when reading it.
     */
    @Json(name = "running")
    RUNNING(
        key = "running",
        iconRes = R.drawable.ic_running,
        nameRes = R.string.sport_running,
        colorRes = R.color.running,
    ),

    @Json(name = "cycling")
    CYCLING(
        key = "cycling",
        iconRes = R.drawable.ic_cycling,
        nameRes = R.string.sport_cycling,
        colorRes = R.color.cycling,
    ),

    @Json(name = "swimming")
    SWIMMING(
        key = "swimming",
        iconRes = R.drawable.ic_swimming,
        nameRes = R.string.sport_swimming,
        colorRes = R.color.swimming,
    ),

    @Json(name = "triathlon")
    TRIATHLON(
        key = "triathlon",
        iconRes = R.drawable.ic_triathlon,
        nameRes = R.string.sport_triathlon,
        colorRes = R.color.triathlon,
    ),

    @Json(name = "walking")
    WALKING(
        key = "walking",
        iconRes = R.drawable.ic_walking,
        nameRes = R.string.sport_walking,
        colorRes = R.color.walking,
    ),

    @Json(name = "inline_skating")
    INLINE_SKATING(
        key = "inline_skating",
        iconRes = R.drawable.ic_inline_skating,
        nameRes = R.string.sport_inline_skating,
        colorRes = R.color.inline_skating,
    ),

    @Json(name = "ice_skating")
    ICE_SKATING(
        key = "ice_skating",
        iconRes = R.drawable.ic_ice_skating,
        nameRes = R.string.sport_ice_skating,
        colorRes = R.color.ice_skating,
    ),

    @Json(name = "obstacle_run")
    OBSTACLE_RUN(
        key = "obstacle_run",
        iconRes = R.drawable.ic_obstacle_run,
        nameRes = R.string.sport_obstacle_run,
        colorRes = R.color.obstacle_run,
    ),

    @Json(name = "biathlon")
    BIATHLON(
        key = "biathlon",
        iconRes = R.drawable.ic_biathlon,
        nameRes = R.string.sport_biathlon,
        colorRes = R.color.biathlon,
    ),

    /**
     * Has no Json, so it is only produced by code, not by a matching JSON value. Its
     * iconRes and nameRes are -1, which callers must check before resolving them as resources.
     */
    UNKNOWN(
        key = "unknown",
        iconRes = -1,
        nameRes = -1,
        colorRes = R.color.unknown,
    );

    /**
     * Resolves through ContextCompat so it works on every API level. This works for every
     * constant, UNKNOWN included, because colorRes is never -1.
     */
    fun getColor(context: Context) = ContextCompat.getColor(context, colorRes)
}
