/*
 * Types a parser whose input is a PrintBitmap and whose output type T is left open.
 */
package com.dravivan.print.metadata.parsers;

import com.dravivan.print.metadata.PrintBitmap;

public interface IPrintBitmapParser<T> extends IParser<T, PrintBitmap> {
}
