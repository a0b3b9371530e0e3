/*
 * Holds one address entry plus a freight amount and lets Android pass it between components as a
 * Parcelable. writeToParcel writes all eight fields in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.melsato.drama.bean

import android.os.Parcel
import android.os.Parcelable

data class CollagAddressBean(
    val address: String?,
    val status: Int,
    val addId: String?,
    val name: String?,
    val mobile: String?,
    val code: String?,
    val disDesc: String?,
    val freight: Int = 0
) : Parcelable {
    /**
     * The read order must match writeToParcel field for field; swapping two readString calls would
     * put one field's text into another without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeInt(status)
        parcel.writeString(addId)
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(code)
        parcel.writeString(disDesc)
        parcel.writeInt(freight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollagAddressBean> {
        override fun createFromParcel(parcel: Parcel): CollagAddressBean {
            return CollagAddressBean(parcel)
        }

        override fun newArray(size: Int): Array<CollagAddressBean?> {
            return arrayOfNulls(size)
        }
    }
}
