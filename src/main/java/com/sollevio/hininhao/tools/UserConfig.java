/*
 * Reads and writes string values in one private SharedPreferences file named by USER_DATA, through
 * the Context given at construction. The key constants use that name as a prefix with no
 * separator. The class also holds fixed pairs of label and id arrays for status filters.
 */
package com.sollevio.hininhao.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class UserConfig {

	Context context;
	private static final String USER_DATA = "com.yujianwrongbook.app_school";
	/**
	 * Keys are plain concatenations, so USER_COURSE is USER_DATA followed directly by user_course.
	 */
	public static final String USER_COURSE = USER_DATA + "user_course";
	public static final String USER_WrongNum = USER_DATA + "user_wrong_num";
	public static final String USER_MOBILE = USER_DATA + "user_mobile";
	public static final String USER_SCHOOLID = USER_DATA + "user_school_Id";
	public static final String USER_TEACHER_NAME = USER_DATA + "teacher_name";
	public static final String USER_TEACHER_ID = USER_DATA + "teacher_id";
	public static final String USER_STUDENT_NAME = USER_DATA + "student_name";
	public static final String USER_STUDENT_ID = USER_DATA + "student_id";
	public static final String SEARCH_HIS = USER_DATA+"search_his";
	public static final String ToPhotoType = USER_DATA+"to_photo_type";
	public static final String PictureWidth = USER_DATA+"picture_width";
	public static final String PictureHeight = USER_DATA+"picture_height";
	public static final String USER_IS_ONE = USER_DATA+"user_is_one";
	public static final String IsTEST = USER_DATA+"is_test";

	/**
	 * Reassigned by every write method, so no earlier value is relied upon.
	 */
	SharedPreferences sp;
	SharedPreferences.Editor editor;
	/**审核状态*/
	public static final String [] PostExaminerTypes = new String[]{"未发布","已发布","不通过"};
	/**
	 * The ids here are 0, 2 and 3 rather than positions. Find a label by the id's index in this
	 * array; don't use the id itself as an index into the names.
	 */
	public static final int [] PostExaminerIds = new int[]{0,2,3};
	public static final String [] PostCheckTypes = new String[]{"未处理","已处理"};
	public static final int [] PostCheckIds = new int[]{0,1};
	public static final String [] CarTypes = new String[]{"未还车","已还车"};
	public static final int [] CarIds = new int[]{0,1};
	public static final String [] RfdTypeNames = new String[]{"我的传阅","传阅阅批","传阅已阅"};
	public static final int [] RfdTypeIds = new int[]{0,1,2};
	public static final String [] RfdTypeDealNames = new String[]{"未处理","处理中","已处理"};
	public static final int [] RfdTypeDealIds = new int[]{0,1,2};
	public static final String [] FundUpCommitNames= new String[]{"未提交","已提交","被退回"};
	public static final int [] FundUpCommitIds = new int[]{0,1,2};
	/**资金单据审核状态类型*/
	public static final String [] FUCCommitNames= new String[]{"未审核","已审核","被退回"};
	public static final int [] FUCCommitIds = new int[]{0,1,2};
	public UserConfig(Context mcontext) {
		context = mcontext;
	}

	/**
	 * Returns an empty string when the key was never set or has been removed.
	 */
	public String getUserData(String data_key) {
		String user_name = context.getSharedPreferences(USER_DATA,
				Context.MODE_PRIVATE).getString(data_key, "");
		return user_name;
	}

	public void setUserData(String data_key, String UserDataName) {
		sp = context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE);
		editor = sp.edit();
		editor.putString(data_key, UserDataName);
		// commit writes synchronously before returning. Its boolean result is not checked.
		editor.commit();
	}
	public void DelectUserData(String data_key) {
		sp = context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE);
		editor = sp.edit();
		editor.remove(data_key);
		editor.commit();
	}

	/**
	 * Clears every key in this preferences file, not only the ones declared above.
	 */
	public void DelectAllData() {
		sp = context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE);
		editor = sp.edit();
		editor.clear();
		editor.commit();
	}

}
