package com.fenrovex.xxzc.bean.group;

/**
 * role is a string code, so compare it with "1", not 1.
 */
public class GroupInfoBean {

    public String group_num;//群号
    public String group_name;//群名
    public String group_status;
    public String owner_nickname;//车主昵称
    public String car_count;//车辆数
    public String user_count;//成员数
    public String id;
    public String owner_id;
    public String qr_img;//群二维码
    public String update_time;
    public String create_time;
    public String role;// 角色 1:车主 2:管理员 3:成员 4:车队 5:黑名单 6:污点用户


    /**
     * isSelected and isApplying hold local view state and are false by default.
     */
    public boolean isSelected;// 是否被选择
    public boolean isApplying;// 是否正在申请的车队
    public String owner_name; //车主名字


    public String owner_mobile;
    public int auth_type;
    public int deposit_status;
}
