/*
 * Test helpers for the http and cache tests. await polls a condition while draining Robolectric's
 * main looper, where results are delivered. resetSingletons nulls two static fields by reflection,
 * so the next use builds them again for the current test's Application.
 */
package com.telvotra.httpservice;

import android.os.Looper;

import com.framework.common.http.RetrofitManager;
import com.telvotra.httpservice.greendao.GreenDaoManager;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the tests: results come back on the main looper, and the Retrofit and database
 * singletons belong to the Application of the test that made them.
 */
public final class HttpTestSupport {

    private HttpTestSupport() {
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is fixed when await is called, ten seconds ahead.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before the first idle, so one that already holds returns at
        // once.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends the loop and the test.
                fail("timed out");
            }
            // Runs every task queued on the main looper; the short sleep then gives background
            // threads, such as a network call, time to progress before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Forgets the Retrofit and greenDAO instances built for an earlier test's Application. */
    public static void resetSingletons() throws Exception {
        // The names must match the private static fields; if either is renamed, getDeclaredField
        // throws NoSuchFieldException and the calling test fails.
        clear(RetrofitManager.class, "retrofit");
        clear(GreenDaoManager.class, "instance");
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A null receiver works here only because both fields are static.
        field.set(null, null);
    }
}
