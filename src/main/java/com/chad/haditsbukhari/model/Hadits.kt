/*
 * Hadits is a Parcelable record, so it can be passed between Android components. The Parcel
 * constructor reads the fields in the same order writeToParcel writes them. CREATOR is what
 * Android uses to rebuild instances.
 */
package com.chad.haditsbukhari.model

import android.os.Parcel
import android.os.Parcelable

class Hadits(var id:Long,var kitab:String?,var arab:String?,var terjemah:String?,var bab:String?,var favorit:String?) : Parcelable{
    /**
     * Reads id, kitab, arab, terjemah, bab and favorit in that order. Reordering either side
     * shifts values into the wrong fields.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * When dest is null, nothing is written.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeLong(id)
        dest?.writeString(kitab)
        dest?.writeString(arab)
        dest?.writeString(terjemah)
        dest?.writeString(bab)
        dest?.writeString(favorit)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Hadits> = object : Parcelable.Creator<Hadits> {
            override fun createFromParcel(source: Parcel): Hadits {
                return Hadits(source)
            }

            override fun newArray(size: Int): Array<Hadits?> {
                return arrayOfNulls(size)
            }
        }
    }
}
