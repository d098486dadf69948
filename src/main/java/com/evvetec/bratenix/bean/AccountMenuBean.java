/*
 * Maps one row of the Room table account, with Room reading and filling the private fields through
 * the getter and setter pairs. Because money, time, unitPrice and buyNumber are strings, any sum
 * or numeric order needs conversion first: compared as text, "10" sorts before "9".
 */
package com.evvetec.bratenix.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One purchase. money, time (epoch milliseconds), unitPrice and buyNumber are kept as text.
 */
@Entity(tableName = "account")
public class AccountMenuBean {
    /**
     * autoGenerate treats 0 as unset, so a new bean inserted with the default aId receives the
     * next id from SQLite.
     */
    @PrimaryKey(autoGenerate = true)
    private int aId;
    /**
     * Copied from FoodDetails.pid when AddMoneyInputActivity saves a purchase.
     */
    private int pid;
    private String res;
    private String title;
    private String typeDetail;
    private String money;
    /**
     * Filled from System.currentTimeMillis().toString(), so it holds digits only.
     */
    private String time;
    /**
     * The stored column name differs from the field, so raw SQL must use buyUnitPrice.
     */
    @ColumnInfo(name = "buyUnitPrice")
    private String unitPrice;
    private String buyNumber;
    private String descContent;

    public int getAId() {
        return aId;
    }

    public void setAId(int aId) {
        this.aId = aId;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeDetail() {
        return typeDetail;
    }

    public void setTypeDetail(String typeDetail) {
        this.typeDetail = typeDetail;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(String buyNumber) {
        this.buyNumber = buyNumber;
    }

    public String getDescContent() {
        return descContent;
    }

    public void setDescContent(String descContent) {
        this.descContent = descContent;
    }
}
