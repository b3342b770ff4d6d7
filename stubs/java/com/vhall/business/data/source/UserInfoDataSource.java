// Stand-in for the Vhall SDK's UserInfoDataSource (vh-saas-sdk, not served): only its callback type is used.
package com.vhall.business.data.source;

import com.vhall.business.data.UserInfo;

public interface UserInfoDataSource {
    interface UserInfoCallback {
        void onSuccess(UserInfo userInfo);

        void onError(int errorCode, String errorMsg);
    }
}
