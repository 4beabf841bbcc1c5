/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.telvotra.app.common.listener;

public interface LoginExceptionListener {
}
