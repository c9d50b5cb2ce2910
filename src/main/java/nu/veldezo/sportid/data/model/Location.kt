/*
 * Models a place as a Moshi JSON class that can also be sent through Android Parcels.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * since a Parcel holds values by position, not by name.
 */
package nu.veldezo.sportid.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import nu.veldezo.shared.data.model.Images

@JsonClass(generateAdapter = true)
data class Location(
    val id: Long?,
    val name: String?,
    val street: String?,
    val houseNumber: String?,
    val city: String?,
    val postalCode: String?,
    val latitude: Double,
    val longitude: Double,
    val images: Images?,
    val phone: String?,
    val email: String?,
    val website: String?
) : Parcelable {

    /**
     * A nullable Long cannot be written directly, so a 0 or 1 marker goes first and the Long
     * follows only after a 1. For example, a null id writes just 0, while id 7 writes 1 then 7,
     * and createFromParcel reads the marker before deciding.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(street)
        parcel.writeString(houseNumber)
        parcel.writeString(city)
        parcel.writeString(postalCode)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // images is written as a nested Parcelable, null allowed. It is read back with Location's
        // class loader.
        parcel.writeParcelable(images, flags)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(website)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel) = Location(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readParcelable(Location::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
    }
}
