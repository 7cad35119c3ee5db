package com.talvevio.social;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.talvevio.social.vo.Vo_Sns;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone contacts as Vo_Sns (name = display name, snsId = number).
 */
public class Snsor_Contact {

	private static final String[] PROJECTION = {
		ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
		ContactsContract.CommonDataKinds.Phone.NUMBER
	};

	/**
	 * One entry per phone number; an empty list when there is no contacts provider or the query
	 * is refused.
	 */
	public List<Vo_Sns> getContacts(Context context) {
		List<Vo_Sns> list = new ArrayList<Vo_Sns>();
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, null);
			if (cursor != null) {
				int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
				int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
				while (cursor.moveToNext()) {
					Vo_Sns vo = new Vo_Sns();
					vo.setName(cursor.getString(nameIndex));
					vo.setSnsId(cursor.getString(numberIndex));
					list.add(vo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}
}
