/*
 * Defines one integer code per named request or feature, each labelled by its trailing comment:
 * login and account, courses, orders, messages, question bank (the TK_ constants), points and
 * news. No two constants share a value. Values run from 1 to 225, with 141, 142, 204 and 224
 * untaken, so a number picks out exactly one constant. As interface fields, all of them are
 * implicitly public, static and final constant expressions.
 */
package com.zk.wangxiao.base.config;

/**
 * Constant expressions like these are copied into every class that reads them, so renumbering one
 * means rebuilding each class that uses it. A new entry needs a value not already present here.
 */
public interface ApiConfig {
    /**
     * Numbering starts at 1. LoadConfig.NORMAL, REFRESH and LOADMORE reuse 99, 100 and 101, so a
     * bare int cannot tell those modes apart from TK_COLLECT_RECORD_LIST, GET_COURSE_END_TIME or
     * TK_WEEK.
     */
    int SMS_LOGIN = 1;//登录-验证码
    int GET_PHONE_CODE = 2;//登录-获取短信
    int SMS_RESET = 3;//登录-重置密码
    int LIVE_INIT = 4;//直播中心-初始化
    int LOGIN_CODE = 5;//登录-验证码登录
    int LOGIN_PSW = 6;//登录-账号密码登录
    int LOGOUT = 7;//登录-登出
    int CHOOSE_PROJECT = 8;//选择考试方向-全部项目
    int CHOOSE_PROJECT_SELECTED = 9;//选择考试方向-已选项目
    int CHOOSE_UPDATE = 10;//选择考试方向-保存选择
    int PSW_EDIT = 11;//修改密码
    int CHOOSE_PHONE = 12;//切换手机号-手机号校验
    int LOGIN_WECHAT = 13;//微信-切换手机号-手机号校验
    int LOGIN_WECHAT_PHONE = 14;//微信-登录-验证码登录(直接将微信与手机号绑定)
    int PEOPLE_INFO_GET = 15;//个人信息-获取
    int PEOPLE_INFO_SAVE = 16;//个人信息-保存
    int ADDRESS_GET = 17;//地址-获取
    int ADDRESS_ADD = 18;//地址-添加
    int ADDRESS_DEL = 19;//地址-删除
    int APP_UPDATE = 20;//APP版本更新
    int GET_OSS = 21;//获取OSS
    int SCAN_LOGIN = 22;//扫码登录
    int REFRESH_TOKEN = 23;//刷新token
    int GET_INVOICE = 24;//获取发票信息
    int SAVE_INVOICE = 25;//保存发票信息
    int GET_RECEIPT = 26;//获取发票
    int COURSE_SYSTEM_LIST = 27;//首页-系统课程列表
    int COURSE_SYSTEM_SCREEN = 28;//首页-系统课程筛选
    int COURSE_SYSTEM_DETAIL = 29;//首页-系统课详情
    int COURSE_SYSTEM_TEACHER = 30;//名师
    int COURSE_SYSTEM_TRY = 31;//首页-系统课试听
    int COURSE_SYSTEM_ORDER = 32;//首页-系统课购买
    /**
     * ORDER_LIST and ORDER_DETAILS carry the same label yet remain separate codes, 33 and 34.
     */
    int ORDER_LIST = 33;//订单
    int ORDER_DETAILS = 34;//订单
    int ABOUT_US = 35;//关于我们
    int FEEDBACK = 36;//意见反馈
    int HOME_LIST = 37;//我的
    int COUPON_MY_LIST = 38;//我的优惠券
    int COUPON_ID_LIST = 39;//订单可用的优惠券
    int FEEDBACK_TYPE = 40;//意见反馈类型
    int HELP_CENTER = 41;//帮助中心
    int STUDY_YG = 42;
    int QA_LIST = 43;//解答列表
    int QA_SET = 44;//解答设置
    int LIVE_LATELY = 45;//开放课程最新直播
    int COURSE_OPEN_TYPE = 46;//开放课程分类
    int COURSE_OPEN_LIST = 47;//开放课程列表
    int COURSE_OPEN_DETAILS = 48;//开放课程详情
    int COURSE_OPEN_CHAPTER = 49;//开放课程章节
    /**
     * WATCH_JY and WATCH_JY_COUNT carry identical labels but hold distinct values, 50 and 51.
     */
    int WATCH_JY = 50;//开放课程观看记录
    int WATCH_JY_COUNT = 51;//开放课程观看记录
    int QA_TYPE = 52;//解答助手科目列表
    int QA_DETAILS = 53;
    int STUDY_IN_COURSE = 54;
    int ORDER_PAY = 55;
    int LOGISTICS_DETAILS = 56;//物流详情
    int GET_PLAYER_AUTH = 57;//获取阿里云播放凭证
    int GET_PLAYER_LATEST = 58;//上次播放记录
    int ORDER_BOOK = 59;
    int COURSE_HISTORY_LIST = 60;//课程学习记录
    int COURSE_HISTORY_DEL = 61;//课程学习删除
    int COURSE_HISTORY_SAVE = 62;//课程学习记录
    int COURSE_AD_INFO = 63;//试听课广告
    int LIVE_COURSE = 64;//直播课列表
    int FACE_TO_COURSE = 65;//面授课程列表
    int LIVE_DETAILS = 66;//直播详情
    int NOTICE_LIST = 67;//公告列表
    int NOTICE_READ = 68;//公告读取
    int NOTICE_DETAILS = 69;
    int MESSAGE_LIST = 70;//消息列表
    int MESSAGE_DEL = 71;//消息删除
    int MESSAGE_READ = 72;//消息读取
    int HAS_BIND_WX = 73;//是否绑定过微信
    int BIND_WX = 74;//绑定微信
    int MESSAGE_SWITCH = 75;//消息开关状态
    int HELP_DETAILS = 76;
    int TK_HOME = 77;//题库首页
    int TK_CHAPTER = 78;
    int TK_REAL = 79;//题库真题
    int TK_IMITATE = 80;//题库模拟
    int TK_DAY = 81;//每日一练
    int TK_ERROR_PRONE = 82;//易错题目
    int TK_COLLECT_LIST = 83;
    int TK_RECORD_LIST = 84;//答题记录
    int TK_FEED_BACK = 85;//反馈
    /**
     * TK_WRONG_GROUP (86), TK_WRONG_RECORD_LIST (98) and TK_COLLECT_RECORD_LIST (99) all carry the
     * same label, so only their numbers keep them apart.
     */
    int TK_WRONG_GROUP = 86;//版块数据
    int TK_EXAM_PAPER_DETAIL = 87;//规则介绍
    int TK_EXAM_INFO = 88;//试卷详情
    int TK_EXAM_INIT_PAPER = 89;//试卷练习
    int TK_COLLECT = 90;//提交收藏
    int ORDER_PEOPLE_INFO = 91;//联系人信息
    int DICT_ALL = 92;//字典
    int TK_SAVE_PAPER = 93;//保存试卷信息
    /**
     * TK_SAVE_PROGRESS and TK_SAVE_PROGRESS_ANSWER share a label but hold 94 and 95.
     */
    int TK_SAVE_PROGRESS = 94;//保存试卷答题进度
    int TK_SAVE_PROGRESS_ANSWER = 95;//保存试卷答题进度
    int TK_GET_WRONG_INFO = 96;//新的获取错题
    int TK_SELF_SCORES = 97;//自愿溢价得分
    int TK_WRONG_RECORD_LIST = 98;//版块数据
    int TK_COLLECT_RECORD_LIST = 99;//版块数据
    int GET_COURSE_END_TIME = 100;//获取课程结束时间
    int TK_WEEK = 101;//周周练
    int TK_MOUTH = 102;//月冲刺
    int YG_SUBJECT = 103;//研管选择方向
    int TK_REMOVE_RIGHT = 104;
    int IS_SIGN_AGREEMENT = 105;//是否已签署过协议
    int UP_SIGN_AGREEMENT = 106;//上传同意协议信息
    int SEE_XIEYI = 107;//是否看过协议
    int TK_GUFEN = 108;//估分
    int MSG_NO_READ = 109;
    int COURSE_SYSTEM_ORDER_CHCEK = 110;//课程下单验证协议
    int MY_BZR = 111;//班主任
    int APP_AD = 112;//开屏页广告
    int GET_MATERIAL_LIST = 113;//资料列表获取
    int GET_MATERIAL_TYPE_LIST = 114;//资料类型列表获取
    int TK_8 = 115;
    int GET_ANSWER_RESULT = 116;
    int GET_VIDEO_STATE = 117;
    int SEE_XIEYI_QIAN = 118;
    int GET_SIGN_ORDER = 119;
    int GET_LIKE_LIST = 120;
    int DEL_LIKE_LIST = 121;
    int ADD_LIKE_LIST = 122;
    int HOME_CLASS_EXIST = 123;
    int GET_LIVE_HOME = 124;
    int COURSE_HISTORY_SAVE_LIVE = 125;
    int TEACHER_SCORE = 126;
    int SCAN_ENTER = 127;
    int TK_WRONG_CLEAR = 128;//清除错题
    int TK_COLLECT_CLEAR = 129;//清除收藏
    int TEACHER_CAN_SCORE = 130;//是否可点评
    int TK_WRONG_TAG = 131;
    int TK_COLLECT_TAG = 132;
    int TK_SAVE_WRONG_PROGRESS = 133;
    int TK_GET_CURRENT = 134;
    int TK_WRONG_EXAM = 135;
    int TK_COLLECT_EXAM = 136;
    int TK_EXAM_INFO_PAGE = 137;
    int TK_EXAM_INIT_PAPER_ANALYSIS = 138;
    int GET_INFO_BY_PHONE = 139;
    int CANCEL_USER = 140;
    /**
     * Values jump from 140 to 143 here, so 141 and 142 belong to no constant.
     */
    int COURSE_EXAM_PAPER_LIST = 143;//课程考试 试卷
    int TK_10 = 144;//考试 试卷
    int TK_COUNT = 145;
    int ERROR_MSG_UP = 146;
    int YG_SUBJECT_SAVE = 147;
    int GET_OPEN_MATERIAL_LIST = 148;
    int GET_OPEN_MATERIAL_TYPE_LIST = 149;
    int GET_OPEN_MATERIAL_ADDRESS = 150;
    int GET_HISTORY_MATERIAL_LIST = 151;
    int GET_HISTORY_MATERIAL_SUBJECT = 152;
    int GET_HISTORY_MATERIAL_TYPE = 153;
    int GET_NEW_GOODS = 154;
    int MY_SUBSCRIBE = 155;
    int OPEN_MATERIAL_PROJECT_TREE = 156;
    int UP_SIGN_AGREEMENT_TUIFEI = 157;
    int ORDER_CANCEL = 158;
    int ORDER_REFUND = 159;
    int ORDER_REFUND_CANCEL = 160;
    int ORDER_REFUND_DETAILS = 161;
    int HOME_GET_SCE_LIST = 162;
    int CLOSE_QA = 163;
    int TK_ZhiShiShu = 164;
    int TK_CHAPTER_NEW = 165;
    int TK_WRONG_NEW = 166;
    int POINTS_DETAILS = 167;//积分明细
    int POINTS_CENTER = 168;//积分中心
    int POINTS_SIGN = 169;//积分签到
    int POINTS_INVITE = 170;
    int POINTS_LIVE = 171;
    int POINTS_GOODS_LIST = 172;//积分商品列表
    int POINTS_EXCHANGE_RECORD = 173;//兑换记录
    int POINTS_GOODS_ORDER = 174;//积分商品下单
    int POINTS_GOODS_DETAILS = 175;//积分商品详情
    int POINTS_ALL_DETAILS = 176;
    int TK_MODEL_CONFIG = 177;//题库模考设置
    int TK_MODEL_RANK_LIST = 178;//题库模考排名
    int POINTS_GET_EXCHANGE_GOODS = 179;
    int POINTS_GET_ZHI_LAO = 180;
    int POINTS_RULE = 181;
    int DICT_ALL_BY_TYPE = 182;
    int POINTS_TI_XING = 183;
    int TK_MODEL_CONFIG_LIST = 184;
    int ORDER_REFUND2 = 185;
    /**
     * The TK_EXAM_INIT_PAPER family is spread over 89, 138 and 186, so constants with related
     * names are not numbered next to each other.
     */
    int TK_EXAM_INIT_PAPER_MODEL = 186;//题库模拟查看
    int UP_SIGN_REFUND2 = 187;
    int TK_ERROR_PRONE3 = 188;
    int GET_POINTS_NEW = 189;
    int ORDER_LIST_AFTER_SALES = 190;
    int GET_NEW_GOODS_MORE = 191;
    int ALIYUN_LOGIN = 192;
    int GET_XGS_CODE = 193;
    int ORDER_AFTER_SALES_DETAILS = 194;
    int NEW_HOME_INFO = 195;
    int CHANGE_INVOICE = 196;
    int ZX_NEXT_COLUMN = 197;
    int ZX_HOME_LIST = 198;
    int ZX_TJ_LIST = 199;
    int ZX_LIST = 200;
    int ZX_DETAILS = 201;
    /**
     * STUDY_STATES and STUDY_STATES_COURSE share a label and stay separate as 202 and 203.
     */
    int STUDY_STATES = 202;//在学情况
    int STUDY_STATES_COURSE = 203;//在学情况
    /**
     * The sequence skips 204 between STUDY_STATES_COURSE and ALL_SEARCH_KEY.
     */
    int ALL_SEARCH_KEY = 205;
    int ALL_SEARCH_ALL = 206;
    int ZX_LIST_SEARCH = 207;
    int ZX_READ = 208;
    int GET_GIFT_CLASSES_LIST = 209;
    int LEARN_PLAN_LIST = 210;
    int LEARN_PLAN_PHASE_LIST = 211;
    int LEARN_PLAN_PHASE_PASS = 212;
    int LEARN_PLAN_PHASE_COMMENT = 213;
    int TK_13 = 214;//我的拼图
    int GOODS_BOOK_LIST = 215;//书籍
    int GOODS_BOOK_DETAILS = 216;//书籍
    int APP_MORE_AD = 217;
    int EXAM_13_POP_STATE = 218;//模考状态
    int GET_REFUND_RULES = 219;//退费规则
    int GET_PROTOCOL = 220;
    int LEVELS_SAVE_MEDIA_MSG = 221;//快速等级保存媒体
    int LEVELS_TYPE_LIST = 222;//快速等级
    int LEVELS_DETAILS = 223;//快速等级
    /**
     * LEVELS_START takes 225 after LEVELS_DETAILS at 223, leaving 224 unassigned. It is also the
     * largest code, so an appended constant would need 226 or one of the untaken gaps.
     */
    int LEVELS_START = 225;//快速等级开始

}
