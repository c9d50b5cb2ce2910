/*
 * Holds a key and title pair that Moshi reads from JSON and that can travel through an Android
 * Parcel via a hand-written Parcelable. writeToParcel and createFromParcel must keep the same
 * field order: key first, then title.
 */
package nu.veldezo.event_core.data.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextOption(
    val key: String,
    val title: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextOption> = object : Parcelable.Creator<TextOption> {
            override fun createFromParcel(source: Parcel): TextOption {
                // The strings are read in the order writeToParcel wrote them. The !! checks hold
                // because both fields are non-null when written.
                return TextOption(
                    source.readString()!!,
                    source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<TextOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(key)
        writeString(title)
    }
}
