package app.selfie

// Camera setups handed to the selfie view model
sealed class ChartConfigBase(
    val transform: (Iterable<a9.b_2>) -> a9.b_2?,
    val config: c9.a_2
) {

    /**
     * Both setups use the same 1.3333334, that is 4:3, picture and preview resolution and differ
     * only in transform and focus-mode order.
     */
    object DefaultChartConfig : ChartConfigBase(
        transform = v9.i_2(a9.b_2.a_2.a),
        config = c9.a_2(
            pictureResolution = v9.a_2.a(1.3333334f, v9.f_2.h, 0.0),
            previewResolution = v9.a_2.a(1.3333334f, v9.f_2.h, 0.0),
            previewFpsRange = v9.e_2.a(),
            flashMode = z4.a_2.n(),
            focusMode = v9.h_2(arrayOf(v9.i_2(j9.c_2.b_2.g), f7.a_2.c(), f7.a_2.h()))
        )
    )

    /**
     * The focus modes come in the reverse order of the default setup's last two entries.
     */
    object AltChartConfig : ChartConfigBase(
        transform = v9.i_2(a9.b_2.c_2.a),
        config = c9.a_2(
            pictureResolution = v9.a_2.a(1.3333334f, v9.f_2.h, 0.0),
            previewResolution = v9.a_2.a(1.3333334f, v9.f_2.h, 0.0),
            previewFpsRange = v9.e_2.a(),
            flashMode = z4.a_2.n(),
            focusMode = v9.h_2(arrayOf(f7.a_2.h(), f7.a_2.c()))
        )
    )
}
