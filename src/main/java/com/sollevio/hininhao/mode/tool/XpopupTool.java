/*
 * Static helpers that each build a new XPopup builder on the given Context and show one popup at
 * once. No state is kept between calls, and no popup object is returned to the caller. The confirm
 * and custom-view helpers take the caller's listener or view. The list and input helpers use fixed
 * texts and empty listeners, so a choice or entry made in them is not acted on. The image viewer
 * uses Glide twice: once to draw the picture and once to fetch it as a file.
 */
package com.sollevio.hininhao.mode.tool;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

/**
 * 作用：xpopup的帮助类
 */
public class XpopupTool {
    /**
     * 主要添加监听
     * @param context
     * @param title
     * @param listener
     */
    public static void confirm(Context context,String title,OnConfirmListener listener){
        // The title argument becomes the dialog's content text. The heading is the fixed string
        // "提示".
        new XPopup.Builder(context).asConfirm("提示", title,
                listener).show();
    }

    public static void inputConfirm(Context context){
        // The title and hint are fixed, and onConfirm is empty, so the text the user enters is
        // discarded.
        new XPopup.Builder(context).asInputConfirm("我是标题", "请输入内容。",
                new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {

                    }
                })
                .show();
    }

    /**
     * 主要是看实际业务中修改
     * @param context
     */
    public static  void centerList(Context context){
        // Shows four fixed entries, and the selection is ignored.
        new XPopup.Builder(context).asCenterList("请选择一项",
                new String[]{"条目1", "条目2", "条目3", "条目4"},
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {

                    }
                }).show();
    }


    public static void loading(Context context){
        new XPopup.Builder(context).asLoading("正在加载中").show();
    }

    public static void bottomList(Context context){
        // Offers two fixed entries, picture and video. The onSelect body is empty, so the choice
        // goes nowhere.
        new XPopup.Builder(context)
                .asBottomList("请选择一项", new String[]{"图片", "视频"},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                            }
                        })
                .show();
    }

    public static void bottomPopupView(Context context,BottomPopupView popupView){
        new XPopup.Builder(context).asCustom(popupView).show();
    }

    /**
     * Same as bottomPopupView, except that the dimmed backdrop behind the popup is turned off.
     */
    public static void bottomPopupViewHasShadowBg(Context context,BottomPopupView popupView){
        new XPopup.Builder(context)
                .hasShadowBg(false) // 去掉半透明背景
                .asCustom(popupView)
                .show();
    }

    public static void imageViewer(Context context,ImageView imageView,String url){
        new XPopup.Builder(context)
                .asImageViewer(imageView, url, new XPopupImageLoader() {
                    @Override
                    public void loadImage(int position, Object uri, ImageView imageView) {
                        // Loads the captured url, not the uri argument, so any position shows that
                        // same image.
                        Glide.with(imageView).load(url).into(imageView);
                    }

                    @Override
                    public File getImageFile(Context context, Object uri) {
                        try {
                           // Blocks until Glide has downloaded or cached the file and then returns
                           // it. Any exception is printed and null is returned.
                           return  Glide.with(context).downloadOnly().load(uri).submit().get();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .show();

    }
}
