/*
 * Holds the app-wide constants that screens share: integer codes for exam subjects, feed lists and
 * yes/no flags, small enums that carry their own numeric codes, request and result codes, keys for
 * intent extras and saved settings, and the route path strings that navigation builds on. Nothing
 * here has behaviour or state. A writer and its reader match only when both use the same value, so
 * changing one constant changes every place that stores it and every place that reads it back,
 * including the routing in the push receiver.
 */
package com.bj1580.fuse.global;

/**
 *
 * 常量类
 */
public class Const {

    /**
     * Exam subject codes run from 0 to 3 in order, and SUBJECT_TYPE_KEY is the extra key under
     * which one of them is passed between screens.
     */
    public static class SubjectType {
        public static final String SUBJECT_TYPE_KEY = "subject_type_key";
        public static final int SUBJECT_ONE = 0;
        public static final int SUBJECT_TWO = 1;
        public static final int SUBJECT_THIRD = 2;
        public static final int SUBJECT_FOUR = 3;
    }

    /**
     * Feed动弹类型
     * 0:最新 1:最爱 2:推荐 3 个人 4 话题
     */
    public static class FeedType {
        /**
         * The feed list codes run from 0 to 5, with MY_COLLECTION as 5. TYPEKEY is the extra key
         * that carries the chosen code.
         */
        public static final String TYPEKEY = "feedTypekey";
        public static final int NEW = 0;
        public static final int HOT = 1;
        public static final int RECOMMEND = 2;
        public static final int USERCENTER = 3;
        public static final int TOPIC_LIST = 4;
        public static final int MY_COLLECTION = 5;
    }

    /**
     * This is a yes/no pair with 1 for yes and 0 for no. FeedCollection below uses the same pair
     * of numbers.
     */
    public static class FeedDelete{
        public static final int YES =1;
        public static final int NO = 0;
    }

    public static class FeedCollection{
        public static final int YES = 1;
        public static final int NO = 0;
    }

    /**
     * 用户性别
     */
    public enum Sex {
        /**
         * Each constant stores its own code, and that code is not its ordinal: MAN has ordinal 0
         * but code 1, and WOMAN has ordinal 1 but code 2. A value that is sent or compared must
         * therefore come from getSex(), not from ordinal().
         */
        MAN(1),
        WOMAN(2);
        int sex;
        Sex(int sex) {
            this.sex = sex;
        }
        /**
         * Returns the code given in the constructor, 1 or 2, and never the ordinal.
         */
        public int getSex() {
            return this.sex;
        }
    }

    /**
     * 用户性别
     */
    public enum ManFlags {
        /**
         * YMAN carries 1 and NMAN carries 0, while their ordinals are 0 and 1, so the ordinals
         * here are the exact reverse of the codes. Always read the number through getFlags().
         */
        YMAN(1),
        NMAN(0);
        int flags;
        ManFlags(int flags) {
            this.flags = flags;
        }
        public int getFlags() {
            return this.flags;
        }
    }

    /**
     * Is favoured by Current User
     */
    public enum FeedIsLike{
        /**
         * YSE holds 1 and NO holds 0. As with the enums above, the number comes from getIsLike(),
         * not from ordinal() or name().
         */
        YSE(1),NO(0);
        int isLike;
        FeedIsLike(int isLike){
            this.isLike = isLike;
        }
        public int getIsLike(){
            return isLike;
        }
    }

    /**
     * This request code is 0x1000, which is 4096. It and the other request codes in this class all
     * fit in 16 bits, which matters if a screen is started from a support-library fragment,
     * because those only accept 16-bit request codes.
     */
    public static int CAR_ORDER_ENV_REQUEST_CODE = 0x1000;
    /**
     * Some keys carry a dotted namespace prefix, and the prefixes are not all the same, so each
     * key must be copied exactly; a reader finds a value only with the full string.
     */
    public static String COLUMN_ID = "com.sylatia.student.column.id";
    public static final String EXAM_FLAGS = "com.sylatia.student.exam.flags";
    public static final String IS_FIRST_PRACTICE = "com.synedex.student.is_fist_practice";
    public static final String IS_FORCE_UPDATE = "com.synedex.student.is_force_update";
    public static String LOGIN_LAST_PHONE = "com.sylatia.student.login_last_phone";
    /**
     * These two version keys are bare words with no namespace prefix, unlike the keys on either
     * side of them.
     */
    public static final String NEW_QUESTION_BANK_VERSION_CODE = "new_question_bank_version_code";
    public static final String OLD_QUESTION_BANK_VERSION_CODE = "old_question_bank_version_code";
    public static final String QUESTION_BANK_NAME = "com.synedex.student.question_bank_name";
    public static String INSERT_TOPIC_ACTIVITY = "com.sylatia.student.insert_topic";
    /**
     * INSERT_TOPIC_ACTIVITY_RESULT_CODE and POST_FEED_SELECTOR_IMAGE are 101 and 102, the same
     * numbers as EMPTY_CODE and ERROR_CODE further down. An int holding one of these values does
     * not by itself show which group it came from.
     */
    public static int INSERT_TOPIC_ACTIVITY_RESULT_CODE = 101;
    public static int POST_FEED_SELECTOR_IMAGE = 102;
    public static int TANS_FROM_SCHOOL_DETAIL = 0; // 1：表示从学校详情页传值，区别于其他地方。
    public static int TYPE_COMPLAINT = 0; // 1:表示从投诉跳转过来的。2:评价和投诉都有。0：表示从未进入过。
    public static int TYPE_EC_COACH = 1; // 1：表示用户端评价教练。
    public static int TYPE_EC_SCHOOL = 2; // 2：表示用户端评价学校。
    public static int TYPE_EVALUATE = 1; // 1：表示从评价跳转过来的。2:评价和投诉都有。
    public static int REQUEST_EVALUATE_COMPLAINT = 10001;//跳转到客户端评价。

    public static final int IDLE = 50;

    public static final float TEXT_SIZE_SCALE = 1.5F;

    /**
     * These two soft-keyboard states are 0 and 1. Code that receives a state should compare it
     * against these names rather than against the digits.
     */
    public static final int INPUT_METHOD_SHOW = 0;

    public static final int INPUT_METHOD_DISAPPEAR = 1;

    public static final int NOTAG_NODESC = 6;

    public final static int IS_SHOULD_LOGIN = 1;


    /**
     * This key carries a web page address. The push receiver writes the same literal "webviewurl"
     * directly, so the two strings must stay equal or the web view will not find its address.
     */
    public static final String WEBVIEW_URL="webviewurl";

    public static final String APP_FORCE_UPDATE_EVENT = "appforceupdate";

    //=================== 参数 ======================//
    public static final String AKEY_MY_BUS_TAG = "mybustag";
    /**
     * Only the quoted text is the key. For example, INTENT_BUSLAT is written and read as busLat,
     * and INTENT_BUSLNG as busLng.
     */
    public static final String AKEY_MYFRIEND_INNER_BEAN = "myfriendinnerbean";
    public static final String INTENT_BUSLAT = "busLat";
    public static final String INTENT_BUSLNG = "busLng";
    public static final String LOCATION_FAILED = "location_failed";
    public static final String INTENT_MYFRIENDBEAN = "myFriendBean";
    public static final int LOGIN_TIP = 1;
    public static final String INTENT_ACTION_CHAT = "ecar.com.app.CHAT";
    /**
     * Suffixes such as _LONG, _STRING and _BOOLEAN in a constant's name are not part of the key.
     * This one is stored as courseTrainingId.
     */
    public static final String AKEY_COURSE_TRAINING_ID_LONG="courseTrainingId";
    /**
     * Unlike most keys here, the stored text is identical to the constant's name.
     */
    public static final String HOME_CURRENT_TAB_POSITION="HOME_CURRENT_TAB_POSITION";//关于在主页面，跳转到不同的fragment传值标识


    public static final String AKEY_MYCOACH_BEAN = "mCoachBean";
    /**
     * This key uses the dotted namespace form, while AKEY_MYCOACH_BEAN above is a bare word, so
     * each must be used exactly as written.
     */
    public static final String COACH_INFO_ENTITY = "com.synedex.student.coachInfo";

    public static final String RMB = "¥";                         // 人民币标志
    public static final String SP_IS_LOGIN = "isLoginFlag";                      // 是否登录
    public static final String SP_IS_SIGNED = "issignedFlag";
    public static final String SP_TOKEN = "token";

    public static String NET_WORK_TIPS = "网络不可用";

    /**
     * The three validation codes are consecutive, from 101 to 103.
     */
    public static final int EMPTY_CODE = 101;               // null or 为空
    public static final int ERROR_CODE = 102;             // 数据有误
    public static final int LENGTH_ERROR_CODE = 103;              // 长度有误
    public static final String AKEY_PART_STRING="part";
    public static final String SP_IS_CHECK_IN_BOOLEAN="isCheckIn";
    public static final String SP_IS_FIRST_SHOW_LEARN_CAR_DOC="isFirstShowLearncarDoc";// 是否第一次弹出当日报名的弹窗
    /**
     * Each request code is distinct (11, 108, 109, 112, plus 10001 and 4096 above). That is what
     * lets a single result callback tell the returning screens apart, so a new request code must
     * avoid all of these numbers.
     */
    public static final int REQUEST_CODE_DISTRICT = 11;
    public static final int LOGIN_REQUEST_CODE = 108;
    public static final int SETTING_REQUEST_CODE = 109;
    public static final int MSGSIGN_REQUEST_CODE = 112;
    public static final int LIMIT_TIME=3000;
    // 排序
    public static final int SORT_ASC = 0;                   // 正序
    public static final int SORT_DESC = 1;                  // 倒序

    public static final int BALANCE_LIST = 0;

    /**
     * District code, district name and location city are saved under three separate keys, so
     * changing one of them does not change the others.
     */
    public static final String SP_DISTRICT_CODE = "districtCode";
    public static final String SP_DISTRICT_NAME = "districtName";
    public static final String SP_LOCATION_NAME = "locationCity";
    public static final String SP_IS_FIRST_SHOW_ACCOUNT="isFirstShowAccount";// 是否是第一次进入账户金额页面
    public static final String SP_LOCATION_NO_PERMISSIONS = "locationNoPermissions";
    public static final String CALL_PHONE="400-000-0000";
    public static final String COMMEN_QUESTION_URL="http://www.app.example/main/article/pages/detail/1460000257";
    public static final String SHARE_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.synedex.student";
    public static final String VIDEO_CATEGORY="1580000072";
    public static final String PAGE_CATEGORY="1580000074";

    //上次版本号
    public static final String SP_VERSION_CODE = "versionCode";


    //=================== 参数 ======================//
    public static final String AKEY_CHOACH_NAME_STRING = "coachName";

    /**
     * School, site and coach ids and names travel under these plain keys. A receiving screen must
     * read them with the same key text the sender used.
     */
    public static final String AKEY_SCHOOL_ID_LONG = "schoolId";
    public static final String AKEY_SCHOOL_NAME_STRING = "schoolName";

    public static final String AKEY_SITE_ID_LONG = "siteId";
    public static final String AKEY_SITE_NAME_STRING = "siteName";

    public static final String AKEY_IS_SINGLE_BOOLEAN="isSingle";
    public static final String AKEY_TRAINING_OBJ="training";
    public static final String AKEY_COACH_ID_LONG = "coachId";
    public static final String AKEY_TRANS_TYPE="transType";//是从报名，约车，详情哪个界面发起的登录操作

    //=================== 路由 ======================//
    // Fragment
    public static final String FRAGMENT_BALANCE_RECORD = "/fragment/balanceRecord";
    /**
     * Route paths used by ARouter. Each one starts with a slash and has at least two segments, and
     * by default ARouter takes the first segment as the route group (fragment, service, activity
     * or scheme in this class). A target is reached only if its own route declares exactly the
     * same text.
     */
    public static final String FRAGMENT_BALANCE_CASH = "/fragment/balanceCash";
    public static final String FRAGMENT_RELEARNING_ALLOWANCE = "/fragment/relearningAllowance";

    /**
     * Its first segment, service, puts it in a route group separate from the screens below.
     */
    public static final String SERVICE_DEVICE_REGISTER = "/service/deviceRegister";

    /**
     * Home, call, chat and scan-result each have their own path, and no two paths in this class
     * repeat, which is required because the path alone selects the target.
     */
    public static final String ACTIVITY_HOME = "/activity/home";
    public static final String ACTIVITY_COMMUNICATION="/activity/call";
    public static final String ACTIVITY_CHAT = "/activity/chat";
    public static final String ACTIVITY_SCAN_CODE_RESULT = "/activity/scan_code_result";
    public static final String ACTIVITY_SPLASH = "/activity/splash";
    public static final String ACTIVITY_VERSION = "/activity/version";
    public static final String ACTIVITY_SUCCESS_APPOINT="/activity/success_appoint";
    public static final String ACTIVITY_MAP = "/activity/map";
    public static final String ACTIVITY_NEAR_SHUTTLE_BUS = "/activity/near_bus_line";
    /**
     * This path is alone in the scheme group. The push receiver sends JUMP notifications here,
     * with the target under the url extra.
     */
    public static final String ACTIVITY_SCHEME_FILTER = "/scheme/filter";
    public static final String ACTIVITY_CAPTURE = "/activity/capture";
    /**
     * This is a different route from ACTIVITY_MY_WEBVIEW further down. URL notifications from the
     * push receiver open through ACTIVITY_MY_WEBVIEW, not through this path.
     */
    public static final String ACTIVITY_WEB = "/activity/web";
    public static final String ACTIVITY_SHUTTLE_BUS_LINE = "/activity/shuttle_bus_line";
    public static final String ACTIVITY_SHUTTLE_BUS_ERROR = "/activity/shuttle_bus_error";
    public static final String ACTIVITY_SHUTTLEBUS_ERROR_MAP = "/activity/shuttle_bus_error_map";
    public static final String ACTIVITY_SHUTTLE_BUS_DETAIL="/activity/shuttle_bus_detail";
    public static final String ACTIVITY_CHOOSE_COACH="/activity/choose_coach";
    public static final String ACTIVITY_LEARN_COURSE="/activity/learn_course";
    public static final String ACTIVITY_PERIOD_LOG="/activity/period";
    public static final String ACTIVITY_RECHARGE="/activity/recharge";
    public static final String ACTIVITY_CONFIRM_PAY="/activity/confirm_pay";
    public static final String ACTIVITY_BALANCE="/activity/balance";
    public static final String ACTIVITY_CREDIT="/activity/goldStore";
    public static final String ACTIVITY_IMAGE_WATCH="/activity/image_watch";
    public static final String ACTIVITY_SHUTTLE_BUS_TIMETABLE="/activity/shuttle_bus_timetable";
    public static final String ACTIVITY_SCORE_RANK="/activity/score_rank";
    public static final String ACTIVITY_ALLOWANCE = "/activity/allowance";
    public static final String ACTIVITY_SCANNER_VERIFY_CODE="/activity/scanner_verify_code";
    public static final String ACTIVITY_LEARN_CAR_SCHEDULE="/activity/learn_car_schedule";

    //登陆相关
    public static final String ACTIVITY_LOGIN="/activity/login";
    /**
     * The login routes are plain two-segment paths in the activity group, apart from the account
     * registration path further down, which has a third segment.
     */
    public static final String ACTIVITY_SETTING_PASSWORD="/activity/settingpassword";
    public static final String ACTIVITY_REGISTER_SUCESS="/activity/register_sucess";

   // 设置模块
    public static final String ACTIVITY_MY_SETTING="/activity/setting";
    public static final String ACTIVITY_BANK_CARD="/activity/bankcard";
    public static final String ACTIVITY_MY_COACH="/activity/my_coach";
    public static final String ACTIVITY_MY_COLLECTION="/activity/my_collection";
    public static final String ACTIVITY_MY_FRIENDS="/activity/my_friends";
    public static final String ACTIVITY_MY_ORDER="/activity/my_order";
    public static final String ACTIVITY_COMMUNITY_USER_CENTER="/activity/community_user_center";
    public static final String ACTIVITY_COMMUNITY_FEED_DETAIL="/activity/community_feed_detail";
    public static final String ACTIVITY_APPLY_POSTAL="/activity/apply_postal";
    public static final String ACTIVITY_LIGHT_OPERATION="/activity/light_operation";
    public static final String ACTIVITY_VOICE_SIMULATION="/activity/voice_simulation";
    public static final String ACTIVITY_ADVERT="/activity/advert";
    public static final String ACTIVITY_WELL_CARD="/activity/policyCard";
    public static final String ACTIVITY_WELL_CARD_INFO="/activity/wellCardInfo";
    public static final String ACTIVITY_WELL_CARD_CONFIRM="/activity/wellCardConfirm";
    public static final String ACTIVITY_WELL_CARD_SUCESS="/activity/wellCardSucess";
    public static final String ACTIVITY_REGISTER_DETAIL="/activity/registerDetail";
    public static final String ACTIVITY_REGISTER_ORDER_DETAIL="/activity/registerOrderDetail";
    public static final String ACTIVITY_REGISTER_SIGN_NATURE="/activity/registerSignnature";
    public static final String ACTIVITY_SCHOOL_DETAILS="/activity/school_details";
    public static final String ACTIVITY_SELECT_CITY="/activity/selectCity";
    public static final String ACTIVITY_SEARCH_DRIVING="/activity/searchDriving";
    public static final String ACTIVITY_MY_WEBVIEW="/activity/mywebview";
    public static final String ACTIVITY_CONFIDE="/activity/confide";
    /**
     * This path has three segments, but its group is still the first one, activity.
     */
    public static final String ACTIVITY_REGISTER_ACCOUNT="/activity/login/register_account";
    public static final String ACTIVITY_ABOUT="/activity/about";
    public static final String ACTIVITY_COUPON="/activity/magicTicketList";
    public static final String ACTIVITY_SELECT_COUPON="/activity/select_coupon";
    public static final String ACTIVITY_ABOUT_GUAGUA="/activity/about_guagua";
    public static final String ACTIVITY_ADD_FRIEND="/activity/add_friend";
    public static final String ACTIVITY_GOLD_RECORD="/activity/goldDetailList";
    public static final String ACTIVITY_ONLINE_COMPLAIN="/activity/online_complain";
    /**
     * The push receiver opens this notice centre route for three notice types and tells them apart
     * only through the int type extra.
     */
    public static final String ACTIVITY_NOTICE_CENTER_HOME="/activity/notice_center_home";

    // 驾校
    public static final String ACTIVITY_SCHOOL_ALLCOASH="/activity/schoolAllCoach";
    public static final String ACTIVITY_SCHOOL_ALLTRAINING="/activity/schoolAllTraining";
    public static final String ACTIVITY_COACH_DETAIL="/activity/coachDetail";
    public static final String ACTIVITY_SCHOOL_ALL_EVALUATION="/activity/schoolAllEvaluation";
    /**
     * This agreement path has a third segment, but it is still looked up by its full text.
     */
    public static final String ACTIVITY_ELECTRON_AGREEMENT="/activity/electron/agreement";

    //学员教练增加好友私密化界面
    public static final String ACTIVITY_ADD_FRIEND_MSG="/activity/add_friend_msg";


    // 视频课程
    public static final String ACTIVITY_VIDEO_ORDER="/activity/videoOrder";
    /**
     * The push receiver opens this path for VIDEO orders and passes the order number under the id
     * extra.
     */
    public static final String ACTIVITY_VIDEO_ORDER_DETAIL="/activity/videoOrderDetail";
    public static final String ACTIVITY_WELL_CARD_ORDER="/activity/wellCardOrder";
    /**
     * The push receiver opens this path for INSURANCE orders and also passes the order number
     * under the id extra.
     */
    public static final String ACTIVITY_WELL_CARD_ORDER_DETAIL="/activity/wellCardOrderDetail";

    /**
     * The video paths nest three or four segments deep, and each full string is a route of its
     * own.
     */
    public static final String ACTIVITY_VIDEO_CHAPTER = "/activity/video/chapter";
    public static final String ACTIVITY_VIDEO_PLAY="/activity/video/play";
    public static final String ACTIVITY_SAFE_VIDEO_PLAY="/activity/safe/video/play";
    public static final String ACTIVITY_VIDEO_MEDIAPLAY="/activity/video/media_play";
    public static final String ACTIVITY_FACE_DETECT="/activity/video/face_detect";

    public static final String ACTIVITY_APPOINTMENT_DATE="/activity/appointment_date";
    public static final String ACTIVITY_APPOINT_DETAIL="/activity/appoint_detail";

    public static final String ACTIVITY_AUTHENTICATION_UNFINISH="/activity/authentication_unfinish";
    public static final String ACTIVITY_AUTHENTICATION_FINISH="/activity/authentication_finish";
    public static final String ACTIVITY_AUTHENTICATION_SURE="/activity/authentication_sure";
    public static final String ACTIVITY_PRACTICE_EXAM_DECLARE="/activity/practice_exam_declare";
    public static final String ACTIVITY_PRACTICE_EXAM_RESULT="/activity/practice_exam_result";
    /**
     * Binding a school and transferring info sit under /activity/setting/, while choosing a school
     * sits directly under /activity/.
     */
    public static final String ACTIVITY_BINDING_SCHOOL="/activity/setting/binding_school";
    public static final String ACTIVITY_CHOOSE_SCHOOL="/activity/chooseSchool";
    public static final String ACTIVITY_TRANS_INFO="/activity/setting/trans_info";

    public static final String ACTIVITY_COMMENT="/activity/comment";

    public static final String ACTIVITY_CAR_POINT = "/activity/carPoint";
    public static final String ACTIVITY_POST_FEED="/activity/post_feed";
    public static final String ACTIVITY_ADD_BANK_CARD="/activity/add_bankcard";
    public static final String ACTIVITY_REFUND = "/activity/refund";

    public static final String ACTIVITY_PERIOD_COUNT = "/activity/period_count";

    //学校评价和学校投诉。
    public static final String ACTIVITY_PERIOD_EVALUATE_AND_COMPLAINT = "/activity/period/ec";
    /**
     * These evaluation and complaint paths share the /activity/period/ec prefix, but each is a
     * separate route; the shared prefix does not nest one inside another.
     */
    public static final String ACTIVITY_SC_EVALUATE = "/activity/period/ec/sce";
    public static final String ACTIVITY_SC_COMPLAINT = "/activity/period/ec/scc";
    public static final String ACTIVITY_COMMENT_SCHOOL="/activity/Comment_school";//添加学校模块的评价

    /**
     * The push receiver opens this path for COURSE orders and passes the order number under the
     * orderId extra rather than id.
     */
    public static final String ACTIVITY_APPOINT_CAR_ORDER_DERAIL = "/activity/appoint_car_order_detail";


    /**
     * This sentinel is a boxed Long, so compare it with equals(). Comparing it against a primitive
     * long unboxes it to -1.
     */
    public static final Long NON_LONG = -1L;
}
