/*
 * Bundles an order's id, price, phone, creation time and a nested BKMsgData into one Parcelable so
 * they travel together. The outer bean writes four strings and then delegates to BKMsgData through
 * writeParcelable, and reading mirrors that order. BKMsgData has its own CREATOR, so it can also
 * be parceled alone.
 */
package com.zk.wangxiao.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** What the pay page needs of an order; travels as the Parcelable extra "data". */
public class PayNeedBean implements Parcelable {
    private String orderId;
    private String price;
    private String phone;
    private String createTime;
    private BKMsgData bkMsgData;

    /**
     * Stores the given references as they are. A null bkMsgData is allowed: writeParcelable writes
     * a null marker and readParcelable then returns null.
     */
    public PayNeedBean(String orderId, String price, String phone, String createTime, BKMsgData bkMsgData) {
        this.orderId = orderId;
        this.price = price;
        this.phone = phone;
        this.createTime = createTime;
        this.bkMsgData = bkMsgData;
    }

    public String getOrderId() { return orderId; }
    public String getPrice() { return price; }
    public String getPhone() { return phone; }
    public String getCreateTime() { return createTime; }
    public BKMsgData getBkMsgData() { return bkMsgData; }

    protected PayNeedBean(Parcel in) {
        orderId = in.readString();
        price = in.readString();
        phone = in.readString();
        createTime = in.readString();
        // Passes the BKMsgData class loader so the unmarshaller can find its CREATOR. This read
        // must stay last, after the four strings, to match writeToParcel.
        bkMsgData = in.readParcelable(BKMsgData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(price);
        dest.writeString(phone);
        dest.writeString(createTime);
        // Passes flags on unchanged, so the nested object sees the same write context.
        dest.writeParcelable(bkMsgData, flags);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<PayNeedBean> CREATOR = new Creator<PayNeedBean>() {
        @Override
        public PayNeedBean createFromParcel(Parcel in) { return new PayNeedBean(in); }

        @Override
        public PayNeedBean[] newArray(int size) { return new PayNeedBean[size]; }
    };

    /** The bought class shown on the pay and result pages; id is the class id. */
    public static class BKMsgData implements Parcelable {
        private String id;
        private String name;
        private String endTime;
        private String picUrl;
        private String xieyiUrl;
        private String adUrl;

        /**
         * Takes all six values by position. Every parameter is a String, so swapping two arguments
         * still compiles; check the order at call sites: id, name, endTime, picUrl, xieyiUrl,
         * adUrl.
         */
        public BKMsgData(String id, String name, String endTime, String picUrl, String xieyiUrl, String adUrl) {
            this.id = id;
            this.name = name;
            this.endTime = endTime;
            this.picUrl = picUrl;
            this.xieyiUrl = xieyiUrl;
            this.adUrl = adUrl;
        }

        public String getId() { return id; }
        public String getName() { return name; }
        public String getEndTime() { return endTime; }
        public String getPicUrl() { return picUrl; }
        public String getXieyiUrl() { return xieyiUrl; }
        public String getAdUrl() { return adUrl; }

        /**
         * Reads the six strings in the same order writeToParcel writes them; that order is the
         * only link between the two methods.
         */
        protected BKMsgData(Parcel in) {
            id = in.readString();
            name = in.readString();
            endTime = in.readString();
            picUrl = in.readString();
            xieyiUrl = in.readString();
            adUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(endTime);
            dest.writeString(picUrl);
            dest.writeString(xieyiUrl);
            dest.writeString(adUrl);
        }

        @Override
        public int describeContents() { return 0; }

        public static final Creator<BKMsgData> CREATOR = new Creator<BKMsgData>() {
            @Override
            public BKMsgData createFromParcel(Parcel in) { return new BKMsgData(in); }

            @Override
            public BKMsgData[] newArray(int size) { return new BKMsgData[size]; }
        };
    }
}
