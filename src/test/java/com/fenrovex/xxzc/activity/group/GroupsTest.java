/*
 * Each test sets up groups and memberships through backend calls made as the owner or as other
 * users. It then opens My groups from the personal centre and acts through taps. It checks the
 * outcome either in the backend's own group list and request log or in the screen's adapter and
 * toasts. The rows and names helpers turn a tab's adapter contents into comparable strings.
 * ownGroup reads one group back from the backend as the owner.
 */
package com.fenrovex.xxzc.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenrovex.rental.R;
import com.fenrovex.rental.Taps;
import com.fenrovex.xxzc.activity.CreateGroupActivity;
import com.fenrovex.xxzc.activity.chat.ConversationActivity;
import com.fenrovex.xxzc.activity.EditGroupNameActivity;
import com.fenrovex.xxzc.activity.GroupQRCodeShareActivity;
import com.fenrovex.xxzc.adapter.group.GroupListAdapter;
import com.fenrovex.xxzc.bean.group.GroupInfoBean;
import com.fenrovex.xxzc.fragments.group.CreatedGroupFragment;
import com.fenrovex.xxzc.fragments.group.JoinedGroupFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * My groups: the created and joined lists, creating a group, renaming it, its review and
 * deposit switches, and its QR code.
 */
public class GroupsTest extends GroupTestBase {

    /**
     * Reads the adapter's beans rather than the list's child views, so the data is visible before
     * layout. The cast requires the tab's list to hold a GroupListAdapter directly, without a
     * header wrapper.
     */
    private static List<GroupInfoBean> rows(MyGroupsActivity screen, Class<? extends Fragment> tab) {
        return ((GroupListAdapter) groupList(screen, tab).getAdapter()).getList();
    }

    private static List<String> names(List<GroupInfoBean> groups) {
        List<String> names = new ArrayList<>();
        for (GroupInfoBean group : groups) {
            // A pending application shows as a suffix, e.g. "亲友车队(申请中)", so one list comparison
            // checks both the names and the applying state.
            names.add(group.group_name + (group.isApplying ? "(申请中)" : ""));
        }
        return names;
    }

    /**
     * Returns the owner's group with this number, or null if the backend does not list it; callers
     * dereference the result, so a missing group fails the test. The empty form still gets user_id
     * and token appended by as().
     */
    private JsonObject ownGroup(String groupNum) throws Exception {
        for (com.google.gson.JsonElement group : as(ownerId, "/api/v3/group/get_group_list_by_owner", "")
                .getAsJsonObject("data").getAsJsonArray("list")) {
            if (groupNum.equals(group.getAsJsonObject().get("group_num").getAsString())) {
                return group.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void listsCreatedAndJoinedGroups() throws Exception {
        createGroup(ownerId, "周末车队", 1, 1);
        String other = login("老王");
        // One group is open (auth_type 0) and one needs review (auth_type 1); after the owner
        // applies to both, only the reviewed one is expected to stay in the applying state.
        String open = createGroup(other, "公司车队", 0, 0);
        String reviewed = createGroup(other, "亲友车队", 1, 1);
        apply(ownerId, open);
        apply(ownerId, reviewed);

        MyGroupsActivity screen = myGroups();

        // The two tabs fill from separate requests, so an empty tab means its answer has not
        // arrived yet.
        waitFor(() -> !rows(screen, CreatedGroupFragment.class).isEmpty() && !rows(screen, JoinedGroupFragment.class).isEmpty());
        assertEquals(List.of("周末车队"), names(rows(screen, CreatedGroupFragment.class)));
        assertEquals(List.of("公司车队", "亲友车队(申请中)"), names(rows(screen, JoinedGroupFragment.class)));
        // both joined groups' rows lie whole in the pager, which takes the screen below the tabs
        ListView joined = groupList(screen, JoinedGroupFragment.class);
        // getChildCount counts only laid-out rows, so the layout has to settle before two children
        // can mean both rows fit.
        waitFor(() -> !joined.isLayoutRequested() && joined.getChildCount() > 0);
        assertEquals(2, joined.getChildCount());
        assertTrue(joined.getChildAt(1).getBottom() <= joined.getHeight());
    }

    @Test
    public void createsGroupWithItsReviewAndDepositChoices() throws Exception {
        MyGroupsActivity groups = myGroups();
        click(groups, R.id.bt_create);
        CreateGroupActivity screen = next(groups, CreateGroupActivity.class);

        ((EditText) screen.findViewById(R.id.et_group_name)).setText(" 周末车队 ");
        click(screen, R.id.tv_no_need_check);
        click(screen, R.id.violation_close);
        click(screen, R.id.bt_create);

        waitFor(screen::isFinishing);
        // The owner had no groups before this test, so the first entry is the one just created.
        JsonObject group = as(ownerId, "/api/v3/group/get_group_list_by_owner", "")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("周末车队", group.get("group_name").getAsString());
        assertEquals(0, group.get("auth_type").getAsInt());
        assertEquals(0, group.get("deposit_status").getAsInt());
    }

    @Test
    public void groupWithoutNameIsNotCreated() throws Exception {
        MyGroupsActivity groups = myGroups();
        click(groups, R.id.bt_create);
        CreateGroupActivity screen = next(groups, CreateGroupActivity.class);

        ((EditText) screen.findViewById(R.id.et_group_name)).setText("   ");
        click(screen, R.id.bt_create);

        assertEquals("团体名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The request log not holding the path shows that no create request was sent at all.
        assertFalse(backend.requests.contains("/api/v3/group/create_group"));
    }

    @Test
    public void renamedGroupShowsInTheList() throws Exception {
        String groupNum = createGroup(ownerId, "周末车队", 1, 1);
        EditGroupNameActivity screen = groupRow(myGroups(), CreatedGroupFragment.class, 0, R.id.tv_edit,
                EditGroupNameActivity.class);

        ((EditText) screen.findViewById(R.id.et_group_name)).setText("周末自驾团");
        click(screen, R.id.confirm);

        waitFor(screen::isFinishing);
        assertEquals("周末自驾团", ownGroup(groupNum).get("group_name").getAsString());
    }

    @Test
    public void switchesJoinReviewOffAndDepositFreeOff() throws Exception {
        String groupNum = createGroup(ownerId, "周末车队", 1, 1);
        CheckMethodActivity screen = groupRow(myGroups(), CreatedGroupFragment.class, 0, R.id.ll_audit,
                CheckMethodActivity.class);

        // Turning review off needs the dialog confirmed, and the deposit switch is tapped only
        // once the review request has reached the backend.
        click(screen, R.id.tv_no_need_check);
        confirmDialog();
        waitFor(() -> backend.requests.contains("/api/v3/group/switch_auth_type"));
        click(screen, R.id.violation_close);

        waitFor(() -> backend.requests.contains("/api/v3/group/switch_deposit_status"));
        // ownGroup throws checked exceptions that a BooleanSupplier cannot, so they are rethrown
        // as an AssertionError that fails the test.
        waitFor(() -> {
            try {
                return ownGroup(groupNum).get("deposit_status").getAsInt() == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(0, ownGroup(groupNum).get("auth_type").getAsInt());
    }

    @Test
    public void sharesTheGroupQrCode() throws Exception {
        String groupNum = createGroup(ownerId, "周末车队", 1, 1);
        // Permission is granted up front because the share tap below is expected to save the image
        // and toast at once.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        GroupQRCodeShareActivity screen = groupRow(myGroups(), CreatedGroupFragment.class, 0, R.id.ll_qr,
                GroupQRCodeShareActivity.class);

        waitFor(() -> ((ImageView) screen.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        assertEquals("周末车队", ((TextView) screen.findViewById(R.id.tv_group_name)).getText().toString());
        assertTrue(((ImageView) screen.findViewById(R.id.iv_qr_code)).getDrawable() instanceof BitmapDrawable);

        click(screen, R.id.tv_share_qr_code);

        // click() idles the looper, so the save and its toast are already done here; the file is
        // expected under Pictures as group_<number>.png.
        assertEquals("二维码已保存到相册", ShadowToast.getTextOfLatestToast());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "group_" + groupNum + ".png");
        assertTrue(BitmapFactory.decodeFile(saved.getPath()).getWidth() > 0);
    }

    @Test
    public void opensTheGroupsChat() throws Exception {
        String groupNum = createGroup(ownerId, "周末车队", 1, 1);
        MyGroupsActivity groups = myGroups();
        ListView list = groupList(groups, CreatedGroupFragment.class);
        // The base class's rows(ListView) overload, which counts adapter rows; the child view is
        // then awaited before it can be tapped.
        waitFor(() -> rows(list) == 1);

        waitFor(() -> list.getChildCount() == 1);
        Taps.tapAtCentre(list.getChildAt(0).findViewById(R.id.group_chat));

        android.content.Intent chat = shadowOf(groups).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed by the group number as its session id, with session type 2
        // expected.
        assertEquals(groupNum, chat.getStringExtra(ConversationActivity.EXTRA_SESSION_ID));
        assertEquals(2, chat.getIntExtra(ConversationActivity.EXTRA_SESSION_TYPE, 0));
    }
}
