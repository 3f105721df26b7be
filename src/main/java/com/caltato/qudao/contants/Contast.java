/*
 * Collects the backend's addresses as compile-time string constants: one full HTTPS base address,
 * the same address split into a scheme piece and a host piece, a secure WebSocket notification
 * address, and many relative endpoint paths grouped by feature under the section comments. There
 * are no methods and no mutable state, so nothing here imposes a call order. Every field is a
 * static final String set from a literal, so Java inlines each value into the classes that read
 * it. Editing a value here only reaches those callers once they are recompiled too.
 */
package com.caltato.qudao.contants;

/**
 * Declares no constructor, so Java supplies a public no-argument one; an instance would carry no
 * data, since every member is static. Grouping exists only as comment blocks, not nested classes.
 * A constant's name prefix and the first segments of its path are independent, so read the path
 * itself to know which server area it targets. For example, USERS_INVITECODE_MY points under
 * /api/invitation and PURCHASE_CONFIG_OPINTS_GOLD points under /api/system.
 */
public class Contast {
    // 接口地址
    public static final String URL = "https://backend.example";//正式地址
    /**
     * Holds the host of URL with the leading "://" but without a scheme, so either scheme constant
     * below can be prepended to build a full base. Worked through: URL_HEAD_HTTPS followed by this
     * value spells out exactly the same characters as URL. The host also appears as separate
     * literals in URL and CONN. Moving to another host therefore means editing all three fields
     * together, or the request and socket addresses would name different servers.
     */
    public static final String URL_CONTENT = "://backend.example";
    /**
     * Scheme for ordinary HTTP requests, kept without the colon and slashes because URL_CONTENT
     * already begins with them. Joining the two with no separator gives a well-formed address,
     * while adding one here would produce a doubled separator.
     */
    public static final String URL_HEAD_HTTPS = "https";
    /**
     * Secure WebSocket scheme, paired with URL_CONTENT the same way as URL_HEAD_HTTPS. Worked
     * through: this value, then URL_CONTENT, then /ws/notification/ reproduces CONN character for
     * character. An address built from these pieces and the literal CONN therefore stay
     * interchangeable only while all of them agree.
     */
    public static final String URL_HEAD_WWS = "wss";

    // 通知事件
    public static final String CONN = "wss://backend.example/ws/notification/";//通知

    /**
     * ----------------------------------浏览
     **/
    //用户列表
    public static final String HOME_RECOMMEND = "/api/home/homeRecommend";
    //最新用户
    public static final String HOME_NEWCOMER = "/api/home/homeNewcomer";
    //颜值用户
    public static final String HOME_LOOKS = "/api/home/homeLooks";
    //每日推荐会话对象
    public static final String HOME_DAILYRECOMMENDEDCHAT = "/api/home/dailyRecommendedChat";
    //送礼墙
    public static final String HOME_GIFTWALL = "/api/home/giftWall";
    //梦幻搭讪
    public static final String HOME_HITON = "/api/home/hitOn";
    /**
     * ----------------------------------系统apiController
     **/
    //等级列表：财富、魅力、特权
    public static final String SYSTEM_WEALTH = "/api/system/levels-wealth";
    /**
     * Shares the /api/system/levels- stem with the wealth and privilege constants beside it; the
     * three differ only in the final word. Like every path in this class it starts with a slash
     * and names no host, while URL ends without one. Plain concatenation of URL and a path thus
     * yields exactly one separator, whereas a path written without its leading slash would run
     * straight into the host name.
     */
    public static final String SYSTEM_CHARM = "/api/system/levels-charm";
    /**
     * Most paths here start with /api, but the run from PURCHASE_GOLD through
     * PURCHASE_PAYMENT_METHODS starts directly with /purchase, so the paths do not share one
     * common root. A new path should copy the prefix of its own group rather than assume a single
     * shared one.
     */
    public static final String SYSTEM_PRIVILEGE = "/api/system/levels-privilege";
    //价格配置
    public static final String SYSTEM_CONFIG_PRICE = "/api/system/config-price";
    //礼物配置
    public static final String SYSTEM_CONFIG_GIFT = "/api/system/config-gift";
    //banner
    public static final String SYSTEM_BANNER_EFFECTIVE = "/api/system/banners/effective";
    //初始化配置
    public static final String SYSTEM_FINDCONFIGINITIALIZATION = "/api/system/findConfigInitialization";
    //用户客服信息
    public static final String USER_CUSTOMERSERVICE = "/api/system/user/customerService";
    //价格配置信息
    public static final String SYSTEM_PRICES_CHAT = "/api/system/prices-chat";
    //错误日志上报
    public static final String SYSTEM_LOG_ERROR = "/api/system/log/error";
    //配置积分转钻石
    public static final String PURCHASE_CONFIG_OPINTS_GOLD = "/api/system/config-points-gold";
    //配置积分转领取金额
    public static final String PURCHASE_CONFIG_OPINTS_MONEY = "/api/system/config-points-money";
    //会员套餐
    public static final String SYSTEM_MEMBER_PACKAGES = "/api/system/member-packages";
    // 钻石数量列表
    public static final String SYSTEM_GOLD_RECHARGE_PACKAGES = "/api/system/gold-recharge-packages";

    /**
     * ----------------------------------用户apiController
     **/
    //通过邀请码查询用户信息
    public static final String USERS_INVITECODE_QUERY = "/api/users/inviteCode/query";
    //生成邀请码
    public static final String USERS_INVITECODE = "/api/users/inviteCode";
    //查询是否可以发起通话
    public static final String CHAT_CANWEMAKEACALL = "/api/chat/canWeMakeACall";
    //我的分享页面（今日收益，总人数）
    public static final String USERS_INVITECODE_MY = "/api/invitation/my-invitations";
    //我的分享页面（总收益 分享规则内容）
    public static final String USERS_INVITECODE_SUPERPUSHREVENUE = "/api/invitation/superPushRevenue";
    //我的收益明细列表
    public static final String USERS_INVITECODE_MY_INCOMEDETAILS = "/api/invitation/my-incomeDetails";
    //我的普通用户收益明细记录
    public static final String USERS_INVITECODE_SUPERPUSHREVENUEDETAILS = "/api/invitation/superPushRevenueDetails";
    //按类型分组的用户列表
    public static final String USERS_GROUPEDBYTYPES = "/api/users/groupedByTypes";
    //真人认证
    public static final String USER_REALPERSONAUTHENTICATION = "/api/users/realPersonAuthentication";
    //实名验证
    public static final String USER_REALNAMEAUTHENTICATION = "/api/users/realNameAuthentication";
    // 查询用户信息
    public static final String USERS_FINDUSERINFO = "/api/users/findUserInfo";
    //发送短信验证码
    public static final String USERS_SMSCAPTCHA = "/api/users/smsCaptcha";
    //登录
    public static final String USERS_LOGIN = "/api/users/login";
    //更新用户信息(生日、性别、兴趣标签)
    public static final String USERS_UPDATEUSERALLINFO = "/api/users/updateUserAllInfo";
    //更新用户信息(头像昵称)
    public static final String USERS_UPDATEUSERINFO = "/api/users/updateUserInfo";
    //用户信息
    public static final String USERS_USERINFO = "/api/users/userInfo";
    //上传图片
    public static final String USERS_UPLOADIMAGES = "/api/upload/uploadImages";
    //上传音频
    public static final String USERS_UPLOADAUDIO = "/api/upload/uploadAudio";
    //用户阻止
    public static final String USERS_BLOCK = "/api/users/block";
    //用户解除阻止
    public static final String USERS_UNBLOCK = "/api/users/unblock";
    //随机生成头像
    public static final String USERS_RANDOMAVATAR = "/api/users/randomAvatar";
    //匹配随机头像列表
    public static final String MATCH_RANDOMAVATAR = "/api/chat/match/randomAvatar";
    //随机生成昵称
    public static final String USERS_RANDOMNICK = "/api/users/randomNick";
    //阻止用户列表
    public static final String USERS_BLOCK_LIST = "/api/users/blocked/list";
    //----------------------------------我的金钱
    public static final String USERS_GETUSERCOIN = "/api/users/getUserCoin";
    //个人中心获取用户当前钻石信息
    public static final String PURCHASE_GOLD = "/purchase/gold";
    //获取提现支付宝账号
    public static final String PURCHASE_FIND_ALIPAY_ACCOUNT = "/purchase/find-alipay-account";
    //绑定提现支付宝账号
    public static final String PURCHASE_BIND_ALIPAY_ACCOUNT = "/purchase/bind-alipay-account";
    //创建会员订单
    public static final String PURCHASE_MENBER = "/purchase/member";
    // 钻石修改记录
    public static final String PURCHASE_GOLD_RECHARGE_DETAILS = "/purchase/gold-recharge-details";
    //积分变化记录
    public static final String PURCHASE_POINT_CHANGE_DETAILS = "/purchase/point-change-details";
    //金币变化记录
    public static final String PURCHASE_COIN_CHANGE_DETAILS = "/purchase/coin-change-details";
    //背包接口
    public static final String PURCHASE_BACKPACK = "/purchase/backpack";
    //积分兑换金币
    public static final String PURCHASE_EXCHANGE_OPINTS_TO_GOLD = "/purchase/exchange-points-to-gold";
    //积分兑换领取金额
    public static final String PURCHASE_EXCHANGE_OPINTS_TO_MONEY = "/purchase/exchange-points-to-money";
    //提现记录
    public static final String PURCHASE_WITHDRAWAL_RECORDS = "/purchase/withdrawal-records";
    //女生页面信息
    public static final String PURCHASE_GIRL_DATA = "/purchase/girl-data";
    //支付方式选择
    public static final String PURCHASE_PAYMENT_METHODS = "/purchase/payment-methods";

    //----------------------------------签到接口
    public static final String CHECKIN_SIGN = "/api/tasks/sign";
    //----------------------------------签到列表
    public static final String CHECKIN_LIST = "/api/tasks/list";


    /**
     * ----------------------------------关注Controller
     **/
    //用户关注
    public static final String USERS_FOLLOW = "/api/users/follow";
    //取消关注
    public static final String USERS_UNFOLLOW = "/api/users/unfollow";
    // 我的关注 - 关注列表
    public static final String USERS_FOLLOWING_PAGE = "/api/users/following/page";
    // 我的粉丝
    public static final String USERS_FOLLOWERS_PAGE = "/api/users/followers/page";
    // 关注与粉丝列表
    public static final String USERS_FOLLOWING_FOLLOWERS_PAGE = "/api/users/following-followers/page";

    /**
     * ----------------------------------聊天controller
     **/
    //默契测试
    public static final String CHAT_TACIT_TEST = "/api/chat/tacit-test/random";
    //添加回复
    public static final String CHAT_PICKUP_SETTINGS_AAD = "/api/chat/pickup-settings/add";
    //添加回复 (批量)
    public static final String CHAT_PICKUP_SETTINGS_BATCH = "/api/chat/pickup-settings/batch";
    //获取回复列表
    public static final String CHAT_PICKUP_SETTINGS = "/api/chat/pickup-settings";
    //创建通话房间
    public static final String CHAT_CREATEACALLROOM = "/api/chat/createACallRoom";
    //通话结束后计费
    public static final String CALL_CALLENDED = "/api/rongcloud/call/callEnded";
    //模拟数据生成
    public static final String SIMULATED_CHAT_RANDOM = "/api/chat/simulated-chat/random";
    //一键打招呼
    public static final String CHAT_ONE_CLICK_GREET = "/api/chat/one-click-greet";
    //   常用话术
    public static final String CHAT_COMMON_PHRASES = "/api/chat/common-phrases";
    //    特权等级
    public static final String CHAT_PRIVILEGE_LEVEL = "/api/chat/privilege-level";
    //    聊天价格
    public static final String CHAT_PRICE = "/api/chat/chat-price";

    // 随机匹配接口
    public static final String CHAT_MATCH_REQUEST = "/api/matchCall/match/request";
    // 响应接口
    public static final String CHAT_MATCH_RESPOND = "/api/matchCall/match/respond";
    // 加入池
    public static final String CHAT_MATCH_JOINPOOL = "/api/matchCall/match/join-pool";
    // 离开池
    public static final String CHAT_MATCH_LEAVEPOOL = "/api/matchCall/match/leave-pool";
    // 取消并返回公共池
    public static final String CHAT_MATCH_CANCEL = "/api/matchCall/match/cancel-and-return-to-public";


    /**
     * ----------------------------------动态controller
     **/
    //发布动态.
    public static final String MOMENTS_SENDMOMENTS = "/api/moments/sendMoments";
    //获取与我相关的点赞.
    public static final String MOMENTS_LIKES_MY_PAGE = "/api/moments/likes/my/page";
    //标记已读.
    public static final String MOMENTS_LIKES_READ = "/api/moments/likes/read";
    //未读点赞计数.
    public static final String MOMENTS_LIKES_UNREAD_COUNT = "/api/moments/likes/unread/count";
    //全部已读.
    public static final String MOMENTS_LIKES_CLEAR = "/api/moments/likes/clear";
    //点赞.
    public static final String MOMENTS_LIKE = "/api/moments/like";
    //取消点赞.
    public static final String MOMENTS_UNLIKE = "/api/moments/unlike";
    //动态删除.
    public static final String MOMENTS_DELETE = "/api/moments/delete";
    //思恋浏览.
    public static final String MOMENTS_PAGE_RECENT = "/api/moments/page/recent";
    //思恋浏览(历史).
    public static final String MOMENTS_PAGE_HISTORY = "/api/moments/page/history";
    //个人中心思恋列表.
    public static final String MOMENTS_USER_PAGE = "/api/moments/user/page";
    //已关注用户的动态分页
    public static final String MOMENTS_FOLLOWED_PAGE = "/api/moments/followed/page";

    /**
     * ----------------------------------任务controller
     **/
    //获取任务详情
    public static final String TASKS_COMPLETION_DETAIL = "/api/tasks/completion/detail";
    //领取奖励
    public static final String TASKS_CLAIM_REWARD = "/api/tasks/claim-reward";

    /**
     * ---------------------------------- 漂流瓶 controller
     **/
    //发送瓶子
    public static final String DRIFTBOTTLE_SEND = "/api/driftBottle/send";
    //捞一下
    public static final String DRIFTBOTTLE_FETCH = "/api/driftBottle/fetch";
    //回复瓶子
    public static final String DRIFTBOTTLE_REPLY = "/api/driftBottle/reply";
    //漂流瓶统计概要
    public static final String DRIFTBOTTLE_STATS = "/api/driftBottle/stats";
    //漂流瓶配对
    public static final String DRIFTBOTTLE_MATCH_COUPLE = "/api/driftBottle/match-couple";


    /**
     * ----------------------------------文件上传
     **/
    //上传视频
    public static final String UPLOADVIDEO = "/api/upload/uploadVideos";

    //用户举报
    public static final String USER_REPORT = "/api/users/report";
    //设置备注
    public static final String USERS_SETFRIENDREMARK = "/api/users/setFriendRemark";
    //获取被聊天对象拉入黑名单状态
    public static final String USERS_ISBLOCKEDBYUSER = "/api/users/isBlockedByUser";
    //用户在线状态
    public static final String USER_CHECKONLINESTATUS = "/api/users/checkOnlineStatus";
    // 查看我的查看记录
    public static final String USERS_VIEWERS_GROUPED = "/api/users/viewers/grouped";
    // 阅读过被查看者记录，标记为已读
    public static final String USERS_VIEWERS_MARKASREAD = "/api/users/viewers/markAsRead";
    // 获取 未读人数
    public static final String USERS_VIEWERS_UNREADCOUNT = "/api/users/viewers/unreadCount";
}
