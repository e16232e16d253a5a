package cn.obmerix.jumao.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

public class ContactUtil {

    /**
     * 获取所有通讯录
     *
     * @param context 上下文
     * @return String   联系人1:电话， 联系人2:电话， 联系人3:电话.....
     */
    public String getAllContact(Context context) {
        // Only two columns are projected. Index 0 is the display name and index 1 is the number,
        // as read below.
        Cursor cursor = context.getContentResolver().query(CommonDataKinds.Phone.CONTENT_URI, new String[]{CommonDataKinds.Phone.DISPLAY_NAME,
                CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        // Each phone row adds "name:number,". The trailing comma is kept, and no rows give an
        // empty string.
        while (cursor.moveToNext()) {
            String phoneNumber = cursor.getString(1);
            sb.append(cursor.getString(0) + ":" + phoneNumber.replaceAll("[\\s\\p{Punct}]", "")
                    + ",");
        }
        cursor.close();
        return sb.toString();
    }

    /**
     * 读取通讯录中联系人信息
     *
     * @param context      上下文
     * @param contactsUris 联系人URI
     * @return String[] 0-姓名;1-电话;
     */
    public String[] getPhoneContacts(Context context, Uri contactsUris) {
        // Index 0 holds the name and index 1 the number. Index 1 stays null if the phone query
        // returns no cursor.
        String[] contact = new String[2];
        // 得到ContentResolver对象
        ContentResolver cr = context.getContentResolver();
        // 取得电话本中开始一项的光标
        Cursor cursor = cr.query(contactsUris, null, null, null, null);
        if (cursor != null) {
            // An empty cursor, as for a deleted contact, gives null.
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            // 取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME);
            if (nameFieldColumnIndex == -1) {
                cursor.close();
                return null;
            }
            contact[0] = cursor.getString(nameFieldColumnIndex);

            // 取得电话号码
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            // Looks up the phone rows belonging to the contact id read from the picked row.
            Cursor phone = cr.query(CommonDataKinds.Phone.CONTENT_URI, null,
                    CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
            if (phone != null) {
                phone.moveToFirst();
                try {
                    contact[1] = phone.getString(phone
                            .getColumnIndex(CommonDataKinds.Phone.NUMBER)).replaceAll("[\\s\\p{Punct}]", "");
                } catch (Exception e) {
                    // Any failure while reading the number yields an empty string instead of null.
                    contact[1] = "";
                }
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }
}
