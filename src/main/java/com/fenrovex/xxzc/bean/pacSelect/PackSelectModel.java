/*
 * View state for one package option card, filled by PackSelectModelMapper. packLabelColor is an
 * ARGB int from Color.parseColor, and packLabelIcon is a drawable resource id.
 */
package com.fenrovex.xxzc.bean.pacSelect;

public class PackSelectModel {
    public String packName;
    public String desc1;
    public String desc2;
    public String buttonText;

    public boolean showPackLabel;
    public String packLabel;
    public int packLabelColor;
    public int packLabelIcon;
    public boolean packLabelClickable;

    public boolean showPacDesc;

    public boolean showContact;

    public boolean showInsurance;
    public String insuranceDesc;
    public boolean insuranceChecked = false;

    public boolean showGroupRestriction;
    public String groupRestriction;
}
