/*
 * Gathers the app's route strings as public static final String constants, each path grouped under
 * a leading feature segment such as "/Discovery", "/Moment" or "/PersonalCenter", while SCHEME
 * holds only the bare scheme name. The class keeps no state and has no methods, so no call order
 * matters. Every value is a compile-time constant, so the Java compiler copies it into each class
 * that reads it, and an edit here reaches those classes only after they are rebuilt. Most values
 * are bare paths, but ROB_PARKING_ENTRACE also carries a query string. Some names share one value,
 * such as SMALLVIDEO_TAB_NAME and BRIGHT_POINT, and letter case varies between segments, which
 * String.equals treats as significant.
 */
package com.garvato.core;

/**
 * 配置scheme路由表
 */
public class SchemeURL {
	/**
	 * 直播tab
	 */
	public static final String LIVE_TAB_NAME = "/YY5LiveIndex/Home";

	/**
	 * 直播子页面
	 */
	public static final String LIVE_SUB_PAGE = "/YY5LiveIndex/PopSubLivePage";
	
	/**
	 * 附近tab
	 */
	public static final String NEAR_TAB_NAME = "/Nearby/HomeTab";

	/**
	 * 发现Tab
	 */
	public static final String DISCOVER_TAB_NAME = "/Discovery/Home";

	/**
	 * 发现Tab
	 */
	public static final String NEW_DISCOVER_TAB_NAME = "/NewDiscovery/Home";

	/**
	 * 发现 直播Tab
	 */
	public static final String DISCOVER_LIVE_TAB_NAME = "/Discovery/Live";
	
	/**
	 *	发现 异步视频Tab
	 */
	public static final String DISCOVER_ASYNC_VIDEO_TAB_NAME = "/Discovery/AsyncVideo";

	/**
	 *	发现 异步视频页
	 */
	public static final String DISCOVER_ASYNC_VIDEO= "/Discovery/AsyncVideoPage";
	
	/**
	 *	发现 互动Tab
	 */
	public static final String DISCOVER_INTERACT_TAB_NAME = "/Discovery/Interact";

	/**
	 * 个人Tab
	 */
	public static final String ME_TAB_NAME = "/Me/Home";

	/**
	 * 关注Tab
	 */
	public static final String FOLLOW_TAB_NAME = "/Follow/Home";
	
	/** 五分钟小视频Tab */
	public static final String SMALLVIDEO_TAB_NAME = "/TinyVideo/Home";
	
	/** 闪推tab*/
	public static final String BRIGHT_POINT = "/TinyVideo/Home";
	
	/**
	 * 五分钟小视频 合并后的TableName
	 */
	public static final String SMALLVIDEO_MERGE_TAB_NAME = "/TinyVideo/MergeTab";
	
	/** ,个人中心_设置 */
	public static final String PERSONAL_SETTING_ACTIVITY = "/Personal/Settings";
	
	/** 年轻人模式tab */
	public static final String YOUNG_TAB_NAME = "/Young/Home";
	/** 年轻人模式tab内容列表 */
	public static final String YOUNG_CONTENT_TAB_NAME = "/Young/Content";
	/**
	 * 找朋友tab
	 */
	public static final String FIND_FRIEND_TAB = "/findfriend/home";

	/**
	 * 入口主页
	 */
	public static final String MAIN_ENTEANCE = "/Entrance/MainActivity";


	/**
	 * 桥接框架入口
	 */
	public static final String ENTEANCE_REDIRECT  = "/Entrance/Redirect";
	/**
	 * 直播活动入口Page
	 */
	public static final String LIVE_ENTRANCE  = "/Live/Template";

	/**
	 * 直播界面的SubChannelList
	 */
	public static final String LIVE_SUBCHANNELLIST = "/Live/SubChannelList";
	
	/**
	 * 登陆注册主窗口
	 */
	public static final String LOGIN_MAIN ="/Login/Main";
	
	/** 统一登录-手机号输入页 */
	public static final String LOGIN_PHONENUM = "/Login/PhoneNum";

	/** 统一登录-一键登录手机号输入页 */
	public static final String LOGIN_ONE_CLICK_PHONENUM = "/Login/OneClickPhoneNum";

	/** 统一登录-短信登录手机号输入页 */
	public static final String LOGIN_SMS_PHONENUM = "/Login/SMSPhoneNum";

	/** 统一登录-YY账号登录页面 */
	public static final String ACCOUNT_LOGIN_SMS_PHONENUM = "/Login/AccountLogin";
	
	/** 是否同意防沉迷条款弹窗 */
	public static final String LOGIN_DIALOG = "/Login/dialog";

	
	/**
	 * 发现>>发现热门页，也就是所谓的发现降序排列
	 *
	 */
	public static final String DISCOVER_NEAR = "/Nearby/Home";
	
	/** 发现 敬请期待Tab */
	public static final String DISCOVER_MORE = "/Discovery/More";
	
	/**
	 * 狼人杀H5界面
	 * */
	public static final String WEREWOLF_MAIN = "/WolfGame/Home";
	
	/**
	 * 扒个洋界面
	 * */
	public static final String PLAY_ONE = "/PayOne/Hall";
	/**
	 * 扒个洋界面，重定向
	 * */
    public static final String PLAY_ONE_REDIRECT ="/PayOne/RedirectHall";
	/**
	 * view 传递pageName
	 * */
	public static final String MEDIA_TAKE_PHOTO = "/Media/TakePhoto";
	/**
	 * 直播首页More
	 * */
	public static final String LIVING_MORE = "/Living/More";

	/** 娱乐变现 === /TinyVideo/XXXX */
	/** 关注二级页 */
	public static final String SMALLVIDEO_ATTENTION = "/TinyVideo/Attention";
	/** 广场二级页 */
	public static final String SMALLVIDEO_SQUARE = "/TinyVideo/Square";
	/** 深趣二级页*/
	public static final String SMALLVIDEO_COMMUNITY = "/TinyVideo/Shenqu";
	/** 生态音乐二级页*/
	public static final String SMALLVIDEO_MUSIC = "/TinyVideo/Music";
	/** 同城二级页 */
	public static final String SMALLVIDEO_SAMECITY = "/TinyVideo/SameCity";
	/** 开放深趣 */
	public static final String SMALLVIDEO_OPEN_COMMUNITY = "/TinyVideo/openShenqu";
	/** 话题组 */
	public static final String SMALLVIDEO_TOPICGROUP = "/TinyVideo/TopicGroup";
	/** 视频录制页 */
	public static final String SMALLVIDEO_RECORD = "/TinyVideo/Record";
	/** 游戏新闻webview */
	public static final String SMALLVIDEO_YYNEWS = "/TinyVideo/YYNews";
	/** 普通webview */
	public static final String SMALLVIDEO_WEBPAGE = "/TinyVideo/WebPage";
	/** 星光岛 */
	public static final String SMALLVIDEO_STARTAB = "/TinyVideo/StarTab";
	/** 我的内容 */
	public static final String SMALLVIDEO_ME = "/TinyVideo/Me";
	/** 我的点赞 */
	public static final String SMALLVIDEO_FAVORITE = "/TinyVideo/Favorite";
	
	/** 消息中心首页 */
	public static final String MESSAGECENTER_MAIN = "/MessageCenter/MessageMainPage";
	

	/** webMain */
	public static final String WEB_MAIN = "/Web/Features";

	/** 语聊房*/
	public static final String MAKEFRIENDS_VOICE_ROOM = "/MakeFriends/VoiceRoom";

	/** 趣蛋*/
	public static final String LOTTERY_DRAW = "/GameTemplate/LotteryDraw";

	/** 我的图片预览*/
	public static final String PREVIEW_PHOTO = "/Gallary/Preview";
	/** 深趣关注二级页*/
	public static final String SHENQU_FOLLOW = "/Shenqu/Follower";

	/** 扫码 */
	public  static final String QR_CODE_SCAN = "/Qrcode/scan";


	/**
	 * Each route below is a path that starts with '/' and is matched without the "garvato"
	 * scheme; SCHEME holds the scheme on its own.
	 */
	public static final String GAME_PLAY_ENTRY = "/AggregationPage/Game";

    /**以下为moment相关sechem*/
    /**发布动态*/
    public static final String MOMENT_PUBLISH = "/Moment/Publish";
    /**动态列表*/
    public static final String MOMENT_LIST = "/Moment/List";
    /**
     * Differs from MOMENT_RECOMMEND_LIST ("/Moment/RecommendList") only by the extra "Moment" in
     * the last segment, so the two are separate routes.
     */
    public static final String MOMENT_RECOMMEND_MOMENT_LIST = "/Moment/RecommendMomentList";
    /**公共moment.page容器*/
    public static final String MOMENT_PAGE = "/Moment/Page";
    /**发现list*/
    public static final String MOMENT_NEW_LIST = "/Moment/List/NEW";
    /**moment.refer*/
    public static final String MOMENT_REFER = "/Moment/Refer";
    /**moment.share*/
    public static final String MOMENT_SHARE = "/Moment/Share";
    /**moment.detail*/
    public static final String MOMENT_DETAIL = "/Moment/Detail";
    /** moment 推荐*/
    public static final String MOMENT_RECOMMEND_LIST = "/Moment/RecommendList";
    /**评论动态*/
    public static final String MOMENT_COMMENT_OR_REPLY = "/Moment/CommentOrReply";
    /**视频播放页*/
    public static final String MOMENT_VIDEO_PLAY = "/Moment/VideoPlay";
	
	/** 直播预览页 */
	public static final String MOBILE_LIVE_PREVIEW = "/MobileLive/PreViewPage";
	
	/** webView */
	public static final String WEB_VIEW = "/Web/View";

	/** 用户个人页 */
	public static final String USER_PAGE = "/User/View";
	/**
	 * Sits beside USER_PAGE ("/User/View") under the same "/User" segment but is a distinct path.
	 */
	public static final String USER_PERSON_PAGE = "/User/PersonPage";
	/**
	 * Shares the string prefix "/User/Person" with USER_PERSON_PAGE, so a startsWith test on
	 * "/User/Person" matches both.
	 */
	public static final String USER_PERSON_UNION_PAGE = "/User/PersonUnion";
	/**
	 * Names a fragment target rather than a page, still under "/User".
	 */
	public static final String USER_PAGE_FRAGMENT = "/User/Fragment";
	/**
	 * Holds the scheme alone, with no leading slash and no "://", unlike every path constant here;
	 * its value equals AppConstants.GARVATO_DIR_NAME, but the two are separate constants and
	 * editing one leaves the other unchanged.
	 */
	public static final String SCHEME = "garvato";
	/**
	 * The "/Im" segment also prefixes COMMON_SCREEN_CHAT, PERSONAL_CHAT and PERSONAL_CHAT_LIST
	 * further down.
	 */
	public static final String IM_GREETING_MSG_SETTING = "/Im/GreetingMsgSetting";
	/**
	 * Starts the "/onepiece" group, whose first segment is lowercase and whose last segment
	 * repeats a component or screen type name as written.
	 */
	public static final String ONEPIECE_LIVE_TUI_GUANG = "/onepiece/LiveTuiguangPopupComponent";
	/**
	 * "PromoteFragment" also ends ONEPIECE_LIVE_PROMOTE_FRAGMENT's value, so a test on that ending
	 * would match both routes.
	 */
	public static final String ONEPIECE_PROMOTE_FRAGMENT = "/onepiece/PromoteFragment";
	/**
	 * Differs from ONEPIECE_PROMOTE_FRAGMENT only by "Live" before "PromoteFragment".
	 */
	public static final String ONEPIECE_LIVE_PROMOTE_FRAGMENT = "/onepiece/LivePromoteFragment";
	/**
	 * Keeps the "Component" suffix in its last segment, as ONEPIECE_LIVE_TUI_GUANG does.
	 */
	public static final String ONEPIECE_SPREAD_ANCHOR_PRODUCT_LIST = "/onepiece/SpreadAnchorProductListComponent";
	/**
	 * Another "/onepiece" fragment route whose segment keeps the Fragment suffix.
	 */
	public static final String ONEPIECE_OUTDOOR_AD_FRAGMENT = "/onepiece/OutdoorAdFragment";
	/**
	 * The value ends in "Activity", so it names an activity target; the constant itself must be
	 * referenced exactly as spelled.
	 */
	public static final String ONEPIECE_USER_INFO_ACTIVIY = "/onepiece/OnepieceUserInfoActivity";
	/**
	 * Last route of the "/onepiece" group.
	 */
	public static final String ONEPIECE_SUBSCRIBED_SHOP_FRAGMENT = "/onepiece/SubscribedShopFragment";

	/** pvp */
	public static final String PVP_SQUARE = "/Discovery/PvpSquare";
	/**
	 * Its first segment "/PluginBridge" is used by no other constant in this class.
	 */
	public static final String PLUGIN_BRIDGE_ENTRY  = "/PluginBridge/Entry";
	/**
	 * Shares the "/Discovery" segment with PVP_SQUARE and the other Discovery routes.
	 */
	public static final String QUIZ_LIST_HOME = "/Discovery/MissionQuizList";
	/**
	 * Its value sits under "/Live", not under the "/Im" segment the other chat routes use.
	 */
	public static final String CHAT_MESSAGE_ASSISTANT = "/Live/ChatListAssistant";

	/**
	 * 图片选择和加载
	 */
	public static final String PHOTO_UPLOAD_PREVIEW_ACTIVITY = "/gallery/PhotoUploadPreviewActivity";

	/**
	 * Shares the lowercase "/gallery" segment with PHOTO_UPLOAD_PREVIEW_ACTIVITY, while
	 * PREVIEW_PHOTO uses "/Gallary", so a check on one spelling misses the other.
	 */
	public static final String PHOTO_PICKER_ACTIVITY = "/gallery/PhotoPickActivity";

    /**
     * Starts with lowercase "/common", a segment no other route here uses.
     */
    public static final String PHOTO_DISPLAY_DISPLAY_ACTIVITY = "/common/PhotoDisplayActivity";

	/**
	 * Shares "/Follow" with FOLLOW_TAB_NAME and the TaLooking routes; FOLLOW_MOMENT_FRAGMENT uses
	 * "/FollowTab" instead.
	 */
	public static final String FOLLOW_NOT_LIVING_DETAIL = "/Follow/NotLivingDetail";

	/**
	 * Uses "/VoiceRoom", whereas MAKEFRIENDS_VOICE_ROOM is "/MakeFriends/VoiceRoom"; the two
	 * values are different routes.
	 */
	public static final String MAKEFRIENDS_VOICEROOM_HOME = "/VoiceRoom/Home";

	/**
	 * Shares "/Entrance" with MAIN_ENTEANCE and ENTEANCE_REDIRECT.
	 */
	public static final String ENTRANCE_FRAGMENT = "/Entrance/Fragment";
	
	/**
	 * "/test/live" is a leading substring of TEST_LIVE_SERVICE, so a startsWith check for this
	 * route also accepts "/test/live/service".
	 */
	public static final String TEST_LIVE = "/test/live";

	/**
	 * Adds one "/service" segment to TEST_LIVE.
	 */
	public static final String TEST_LIVE_SERVICE = "/test/live/service";
	/** ---------------------------个人中心---------------------------- */
	/** 设置模块 */
	public static final String PERSONAL_CENTER_SETTING = "/PersonalCenter/Setting";
	/** 订阅Y友频道 */
	public static final String PERSONAL_CENTER_SUBSCRIBE_YFRIEND = "/PersonalCenter/SubscribeYFriend";
	/** 订阅频道 */
	public static final String PERSONAL_CENTER_SUBSCRIBE = "/PersonalCenter/Subscribe";
	/** ---------------------------个人中心---------------------------- */
	public static final String PERSONAL_CENTER_EDIT_HEAD = "/PersonalCenter/EditHead";
	/**
	 * Belongs to the "/PersonalCenter" group that begins with PERSONAL_CENTER_SETTING.
	 */
	public static final String PERSONAL_CENTER_HISTORY = "/PersonalCenter/History";
    /**
     * Sibling of PERSONAL_CENTER_HISTORY in the same group.
     */
    public static final String PERSONAL_CENTER_RECORD = "/PersonalCenter/Record";

	/**
	 * Another "/PersonalCenter" route; PERSONAL_SETTING_ACTIVITY uses the different first segment
	 * "/Personal".
	 */
	public static final String PERSONAL_CENTER_FEEDBACK = "/PersonalCenter/Feedback";

	/**
	 * Fan list route.
	 */
	public static final String PERSONAL_CENTER_MY_FANS = "/PersonalCenter/MyFans";

	/**
	 * 搜索
	 */
	public static final String SEARCH_TAB = "/Search/Tab";
	/**
	 * Equals SEARCH_TAB plus "/Game", so "/Search/Tab" prefixes both this value and
	 * SEARCH_TAB_RECOMMEND.
	 */
	public static final String SEARCH_TAB_GAME = "/Search/Tab/Game";
	/**
	 * SEARCH_TAB plus "/Recommend".
	 */
	public static final String SEARCH_TAB_RECOMMEND = "/Search/Tab/Recommend";
	/**
	 * Begins the "/Search/More" branch, which does not extend SEARCH_TAB.
	 */
	public static final String SEARCH_RESULT_MORE_GUILD = "/Search/More/Guild";
	/**
	 * Second route in the "/Search/More" branch, beside SEARCH_RESULT_MORE_GUILD.
	 */
	public static final String SEARCH_RESULT_HOT_RANK =  "/Search/More/HotSearchRank";

	/**
	 * Distinct from NEW_DISCOVER_TAB_NAME ("/NewDiscovery/Home"), which uses a separate first
	 * segment.
	 */
	public static final String DISCOVER_NEW = "/Discovery/NewDiscover";

	/**
	 * Another route under "/Discovery".
	 */
	public static final String DISCOVER_MOVIE_CHANNEL = "/Discovery/MovieChannel";
	/**他像你页面**/
	public static final String FOLLOW_TA_LOOKING_PAGE = "/Follow/TaLooking";
	/**关注设置页面**/
	public static final String FOLLOW_TA_LOOKING_SETTING = "/Follow/TaLookingSetting";

	/**歌曲接力**/
	public static final String SONG_RELAY_ACTIVITY = "/songrelay/activity";

	/**
	 * One of the four "/Im" routes in this class.
	 */
	public static final String COMMON_SCREEN_CHAT= "/Im/CommonScreenChat";

	/** 语音tab */
	public static final String DISCOVER_VOICE_TAB = "/Discovery/voiceTab";

	/**
	 * Uses "/NewGamePlay", separate from GAME_PLAY_ENTRY under "/AggregationPage".
	 */
	public static final String NEW_GAME_PLAY = "/NewGamePlay/Discover";

	/** voice 用户信息卡片 */
	public static final String VOICE_USER_PROFILE = "/Discovery/Voice/UserProfile";

	/** voice 交友卡片 */
	public static final String VOICE_USER_MAKE_FRIENDS_CARD = "/Discovery/Voice/UserMakeFriendsCard";

	/**
	 * The name says PERSONAL while the value is "/Im/PrivateChat"; comparisons go by the value.
	 */
	public static final String PERSONAL_CHAT = "/Im/PrivateChat";

	/**
	 * Sibling of PERSONAL_CHAT under "/Im".
	 */
	public static final String PERSONAL_CHAT_LIST = "/Im/ChatList";

	/** 声音录制 */
	public static final String DISCOVER_VOICE_RECORD = "/Discovery/voice/record";

	/**性别选择**/
	public static final String PERSON_SELECT_GENDER = "/person/select/gender";
	/**地区选择**/
	public static final String PERSON_SELECT_CITY = "/person/select/city";
	/**文本编辑页**/
	public static final String PERSON_INPUT_TEXT = "/person/input/text";
	/**用户编辑页**/
	public static final String PERSON_EDIT_PROFILE = "/person/editProfile";
	/** 绑定YY账号页面 */
	public static final String BIND_YY_ACCOUNT = "/person/bindYYAccount";

	/**
	 * Shares "/VoiceRoom" with MAKEFRIENDS_VOICEROOM_HOME and targets an activity.
	 */
	public static final String MAKEFRIENDS_VOICEROOM_COVER = "/VoiceRoom/CoverActivity";

	/**
	 * Same cover route as MAKEFRIENDS_VOICEROOM_COVER, with "Fragment" in place of "Activity".
	 */
	public static final String MAKEFRIENDS_VOICEROOM_COVER_FRAGMENT = "/VoiceRoom/CoverFragment";

	/**
	 * Shares "/Qrcode" with QR_CODE_SCAN; its second segment is capitalized ("Login") while that
	 * one is lowercase ("scan").
	 */
	public static final String QR_CODE_SCAN_LOGIN = "/Qrcode/Login";

	/**颜值竞技 start*/
	/**颜值竞技主页面*/
	public static final String FACE_VALUE = "/FaceScoreMatch/Main";
	/**颜值竞技-直播间*/
	public static final String FACE_VALUE_VIDEO = "/FaceScoreMatch/video";
	/**颜值竞技end*/

	/**新用户引流h5*/
	public static final String NEW_USER_LINK = "/NewUserLink/Main";
	/**
	 * Adds a dialog route to the "/NewUserLink" group next to NEW_USER_LINK.
	 */
	public static final String NEW_USER_LINK_DIALOG = "/NewUserLink/Dialog";


	/**青少年模式入口页*/
	public static final String YOUNG_MODE = "/YoungMode/Main";
	/**青少年模式密码保护页*/
	public static final String YOUNG_MODE_PWD = "/YoungMode/Pwd";


	/**心仪主播report*/
	public static final String FAVORITE_ANCHOR = "/FaceScoreMatch/FavoriteAnchor";

	/**停车大赛详情页*/
	public static final String ROB_PARKING_ENTRACE= "/rt/entrance?page=robParking";

	/** 异步频道，设置二级页重定向到 Async/content */
	public static final String ASYNC_CONTENT = "/Async/content";
	/** /Async/content 频道详情页重定向到h5页面进行处理 */
	public static final String ASYNC_CONTENT_TRANFER = "/Async/content/tranfer";
	/** 激活曝光scheme */
	public static final String INACTIVE_EXPOSURE = "/Inactive/exposure";

	/**更多官方预约入口页*/
	public static final String MORE_STAR_RESERVATION = "/StarReservation/More";

	/** 实名认证 */
	public final static String REAL_NAME_AUTH = "/RealNameAuth/Home";

	/**
	 * Only route under the "/Ycloud" segment.
	 */
	public final static String YCLOUD_FAKE_LOGIN = "/Ycloud/FakeLogin";

	/** 关注-动态 */
	public static final String FOLLOW_MOMENT_FRAGMENT = "/FollowTab/Moment";

}
