// Stand-in for the JPush SDK's cn.jpush.android.service.JCommonService (the service the app's XinDaService extends).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Plain: the push connection it hosts in the SDK does not exist here, so it offers no binding. */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
