/*
 * Maps one item row of the Room table foodDetails and is passed whole as a Serializable Intent
 * extra. pname is marked @Ignore for Room but is not transient, so a value set before the extra is
 * written reaches the receiver; AddMoneyInputActivity reads it as the category name.
 */
package com.evvetec.bratenix.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * An item of a category (pid). The picture is the drawable named res, or the file local_img when
 * set. pname, the category's name, is not stored.
 */
@Entity(tableName = "foodDetails")
public class FoodDetails implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String res;
    /**
     * Defaults to an empty string rather than null, so an item created without a title reads as
     * empty text.
     */
    private String title = "";
    /**
     * Stored in a column named order, an SQL keyword, so raw queries must quote it in backticks as
     * the create statement does.
     */
    private int order;
    private int pid;
    /**
     * When non-empty, AddMoneyInputActivity decodes this path as the picture instead of loading
     * res.
     */
    private String local_img;
    @Ignore
    private String pname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getLocal_img() {
        return local_img;
    }

    public void setLocal_img(String local_img) {
        this.local_img = local_img;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }
}
