/*
 * Holds the signed-in user's row in user_info_zj. UserInfoDao_Impl reads and writes the
 * package-private fields directly by column name, while other code uses the getters and setters.
 */
package com.torvaro.comment.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The signed-in user, one row. Gson fills it from the user-detail reply (request 15), so the
 * fields carry the JSON names; birth is a millisecond timestamp kept as text.
 */
@Entity(tableName = "user_info_zj")
public class UserInfoEntity {
    /**
     * Marked non-null for Room, yet nothing here initialises it, so a new instance holds null
     * until an id is assigned.
     */
    @PrimaryKey
    @NonNull
    String id;
    String nickName;
    String realName;
    String icon;
    String phone;
    String gender;
    String birth;
    String province;
    String city;
    String identity;

    /**
     * id and identity have getters only, so code outside this package cannot change them.
     */
    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIdentity() {
        return identity;
    }
}
