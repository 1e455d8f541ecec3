package com.nanchen.wavesidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Stand-in for WaveSideBar (com.nanchen.wavesidebar), which no registry serves: the search box, a plain EditText. */
public class SearchEditText extends EditText {
    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
