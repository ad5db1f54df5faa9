/*
 * Loads one task's detail by the "taskId" extra, shows it, and keeps it in `task` for the claim.
 * The claim button goes through TaskDetailPermissions, and permission results are handed back to
 * it from onRequestPermissionsResult. A location fix is converted to WGS-84 and sent with the task
 * id. When the claim succeeds, the door screen opens with the claim's result and this screen
 * finishes. The claim panel is hidden until the loaded detail has status 0, and receiveTask does
 * nothing while `task` is still null.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.location.BDLocation;
import com.fenrovex.common.lib.util.DateUtils;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.api2.TaskApi;
import com.fenrovex.xxzc.bean.ReceiverTaskResult;
import com.fenrovex.xxzc.bean.TaskDetailInfo;
import com.fenrovex.xxzc.bean.location.Wgs84Location;
import com.fenrovex.xxzc.binding.ActivityTaskDetailBinding;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.util.LocationHelper;
import com.fenrovex.xxzc.view.ToastUtils;

/**
 * 任务详情 of a task ("taskId"): its type, car, place, content, reward and times; a task not
 * claimed yet (status 0) can be claimed here, where the driver stands, which goes on to open the
 * car's door.
 */
public class TaskDetailActivity extends BaseActivity {

    /** status of a task nobody has claimed */
    private static final int STATUS_UNCLAIMED = 0;

    /**
     * Set in onCreate; bindTask and the click listener rely on it.
     */
    private ActivityTaskDetailBinding binding;
    /**
     * One TaskApi serves both the detail load and the claim.
     */
    private final TaskApi taskApi = new TaskApi();
    /**
     * Null until getTaskDetail answers; receiveTask uses it for the task id, car id and type.
     */
    private TaskDetailInfo task;

    /**
     * The other version's task-detail views as TaskDetailActivity_ViewBinding binds them (plain
     * texts); this screen shows the task through ActivityTaskDetailBinding and does not bind these.
     */
    TextView mTaskState, mTaskTitle, mTaskCar, mTaskStartTime, mTaskEndTime, mTaskReturnAddr, mTaskContent, mTaskReward;
    View mContainer;

    /**
     * recordStatus is the caller's record status of the task (-1 not claimed), displayMode 1 for
     * a claimed task's view; taskType its CarServiceTypes type.
     */
    public static void startTaskDetail(Context context, String taskId, int recordStatus, int displayMode, String taskType) {
        // Puts the task id and the caller's display values into the intent extras; onCreate reads
        // only "taskId".
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("recordStatus", recordStatus);
        intent.putExtra("displayMode", displayMode);
        intent.putExtra("taskType", taskType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(true);
        // Hidden first so nothing can be claimed before the detail has loaded; bindTask shows it
        // again for an unclaimed task.
        binding.receiverContainer.setVisibility(View.GONE);
        // The tap only asks TaskDetailPermissions to locate; the claim itself starts from
        // requestLocationAndReceive.
        binding.receiverTask.setOnClickListener(v -> TaskDetailPermissions.locateWithPermission(this));
        loadTask();
    }

    private void loadTask() {
        mRxManager.add(taskApi.getTaskDetail(getIntent().getStringExtra("taskId"))
                .subscribe(new ApiSubscriber<TaskDetailInfo>(mContext) {
                    @Override
                    protected void onSuccess(TaskDetailInfo info) {
                        // Kept before binding so a later claim can read it.
                        task = info;
                        bindTask(info);
                    }
                }));
    }

    private void bindTask(TaskDetailInfo info) {
        binding.taskState.setText(info.status_desc);
        binding.taskType.setTaskDesc(info.type_desc);
        binding.taskCar.setTaskDesc(info.car_license_plate);
        binding.taskStartTime.setTaskDesc(info.time_desc);
        binding.destination.setTaskDesc(info.target_park_address);
        binding.distance.setTaskDesc(info.dispatch_distance);
        binding.taskContent.setTaskDesc(info.content);
        binding.taskRemark.setTaskDesc(info.note);
        // A missing reward shows as an empty text instead of reading desc from null.
        binding.taskReward.setTaskDesc(info.reward == null ? "" : info.reward.desc);
        // pick_time is in seconds and is multiplied by 1000 for the formatter. A value of 0 or
        // less hides the row, so a task not yet picked shows no pick time.
        binding.receiverTime.setVisibility(info.pick_time > 0 ? View.VISIBLE : View.GONE);
        if (info.pick_time > 0) {
            binding.receiverTime.setTaskDesc(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss", info.pick_time * 1000L));
        }
        // The end time follows the same rule: seconds times 1000, and the row is hidden unless the
        // value is positive.
        binding.cancelTime.setVisibility(info.end_time > 0 ? View.VISIBLE : View.GONE);
        if (info.end_time > 0) {
            binding.cancelTime.setTaskDesc(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss", info.end_time * 1000L));
        }
        // Only status 0 (STATUS_UNCLAIMED) shows the claim panel; any other status hides it.
        binding.receiverContainer.setVisibility(info.status == STATUS_UNCLAIMED ? View.VISIBLE : View.GONE);
    }

    /** Called once the location permission is held: claims the task where the driver stands. */
    void requestLocationAndReceive() {
        // startLocate is inherited from BaseActivity and answers through one of the two callbacks
        // below.
        startLocate(new LocationHelper.LocateCallback() {
            @Override
            public void onGetLocation(BDLocation location) {
                // The located position is converted with LocationHelper.toWgs84 before it is sent,
                // so the server receives WGS-84 coordinates.
                receiveTask(LocationHelper.toWgs84(location));
            }

            @Override
            public void onLocateFail(int error) {
                // Location failures are left to the base class's handling.
                handleLocateFail(error);
            }
        });
    }

    private void receiveTask(Wgs84Location location) {
        // A fix that arrives before the detail has loaded is dropped.
        if (task == null) {
            return;
        }
        // Captured here because inside the subscriber `this` refers to the subscriber, not to the
        // activity.
        final Activity activity = this;
        // The numeric task id is sent as a string, together with the WGS-84 latitude and
        // longitude.
        mRxManager.add(taskApi.receiveTask(String.valueOf(task.id), location.latitude, location.longitude)
                .subscribe(new ApiSubscriber<ReceiverTaskResult>(mContext) {
                    @Override
                    protected void onSuccess(ReceiverTaskResult claim) {
                        ToastUtils.showSuccessToast("领取成功");
                        // The door screen receives the claim result together with the car id and
                        // type of the loaded task.
                        TaskOpenDoorActivity.startClaimed(activity, claim, task.car_unique_id, task.type);
                        // Finishing removes the claim screen, so going back does not return to a
                        // task that is already claimed.
                        finish();
                    }
                }));
    }

    /**
     * Tells the user the location permission has to be turned on in settings before a task can be
     * claimed.
     */
    void showLocationRationale() {
        ToastUtils.showShortToast("领取任务需要定位权限，请在设置中打开");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are passed to TaskDetailPermissions, which decides what runs next.
        TaskDetailPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
