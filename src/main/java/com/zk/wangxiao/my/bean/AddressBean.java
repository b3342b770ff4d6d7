/*
 * Holds the address-list reply: a code, a message and a list of address entries. Each entry
 * implements Parcelable so it can be passed between screens. Its Parcel constructor reads the
 * eight strings in exactly the order that writeToParcel writes them.
 */
package com.zk.wangxiao.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of the address list (api 17). DataDTO travels as the Parcelable extra "data".
 */
public class AddressBean {
    private String code;
    private String msg;
    /**
     * Stays null unless the reply sets it.
     */
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO implements Parcelable {
        private String id;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String town;
        private String addressDetail;
        /** "0" marks the default address. */
        private String isDefault;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getPhone() { return phone; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getTown() { return town; }
        public String getAddressDetail() { return addressDetail; }
        public String getIsDefault() { return isDefault; }

        /**
         * The no-argument constructor leaves every field null.
         */
        public DataDTO() {
        }

        /**
         * The read order must match writeToParcel field for field. Swapping two reads would, for
         * example, put the phone number into name.
         */
        protected DataDTO(Parcel in) {
            id = in.readString();
            name = in.readString();
            phone = in.readString();
            province = in.readString();
            city = in.readString();
            town = in.readString();
            addressDetail = in.readString();
            isDefault = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(town);
            dest.writeString(addressDetail);
            dest.writeString(isDefault);
        }

        /**
         * Returns zero because the entry holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() { return 0; }

        /**
         * Android uses CREATOR to rebuild single entries and arrays of them when the Parcelable
         * extra is read.
         */
        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) { return new DataDTO(in); }

            @Override
            public DataDTO[] newArray(int size) { return new DataDTO[size]; }
        };
    }
}
