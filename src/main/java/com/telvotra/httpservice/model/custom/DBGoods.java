/*
 * Holds one goods record as six String fields (goodsID, goodsNumber, goodsName, goodsNamePingYin,
 * goodsJson, relativeShop), filled either all at once by the full constructor or one at a time
 * through the setters.
 */
package com.telvotra.httpservice.model.custom;

public class DBGoods {
    private String goodsID;
    private String goodsNumber;
    private String goodsName;
    private String goodsNamePingYin;
    private String goodsJson;
    private String relativeShop;


    /**
     * All six parameters are Strings, so passing two of them in the wrong order still compiles and
     * silently stores values in the wrong fields.
     */
    public DBGoods(String goodsID, String goodsNumber, String goodsName, String goodsNamePingYin, String goodsJson, String relativeShop) {
        this.goodsID = goodsID;
        this.goodsNumber = goodsNumber;
        this.goodsName = goodsName;
        this.goodsNamePingYin = goodsNamePingYin;
        this.goodsJson = goodsJson;
        this.relativeShop = relativeShop;
    }

    /**
     * Leaves every field null, so each getter returns null until the matching setter has been
     * called.
     */
    public DBGoods() {
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsJson() {
        return goodsJson;
    }

    public void setGoodsJson(String goodsJson) {
        this.goodsJson = goodsJson;
    }

    public String getGoodsNamePingYin() {
        return goodsNamePingYin;
    }

    public void setGoodsNamePingYin(String goodsNamePingYin) {
        this.goodsNamePingYin = goodsNamePingYin;
    }

    public String getRelativeShop() {
        return relativeShop;
    }

    public void setRelativeShop(String relativeShop) {
        this.relativeShop = relativeShop;
    }
}
