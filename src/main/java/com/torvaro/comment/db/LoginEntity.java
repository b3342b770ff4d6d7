package com.torvaro.comment.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The stored login, one row (callers delete before they insert). Gson fills it from the login
 * reply data, so the fields carry the JSON names; localId is only the local row key.
 */
@Entity(tableName = "login_info_zj")
public class LoginEntity {
    @PrimaryKey(autoGenerate = true)
    int localId;
    String token;
    String tokenExpire;
    String refreshToken;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenExpire(String tokenExpire) {
        this.tokenExpire = tokenExpire;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
