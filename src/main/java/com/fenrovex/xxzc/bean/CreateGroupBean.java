/*
 * Serializable group record. user_count is an int but car_count is a String, and both timestamps
 * are ints.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;

public class CreateGroupBean implements Serializable {
	public String group_num;
	public String group_name;
	public String owner_id;
	public int group_status;
	public String car_count;
	public String qr_img;
	public int user_count;
	public int create_time;
	public int update_time;
	public String share_url;
}
