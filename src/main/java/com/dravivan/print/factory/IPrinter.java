/*
 * Common contract for printer backends: print one model and report whether it succeeded, or throw
 * PrintException.
 */
package com.dravivan.print.factory;

import com.dravivan.print.PrintBaseModel;
import com.dravivan.print.exception.PrintException;

public interface IPrinter {

    Boolean doPrint(PrintBaseModel printModel) throws PrintException;

}
