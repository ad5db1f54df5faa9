/*
 * Stores and looks up chat members in n_user, keyed by the mid column, on the database inherited
 * from LegacyChatDao. Lookups build their SQL with quote, and insertMember calls findMember first
 * so an existing mid is not added again.
 */
package com.gardaro.chat.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.fenrovex.common.lib.db.DbUtils;
import com.gardaro.chat.bean.MemberUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息 数据持久化操作类
 */
@Deprecated
public class MemberUserDao extends LegacyChatDao {

	public MemberUserDao(Context context) {
		super(context);
	}

	/**
	 * Returns 1 when the mid is already stored, which a caller cannot tell apart from a new row
	 * whose id is 1.
	 */
	private long insertMember(MemberUserInfo user) {
		long newRowId = 0;

		if (findMember(user.mid) != null) {
			return 1;
		}

		DaoManager.getInstance().getDaoSession().getDatabase();

		ContentValues cv = new ContentValues();

		cv.put(ChatTables.MemberColumns.memberId, user.mid);
		cv.put(ChatTables.MemberColumns.nickName, user.nickname);
		cv.put(ChatTables.MemberColumns.headImg, user.headimg);

		// For a null mid, findMember matches nothing because "mid = null" is never true in SQL;
		// this insert then fails on the NOT NULL column, so the result is -1.
		newRowId = database.insert(ChatTables.tableUser, null, cv);
		return newRowId;
	}

	/**
	 * Reads every row into a new list, which is empty, never null, when the table has no rows.
	 */
	private List<MemberUserInfo> queryMembers() {
		Cursor cursor = null;
		String sql = String.format("select * from %s", ChatTables.tableUser);
		List<MemberUserInfo> members = null;
		MemberUserInfo member = null;

		cursor = database.rawQuery(sql, null);
		members = new ArrayList<MemberUserInfo>();

		if (cursor != null) {
			while (cursor.moveToNext()) {
				member = new MemberUserInfo();
				member.mid = cursor.getString(cursor.getColumnIndex(ChatTables.MemberColumns.memberId));
				member.nickname = cursor.getString(cursor.getColumnIndex(ChatTables.MemberColumns.nickName));
				member.headimg = cursor.getString(cursor.getColumnIndex(ChatTables.MemberColumns.headImg));

				members.add(member);
			}
		}

		DbUtils.closeCursor(cursor);

		return members;
	}

	/**
	 * True when at least one row has this mid.
	 */
	public boolean hasMember(String memberId) {
		int count = 0;
		Cursor cursor = null;
		String sql = String.format("select * from %s where %s = %s", ChatTables.tableUser,
			ChatTables.MemberColumns.memberId, quote(memberId));

		cursor = database.rawQuery(sql, null);

		if (cursor != null) {
			count = cursor.getCount();
		}

		DbUtils.closeCursor(cursor);

		return count > 0;
	}

	/**
	 * Returns the argument itself when its mid is stored, not a copy loaded from the row, so its
	 * nickname and head image are not refreshed; returns null otherwise.
	 */
	public MemberUserInfo findMemberInfo(MemberUserInfo member) {
		Cursor cursor = null;
		MemberUserInfo memberInfo = null;
		String sql = String.format("select * from %s where %s = %s", ChatTables.tableUser,
			ChatTables.MemberColumns.memberId, quote(member.mid));

		cursor = database.rawQuery(sql, null);

		if (cursor != null && cursor.getCount() > 0) {
			memberInfo = member;
		}

		DbUtils.closeCursor(cursor);

		return memberInfo;
	}

	/**
	 * Fills a new object from the first matching row, or returns null when no row has this mid.
	 */
	public MemberUserInfo findMember(String memberId) {
		MemberUserInfo memberInfo = null;
		Cursor cursor = null;
		String sql = String.format("select * from %s where %s = %s",
			ChatTables.tableUser, ChatTables.MemberColumns.memberId, quote(memberId));

		cursor = database.rawQuery(sql, null);

		if (cursor != null && cursor.getCount() > 0) {
			memberInfo = new MemberUserInfo();

			cursor.moveToNext();
			memberInfo.mid = cursor.getString(cursor.getColumnIndex(ChatTables.MemberColumns.memberId));
			memberInfo.nickname = cursor.getString(cursor.getColumnIndex(ChatTables.MemberColumns.nickName));
			memberInfo.headimg = cursor.getString(cursor.getColumnIndex(ChatTables.MemberColumns.headImg));
		}

		DbUtils.closeCursor(cursor);

		return memberInfo;
	}
}
