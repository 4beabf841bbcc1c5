/*
 * Full-discount activity payload holding an ID, start and end times as longs, instructions, and
 * the satisfy and minus ints. It has only the default constructor, so every field starts at 0 or
 * null and is filled through the setters.
 */
package com.telvotra.httpservice.model.request.marketing;

/**
 * 满品打折请求
 */

public class FullDiscountRequest {
    /**
     * fullDiscountId
     */
    private String fullDiscountId;

    /**
     * endTime
     */
    private long endTime;

    /**
     * instructions
     */
    private String instructions;

    /**
     * minus
     */
    private int minus;

    /**
     * satisfy
     */
    private int satisfy;

    /**
     * startTime
     */
    private long startTime;

    public String getFullDiscountId() {
        return fullDiscountId;
    }

    /**
     * The ID is a String and stays null until it is set.
     */
    public void setFullDiscountId(String fullDiscountId) {
        this.fullDiscountId = fullDiscountId;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * The times are stored as longs. No check here keeps endTime after startTime.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public int getMinus() {
        return minus;
    }

    /**
     * minus and satisfy are plain ints with no relation enforced between them.
     */
    public void setMinus(int minus) {
        this.minus = minus;
    }

    public int getSatisfy() {
        return satisfy;
    }

    public void setSatisfy(int satisfy) {
        this.satisfy = satisfy;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
