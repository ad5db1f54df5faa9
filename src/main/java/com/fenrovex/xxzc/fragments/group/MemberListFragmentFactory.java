/*
 * Hands out member list fragments by type code, keeping one instance per code in a static
 * SparseArray so repeated calls return the same fragment with the arguments from its first
 * creation. clearCache empties the cache.
 */
package com.fenrovex.xxzc.fragments.group;

import android.os.Bundle;
import android.util.SparseArray;

public class MemberListFragmentFactory {

	public static final int TYPE_MANAGE = 1;
	public static final int TYPE_FREE = 2;
	public static final int TYPE_BLOCK = 3;
	private static final String TAG = "FragmentFactory";
	/**
	 * Static, so cached fragments outlive their host until clearCache is called.
	 */
	private static SparseArray<MemberListFragment> fragmentCache = new SparseArray<>();

	public static void clearCache() {
		String s = "clear: " + fragmentCache + "..."
				+ fragmentCache.size();
		fragmentCache.clear();
	}

	public static MemberListFragment createFragment(int type, String groupNum, String ownerId) {
		String s = "create: " + fragmentCache + fragmentCache.size();
		MemberListFragment fragment = fragmentCache.get(type);
		// Only a missing entry gets new arguments; a cached fragment keeps its first groupNum and
		// ownerId.
		if (fragment == null) {
			switch (type) {
				case TYPE_BLOCK:
					fragment = new BlockMembersFragment();
					break;
				case TYPE_FREE:
					fragment = new FreeMembersFragment();
					break;
				case TYPE_MANAGE:
					fragment = new MembersManageFragment();
					break;
			}
			Bundle bundle = new Bundle();
			bundle.putString("group_num", groupNum);
			bundle.putString("owner_id", ownerId);
			// An unknown type returns null and caches nothing.
			if (fragment != null) {
				fragment.setArguments(bundle);
				fragmentCache.put(type, fragment);
			}
		}
		return fragment;
	}
}
