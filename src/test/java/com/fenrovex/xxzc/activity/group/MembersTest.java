/*
 * Exercises a group's member lists as the owner and as a member, on groups made through
 * createGroup and joined through apply. members opens a group's member screen from the first row
 * of a My groups tab, and list finds the ListView of a given member-list fragment. shown, position
 * and memberMenu then read and act on its rows by nickname. Each test checks the backend through
 * routes.memberType, whose codes the constants name, and checks which rows the list still shows,
 * headers included.
 */
package com.fenrovex.xxzc.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenrovex.rental.R;
import com.fenrovex.rental.Taps;
import com.fenrovex.xxzc.activity.BlockMembersActivity;
import com.fenrovex.xxzc.activity.GroupSettingsActivity;
import com.fenrovex.xxzc.activity.MemberListManageActivity;
import com.fenrovex.xxzc.bean.group.GroupMemberBean;
import com.fenrovex.xxzc.fragments.group.BlockMembersFragment;
import com.fenrovex.xxzc.fragments.group.CreatedGroupFragment;
import com.fenrovex.xxzc.fragments.group.JoinedGroupFragment;
import com.fenrovex.xxzc.fragments.group.MemberListFragment;
import com.fenrovex.xxzc.fragments.group.MembersManageFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A group's members: the owner approves, blocks and searches; a member quits; the owner
 * dissolves the group and unblocks members from its settings.
 */
public class MembersTest extends GroupTestBase {

    /**
     * Member type codes as routes.memberType returns them; memberQuitsTheGroup expects 0 once a
     * member has left.
     */
    private static final int JOINED = 1, APPLYING = 2, BLOCKED = 4;

    /** A group's members, from its row in my groups (the owner's created tab, a member's joined tab). */
    private static MemberListManageActivity members(Class<? extends Fragment> tab) throws InterruptedException {
        // groupRow opens the row at index 0, so the group under test must be first in that tab.
        return groupRow(myGroups(), tab, 0, R.id.ll_member, MemberListManageActivity.class);
    }

    private static ListView list(FragmentActivity screen, Class<? extends MemberListFragment> type) {
        // Looks through every fragment on the screen and returns the first one of the wanted type.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.lv_member_list);
            }
        }
        // Fails the test when the screen has no such fragment.
        throw new AssertionError("no " + type);
    }

    /** The names in the list and its group headers, as shown. */
    private static List<String> shown(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            Object item = list.getAdapter().getItem(i);
            // Headers are wrapped in brackets, so they can be told apart from nicknames.
            rows.add(item instanceof GroupMemberBean ? ((GroupMemberBean) item).nickname : "[" + item + "]");
        }
        return rows;
    }

    private static int position(ListView list, String nickname) {
        for (int i = 0; i < rows(list); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof GroupMemberBean && nickname.equals(((GroupMemberBean) item).nickname)) {
                return i;
            }
        }
        // The message lists what was shown, which helps when a name is missing.
        throw new AssertionError(nickname + " not in " + shown(list));
    }

    /** Long-presses the member's row and picks the menu item. */
    private static void memberMenu(ListView list, String nickname, int item) {
        int position = position(list, nickname);
        // Builds the row's view afresh to pass to the long-press listener.
        View row = list.getAdapter().getView(position, null, list);
        // Calls the listener directly, with the position as both position and id.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
        // The menu is the latest popup window; item indexes its children.
        LinearLayout menu = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(menu.getChildAt(item));
        // Each menu action is confirmed in a dialog.
        confirmDialog();
    }

    @Test
    public void ownerApprovesApplicantAndBlocksMember() throws Exception {
        // Auth type 1, so applications wait for the owner.
        String groupNum = createGroup(ownerId, "周末车队", 1, 1);
        String wang = login("老王");
        String li = login("小李");
        apply(wang, groupNum);
        apply(li, groupNum);
        // 小李 is approved on the backend, so the list starts with one applicant and one member: 4
        // rows, counting headers.
        as(ownerId, "/api/v3/group/agree_group_apply", "group_num=" + groupNum + "&apply_user_id=" + li);
        MemberListManageActivity screen = members(CreatedGroupFragment.class);
        ListView list = list(screen, MembersManageFragment.class);
        waitFor(() -> rows(list) == 4);

        View row = list.getAdapter().getView(position(list, "老王"), null, list);
        // The agree button sits on the applicant's row.
        click(row.findViewById(R.id.tv_agree));
        confirmDialog();
        waitFor(() -> routes.memberType(groupNum, wang) == JOINED);
        waitFor(() -> rows(list) == 3);
        // Menu item 0 on a member's row blocks that member.
        memberMenu(list, "小李", 0);

        waitFor(() -> routes.memberType(groupNum, li) == BLOCKED);
        waitFor(() -> rows(list) == 2);
        // Index 0 is a header, so 老王, now the only member, is at 1.
        assertEquals("老王", shown(list).get(1));
    }

    @Test
    public void ownerSearchesMembers() throws Exception {
        // Auth type 0, so both applicants join at once.
        String groupNum = createGroup(ownerId, "周末车队", 0, 1);
        apply(login("老王"), groupNum);
        apply(login("小李"), groupNum);
        MemberListManageActivity screen = members(CreatedGroupFragment.class);
        ListView list = list(screen, MembersManageFragment.class);
        waitFor(() -> rows(list) == 3);

        // The search box sits two levels above the list.
        EditText search = ((View) list.getParent().getParent()).findViewById(R.id.et_search);
        Taps.tapAtCentre(search);
        search.setText("李");
        // The search runs when the editor's search action fires.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        waitFor(() -> rows(list) == 2);
        // Only 小李 matches 李, and follows the header.
        assertEquals("小李", shown(list).get(1));
    }

    @Test
    public void aRefreshThatFailsLeavesTheMembersShown() throws Exception {
        String groupNum = createGroup(ownerId, "周末车队", 0, 1);
        apply(login("老王"), groupNum);
        MemberListManageActivity screen = members(CreatedGroupFragment.class);
        ListView list = list(screen, MembersManageFragment.class);
        waitFor(() -> rows(list) == 2);

        // the backend can't be reached when the owner drags the list down to refresh it
        backend.close();
        // Clears earlier toasts, so the wait below sees only the failed refresh's toast.
        ShadowToast.reset();
        Taps.dragFromCentre(list, 300);
        waitFor(() -> ShadowToast.getLatestToast() != null);

        // The failed refresh leaves the list shown with its earlier rows.
        assertTrue(list.isShown());
        assertEquals(2, rows(list));
        assertEquals("老王", shown(list).get(1));
    }

    @Test
    public void memberQuitsTheGroup() throws Exception {
        String groupNum = createGroup(ownerId, "周末车队", 0, 1);
        String wang = login("老王");
        apply(wang, groupNum);
        // Switches the app to 老王, so his joined tab holds this group.
        actAs(wang);
        MemberListManageActivity screen = members(JoinedGroupFragment.class);
        // A member sees the bottom bar holding the quit button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_button_bottom).getVisibility());
        TextView quit = screen.findViewById(R.id.tv_quit_group);
        assertEquals("退出团体", quit.getText().toString());

        Taps.tapAtCentre(quit);
        confirmDialog();

        waitFor(screen::isFinishing);
        // 0 means no longer in the group.
        assertEquals(0, routes.memberType(groupNum, wang));
    }

    @Test
    public void ownerDissolvesTheGroup() throws Exception {
        String groupNum = createGroup(ownerId, "周末车队", 1, 1);
        String carId = routes.addCar(ownerId, "粤B12345", "比亚迪", "e5", 22.54, 114.05);
        // A car in the group shows that dissolving also releases it.
        putCarInGroup(carId, groupNum);
        MemberListManageActivity members = members(CreatedGroupFragment.class);
        // The owner gets no quit button; dissolving is found in the group's settings.
        assertFalse(members.findViewById(R.id.tv_quit_group).isShown());
        Taps.tapAtCentre(members.findViewById(R.id.right_view));
        GroupSettingsActivity settings = next(members, GroupSettingsActivity.class);

        click(settings, R.id.cbb_delete);
        confirmDialog();

        waitFor(settings::isFinishing);
        // After dissolving, settings finishes and starts My groups.
        assertEquals(MyGroupsActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The owner has no groups left.
        assertTrue(as(ownerId, "/api/v3/group/get_group_list_by_owner", "")
                .getAsJsonObject("data").getAsJsonArray("list").size() == 0);
        // The car is back to self_use once its group is gone.
        assertEquals("self_use", routes.carShareType(carId));
    }

    @Test
    public void ownerUnblocksMemberFromTheBlockedList() throws Exception {
        String groupNum = createGroup(ownerId, "周末车队", 0, 1);
        String wang = login("老王");
        apply(wang, groupNum);
        // Blocks 老王 on the backend, so the blocked list starts with one row.
        as(ownerId, "/api/v3/group/add_into_blacklist", "group_num=" + groupNum + "&group_user_id=" + wang);
        MemberListManageActivity members = members(CreatedGroupFragment.class);
        Taps.tapAtCentre(members.findViewById(R.id.right_view));
        GroupSettingsActivity settings = next(members, GroupSettingsActivity.class);
        click(settings, R.id.ll_block_members);
        BlockMembersActivity blocked = next(settings, BlockMembersActivity.class);
        ListView list = list(blocked, BlockMembersFragment.class);
        waitFor(() -> rows(list) == 1);

        // Menu item 0 on a blocked member's row unblocks that member.
        memberMenu(list, "老王", 0);

        // Unblocking makes 老王 a joined member again, and the blocked list empties.
        waitFor(() -> routes.memberType(groupNum, wang) == JOINED);
        waitFor(() -> rows(list) == 0);
    }
}
