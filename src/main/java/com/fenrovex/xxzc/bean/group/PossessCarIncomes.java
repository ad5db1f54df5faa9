/*
 * Income rows per car, plus customer service phone numbers read from customer_service_phone.
 */
package com.fenrovex.xxzc.bean.group;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PossessCarIncomes {

    @SerializedName("customer_service_phone")
    public List<String> customerServicePhone;
    public List<CarIncome> list;
}
