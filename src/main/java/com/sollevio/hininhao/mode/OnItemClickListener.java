/*
 * Callback for a tap on a grid item, giving its index, view and media entry.
 */
package com.sollevio.hininhao.mode;

import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

public interface OnItemClickListener {
    void onItemClick(int position, View v, LocalMedia allImageUrls);
}
