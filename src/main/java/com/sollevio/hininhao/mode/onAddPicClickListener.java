/*
 * Callback fired when the grid's add cell is tapped.
 */
package com.sollevio.hininhao.mode;

public interface onAddPicClickListener {
    void onAddPicClick();
}
