/*
 * Models a charge result made of an overall price, a charge id and a list of ChargeDetails lines,
 * each with its own name, price, id and selection flag. The outer object and each line are both
 * Parcelable. writeToParcel writes the outer fields and then the list, and the outer Parcel
 * constructor rebuilds each line through ChargeDetails.CREATOR. No code here relates the outer
 * chargePrice to the prices of the lines; each one is set separately.
 */
package com.telvotra.httpservice.model.response.desk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TestChargeResponse implements Parcelable {

    private double chargePrice;
    private int chargeId;
    /**
     * May be null. writeTypedList records a null list as -1 and createTypedArrayList turns that
     * back into null, while an empty list comes back as an empty list.
     */
    private List<ChargeDetails> chargeDetailses;

    public double getChargePrice() {
        return chargePrice;
    }

    public void setChargePrice(double chargePrice) {
        this.chargePrice = chargePrice;
    }

    public int getChargeId() {
        return chargeId;
    }

    public void setChargeId(int chargeId) {
        this.chargeId = chargeId;
    }

    public List<ChargeDetails> getChargeDetailses() {
        return chargeDetailses;
    }

    public void setChargeDetailses(List<ChargeDetails> chargeDetailses) {
        this.chargeDetailses = chargeDetailses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.chargePrice);
        dest.writeInt(this.chargeId);
        // Each element is written after a presence marker through its own writeToParcel, so a null
        // element inside the list is restored as null.
        dest.writeTypedList(this.chargeDetailses);
    }

    public TestChargeResponse() {
    }

    protected TestChargeResponse(Parcel in) {
        this.chargePrice = in.readDouble();
        this.chargeId = in.readInt();
        // Must come after the two numeric reads to match the write order. Passing the element
        // CREATOR makes the restored items ChargeDetails instances.
        this.chargeDetailses = in.createTypedArrayList(ChargeDetails.CREATOR);
    }

    public static final Parcelable.Creator<TestChargeResponse> CREATOR = new Parcelable.Creator<TestChargeResponse>() {
        @Override
        public TestChargeResponse createFromParcel(Parcel source) {
            return new TestChargeResponse(source);
        }

        @Override
        public TestChargeResponse[] newArray(int size) {
            return new TestChargeResponse[size];
        }
    };


    /**
     * One charge line. Its parcel form is chargeName, chargePrice, chargeId, then the selection
     * byte, and the Parcel constructor must read exactly those four in that order.
     */
    public static class ChargeDetails implements Parcelable {
        private String chargeName;
        private double chargePrice;
        private int chargeId;
        /**
         * This field is public and is also reachable through isSelected and setSelected, so code
         * can change it either way; it starts false for each new line.
         */
        public boolean isSelected = false;

        public ChargeDetails() {
        }

        protected ChargeDetails(Parcel in) {
            this.chargeName = in.readString();
            this.chargePrice = in.readDouble();
            this.chargeId = in.readInt();
            this.isSelected = in.readByte() != 0;
        }

        public double getChargePrice() {
            return chargePrice;
        }

        public void setChargePrice(double chargePrice) {
            this.chargePrice = chargePrice;
        }

        public int getChargeId() {
            return chargeId;
        }

        public void setChargeId(int chargeId) {
            this.chargeId = chargeId;
        }

        public String getChargeName() {
            return chargeName;
        }

        public void setChargeName(String chargeName) {
            this.chargeName = chargeName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.chargeName);
            dest.writeDouble(this.chargePrice);
            dest.writeInt(this.chargeId);
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        }

        /**
         * The outer class's createTypedArrayList calls this to rebuild each line from the parcel.
         */
        public static final Parcelable.Creator<ChargeDetails> CREATOR = new Parcelable.Creator<ChargeDetails>() {
            @Override
            public ChargeDetails createFromParcel(Parcel source) {
                return new ChargeDetails(source);
            }

            @Override
            public ChargeDetails[] newArray(int size) {
                return new ChargeDetails[size];
            }
        };
    }
}
