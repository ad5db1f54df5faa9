/*
 * Runs group flows end to end on the RentalStandIns rule, which gives each test a backend, group
 * routes, a chat server and an upload store, all reached through standIns. Screens open through
 * launch, which keeps each controller so closeScreens can tear them down and stop the chat client
 * after every test. groupChat is the shared way into a chat: it shares 老王's car, sets his
 * nickname, makes the user apply to his group, starts the chat client with the user's token, and
 * opens the group chat from the joined tab. ownerSaysWelcome then connects the owner to the chat
 * server as a raw peer and has him send a message. Chat checks poll with ChatTestSupport.waitFor,
 * while screen checks use GroupTestBase's helpers.
 */
package com.fenrovex.xxzc.activity.group;

import static com.gardaro.chat.ChatTestSupport.FIRST_REPLY_MS;
import static com.gardaro.chat.ChatTestSupport.REPLY_MS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.rental.Taps;
import com.fenrovex.rental.R;
import com.fenrovex.rental.Taps;
import com.fenrovex.xxzc.activity.NormalAndGroupCarListActivity;
import com.fenrovex.xxzc.dialog.GroupUseCarRuleDialog;
import com.fenrovex.xxzc.view.HomeTitleBar;
import com.fenrovex.xxzc.activity.CustomerSettingsActivity;
import com.fenrovex.xxzc.activity.IncomeToBalanceActivity;
import com.fenrovex.xxzc.activity.wallet.BalanceActivity;
import com.fenrovex.xxzc.activity.chat.ConversationActivity;
import com.fenrovex.xxzc.activity.user.LoginActivityNew;
import com.fenrovex.xxzc.adapter.wallet.MoneyLogHolder;
import com.fenrovex.xxzc.fragments.group.JoinedGroupFragment;
import com.fenrovex.xxzc.rental.RentalStandIns;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.fenrovex.xxzc.view.MessageConfirmDialog;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.gardaro.chat.ChatTestSupport;
import com.gardaro.chat.bean.MsgPackage;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The group jobs that reach the other parts on the start's wiring: a member chats in the group it
 * joined, with the avatar it set in the app, the owner is named by the account's nickname where a
 * user joins, a new login ends the old chat session, and an owner's moved income reaches the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberChatAndIncomeTest {

    /**
     * Gives each test its backend, group routes, chat server and upload store, plus the signed-in
     * user's id and the group number.
     */
    @Rule
    public final RentalStandIns standIns = new RentalStandIns();
    /**
     * Every launched screen's controller, so closeScreens can take each one through pause, stop
     * and destroy.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * A copy-on-write list, so waitFor polls can read it while the chat client's listener adds
     * connection states.
     */
    private final List<Integer> statuses = new java.util.concurrent.CopyOnWriteArrayList<>();

    @After
    public void closeScreens() throws Exception {
        for (ActivityController<?> screen : screens) {
            // Tears the screens down in launch order before the chat client is stopped.
            screen.pause().stop().destroy();
        }
        ChatTestSupport.stopChat();
    }

    private <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(ApplicationProvider.getApplicationContext(), type));
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs create, start and resume, so the returned screen is already showing.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private String post(String phone, String path, String form) throws Exception {
        // Signs the form as the account with that phone by appending its user id and token, both
        // looked up from the backend.
        String token = standIns.all.backend.tokenOf(phone);
        return standIns.all.backend.post(path, form + "&user_id=" + standIns.all.backend.userOf(token) + "&token=" + token).toString();
    }

    /** The user joins 老王's open group and opens its chat from My groups' joined tab. */
    private ConversationActivity groupChat() throws Exception {
        // LAT + 0.002 places the shared car roughly 220 m north of the user, near enough to be
        // listed.
        standIns.shareCar("沪B54321", RentalStandIns.LAT + 0.002, RentalStandIns.LNG);
        // Phone 13900000001 is the owner's account; the nickname is URL-encoded because it goes
        // into a form body.
        post("13900000001", "/api/v3/user/update_nickname", "nickname=" + java.net.URLEncoder.encode("老王", "UTF-8"));
        // Phone 13800000001 is the signed-in user, who applies to the owner's group and joins at
        // once because the group is open.
        post("13800000001", "/api/v3/group/group_apply", "group_num=" + standIns.groupNum);
        // The chat client connects with the user's token, and its connection listener feeds
        // statuses.
        ChatTestSupport.startChat(ApplicationProvider.getApplicationContext(), standIns.all.chat, standIns.userId,
                standIns.all.backend.tokenOf("13800000001")).addConnectionChangeListener(statuses::add);
        MyGroupsActivity groups = launch(MyGroupsActivity.class);
        // groupList gives the list inside My groups' joined tab.
        ListView list = GroupTestBase.groupList(groups, JoinedGroupFragment.class);
        GroupTestBase.waitFor(() -> GroupTestBase.rows(list) == 1);
        GroupTestBase.click(list.getAdapter().getView(0, null, list).findViewById(R.id.group_chat));
        // Tapping the chat button only records the start intent, so the test launches the
        // conversation itself from that intent.
        Intent chat = shadowOf(groups).getNextStartedActivity();
        // The group number serves as the chat's session id.
        assertEquals(standIns.groupNum, chat.getStringExtra(ConversationActivity.EXTRA_SESSION_ID));
        return launch(ConversationActivity.class, chat);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals text exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The loop guard stops at once for a view that isn't a ViewGroup, so leaves are settled by
        // the first check alone.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The group's owner, signed in to the chat, says 欢迎 in the group. */
    private ChatTestSupport.Peer ownerSaysWelcome() throws Exception {
        String ownerToken = standIns.all.backend.tokenOf("13900000001");
        // The owner connects as a separate raw client on the chat server's port, with his numeric
        // user id and token.
        ChatTestSupport.Peer owner = new ChatTestSupport.Peer(standIns.all.chat.getPort(),
                Integer.parseInt(standIns.all.backend.userOf(ownerToken)), ownerToken);
        // Waits for the owner's first packet of type 8 before anything is sent.
        assertNotNull(owner.next(8, FIRST_REPLY_MS));
        // The message goes to the group session, whose sid is the group number, with a fresh
        // msg_id each time.
        owner.send(owner.codec().encode("{\"msg_id\":\"" + UUID.randomUUID() + "\",\"sid\":\"" + standIns.groupNum
                + "\",\"session_type\":2,\"content_type\":1,\"content\":\"欢迎\"}"));
        return owner;
    }

    @Test
    public void aMemberChatsWithTheOwnerInTheGroupItJoined() throws Exception {
        ConversationActivity chat = groupChat();
        ChatTestSupport.Peer owner = ownerSaysWelcome();
        View root = chat.getWindow().getDecorView();
        // Both the message and the sender's name must show; the name is the nickname groupChat
        // set.
        assertTrue(ChatTestSupport.waitFor(() -> shows(root, "欢迎") && shows(root, "老王"), FIRST_REPLY_MS));
        ((TextView) chat.findViewById(R.id.et_input)).setText("谢谢");
        Taps.tapAtCentre(chat.findViewById(R.id.tv_send));
        MsgPackage got;
        // Other packets can reach the owner first, so packets are read until one carries 谢谢 or a
        // read returns null on timeout.
        do {
            got = owner.next(5, REPLY_MS);
        } while (got != null && !got.sourceData.contains("谢谢"));
        // Null here means no packet with the text arrived within REPLY_MS.
        assertNotNull("the owner got the member's message", got);
        owner.close();
    }

    /** The avatar beside the chat's row that shows text (R.id.send_avatar or R.id.receive_avatar), once the row is there. */
    private static ImageView avatarBeside(ConversationActivity chat, String text, int avatar) throws Exception {
        RecyclerView rows = chat.findViewById(R.id.rv_msgs);
        // A one-element array lets the lambda hand the found row out.
        View[] row = new View[1];
        assertTrue(text, ChatTestSupport.waitFor(() -> {
            // Scans the rows currently laid out, not adapter positions, and stops at the first one
            // showing the text.
            for (int i = 0; i < rows.getChildCount() && row[0] == null; i++) {
                row[0] = shows(rows.getChildAt(i), text) ? rows.getChildAt(i) : null;
            }
            return row[0] != null;
        }, REPLY_MS));
        // Callers choose the avatar id by whether the message was sent or received.
        return row[0].findViewById(avatar);
    }

    /** The picture's address that the image loader was given for the view. */
    private static String loadedFrom(ImageView view) {
        // String.valueOf turns a null model into "null", so an empty result means the loader was
        // given an empty address.
        return String.valueOf((Object) org.robolectric.util.ReflectionHelpers.getField(view.getTag(), "model"));
    }

    /** The avatar the member set in the app shows beside its messages in the group chat; the owner, who set none, keeps the default. */
    @Test
    public void theAvatarAMemberSetInTheAppShowsInTheChat() throws Exception {
        // The avatar is set through the settings screen first, so the upload exists before the
        // chat opens.
        CustomerSettingsActivity settings = launch(CustomerSettingsActivity.class);
        // The account status label filling in shows the settings data has loaded.
        GroupTestBase.waitFor(() -> "未认证".contentEquals(((TextView) settings.findViewById(R.id.status)).getText()));
        Taps.tapAtCentre(settings.findViewById(R.id.rl_avatar));
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // the camera
        Intent camera = shadowOf(settings).getNextStartedActivityForResult().intent;
        // Writes a 40×40 JPEG at the output address the camera intent asked for, as a camera app
        // would.
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivering RESULT_OK hands the settings screen the picture, which it then uploads; the
        // toast below confirms the save.
        shadowOf(settings).receiveResult(camera, Activity.RESULT_OK, new Intent());
        GroupTestBase.waitFor(() -> "头像保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first stored upload holds the bytes the member's chat avatar must match later.
        byte[] uploaded = standIns.uploads.values().iterator().next();

        ConversationActivity chat = groupChat();
        ChatTestSupport.Peer owner = ownerSaysWelcome();
        // the row shows first, then the sender's info the screen asks for
        ImageView received = avatarBeside(chat, "欢迎", R.id.receive_avatar);
        // The owner's avatar address is empty once his sender info has arrived.
        assertTrue(ChatTestSupport.waitFor(() -> "".equals(loadedFrom(received)), REPLY_MS));
        ((TextView) chat.findViewById(R.id.et_input)).setText("谢谢");
        Taps.tapAtCentre(chat.findViewById(R.id.tv_send));
        ImageView membersAvatar = avatarBeside(chat, "谢谢", R.id.send_avatar);

        // the member's own: the picture it uploaded, loaded in place of the default
        assertTrue(ChatTestSupport.waitFor(() -> membersAvatar.getDrawable() instanceof GlideBitmapDrawable, REPLY_MS));
        // Fetches the address the loader was given and compares its bytes with the upload.
        try (InputStream shown = new URL(loadedFrom(membersAvatar)).openStream()) {
            assertArrayEquals(uploaded, shown.readAllBytes());
        }
        // the owner's: none in the account, so the default
        ImageView ownersAvatar = avatarBeside(chat, "欢迎", R.id.receive_avatar);
        assertEquals("", loadedFrom(ownersAvatar));
        // With no address, the view shows the chat's default avatar resource.
        assertEquals(R.drawable.ic_chat_default_avatar, shadowOf(ownersAvatar.getDrawable()).getCreatedFromResId());
        owner.close();
    }

    /** The shared car's row in the nearby list (share tab), once shown: a header and a row of the outlet, then of the group. */
    private View sharedCarRow() throws Exception {
        // A plain Activity is launched to serve as the caller for the list.
        Activity home = launch(Activity.class);
        NormalAndGroupCarListActivity.launch(home, HomeTitleBar.TAB_SHARE);
        // The list is launched from the intent the caller recorded.
        RecyclerView cars = launch(NormalAndGroupCarListActivity.class, shadowOf(home).getNextStartedActivity())
                .findViewById(R.id.rv_car_list);
        // Waiting for 4 items covers both sections; the group's car is last, at position 3.
        GroupTestBase.waitFor(() -> cars.getAdapter() != null && cars.getAdapter().getItemCount() == 4);
        // Position 3 may lie below the visible area, so scrolling to it makes the list create its
        // holder.
        cars.scrollToPosition(3);
        GroupTestBase.waitFor(() -> cars.findViewHolderForAdapterPosition(3) != null);
        return cars.findViewHolderForAdapterPosition(3).itemView;
    }

    /** The name the owner gave itself in the app names the owner where a user joins: the car's row, the apply dialog, the car's rules. */
    @Test
    public void theOwnerIsNamedByTheAccountsNicknameWhereAUserJoins() throws Exception {
        standIns.shareCar("沪B54321", RentalStandIns.LAT + 0.002, RentalStandIns.LNG);
        // The owner's nickname becomes 阿强, which the car's row, the apply dialog and the rules
        // dialog must each show.
        post("13900000001", "/api/v3/user/update_nickname", "nickname=" + java.net.URLEncoder.encode("阿强", "UTF-8"));
        // Auth type 1 makes joining need approval, so the apply dialog shows and the user becomes
        // an applicant, type 2.
        post("13900000001", "/api/v3/group/switch_auth_type", "group_num=" + standIns.groupNum + "&auth_type=1");
        View row = sharedCarRow();
        assertEquals("车主：阿强", ((TextView) row.findViewById(R.id.car_owner)).getText().toString());
        Taps.tapAtCentre(row.findViewById(R.id.tv_group_action));
        android.app.Dialog apply = ShadowDialog.getLatestDialog();
        // The dialog text names both the owner's nickname and the group.
        assertTrue(shows(apply.getWindow().getDecorView(), "是否申请加入 阿强 的 周末车队"));
        Taps.tapAtCentre(apply.findViewById(R.id.dialog_tv_pos));
        GroupTestBase.waitFor(() -> standIns.all.groups.memberType(standIns.groupNum, standIns.userId) == 2);

        // The owner approves on the backend; the list is then opened again, so the row is bound
        // for a member.
        post("13900000001", "/api/v3/group/agree_group_apply", "group_num=" + standIns.groupNum + "&apply_user_id=" + standIns.userId);
        // For a member, tapping the owner line opens the car's rules.
        Taps.tapAtCentre(sharedCarRow().findViewById(R.id.car_owner));
        assertTrue(ShadowDialog.getLatestDialog() instanceof GroupUseCarRuleDialog);
        assertEquals("阿强", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_car_group_name)).getText().toString());
    }

    @Test
    public void aNewLoginOfTheSameUserEndsTheOldSession() throws Exception {
        ConversationActivity chat = groupChat();
        // Waits until the chat client has reported status 21, so the old session is up before the
        // new login.
        assertTrue(ChatTestSupport.waitFor(() -> statuses.contains(21), FIRST_REPLY_MS));

        // A second backend login for the same phone is what the old session must react to.
        standIns.all.backend.login("13800000001");

        // The chat screen must send the user to the login screen.
        assertTrue(ChatTestSupport.waitFor(() -> {
            Intent next = shadowOf(chat).peekNextStartedActivity();
            return next != null && LoginActivityNew.class.getName().equals(next.getComponent().getClassName());
        }, FIRST_REPLY_MS));
        // The stored userId is reset to "0".
        assertEquals("0", PreferenceUtil.get(chat, "userId", ""));
    }

    @Test
    public void approvedIncomeReachesTheBalance() throws Exception {
        // This time the signed-in user owns the car, so its income is the user's to move.
        String carId = standIns.all.groups.addCar(standIns.userId, "沪C12345", "比亚迪", "e5", RentalStandIns.LAT, RentalStandIns.LNG);
        // An 88.5 order an hour ago, by user 9001, gives 88.50 to move.
        standIns.all.groups.addOrder(carId, "9001", 88.5, com.fenrovex.stub.GroupRoutes.now() - 3600, true, false);
        IncomeToBalanceActivity move = launch(IncomeToBalanceActivity.class);
        TextView amount = move.findViewById(R.id.tv_amount);
        GroupTestBase.waitFor(() -> "88.50".equals(amount.getText().toString()));
        GroupTestBase.click(move, R.id.bt_confirm);
        GroupTestBase.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageConfirmDialog);

        // Approves the pending 88.50 application.
        standIns.all.groups.approveIncomeToBalance(standIns.userId);
        for (int i = 0; i < 30; i++) { // a page of later applications, newer than the approved one
            // Each pass adds a 1.00 order and moves it, making one pending application, 30 in all.
            standIns.all.groups.addOrder(carId, "9001", 1, com.fenrovex.stub.GroupRoutes.now() - 60, true, false);
            post("13800000001", "/api/v3/car_owner/income_to_balance_apply", "");
        }

        // 申请记录: drags scroll to its last row, one more there brings the next page, one at the top refreshes
        RecyclerView applications = launch(IncomeWithdrawApplicationListActivity.class)
                .findViewById(R.id.rv_application_list);
        // The first page shows 30 rows, all newer than the approved one.
        GroupTestBase.waitFor(() -> applications.getAdapter().getItemCount() == 30);
        // Drags up until the list can't scroll further, with at most 20 drags.
        for (int i = 0; i < 20 && applications.canScrollVertically(1); i++) Taps.dragFromCentre(applications, -300);
        assertTrue(applications.getAdapter().getItemCount() == 30 && !applications.canScrollVertically(1));
        // One more drag at the bottom loads the next page.
        Taps.dragFromCentre(applications, -300);
        GroupTestBase.waitFor(() -> applications.getAdapter().getItemCount() > 30);
        Taps.dragFromCentre(applications, -300);
        // Position 30 is the next page's first row: the approved 88.50 application.
        assertEquals("已完成", ((MoneyLogHolder) applications.findViewHolderForAdapterPosition(30)).mTvStatus.getText().toString());
        // This second approval settles the 30 newer applications, which the refresh below must
        // show.
        standIns.all.groups.approveIncomeToBalance(standIns.userId);
        // Drags back to the top, and one more drag there refreshes the list.
        for (int i = 0; i < 20 && applications.canScrollVertically(-1); i++) Taps.dragFromCentre(applications, 300);
        Taps.dragFromCentre(applications, 300);
        GroupTestBase.waitFor(() -> applications.findViewHolderForAdapterPosition(0) instanceof MoneyLogHolder
                && "已完成".equals(((MoneyLogHolder) applications.findViewHolderForAdapterPosition(0)).mTvStatus.getText().toString()));
        BalanceActivity wallet = launch(BalanceActivity.class);
        TextView balance = wallet.findViewById(R.id.tv_balance_value);
        // 118.50 is the first move's 88.50 plus thirty moves of 1.00.
        GroupTestBase.waitFor(() -> "118.50".equals(balance.getText().toString()));
        // each approved move is a row of 交易明细, the latest first
        GroupTestBase.waitFor(() -> wallet.findViewById(R.id.tv_left_top) != null);
        assertEquals("收益转入余额", ((TextView) wallet.findViewById(R.id.tv_left_top)).getText().toString());
        // The latest row is one of the 1.00 moves.
        assertEquals("+1.00元", ((TextView) wallet.findViewById(R.id.tv_right)).getText().toString());
    }
}
