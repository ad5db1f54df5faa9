package com.fenrovex.xxzc.activity.chat;

import static com.gardaro.chat.ChatTestSupport.FIRST_REPLY_MS;
import static com.gardaro.chat.ChatTestSupport.REPLY_MS;
import static com.gardaro.chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.fenrovex.rental.Taps;
import com.fenrovex.rental.R;
import com.fenrovex.stub.GroupRoutes;
import com.fenrovex.xxzc.AccountBackend;
import com.fenrovex.xxzc.activity.PhotoViewActivity;
import com.fenrovex.xxzc.activity.user.LoginActivityNew;
import com.fenrovex.xxzc.newcode.chat.SpeakRightManageActivity;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.gardaro.chat.ChatTestSupport;
import com.gardaro.chat.core.ChatManager;
import com.gardaro.chat.dao.MessageDao;
import com.gardaro.chat.database.entity.MessageEntity;
import com.gardaro.chat.stub.ChatServer;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat screen of group r1 (Alice 1001 in the app, Bob 1002 as a second client) against the
 * chat stand-ins; a group created at the backend has its room.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    /** The storage service's stand-in (app.oss_endpoint, app.oss_public_url) that takes the uploaded picture and gives it back. */
    @Rule
    public AccountBackend storage = new AccountBackend();

    /**
     * Built again before every test. Building it sets the app.base_url and app.chat_base_url
     * properties, so no screen may open before setUp has run.
     */
    private ChatScreenTestSupport stubs;
    private Application app;
    /**
     * The connection listener can add to this from the chat client's thread while waitFor reads it
     * on the test thread, so it is a copy-on-write list rather than a plain ArrayList.
     */
    private final List<Integer> statuses = new CopyOnWriteArrayList<>();
    /**
     * The screen open last. Tests that reopen a screen reassign it, so tearDown only destroys the
     * latest one. It stays null when a test fails before opening.
     */
    private ActivityController<ConversationActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        stubs = new ChatScreenTestSupport();
    }

    @After
    public void tearDown() throws Exception {
        // A test can fail before open() is called, which leaves no screen to destroy.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ChatTestSupport.stopChat();
        stubs.close();
    }

    /**
     * Opens group r1 as user 1001. The token decides whether the chat server accepts the login:
     * token-a was registered for 1001, while any other token is not.
     */
    private ConversationActivity open(String token) throws Exception {
        return open("1001", token, "r1", "车友群");
    }

    private ConversationActivity open(String userId, String token, String sid, String name) throws Exception {
        ChatManager chat = ChatTestSupport.startChat(app, stubs.chat, userId, token);
        chat.addConnectionChangeListener(statuses::add);
        Intent intent = new Intent(app, ConversationActivity.class);
        // Session type 2 is the type r1 was created with, and the same value the tests pass to
        // queryMessagesByType.
        intent.putExtra(ConversationActivity.EXTRA_SESSION_TYPE, 2);
        intent.putExtra(ConversationActivity.EXTRA_SESSION_ID, sid);
        intent.putExtra(ConversationActivity.EXTRA_SESSION_NAME, name);
        // setup() runs create, start and resume, so the returned activity is already on screen.
        controller = Robolectric.buildActivity(ConversationActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * This does not lay the window out, so rows that have not been laid out yet are missed; the
     * tests use layoutShows for list content.
     */
    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /**
     * Depth-first search that returns the first match. Visibility is checked on the matching view
     * only, so a VISIBLE TextView inside a GONE parent still counts.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean layoutShows(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // Exact 1080x1920 specs give the list a real size, so its adapter creates rows for the
        // data it holds. This runs on every poll, so messages that arrive later also get rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return shows(activity, text);
    }

    @Test
    public void opensTheGroupWithItsTitleAndHistory() throws Exception {
        stubs.chat.post("r1", "1002", 1, "第一条");
        stubs.chat.post("r1", "1002", 1, "第二条");
        ConversationActivity activity = open("token-a");
        // The title is the group name followed by the number of members. r1 was given two member
        // ids, 1001 and 1002, so it shows "(2)".
        assertTrue(waitFor(() -> shows(activity, "车友群(2)") && layoutShows(activity, "第二条"), FIRST_REPLY_MS));

        // the second time the server has nothing unread: the history comes from the database
        controller.pause().stop().destroy();
        // Same intent, so same extras: a new instance of the screen for the same group, which must
        // now load its history from the local database.
        controller = Robolectric.buildActivity(ConversationActivity.class, activity.getIntent()).setup();
        ConversationActivity again = controller.get();
        assertTrue(waitFor(() -> layoutShows(again, "第一条") && layoutShows(again, "第二条"), REPLY_MS));
    }

    @Test
    public void openingTheChatOnScreenAgainKeepsItsMessages() throws Exception {
        stubs.chat.post("r1", "1002", 1, "第一条");
        ConversationActivity activity = open("token-a");
        assertTrue(waitFor(() -> layoutShows(activity, "第一条"), FIRST_REPLY_MS));

        // the same group opened again while its chat is on top (singleTop)
        controller.newIntent(new Intent(activity.getIntent()));

        assertTrue(waitFor(() -> layoutShows(activity, "第一条"), REPLY_MS));
    }

    @Test
    public void sendsATextAndSeesItAcknowledged() throws Exception {
        ConversationActivity activity = open("token-a");
        // Sending only starts after the client has reported status 21. The other sending and
        // receiving tests wait for the same status.
        assertTrue(waitFor(() -> statuses.contains(21), FIRST_REPLY_MS));
        ((TextView) activity.findViewById(R.id.et_input)).setText("你好");
        Taps.tapAtCentre(activity.findViewById(R.id.tv_send));
        assertTrue(waitFor(() -> layoutShows(activity, "你好"), REPLY_MS));

        // Reads the app's local message table directly. The rows are written asynchronously, so
        // the check polls: the newest row must have status 0 and the sent text.
        MessageDao messages = new MessageDao();
        assertTrue(waitFor(() -> {
            List<MessageEntity> rows = messages.queryMessagesByType("r1", 2);
            return !rows.isEmpty() && rows.get(0).status == 0 && "你好".equals(rows.get(0).msgContent);
        }, REPLY_MS));
        // the server sends its receipt before it stores the message
        assertTrue(waitFor(() -> !stubs.chat.room("r1").messages.isEmpty(), REPLY_MS));
        // r1 held no messages before this test, so index 0 is the one just sent.
        assertEquals("你好", stubs.chat.room("r1").messages.get(0).get("content"));
    }

    @Test
    public void aRefusedMessageShowsItsFailureAndIsResent() throws Exception {
        stubs.chat.room("r1").members.get("1001").sendStatus = -1;
        ConversationActivity activity = open("token-a");
        assertTrue(waitFor(() -> statuses.contains(21), FIRST_REPLY_MS));
        ((TextView) activity.findViewById(R.id.et_input)).setText("还在吗");
        Taps.tapAtCentre(activity.findViewById(R.id.tv_send));
        assertTrue(waitFor(() -> layoutShows(activity, "您已被禁言"), REPLY_MS));
        // the row is stored, and its status updated, on the client's own thread, not the screen's
        MessageDao messages = new MessageDao();
        assertTrue(waitFor(() -> {
            List<MessageEntity> rows = messages.queryMessagesByType("r1", 2);
            return !rows.isEmpty() && rows.get(0).status == -1;
        }, REPLY_MS));

        // Setting the status back to 1 lets the resend through. The refused message was never
        // stored, so the room's first message is the resent one.
        stubs.chat.room("r1").members.get("1001").sendStatus = 1;
        Taps.tapAtCentre(activity.findViewById(R.id.iv_send_fail));
        // The dialog opened by tapping the failure icon. find returns its visible TextView with
        // the resend text, which is then clicked.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), "重发").performClick();
        assertTrue(waitFor(() -> !stubs.chat.room("r1").messages.isEmpty(), REPLY_MS));
        assertEquals("还在吗", stubs.chat.room("r1").messages.get(0).get("content"));
    }

    @Test
    public void receivesAMessageLiveAndAcknowledgesIt() throws Exception {
        ConversationActivity activity = open("token-a");
        assertTrue(waitFor(() -> statuses.contains(21), FIRST_REPLY_MS));
        ChatTestSupport.Peer bob = new ChatTestSupport.Peer(stubs.chat.getPort(), 1002, "token-b");
        // A random id makes sure the acknowledgement checked below belongs to this message alone.
        String msgId = UUID.randomUUID().toString();
        bob.send(bob.codec().encode("{\"msg_id\":\"" + msgId + "\",\"sid\":\"r1\",\"session_type\":2,\"content_type\":1,\"content\":\"在吗\",\"mid\":1002}"));
        assertTrue(waitFor(() -> layoutShows(activity, "在吗"), REPLY_MS));
        // acks("1001") lists the message ids that user 1001's client has acknowledged to the
        // server.
        assertTrue(waitFor(() -> stubs.chat.acks("1001").contains(msgId), REPLY_MS));
        bob.close();
    }

    @Test
    public void aRejectedTokenLogsOut() throws Exception {
        // The token "expired" was never registered, so the server rejects the login. The screen
        // then starts the login screen and resets the stored userId to "0".
        ConversationActivity activity = open("expired");
        assertTrue(waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && LoginActivityNew.class.getName().equals(next.getComponent().getClassName());
        }, FIRST_REPLY_MS));
        assertEquals("0", PreferenceUtil.get(app, "userId", ""));
        // the logout syncs the push tags with the rooms the server still pushes
        assertTrue(waitFor(() -> count("/goim/app_push/umengPushSidList") == 1, REPLY_MS));
    }

    /** A phone logged in at the backend, whose tokens the chat server takes, as the app's start wires them. */
    private JsonObject loginAtTheBackend(String phone) throws Exception {
        // Replaces the fixed token check: a (mid, token) pair is accepted only when the backend
        // maps that token to that mid.
        stubs.chat.acceptTokens((mid, token) -> mid.equals(stubs.backend.userOf(token)));
        return stubs.backend.login(phone);
    }

    @Test
    public void aGroupCreatedAtTheBackendHasItsRoom() throws Exception {
        GroupRoutes groups = new GroupRoutes(stubs.backend);
        // The room is created with the owner as its only member id, so the title that follows
        // shows "(1)".
        groups.onGroupCreated = (num, name, owner) -> stubs.chat.addRoom(num, name, 2, owner, owner);
        JsonObject owner = loginAtTheBackend("13900000001");
        String userId = owner.get("user_id").getAsString();
        String token = owner.get("token").getAsString();
        // The group number is read from data.group_num in the create response, and the chat is
        // opened on that room.
        String groupNum = stubs.backend.post("/api/v3/group/create_group", "name=" + URLEncoder.encode("周末车队", "UTF-8")
                + "&auth_type=1&deposit_status=1&user_id=" + userId + "&token=" + token).getAsJsonObject("data").get("group_num").getAsString();

        ConversationActivity activity = open(userId, token, groupNum, "周末车队");

        assertTrue(waitFor(() -> shows(activity, "周末车队(1)"), FIRST_REPLY_MS));
    }

    @Test
    public void showsTheNetworkBannerAndReloadsAfterReconnecting() throws Exception {
        stubs.chat.post("r1", "1002", 1, "第一条");
        ConversationActivity activity = open("token-a");
        assertTrue(waitFor(() -> statuses.contains(21) && layoutShows(activity, "第一条"), FIRST_REPLY_MS));
        View banner = activity.findViewById(R.id.ll_net_error_hint);

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadowed connectivity manager reports Wi-Fi as disconnected, then the broadcast
        // tells the screen to check the network again.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(waitFor(() -> banner.getVisibility() == View.VISIBLE, REPLY_MS));
        assertEquals("网络异常，请稍后再试", ((TextView) activity.findViewById(R.id.tv_net_error_msg)).getText().toString());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Taken after the banner appeared, so the later check needs a fresh unread-list load that
        // came after reconnecting.
        int loads = count("/goim/message/unreadList");
        // Cleared so that a status 21 found later can only come from the reconnection.
        statuses.clear();
        // a message sent to the room while the user is away: stored, not pushed
        Map<String, Object> away = new HashMap<>();
        away.put("msg_id", "srv_away");
        away.put("sid", "r1");
        away.put("session_type", 2);
        away.put("content_type", 1);
        away.put("content", "断线时的消息");
        away.put("sender_id", "1002");
        away.put("time", System.currentTimeMillis());
        // Added straight to the room's stored list, not through post(), so it can only reach the
        // screen through the reload.
        stubs.chat.room("r1").messages.add(away);
        // Drops user 1001's connection on the server side. The wait that follows needs the client
        // to report 21 again, the banner gone and at least one more unread-list request.
        stubs.chat.kick("1001");
        assertTrue(waitFor(() -> statuses.contains(21) && banner.getVisibility() == View.GONE
                && count("/goim/message/unreadList") > loads, FIRST_REPLY_MS));
        // the reloaded page shows what was there and what came while away
        assertTrue(waitFor(() -> layoutShows(activity, "第一条") && layoutShows(activity, "断线时的消息"), REPLY_MS));
    }

    private int count(String path) {
        // Counts requests whose path equals the argument exactly; a longer or different path is
        // not counted.
        int n = 0;
        for (String p : stubs.routes.requests) {
            if (p.equals(path)) n++;
        }
        return n;
    }

    @Test
    public void opensAnImageFullSize() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40x30 PNG is enough here. This test only checks where the tap leads and the size
        // of the shown picture, not its pixels.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        storage.uploads.put("photo/1.png", png.toByteArray());
        String url = System.getProperty("app.oss_endpoint") + "/photo/1.png";
        // Content type 2 makes the message a picture, with its address as the content.
        stubs.chat.post("r1", "1002", 2, url);
        ConversationActivity activity = open("token-a");
        assertTrue(waitFor(() -> layoutShows(activity, "车友群(2)") && activity.findViewById(R.id.imageView) != null, FIRST_REPLY_MS));
        // a tap on the picture goes to its row, which handles it
        Taps.tapAtCentre(activity.findViewById(R.id.imageView));
        // getNextStartedActivity also takes the intent off the queue, so it is read only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringArrayListExtra("photos").get(0));
        // 查看图片 shows it across the screen
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, next).setup().get();
        ImageView photo = viewer.findViewById(R.id.iv_image_slide);
        assertTrue(waitFor(() -> photo.getDrawable() != null, REPLY_MS));
        // The viewer scales the picture to the window width. A 40-pixel-wide source ends up with
        // the decor view's width as its intrinsic width.
        assertEquals(viewer.getWindow().getDecorView().getWidth(), photo.getDrawable().getIntrinsicWidth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture's pixels are decoded and read
    public void sendsAPictureFromTheGallery() throws Exception {
        ConversationActivity activity = open("token-a");
        assertTrue(waitFor(() -> statuses.contains(21), FIRST_REPLY_MS));
        // the upload key comes from the account backend (beside the storage stand-in); the chat calls stay
        System.setProperty("app.base_url", storage.url());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File picture = new File(app.getCacheDir(), "car.png");
        // Left half red, right half blue: the blue rectangle covers x 20 to 40 of the 40-pixel
        // width. isRedThenBlue can therefore tell this picture apart from any placeholder.
        Bitmap redAndBlue = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        redAndBlue.eraseColor(Color.RED);
        new Canvas(redAndBlue).drawRect(20, 0, 40, 30, paint(Color.BLUE));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            redAndBlue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.findViewById(R.id.right_title).performClick();
        // The tap on right_title starts the gallery for a result. receiveResult answers it with
        // the file's Uri, just as a gallery app would.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertTrue(waitFor(() -> !stubs.chat.room("r1").messages.isEmpty(), REPLY_MS));
        Map<String, Object> sent = stubs.chat.room("r1").messages.get(0);
        assertEquals(2, ((Number) sent.get("content_type")).intValue());
        String object = ((String) sent.get("content")).replaceFirst("^https?://[^/]+/", "");
        assertTrue(object, object.matches("goim/.+/Android_1001_\\d+\\.png"));
        assertTrue(storage.uploads.keySet().toString(), storage.uploads.keySet().stream()
                .anyMatch(path -> path.endsWith(object.substring(object.lastIndexOf('/')))));

        // Bob, on his own phone, gets it through the chat server: his row and 查看图片 load it from its address
        picture.delete();
        controller.pause().stop().destroy();
        // open() starts a chat client for 1002 and reassigns controller, so tearDown destroys this
        // screen.
        ConversationActivity bobs = open("1002", "token-b", "r1", "车友群");
        assertTrue(waitFor(() -> layoutShows(bobs, "车友群(2)") && bobs.findViewById(R.id.imageView) != null
                && isRedThenBlue(((ImageView) bobs.findViewById(R.id.imageView)).getDrawable()), FIRST_REPLY_MS));
        Taps.tapAtCentre(bobs.findViewById(R.id.imageView));
        Intent next = shadowOf(bobs).getNextStartedActivity();
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, next).setup().get();
        ImageView photo = viewer.findViewById(R.id.iv_image_slide);
        assertTrue(waitFor(() -> isRedThenBlue(photo.getDrawable()), REPLY_MS));
        assertEquals(viewer.getWindow().getDecorView().getWidth(), photo.getDrawable().getIntrinsicWidth());
    }

    /**
     * One picture comes with the history, while the screen's image loader is still starting (its
     * row is laid out before the load begins), one live (its row is bound before it is laid out).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void receivedPicturesShowAtOneSize() throws Exception {
        // Sent before the screen opens, so it comes with the history. The second picture is posted
        // only after the first has loaded, so it arrives live.
        stubs.chat.post("r1", "1002", 2, picture("photo/1.png"));
        ConversationActivity activity = open("token-a");
        assertTrue(waitFor(() -> statuses.contains(21) && pictures(activity.getWindow().getDecorView()).size() == 1, FIRST_REPLY_MS));
        stubs.chat.post("r1", "1002", 2, picture("photo/2.png"));
        assertTrue(waitFor(() -> pictures(activity.getWindow().getDecorView()).size() == 2, REPLY_MS));

        List<ImageView> rows = pictures(activity.getWindow().getDecorView());
        Drawable first = rows.get(0).getDrawable(), second = rows.get(1).getDrawable();
        // Both sides are compared as "WxH" strings, so a failure shows both sizes at once.
        assertEquals(first.getIntrinsicWidth() + "x" + first.getIntrinsicHeight(), second.getIntrinsicWidth() + "x" + second.getIntrinsicHeight());
        // The live row must be exactly as tall as its loaded picture.
        assertEquals(rows.get(1).getHeight(), second.getIntrinsicHeight());
    }

    /** A 300x200 PNG in the storage stand-in, by its address. */
    private String picture(String path) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Always 300x200. A second call with the same path replaces the stored bytes.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        storage.uploads.put(path, png.toByteArray());
        return System.getProperty("app.oss_endpoint") + "/" + path;
    }

    /** The message rows' pictures that have loaded (not their placeholder). */
    private static List<ImageView> pictures(View view) {
        List<ImageView> found = new ArrayList<>();
        // Any view with this id is cast to ImageView. Only a drawable loaded by Glide counts, so a
        // placeholder is skipped.
        if (view.getId() == R.id.imageView && ((ImageView) view).getDrawable() instanceof GlideDrawable) {
            found.add((ImageView) view);
        }
        // The instanceof test sits in the loop condition, so a leaf view never enters the loop.
        // Results come in view-tree order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(pictures(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    private static Paint paint(int colour) {
        Paint paint = new Paint();
        paint.setColor(colour);
        return paint;
    }

    /** The drawable, drawn at its own size, is red on its left and blue on its right (not a placeholder). */
    private static boolean isRedThenBlue(Drawable drawable) {
        // Returns false when there is no drawable, when it cannot be copied or when it has no
        // size, which is how a placeholder looks here.
        if (drawable == null || drawable.getConstantState() == null || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0) {
            return false;
        }
        // A separate copy is drawn, so setting its bounds leaves the bounds of the drawable on
        // screen as they are.
        Drawable copy = drawable.getConstantState().newDrawable().mutate();
        int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
        Bitmap drawn = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        copy.setBounds(0, 0, w, h);
        copy.draw(new Canvas(drawn));
        // For the 40x30 picture this samples (10, 15) on the red half and (30, 15) on the blue
        // half.
        return near(drawn.getPixel(w / 4, h / 2), Color.RED) && near(drawn.getPixel(3 * w / 4, h / 2), Color.BLUE);
    }

    private static boolean near(int pixel, int colour) {
        // Each channel may be off by up to 39 and alpha must be above 200. For example, the pixel
        // (255, 230, 20, 10) counts as red.
        return Math.abs(Color.red(pixel) - Color.red(colour)) < 40 && Math.abs(Color.green(pixel) - Color.green(colour)) < 40
                && Math.abs(Color.blue(pixel) - Color.blue(colour)) < 40 && Color.alpha(pixel) > 200;
    }

    @Test
    public void theOwnerBansAMemberAndOpensASingleChatWithThem() throws Exception {
        stubs.chat.post("r1", "1002", 1, "大家好");
        ConversationActivity activity = open("token-a");
        assertTrue(waitFor(() -> layoutShows(activity, "大家好"), FIRST_REPLY_MS));
        // The avatar beside the message from 1002 opens the speaking-rights screen for that
        // member, because 1001 owns r1.
        activity.findViewById(R.id.receive_avatar).performClick();
        Intent manage = shadowOf(activity).getNextStartedActivity();
        SpeakRightManageActivity screen = Robolectric.buildActivity(SpeakRightManageActivity.class, manage).setup().get();
        SwitchButton ban = screen.findViewById(R.id.switch_button);
        // The switch stays disabled until the member's details have loaded, so the wait needs both
        // the switch enabled and the name shown.
        assertTrue(waitFor(() -> ban.isEnabled() && shows(screen, "Bob"), REPLY_MS));
        assertFalse(ban.isChecked());

        ban.setChecked(true);
        assertTrue(waitFor(() -> stubs.chat.room("r1").members.get("1002").sendStatus == -1, REPLY_MS));
        MessageDao messages = new MessageDao();
        // A row of msgType 4 in the local table records the ban, with its action text and the
        // member's nickname.
        assertTrue(waitFor(() -> messages.queryMessagesByType("r1", 2).stream()
                .anyMatch(m -> m.msgType == 4 && "被禁言".equals(m.banMsgActionDesc) && "Bob".equals(m.banMsgNickname)), REPLY_MS));

        screen.findViewById(R.id.send_msg).performClick();
        // peek first, so the wait does not use up the intent that is read on the next line.
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null, REPLY_MS));
        Intent single = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), single.getComponent().getClassName());
        assertEquals(1, single.getIntExtra(ConversationActivity.EXTRA_SESSION_TYPE, 0));
        // Session type 1 with an id built from both user ids, 1001 first here.
        assertEquals("single_1001_1002", single.getStringExtra(ConversationActivity.EXTRA_SESSION_ID));
    }
}
