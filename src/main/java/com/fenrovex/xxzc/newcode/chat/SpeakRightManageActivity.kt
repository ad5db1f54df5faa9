/*
 * Shows one chat-group member and lets the current user ban or allow that member's speaking in a
 * session, or open a one-to-one chat with them. The member is fetched first, and the switch stays
 * disabled until that load finishes. Then a user toggle sends the new speaking state to the
 * server. A successful change broadcasts a BanMsg over EventBus and stores a local notice message.
 * A failed change flips the switch back. The ignoreSwitch flag tells the switch listener whether a
 * change came from code, which must not call the server, or from the user.
 */
package com.fenrovex.xxzc.newcode.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.fenrovex.common.bean.SingleChatInfo
import com.fenrovex.rental.BaseActivity
import com.fenrovex.rental.R
import com.fenrovex.xxzc.activity.chat.ConversationActivity
import com.fenrovex.xxzc.bean.BanMsg
import com.fenrovex.xxzc.bean.BaseResultBean
import com.fenrovex.xxzc.bean.chat.ChatMember
import com.fenrovex.xxzc.binding.ManageSpeakRightBinding
import com.fenrovex.xxzc.event.EventMessage
import com.fenrovex.xxzc.net2.ApiSubscriber
import com.fenrovex.xxzc.api2.ChatApi
import com.fenrovex.xxzc.util.UserPrefs
import com.fenrovex.xxzc.view.ToastUtils
import com.suke.widget.SwitchButton
import com.gardaro.chat.dao.ChatRoomDao
import com.gardaro.chat.dao.MessageDao
import com.gardaro.chat.database.entity.MessageEntity
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class SpeakRightManageActivity : BaseActivity() {

    private lateinit var binding: ManageSpeakRightBinding

    private lateinit var memberId: String
    private lateinit var sessionId: String

    /**
     * Set to true just before code changes the switch, so the next listener callback skips
     * changeSpeakAbility. The listener resets it, so it covers one callback only.
     */
    private var ignoreSwitch = false

    private lateinit var messageDao: MessageDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ManageSpeakRightBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(false)

        messageDao = MessageDao()

        initSwitch()
        loadMember()
    }

    private fun loadMember() {
        // Missing extras fall back to "0", so the request is still sent with that id rather than
        // failing here.
        memberId = intent.getStringExtra("mId") ?: "0"
        sessionId = intent.getStringExtra("sId") ?: "0"
        mRxManager.add(ChatApi().getChatMember(memberId, sessionId)
                .subscribe(object : ApiSubscriber<ChatMember>(this) {
                    override fun onSuccess(data: ChatMember?) {
                        // 加载头像
                        Glide.with(applicationContext)
                                .load(data?.avatar)
                                .into(binding.avatar)
                        binding.nickName.text = data?.nickName
                        binding.mobile.text = getString(R.string.mobile_, data?.mobile)
                        // When the nickname is empty, the mobile number takes the name slot and
                        // the separate mobile line is hidden, so it is not shown twice.
                        if (TextUtils.isEmpty(data?.nickName)) {
                            binding.nickName.text = data?.mobile
                            binding.mobile.visibility = View.GONE
                        }
                        Log.d(LOG_TAG, "onSuccess: switchButton=${binding.switchButton.isChecked}${data?.speakAbility == -1}")
                        binding.switchButton.isEnabled = true
                        // The flag is raised only when the checked state will actually change.
                        // That way the callback this change triggers consumes it, and it is not
                        // left pending to swallow the user's next toggle.
                        if (binding.switchButton.isChecked != (data?.speakAbility == -1)) {
                            ignoreSwitch = true
                        }
                        // A speakAbility of -1 means banned and checks the switch. A speakAbility
                        // of 1, or null data, leaves it unchecked.
                        binding.switchButton.isChecked = data?.speakAbility == -1
                        updateBanTips(binding.switchButton.isChecked)

                        binding.sendMsg.setOnClickListener {
                            openSingleChat(UserPrefs.getUserId(), memberId)
                        }
                    }

                    override fun onError(errCode: Int, msg: String?, data: String?) {
                        ToastUtils.showShortToast(msg)
                    }
                }))
    }

    private fun initSwitch() {
        // Disabled until loadMember succeeds, so the user cannot toggle before the member's real
        // state is known.
        binding.switchButton.isEnabled = false
        binding.switchButton.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
                if (ignoreSwitch) {
                    ignoreSwitch = false
                }
                else {
                    changeSpeakAbility(isChecked)
                }
                // The tip text follows the switch whether the change came from the user or from
                // code.
                updateBanTips(isChecked)
            }
        })
    }

    private fun updateBanTips(isBan: Boolean) {
        binding.banTips.text = if (isBan) "（禁言中，关闭后团员可以发言）"
                        else "（开启后团员不能发言）"
    }

    /**
     * 打开与团员的单聊
     * @param user1Id 用户
     * @param user2Id 团员
     */
    private fun openSingleChat(user1Id: String, user2Id: String) {
        // The doOnNext step saves the single-chat room locally before the result reaches the main
        // thread. With subscribeOn(io), that save runs off the UI thread.
        mRxManager.add(ChatApi().getSingleChat(user1Id, user2Id)
                // 本地保存单聊会话
                .doOnNext { message ->
                    if (message != null) {
                        ChatRoomDao().addSingleChatRoom(message)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object: ApiSubscriber<SingleChatInfo>(this) {
                    override fun onError(errCode: Int, msg: String?, data: String?) {
                        ToastUtils.showShortToast(msg)
                    }

                    override fun onSuccess(data: SingleChatInfo?) {
                        // With no session in the response, nothing opens and no message is shown.
                        val session = data?.session ?: return
                        ConversationActivity.start(mContext, 1, session.sid, session.name)
                    }
                }))
    }

    private fun changeSpeakAbility(banAbility: Boolean) {
        // A checked switch (true) sends -1 to ban, and an unchecked one (false) sends 1 to allow.
        val speakAbility = if (banAbility) -1 else 1
        mRxManager.add(ChatApi().editSendMsgStatus(memberId, sessionId, speakAbility)
                .subscribe(object: ApiSubscriber<BaseResultBean>(this) {
                    override fun onError(errCode: Int, msg: String?, data: String?) {
                        ToastUtils.showShortToast(msg)
                        // The flag is raised before the switch is toggled back, so the revert does
                        // not send another request.
                        ignoreSwitch = true
                        // 恢复开关状态
                        binding.switchButton.toggle(true)
                    }

                    override fun onSuccess(data: BaseResultBean?) {
                        // The BanMsg reuses the nickname currently displayed, which may be the
                        // mobile number when the nickname was empty.
                        val event = EventMessage(1017)
                        val msg = BanMsg()
                        msg.nickName = binding.nickName.text.toString()
                        msg.actionDesc = if (speakAbility == 1) "允许发言" else "被禁言"
                        event.setData(msg)
                        EventBus.getDefault().post(event)

                        // 本地添加禁言的提示消息
                        val message = MessageEntity()
                        message.banMsgNickname = msg.nickName
                        message.banMsgActionDesc = msg.actionDesc
                        message.roomId = sessionId
                        message.chatType = 2
                        message.msgTime = System.currentTimeMillis()
                        messageDao.insertBanMessage(message)
                    }

                }))
    }

    companion object {
        private const val LOG_TAG = "SpeakRightManage"

        /**
         * Puts the two extras that loadMember reads as member id and session id.
         */
        fun start(context: Context, mId: String, sId: String) {
            val intent = Intent(context, SpeakRightManageActivity::class.java)
            intent.putExtra("mId", mId)
            intent.putExtra("sId", sId)
            context.startActivity(intent)
        }
    }
}
