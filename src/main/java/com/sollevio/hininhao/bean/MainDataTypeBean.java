/*
 * List item carrying a type string plus a styleType that getItemType returns. A multi-type adapter
 * chooses each row's layout from styleType, and both setters return this so they can be chained.
 */
package com.sollevio.hininhao.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MainDataTypeBean implements MultiItemEntity {
    private String type;
    private int styleType;

    public MainDataTypeBean(String type, int styleType) {
        this.type = type;
        this.styleType = styleType;
    }

    public MainDataTypeBean setStyleType(int styleType) {
        this.styleType = styleType;
        return this;
    }

    public String getType() {
        return type;
    }

    public MainDataTypeBean setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public int getItemType() {
        return styleType;
    }
}
