// Stand-in for the Vhall SDK's WebinarInfoDataSource (vh-saas-sdk, not served): only its callback type is used.
package com.vhall.business.data.source;

import com.vhall.business.data.WebinarInfo;

public interface WebinarInfoDataSource {
    interface LoadWebinarInfoCallback {
        void onWebinarInfoLoaded(String json, WebinarInfo webinarInfo);

        void onError(int errorCode, String errorMsg);
    }
}
