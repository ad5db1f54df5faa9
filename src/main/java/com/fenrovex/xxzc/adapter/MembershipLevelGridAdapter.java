/*
 * Supplies grid cells for a list of membership privileges, each with an icon, a title and an
 * upgrade marker. getView pairs the privilege with the entry at the same position in a second,
 * comparison list. The icon comes from the item's image URL or, without one, from a drawable
 * picked by its key and active flag. Only for items without an image URL is the upgrade marker
 * then decided, using both lists and the two levels. Cells are recycled through a ViewHolder kept
 * in the view tag.
 */
package com.fenrovex.xxzc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.membershipLevel.MembershipLevelInfoBean;
import com.fenrovex.xxzc.util.Logger2;

import java.util.List;

public class MembershipLevelGridAdapter extends BaseAdapter {

    private Context context;
    private List<MembershipLevelInfoBean.MemberPrivilegeListBean> privileges;
    private List<MembershipLevelInfoBean.MemberPrivilegeListBean> comparePrivileges;
    private int level;//当前等级
    /**
     * Compared with level: only when level is above it do key mismatches against the comparison
     * list raise the upgrade marker.
     */
    private int baseLevel;

    public MembershipLevelGridAdapter(Context ctx,
                                      List<MembershipLevelInfoBean.MemberPrivilegeListBean> privileges,
                                      List<MembershipLevelInfoBean.MemberPrivilegeListBean> comparePrivileges,
                                      int level,
                                      int baseLevel
    ) {
        this.context = ctx;
        this.privileges = privileges;
        this.comparePrivileges = comparePrivileges;
        this.level = level;
        this.baseLevel = baseLevel;
    }

    /**
     * Only stores the value; cells already on screen keep their marker until getView runs for them
     * again.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so no position is requested.
        return privileges == null ? 0 : privileges.size();
    }

    @Override
    public Object getItem(int position) {
        return privileges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.grid_item_membership_privilege, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Nothing is bound when either list is empty; otherwise comparePrivileges is read at the
        // same position, so it needs at least as many entries as privileges.
        if (privileges.size() != 0 && comparePrivileges.size() != 0) {
            MembershipLevelInfoBean.MemberPrivilegeListBean privilege = privileges.get(position);
            MembershipLevelInfoBean.MemberPrivilegeListBean iprivilege = comparePrivileges.get(position);

            // A null entry returns the view untouched, so a recycled cell keeps its previous icon
            // and title.
            if (privilege == null) return convertView;

            if (!TextUtils.isEmpty(privilege.img_url)) {
                com.bumptech.glide.Glide.with(context).load(privilege.img_url).into(viewHolder.mIvPrivilegePic);
            } else {
                //根据key值来匹配图标
                int res = 0;
                // privilege_key must be non-null here, since a switch on a null String throws
                // NullPointerException.
                switch (privilege.privilege_key) {
                    case "free_city_rescue":
                        res = privilege.is_active == 1 ? R.drawable.icon_helpcar_on : R.drawable.icon_helpcar_off;
                        break;
                    case "free_deposit_balance":
                        res = privilege.is_active == 1 ? R.drawable.icon_deposit_on : R.drawable.icon_deposit_off;
                        break;
                    case "exclusive_customer_service":
                        res = privilege.is_active == 1 ? R.drawable.icon_kefu_on : R.drawable.icon_kefu_off;
                        break;
                    case "night_package":
                        res = privilege.is_active == 1 ? R.drawable.icon_pack_on : R.drawable.icon_pack_off;
                        break;
                    default:
                        res = privilege.is_active == 1 ? R.drawable.icon_remain_on : R.drawable.icon_remain_off;
                        break;
                }
                com.bumptech.glide.Glide.with(context).load(res).into(viewHolder.mIvPrivilegePic);

                Logger2.debug("-------------", "" + level);

                // E.g. active 1 against comparison 0 shows the marker; both active with baseLevel
                // 1, level 2 and differing keys also shows it; both active with equal keys hides
                // it.
                if ((privilege.is_active == 1 && iprivilege.is_active == 0)||(baseLevel < level && !iprivilege.privilege_key.equals(privilege.privilege_key))) {
                    viewHolder.mIvPrivilegeUpgradeIcon.setVisibility(View.VISIBLE);
                }else {
                    // INVISIBLE keeps the marker's space in the layout and resets a recycled cell
                    // that showed it before.
                    viewHolder.mIvPrivilegeUpgradeIcon.setVisibility(View.INVISIBLE);
                }
            }

            // Set for every non-null privilege, whichever way its icon was loaded.
            viewHolder.mTvPrivilegeTitle.setText(privilege.title);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_privilege_pic)
        ImageView mIvPrivilegePic;
        @BindView(R.id.tv_privilege_title)
        TextView mTvPrivilegeTitle;
        @BindView(R.id.iv_privilege_upgrade_icon)
        ImageView mIvPrivilegeUpgradeIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
