/*
 * Carries a school-and-coach record between Android components by writing its fields into a Parcel
 * and rebuilding them, in the same order, through CREATOR.
 */
package com.bj1580.fuse.bean

import android.os.Parcel
import android.os.Parcelable

data class SchoolAndCoach(
    val busiscope:String,
    val coachDriverType:String,
    val coachIdcard:String,
    val coachName:String,
    val coachUrl:String,
    val level: Int,
    val licnum:String,
    val schoolName:String,
    val schoolUrl:String?="",
    val coanum:String,
    val inscode:String
):Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every value. Any field other than schoolUrl that comes back null makes the !! throw.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString()!!
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(busiscope)
        dest.writeString(coachDriverType)
        dest.writeString(coachIdcard)
        dest.writeString(coachName)
        dest.writeString(coachUrl)
        dest.writeInt(level)
        dest.writeString(licnum)
        dest.writeString(schoolName)
        dest.writeString(schoolUrl)
        dest.writeString(coanum)
        dest.writeString(inscode)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolAndCoach> = object : Parcelable.Creator<SchoolAndCoach> {
            override fun createFromParcel(source: Parcel): SchoolAndCoach {
                return SchoolAndCoach(source)
            }

            override fun newArray(size: Int): Array<SchoolAndCoach?> {
                return arrayOfNulls(size)
            }
        }
    }
}
