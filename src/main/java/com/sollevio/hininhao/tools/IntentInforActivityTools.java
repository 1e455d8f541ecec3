/*
 * Opens the detail screen for a piece of content, chosen by its numeric type, and passes its id as
 * a string. The type checks are separate ifs, and at most one of them matches a given type.
 */
package com.sollevio.hininhao.tools;

import com.sollevio.hininhao.App;
import com.sollevio.hininhao.mode.tool.sp.SPUtil;
import com.sollevio.hininhao.mode.tool.sp.SPUtilConfig;
import com.sollevio.hininhao.ui.activity.HelpOthersInfoActivity;
import com.sollevio.hininhao.ui.activity.HotContextActivity;
import com.sollevio.hininhao.ui.activity.NewsInforActivity;
import com.sollevio.hininhao.ui.activity.OrderInfo2Activity;
import com.sollevio.hininhao.ui.activity.OrderInfoActivity;
import com.sollevio.hininhao.ui.activity.TrendInforActivity;

/**
 * 主要功能： 根据内容类型type跳转到对应的详情界面，传递需要显示详情的ID
 */
public class IntentInforActivityTools {
	public IntentInforActivityTools() {
	}
	private static IntentInforActivityTools instance = new IntentInforActivityTools();

	public static IntentInforActivityTools getInstance() {
		return instance;
	}
	/**
	 * 主方法：用于跳转到详情，直接传递相关参数
	 * @param type 需要跳转的内容类型
	 *          1=订单详情
	 *          2=帮助详情
	 *          3=心情动态详情
	 *          4,5,6=违规类新闻详情
	 *          7,8,9=新闻详情
	 *          10=热门内容详情
	 * @param Id 需要跳转内容对应的ID
	 * @param personId 发布者ID，与当前用户相同时展示自己发布的订单界面
	 *
	 */
	public void toIntent(int type,String Id,String personId) {
		LogUtil.e("跳转类型："+type+";主键ID："+Id+";personId: "+personId);
		// The same flag is passed to both order screens.
		Boolean b=true;

		if (type == 1) {
			// Orders posted by the current user, matched by the stored USER_PERSON_ID, open
			// OrderInfoActivity. Everyone else's orders open OrderInfo2Activity.
			if (SPUtil.getString(SPUtilConfig.USER_PERSON_ID).equals(personId)){
				// ""+Id turns a null Id into the text "null" rather than throwing.
				OrderInfoActivity.start(App.mActivity,""+Id,b);
			}else {
				OrderInfo2Activity.start(App.mActivity,""+Id,b);
			}

		}
		if (type == 2) {
			HelpOthersInfoActivity.start(App.mActivity,""+Id);
		}
		if (type == 3) {
			TrendInforActivity.start(""+Id);

		}
		if (type == 4||type == 5||type == 6) {
			NewsInforActivity.start("违规",""+Id);

		}
		if (type == 10) {
			HotContextActivity.start(""+Id);

		}
		// Types outside 1 to 10 match no branch, so nothing opens.
		if (type == 7||type == 9||type == 8) {
			NewsInforActivity.start("新闻",""+Id);

		}

	}
}
