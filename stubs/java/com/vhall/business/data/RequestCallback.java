// Stand-in for the Vhall SDK's RequestCallback (vh-saas-sdk, not served).
package com.vhall.business.data;

public interface RequestCallback {
    void onSuccess();

    void onError(int errorCode, String reason);
}
