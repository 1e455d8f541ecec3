/*
 * Shows each image URL in a row and sets the img_start marker's visibility from type. Tapping an
 * image opens a one-item preview in MyVideoImgActivity.
 */
package com.sollevio.hininhao.mode.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.image.ImageLoader;
import com.sollevio.hininhao.ui.activity.MyVideoImgActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示图片
 */
public class PreViewImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    String type;
    public PreViewImgAdapter(int layoutResId, List<String> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // setGone(id, false) makes the view GONE, so type "1" hides img_start and type "2" shows
        // it. Any other type leaves whatever visibility a recycled row had.
        if (type.equals("1")){
            helper.setGone(R.id.img_start,false);
        }else if (type.equals("2")){
            helper.setGone(R.id.img_start,true);
        }
        ImageView viewById = helper.itemView.findViewById(R.id.imgView);
        ImageLoader.with(mContext).load(item).into(viewById);
        helper.setOnClickListener(R.id.imgView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> Urls = new ArrayList<>();
                // Type "2" opens the preview with both extra flags true; any other type passes
                // false.
                if (type.equals("2")){
                    Urls.add(item);
                    MyVideoImgActivity.start(mContext, Urls, 0, true,true);
                }else {
                    Urls.add(item);
                    MyVideoImgActivity.start(mContext, Urls, 0, false);
                }
            }
        });
    }
}
