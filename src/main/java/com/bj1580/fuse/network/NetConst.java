/*
 * Gathers the client's network settings as static constants: two upgrade base URLs that can be
 * redirected at run time, fixed server and upgrade addresses, a release flag, a success result
 * code, and many relative request paths grouped by a leading path prefix. Only APP_UPGRADER_URL
 * and QUESTION_UPGRADER_URL pass through host(). host() reads the fuse.server system property
 * once, when the class is initialized, and falls back to a built-in base when the property is
 * absent. Every other value is a literal, so the property leaves it untouched. The relative paths
 * carry no host, so a base has to be put in front of them before they form a full URL.
 */
package com.bj1580.fuse.network;

/**
 * Has no instance fields or instance methods; every member is static. Each String and primitive
 * here that is initialized with a literal is a compile-time constant, so javac copies its value
 * into every class that reads it. Changing one of them here therefore means recompiling those
 * readers as well.
 */
public class NetConst {

    /*
    * 服务器地址设置（系统属性 fuse.server）：设置后应用接口、应用更新与题库更新都指向该地址，否则用代码自带的地址
    * */
    public static final String SERVER_SETTING = "fuse.server";

    /**
     * Returns the fuse.server property when it is set and defaultHost otherwise. The value is used
     * as given, with no trimming of a trailing slash and no check of its form, so a base ending in
     * a slash yields a double slash once a path is appended. With defaultHost null and no property
     * set it returns null, and the concatenation in the fields below would then produce a URL
     * starting with the text null.
     */
    public static String host(String defaultHost) {
        // The default is used only when the key is absent, so a property set to any value replaces
        // it.
        return System.getProperty(SERVER_SETTING, defaultHost);
    }

    /**
     * Computed once during static initialization, so the property must be set before the class is
     * first used; setting it later leaves this value unchanged. For example, with no property set,
     * host returns its argument and the result is the built-in base followed by
     * /v/student_android/android/. Because a method call builds it, this field is not a
     * compile-time constant, and readers get it at run time rather than by inlining.
     */
    public static final String APP_UPGRADER_URL = host("http://upgrade-host.example") + "/v/student_android/android/";

    /*
    * 题库更新地址
    * */
    public static final String QUESTION_UPGRADER_URL = host("http://upgrade-host.example") + "/v/exam-libary/app/";

    /*
    * 新的服务器地址（正式）
    * */
    public static final String NEW_SERVER_NAME = "http://203.0.113.10:8803";

    /*
    * 新的测试服务器地址
    * */
    public static final String NEW_TEST_SERVER_NAME = "http://203.0.113.20:18803";

    /*
     * 服务器地址切换
     *
     * */
    public static final boolean RELEASE_SERVER = true;

    /**
     * A fixed address that does not go through host(), so the fuse.server property never redirects
     * it.
     */
    public static final String QUESTION_UPGRADER_TEST = "http://192.168.0.16:8188/v/exam-libary/app/";

    /**
     * Equals QUESTION_UPGRADER_URL only while the property is unset; once the property is set the
     * two differ, because this literal ignores it.
     */
    public static final String QUESTION_UPDATE_UPGRADER = "http://upgrade-host.example/v/exam-libary/app/";

    /**
     * Likewise equal to APP_UPGRADER_URL only when fuse.server is absent.
     */
    public static final String APP_UPDATE_UPGRADER = "http://upgrade-host.example/v/student_android/android/";

    /**
     * Besides the different base, its path uses the segment student where APP_UPDATE_UPGRADER uses
     * student_android.
     */
    public static final String APP_UPDATE_UPGRADER_TEST = "http://192.168.0.16:8188/v/student/android/";

    /*
    * 登录接口
    * */
    public static final String LOGIN = "/login";

    /*
    * 退出登录
    * */
    public static final String LOGOUT = "/logout";

    /*
    * 注册
    * */
    public static final String REGIST = "/regist";

    /*
    * 短信登录验证返回能否免密码登录
    */
    public static final String LOGINSEND = "/loginSend";

    /*
    * 修改密码
    */
    public static final String MODIFY_PASSWORD = "/modifyPassword";

    /*
    * 初始化设备注册
    * */
    public static final String DEVICEREGIST = "/deviceRegist";

    /*
    * ------------------------------
    * CRM
    * */
    //账号
    public static final String CRM_ACCOUNT_UPDATEPHONESENDSMS = "/crm/account/updatePhoneSendSMS";
    /**
     * Paths under /crm/account. Like the other relative constants here they begin with a slash and
     * hold no host, so the base they are joined to should not end in one.
     */
    public static final String CRM_ACCOUNT_UPDATEPHONE = "/crm/account/updatePhone";
    public static final String CRM_ACCOUNT_UPDATEUSERINFO = "/crm/account/updateUserInfo";
    public static final String CRM_ACCOUNT_UPDATEPASS = "/crm/account/updatePass";
    public static final String CRM_ACCOUNT_CERTIFICATE = "/crm/account/certificate";
    public static final String CRM_ACCOUNT_VALIDATE_SCHOOL = "/crm/account/validateSchool";

    //教练
    public static final String CRM_COACH_MYCOACHS = "/crm/coach/myCoachs";
    /**
     * Coach paths share the /crm/coach prefix; myCoachs and myCourseCoachs are distinct endpoints
     * despite the close spelling.
     */
    public static final String CRM_COACH_MYCOURSECOACHS = "/crm/coach/myCourseCoachs";
    public static final String CRM_COACH_SEARCHCOACH = "/crm/coach/searchCoach";
    public static final String CRM_COACH_SELECTIONCOACH = "/crm/coach/selectionCoach";

    //好友
    public static final String CRM_FRIEND_GETCHATINFO = "/crm/friend/getChatInfo";
    /**
     * Friend paths under /crm/friend; each is a separate literal, so renaming the shared prefix
     * means editing all seven.
     */
    public static final String CRM_FRIEND_ADDFRIEND = "/crm/friend/addFriend";
    public static final String CRM_FRIEND_DELETE = "/crm/friend/delete";
    public static final String CRM_FRIEND_GETFRIENDLS = "/crm/friend/getFriendLs";
    public static final String CRM_FRIEND_HANDLEFRIEND = "/crm/friend/handleFriend";
    public static final String CRM_FRIEND_SEARCHFRIEND = "/crm/friend/searchFriend";
    public static final String CRM_FRIEND_ISFRIEND = "/crm/friend/isFriend";

    /*
    * ------------------------------
    * SYS
    * */
    public static final String SYS_DISTRICT_GETDISTRICTCODE = "/sys/district/getDistrictCode";
    /**
     * The system paths in this group use six prefixes: /sys/district, /sys/qrcode, /sys/cons,
     * /sys/share, /sys/universal and /sys/ocr.
     */
    public static final String SYS_DISTRICT_GETDISTRICTLIST = "/sys/district/getDistrictList";
    public static final String SYS_QRCODE_QRLOGIN = "/sys/qrcode/qrLogin";
    public static final String SYS_QRCODE_GETSCANRESULT = "/sys/qrcode/getScanResult";
    public static final String SYS_CONS_LINK = "/sys/cons/link";
    public static final String SYS_SHARE_LINKALL = "/sys/share/linkAll";
    public static final String SYS_UNIVERSAL_BALANCE = "/sys/universal/balance";
    public static final String SYS_UNIVERSAL_BASIC = "/sys/universal/basic";
    public static final String SYS_OCR_INFO = "/sys/ocr/info";

    /*
   * -----------------
   * 私聊
   * */
    //获取会话列表
    public static final String OA_NOTIFICATION_CONVERSATION = "/oa/chat/conversation";

    //获取未读消息数
    public static final String OA_NOTIFICATION_UNREADCOUNT = "/oa/notification/unReadCount";

    //通知列表
    public static final String OA_NOTIFICATION_GETNOTIFICATIONLS = "/oa/notification/getNotificationLs";

    //获取公告总数
    public static final String OA_NOTICE_COUNT = "/oa/notification/noticeCount";

    //标记已读
    public static final String OA_NOTIFICATION_READ = "/oa/notification/read";

    //标记全部已读
    public static final String OA_NOTIFICATION_READALL = "/oa/chat/readAll";

    //意见建议
    public static final String OA_OPTION_SAVE = "/oa/opinion/save";

    //教练点评
    public static final String OA_ORDERCOMMENT_COACHCOMMENT = "/oa/orderComment/coachComment";
    /**
     * Both of these order-comment paths sit under /oa/orderComment alongside the coach comment
     * path above.
     */
    public static final String OA_ORDERCOMMENT_SAVE = "/oa/orderComment/save";
    public static final String OA_ORDERCOMMENT_COACH_COMMENTCOUNT = "/oa/orderComment/coachCommentCount";

    //投诉
    public static final String OA_COMPLAINT_GETFLAG = "oa/complaint/getFlag";
    public static final String OA_COMPLAINT_GETSCHOOLS = "oa/complaint/getSchoolLs";
    public static final String OA_COMPLAINT_SAVE = "oa/complaint/save";

    //保存聊天记录
    public static final String OA_CHAT_SAVE = "/oa/chat/save";
    //获取聊天记录
    public static final String OA_CHAT_HISTORY = "/oa/chat/history";

    //学员登录、登出
    public static final String EDUCATION_CLASSRECORD_STUDENTLOGIN = "/education/classrecord/studentLogin";
    /**
     * Logout counterpart of the student login path above; both are under /education/classrecord.
     */
    public static final String EDUCATION_CLASSRECORD_STUDENTLOGOUT = "/education/classrecord/studentLogout";
    /**
     * This path is itself the prefix of EDUCATION_STUDENT_CERTIFICATE's path on the next line.
     */
    public static final String EDUCATION_STUDENT = "/education/student";
    public static final String EDUCATION_STUDENT_CERTIFICATE = "/education/student/certificate";

    //获取课程时长
    public static final String OA_CLASSRECORD_GETDURATION = "/studentPeriod/all";
    //获取课程记录
    public static final String OA_CLASSRECORD_GETCLASSRECORDS = "/studentPeriod/periodList";

    //提交评价
    public static final String OA_EVALUATION_SAVESCHOOL = "/oa/evaluation/saveSchool";

    //小票—申请小票
    public static final String OA_TICKET_ADD = "/oa/ticket/add";
    //小票-查询可用小票数量
    public static final String OA_TICKET_ENABLECOUNT = "/oa/ticket/enableCount";
    //小票-根据订单查询order-ticketList
    public static final String OA_TICKET_ORDERTICKETS = "/oa/ticket/orderTickets";
    //小票-查询申请小票信息
    public static final String OA_TICKET_MYTICKETS = "/oa/ticket/myTickets";

    //线上支付
    public static final String OA_ORDER_PAY = "/oa/order/pay";
    //获取支付方式
    public static final String OA_ORDER_PAYTYPE = "/oa/order/payType";
    /**
     * Refund shares the /oa/order prefix with the pay and payType paths above.
     */
    public static final String OA_ORDER_REFUND = "/oa/order/refund";

    //视频课程
    public static final String OA_VIDEO_DETAIL = "/oa/video/detail";
    /**
     * Together with the detail path above, the video group has eight paths, all under /oa/video.
     */
    public static final String OA_VIDEO_SAVE = "/oa/video/save";
    public static final String OA_VIDEO_ORDERLIST = "/oa/video/orderList";
    public static final String OA_VIDEO_CANCELVIDEOORDER = "/oa/video/cancelVideoOrder";
    public static final String OA_VIDEO_GETCHAPTERLIST = "/oa/video/getChapterList";
    public static final String OA_VIDEO_GETCHAPTERDETAIL = "/oa/video/getChapterDetail";
    public static final String OA_VIDEO_SAVEVIEWRECORD = "/oa/video/saveViewRecord";
    public static final String OA_VIDEO_GETSECTIONLIST = "/oa/video/getSectionList";

    //保险
    public static final String OA_POLICY_LIST = "/oa/policy/list";
    /**
     * Together with the list path above, the policy group has five paths under /oa/policy.
     */
    public static final String OA_POLICY_DETAIL = "/oa/policy/detail";
    public static final String OA_POLICY_SAVEORDER = "/oa/policy/saveOrder";
    public static final String OA_POLICY_CANCEL = "/oa/policy/cancel";
    public static final String OA_POLICY_APPLYCLAIMS = "/oa/policy/applyClaims";

    //课程预约
    public static final String OA_COURSE_GETUNCOMMENTORDERCOUNT = "/oa/course/getUnCommentOrderCount";

    /*
       * ------------------------------------------
       * BBS
       * */
    //资讯
    public static final String BBS_INFORMATION = "/bbs/information";
    //热点
    public static final String BBS_HOTPOSTS = "/bbs/hotPosts";
    //新
    public static final String BBS_NEWPOSTS = "/bbs/newPosts";
    //置顶
    public static final String BBS_TOPPOSTS = "/bbs/topPosts";
    //推荐
    public static final String BBS_RECOMMENDPOSTS = "/bbs/recommendPosts";
    //获取用户相关主题
    public static final String BBS_GETTOPICS = "/bbs/getTopics";
    //获取热门主题
    public static final String BBS_GETHOTTOPICS = "/bbs/getHotTopics";
    //移除话题
    public static final String BBS_REMOVEPOST = "/bbs/removePost";
    //智能推荐列表
    public static final String BBS_GETINTELLIGENTLIST = "/bbs/getIntelligentList";
    //搜索话题
    public static final String BBS_SEARCHTOPIC = "/bbs/searchTopic";
    //根据主题ID获取话题列表
    public static final String BBS_GETPOSTSBYTOPIC = "/bbs/getPostsByTopic";
    //文章详情
    public static final String BBS_READPOST = "/bbs/readPost";
    //撰写帖子
    public static final String BBS_WRITEPOST = "/bbs/writePost";
    //话题跟帖列表
    public static final String BBS_READCOMMENTS = "/bbs/readComments";
    //对文章支持
    public static final String BBS_SUPPORTPOST = "/bbs/supportPost";
    //取消支持
    public static final String BBS_CANCELSUPPORTPOST = "/bbs/cancelSupportPost";
    //评论
    public static final String BBS_REMARKPOST = "/bbs/remarkPost";
    //取消评论
    public static final String BBS_CANCELREMARK = "/bbs/cancelRemark";
    //回复评论
    public static final String BBS_REPLYPOST = "/bbs/replyPost";
    //我的评论列表
    public static final String BBS_READMYREMARKS = "/bbs/readMyRemarks";


    /*
     * -----------------------------------------
     * RES
     * */
    //学校
    public static final String RES_SCHOOL_GETSCHOOLLIST = "/res/school/getSchoolList";
    /**
     * Values are exact strings, so any change to their case or spelling changes the request path
     * that is built from them.
     */
    public static final String RES_SCHOOL_GET_SCHOOL_COACH_LIST = "/res/school/getSchoolCoachList";
    public static final String RES_SCHOOL_GET_SCHOOL_TRAINING_SATE_LIST = "/res/school/getSchoolTrainingSateList";
    public static final String RES_SCHOOL_GET_EVALUATION_LIST = "/res/school/getEvaluationList";
    public static final String RES_SCHOOL_GET_SCHOOL_BLACK_LIST = "/res/school/getSchoolBlackList";

    /**
     * RES_SCHOOL_HOT_SEARCH maps to getHotSchool, not to a path containing search.
     */
    public static final String RES_SCHOOL_GETSCHOOLDETAIL = "/res/school/getSchoolDetail";
    public static final String RES_SCHOOL_SEARCH = "/res/school/search";
    public static final String RES_SCHOOL_HOT_SEARCH = "/res/school/getHotSchool";
    public static final String RES_SCHOOL_GETCOURSESITELS = "/res/school/getCourseSiteLs";
    public static final String RES_SCHOOL_LIST = "/res/school/list";
    //站点
    public static final String RES_BUS_GETNEARBUSSTATION = "/res/bus/getNearBusStation";
    /**
     * Both bus lookup paths use the /res/bus prefix shared with the collect group below.
     */
    public static final String RES_BUS_GETBUSBYSCHOOLID = "/res/bus/getBusBySchoolId";

    /**
     * Five more /res/bus paths; collect and removeCollect differ only in the action segment.
     */
    public static final String RES_BUS_COLLECT = "/res/bus/collect";
    public static final String RES_BUS_REMOVECOLLECT = "/res/bus/removeCollect";
    public static final String RES_BUS_DETAIL = "/res/bus/detail";
    public static final String RES_BUS_COLLECTLIST = "/res/bus/collectList";
    public static final String RES_BUS_SAVEBUSSTATIONERROR = "/res/bus/saveBusStationError";

    /*
    * 存储待约申请的坐标点
    * */
    public static final String ACT_APPOINT_CARPOINT = "/act/appoint/carPoint";

    /*
    * 待约车辆查询
    * */
    public static final String ACT_APPOINT_LIST = "/act/appoint/list";

    /*
    * 智能合同
    * */
    public static final String ACT_ARCHIVE_LIST = "/act/archive/list";

    /*
    * 按名称获取文章
    * */
    public static final String ACT_ARTICLE_SAFE_VIDEO = "/act/article/getByName";

    /**
     * Shares the /act/article prefix with ACT_ARTICLE_SAFE_VIDEO, whose path ends in getByName.
     */
    public static final String ACT_ARTICLE_COLLECTLIST = "/act/article/collectList";

    /*
    * 广告
    * */
    public static final String ACT_ADVERT_LOADADVERT = "/act/advert/loadAdvert";

    /**
     * Balance list paths under /act/balance; the action segment of the next constant begins with a
     * capital W and is kept exactly as written.
     */
    public static final String ACT_BALANCE_LIST = "/act/balance/list";

    public static final String ACT_BALANCE_WITHDRAWLIST = "/act/balance/WithdrawList";

    /**
     * Finance paths use the /fin/finance prefix rather than /act, even though the balance lists
     * above sit under /act/balance.
     */
    public static final String FIN_FINANCE_RECHARGE = "/fin/finance/recharge";

    public static final String FIN_FINANCE_WITHDRAW = "/fin/finance/withdraw";
    /*
    * 金币
    * */
    public static final String ACT_GOLD_STORE = "act/gold/store";

    /**
     * The gold list and info paths share /act/gold.
     */
    public static final String ACT_GOLD_LIST = "/act/gold/list";

    public static final String ACT_GOLD_INFO = "/act/gold/info";

    /*
    投诉
    * */
    public static final String COMPLAINT = "/complaint";

    /**
     * 根据银行卡号获取银行卡信息信息
     */
    public static final String QUERY_BANKCARD_INFO = "/act/bankCard/getBankCard";

    /**
     * 提现保存认证信息--绑定银行卡
     */
    public static final String ADD_BANKCARD_INFO = "/act/bankCard/saveBankCard";

    /**
     * 根据id删除银行卡
     */
    public static final String DELETE_BANKCARD_INFO = "/act/bankCard/deleteBankCard";
    /**
     * id获取完整的银行卡信息
     */
    public static final String QUERY_BANKCARD_BY_ID = "/act/bankCard/getOneBankCard";

    /*
     * 网络请求成功时的结果码
     * */
    public static final int SUCESS_CODE = 0;

    //小班课发起拼课请求
    public static final String OA_COURSE_REQUESTION_RESERVATION = "/oa/course/requestReservation";
    //小班课详情
    public static final String OA_COURSE_DETAIL = "/oa/course/detail";
    //小班课取消
    public static final String OA_COURSE_CANCEL = "/oa/course/cancel";
    //小班课列表
    public static final String OA_COURSE_LIST = "/oa/course/list";
    //小班课保存
    public static final String OA_COURSE_SAVE = "/oa/course/save";
    //小班课数量
    public static final String OA_COURSE_COURSECOUNT = "/oa/course/courseCount";
    /**
     * Two more /oa/course listing paths; courseList is distinct from OA_COURSE_LIST, whose action
     * segment is list.
     */
    public static final String OA_COURSE_COURSELIST = "/oa/course/courseList";
    public static final String OA_COURSE_SCHEDULELIST = "/oa/course/scheduleList";
    //学员确认
    public static final String OA_COURSE_STUDENTCONFIRM = "/oa/course/studentConfirm";
    //报名和其他订单的详情
    public static final String OA_CARD_DETAIL = "/oa/card/detail";
    //订单列表
    public static final String OA_CARD_LIST = "/oa/card/list";
    //行程
    public static final String OA_COURSE_COURSEDATE = "/oa/course/courseDate";
    //报名取消
    public static final String OA_ENROLLMENT_CANCEL = "/oa/enrollment/cancel";
    //报名详情
    public static final String OA_ENROLLMENT_DETAIL= "/oa/enrollment/detail";
    // 申请退款列表
    public static final String OA_ENROLLMENT_ORDERLIST = "/oa/enrollment/orderList";
    // 保存申请退款
    public static final String OA_ENROLLMENT_SAVEORDER = "/oa/enrollment/saveOrder";

    /*
    * 插件接口
    * */
    public static final String OA_SCORE_LIST = "/oa/score/list";
    /**
     * Four more /oa/score actions that follow OA_SCORE_LIST above and share its prefix.
     */
    public static final String OA_SCORE_BEST = "/oa/score/best";
    public static final String OA_SCORE_SAVE = "/oa/score/save";
    public static final String OA_SCORE_QUESLOG = "/oa/score/quesLog";
    public static final String OA_SCORE_LEADER = "/oa/score/leader";



}
