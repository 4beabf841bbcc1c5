/*
 * Marks a line break whose content is always the printer's print-and-feed command bytes.
 */
package com.dravivan.print.metadata;

import com.dravivan.print.metadata.cmds.DefaultPrinterCommand;

/**
 * 换行指令
 */

public class FeedLine extends BasePrintData {


    @Override
    public byte[] getPrintContent() {
        return DefaultPrinterCommand.printAndFeedLine();
    }

}
