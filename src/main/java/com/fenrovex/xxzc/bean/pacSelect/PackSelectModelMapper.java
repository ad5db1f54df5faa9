/*
 * Turns the server's package list into one PackSelectModel per entry, in the same order, for the
 * package selection screen. The package type decides the texts and flags. The basic package is an
 * immediate-use offer that shows insurance and has no label. Every other type shows a discount
 * label, and its color and icon come from the type.
 */
package com.fenrovex.xxzc.bean.pacSelect;

import android.graphics.Color;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.carInfo.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class PackSelectModelMapper {
    private static final String PACK_BASIC = "basic";
    private static final String PACK_HOLIDAY = "holiday";
    private static final String PACK_WEEKEND = "weekend";
    private static final String PACK_NIGHT = "night";
    private static final String PACK_DYNAMIC = "dynamic";

    /**
     * packageList and every entry's type must be non-null, because a switch on a null String
     * throws NullPointerException.
     */
    public List<PackSelectModel> convertModel(List<PackageInfo> packageList, boolean isGroup, String insuranceDesc) {
        List<PackSelectModel> models = new ArrayList<>();
        PackageInfo info;
        String type;
        PackSelectModel model;
        for (int i = 0; i < packageList.size(); ++i) {
            info = packageList.get(i);
            type = info.type;
            model = new PackSelectModel();
            model.packName = info.name;
            model.desc1 = info.use_time;
            model.desc2 = PACK_BASIC.equals(type) ? info.price_desc : info.reserve_time;
            model.buttonText = PACK_BASIC.equals(type) ? "立即用车" : "立即订购";
            model.showPackLabel = model.showPacDesc = !PACK_BASIC.equals(type);
            model.showContact = false;
            model.packLabel = info.discount_desc;
            // Shown only for group cars whose package has can_use "0". For example, isGroup true
            // with can_use "0" shows can_use_desc, while can_use "1" hides it.
            model.showGroupRestriction = isGroup && "0".equals(info.can_use);
            model.groupRestriction = info.can_use_desc;
            model.packLabelClickable = info.is_discount_package == 1;
            model.showInsurance = PACK_BASIC.equals(type);
            model.insuranceDesc = insuranceDesc;

            // Basic and unknown types match no case, so they keep color 0 and icon 0.
            switch (type) {
                case PACK_DYNAMIC:
                case PACK_HOLIDAY:
                    model.packLabelColor = Color.parseColor("#D53535");
                    model.packLabelIcon = R.drawable.common_icon_festival;
                    break;
                case PACK_NIGHT:
                    model.packLabelColor = Color.parseColor("#D78D22");
                    model.packLabelIcon = R.drawable.common_icon_vip;
                    break;
                case PACK_WEEKEND:
                    model.packLabelColor = Color.parseColor("#4097FC");
                    model.packLabelIcon = R.drawable.common_icon_offer;
                    break;
            }

            models.add(model);
        }

        return models;
    }
}
