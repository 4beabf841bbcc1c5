/*
 * Describes one printable item: text, bitmap, blank line, barcode or QR code, with a size,
 * alignment, emphasis and an isTime flag. Factory methods create each type, and barcodes and QR
 * codes are centred by default. Setters return this, so they can be chained. For Parcelable, enums
 * are written as ordinals, with −1 for null, followed by the content, bitmap and two flag bytes;
 * the Parcel constructor reads them back in that same order.
 */
package com.telvotra.app.common.print;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class PrinterModel implements Parcelable {

    /**
     * SMALL and LEFT are the defaults for every public or factory-built instance. Only the Parcel
     * constructor can leave textSize or align null.
     */
    private TextSize textSize = TextSize.SMALL;

    private Align align = Align.LEFT;

    /**
     * No default here: each constructor sets it, and it is null only when the parcel carried −1.
     */
    private Type type;

    private String content;

    private Bitmap bitmap;

    private boolean emphasized = false;

    /**
     * 是否需要加上换行时间
     */
    public boolean isTime = false;


    public enum TextSize {
        /**
         * 大字体
         */
        BIG,
        /**
         * 小字体
         */
        SMALL,
        /**
         * 3倍字体
         */
        HIGH
    }


    public enum Align {
        /**
         * 对齐方式
         */
        LEFT, CENTER, RIGHT
    }

    public enum Type {
        /**
         * 文本
         */
        TEXT,
        /**
         * 位图
         */
        BITMAP,
        /**
         * 空行
         */
        BLANK,
        /**
         * 条形码
         */
        BARCODE,
        /**
         * 二维码
         */
        QR_CODE
    }

    /**
     * Private overloads used by the factories; the argument type picks whether a bitmap or a
     * string payload is stored.
     */
    private PrinterModel(Type type, Bitmap bitmap) {
        this.type = type;
        this.bitmap = bitmap;
    }

    private PrinterModel(Type type, String content) {
        this.type = type;
        this.content = content;
    }

    /**
     * Leaves content and bitmap null; createBlankModel uses this, with Type.BLANK.
     */
    public PrinterModel(Type type) {
        this.type = type;
    }

    /**
     * Same result as createStringModel: a TEXT model that keeps the default size and alignment.
     */
    public PrinterModel(String content) {
        this.type = Type.TEXT;
        this.content = content;
    }

    public static PrinterModel createStringModel(String text) {
        return new PrinterModel(Type.TEXT, text);
    }

    public static PrinterModel createBitmapModel(Bitmap bitmap) {
        return new PrinterModel(Type.BITMAP, bitmap);
    }

    public static PrinterModel createBlankModel() {
        return new PrinterModel(Type.BLANK);
    }

    public static PrinterModel createBarcodeModel(String text) {
        // setAlign returns this, so the factory can return the centred model in a single
        // expression.
        return new PrinterModel(Type.BARCODE, text).setAlign(Align.CENTER);
    }

    public static PrinterModel createQrCodeModel(String url) {
        return new PrinterModel(Type.QR_CODE, url).setAlign(Align.CENTER);
    }


    /**
     * Chaining example: new PrinterModel("x").setTextSize(TextSize.BIG).setEmphasized(true) yields
     * a big, emphasized, left-aligned text model.
     */
    public PrinterModel setTextSize(TextSize textSize) {
        this.textSize = textSize;
        return this;
    }

    public PrinterModel setEmphasized(boolean emphasized) {
        this.emphasized = emphasized;
        return this;
    }

    public PrinterModel setAlign(Align align) {
        this.align = align;
        return this;
    }

    public boolean isEmphasized() {
        return emphasized;
    }

    /**
     * Changing the type does not clear content or bitmap, so the earlier payload is kept.
     */
    public PrinterModel setType(Type type) {
        this.type = type;
        return this;
    }

    public PrinterModel setContent(String content) {
        this.content = content;
        return this;
    }

    public PrinterModel setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public TextSize getTextSize() {
        return this.textSize;
    }


    public Align getAlign() {
        return this.align;
    }


    public Type getType() {
        return this.type;
    }


    /**
     * A null content is returned as an empty string, so callers can split or format it without a
     * null check.
     */
    public String getContent() {
        return content == null ? "" : content;
    }


    public Bitmap getBitmap() {
        return this.bitmap;
    }



    // /////////////////////////////////////////////////////////////////////////
    // Object override
    // /////////////////////////////////////////////////////////////////////////

    @Override
    public String toString() {
        return "PrinterModel{" +
                "textSize=" + textSize +
                ", align=" + align +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", bitmap=" + bitmap +
                ", emphasized=" + emphasized +
                '}';
    }

    // /////////////////////////////////////////////////////////////////////////
    // Parcelable
    // /////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enums are stored by ordinal; for example, CENTER is written as 1 and null as −1.
        // Reordering enum constants would change the value that a stored ordinal maps back to.
        dest.writeInt(this.textSize == null ? -1 : this.textSize.ordinal());
        dest.writeInt(this.align == null ? -1 : this.align.ordinal());
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.content);
        // The bitmap goes in as a nested Parcelable, and a null bitmap is allowed.
        dest.writeParcelable(this.bitmap, flags);
        dest.writeByte(this.emphasized ? (byte) 1 : (byte) 0);
        // isTime is a public field with no setter, yet it is still carried through the parcel.
        dest.writeByte(this.isTime ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must match the write order in writeToParcel exactly, including the two trailing flag
     * bytes. Swapping any two reads would assign values to the wrong fields.
     */
    protected PrinterModel(Parcel in) {
        int tmpTextSize = in.readInt();
        this.textSize = tmpTextSize == -1 ? null : TextSize.values()[tmpTextSize];
        int tmpAlign = in.readInt();
        this.align = tmpAlign == -1 ? null : Align.values()[tmpAlign];
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : Type.values()[tmpType];
        this.content = in.readString();
        // Uses Bitmap's class loader to recreate the nested bitmap.
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.emphasized = in.readByte() != 0;
        // Equivalent to the emphasized read: any non-zero byte means true.
        this.isTime = in.readByte() == 0 ? false : true;

    }

    /**
     * Parcelable requires this CREATOR to rebuild instances from a parcel and to allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<PrinterModel> CREATOR = new Parcelable
            .Creator<PrinterModel>() {
        @Override
        public PrinterModel createFromParcel(Parcel source) {
            return new PrinterModel(source);
        }

        @Override
        public PrinterModel[] newArray(int size) {
            return new PrinterModel[size];
        }
    };
}
