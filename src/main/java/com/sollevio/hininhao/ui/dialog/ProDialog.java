/*
 * An empty BaseDataDialog: its hooks return 0 or null, and its view setup and result callback do
 * nothing, so it supplies no layout, activity or class of its own to the base class.
 */
package com.sollevio.hininhao.ui.dialog;

import androidx.fragment.app.FragmentActivity;

import com.sollevio.hininhao.basic.BaseDataDialog;

public class ProDialog extends BaseDataDialog {

    public ProDialog(FragmentActivity mActivity) {
        super(mActivity);
    }

    @Override
    protected int setLayoutView() {
        return 0;
    }

    @Override
    protected FragmentActivity setActivity() {
        return null;
    }

    @Override
    protected Class getThisClass() {
        return null;
    }

    @Override
    protected void initBaseView() {

    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }
}
