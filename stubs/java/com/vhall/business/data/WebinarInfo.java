// Stand-in for the Vhall SDK's WebinarInfo (vh-saas-sdk, not served): the webinar VhallSDK.initWatch was asked for,
// with its state (status: 1 on air, 2 not started, 3 ended, 4 and 5 replay).
// The stand-in has no room settings, so chat is never forbidden and the layout is 0.
package com.vhall.business.data;

public class WebinarInfo {
    public String webinar_id, email, nick_name, k;
    public int type, status, speakerAndShowLayout;
    public boolean chatforbid, chatAllForbid, chatOwnForbid;
}
