/*
 * Defines what isIPv4Address accepts: exactly four decimal parts separated by dots, each from 0 to
 * 255. Null, an empty or missing part, a leading zero, a sign, trailing text and surrounding
 * spaces are all refused.
 */
package com.telvotra.app.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The printer settings screen refuses an address that fails isIPv4Address.
 */
public class InetAddressUtilsTest {

    @Test
    public void acceptsDottedQuads() {
        assertTrue(InetAddressUtils.isIPv4Address("127.0.0.1"));
        // All parts at the lower bound 0 are still valid.
        assertTrue(InetAddressUtils.isIPv4Address("0.0.0.0"));
        // 255 in every part is the upper bound.
        assertTrue(InetAddressUtils.isIPv4Address("255.255.255.255"));
    }

    @Test
    public void refusesMalformedAddresses() {
        assertFalse(InetAddressUtils.isIPv4Address(null));
        assertFalse(InetAddressUtils.isIPv4Address(""));
        assertFalse(InetAddressUtils.isIPv4Address("127.0.0"));
        assertFalse(InetAddressUtils.isIPv4Address("127.0.0.1."));
        assertFalse(InetAddressUtils.isIPv4Address("127..0.1"));
        // 256 is one past the largest allowed part.
        assertFalse(InetAddressUtils.isIPv4Address("256.0.0.1"));
        // "01" is refused for its leading zero even though its value 1 is in range.
        assertFalse(InetAddressUtils.isIPv4Address("127.0.0.01"));
        assertFalse(InetAddressUtils.isIPv4Address("127.0.0.-1"));
        assertFalse(InetAddressUtils.isIPv4Address("127.0.0.1a"));
        // The input is not trimmed, so a single leading space makes it invalid.
        assertFalse(InetAddressUtils.isIPv4Address(" 127.0.0.1"));
    }
}
