/*
 * Holds one goods record as a three-level tree and lets each level be flattened into an Android
 * Parcel and rebuilt from one. The top object holds code, msg and a DataDTO, and DataDTO carries
 * lists of SideInfoDTO and SkuInfoDTO. Each class writes its fields in a fixed sequence in
 * writeToParcel. Its Parcel constructor and readFromParcel read them back in exactly that
 * sequence, so all three must change together. The top level hands DataDTO to writeParcelable and
 * DataDTO hands its lists to writeList, so one write at the top serialises the whole tree.
 */
package com.zk.wangxiao.points.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PointsGoodsBean implements Parcelable {

        private String code;
        private String msg;
        /**
         * Written with writeParcelable, so a null value is stored as a null marker and comes back
         * as null rather than failing.
         */
        private DataDTO data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DataDTO getData() {
            return data;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }


        /**
         * The Android framework uses this to rebuild the bean from a Parcel; it delegates to the
         * protected Parcel constructor, whose read order must match writeToParcel.
         */
        public static final Creator<PointsGoodsBean> CREATOR = new Creator<PointsGoodsBean>() {
                @Override
                public PointsGoodsBean createFromParcel(Parcel source) {
                        return new PointsGoodsBean(source);
                }

                @Override
                public PointsGoodsBean[] newArray(int size) {
                        // Gives the framework a typed array of the requested size when it unpacks
                        // arrays of this type; every slot starts as null.
                        return new PointsGoodsBean[size];
                }
        };

        @Override
        public int describeContents() {
                // Returns 0 because no field holds a file descriptor, the only content flag this
                // method can report.
                return 0;
        }

        /**
         * Goods payload: fourteen scalar fields, all strings except scoreTrade, plus two lists
         * whose elements are parcelled as nested values with their own classes.
         */
        public static class DataDTO implements Parcelable {

                private String coverPicture;
                private String title;
                private String saleNum;
                /**
                 * Boxed so an absent value stays null; this is why it is parcelled with
                 * writeValue/readValue rather than writeInt/readInt, which would turn null into 0
                 * or fail.
                 */
                private Integer scoreTrade;
                private String coding;
                private String type;
                private String classify;
                private String classId;
                private String description;
                private String up;
                private String postageType;
                private String goodNum;
                private String id;
                private String worthIds;
                /**
                 * After reading from a Parcel this is a fresh ArrayList even if null was written,
                 * because the reader creates the list before readList fills it.
                 */
                private List<SideInfoDTO> sideInfo;
                private List<SkuInfoDTO> skuInfo;

                public String getCoverPicture() {
                        return coverPicture;
                }

                public void setCoverPicture(String coverPicture) {
                        this.coverPicture = coverPicture;
                }

                public String getTitle() {
                        return title;
                }

                public void setTitle(String title) {
                        this.title = title;
                }

                public String getSaleNum() {
                        return saleNum;
                }

                public void setSaleNum(String saleNum) {
                        this.saleNum = saleNum;
                }

                public Integer getScoreTrade() {
                        return scoreTrade;
                }

                public void setScoreTrade(Integer scoreTrade) {
                        this.scoreTrade = scoreTrade;
                }

                public String getCoding() {
                        return coding;
                }

                public void setCoding(String coding) {
                        this.coding = coding;
                }

                public String getType() {
                        return type;
                }

                public void setType(String type) {
                        this.type = type;
                }

                public String getClassify() {
                        return classify;
                }

                public void setClassify(String classify) {
                        this.classify = classify;
                }

                public String getClassId() {
                        return classId;
                }

                public void setClassId(String classId) {
                        this.classId = classId;
                }

                public String getDescription() {
                        return description;
                }

                public void setDescription(String description) {
                        this.description = description;
                }

                public String getUp() {
                        return up;
                }

                public void setUp(String up) {
                        this.up = up;
                }

                public String getPostageType() {
                        return postageType;
                }

                public void setPostageType(String postageType) {
                        this.postageType = postageType;
                }

                public String getGoodNum() {
                        return goodNum;
                }

                public void setGoodNum(String goodNum) {
                        this.goodNum = goodNum;
                }

                public String getId() {
                        return id;
                }

                public void setId(String id) {
                        this.id = id;
                }

                public String getWorthIds() {
                        return worthIds;
                }

                public void setWorthIds(String worthIds) {
                        this.worthIds = worthIds;
                }

                public List<SideInfoDTO> getSideInfo() {
                        return sideInfo;
                }

                public void setSideInfo(List<SideInfoDTO> sideInfo) {
                        this.sideInfo = sideInfo;
                }

                public List<SkuInfoDTO> getSkuInfo() {
                        return skuInfo;
                }

                public void setSkuInfo(List<SkuInfoDTO> skuInfo) {
                        this.skuInfo = skuInfo;
                }



                /**
                 * Rebuilds a DataDTO through its Parcel constructor; used both by the framework
                 * and by the outer bean's readParcelable.
                 */
                public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
                        @Override
                        public DataDTO createFromParcel(Parcel source) {
                                return new DataDTO(source);
                        }

                        @Override
                        public DataDTO[] newArray(int size) {
                                return new DataDTO[size];
                        }
                };

                @Override
                public int describeContents() {
                        // Returns 0 because none of the fields, nested lists included, carry file
                        // descriptors.
                        return 0;
                }

                /**
                 * One entry of sideInfo. Its Parcel layout is five values in the order id, title,
                 * money, scoreTrade, goodNum.
                 */
                public static class SideInfoDTO implements Parcelable {

                        private String id;
                        private String title;
                        private String money;
                        /**
                         * Nullable; parcelled with writeValue so null survives the round trip.
                         */
                        private Integer scoreTrade;
                        private String goodNum;

                        public String getId() {
                                return id;
                        }

                        public void setId(String id) {
                                this.id = id;
                        }

                        public String getTitle() {
                                return title;
                        }

                        public void setTitle(String title) {
                                this.title = title;
                        }

                        public String getMoney() {
                                return money;
                        }

                        public void setMoney(String money) {
                                this.money = money;
                        }

                        public Integer getScoreTrade() {
                                return scoreTrade;
                        }

                        public void setScoreTrade(Integer scoreTrade) {
                                this.scoreTrade = scoreTrade;
                        }

                        public String getGoodNum() {
                                return goodNum;
                        }

                        public void setGoodNum(String goodNum) {
                                this.goodNum = goodNum;
                        }



                        /**
                         * Rebuilds a SideInfoDTO through its Parcel constructor when readList
                         * meets an element recorded with this class.
                         */
                        public static final Creator<SideInfoDTO> CREATOR = new Creator<SideInfoDTO>() {
                                @Override
                                public SideInfoDTO createFromParcel(Parcel source) {
                                        return new SideInfoDTO(source);
                                }

                                @Override
                                public SideInfoDTO[] newArray(int size) {
                                        return new SideInfoDTO[size];
                                }
                        };

                        @Override
                        public int describeContents() {
                                return 0;
                        }

                        /**
                         * Writes the five fields in declaration order. Both readers below use this
                         * exact order, so inserting or reordering a field here shifts every later
                         * read.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                                dest.writeString(this.id);
                                dest.writeString(this.title);
                                dest.writeString(this.money);
                                // writeValue tags the value with its type, so a null scoreTrade is
                                // written as a null marker and read back as null instead of 0.
                                dest.writeValue(this.scoreTrade);
                                dest.writeString(this.goodNum);
                        }

                        /**
                         * Refills an existing instance in the same sequence as the Parcel
                         * constructor, for callers that reuse an object instead of going through
                         * CREATOR.
                         */
                        public void readFromParcel(Parcel source) {
                                this.id = source.readString();
                                this.title = source.readString();
                                this.money = source.readString();
                                // The class loader lets readValue resolve the stored type; the
                                // cast holds because writeToParcel only writes an Integer or null
                                // here.
                                this.scoreTrade = (Integer) source.readValue(Integer.class.getClassLoader());
                                this.goodNum = source.readString();
                        }

                        /**
                         * Empty constructor for building an entry field by field through the
                         * setters.
                         */
                        public SideInfoDTO() {
                        }

                        /**
                         * Called by CREATOR; the read order must mirror writeToParcel.
                         */
                        protected SideInfoDTO(Parcel in) {
                                this.id = in.readString();
                                this.title = in.readString();
                                this.money = in.readString();
                                this.scoreTrade = (Integer) in.readValue(Integer.class.getClassLoader());
                                this.goodNum = in.readString();
                        }
                }

                /**
                 * Same five fields and Parcel layout as SideInfoDTO but a distinct class. Because
                 * writeList records each element's class, a SkuInfoDTO is rebuilt as a SkuInfoDTO
                 * and not as a SideInfoDTO.
                 */
                public static class SkuInfoDTO implements Parcelable {

                        private String id;
                        private String title;
                        private String money;
                        private Integer scoreTrade;
                        private String goodNum;

                        public String getId() {
                                return id;
                        }

                        public void setId(String id) {
                                this.id = id;
                        }

                        public String getTitle() {
                                return title;
                        }

                        public void setTitle(String title) {
                                this.title = title;
                        }

                        public String getMoney() {
                                return money;
                        }

                        public void setMoney(String money) {
                                this.money = money;
                        }

                        public Integer getScoreTrade() {
                                return scoreTrade;
                        }

                        public void setScoreTrade(Integer scoreTrade) {
                                this.scoreTrade = scoreTrade;
                        }

                        public String getGoodNum() {
                                return goodNum;
                        }

                        public void setGoodNum(String goodNum) {
                                this.goodNum = goodNum;
                        }



                        /**
                         * Rebuilds a SkuInfoDTO through its Parcel constructor when readList meets
                         * an element recorded with this class.
                         */
                        public static final Creator<SkuInfoDTO> CREATOR = new Creator<SkuInfoDTO>() {
                                @Override
                                public SkuInfoDTO createFromParcel(Parcel source) {
                                        return new SkuInfoDTO(source);
                                }

                                @Override
                                public SkuInfoDTO[] newArray(int size) {
                                        return new SkuInfoDTO[size];
                                }
                        };

                        @Override
                        public int describeContents() {
                                return 0;
                        }

                        /**
                         * Writes the five fields in the same order as SideInfoDTO; both readers
                         * below must follow it.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                                dest.writeString(this.id);
                                dest.writeString(this.title);
                                dest.writeString(this.money);
                                // writeValue keeps a null scoreTrade null across the round trip.
                                dest.writeValue(this.scoreTrade);
                                dest.writeString(this.goodNum);
                        }

                        /**
                         * Reuses an existing instance, reading in the same order as the Parcel
                         * constructor.
                         */
                        public void readFromParcel(Parcel source) {
                                this.id = source.readString();
                                this.title = source.readString();
                                this.money = source.readString();
                                this.scoreTrade = (Integer) source.readValue(Integer.class.getClassLoader());
                                this.goodNum = source.readString();
                        }

                        /**
                         * Empty constructor for filling an entry through the setters.
                         */
                        public SkuInfoDTO() {
                        }

                        /**
                         * Called by CREATOR; the read order must mirror writeToParcel.
                         */
                        protected SkuInfoDTO(Parcel in) {
                                this.id = in.readString();
                                this.title = in.readString();
                                this.money = in.readString();
                                this.scoreTrade = (Integer) in.readValue(Integer.class.getClassLoader());
                                this.goodNum = in.readString();
                        }
                }


                /**
                 * Writes sixteen entries: coverPicture, title, saleNum, scoreTrade, coding, type,
                 * classify, classId, description, up, postageType, goodNum, id, worthIds, then
                 * sideInfo and skuInfo. Both readers depend on this sequence.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.coverPicture);
                        dest.writeString(this.title);
                        dest.writeString(this.saleNum);
                        dest.writeValue(this.scoreTrade);
                        dest.writeString(this.coding);
                        dest.writeString(this.type);
                        dest.writeString(this.classify);
                        dest.writeString(this.classId);
                        dest.writeString(this.description);
                        dest.writeString(this.up);
                        dest.writeString(this.postageType);
                        dest.writeString(this.goodNum);
                        dest.writeString(this.id);
                        dest.writeString(this.worthIds);
                        // writeList writes the element count and then each element through
                        // writeValue, which records the element's class and calls its
                        // writeToParcel. A null list is written as a count of -1.
                        dest.writeList(this.sideInfo);
                        dest.writeList(this.skuInfo);
                }

                /**
                 * Refills this instance in the same sequence as the Parcel constructor; any
                 * existing list contents are discarded because new lists replace them.
                 */
                public void readFromParcel(Parcel source) {
                        this.coverPicture = source.readString();
                        this.title = source.readString();
                        this.saleNum = source.readString();
                        this.scoreTrade = (Integer) source.readValue(Integer.class.getClassLoader());
                        this.coding = source.readString();
                        this.type = source.readString();
                        this.classify = source.readString();
                        this.classId = source.readString();
                        this.description = source.readString();
                        this.up = source.readString();
                        this.postageType = source.readString();
                        this.goodNum = source.readString();
                        this.id = source.readString();
                        this.worthIds = source.readString();
                        // A fresh list comes first because readList appends into the list it is
                        // given. A stored count of -1 or 0 therefore leaves the list empty, not
                        // null.
                        this.sideInfo = new ArrayList<SideInfoDTO>();
                        // The class loader lets the Parcel find SideInfoDTO when it rebuilds each
                        // element from its recorded class name.
                        source.readList(this.sideInfo, SideInfoDTO.class.getClassLoader());
                        this.skuInfo = new ArrayList<SkuInfoDTO>();
                        source.readList(this.skuInfo, SkuInfoDTO.class.getClassLoader());
                }

                /**
                 * Empty constructor for building the payload through the setters.
                 */
                public DataDTO() {
                }

                /**
                 * Called by CREATOR; reads the sixteen entries in writeToParcel's order, so a
                 * change to either side must be made to both and to readFromParcel.
                 */
                protected DataDTO(Parcel in) {
                        this.coverPicture = in.readString();
                        this.title = in.readString();
                        this.saleNum = in.readString();
                        this.scoreTrade = (Integer) in.readValue(Integer.class.getClassLoader());
                        this.coding = in.readString();
                        this.type = in.readString();
                        this.classify = in.readString();
                        this.classId = in.readString();
                        this.description = in.readString();
                        this.up = in.readString();
                        this.postageType = in.readString();
                        this.goodNum = in.readString();
                        this.id = in.readString();
                        this.worthIds = in.readString();
                        // Created before reading for the same reason as in readFromParcel:
                        // readList only appends.
                        this.sideInfo = new ArrayList<SideInfoDTO>();
                        in.readList(this.sideInfo, SideInfoDTO.class.getClassLoader());
                        this.skuInfo = new ArrayList<SkuInfoDTO>();
                        in.readList(this.skuInfo, SkuInfoDTO.class.getClassLoader());
                }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
                // Writes code, then msg, then data; readFromParcel and the Parcel constructor read
                // in this order.
                dest.writeString(this.code);
                dest.writeString(this.msg);
                // writeParcelable stores DataDTO's class name before its fields. flags is passed
                // on so nested writes see the same context as this one.
                dest.writeParcelable(this.data, flags);
        }

        /**
         * Refills an existing instance in the same order as the Parcel constructor.
         */
        public void readFromParcel(Parcel source) {
                this.code = source.readString();
                this.msg = source.readString();
                // DataDTO's class loader lets readParcelable find the class recorded by
                // writeParcelable; a stored null yields null.
                this.data = source.readParcelable(DataDTO.class.getClassLoader());
        }

        /**
         * Empty constructor for building the bean through the setters, for example by a JSON
         * mapper.
         */
        public PointsGoodsBean() {
        }

        /**
         * Called by CREATOR; reads code, msg and data in the order writeToParcel wrote them.
         */
        protected PointsGoodsBean(Parcel in) {
                this.code = in.readString();
                this.msg = in.readString();
                this.data = in.readParcelable(DataDTO.class.getClassLoader());
        }
}
