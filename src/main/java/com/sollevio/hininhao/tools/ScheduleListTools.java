/*
 * Builds the list of progress steps shown for an order. schedule_type chooses one of two parallel
 * label tables, and setData picks from it the labels for the stages reached by work_status, in
 * display order, then passes them to OrderInfoUtil.getProgressModes to get ProgressMode items. The
 * main path runs through label indices 2, 5, 7, 8, 10 and 11. Statuses 3, 4, 6 and 9 leave that
 * path and end at a side label instead. The shared instance is created eagerly and holds only the
 * label tables.
 */
package com.sollevio.hininhao.tools;

import android.content.Context;

import com.sollevio.hininhao.bean.ProgressMode;
import com.sollevio.hininhao.mode.tool.OrderInfoUtil;

import java.util.Arrays;
import java.util.List;

public class ScheduleListTools {
    private static ScheduleListTools instance = new ScheduleListTools();
    Context mContext;
    public static ScheduleListTools getInstance() {
        return instance;
    }

    int progressType[] = {1,2,3,4,5,6,7,8,9,10,11};

    /**
     * Each table has 12 entries, so index n is the label for work_status n. Index 0 is an empty
     * label that appears only in the fallback full list. progressA is used when schedule_type is
     * 1, and progressB for any other value.
     */
    String progressA[] = new String[]{"","已发布","等待审核","审核不通过","审核不通过","乙方查看合同","乙方申请重写","乙方开始工作","等待审核","审核不通过","等待付款","完成"};
    String progressB[] = new String[]{"","已发布","申请中","主动放弃","申请失败","确认合同","等待甲方重写","工作中","申请完成","甲方申请整改","等待收款","完成"};

    /**
     * Returns the labels for the stages up to work_status. Example: schedule_type 2 and
     * work_status 8 give progressB entries 2, 5, 7 and 8, which is four items.
     */
    public List<ProgressMode> setData(int schedule_type, int work_status){

        // The full table, including the empty entry at index 0, is built first. It stays as the
        // result when work_status is outside 1 to 11, because no case then replaces it.
        List<ProgressMode> ModeList;
        if (schedule_type == 1){
            ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(progressA));
        }else {
            ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(progressB));
        }
        switch (work_status){
            // Statuses 1 and 2 each show a single label, their own, with no earlier stages.
            case 1:
                //已发布
                if (schedule_type == 1){
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressA[1]}));
                }else {
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressB[1]}));
                }
                break;
            case 2:
                //申请中
                if (schedule_type == 1){
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressA[2]}));
                }else {
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressB[2]}));
                }
                break;
            // These are side outcomes of the application stage: the label at index 2 followed by
            // the outcome label, which is 3 here and 4 in the next case.
            case 3:
                //主动放弃
                if (schedule_type == 1){
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressA[2],progressA[3]}));
                }else {
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressB[2],progressB[3]}));
                }
                break;
            case 4:
                //申请失败
                if (schedule_type == 1){
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressA[2],progressA[4]}));
                }else {
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressB[2],progressB[4]}));
                }
                break;
            case 5:
                //等待对方查看
                if (schedule_type == 1){
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressA[2],progressA[5]}));
                }else {
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressB[2],progressB[5]}));
                }
                break;
            // Branches after stage 5 to label 6 instead of continuing to 7.
            case 6:
                if (schedule_type == 1){
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressA[2],progressA[5],progressA[6]}));
                }else {
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressB[2],progressB[5],progressB[6]}));
                }
                break;
            case 7:
                //正在作业
                if (schedule_type == 1){
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressA[2],progressA[5],progressA[7]}));
                }else {
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressB[2],progressB[5],progressB[7]}));
                }
                break;
            case 8:
                //等待审核
                if (schedule_type == 1){
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressA[2],progressA[5],progressA[7],progressA[8]}));
                }else {
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressB[2],progressB[5],progressB[7],progressB[8]}));
                }
                break;
            // Branches after stage 8 to label 9. Case 10 skips it and goes from 8 straight to 10.
            case 9:
                if (schedule_type == 1){
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressA[2],progressA[5],progressA[7],progressA[8],progressA[9]}));
                }else {
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressB[2],progressB[5],progressB[7],progressB[8],progressB[9]}));
                }
                break;
            case 10:
                //等待对方付款
                if (schedule_type == 1){
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressA[2],progressA[5],progressA[7],progressA[8],progressA[10]}));
                }else {
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressB[2],progressB[5],progressB[7],progressB[8],progressB[10]}));
                }
                break;
            // This is the full main path. As the last case it needs no break.
            case 11:
                //已完成
                if (schedule_type == 1){
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressA[2],progressA[5],progressA[7],progressA[8],progressA[10],progressA[11]}));
                }else {
                    ModeList = OrderInfoUtil.getProgressModes(Arrays.asList(new String[]{progressB[2],progressB[5],progressB[7],progressB[8],progressB[10],progressB[11]}));
                }
        }
        return ModeList;
    }
}
