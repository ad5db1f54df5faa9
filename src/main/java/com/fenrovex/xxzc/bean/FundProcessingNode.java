package com.fenrovex.xxzc.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A model for the fund's processing node.
 */
public class FundProcessingNode {
	public String title;
	@SerializedName("time_desc")
	public String desc;
	/**
	 * The JSON key is_show is read into status, an int rather than a boolean.
	 */
	@SerializedName("is_show")
	public int status;
}
