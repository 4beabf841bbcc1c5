/*
 * Encodes one styled text item as printer command bytes followed by the text in GBK. parse writes
 * the style commands (bold, alignment, left margin, character spacing, line spacing, underline and
 * zoom) into a ByteBuffer sized for the text plus CMD_DEFAULT_LEN. It enlarges that buffer if the
 * commands leave too little room, appends the text, and returns an exact-length copy that is also
 * stored on the item. calcZoom builds the character-size argument used when both zoom factors
 * exceed MUL_2.
 */
package com.dravivan.print.metadata.parsers.impl;

import com.dravivan.print.metadata.PrintText;
import com.dravivan.print.metadata.cmds.DefaultPrinterCommand;
import com.dravivan.print.metadata.enums.FontStyle;
import com.dravivan.print.metadata.enums.HeightZoom;
import com.dravivan.print.metadata.enums.TextAlign;
import com.dravivan.print.metadata.enums.WidthZoom;
import com.dravivan.print.metadata.parsers.IPrintTextParser;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class DefaultPrintTextParser implements IPrintTextParser<byte[]> {

    /**
     * 打印机控制指令的缓存容量
     */
    private static final int CMD_DEFAULT_LEN = 40;

    @Override
    public byte[] parse(PrintText item) {
        // A null item, null text or empty text returns null before anything is encoded.
        if (item == null || item.getText() == null || item.getText().equals("")) {
            return null;
        }

        byte[] buffer = null;
        ByteBuffer byteBuffer = null;
        try {
            // 获得要打印文本的字节码
            buffer = item.getText().getBytes("gbk");
            // 开辟出文本加上控制指令所需的缓存区
            byteBuffer = ByteBuffer.allocate(buffer.length + CMD_DEFAULT_LEN);
        } catch (UnsupportedEncodingException e) {
            // If GBK is unavailable, buffer stays null, the block below is skipped and null is
            // returned.
            e.printStackTrace();
        }
        if (buffer != null && buffer.length > 0) {
            byte[] temp = null;
            // 判断是否需要设定加粗
            if (FontStyle.BOLD.equals(item.getFontStyle())) {
                temp = DefaultPrinterCommand.selectOrCancelBoldModel(1);
                byteBuffer.put(temp);
            } else if (FontStyle.REGULAR.equals(item.getFontStyle())) {
                temp = DefaultPrinterCommand.selectOrCancelBoldModel(0);
                byteBuffer.put(temp);
            }

            // 设定对齐方式
            if (item.getTextAlign() != null) {
                if (TextAlign.LEFT.equals(item.getTextAlign())) {
                    temp = DefaultPrinterCommand.selectAlignment(0);
                } else if (TextAlign.CENTER.equals(item.getTextAlign())) {
                    temp = DefaultPrinterCommand.selectAlignment(49);
                } else if (TextAlign.RIGHT.equals(item.getTextAlign())) {
                    temp = DefaultPrinterCommand.selectAlignment(50);
                }
                byteBuffer.put(temp);
            }

            // 设置左边距
            if (item.getLeftSpace() > 0) {
                temp = DefaultPrinterCommand.setLeftMargin((short) item.getLeftSpace());
                byteBuffer.put(temp);
            }

            // 设置字符右间距
            if (item.getRightSpace() > 0) {
                temp = DefaultPrinterCommand.setCharRightSpace(item.getRightSpace());
                byteBuffer.put(temp);
            }

            // 设置行间距
            if (item.getLineSpacing() > 0) {
                temp = DefaultPrinterCommand.setLineSpaceing(item.getLineSpacing());
                byteBuffer.put(temp);
            }

            // 设定下划线
            if (item.underline) {
                temp = DefaultPrinterCommand.selectOrCancelUnderlineModel(1);
                byteBuffer.put(temp);
            } else {
                temp = DefaultPrinterCommand.selectOrCancelUnderlineModel(0);
                byteBuffer.put(temp);
            }

            // 设定放大效果，如果宽高放大倍数都超过两倍，就使用字符大小指令，否则使用打印模式指令
            if (item.getWidthZoom() != null && item.getHeightZoom() != null) {
                // When both factors are above MUL_2, one selectCharacterSize command is built from
                // calcZoom. Otherwise each of the four MUL_1/MUL_2 pairs sends a print-mode
                // command and then a Chinese-character-mode command; for example, MUL_2 wide and
                // MUL_1 high sends 32, then 4. Any other pair adds no zoom command.
                if ((item.getWidthZoom().getValue() > WidthZoom.MUL_2.getValue()) && (item.getHeightZoom()
                        .getValue() > HeightZoom.MUL_2.getValue())) {
                    int size = calcZoom(item.getWidthZoom(), item.getHeightZoom());
                    temp = DefaultPrinterCommand.selectCharacterSize(size);
                    byteBuffer.put(temp);
                } else {
                    if (item.getWidthZoom().equals(WidthZoom.MUL_1)) {
                        if (item.getHeightZoom().equals(HeightZoom.MUL_1)) {
                            temp = DefaultPrinterCommand.selectPrintModel(0);
                            byteBuffer.put(temp);
                            temp = DefaultPrinterCommand.setChineseCharacterModel(0);
                            byteBuffer.put(temp);
                        } else if (item.getHeightZoom().equals(HeightZoom.MUL_2)) {
                            temp = DefaultPrinterCommand.selectPrintModel(16);
                            byteBuffer.put(temp);
                            temp = DefaultPrinterCommand.setChineseCharacterModel(8);
                            byteBuffer.put(temp);
                        }
                    } else if (item.getWidthZoom().equals(WidthZoom.MUL_2)) {
                        if (item.getHeightZoom().equals(HeightZoom.MUL_1)) {
                            temp = DefaultPrinterCommand.selectPrintModel(32);
                            byteBuffer.put(temp);
                            temp = DefaultPrinterCommand.setChineseCharacterModel(4);
                            byteBuffer.put(temp);
                        } else if (item.getHeightZoom().equals(HeightZoom.MUL_2)) {
                            temp = DefaultPrinterCommand.selectPrintModel(48);
                            byteBuffer.put(temp);
                            temp = DefaultPrinterCommand.setChineseCharacterModel(12);
                            byteBuffer.put(temp);
                        }
                    }
                }
            }

            // 如果字符缓冲区容量不足，扩大缓冲区容量
            if (byteBuffer.remaining() < buffer.length) {
                int needSize = buffer.length - byteBuffer.position();
                // 切换到读模式
                byteBuffer.flip();
                // 保存已写入字节的数组
                byte[] newBuffer = new byte[byteBuffer.limit()];
                // 读出已写入的字节，不含pos之后的空位
                byteBuffer.get(newBuffer);
                // 新的更大容量
                int newSize = byteBuffer.capacity() + needSize;
                // 创建新的更大容量的缓冲区
                ByteBuffer newByteBuffer = ByteBuffer.allocate(newSize);
                // 向更大容量的缓冲区中写入已有数据
                newByteBuffer.put(newBuffer);
                // 指向现缓冲区
                byteBuffer = newByteBuffer;
            }

            // 将字符串内容缓存至命令缓冲区
            byteBuffer.put(buffer);
            // 切换到读模式
            byteBuffer.flip();

            // flip set the limit to the number of bytes written, so this array holds exactly the
            // commands and the text, without the unused capacity.
            byte[] printPeint = new byte[byteBuffer.limit()];
            byteBuffer.get(printPeint);

            // The same array is stored on the item as well as being returned.
            item.setPrintContent(printPeint);
            return printPeint;
        }
        // Reached when encoding failed, which returns null, or produced no bytes.
        return buffer;
    }

    /**
     * 通过宽高乘数计算放大倍数参数
     *
     * @param widthZoom  宽度放大乘数
     * @param heightZoom 高度放大乘数
     */
    protected int calcZoom(WidthZoom widthZoom, HeightZoom heightZoom) {
        // Combines the two zoom values with a bitwise OR into a byte, and the result becomes
        // selectCharacterSize's size argument.
        byte param = 0x00;
        param |= widthZoom.getValue();
        param |= heightZoom.getValue();
        return param;
    }

}
