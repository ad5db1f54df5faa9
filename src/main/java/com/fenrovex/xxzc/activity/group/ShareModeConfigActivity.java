/*
 * Lets the owner change how one car, identified by "carUniqueId", is shared. The fields are its
 * group, its share period, its return points, and closing the share. The car is fetched by a
 * filter and the first match is kept in car. Every click handler needs car, so nothing works until
 * the first load succeeds. The group and return point screens report back through
 * onActivityResult. The time picks and the close request are sent directly. Each successful change
 * calls loadCar, so the screen always shows what the backend holds.
 */
package com.fenrovex.xxzc.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.ReturnPointChooseActivity;
import com.fenrovex.xxzc.api2.GroupApi;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.group.GroupCarBean;
import com.fenrovex.xxzc.bean.group.GroupCarList;
import com.fenrovex.xxzc.binding.ShareModeConfigBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * How one of the owner's cars is shared: the group it is shared in, the period it can be used,
 * its return points, and closing the share (the car goes back to the owner's own use). Every
 * change is sent at once and the car is loaded again.
 */
public class ShareModeConfigActivity extends BaseActivity {

    /** The shortest share period: 3 h. */
    private static final long MIN_SHARE_MILLIS = 3 * 60 * 60 * 1000L;

    private ShareModeConfigBinding binding;
    private GroupApi groupApi;
    private String carUniqueId;
    private GroupCarBean car;
    /**
     * The start picked in the first picker, kept until the end picker answers.
     */
    private Date startDate;

    public static void start(Activity activity, String carUniqueId) {
        Intent intent = new Intent(activity, ShareModeConfigActivity.class);
        intent.putExtra("carUniqueId", carUniqueId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShareModeConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        groupApi = new GroupApi();
        carUniqueId = getIntent().getStringExtra("carUniqueId");
        binding.rlPickGroup.setOnClickListener(this);
        binding.rlPickTime.setOnClickListener(this);
        binding.rlSetReturnPoint.setOnClickListener(this);
        binding.btCloseShare.setOnClickListener(this);
        loadCar();
    }

    /**
     * An empty or null list keeps the previous car. On the first load car stays null, so clicks
     * stay ignored.
     */
    private void loadCar() {
        Map<String, String> filter = new HashMap<>();
        filter.put("car_unique_id", carUniqueId);
        mRxManager.add(groupApi.getGroupCarsByFilter(filter)
                .subscribe(new ApiSubscriber<GroupCarList>(mContext) {
                    @Override
                    protected void onSuccess(GroupCarList result) {
                        if (result.list == null || result.list.isEmpty()) {
                            return;
                        }
                        // The filter is by unique id, so only the first entry is used.
                        car = result.list.get(0);
                        showCar();
                    }

                    @Override
                    protected void onError(int code, String msg, String data) {
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

    private void showCar() {
        binding.tvGroupName.setText(car.group_name);
        binding.tvStartTime.setText(car.use_start_time);
        binding.tvEndTime.setText(car.use_end_time);
        // For example, 3 return points show as "3个".
        binding.tvReturnPointCount.setText(car.return_address_num + "个");
        // The close button is offered only while the car is shared ("share_use"); in any other
        // mode it is hidden.
        binding.btCloseShare.setVisibility("share_use".equals(car.share_type) ? View.VISIBLE : View.GONE);
        // The tips' title stays; the lines under it are built again.
        while (binding.llConfigTips.getChildCount() > 1) {
            // Removing at index 1 repeatedly keeps the title at index 0 and clears the lines from
            // the previous load. Without this, every reload would append the lines again.
            binding.llConfigTips.removeViewAt(1);
        }
        // Without a note the whole tips block is hidden; the title is left as it was.
        if (car.note == null) {
            binding.llConfigTips.setVisibility(View.GONE);
            return;
        }
        binding.llConfigTips.setVisibility(View.VISIBLE);
        binding.tvConfigTipsTitle.setText(car.note.title);
        if (car.note.contents != null) {
            for (GroupCarBean.NoteBean.Content content : car.note.contents) {
                TextView line = new TextView(this);
                line.setText(content.title + "：" + content.content);
                binding.llConfigTips.addView(line);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Nothing can be changed before the car has loaded.
        if (car == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_pick_group:
                CarAssociateGroupActivity.start(this, car);
                break;
            case R.id.rl_pick_time:
                pickTime(true);
                break;
            case R.id.rl_set_return_point:
                // The chooser gets its own list, empty when the car has none, so it never receives
                // null and never edits car's list.
                ArrayList<String> ids = car.return_address_id_arr == null
                        ? new ArrayList<>() : new ArrayList<>(car.return_address_id_arr);
                ReturnPointChooseActivity.start(this, carUniqueId, ids);
                break;
            case R.id.bt_close_share:
                closeShare();
                break;
        }
    }

    /**
     * The start is picked first, then the end. The start may not lie in the past and the period
     * must last at least 3 h; a valid period is sent.
     */
    private void pickTime(final boolean isStart) {
        // The picker's range starts at the moment it opens, so earlier times can't be scrolled to.
        Calendar from = Calendar.getInstance();
        Calendar to = Calendar.getInstance();
        to.set(2100, 11, 31);
        new TimePickerBuilder(this, (date, v) -> {
            if (isStart) {
                startDate = date;
                pickTime(false);
            } else if (startDate.getTime() < System.currentTimeMillis()) {
                ToastUtils.showShortToast("共享模式开始时间不能早于当前时间");
            } else if (date.getTime() - startDate.getTime() < MIN_SHARE_MILLIS) {
                ToastUtils.showShortToast("共享时间最低不能小于3小时哦");
            } else {
                submitShareTime(startDate, date);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText(isStart ? "开始时间" : "结束时间")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setRangDate(from, to)
                .build()
                .show();
    }

    private void submitShareTime(Date start, Date end) {
        // The backend takes Unix seconds.
        mRxManager.add(groupApi.updateCarShareTime(carUniqueId, String.valueOf(start.getTime() / 1000),
                String.valueOf(end.getTime() / 1000))
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseResultBean result) {
                        ToastUtils.showShortToast(result.msg);
                        loadCar();
                    }

                    @Override
                    protected void onError(int code, String msg, String data) {
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

    private void closeShare() {
        // Switching to "self_use" resends the current return points and period unchanged, so only
        // the mode changes.
        mRxManager.add(groupApi.updateCarGroupSetting(carUniqueId, "self_use", car.return_address_id_arr,
                car.use_start_timestamp, car.use_end_timestamp)
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseResultBean result) {
                        ToastUtils.showShortToast(result.msg);
                        loadCar();
                    }

                    @Override
                    protected void onError(int code, String msg, String data) {
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The group or the return points changed.
        if (resultCode == RESULT_OK) {
            loadCar();
        }
    }
}
