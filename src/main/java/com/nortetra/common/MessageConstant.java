/*
 * Assigns every message type the program exchanges a fixed int id, and the values 1 to 61 are each
 * used exactly once. MessageNum pairs most of these ids with a message class and a handling
 * action. AbstractMessage carries a message's id: decodeBody puts it into the result map under the
 * key "mid", and encodeBody reads it as the leading int of an IoBuffer. Changing a value changes
 * the number that every MessageNum entry and message built from that constant carries.
 */
package com.nortetra.common;

/**
 * Declaration order is not numeric order. DELETE_FRIEND_MSG (9) follows FIND_FRIEND_MSG (11), and
 * CLICK_AD (41) sits between USER_DETAIL_MSG (49) and FIND_GROUP_MSG (50), so scan every constant,
 * not just the last one, before choosing a new value; the next free id is 62. The two constants
 * commented 系统消息 share that comment but differ: 45 maps to SystemMessage and 46 to
 * SystemInfoListMessage in MessageNum.
 */
public class MessageConstant {
	/**
	 * 玩家登录
	 */
	public final static int LOGIN_USER_PWD = 1;

	/**
	 * Second login path with id 2, beside LOGIN_USER_PWD (1). MessageNum binds it to
	 * LoginMACMessage and LoginMACMessageAction, so the two logins do not share a message class or
	 * a handler.
	 */
	public final static int LOGIN_MAC = 2;
	/**
	 * 心跳
	 */
	public final static int HEART_BEAT_MSG = 3;

	/**
	 * 重设密码
	 */
	public final static int RESET_PASSWORD_MSG = 4;
	/**
	 * 完善资料
	 */
	public final static int COMPLETE_INFO_MSG = 5;
	/**
	 * 修改资料
	 */
	public final static int ALTER_MSG = 6;
	/**
	 * 好友列表
	 */
	public final static int ALL_FRIENDS_MSG = 7;
	/**
	 * 添加好友
	 */
	public final static int ADD_FRIEND_MSG = 8;

	/** 确定添加好友 */
	public final static int CONFIRM_ADD_FREIEND = 10;

	/** 查找好友 */
	public final static int FIND_FRIEND_MSG = 11;
	/**
	 * 删除好友
	 */
	public final static int DELETE_FRIEND_MSG = 9;
	/** 自定义心情发布 */
	public final static int POST_MOOD_MSG = 12;
	/** 成绩提交 */
	public final static int SUMIT_POINT_MSG = 13;
	/** 积分排行榜 */
	public final static int SHOW_RANKING_MSG = 14;
	/** 用户注销 */
	public final static int LOGIN_OUT_MSG = 15;
	/** 聊天列表 */
	public final static int CHAT_LIST_MSG = 16;
	/** 发送聊天 */
	public final static int SEND_CHAT_MSG = 17;

	/** 接收聊天 */
	public final static int RECEIVE_CHAT_MSG = 18;

	/**
	 * 删除聊天
	 */
	public final static int DELETE_CHAT_MSG = 19;
	/** 抽奖 */
	public final static int LOTTERY_MSG = 20;
	/** 回复 */
	public final static int REPLY_THEME_MSG = 21;

	/** 主题发布 */
	public final static int CREATE_THEME_MSG = 22;
	/** 主题详细内容 */
	public final static int THEME_DETAIL_MSG = 23;
	/**
	 * 删除主题
	 */
	public final static int DELETE_THEME_MSG = 24;
	/**
	 * 修改群资料
	 */
	public final static int CHANGE_GROUP_INFO_MSG = 25;
	/**
	 * 成员邀请
	 */
	public final static int INVITE_MEMBER_MSG = 26;
	/**
	 * 删除群成员
	 */
	public final static int DELETE_GROUP_MEMBER_MSG = 27;
	/**
	 * 更改群成员权限
	 */
	public final static int CHANGE_GROUP_POST_MSG = 28;

	/**
	 * 服务器返回我通过审核的群列表
	 */
	public final static int MY_GROUP_MSG = 29;
	/**
	 * 获得群成员列表
	 */
	public final static int GROUP_MEMBER_MSG = 30;
	/**
	 * 创建群返回成功或者失败
	 */
	public final static int CREATE_GROUP_MSG = 31;
	/**
	 * 解散群
	 */
	public final static int DISBAND_GROUP_MSG = 32;
	/**
	 * 群邀请确认
	 */
	public final static int CONFIRM_INVITE_MSG = 33;
	/**
	 * 群主题
	 */
	public final static int Group_THEME_MSG = 34;
	/** 下载资源 */
	public final static int DOWNLOAD_RESOURCES_MSG = 35;

	/** 更新版本 */
	public final static int UPDATE_APK_MSG = 36;
	/** 广告 */
	public final static int PUSH_AD_MSG = 37;
	/** 添加游戏 */
	public final static int URL_DOWNLOAD_MSG = 38;
	/**
	 * 群成员列表
	 */
	public final static int GROUP_MEMBERS = 39;
	/** 随机加好友 */
	public final static int RNADON_RRIEND = 40;

	/** 离线聊天 */
	public final static int OFFLINE_CHAT = 42;

	/** 点赞 */
	public final static int THEME_PRAISE = 43;

	/** 单个游戏信息 */
	public final static int GAME_INFO_MSG = 44;
	/** 系统消息 */
	public final static int SYSTEN_MSG = 45;

	/** 系统消息 */
	public final static int SYSTEN_LIST_MSG = 46;
	/** 请求添加群 */
	public final static int REQUEST_ADD_GROUP = 47;

	/** 修改游戏状态 */
	public final static int CHANGE_GAME_STATUS = 48;

	/** 获取个人详细 */
	public final static int USER_DETAIL_MSG = 49;

	/** 点击广告 */
	public final static int CLICK_AD = 41;

	/** 查找群 */
	public final static int FIND_GROUP_MSG = 50;

	/** 删除回复楼层 */
	public final static int DELETE_REPLY_MSG = 51;
	/** 编辑 */
	public final static int EDITOR_THEME_MSG = 52;

	/**
	 * 上传头像
	 */
	public final static int UPLOAD_HEAD = 53;

	/**
	 * 在线状态
	 */
	public final static int ONLINE_STATE_MSG = 54;

	/**
	 * 可以获取游戏图标了
	 */
	public final static int GET_ICON = 55;

	/**
	 * 游戏ID和活动开关
	 */
	public final static int GET_ACTIVITY_SWITCH = 56;

	/**
	 * 注册
	 */
	public static final int SIGN_UP_MSG = 57;

	/**
	 * 记录行为
	 */
	public static final int LOG_ACTION_MSG = 58;

	/** 游戏活动 */
	public static final int GAME_ACTIVITY_MSG = 59;

	/** 游戏任务 */
	public static final int GAME_TASK_MSG = 60;
	/** 游戏元宝 */
	public static final int GAME_CYBER_MSG = 61;
}
