/*
 * Uses platform NumberPicker wheels, so setWheelItemTextNormalColor colours only the unit labels
 * beside them, not the unselected wheel items as in the library.
 */
package com.jzxiang.pickerview;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Stand-in for TimePickerDialog (com.jzxiang.pickerview), which no registry serves. A bottom
 * dialog with a title bar (cancel, title, sure) and one NumberPicker per field of its Type
 * (year, month, day, then hour and minute for ALL), each kept within the min and max time.
 * Sure hands the picked time in milliseconds to the OnDateSetListener.
 */
public class TimePickerDialog extends DialogFragment {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private OnDateSetListener mCallBack;
    private String mCancel, mSure, mTitle;
    private final String[] mUnits = {"", "", "", "", ""};
    private boolean mCyclic = true;
    private long mMin, mMax = Long.MAX_VALUE, mCurrent = System.currentTimeMillis();
    private int mThemeColor = Color.BLUE, mNormalColor = Color.GRAY, mSelectorColor = Color.BLACK, mTextSize = 16;
    private Type mType = Type.ALL;

    private final Calendar mPicked = Calendar.getInstance();
    private NumberPicker[] mPickers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(mThemeColor);
        TextView cancel = barText(mCancel);
        TextView title = barText(mTitle);
        TextView sure = barText(mSure);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            mCallBack.onDateSet(this, Math.max(mMin, Math.min(mMax, mPicked.getTimeInMillis())));
            dismiss();
        });
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(getContext());
        wheels.setGravity(Gravity.CENTER);
        mPicked.setTimeInMillis(Math.max(mMin, Math.min(mMax, mCurrent)));
        mPicked.set(Calendar.SECOND, 0);
        mPicked.set(Calendar.MILLISECOND, 0);
        mPickers = new NumberPicker[mType.fields];
        for (int i = 0; i < mType.fields; i++) {
            final int index = i;
            NumberPicker picker = new NumberPicker(getContext());
            picker.setTextColor(mSelectorColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, getResources().getDisplayMetrics()));
            picker.setOnValueChangedListener((p, oldVal, newVal) -> onPicked(index, newVal));
            mPickers[i] = picker;
            wheels.addView(picker);
            TextView unit = new TextView(getContext());
            unit.setText(mUnits[i]);
            unit.setTextColor(mNormalColor);
            unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            wheels.addView(unit);
        }
        refresh();
        root.addView(wheels);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    private TextView barText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void onPicked(int index, int value) {
        set(FIELDS[index], FIELDS[index] == Calendar.MONTH ? value - 1 : value);
        refresh();
    }

    /** Sets one field; a day that a new month lacks (31 in a 30-day month) falls back to its last day. */
    private void set(int field, int value) {
        int day = mPicked.get(Calendar.DAY_OF_MONTH);
        mPicked.set(Calendar.DAY_OF_MONTH, 1);
        mPicked.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            mPicked.set(Calendar.DAY_OF_MONTH, Math.min(day, mPicked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    /** Narrows each wheel to the values allowed by the fields picked before it and the min and max time. */
    private void refresh() {
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(mMin);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(mMax);
        boolean atMin = true, atMax = true;
        for (int i = 0; i < mPickers.length; i++) {
            int field = FIELDS[i];
            int low = atMin ? min.get(field) : mPicked.getActualMinimum(field);
            int high = atMax ? max.get(field) : mPicked.getActualMaximum(field);
            int value = Math.max(low, Math.min(high, mPicked.get(field)));
            set(field, value);
            atMin &= value == min.get(field);
            atMax &= value == max.get(field);
            int shown = field == Calendar.MONTH ? 1 : 0;
            mPickers[i].setMinValue(low + shown);
            mPickers[i].setMaxValue(high + shown);
            mPickers[i].setValue(value + shown);
            mPickers[i].setWrapSelectorWheel(mCyclic);
        }
    }

    public static class Builder {
        private final TimePickerDialog mDialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            mDialog.mCallBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            mDialog.mCancel = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            mDialog.mSure = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            mDialog.mTitle = text;
            return this;
        }

        public Builder setYearText(String text) {
            mDialog.mUnits[0] = text;
            return this;
        }

        public Builder setMonthText(String text) {
            mDialog.mUnits[1] = text;
            return this;
        }

        public Builder setDayText(String text) {
            mDialog.mUnits[2] = text;
            return this;
        }

        public Builder setHourText(String text) {
            mDialog.mUnits[3] = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            mDialog.mUnits[4] = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            mDialog.mCyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millis) {
            mDialog.mMin = millis;
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            mDialog.mMax = millis;
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            mDialog.mCurrent = millis;
            return this;
        }

        public Builder setThemeColor(int color) {
            mDialog.mThemeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            mDialog.mType = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            mDialog.mNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            mDialog.mSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            mDialog.mTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            return mDialog;
        }
    }
}
