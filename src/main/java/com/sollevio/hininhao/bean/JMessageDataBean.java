/*
 * Wraps a JMessage Message with a layout number that getItemType returns. A multi-type adapter
 * picks each row's view type from that number, so setLayout changes how the message is shown.
 */
package com.sollevio.hininhao.bean;

import cn.jpush.im.android.api.model.Message;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class JMessageDataBean implements MultiItemEntity {
    public Message data;
    private int layout;

    public JMessageDataBean(Message data, int layout) {
        this.data = data;
        this.layout = layout;
    }

    public Message getData() {
        return data;
    }

    public void setData(Message data) {
        this.data = data;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    @Override
    public int getItemType() {
        return layout;
    }
}
