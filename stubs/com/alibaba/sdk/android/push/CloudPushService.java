// Stand-in for the Alibaba Cloud push SDK's CloudPushService (com.alibaba.sdk.android.push),
// which no registry here serves. There is no push channel on this machine: registering gives this
// install a device id (a UUID kept in SharedPreferences) and the account binding is kept there too.
// Messages reach the app only through a MessageReceiver that is handed them.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class CloudPushService {

    private static final String PREFS = "cloud_push_stand_in";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_ACCOUNT = "account";

    private SharedPreferences prefs;

    public CloudPushService(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void register(Context context, CommonCallback callback) {
        String deviceId = getDeviceId();
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        // The callback runs at once on the calling thread, before register returns; the Alibaba
        // SDK answers later, after reaching its push servers.
        callback.onSuccess(deviceId);
    }

    /**
     * Null until register has run on this install.
     */
    public String getDeviceId() {
        return prefs.getString(KEY_DEVICE_ID, null);
    }

    public void bindAccount(String account, CommonCallback callback) {
        if (getDeviceId() == null) {
            callback.onFailed("not_registered", "device not registered");
            return;
        }
        prefs.edit().putString(KEY_ACCOUNT, account).apply();
        callback.onSuccess(account);
    }

    public void unbindAccount(CommonCallback callback) {
        prefs.edit().remove(KEY_ACCOUNT).apply();
        callback.onSuccess(null);
    }
}
