/*
 * Reads the name and number of every phone entry in the contacts provider into a list of
 * ContactModel. Rows come from the Phone data table, so a contact with two numbers yields two
 * entries. An empty list is returned when the query gives no cursor or no rows. READ_CONTACTS must
 * be granted before getPhone is called.
 */
package com.sollevio.hininhao.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.sollevio.hininhao.bean.ContactModel;

import java.util.ArrayList;
import java.util.List;

public class PhoneUtil {


    /**
     * PhoneLookup.DISPLAY_NAME is the same display_name column the Phone data view exposes, so it
     * works in the Phone query below.
     */
    public static final String NAME = ContactsContract.PhoneLookup.DISPLAY_NAME;
    public static final String NUM = ContactsContract.CommonDataKinds.Phone.NUMBER;

    private static volatile PhoneUtil instance = null;
    /**
     * 上下文
     */
    private Context context = null;
    //联系人URl
    private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

    /**
     * 构造方法
     *
     * @param context 上下文
     */

    public PhoneUtil(Context context) {
        super();
        this.context = context;
    }

    /**
     * 获取联系人的姓名和号码，这里返回的是一个集合
     * <p>
     * 第一个字段是联系人的姓名
     * <p>
     * 第二个字段是联系人的号码
     *
     * @return 联系人信息集合
     */

    public List<ContactModel> getPhone() {
        List<ContactModel> phoneDtos = new ArrayList<ContactModel>();
        //获取系统的联系人，是一个相对联系人数据表的指针
        ContentResolver cr = context.getContentResolver();

        //查询后得到相应的电话
        Cursor cursor = cr.query(phoneUri, new String[]{NUM, NAME}, null, null, null);

        //若光标不为空的话
        if (cursor == null) {
            return phoneDtos;
        }
        while (cursor.moveToNext()) {
            // ContactModel takes the name first and the number second; columns are found by name,
            // so the projection order does not matter.
            ContactModel phoneDto = new ContactModel(cursor.getString(cursor.getColumnIndex(NAME)),
                    cursor.getString(cursor.getColumnIndex(NUM)));
            phoneDtos.add(phoneDto);
        }
        // The cursor is closed before returning, and the list no longer depends on it.
        cursor.close();
        return phoneDtos;
    }


    /**
     * @return 获取单例
     */
    public static PhoneUtil getInstance(Context mContext) {
        // The first Context passed is kept for the life of the process; later calls ignore theirs.
        if (instance == null) {
            instance = new PhoneUtil(mContext);
        }
        return instance;
    }


}
