/*
 * Holds one shipment's carrier, tracking number, status and delivery address, all as strings. It
 * is filled from replies through the no-argument constructor. It is passed between screens as a
 * Parcelable, with writeToParcel and the Parcel constructor handling the ten fields in the same
 * fixed order.
 */
package com.zk.wangxiao.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One shipment of an order (OrderListBean / OrderDetailsBean sendOrderVOList). Parcelable so the
 * list can be handed to LogisticsActivity.
 */
public class SendOrderVOListDTO implements Parcelable {
    private String logisticsNumber;
    private String companyNo;
    private String companyName;
    /** "3" shipped, "2" cancelled. */
    private String sendStatus;
    private String addressName;
    private String addressPhone;
    private String addressProvince;
    private String addressCity;
    private String addressTown;
    private String address;

    public String getLogisticsNumber() { return logisticsNumber; }
    public String getCompanyNo() { return companyNo; }
    public String getCompanyName() { return companyName; }
    public String getSendStatus() { return sendStatus; }
    public String getAddressName() { return addressName; }
    public String getAddressPhone() { return addressPhone; }
    public String getAddressProvince() { return addressProvince; }
    public String getAddressCity() { return addressCity; }
    public String getAddressTown() { return addressTown; }
    public String getAddress() { return address; }

    /**
     * No-argument constructor for deserialisation; every field starts as null.
     */
    public SendOrderVOListDTO() {
    }

    /**
     * The order here must match writeToParcel exactly. A field added in only one of the two places
     * would shift every later value, so addressName would receive the phone text.
     */
    protected SendOrderVOListDTO(Parcel in) {
        logisticsNumber = in.readString();
        companyNo = in.readString();
        companyName = in.readString();
        sendStatus = in.readString();
        addressName = in.readString();
        addressPhone = in.readString();
        addressProvince = in.readString();
        addressCity = in.readString();
        addressTown = in.readString();
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logisticsNumber);
        dest.writeString(companyNo);
        dest.writeString(companyName);
        dest.writeString(sendStatus);
        dest.writeString(addressName);
        dest.writeString(addressPhone);
        dest.writeString(addressProvince);
        dest.writeString(addressCity);
        dest.writeString(addressTown);
        dest.writeString(address);
    }

    /**
     * Zero: no file descriptors are written.
     */
    @Override
    public int describeContents() { return 0; }

    /**
     * Rebuilds shipments when Android unparcels the list from an Intent or Bundle.
     */
    public static final Creator<SendOrderVOListDTO> CREATOR = new Creator<SendOrderVOListDTO>() {
        @Override
        public SendOrderVOListDTO createFromParcel(Parcel in) { return new SendOrderVOListDTO(in); }

        @Override
        public SendOrderVOListDTO[] newArray(int size) { return new SendOrderVOListDTO[size]; }
    };
}
