/*
 * An immutable, serializable pair whose equality and hash combine both components, with a null
 * component hashing as zero.
 */
package app.util.switchmap

import java.io.Serializable

class SelectedMarker<out A, out B>(
    public val first: A,
    public val second: B
) : Serializable {

    override fun toString(): String = "($first, $second)"

    override fun equals(other: Any?): Boolean =
        this === other || (other is SelectedMarker<*, *> && this.first == other.first && this.second == other.second)

    /**
     * For component hashes 2 and 3, the result is 2*31+3 = 65.
     */
    override fun hashCode(): Int =
        (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
}
