/*
 * Packs a three-part version into one int that drives ordering, equality and hashing.
 */
package app.util.switchmap

class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {

    // All version components should be in range 0..255
    private val code: Int

    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) { "Version components are out of range: $major.$minor.$patch" }
        // Each component takes 8 bits, so 1.5.30 packs to 65536+1280+30 = 66846.
        code = (major shl 16) + (minor shl 8) + patch
    }

    /**
     * The subtraction cannot overflow, because every code lies within 0..16777215.
     */
    override fun compareTo(other: Version) = code - other.code

    override fun equals(other: Any?) = this === other || (other is Version && code == other.code)

    override fun hashCode() = code

    override fun toString() = "$major.$minor.$patch"

    companion object {
        val DEFAULT = Version(1, 5, 30)
    }
}
