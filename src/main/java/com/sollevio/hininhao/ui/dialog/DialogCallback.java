/*
 * Callback through which the dialogs report a user choice as a value of type T.
 */
package com.sollevio.hininhao.ui.dialog;

public interface DialogCallback<T> {
    void action(T arg);
}
