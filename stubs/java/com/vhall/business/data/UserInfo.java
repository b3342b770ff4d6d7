// Stand-in for the Vhall SDK's UserInfo (vh-saas-sdk, not served): the viewer signed in with VhallSDK.loginByThirdId.
package com.vhall.business.data;

public class UserInfo {
    public String nick_name, account, user_id, avatar;
}
