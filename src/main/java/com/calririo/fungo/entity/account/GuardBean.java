/*
 * Carries a uid and head string through an Android Parcel. writeToParcel and the Parcel
 * constructor must keep the same order, long then string, or fields are read back into the wrong
 * slots.
 */
package com.calririo.fungo.entity.account;

import android.os.Parcel;
import android.os.Parcelable;

public class GuardBean implements Parcelable{
    public long uid ;
    public String head ;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeString(this.head);
    }

    public GuardBean() {
    }

    protected GuardBean(Parcel in) {
        this.uid = in.readLong();
        this.head = in.readString();
    }

    /**
     * CREATOR is the static field the Parcelable contract looks up to rebuild instances; it
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<GuardBean> CREATOR = new Creator<GuardBean>() {
        @Override
        public GuardBean createFromParcel(Parcel source) {
            return new GuardBean(source);
        }

        @Override
        public GuardBean[] newArray(int size) {
            return new GuardBean[size];
        }
    };
}
