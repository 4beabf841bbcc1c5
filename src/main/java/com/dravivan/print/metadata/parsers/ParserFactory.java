/*
 * Chooses which parser factory handles a print object, by its type. The instance method tests with
 * instanceof, so subclasses of block, text or bitmap are matched. The static method compares exact
 * classes, so a subclass gets null. Both return null for any other type, FeedLine included. The
 * chosen factory then picks the concrete parser from the config.
 */
package com.dravivan.print.metadata.parsers;

import com.dravivan.print.metadata.IPrintObject;
import com.dravivan.print.metadata.PrintBitmap;
import com.dravivan.print.metadata.PrintBlock;
import com.dravivan.print.metadata.PrintText;

/**
 * 转换器工厂
 * 工厂模式 不用设为单例
 */

public class ParserFactory<T, D extends IPrintObject> {

    public AbstractParserFactory<T, D> create(IPrintObject<D> item) {


        // PrintBlock, PrintText and PrintBitmap each extend BasePrintData separately, so an object
        // matches at most one of these branches.
        if (item instanceof PrintBlock) {
            return new PrintBlockParserFactory<T>();
        } else if (item instanceof PrintText) {
            return new PrintTextParserFactory<T>();
        } else if (item instanceof PrintBitmap) {
            return new PrintBitmapParserFactory<T>();
        }

        return null;
    }

    /**
     * Raw types are returned, so callers must cast the parser result themselves.
     */
    public static AbstractParserFactory create(Class cls) {
        if (PrintBlock.class.equals(cls)) {
            return new PrintBlockParserFactory();
        } else if (PrintText.class.equals(cls)) {
            return new PrintTextParserFactory();
        } else if (PrintBitmap.class.equals(cls)) {
            return new PrintBitmapParserFactory();
        }

        return null;
    }
}
