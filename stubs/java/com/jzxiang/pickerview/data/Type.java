package com.jzxiang.pickerview.data;

/** Stand-in for TimePickerDialog (com.jzxiang.pickerview), which no registry serves: which fields the dialog shows. */
public enum Type {
    ALL(5),
    YEAR_MONTH_DAY(3);

    /** How many of year, month, day, hour, minute are picked. */
    public final int fields;

    Type(int fields) {
        this.fields = fields;
    }
}
