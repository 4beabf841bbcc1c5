/*
 * Gives the takeout, delivery and other tests a fresh default EventBus for each test and a way to
 * cache a logged-in shop user. Tests build it first and then call login in their setup.
 */
package com.dravivan.app.ui.activity;

import com.dravivan.app.AppTestSupport;
import com.framework.common.utils.SharedPreUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.TemporaryFolder;

import java.lang.reflect.Field;

/**
 * The shared test support with what the chain-store, takeout, value-added, recruiting, data and
 * push tests add: a cached login and a fresh EventBus.
 */
public class ChainTestSupport extends AppTestSupport {

    public ChainTestSupport(TemporaryFolder folder) throws Exception {
        super(folder);
        // Screens of an earlier test stay subscribed to the process-wide EventBus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // Setting the static defaultInstance to null makes the next EventBus.getDefault() create a
        // new bus, so subscribers from earlier tests drop away.
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Caches the login of a shop's boss (merchantType "1" is a chain head office). */
    public static void login(String merchantType) {
        SharedPreUtil.saveUser("{\"merchantId\":\"m-1\",\"merchantType\":\"" + merchantType + "\",\"shopId\":\"s-1\","
                + "\"shopName\":\"老街面馆\",\"staffRoleCode\":\"admin\",\"servicePhone\":\"4000001111\"}");
        // The cached shop id "1" is kept apart from the user's shopId "s-1". Later tests find "1"
        // in request queries as businessId and "s-1" in save bodies.
        SharedPreUtil.saveShopId("1");
    }
}
