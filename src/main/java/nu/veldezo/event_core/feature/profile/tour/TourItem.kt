/*
 * Three onboarding tour pages, each pairing one drawable with a title and a subtitle string
 * resource; values() and ordinal follow the declaration order FIRST, SECOND, THIRD.
 */
package nu.veldezo.event_core.feature.profile.tour

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nl.meetmijntijd.greatrun.R

enum class TourItem( @DrawableRes val imageRes: Int,
@StringRes val titleRes: Int, @StringRes val subtitleRes: Int) {

    FIRST(
        imageRes = R.drawable.tour_1,
        titleRes = R.string.tour_1_title,
        subtitleRes = R.string.tour_1_subtitle
    ),
    SECOND(
        imageRes = R.drawable.tour_2_layer,
        titleRes = R.string.tour_2_title,
        subtitleRes = R.string.tour_2_subtitle
    ),
    THIRD(
        imageRes = R.drawable.tour_3,
        titleRes = R.string.tour_3_title,
        subtitleRes = R.string.tour_3_subtitle
    );
}
