/*
 * Represents a row of the Room table foodCategory that also travels between components as a
 * Parcelable. Room and CREATOR both build it through the five-argument constructor, while selected
 * is a screen-only flag that is neither stored nor parcelled. getIcon and getListIcon return the
 * same values as getRes and getRes1.
 */
package com.evvetec.bratenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A food category: res is the tab icon, res1 the list icon, title the category key and name the
 * text shown.
 */
@Entity(tableName = "foodCategory")
public class FoodCategoryBean implements Parcelable {
    /**
     * An id of 0 on insert lets SQLite pick the next one; any other value is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String res;
    private String res1;
    private String title;
    private String name;
    @Ignore
    private boolean selected;

    public FoodCategoryBean(int id, String res, String res1, String title, String name) {
        this.id = id;
        this.res = res;
        this.res1 = res1;
        this.title = title;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getRes() {
        return res;
    }

    public String getRes1() {
        return res1;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return res;
    }

    public String getListIcon() {
        return res1;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The write order must match the read order in createFromParcel: id, res, res1, title, name.
     * selected is not written, so an unparcelled copy always starts unselected.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(res);
        dest.writeString(res1);
        dest.writeString(title);
        dest.writeString(name);
    }

    public static final Creator<FoodCategoryBean> CREATOR = new Creator<FoodCategoryBean>() {
        @Override
        public FoodCategoryBean createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads run in the same order as the
            // writes.
            return new FoodCategoryBean(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public FoodCategoryBean[] newArray(int size) {
            return new FoodCategoryBean[size];
        }
    };
}
