// Stand-in for the JPush SDK's JCommonService (cn.jiguang.sdk:jcore, not served): a Service with
// nothing to bind, since there is no push connection to keep alive.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
