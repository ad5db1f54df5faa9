/*
 * User verification details, with each picture path as a single String, plus a FullPath block that
 * holds the same five picture fields.
 */
package com.fenrovex.xxzc.bean;

public class AuthUserInfo {
    public String name;
    public String driving_license_no;
    public int upload_time;
    public FullPath full_path;
    public String id_card_pictures;
    public String id_card_back_pictures;
    public String self_picture;
    public String driving_license_pictures;
    public String driving_license_back_pictures;

	/**
	 * FullPath is a non-static inner class, so constructing it with new needs an enclosing
	 * AuthUserInfo instance.
	 */
	public class FullPath {
		public String id_card_pictures;
		public String id_card_back_pictures;
		public String self_picture;
		public String driving_license_pictures;
		public String driving_license_back_pictures;
    }
}
