/*
 * Turns a print block into one printer byte stream, joined in this order: an initialize command,
 * optional default line spacing, the bytes of each print object, an optional forward feed and an
 * optional cut. Feed lines supply their own stored bytes. Every other object is resolved through
 * ParserFactory, then through a factory chosen by the object's config. The joined array is stored
 * on the block with setPrintContent and is also returned.
 */
package com.dravivan.print.metadata.parsers.impl;

import com.dravivan.print.metadata.FeedLine;
import com.dravivan.print.metadata.IPrintObject;
import com.dravivan.print.metadata.PrintBlock;
import com.dravivan.print.metadata.cmds.DefaultPrinterCommand;
import com.dravivan.print.metadata.parsers.AbstractParserFactory;
import com.dravivan.print.metadata.parsers.IParser;
import com.dravivan.print.metadata.parsers.IPrintBlockParser;
import com.dravivan.print.metadata.parsers.ParserFactory;

import java.util.ArrayList;
import java.util.List;

public class DefaultPrintBlockParser implements IPrintBlockParser<byte[]> {

    @Override
    public byte[] parse(PrintBlock item) {
        byte[] buffer = null;
        // A null block, or one with a null or empty object list, returns null and leaves the block
        // untouched.
        if (item != null && item.getPrintObjectList() != null && item.getPrintObjectList().size() > 0) {
            List<IPrintObject> contentList = item.getPrintObjectList();
            int size = contentList.size();
            // 计算整个打印任务的数据量
            int len = 0;
            // 初始化打印机
            List<byte[]> byteList = new ArrayList<byte[]>();
            byte[] startPrinter = DefaultPrinterCommand.initializePrinter();
            byteList.add(startPrinter);
            // len keeps the running total of all queued arrays, so the final buffer can be
            // allocated once at the exact size.
            len += startPrinter.length;
            if (item.getUseDefaultLineSpacing()) {
                byte[] defultLineSpacing = DefaultPrinterCommand.setDefultLineSpacing();
                byteList.add(defultLineSpacing);
                len += defultLineSpacing.length;
            }
            byte[] byteTemp;
            ParserFactory parserFactory = new ParserFactory();
            // 解析每个打印对象
            for (int i = 0; i < size; i++) {
                IPrintObject object = contentList.get(i);
                if (object  instanceof FeedLine) {
                    FeedLine feedLine = (FeedLine)object;
                    byteTemp = feedLine.getPrintContent();
                } else {
                    // The cast below requires the selected parser to return byte[]; a parser
                    // producing another type throws ClassCastException here.
                    AbstractParserFactory subParser = parserFactory.create(object);
                    IParser parser = subParser.create(object.getConfig());
                    byteTemp = (byte[]) parser.parse(object);
                }
                // Null or empty output from a parser is dropped, so it adds neither a list entry
                // nor any length.
                if (byteTemp != null && byteTemp.length > 0) {
                    byteList.add(byteTemp);
                    len += byteTemp.length;
                }
            }
            // 向前走一定距离
            if (item.getFeedForward() > 0) {
                byte[] feedParper = DefaultPrinterCommand.printAndFeedForward(item.getFeedForward());
                byteList.add(feedParper);
                len += feedParper.length;
            }
            // 是否需要切刀
            if (item.getCutAble()) {
                byte[] cut = DefaultPrinterCommand.selectCutPagerModerAndCutPager(66, 2);
                byteList.add(cut);
                len += cut.length;
            }

            // 开始合并所有的字节数组
            if (byteList.size() > 0 && len > 0) {
                buffer = new byte[len];
                int index = 0;
                // Arrays are copied back to back in list order; index advances by each array's
                // length and ends equal to len.
                for (byte[] byteTemp1 : byteList) {
                    System.arraycopy(byteTemp1, 0, buffer, index, byteTemp1.length);
                    index += byteTemp1.length;
                }
            }
            item.setPrintContent(buffer);
        }
        return buffer;
    }

}
