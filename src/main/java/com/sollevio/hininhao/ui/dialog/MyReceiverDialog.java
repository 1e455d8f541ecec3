/*
 * BaseDataDialog that inflates the same dialog_add layout as AddDialog but wires no views and
 * ignores data results, so it only shows that layout.
 */
package com.sollevio.hininhao.ui.dialog;

import androidx.fragment.app.FragmentActivity;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataDialog;

public class MyReceiverDialog extends BaseDataDialog {

    public MyReceiverDialog(FragmentActivity context) {
        super(context);
        this.mActivity = context;
    }

    @Override
    protected int setLayoutView() {
        return R.layout.dialog_add;
    }

    @Override
    protected FragmentActivity setActivity() {
        return mActivity;
    }

    /**
     * Assigned in the constructor after super(context) and returned by setActivity.
     */
    FragmentActivity mActivity;

    @Override
    protected Class getThisClass() {
        return MyReceiverDialog.class;
    }

    @Override
    protected void initBaseView() {

    }

    @Override
    public void OnResultData(String InterfaceName, String res) {

    }
}
