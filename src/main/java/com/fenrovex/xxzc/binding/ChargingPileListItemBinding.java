/*
 * Holds typed references to the seven child views of one charging-pile list row, plus its
 * RelativeLayout root. inflate builds the row from layout_chargingpile_list_item and passes it to
 * bind; bind can also be called directly on a row view that already exists. Lookups run in a fixed
 * order and stop at the first absent id, so a layout that lacks several of them reports only the
 * earliest one in that order.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

/**
 * 充电桩信息
 */
public final class ChargingPileListItemBinding implements ViewBinding {
  /**
   * The same object bind received; getRoot returns it, and it is the view a caller attaches to a
   * list.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 接口
   */
  @NonNull
  public final TextView chargingInterface;

  /**
   * 名称
 该桩的名称
   */
  @NonNull
  public final TextView chargingName;

  /**
   * 编号
 该桩的编号
   */
  @NonNull
  public final TextView chargingNum;

  /**
   * 充电桩信息item
   */
  @NonNull
  public final LinearLayout chargingPile;

  /**
   * 状态信息
   */
  @NonNull
  public final TextView chargingStatus;

  /**
   * 类型
   */
  @NonNull
  public final TextView chargingType;

  /**
   * Bound to the view with id packing_num.
   */
  @NonNull
  public final TextView packingNum;

  private ChargingPileListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chargingInterface, @NonNull TextView chargingName,
      @NonNull TextView chargingNum, @NonNull LinearLayout chargingPile,
      @NonNull TextView chargingStatus, @NonNull TextView chargingType,
      @NonNull TextView packingNum) {
    this.rootView = rootView;
    this.chargingInterface = chargingInterface;
    this.chargingName = chargingName;
    this.chargingNum = chargingNum;
    this.chargingPile = chargingPile;
    this.chargingStatus = chargingStatus;
    this.chargingType = chargingType;
    this.packingNum = packingNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargingPileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes are not turned into
    // layout params, so the row gets params only when a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargingPileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chargingpile_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargingPileListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id whose view was
      // not found. For example, if charging_num is missing, the two earlier lookups pass, id ends
      // as charging_num, and the exception names that resource.
      id = R.id.charging_interface;
      TextView chargingInterface = rootView.findViewById(R.id.charging_interface);
      if (chargingInterface == null) {
        break missingId;
      }

      id = R.id.charging_name;
      TextView chargingName = rootView.findViewById(R.id.charging_name);
      if (chargingName == null) {
        break missingId;
      }

      id = R.id.charging_num;
      TextView chargingNum = rootView.findViewById(R.id.charging_num);
      if (chargingNum == null) {
        break missingId;
      }

      id = R.id.charging_pile;
      LinearLayout chargingPile = rootView.findViewById(R.id.charging_pile);
      if (chargingPile == null) {
        break missingId;
      }

      id = R.id.charging_status;
      TextView chargingStatus = rootView.findViewById(R.id.charging_status);
      if (chargingStatus == null) {
        break missingId;
      }

      id = R.id.charging_type;
      TextView chargingType = rootView.findViewById(R.id.charging_type);
      if (chargingType == null) {
        break missingId;
      }

      id = R.id.packing_num;
      TextView packingNum = rootView.findViewById(R.id.packing_num);
      if (packingNum == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a missing child is reported
      // before a wrong root type would be.
      return new ChargingPileListItemBinding((RelativeLayout) rootView, chargingInterface,
          chargingName, chargingNum, chargingPile, chargingStatus, chargingType, packingNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
