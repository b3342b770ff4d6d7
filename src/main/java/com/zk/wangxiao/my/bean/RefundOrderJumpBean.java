/*
 * Carries an order's summary and its refundable subjects from one screen to the next. It is built
 * with the eight-argument constructor and written with writeToParcel. CREATOR rebuilds it through
 * the Parcel constructor, which must read the fields in the order they were written. The nested
 * ListDTO is itself Parcelable, so the subject list can be written with writeTypedList and read
 * back with createTypedArrayList. Its score is the only field that changes after construction.
 */
package com.zk.wangxiao.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Order summary built from OrderDetailsBean and passed to the refund screens as the Parcelable
 * extra "data" / "JumpBean".
 */
public class RefundOrderJumpBean implements Parcelable {
    private String icon;
    private String id;
    private String price;
    private String productName;
    private String productCategory;
    private String pdfUrl;
    private String applyType;
    private List<ListDTO> list;

    /**
     * Stores the list reference as given, so later setScore calls on its entries are visible
     * through getList until the bean is parcelled.
     */
    public RefundOrderJumpBean(String icon, String id, String price, String productName, String productCategory,
                               String pdfUrl, String applyType, List<ListDTO> list) {
        this.icon = icon;
        this.id = id;
        this.price = price;
        this.productName = productName;
        this.productCategory = productCategory;
        this.pdfUrl = pdfUrl;
        this.applyType = applyType;
        this.list = list;
    }

    public String getIcon() { return icon; }
    public String getId() { return id; }
    public String getPrice() { return price; }
    public String getProductName() { return productName; }
    public String getProductCategory() { return productCategory; }
    public String getPdfUrl() { return pdfUrl; }
    public String getApplyType() { return applyType; }
    public List<ListDTO> getList() { return list; }

    /**
     * Reads the seven strings in write order, then the list. A null list is written as a marker
     * and comes back null, not empty.
     */
    protected RefundOrderJumpBean(Parcel in) {
        icon = in.readString();
        id = in.readString();
        price = in.readString();
        productName = in.readString();
        productCategory = in.readString();
        pdfUrl = in.readString();
        applyType = in.readString();
        list = in.createTypedArrayList(ListDTO.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(id);
        dest.writeString(price);
        dest.writeString(productName);
        dest.writeString(productCategory);
        dest.writeString(pdfUrl);
        dest.writeString(applyType);
        // Written last, so it must also be read last in the Parcel constructor.
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android calls createFromParcel when the receiving screen reads the extra.
     */
    public static final Creator<RefundOrderJumpBean> CREATOR = new Creator<RefundOrderJumpBean>() {
        @Override
        public RefundOrderJumpBean createFromParcel(Parcel in) { return new RefundOrderJumpBean(in); }

        @Override
        public RefundOrderJumpBean[] newArray(int size) { return new RefundOrderJumpBean[size]; }
    };

    /**
     * One subject of the order; score is filled in on the refund request screen.
     */
    public static class ListDTO implements Parcelable {
        private String subjectName;
        private String subjectId;
        private String score;

        /**
         * score starts as null and is only set later, through setScore.
         */
        public ListDTO(String subjectName, String subjectId) {
            this.subjectName = subjectName;
            this.subjectId = subjectId;
        }

        public String getSubjectName() { return subjectName; }
        public String getSubjectId() { return subjectId; }
        public String getScore() { return score; }
        public void setScore(String score) { this.score = score; }

        /**
         * Reads subjectName, subjectId and score in write order; a score that was never set
         * travels as null.
         */
        protected ListDTO(Parcel in) {
            subjectName = in.readString();
            subjectId = in.readString();
            score = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(subjectName);
            dest.writeString(subjectId);
            dest.writeString(score);
        }

        @Override
        public int describeContents() { return 0; }

        /**
         * createTypedArrayList in the outer bean uses this to rebuild each subject.
         */
        public static final Creator<ListDTO> CREATOR = new Creator<ListDTO>() {
            @Override
            public ListDTO createFromParcel(Parcel in) { return new ListDTO(in); }

            @Override
            public ListDTO[] newArray(int size) { return new ListDTO[size]; }
        };
    }
}
