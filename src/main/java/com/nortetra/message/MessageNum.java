/*
 * Registry that ties each MessageConstant id to the AbstractMessage subclass carrying it and the
 * AbstractAction handling it. Every constant is built once, when the enum class is initialised, so
 * each action's getInstance() is called at that moment, and getAction() then hands out that same
 * object for the life of the class. getMessage() instead creates a new message object through
 * reflection on every call, so callers never share message state. Adding a message type therefore
 * takes three things: an id in MessageConstant, a message class with a no-argument constructor,
 * and an entry here.
 */
package com.nortetra.message;

import com.nortetra.action.AbstractAction;
import com.nortetra.action.activity.GameActivityMessageAction;
import com.nortetra.action.activity.GetActivitySwitchMessageAction;
import com.nortetra.action.ad.PushAdMessageAction;
import com.nortetra.action.apk.DownloadResourcesMessageAction;
import com.nortetra.action.apk.GameInfoMessageAction;
import com.nortetra.action.apk.URLDownloadMessageAction;
import com.nortetra.action.apk.UpdateApkMessageAction;
import com.nortetra.action.chat.AllChatMessageAction;
import com.nortetra.action.chat.DeleteChatMessageAction;
import com.nortetra.action.chat.OfflineChatMessageAction;
import com.nortetra.action.chat.SendChatMessageAction;
import com.nortetra.action.friend.AddFriendMessageAction;
import com.nortetra.action.friend.ConfirmAddFriendMessageAction;
import com.nortetra.action.friend.DeleteFriendMessageAction;
import com.nortetra.action.friend.FindFriendMessageAction;
import com.nortetra.action.friend.FriendsListMessageAction;
import com.nortetra.action.friend.RandomFriendMessageAction;
import com.nortetra.action.group.AddGroupMessageAction;
import com.nortetra.action.group.ChangeGroupPostMessageAction;
import com.nortetra.action.group.ConfirmInviteGroupMessageAction;
import com.nortetra.action.group.CreateGroupMessageAction;
import com.nortetra.action.group.DisbandGroupMessageAction;
import com.nortetra.action.group.FindGroupMessageAction;
import com.nortetra.action.group.GroupMemberMessageAction;
import com.nortetra.action.group.InviteGroupMessageAction;
import com.nortetra.action.group.MyGroupMessageAction;
import com.nortetra.action.grouptheme.CreateThemeMessageAction;
import com.nortetra.action.grouptheme.DeleteReplyItemMessageAction;
import com.nortetra.action.grouptheme.DeleteThemeMessageAction;
import com.nortetra.action.grouptheme.EditorThemeMessageAction;
import com.nortetra.action.grouptheme.GroupThemeMessageAction;
import com.nortetra.action.grouptheme.PraiseThemeMessageAction;
import com.nortetra.action.grouptheme.ReplyThemeMessageAction;
import com.nortetra.action.grouptheme.ThemeDetailMessageAction;
import com.nortetra.action.lottery.LotteryMessageAction;
import com.nortetra.action.ranking.CyberMessageAction;
import com.nortetra.action.ranking.ShowRankingMessageAction;
import com.nortetra.action.ranking.SumitGamePointMessageAction;
import com.nortetra.action.system.LogActionMessageAction;
import com.nortetra.action.system.SystemInfoListMessageAction;
import com.nortetra.action.system.SystemMessageAction;
import com.nortetra.action.task.TaskMessageAction;
import com.nortetra.action.user.AlterMessageAction;
import com.nortetra.action.user.ChangeGameStatusMessageAction;
import com.nortetra.action.user.CompleteInfoMessageAction;
import com.nortetra.action.user.HeartbeatMessageAction;
import com.nortetra.action.user.LoginMACMessageAction;
import com.nortetra.action.user.LoginMessageAction;
import com.nortetra.action.user.LoginOutMessageAction;
import com.nortetra.action.user.OnlineStateMessageAction;
import com.nortetra.action.user.PostMoodMessageAction;
import com.nortetra.action.user.ResetPasswordMessageAction;
import com.nortetra.action.user.SignUpMessageAction;
import com.nortetra.action.user.UserDetailMessageAction;
import com.nortetra.common.MessageConstant;
import com.nortetra.message.activity.GameActivityMessage;
import com.nortetra.message.activity.GetActivitySwitchMessage;
import com.nortetra.message.ad.ClickAdMessage;
import com.nortetra.message.ad.PushAdMessage;
import com.nortetra.message.apk.DownloadResourcesMessage;
import com.nortetra.message.apk.GameInfoMessage;
import com.nortetra.message.apk.URLDownloadMessage;
import com.nortetra.message.apk.UpdateApkMessage;
import com.nortetra.message.chat.AllChatMessage;
import com.nortetra.message.chat.DeleteChatMessage;
import com.nortetra.message.chat.OfflineChatMessage;
import com.nortetra.message.chat.SendChatMessage;
import com.nortetra.message.friend.AddFriendMessage;
import com.nortetra.message.friend.ConfirmAddFriendMessage;
import com.nortetra.message.friend.DeleteFriendMessage;
import com.nortetra.message.friend.FindFriendMessage;
import com.nortetra.message.friend.FriendsListMessage;
import com.nortetra.message.friend.RandomFriendMessage;
import com.nortetra.message.group.AddGroupMessage;
import com.nortetra.message.group.ChangeGroupPostMessage;
import com.nortetra.message.group.ConfirmInviteGroupMessage;
import com.nortetra.message.group.CreateGroupMessage;
import com.nortetra.message.group.DisbandGroupMessage;
import com.nortetra.message.group.FindGroupMessage;
import com.nortetra.message.group.GroupMemberMessage;
import com.nortetra.message.group.InviteGroupMessage;
import com.nortetra.message.group.MyGroupMessage;
import com.nortetra.message.grouptheme.CreateThemeMessage;
import com.nortetra.message.grouptheme.DeleteReplyItemMessage;
import com.nortetra.message.grouptheme.DeleteThemeMessage;
import com.nortetra.message.grouptheme.EditorThemeMessage;
import com.nortetra.message.grouptheme.GroupThemeMessage;
import com.nortetra.message.grouptheme.PraiseThemeMessage;
import com.nortetra.message.grouptheme.ReplyThemeMessage;
import com.nortetra.message.grouptheme.ThemeDetailMessage;
import com.nortetra.message.lottery.LotteryMessage;
import com.nortetra.message.ranking.CyberMessage;
import com.nortetra.message.ranking.ShowRankingMessage;
import com.nortetra.message.ranking.SumitGamePointMessage;
import com.nortetra.message.system.LogActionMessage;
import com.nortetra.message.system.SystemInfoListMessage;
import com.nortetra.message.system.SystemMessage;
import com.nortetra.message.task.TaskMessage;
import com.nortetra.message.user.AlterMessage;
import com.nortetra.message.user.ChangeGameStatusMessage;
import com.nortetra.message.user.CompleteInfoMessage;
import com.nortetra.message.user.HeartbeatMessage;
import com.nortetra.message.user.LoginMACMessage;
import com.nortetra.message.user.LoginMessage;
import com.nortetra.message.user.LoginOutMessage;
import com.nortetra.message.user.OnlineStateMessage;
import com.nortetra.message.user.PostMoodMessage;
import com.nortetra.message.user.ResetPasswordMessage;
import com.nortetra.message.user.SignUpMessage;
import com.nortetra.message.user.UserDetailMessage;

/**
 * Entries are not in id order, and the ordinal differs from the id: Message_Delete_Friend has id 9
 * but is the eleventh entry, with ordinal 10. So neither ordinal() nor a position in values() can
 * stand in for getMessageId() when an entry is matched to an id.
 */
public enum MessageNum {
	/** 登录 */
	Message_Login(MessageConstant.LOGIN_USER_PWD, LoginMessage.class,
			LoginMessageAction.getInstance()),
	/** MAC登录 */
	Message_MAC_Login(MessageConstant.LOGIN_MAC, LoginMACMessage.class,
			LoginMACMessageAction.getInstance()),
	/** 心跳 */
	Message_Heartbeat(MessageConstant.HEART_BEAT_MSG, HeartbeatMessage.class,
			HeartbeatMessageAction.getInstance()),
	/** 重设密码 */
	Message_Reset_password(MessageConstant.RESET_PASSWORD_MSG,
			ResetPasswordMessage.class, ResetPasswordMessageAction.getInstance()),
	/** 完善资料 */
	Message_Complete_Info(MessageConstant.COMPLETE_INFO_MSG,
			CompleteInfoMessage.class, CompleteInfoMessageAction.getInstance()),
	/** 修改资料 */
	Message_Alter(MessageConstant.ALTER_MSG, AlterMessage.class,
			AlterMessageAction.getInstance()),
	/** 好友列表 */
	Message_Friend_List(MessageConstant.ALL_FRIENDS_MSG,
			FriendsListMessage.class, FriendsListMessageAction.getInstance()),
	/** 添加好友 */
	Message_Add_Friend(MessageConstant.ADD_FRIEND_MSG, AddFriendMessage.class,
			AddFriendMessageAction.getInstance()),
	/** 确认添加好友 */
	Message_Add_Friend_Confirm(MessageConstant.CONFIRM_ADD_FREIEND,
			ConfirmAddFriendMessage.class, ConfirmAddFriendMessageAction.getInstance()),
	/** 查找好友 */
	Message_Find_Friend(MessageConstant.FIND_FRIEND_MSG,
			FindFriendMessage.class, FindFriendMessageAction.getInstance()),
	/** 删除好友 */
	Message_Delete_Friend(MessageConstant.DELETE_FRIEND_MSG,
			DeleteFriendMessage.class, DeleteFriendMessageAction.getInstance()),
	/** 自定义心情 */
	Message_Post_Mood(MessageConstant.POST_MOOD_MSG, PostMoodMessage.class,
			PostMoodMessageAction.getInstance()),
	/** 成绩提交 */
	Message_Sumit_Point(MessageConstant.SUMIT_POINT_MSG,
			SumitGamePointMessage.class, SumitGamePointMessageAction.getInstance()),
	/** 排行榜 */
	Message_Ranking(MessageConstant.SHOW_RANKING_MSG, ShowRankingMessage.class,
			ShowRankingMessageAction.getInstance()),
	/** 注销 */
	Message_Login_OUT(MessageConstant.LOGIN_OUT_MSG, LoginOutMessage.class,
			LoginOutMessageAction.getInstance()),
	/** 服务器传过来的聊天记录 */
	Message_All_Chat(MessageConstant.CHAT_LIST_MSG, AllChatMessage.class,
			AllChatMessageAction.getInstance()),
	/** 发送聊天 */
	Message_Send_Chat(MessageConstant.SEND_CHAT_MSG, SendChatMessage.class,
			SendChatMessageAction.getInstance()),
	/** 删除聊天 */
	Message_Delete_Chat(MessageConstant.DELETE_CHAT_MSG,
			DeleteChatMessage.class, DeleteChatMessageAction.getInstance()),

	/** 抽奖 */
	Message_Lottery(MessageConstant.LOTTERY_MSG, LotteryMessage.class,
			LotteryMessageAction.getInstance()),
	/** 回复(发布)主题 */
	Message_Publish_Message(MessageConstant.REPLY_THEME_MSG,
			ReplyThemeMessage.class, ReplyThemeMessageAction.getInstance()),
	/** 创建(发)主题 */
	Message_Create_Theme(MessageConstant.CREATE_THEME_MSG,
			CreateThemeMessage.class, CreateThemeMessageAction.getInstance()),
	/** 群主题详细内容 */
	Message_Theme_Detail(MessageConstant.THEME_DETAIL_MSG,
			ThemeDetailMessage.class, ThemeDetailMessageAction.getInstance()),
	/** 删除群主题 */
	Message_Delete_Theme(MessageConstant.DELETE_THEME_MSG,
			DeleteThemeMessage.class, DeleteThemeMessageAction.getInstance()),

	/** 群列表 */
	Message_My_Group(MessageConstant.MY_GROUP_MSG, MyGroupMessage.class,
			MyGroupMessageAction.getInstance()),

	/** 创建群 */
	Message_Create_Group(MessageConstant.CREATE_GROUP_MSG,
			CreateGroupMessage.class, CreateGroupMessageAction.getInstance()),

	/** 邀请群 */
	Message_Invite_Group(MessageConstant.INVITE_MEMBER_MSG,
			InviteGroupMessage.class, InviteGroupMessageAction.getInstance()),
	/** 确认入群 */
	Message_Confirm_Invite(MessageConstant.CONFIRM_INVITE_MSG,
			ConfirmInviteGroupMessage.class, ConfirmInviteGroupMessageAction.getInstance()),

	/** 更改权限 */
	Message_Change_Post(MessageConstant.CHANGE_GROUP_POST_MSG,
			ChangeGroupPostMessage.class, ChangeGroupPostMessageAction.getInstance()),
	/** 群主题 */
	Message_Group_Theme(MessageConstant.Group_THEME_MSG,
			GroupThemeMessage.class, GroupThemeMessageAction.getInstance()),
	/** 解散群 */
	Message_DISBAND_Group(MessageConstant.DISBAND_GROUP_MSG,
			DisbandGroupMessage.class, DisbandGroupMessageAction.getInstance()),

	/** 下载资源 */
	Message_Download_Resources(MessageConstant.DOWNLOAD_RESOURCES_MSG,
			DownloadResourcesMessage.class,
			DownloadResourcesMessageAction.getInstance()),

	/** 下载apk */
	Message_Update_Apk(MessageConstant.UPDATE_APK_MSG,
			UpdateApkMessage.class, UpdateApkMessageAction.getInstance()),
	/** 接受广告信息 */
	Message_Receive_Ad(MessageConstant.PUSH_AD_MSG, PushAdMessage.class,
			PushAdMessageAction.getInstance()),
	/** 从官网上下载apk */
	Message_URL_DOWNLOAD(MessageConstant.URL_DOWNLOAD_MSG,
			URLDownloadMessage.class, URLDownloadMessageAction.getInstance()),
	/** 接收组成员 */
	Message_Group_Member(MessageConstant.GROUP_MEMBERS,
			GroupMemberMessage.class, GroupMemberMessageAction.getInstance()),
	/** 随机加好友 */
	Message_Random_Friend(MessageConstant.RNADON_RRIEND,
			RandomFriendMessage.class, RandomFriendMessageAction.getInstance()),
	/** 点击广告，没有对应的处理 */
	Message_Click_Ad(MessageConstant.CLICK_AD,
			ClickAdMessage.class, null),
	/**
	 * Offline chat uses id 42. The entry above it, Message_Click_Ad (41), is the only entry
	 * constructed with a null action, so getAction() returns null for that id.
	 */
	Message_Offline_chat(MessageConstant.OFFLINE_CHAT,
			OfflineChatMessage.class,
			OfflineChatMessageAction.getInstance()),

	/**
	 * A like on a group theme, id 43. The constant reads THEME_PRAISE while the classes read
	 * PraiseTheme, so search for both when tracing this message.
	 */
	Message_Theme_Praise(MessageConstant.THEME_PRAISE,
			PraiseThemeMessage.class, PraiseThemeMessageAction.getInstance()),
	/**
	 * Information for a single game, id 44, handled by the apk package's GameInfoMessageAction.
	 */
	Message_Game_Info(MessageConstant.GAME_INFO_MSG,
			GameInfoMessage.class, GameInfoMessageAction.getInstance()),
	/**
	 * A single system notice, id 45. The list entry below uses 46; the two MessageConstant
	 * comments are identical, so only the id tells them apart.
	 */
	Message_System_Info(MessageConstant.SYSTEN_MSG, SystemMessage.class,
			SystemMessageAction.getInstance()),
	/**
	 * List of system notices, id 46, handled separately from the single-notice entry above.
	 */
	Message_System_Info_List(MessageConstant.SYSTEN_LIST_MSG,
			SystemInfoListMessage.class, SystemInfoListMessageAction.getInstance()),
	/**
	 * Join-group request under REQUEST_ADD_GROUP (47), but built on the AddGroup classes.
	 * Searching for a group (50) and inviting a member (26) are separate entries.
	 */
	Message_Request_Group(MessageConstant.REQUEST_ADD_GROUP,
			AddGroupMessage.class, AddGroupMessageAction.getInstance()),
	/**
	 * Change of game status, id 48, handled by the user package rather than the apk package.
	 */
	Message_Change_Game_Status(MessageConstant.CHANGE_GAME_STATUS,
			ChangeGameStatusMessage.class, ChangeGameStatusMessageAction.getInstance()),

	/**
	 * Fetches one user's details, id 49.
	 */
	Message_User_Detail(MessageConstant.USER_DETAIL_MSG,
			UserDetailMessage.class, UserDetailMessageAction.getInstance()),

	/**
	 * Group search, id 50, the value that follows CLICK_AD in MessageConstant.
	 */
	Message_Find_Group(MessageConstant.FIND_GROUP_MSG,
			FindGroupMessage.class, FindGroupMessageAction.getInstance()),
	/**
	 * Deletes one reply floor of a theme, id 51, through the DeleteReplyItem classes.
	 */
	Message_Delete_Reply(MessageConstant.DELETE_REPLY_MSG,
			DeleteReplyItemMessage.class, DeleteReplyItemMessageAction.getInstance()),
	/**
	 * Edits a theme, id 52.
	 */
	Message_Editor_Theme(MessageConstant.EDITOR_THEME_MSG,
			EditorThemeMessage.class, EditorThemeMessageAction.getInstance()),
	/**
	 * Online state, id 54.
	 */
	Message_Online_State(MessageConstant.ONLINE_STATE_MSG,
			OnlineStateMessage.class, OnlineStateMessageAction.getInstance()),

	/**
	 * Game id and activity switch, id 56, handled in the activity package.
	 */
	Message_Activity_Switch(MessageConstant.GET_ACTIVITY_SWITCH,
			GetActivitySwitchMessage.class, GetActivitySwitchMessageAction.getInstance()),
	
	
	/**
	 * Registration, id 57.
	 */
	Message_SIGNUP(MessageConstant.SIGN_UP_MSG, 
			SignUpMessage.class, SignUpMessageAction.getInstance()),
	/**
	 * Records a user action, id 58, handled in the system package.
	 */
	Message_LOGACTION(MessageConstant.LOG_ACTION_MSG, 
			LogActionMessage.class, LogActionMessageAction.getInstance()), 
	/**
	 * Game activity, id 59; this is a separate id from the activity switch (56).
	 */
	Message_GAME_ACTIVITY(MessageConstant.GAME_ACTIVITY_MSG,
			GameActivityMessage.class, GameActivityMessageAction.getInstance()),
	
	/**
	 * Game task, id 60, using TaskMessage and TaskMessageAction.
	 */
	Message_GAME_TASK(MessageConstant.GAME_TASK_MSG, 
			TaskMessage.class, TaskMessageAction.getInstance()),
	/**
	 * Game ingots (元宝), id 61, the highest id in use, handled in the ranking package. Its trailing
	 * semicolon ends the constant list.
	 */
	Message_GAME_CYBER(MessageConstant.GAME_CYBER_MSG, 
			CyberMessage.class, CyberMessageAction.getInstance());	
	/**
	 * This extra semicolon is an empty member declaration, which Java permits. New entries go
	 * before the semicolon on the previous entry.
	 */
	;

	/**
	 * Wire id taken from MessageConstant. Entry names do not always follow the constant names; for
	 * example, Message_Publish_Message uses REPLY_THEME_MSG (21).
	 */
	private int messageId;

	/**
	 * The class instantiated on each getMessage() call. It needs a no-argument constructor
	 * reachable by reflection, because AbstractMessage itself only declares a constructor taking
	 * an int.
	 */
	private Class<? extends AbstractMessage> message;

	/**
	 * Handler shared by every use of this entry. It is obtained once during enum initialisation
	 * and is null for Message_Click_Ad.
	 */
	private AbstractAction action;

	/**
	 * Only the enum's own constants can call this constructor; it stores the three values
	 * unchanged.
	 */
	private MessageNum(int messageId,
			Class<? extends AbstractMessage> messageClass, AbstractAction action) {
		this.messageId = messageId;
		this.message = messageClass;
		this.action = action;

	}

	/**
	 * Returns the MessageConstant value given at construction.
	 */
	public int getMessageId() {
		return messageId;
	}

	/**
	 * Returns the single shared handler, which can be null; see Message_Click_Ad.
	 */
	public AbstractAction getAction() {
		return action;
	}
	/**
	 * Builds a new message on every call with Class.newInstance(). If the class is abstract, has
	 * no accessible no-argument constructor, or its constructor throws an Exception, the stack
	 * trace is printed and null is returned instead of an exception reaching the caller.
	 */
	public AbstractMessage getMessage() {
		try {
			// The new object's id is whatever its constructor passes to AbstractMessage, not this
			// entry's messageId; the two are not compared here.
			return message.newInstance();
		} catch (Exception e) {
			// The failure only goes to standard error and is not rethrown.
			e.printStackTrace();
		}
		// Reached only when instantiation failed.
		return null;
	}
}
