/*
 * Stands in for the platform server of com.nortetra. HttpClientManager posts a message's fields as a form to
 * /platform; the reply starts with the message id, then the body in the layout that message's encode reads
 * (big-endian ints, one-byte bytes and booleans, strings as a two-byte length and UTF-8). Users, friends,
 * chats, groups, themes, scores, sign-ups and tasks are kept in memory. What concerns another user waits in
 * that user's queue and goes out with its next heartbeat. Ids 6, 45 and 54 are notices the server only pushes.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

class PlatformHandler implements HttpHandler {

	/**
	 * One handler instance serves every request on /platform, so all users, chats, groups and
	 * scores below are shared by every client; handle locks that instance around answer.
	 */
	static void register(HttpServer server) {
		server.createContext("/platform", new PlatformHandler());
	}

	/** A reply being written. */
	static class Out extends ByteArrayOutputStream {
		/**
		 * ByteArrayOutputStream.write(int) keeps only the low 8 bits, so shifting gives big-endian
		 * bytes: i(258) writes 00 00 01 02.
		 */
		Out i(int v) { write(v >>> 24); write(v >>> 16); write(v >>> 8); write(v); return this; }
		Out b(int v) { write(v); return this; }
		Out z(boolean v) { return b(v ? 1 : 0); }
		/**
		 * A long goes out as two big-endian ints, high half first.
		 */
		Out l(long v) { return i((int) (v >>> 32)).i((int) v); }
		/**
		 * The length prefix is the UTF-8 byte count, not the char count, and only its low 16 bits
		 * are kept: "玩家1" is two 3-byte characters plus '1', so it is written as 00 07 and then 7
		 * bytes.
		 */
		Out s(String v) {
			byte[] d = v.getBytes(StandardCharsets.UTF_8);
			write(d.length >>> 8); write(d.length); write(d, 0, d.length);
			return this;
		}
		/**
		 * A user always goes out as id, MAC, name and nickname. A MAC-created user has an empty
		 * name; a name-registered user has an empty MAC.
		 */
		Out user(U u) { return i(u.id).s(u.mac).s(u.name).s(u.nick); }
		Out chat(Chat c) { return i(c.id).i(c.send).i(c.recv).s(c.content).l(c.time); }
		/**
		 * Only the title and the number of praises are sent here; the content goes out only with
		 * the details reply (23).
		 */
		Out theme(Theme t) { return i(t.id).i(t.groupId).i(t.userId).s(t.title).i(t.praised.size()); }
		Out reply(Reply r) { return i(r.id).i(r.themeId).i(r.parentId).i(r.userId).s(r.content); }
		/**
		 * A notice carries a leading zero byte before its id and text, both when pushed (45) and
		 * when listed (46).
		 */
		Out notice(Notice n) { return b(0).i(n.id).s(n.text); }
	}

	/**
	 * A user's id is its 1-based position in users. pending holds encoded pushes until the next
	 * heartbeat. The TreeSets keep friends, requests and invites in ascending id order.
	 */
	static class U {
		int id, age, gameStatus;
		byte sex;
		String mac = "", name = "", pwd = "", nick, phone = "", email = "", mood = "";
		Set<Integer> friends = new TreeSet<Integer>(), asked = new TreeSet<Integer>(), invites = new TreeSet<Integer>();
		List<Out> pending = new ArrayList<Out>();
		List<Notice> notices = new ArrayList<Notice>();
		/**
		 * Null until the first draw, so the day check in case 20 lets the first draw through.
		 */
		LocalDate lastDraw;
	}
	/**
	 * time is fixed when the chat is created; fetched marks chats already handed out by the
	 * offline request (42).
	 */
	static class Chat { int id, send, recv; String content; long time = System.currentTimeMillis(); boolean fetched; }
	/**
	 * posts maps a member id to its post: the creator gets 2, anyone who joins gets 0, and case 28
	 * can set any value. Insertion order gives the member order in case 39.
	 */
	static class Group { int id, owner; String name; Map<Integer, Integer> posts = new LinkedHashMap<Integer, Integer>(); }
	/**
	 * praised is a set, so each user can praise a theme once.
	 */
	static class Theme { int id, groupId, userId; String title, content; Set<Integer> praised = new TreeSet<Integer>(); List<Reply> replies = new ArrayList<Reply>(); }
	static class Reply { int id, themeId, parentId, userId; String content; }
	static class Notice { int id; String text; }

	/**
	 * A draw replies with the index plus one as the gift id.
	 */
	static final String[] GIFTS = { "金币", "钻石", "体力" };
	/**
	 * Activity ids run from 1 to the array length; cases 56 and 59 use them.
	 */
	static final String[] ACTIVITIES = { "签到", "每日任务" };

	private final List<U> users = new ArrayList<U>();
	private final List<Chat> chats = new ArrayList<Chat>();
	private final Map<Integer, Group> groups = new LinkedHashMap<Integer, Group>();
	private final Map<Integer, Theme> themes = new LinkedHashMap<Integer, Theme>();
	/**
	 * Insertion order decides which game case 37 offers and the order of case 44's list. A game
	 * first seen at a login or a link request is stored with version 0.
	 */
	private final Map<Integer, Integer> versions = new LinkedHashMap<Integer, Integer>();	// game -> newest version reported
	/**
	 * The key is "gameId:sceneId"; each key maps a user id to that user's best score.
	 */
	private final Map<String, Map<Integer, Integer>> scores = new HashMap<String, Map<Integer, Integer>>();
	private final Map<String, int[]> signs = new HashMap<String, int[]>();		// mac:game -> continue, total, epochDay
	/**
	 * The key is "mac:gameId"; each key maps a task id to {type, level, times reported}.
	 */
	private final Map<String, Map<Integer, int[]>> tasks = new HashMap<String, Map<Integer, int[]>>();
	/**
	 * The last day a task report arrived for each "mac:gameId" key, used for the new-day flag.
	 */
	private final Map<String, LocalDate> taskDays = new HashMap<String, LocalDate>();
	/**
	 * Ad clicks and recorded actions are only appended here; no request reads them back.
	 */
	private final List<String> actions = new ArrayList<String>();
	private final Random random = new Random();
	/**
	 * One counter numbers chats, notices, replies, themes and groups, so their ids never collide
	 * across kinds. Users are numbered separately by list position.
	 */
	private int nextId = 1;

	@Override
	public void handle(HttpExchange ex) throws IOException {
		// Query and body are joined with the query first, so when a key appears in both, the
		// body's value is put later and wins.
		String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		if (ex.getRequestURI().getRawQuery() != null) {
			form = ex.getRequestURI().getRawQuery() + "&" + form;
		}
		Map<String, String> p = new HashMap<String, String>();
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			// eq > 0 skips pieces without '=' and pieces with an empty key, including the empty
			// piece an empty body produces.
			if (eq > 0) {
				p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		Out out;
		// All state sits in plain collections, so building the reply is serialised on this
		// handler; only the network write happens outside the lock.
		synchronized (this) {
			out = answer(p, "http://" + ex.getRequestHeaders().getFirst("Host"));
		}
		// Null means an unknown message id. It gets status 400, and -1 tells HttpServer that there
		// is no body.
		if (out == null) {
			ex.sendResponseHeaders(400, -1);
		} else {
			// The reply is fully buffered, so its exact length can be sent as Content-Length.
			ex.sendResponseHeaders(200, out.size());
			OutputStream os = ex.getResponseBody();
			out.writeTo(os);
			os.close();
		}
		ex.close();
	}

	private static int n(Map<String, String> p, String key) {
		String v = p.get(key);
		// A missing or empty value counts as 0. user(0) is then null and a mid of 0 falls to the
		// default case. Non-numeric text throws NumberFormatException out of answer.
		return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
	}

	private static String str(Map<String, String> p, String key) {
		return p.containsKey(key) ? p.get(key) : "";
	}

	private U user(int id) {
		// Ids are list positions plus one: id 3 is users.get(2). Zero, negative or too-large ids
		// give null. Users are never removed, so an id stays valid.
		return id > 0 && id <= users.size() ? users.get(id - 1) : null;
	}

	private U newUser(String mac, String name, String pwd) {
		U u = new U();
		// Taking size + 1 before the add keeps the rule that an id equals the list position plus
		// one.
		u.id = users.size() + 1;
		u.mac = mac;
		u.name = name;
		u.pwd = pwd;
		u.nick = "玩家" + u.id;
		users.add(u);
		return u;
	}

	/**
	 * toFriends queues one Out object for every friend; a heartbeat only copies its bytes, so a
	 * shared body reaches each queue unchanged.
	 */
	private void push(U to, Out body) {
		to.pending.add(body);
	}

	/**
	 * The notice is stored for the list request (46) and also pushed as message 45.
	 */
	private void notice(U to, String text) {
		Notice n = new Notice();
		n.id = nextId++;
		n.text = text;
		to.notices.add(n);
		push(to, new Out().i(45).notice(n));
	}

	/**
	 * Friend ids are added only after both users exist, so user(f) always resolves here.
	 */
	private void toFriends(U u, Out body) {
		for (int f : u.friends) {
			push(user(f), body);
		}
	}

	/**
	 * Keeps the highest version reported. With 3 stored, a report of 2 leaves 3; version 0 only
	 * registers a game not seen before.
	 */
	private void seenGame(int gameId, int version) {
		Integer v = versions.get(gameId);
		if (v == null || v < version) {
			versions.put(gameId, version);
		}
	}

	private String apkUrl(String host, int gameId) {
		return host + "/platform/apk/" + gameId + "-" + versions.get(gameId) + ".apk";
	}

	/** Best score by user id, for the request's game and scene. */
	private Map<Integer, Integer> best(Map<String, String> p) {
		// An unseen key gets a new empty map that stays stored, so even a read such as 14 or 61
		// leaves an entry.
		return scores.computeIfAbsent(n(p, "gameId") + ":" + n(p, "sceneId"), k -> new HashMap<Integer, Integer>());
	}

	private List<Map.Entry<Integer, Integer>> ranking(Map<String, String> p) {
		List<Map.Entry<Integer, Integer>> list = new ArrayList<Map.Entry<Integer, Integer>>(best(p).entrySet());
		// Sorted by score, highest first. List.sort is stable, so equal scores keep the HashMap's
		// iteration order.
		list.sort((a, b) -> b.getValue() - a.getValue());
		return list;
	}

	/**
	 * Returns the 1-based rank, or 0 when the user has no score in this list.
	 */
	private static int place(List<Map.Entry<Integer, Integer>> list, int userId) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getKey() == userId) {
				return i + 1;
			}
		}
		return 0;
	}

	/** The reply for one request, or null for an id this server does not answer. */
	private Out answer(Map<String, String> p, String host) {
		// Every reply starts with the echoed mid. The user, group and theme are resolved up front
		// from userId, groupId and themeId, so each case only tests them for null.
		int mid = n(p, "mid");
		Out o = new Out().i(mid);
		U u = user(n(p, "userId"));
		Group g = groups.get(n(p, "groupId"));
		Theme t = themes.get(n(p, "themeId"));
		switch (mid) {
		case 1: {	// 登录: finds the user by name, or registers the name
			seenGame(n(p, "gameid"), 0);
			U found = null;
			for (U x : users) {
				// An empty name never matches, so each login with an empty name registers another
				// user. When a name repeats, the last match wins.
				if (!x.name.isEmpty() && x.name.equals(str(p, "name"))) {
					found = x;
				}
			}
			if (found == null) {
				found = newUser("", str(p, "name"), str(p, "pwd"));
			} else if (!found.pwd.equals(str(p, "pwd"))) {
				// A wrong password gives only the status byte 0.
				return o.b(0);
			}
			// Friends get notice 54 with status 1; logout (15) sends the same notice with 0.
			toFriends(found, new Out().i(54).i(found.id).b(1));
			return o.b(1).user(found);
		}
		case 2: {	// MAC登录: finds the user of this MAC, or creates one
			seenGame(n(p, "gameid"), 0);
			U found = null;
			for (U x : users) {
				if (x.mac.equals(str(p, "MAC"))) {
					found = x;
				}
			}
			if (found == null) {
				found = newUser(str(p, "MAC"), "", "");
			}
			toFriends(found, new Out().i(54).i(found.id).b(1));
			// The trailing long is 9 * 60 * 1000 = 540000 milliseconds.
			return o.b(1).user(found).l(9 * 60 * 1000L);
		}
		case 3: {	// 心跳: what waits for the user
			U found = null;
			for (U x : users) {
				// When loginType is "0", mark is matched against the MAC; otherwise it is matched
				// against the decimal user id, e.g. "3".
				if ("0".equals(p.get("loginType")) ? x.mac.equals(str(p, "mark")) : String.valueOf(x.id).equals(p.get("mark"))) {
					found = x;
				}
			}
			if (found == null || found.pending.isEmpty()) {
				return o.b(0);
			}
			// The reply is a count followed by each queued body as is, each starting with its own
			// id. The queue is then cleared, so each push goes out once.
			o.b(1).i(found.pending.size());
			for (Out body : found.pending) {
				o.write(body.toByteArray(), 0, body.size());
			}
			found.pending.clear();
			return o;
		}
		case 4:		// 重设密码
			if (u == null || !u.pwd.equals(str(p, "oldPassword"))) {
				return o.b(0);
			}
			u.pwd = str(p, "newPassword");
			// The reply echoes the new password.
			return o.b(1).s(u.pwd);
		case 5:		// 完善资料; friends are told
			if (u == null) {
				return o.b(0);
			}
			u.nick = str(p, "nickName");
			u.sex = (byte) n(p, "sex");
			u.age = n(p, "age");
			u.email = str(p, "email");
			u.phone = str(p, "phone");
			toFriends(u, new Out().i(6).s(u.nick + " 修改了资料"));
			return o.b(1).s(u.nick).b(u.sex).s(u.email).i(u.age).s(u.phone);
		case 7:		// 好友列表
			if (u == null) {
				// This list has no status byte: an unknown user simply gets a count of 0.
				return o.i(0);
			}
			o.i(u.friends.size());
			for (int f : u.friends) {
				o.user(user(f));
			}
			return o;
		case 8: {	// 添加好友: the friend is asked to confirm
			U f = user(n(p, "friendId"));
			// Adding oneself, an unknown user or an existing friend is refused.
			if (u == null || f == null || f == u || u.friends.contains(f.id)) {
				return o.b(0);
			}
			// The request is recorded in the friend's asked set, so only a confirmation (10) from
			// that friend completes it; repeated requests collapse into one.
			f.asked.add(u.id);
			push(f, new Out().i(10).b(1).user(u));
			return o.b(1).i(f.id);
		}
		case 9: {	// 删除好友
			U f = user(n(p, "friendId"));
			// Set.remove returns false when the two are not friends, giving 0. Otherwise the link
			// is dropped on both sides.
			if (u == null || f == null || !u.friends.remove(f.id)) {
				return o.b(0);
			}
			f.friends.remove(u.id);
			return o.b(1).i(f.id);
		}
		case 10: {	// 确定添加好友
			U f = user(n(p, "friendId"));
			// asked.remove runs before the agree check, so a refusal also uses up the request and
			// still answers 0.
			if (u == null || f == null || !u.asked.remove(f.id) || n(p, "agree") != 1) {
				return o.b(0);
			}
			u.friends.add(f.id);
			f.friends.add(u.id);
			// The requester is told through push 10, which carries the user who accepted.
			push(f, new Out().i(10).b(1).user(u));
			return o.b(1).user(f);
		}
		case 11: {	// 查找好友
			List<U> found = new ArrayList<U>();
			for (U x : users) {
				// This is a substring match on name or nickname, so an empty query lists every
				// user except the caller.
				if (x != u && (x.name.contains(str(p, "name")) || x.nick.contains(str(p, "name")))) {
					found.add(x);
				}
			}
			o.i(found.size());
			for (U x : found) {
				o.user(x);
			}
			return o;
		}
		case 12:	// 发表心情: the user id comes before the state
			if (u == null) {
				// For an unknown user, the echoed id comes from the raw parameter.
				return o.i(n(p, "userId")).b(0);
			}
			u.mood = str(p, "mood");
			return o.i(u.id).b(1).s(u.mood);
		case 13: {	// 成绩提交: the best score counts; the reply is the place
			if (u == null) {
				return o.b(-4).s("用户不存在");
			}
			// merge with max keeps the best score: with 120 stored, a submit of 90 leaves 120. The
			// reply is the user's rank in one byte; -4 is written as 0xFC.
			best(p).merge(u.id, n(p, "point"), Math::max);
			return o.b(place(ranking(p), u.id));
		}
		case 14: {	// 排行榜: the first ten, then the user's place
			List<Map.Entry<Integer, Integer>> list = ranking(p);
			// At most ten rows, counted in one byte. The caller's place follows as a decimal
			// string, "0" when it is absent.
			int count = Math.min(10, list.size());
			o.b(count);
			for (int i = 0; i < count; i++) {
				o.i(list.get(i).getKey()).s(user(list.get(i).getKey()).nick).i(list.get(i).getValue());
			}
			return o.s(String.valueOf(u == null ? 0 : place(list, u.id)));
		}
		case 15:	// 注销
			if (u != null) {
				toFriends(u, new Out().i(54).i(u.id).b(0));
			}
			return o;
		case 16: {	// 聊天列表, by friend
			Map<Integer, List<Chat>> byFriend = new LinkedHashMap<Integer, List<Chat>>();
			for (Chat c : chats) {
				if (u != null && (c.send == u.id || c.recv == u.id)) {
					// Chats are grouped by the other party, in the order of each partner's first
					// chat; the number of partners is sent in one byte.
					byFriend.computeIfAbsent(c.send == u.id ? c.recv : c.send, k -> new ArrayList<Chat>()).add(c);
				}
			}
			o.b(byFriend.size());
			for (Map.Entry<Integer, List<Chat>> e : byFriend.entrySet()) {
				o.i(e.getKey()).i(e.getValue().size());
				for (Chat c : e.getValue()) {
					o.chat(c);
				}
			}
			return o;
		}
		case 17: {	// 发送聊天: the receiver gets it with its next heartbeat
			// The sender comes from sendId, not userId.
			U from = user(n(p, "sendId")), to = user(n(p, "receiveId"));
			if (from == null || to == null) {
				return o.b(0);
			}
			Chat c = new Chat();
			c.id = nextId++;
			c.send = from.id;
			c.recv = to.id;
			c.content = str(p, "content");
			chats.add(c);
			// The receiver's queued copy carries id 17 and status 1, the same layout as the
			// sender's reply.
			push(to, new Out().i(17).b(1).chat(c));
			return o.b(1).chat(c);
		}
		case 19: {	// 删除聊天
			int friendId = n(p, "friendId");
			// Chats in both directions between the user and friendId are removed; if none matched,
			// the reply is 0.
			boolean removed = u != null && chats.removeIf(c -> c.send == u.id && c.recv == friendId || c.send == friendId && c.recv == u.id);
			return removed ? o.b(1).i(friendId) : o.b(0);
		}
		case 20: {	// 抽奖, once a day
			// LocalDate.now() uses the server's default time zone, so the limit is one draw per
			// calendar day there.
			if (u == null || LocalDate.now().equals(u.lastDraw)) {
				return o.b(0);
			}
			u.lastDraw = LocalDate.now();
			int gift = random.nextInt(GIFTS.length);
			// The gift id runs from 1 to 3 and the amount from 1 to 10: nextInt giving 1 means id
			// 2, "钻石".
			return o.b(1).i(gift + 1).s(GIFTS[gift]).i(1 + random.nextInt(10));
		}
		case 21: {	// 回复主题
			if (u == null || t == null) {
				return o.b(0);
			}
			Reply r = new Reply();
			r.id = nextId++;
			r.themeId = t.id;
			// parentId is stored as given and is not checked against existing replies.
			r.parentId = n(p, "parentId");
			r.userId = u.id;
			r.content = str(p, "content");
			t.replies.add(r);
			return o.b(1).reply(r);
		}
		case 22: {	// 发主题, members only
			// Any post counts as membership.
			if (u == null || g == null || !g.posts.containsKey(u.id)) {
				return o.b(0);
			}
			Theme nt = new Theme();
			nt.id = nextId++;
			nt.groupId = g.id;
			nt.userId = u.id;
			nt.title = str(p, "title");
			nt.content = str(p, "content");
			themes.put(nt.id, nt);
			return o.b(1).theme(nt);
		}
		case 23:	// 主题详细内容
			if (t == null) {
				return o.b(0);
			}
			// This reply sends the content rather than the title, then the reply count and each
			// reply.
			o.b(1).i(t.id).i(t.groupId).s(t.content).i(t.replies.size());
			for (Reply r : t.replies) {
				o.reply(r);
			}
			return o;
		case 24:	// 删除主题: its writer or the group owner
			// && binds tighter than ||, so the request is refused without a user or theme, or when
			// the user is neither the writer nor the group owner. Dissolving a group (32) removes
			// its themes, so the group lookup here finds one.
			if (u == null || t == null || t.userId != u.id && groups.get(t.groupId).owner != u.id) {
				return o.b(0);
			}
			themes.remove(t.id);
			return o.b(1).i(t.id);
		case 26: {	// 成员邀请: the friend is asked to confirm
			U f = user(n(p, "friendId"));
			// The inviter must be a member and the invitee not yet one. The group id goes into the
			// invitee's invites and is pushed as message 33.
			if (u == null || g == null || f == null || !g.posts.containsKey(u.id) || g.posts.containsKey(f.id)) {
				return o.b(0);
			}
			f.invites.add(g.id);
			push(f, new Out().i(33).b(1).i(g.id));
			return o.b(1).i(g.id);
		}
		case 28:	// 更改群成员权限, by the owner
			// Only the owner may change posts, only for an existing member, and never the owner's
			// own post.
			if (u == null || g == null || g.owner != u.id || !g.posts.containsKey(n(p, "memberId")) || n(p, "memberId") == u.id) {
				return o.b(0);
			}
			g.posts.put(n(p, "memberId"), n(p, "post"));
			return o.b(1).i(n(p, "memberId"));
		case 29: {	// 我的群
			List<Group> mine = new ArrayList<Group>();
			for (Group x : groups.values()) {
				if (u != null && x.posts.containsKey(u.id)) {
					mine.add(x);
				}
			}
			o.i(mine.size());
			for (Group x : mine) {
				o.i(x.id).s(x.name);
			}
			return o;
		}
		case 31: {	// 创建群
			if (u == null || str(p, "groupName").isEmpty()) {
				return o.b(0);
			}
			Group ng = new Group();
			ng.id = nextId++;
			ng.owner = u.id;
			ng.name = str(p, "groupName");
			// The creator joins with post 2, which makes it a member for cases 22, 26 and 29.
			ng.posts.put(u.id, 2);
			groups.put(ng.id, ng);
			return o.b(1).i(ng.id);
		}
		case 32:	// 解散群, by the owner; the members are told
			if (u == null || g == null || g.owner != u.id) {
				return o.b(0);
			}
			groups.remove(g.id);
			// The group's themes go with it, and every member except the owner gets a stored and
			// pushed notice.
			themes.values().removeIf(x -> x.groupId == g.id);
			for (int m : g.posts.keySet()) {
				if (m != u.id) {
					notice(user(m), "群 " + g.name + " 已解散");
				}
			}
			return o.b(1).i(g.id);
		case 33:	// 群邀请确认
			// As with friends (10), the invite is used up before the agree check, so a refusal
			// also removes it.
			if (u == null || g == null || !u.invites.remove(g.id) || n(p, "agree") != 1) {
				return o.b(0);
			}
			g.posts.put(u.id, 0);
			return o.b(1).i(g.id);
		case 34: {	// 群主题
			List<Theme> list = new ArrayList<Theme>();
			for (Theme x : themes.values()) {
				// The raw groupId is used, so an unknown group still echoes its id, with a count
				// of 0.
				if (x.groupId == n(p, "groupId")) {
					list.add(x);
				}
			}
			o.i(n(p, "groupId")).i(list.size());
			for (Theme x : list) {
				o.theme(x);
			}
			return o;
		}
		case 35:	// 下载资源: nothing is read back
			return o;
		case 36: {	// 更新版本: newer than any version reported for the game
			int game = n(p, "gameId");
			// Recording the reported version first makes sure the lookup below finds the game.
			// With 4 known and oldVersion 3, the reply is true, 4, "4", the link and 0.
			seenGame(game, n(p, "oldVersion"));
			if (versions.get(game) <= n(p, "oldVersion")) {
				return o.z(false);
			}
			return o.z(true).i(versions.get(game)).s(String.valueOf(versions.get(game))).s(apkUrl(host, game)).i(0);
		}
		case 37: {	// 广告: another game the platform knows
			// The first known game other than the caller's, in the order games were first seen;
			// false if the caller's game is the only one known.
			for (int game : versions.keySet()) {
				if (game != n(p, "gameId")) {
					return o.z(true).i(game).i(1).s("game " + game).s(apkUrl(host, game));
				}
			}
			return o.z(false);
		}
		case 38:	// 下载地址
			// Registering the game first means an unknown game gets a link with version 0 instead
			// of a missing version.
			seenGame(n(p, "gameId"), 0);
			return o.s(apkUrl(host, n(p, "gameId")));
		case 39:	// 群成员列表
			o.i(n(p, "groupId")).i(g == null ? 0 : g.posts.size());
			if (g != null) {
				for (int m : g.posts.keySet()) {
					o.user(user(m));
				}
			}
			return o;
		case 40: {	// 随机加好友: someone not yet a friend
			List<U> others = new ArrayList<U>();
			for (U x : users) {
				if (u != null && x != u && !u.friends.contains(x.id)) {
					others.add(x);
				}
			}
			// One random user who is neither the caller nor a friend; an unknown caller leaves the
			// list empty.
			return others.isEmpty() ? o.b(0) : o.b(1).user(others.get(random.nextInt(others.size())));
		}
		case 41:	// 点击广告
			actions.add("click ad " + n(p, "adId"));
			return o;
		case 42: {	// 离线聊天: the chats to this MAC's user not fetched before
			List<Chat> list = new ArrayList<Chat>();
			for (Chat c : chats) {
				// Chats are only made between existing users, so user(c.recv) resolves. An empty
				// mac never matches, and fetched makes each chat come out of this list once,
				// separately from the heartbeat push.
				if (!c.fetched && user(c.recv).mac.equals(str(p, "mac")) && !str(p, "mac").isEmpty()) {
					c.fetched = true;
					list.add(c);
				}
			}
			o.i(list.size());
			for (Chat c : list) {
				o.chat(c);
			}
			return o;
		}
		case 43:	// 点赞, once per user
			// Set.add returns false for a repeat praise, which gives 0.
			if (u == null || t == null || !t.praised.add(u.id)) {
				return o.b(0);
			}
			return o.b(1).i(t.id).i(t.praised.size());
		case 44:	// 游戏信息
			// Each known game is listed with its newest version and link.
			o.i(versions.size());
			for (int game : versions.keySet()) {
				o.i(game).s("game " + game).i(versions.get(game)).s(apkUrl(host, game));
			}
			return o;
		case 46:	// 系统消息列表
			if (u == null) {
				return o.i(0);
			}
			o.i(u.notices.size());
			for (Notice x : u.notices) {
				o.notice(x);
			}
			return o;
		case 47:	// 请求添加群: the owner is told
			if (u == null || g == null || g.posts.containsKey(u.id)) {
				return o.b(0);
			}
			notice(user(g.owner), u.nick + " 请求加入群 " + g.name);
			return o.b(1).i(g.id);
		case 48:	// 修改游戏状态
			if (u == null) {
				return o.b(0);
			}
			u.gameStatus = n(p, "gameStatus");
			o.b(1).i(u.id).b(u.gameStatus);
			// Only status 0 adds the nickname and mood text.
			return u.gameStatus == 0 ? o.s(u.nick + " " + u.mood) : o;
		case 49:	// 个人详细
			if (u == null) {
				return o.b(0);
			}
			return o.b(1).user(u).b(u.sex).i(u.age).s(u.phone).s(u.email).s(u.mood);
		case 50: {	// 查找群
			List<Group> found = new ArrayList<Group>();
			for (Group x : groups.values()) {
				if (x.name.contains(str(p, "groupName"))) {
					found.add(x);
				}
			}
			o.i(found.size());
			for (Group x : found) {
				o.i(x.id).s(x.name);
			}
			return o;
		}
		case 51:	// 删除回复楼层, by its writer
			for (Theme x : themes.values()) {
				for (Reply r : x.replies) {
					if (u != null && r.id == n(p, "replyId") && r.userId == u.id) {
						// Removing inside the for-each is followed at once by return, so iteration
						// never continues over the changed list.
						x.replies.remove(r);
						return o.b(1).i(x.id).i(r.id);
					}
				}
			}
			return o.b(0);
		case 52:	// 编辑主题, by its writer
			if (u == null || t == null || t.userId != u.id) {
				return o.b(0);
			}
			t.title = str(p, "title");
			t.content = str(p, "content");
			return o.b(1).theme(t);
		case 56: {	// 活动开关
			int a = n(p, "activityId");
			// The flag is true only for ids 1 and 2.
			return o.i(n(p, "gameId")).i(a).z(a >= 1 && a <= ACTIVITIES.length);
		}
		case 57: {	// 签到: once a day; every seventh day in a row brings the gift
			int[] s = signs.computeIfAbsent(str(p, "mac") + ":" + n(p, "gameId"), k -> new int[] { 0, 0, 0 });
			int today = (int) LocalDate.now().toEpochDay();
			if (s[2] != today) {
				// Signing on the day after the last sign-in extends the streak; a gap resets it to
				// 1. For example, a streak of 6 reaching 7 sets the gift flag. A second sign-in on
				// the same day changes nothing, yet answers with the same flag again.
				s[0] = s[2] == today - 1 ? s[0] + 1 : 1;
				s[1]++;
				s[2] = today;
			}
			return o.i(n(p, "gameId")).i(s[0]).i(s[1]).z(s[0] % 7 == 0);
		}
		case 58:	// 记录行为
			actions.add(str(p, "mac") + " " + n(p, "gameId") + " " + str(p, "action"));
			return o;
		case 59:	// 游戏活动
			o.i(ACTIVITIES.length);
			for (int i = 0; i < ACTIVITIES.length; i++) {
				o.i(i + 1).s(ACTIVITIES[i]).z(true);
			}
			return o;
		case 60: {	// 游戏任务: counts the task done; the first report of a day says new day
			String key = str(p, "mac") + ":" + n(p, "gameId");
			Map<Integer, int[]> done = tasks.computeIfAbsent(key, k -> new LinkedHashMap<Integer, int[]>());
			if (n(p, "taskId") > 0) {
				// The first report stores type and level; later ones only add to the count. A
				// missing taskId counts nothing but still returns the list.
				done.computeIfAbsent(n(p, "taskId"), k -> new int[] { n(p, "type"), n(p, "level"), 0 })[2]++;
			}
			// put returns the day stored before, so the flag is true on the first report ever and
			// on the first report of each new day.
			boolean newDay = !LocalDate.now().equals(taskDays.put(key, LocalDate.now()));
			o.z(newDay).i(done.size());
			for (Map.Entry<Integer, int[]> e : done.entrySet()) {
				o.i(e.getKey()).i(e.getValue()[0]).i(e.getValue()[1]).i(e.getValue()[2]);
			}
			return o;
		}
		case 61: {	// 游戏元宝: a hundredth of the scene's best scores
			int sum = 0;
			for (int point : best(p).values()) {
				sum += point;
			}
			// Integer division: best scores summing to 250 give 2.
			return o.i(n(p, "gameId")).i(n(p, "sceneId")).i(sum / 100);
		}
		default:
			// The caller turns null into a 400 response.
			return null;
		}
	}
}
