/*
 * Describes one run of text plus its layout: font style, width and height zoom, alignment, left
 * and right indent, line spacing and underline. The nested builder collects the text in a
 * StringBuilder and these settings, then build copies them onto a new PrintText. Builder defaults
 * are regular weight, left alignment, 1x zoom in both directions, zero spacing and no underline. A
 * PrintText made directly with its constructor only gets regular style and left alignment. Its
 * zoom fields stay null until set.
 */
package com.dravivan.print.metadata;

import com.dravivan.print.metadata.enums.FontStyle;
import com.dravivan.print.metadata.enums.HeightZoom;
import com.dravivan.print.metadata.enums.TextAlign;
import com.dravivan.print.metadata.enums.WidthZoom;

/**
 * 1、字体
 * 2、加粗
 * 3、倍宽倍高
 */

public class PrintText extends BasePrintData implements IText {



    /**
     * Kept as one plain string; the builder joins every appended piece into it.
     */
    protected String text;

    /**
     * 字体高度倍数
     */
    private HeightZoom heightZoom;

    /**
     * 字体宽度倍数
     */
    private WidthZoom widthZoom;

    /**
     * 是否加粗
     */
    private FontStyle fontStyle;

    //对齐
    private TextAlign textAlign;

    /**
     * 缩进
     */
    private int leftSpace;
    /**
     * Right indent, the counterpart of leftSpace; 0 unless set.
     */
    private int rightSpace;

    /**
     * Read through getLineSpacing and written through setLineSpaceing.
     */
    private int lineSpacing;


    /**
     * Public and set directly by the builder, since no getter or setter exists for it.
     */
    public Boolean underline = Boolean.FALSE;

    /**
     * Only style and alignment get defaults here. heightZoom and widthZoom stay null unless a
     * setter or the builder fills them.
     */
    public PrintText() {
        this.fontStyle = FontStyle.REGULAR;
        this.textAlign = TextAlign.LEFT;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }


    public int getLeftSpace() {
        return leftSpace;
    }

    public void setLeftSpace(int leftSpace) {
        this.leftSpace = leftSpace;
    }

    public int getRightSpace() {
        return rightSpace;
    }

    public void setRightSpace(int rightSpace) {
        this.rightSpace = rightSpace;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpaceing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }


    public WidthZoom getWidthZoom() {
        return widthZoom;
    }

    public void setWidthZoom(WidthZoom widthZoom) {
        this.widthZoom = widthZoom;
    }

    public HeightZoom getHeightZoom() {
        return heightZoom;
    }

    public void setHeightZoom(HeightZoom heightZoom) {
        this.heightZoom = heightZoom;
    }

    public FontStyle getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }

    public TextAlign getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(TextAlign textAlign) {
        this.textAlign = textAlign;
    }

    /**
     * Builds a centered text of "1111" and discards it. Nothing is printed.
     */
    public static void main(String[] args) {

        PrintTextBuilder.create("1111")
                .withTextAlign(TextAlign.CENTER)
                .build();
    }

    public static class PrintTextBuilder {

        /**
         * Stays null until create() runs, so appendText and build need a builder made by create.
         */
        protected StringBuilder stringBuilder;

        private Boolean underline = Boolean.FALSE;


        private int leftSpace = 0;
        private int rightSpace = 0;
        private int lineSpacing = 0;

        /**
         * 字体宽度倍数
         */
        private WidthZoom widthZoom = WidthZoom.MUL_1;
        /**
         * 字体高度倍数
         */
        private HeightZoom heightZoom = HeightZoom.MUL_1;
        /**
         * 是否加粗
         */
        private FontStyle fontStyle = FontStyle.REGULAR;
        //对齐
        private TextAlign textAlign = TextAlign.LEFT;

        public PrintTextBuilder withUnderline(Boolean underline) {
            this.underline = underline;
            return this;
        }

        public PrintTextBuilder withTextAlign(TextAlign align) {
            this.textAlign = align;
            return this;
        }

        public PrintTextBuilder withWidthZoom(WidthZoom widthZoom) {
            this.widthZoom = widthZoom;
            return this;
        }

        public PrintTextBuilder withHeightZoom(HeightZoom heightZoom) {
            this.heightZoom = heightZoom;
            return this;
        }

        public PrintTextBuilder withFontStyle(FontStyle fontStyle) {
            this.fontStyle = fontStyle;
            return this;
        }

        /**
         * Pieces are joined with no separator. StringBuilder.append turns a null argument into the
         * text "null".
         */
        public PrintTextBuilder appendText(String text) {
            stringBuilder.append(text);
            return this;
        }

        public PrintTextBuilder withLeftSpace(int leftSpace) {
            this.leftSpace = leftSpace;
            return this;
        }

        public PrintTextBuilder withRightSpace(int rightSpace) {
            this.rightSpace = rightSpace;
            return this;
        }

        public PrintTextBuilder withLineSpacing(int lineSpacing) {
            this.lineSpacing = lineSpacing;
            return this;
        }


        /**
         * 如果得到了不同风格的对象之后 进行parse 操作时 调用不同parser的parse
         * 方法获得的结果也不同
         *
         * @param content
         * @return
         */
        public static PrintTextBuilder create(String content) {
            PrintTextBuilder textBuilder = new PrintTextBuilder();
            // The StringBuilder(String) constructor throws NullPointerException for null content,
            // so create needs a non-null start string.
            textBuilder.stringBuilder = new StringBuilder(content);
            return textBuilder;
        }

        /**
         * Each call gives a new PrintText holding the text at that moment. For example,
         * create("Total").appendText(": 12").build() has the text "Total: 12", and later appends
         * do not change it.
         */
        public PrintText build() {

            PrintText printText = new PrintText();
            printText.setFontStyle(fontStyle);
            printText.setWidthZoom(widthZoom);
            printText.setHeightZoom(heightZoom);

            printText.setTextAlign(textAlign);
            printText.underline = underline;
            printText.setLeftSpace(leftSpace);
            printText.setRightSpace(rightSpace);
            printText.setLineSpaceing(lineSpacing);
            printText.setText(stringBuilder.toString());
            return printText;
        }
    }
}
