/*
 * Turns a clicked row position into its SelfieAction and passes it to the adapter's onClick.
 */
package app.selfie2

class SelfieActionClickHandler(
    val adapter: SelfieActionAdapter
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        adapter.onClick(adapter.items[position])
    }
}
