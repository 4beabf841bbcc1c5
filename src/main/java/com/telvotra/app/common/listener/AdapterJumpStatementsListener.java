/*
 * Callback through which an adapter passes one item of type T onward.
 */
package com.telvotra.app.common.listener;

public interface AdapterJumpStatementsListener<T> {
    void jumpStatements(T t);
}
