// Stand-in for the Alibaba Cloud push SDK's PushServiceFactory
// (com.alibaba.sdk.android.push.noonesdk), which no registry here serves: holds the one
// CloudPushService of the process.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {

    private static CloudPushService service;

    public static synchronized void init(Context context) {
        if (service == null) {
            service = new CloudPushService(context);
        }
    }

    /**
     * Throws if init has not run.
     */
    public static synchronized CloudPushService getCloudPushService() {
        if (service == null) {
            throw new IllegalStateException("PushServiceFactory.init has not been called");
        }
        return service;
    }
}
