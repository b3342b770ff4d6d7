/*
 * Holds the reply of the user detail request as code, msg and a nested data object, which Gson
 * fills by field name through reflection. There are no setters, so every value comes from
 * deserialization.
 */
package com.zk.wangxiao.my.bean;

/**
 * Reply of the user detail request (api 15). data is also copied field by field into
 * UserInfoEntity through Gson, so its field names follow the entity.
 */
public class UserInfoBean {
    /**
     * code is kept as a string, so callers compare it as text, not as a number.
     */
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String id;
        private String nickName;
        private String realName;
        private String icon;
        private String phone;
        private String gender;
        /** Birthday as millisecond digits. */
        private String birth;
        private String province;
        private String city;
        private String identity;
        private String createTime;
        /**
         * Boolean fields read false when their key is absent. A reply without noticeSwitch, for
         * example, looks the same as one with it switched off.
         */
        private boolean backTransaction;
        private boolean registerReceive;
        private boolean isGiftClass;
        private boolean noticeSwitch;

        public String getId() { return id; }
        public String getNickName() { return nickName; }
        public String getRealName() { return realName; }
        public String getIcon() { return icon; }
        public String getPhone() { return phone; }
        public String getGender() { return gender; }
        public String getBirth() { return birth; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getIdentity() { return identity; }
        public String getCreateTime() { return createTime; }
        public boolean isBackTransaction() { return backTransaction; }
        /**
         * Getter prefixes mix is and get. Gson ignores getters and matches only field names, so
         * renaming a getter is harmless but renaming a field is not.
         */
        public boolean getRegisterReceive() { return registerReceive; }
        public boolean getIsGiftClass() { return isGiftClass; }
        public boolean isNoticeSwitch() { return noticeSwitch; }
    }
}
