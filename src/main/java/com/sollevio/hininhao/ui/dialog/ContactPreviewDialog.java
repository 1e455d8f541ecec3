/*
 * Bottom popup that inflates contact_preview_dialog and stores the order id given at construction;
 * init adds nothing to the base setup.
 */
package com.sollevio.hininhao.ui.dialog;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.sollevio.hininhao.R;

public class ContactPreviewDialog extends BottomPopupView {
    int mOrderId;
    public ContactPreviewDialog(Context context, int orderId) {
        super(context);
        mOrderId = orderId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.contact_preview_dialog;
    }

    @Override
    public void init() {
        super.init();

    }
}
