/*
 * Exercises each client message type against a StandInServer started on a free port before every
 * test, so server data never carries over between tests. send() asserts that HttpClientManager
 * accepted a message and returns the same object, whose fields then hold the decoded reply; the
 * tests read state 1 as success and 0 as refused. Client singletons persist across tests, so
 * @After stops the task manager, clears GameClient's user and removes every action receiver. Tests
 * build their data through the helpers login(), createGroup() and submit() and then check replies
 * with plain assertions.
 */
package com.nortetra;

import static org.junit.Assert.*;

import com.nortetra.action.chat.SendChatMessageAction;
import com.nortetra.client.HttpClientManager;
import com.nortetra.io.IoBuffer;
import com.nortetra.manager.GroupsManager;
import com.nortetra.message.AbstractMessage;
import com.nortetra.message.MessageNum;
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
import com.nortetra.message.user.CompleteInfoMessage;
import com.nortetra.message.user.HeartbeatMessage;
import com.nortetra.message.user.LoginMACMessage;
import com.nortetra.message.user.LoginMessage;
import com.nortetra.message.user.PostMoodMessage;
import com.nortetra.message.user.ResetPasswordMessage;
import com.nortetra.message.user.SignUpMessage;
import com.nortetra.message.user.UserDetailMessage;
import com.nortetra.pojo.GroupTheme;
import com.nortetra.pojo.User;
import com.nortetra.pojo.system.TextSystemInfo;
import com.nortetra.timertask.GameTaskManager;
import com.nortetra.timertask.HeartBeatTask;
import com.sun.net.httpserver.HttpServer;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

/** The platform client against the stand-in server, one fresh server per test. */
public class PlatformClientTest {

	/**
	 * Game id sent by every login, sign-up, ranking and update message here.
	 */
	private static final int GAME = 7;
	private HttpServer server;
	/**
	 * Previous server.address, restored after each test so the property does not outlive it.
	 */
	private String oldAddress;

	@Before
	public void startServer() throws Exception {
		server = StandInServer.start(0);
		// System.setProperty returns the old value, or null when the property was unset, which
		// stopServer relies on.
		oldAddress = System.setProperty("server.address", "127.0.0.1:" + server.getAddress().getPort());
	}

	@After
	public void stopServer() {
		server.stop(0);
		if (oldAddress == null) {
			System.clearProperty("server.address");
		} else {
			System.setProperty("server.address", oldAddress);
		}
		// The timers, the logged-in user and the receivers live in singletons, so each is reset or
		// a later test would see this test's user or feed its queues.
		GameTaskManager.getInstance().quit();
		GameClient.getInstance().setUser(null);
		for (MessageNum num : MessageNum.values()) {
			if (num.getAction() != null) {
				num.getAction().setReceiver(null);
			}
		}
	}

	private static <T extends AbstractMessage> T send(T message) {
		// sendMsg returns false for messages it will not send, such as unknown ids or push-only
		// types, so this fails the test at the call.
		assertTrue(HttpClientManager.getInstance().sendMsg(message));
		return message;
	}

	private static User login(String mac) {
		LoginMACMessage m = new LoginMACMessage();
		m.setMAC(mac);
		m.setGameId(GAME);
		// State 1 is expected for both a new and a returning MAC.
		assertEquals(1, send(m).getState());
		return m.getUser();
	}

	private static int createGroup(User owner, String name) {
		CreateGroupMessage m = new CreateGroupMessage();
		m.setUserId(owner.getId());
		m.setGroupName(name);
		assertEquals(1, send(m).getState());
		return m.getGroupId();
	}

	@Test
	public void userMacLoginProfileAndSignUp() {
		LinkedBlockingQueue<AbstractMessage> got = new LinkedBlockingQueue<AbstractMessage>();
		// Set before login so the login action hands the message to the queue polled below.
		MessageNum.Message_MAC_Login.getAction().setReceiver(got::add);
		User a = login("mac-a");
		// A successful MAC login also becomes GameClient's current user.
		assertSame(a, GameClient.getInstance().getUser());
		assertSame(a, ((LoginMACMessage) got.poll()).getUser());
		assertEquals("mac-a", a.getMac());
		// The same MAC maps to the same user id; a different MAC gets a new one.
		assertEquals(a.getId(), login("mac-a").getId());
		assertNotEquals(a.getId(), login("mac-b").getId());

		CompleteInfoMessage info = new CompleteInfoMessage();
		info.setUserId(a.getId());
		info.setNickName("小明");
		info.setAge(20);
		assertEquals(1, send(info).getState());
		PostMoodMessage mood = new PostMoodMessage();
		mood.setUserId(a.getId());
		mood.setMood("开心");
		assertEquals(1, send(mood).getState());
		UserDetailMessage detail = new UserDetailMessage();
		detail.setUserId(a.getId());
		assertEquals("小明", send(detail).getUser().getNickName());
		assertEquals("开心", detail.getUser().getMood());

		for (int day = 0; day < 2; day++) {	// a second sign-up the same day counts nothing
			SignUpMessage sign = new SignUpMessage();
			sign.setMac("mac-a");
			sign.setGameId(GAME);
			// The total stays at 1 on both passes, which shows that the second sign-up of the day
			// was not counted.
			assertEquals(1, send(sign).getSignInfo().getTotalNum());
		}
	}

	@Test
	public void userNameLoginSwitchesUserAndPassword() {
		User mac = login("mac-a");
		LoginMessage byName = new LoginMessage();
		byName.setName("ming");
		byName.setPwd("pw");
		assertEquals(1, send(byName).getState());
		// Name login replaces GameClient's current user with the named account, which has login
		// type 1.
		User named = GameClient.getInstance().getUser();
		assertNotEquals(mac.getId(), named.getId());
		assertEquals(1, named.getLoginType());
		assertEquals(2, send(byName).getState());	// the same user again

		ResetPasswordMessage reset = new ResetPasswordMessage();
		reset.setUserId(named.getId());
		reset.setOldPassword("pw");
		reset.setNewPassword("pw2");
		assertEquals(1, send(reset).getState());
		assertEquals(0, send(reset).getState());	// the old password no longer matches
		// After the reset, logging in with the old password is refused.
		assertEquals(0, send(byName).getState());
	}

	@Test
	public void friends() {
		User a = login("fa"), b = login("fb");
		AddFriendMessage add = new AddFriendMessage();
		add.setUserId(a.getId());
		add.setFriendId(b.getId());
		assertEquals(1, send(add).getState());
		ConfirmAddFriendMessage confirm = new ConfirmAddFriendMessage();
		confirm.setUserId(b.getId());
		confirm.setFriendId(a.getId());
		confirm.setAgree(1);
		// Agreeing to the request returns the user who sent it.
		assertEquals(a.getId(), send(confirm).getUser().getId());
		assertEquals(0, send(confirm).getState());	// no request left

		FriendsListMessage list = new FriendsListMessage();
		list.setUserId(a.getId());
		assertEquals(b.getId(), send(list).getFriendList().get(0).getId());
		FindFriendMessage find = new FindFriendMessage();
		find.setUserId(a.getId());
		find.setName("玩家");
		// Finding by name returns one match among the two logged-in users.
		assertEquals(1, send(find).getFindList().size());
		RandomFriendMessage random = new RandomFriendMessage();
		random.setUserId(a.getId());
		assertEquals(0, send(random).getState());	// everyone else is a friend already

		DeleteFriendMessage delete = new DeleteFriendMessage();
		delete.setUserId(b.getId());
		delete.setFriendId(a.getId());
		assertEquals(1, send(delete).getState());
		assertEquals(0, send(delete).getState());
		// After b removes a, a random suggestion for a returns b again.
		assertEquals(b.getId(), send(random).getUser().getId());
	}

	@Test
	public void chat() {
		User a = login("ca"), b = login("cb");
		SendChatMessage say = new SendChatMessage();
		say.setSendId(a.getId());
		say.setReceiveId(b.getId());
		say.setContent("你好");
		assertEquals("你好", send(say).getChatData().getContent());

		AllChatMessage all = new AllChatMessage();
		all.setUserId(b.getId());
		// The chat map is keyed by the sender's id, holding that sender's messages in order.
		assertEquals("你好", send(all).getChatMap().get(a.getId()).get(0).getContent());
		OfflineChatMessage offline = new OfflineChatMessage();
		// Offline chats are fetched by the receiver's MAC, which equals its login string.
		offline.setMac("cb");
		assertEquals(1, send(offline).getChatList().size());
		assertEquals(1, send(offline).getChatList().size());	// fetched once: nothing added

		DeleteChatMessage delete = new DeleteChatMessage();
		delete.setUserId(b.getId());
		delete.setFriendId(a.getId());
		assertEquals(1, send(delete).getState());
		AllChatMessage none = new AllChatMessage();
		none.setUserId(b.getId());
		assertTrue(send(none).getChatMap().isEmpty());
	}

	@Test
	public void groups() {
		User a = login("ga"), b = login("gb");
		int group = createGroup(a, "战队");
		InviteGroupMessage invite = new InviteGroupMessage();
		invite.setUserId(a.getId());
		invite.setGroupId(group);
		invite.setFriendId(b.getId());
		assertEquals(1, send(invite).getState());
		ConfirmInviteGroupMessage join = new ConfirmInviteGroupMessage();
		join.setUserId(b.getId());
		join.setGroupId(group);
		join.setAgree(1);
		assertEquals(1, send(join).getState());

		GroupMemberMessage members = new GroupMemberMessage();
		members.setGroupId(group);
		// The owner plus the invitee who accepted.
		assertEquals(2, send(members).getMemberList().size());
		MyGroupMessage mine = new MyGroupMessage();
		mine.setUserId(b.getId());
		assertEquals("战队", send(mine).getGroupMap().get(group));
		FindGroupMessage find = new FindGroupMessage();
		find.setGroupName("战");
		// A partial name is enough to find the group.
		assertTrue(send(find).getGroupMap().containsKey(group));

		ChangeGroupPostMessage post = new ChangeGroupPostMessage();
		post.setUserId(b.getId());
		post.setGroupId(group);
		post.setMemberId(b.getId());
		post.setPost(1);
		assertEquals(0, send(post).getState());	// only the owner
		DisbandGroupMessage disband = new DisbandGroupMessage();
		disband.setUserId(b.getId());
		disband.setGroupId(group);
		// A member cannot disband the group either; the same message then succeeds with the
		// owner's id.
		assertEquals(0, send(disband).getState());
		disband.setUserId(a.getId());
		assertEquals(1, send(disband).getState());
		MyGroupMessage none = new MyGroupMessage();
		none.setUserId(b.getId());
		assertTrue(send(none).getGroupMap().isEmpty());
	}

	@Test
	public void themes() {
		User a = login("ta");
		int group = createGroup(a, "g");
		CreateThemeMessage create = new CreateThemeMessage();
		create.setUserId(a.getId());
		create.setGroupId(group);
		create.setTitle("标题");
		create.setContent("内容");
		// The theme id comes back in the reply and is used by every later message.
		int theme = send(create).getGroupTheme().getThemeId();
		GroupThemeMessage list = new GroupThemeMessage();
		list.setGroupId(group);
		assertEquals("标题", send(list).getThemeList().get(0).getTitle());

		ReplyThemeMessage reply = new ReplyThemeMessage();
		reply.setUserId(a.getId());
		reply.setThemeId(theme);
		reply.setContent("顶");
		int replyId = send(reply).getThemeItem().getReplyId();
		ThemeDetailMessage detail = new ThemeDetailMessage();
		detail.setThemeId(theme);
		assertEquals(1, send(detail).getState());
		// Content and replies are checked on the theme stored in GroupsManager after the detail
		// reply.
		GroupTheme stored = GroupsManager.getInstance().getThemeById(theme);
		assertEquals("内容", stored.getContent());
		assertEquals("顶", stored.getItemList().get(0).getContent());

		PraiseThemeMessage praise = new PraiseThemeMessage();
		praise.setUserId(a.getId());
		praise.setThemeId(theme);
		// The first praise makes the count 1.
		assertEquals(1, send(praise).getNum());
		assertEquals(0, send(praise).getState());	// once per user
		EditorThemeMessage edit = new EditorThemeMessage();
		edit.setUserId(a.getId());
		edit.setThemeId(theme);
		edit.setTitle("新标题");
		assertEquals("新标题", send(edit).getGroupTheme().getTitle());
		DeleteReplyItemMessage deleteReply = new DeleteReplyItemMessage();
		deleteReply.setUserId(a.getId());
		deleteReply.setReplyId(replyId);
		// Deleting a reply returns the id of the theme it belonged to.
		assertEquals(theme, send(deleteReply).getThemeId());
		DeleteThemeMessage delete = new DeleteThemeMessage();
		delete.setUserId(a.getId());
		delete.setThemeId(theme);
		assertEquals(1, send(delete).getState());
		// Once the theme is deleted its detail is refused.
		assertEquals(0, send(detail).getState());
	}

	private static SumitGamePointMessage submit(int userId, int point) {
		SumitGamePointMessage m = new SumitGamePointMessage();
		m.setUserId(userId);
		m.setGameId(GAME);
		m.setPoint(point);
		return send(m);
	}

	@Test
	public void ranking() {
		User a = login("ra"), b = login("rb");
		assertEquals(1, submit(a.getId(), 100).getPlace());
		assertEquals(1, submit(b.getId(), 300).getPlace());
		// a's lower score of 50 keeps the best 100 on the board, ranked behind b's 300.
		assertEquals(2, submit(a.getId(), 50).getPlace());	// the best score stays
		SumitGamePointMessage unknown = submit(99, 10);
		// An id no login created gives place -4 and a message.
		assertEquals(-4, unknown.getPlace());
		assertNotNull(unknown.getMsg());

		ShowRankingMessage show = new ShowRankingMessage();
		show.setUserId(a.getId());
		show.setGameId(GAME);
		assertEquals(b.getId(), send(show).getRankingList().get(0).getUserId());
		assertEquals(100, show.getRankingList().get(1).getPoint());
		// The caller's own place comes back as a string.
		assertEquals("2", show.getMyPlace());
		CyberMessage cyber = new CyberMessage();
		cyber.setGameId(GAME);
		assertEquals(4, send(cyber).getCyberGame().getAmount());
	}

	@Test
	public void lotteryOnceADay() {
		LotteryMessage draw = new LotteryMessage();
		draw.setUserId(login("la").getId());
		assertNotNull(send(draw).getGift().getName());
		// The second draw on the same day is refused.
		assertEquals(0, send(draw).getState());
	}

	@Test
	public void taskCountsAndNewDay() {
		TaskMessage task = new TaskMessage();
		task.setMac("ka");
		task.setGameId(GAME);
		task.setTaskId(3);
		assertTrue(send(task).isNewDay());
		TaskMessage again = new TaskMessage();
		again.setMac("ka");
		again.setGameId(GAME);
		again.setTaskId(3);
		// The second report of task 3 on the same day is not a new day, and its count reaches 2.
		assertFalse(send(again).isNewDay());
		assertEquals(2, again.getTaskList().get(0).getNum());
	}

	@Test
	public void activities() {
		GetActivitySwitchMessage known = new GetActivitySwitchMessage();
		known.setGameId(GAME);
		known.setActivityId(1);
		assertTrue(send(known).isOpen());
		known.setActivityId(9);
		// Activity 1 is open and activity 9 is not; the activity list holds two entries.
		assertFalse(send(known).isOpen());
		assertEquals(2, send(new GameActivityMessage()).getActivityList().size());
	}

	@Test
	public void adPromotesAnotherGame() {
		login("aa");
		PushAdMessage ad = new PushAdMessage();
		ad.setGameId(GAME);
		assertFalse(send(ad).isSuccess());	// no other game known yet
		URLDownloadMessage other = new URLDownloadMessage();
		other.setGameId(8);
		// Asking for game 8's download makes a second game known to the server, which the ad then
		// promotes.
		send(other);
		assertTrue(send(ad).isSuccess());
		assertEquals(8, ad.getAdData().getAdId());
		send(new ClickAdMessage());	// id 41 has no action
	}

	@Test
	public void apkUpdateAndGameInfo() {
		UpdateApkMessage newest = new UpdateApkMessage();
		newest.setGameId(GAME);
		newest.setOldVersion(3);
		// An installed version 3 needs no update, while version 2 is offered version 3.
		assertFalse(send(newest).isUpdate());
		UpdateApkMessage old = new UpdateApkMessage();
		old.setGameId(GAME);
		old.setOldVersion(2);
		assertTrue(send(old).isUpdate());
		assertEquals(3, old.getNewApk().getVersion());
		URLDownloadMessage url = new URLDownloadMessage();
		url.setGameId(GAME);
		// The download URL matches the one returned in the update reply.
		assertEquals(old.getNewApk().getUrl(), send(url).getDownloadURL());
		assertEquals(GAME, send(new GameInfoMessage()).getGameinfoList().get(0).getGameId());
		send(new DownloadResourcesMessage());
	}

	@Test
	public void systemNoticesAndLog() {
		User a = login("sa"), b = login("sb");
		AddGroupMessage ask = new AddGroupMessage();
		ask.setUserId(b.getId());
		ask.setGroupId(createGroup(a, "g"));
		assertEquals(1, send(ask).getState());
		SystemInfoListMessage list = new SystemInfoListMessage();
		list.setUserId(a.getId());
		// b's request to join tells the owner through a text notice in a's system list.
		assertTrue(((TextSystemInfo) send(list).getSystemInfoList().get(0)).getText().contains("请求加入"));
		send(new LogActionMessage());
		assertFalse(HttpClientManager.getInstance().sendMsg(new SystemMessage()));	// only ever pushed
	}

	@Test
	public void heartbeatDispatchesPushedMessages() throws Exception {
		User a = login("ha"), b = login("hb");
		SendChatMessage say = new SendChatMessage();
		say.setSendId(b.getId());
		say.setReceiveId(a.getId());
		say.setContent("在吗");
		send(say);
		LinkedBlockingQueue<AbstractMessage> got = new LinkedBlockingQueue<AbstractMessage>();
		SendChatMessageAction.getInstance().setReceiver(got::add);
		// HeartBeatTask reads the current user's MAC, so a must be set as the user before it runs.
		GameClient.getInstance().setUser(a);
		new HeartBeatTask().run();	// sends a's MAC as the mark on its own thread
		// The heartbeat answers away from the test thread, so the test waits up to 5 s for the
		// pushed chat.
		SendChatMessage pushed = (SendChatMessage) got.poll(5, TimeUnit.SECONDS);
		assertEquals("在吗", pushed.getChatData().getContent());

		HeartbeatMessage again = new HeartbeatMessage();
		again.setMark("ha");
		assertEquals(0, send(again).getState());	// the queue is empty now
	}

	@Test
	public void unknownIdIsRefusedAndStopsAHeartbeat() {
		// Id 99 has no MessageNum, so sendMsg refuses the message before sending.
		assertNull(GameClient.getInstance().getMessageNum(99));
		assertFalse(HttpClientManager.getInstance().sendMsg(new AbstractMessage(99) {
			public void decode(Map<String, String> map) {
			}

			public void encode(IoBuffer in) {
			}
		}));
		LinkedBlockingQueue<AbstractMessage> got = new LinkedBlockingQueue<AbstractMessage>();
		SendChatMessageAction.getInstance().setReceiver(got::add);
		// heartbeat, state 1, two messages: unknown 99, then a chat that is never reached
		byte[] reply = ByteBuffer.allocate(18).putInt(3).put((byte) 1).putInt(2).putInt(99).putInt(17).put((byte) 0).array();
		new HeartbeatMessage().encodeBody(new IoBuffer(reply));
		// Decoding stops at the unknown id, so the chat that follows never reaches its receiver.
		assertTrue(got.isEmpty());
	}
}
