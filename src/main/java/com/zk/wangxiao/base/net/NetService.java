/*
 * Declares the HTTP API the app calls: one Retrofit interface whose abstract methods each map to a
 * single server endpoint, grouped by its section comments into common account calls, user info,
 * home, personal centre, question bank, open class and study material. Callers pass request data
 * as a prebuilt RequestBody, a path value, query values or a query map. They get back either a
 * cold RxJava 2 Observable, which sends the request when subscribed, or a Retrofit Call, which the
 * caller runs with execute or enqueue. Paths start under coursera/ or exam-api/, except two that
 * fetch static JSON files, and each reply is parsed into the bean named in the return type.
 */
package com.zk.wangxiao.base.net;

import com.zk.wangxiao.course.bean.AdBean;
import com.zk.wangxiao.course.bean.ChapterNewBean;
import com.zk.wangxiao.course.bean.CourseHistoryBean;
import com.zk.wangxiao.course.bean.CourseTeacherListBean;
import com.zk.wangxiao.course.bean.LiveDetailsBean;
import com.zk.wangxiao.course.bean.OpenChapterBean;
import com.zk.wangxiao.course.bean.OpenDetailsBean;
import com.zk.wangxiao.course.bean.OrderBookBean;
import com.zk.wangxiao.course.bean.OrderPeopleInfoBean;
import com.zk.wangxiao.course.bean.PlayerAuthBean;
import com.zk.wangxiao.course.bean.QaDetailsBean;
import com.zk.wangxiao.course.bean.QaListBean;
import com.zk.wangxiao.course.bean.ScreenBean;
import com.zk.wangxiao.course.bean.SubmitOrderBean;
import com.zk.wangxiao.course.bean.SystemDetailBean;
import com.zk.wangxiao.course.bean.SystemListBean;
import com.zk.wangxiao.course.bean.TeacherScoreStateBean;
import com.zk.wangxiao.course.bean.VideoStateBean;
import com.zk.wangxiao.course.bean.WatchKjListBean;
import com.zk.wangxiao.home.bean.AdListBean;
import com.zk.wangxiao.home.bean.AdMoreListBean;
import com.zk.wangxiao.home.bean.AdUrlBean;
import com.zk.wangxiao.home.bean.ChooseProjectBean;
import com.zk.wangxiao.home.bean.ClassesExistBean;
import com.zk.wangxiao.home.bean.GoodsBookListBean;
import com.zk.wangxiao.home.bean.HomeListBean;
import com.zk.wangxiao.home.bean.LatelyLiveListBean;
import com.zk.wangxiao.home.bean.LoginMsgBean;
import com.zk.wangxiao.home.bean.MainBean;
import com.zk.wangxiao.home.bean.MsgNoReadBean;
import com.zk.wangxiao.home.bean.NewGiftClassesListBean;
import com.zk.wangxiao.home.bean.OpenListBean;
import com.zk.wangxiao.home.bean.OpenTypeBean;
import com.zk.wangxiao.home.bean.PhoneCodeBean;
import com.zk.wangxiao.home.bean.PlayerLatestBean;
import com.zk.wangxiao.home.bean.PlayerLatestStudyBean;
import com.zk.wangxiao.home.bean.SearchAllBean;
import com.zk.wangxiao.home.bean.SearchKeyBean;
import com.zk.wangxiao.home.bean.SelectedProjectBean;
import com.zk.wangxiao.home.bean.TodayLiveHomeBean;
import com.zk.wangxiao.home.bean.TuiFeiBean;
import com.zk.wangxiao.home.bean.UpdateBean;
import com.zk.wangxiao.home.bean.ZXColumnBean;
import com.zk.wangxiao.home.bean.ZxDetailsBean;
import com.zk.wangxiao.home.bean.ZxHomeBean;
import com.zk.wangxiao.home.bean.ZxListBean;
import com.zk.wangxiao.home.model.PhoneMesBean;
import com.zk.wangxiao.my.bean.AboutBean;
import com.zk.wangxiao.my.bean.AddressBean;
import com.zk.wangxiao.my.bean.AfterSalesDetailsBean;
import com.zk.wangxiao.my.bean.BindWXCheckBean;
import com.zk.wangxiao.my.bean.CityBean;
import com.zk.wangxiao.my.bean.CouponMyListBean;
import com.zk.wangxiao.my.bean.CourseEndTimeBean;
import com.zk.wangxiao.my.bean.FeedBackTypeBean;
import com.zk.wangxiao.my.bean.HelpCenterBean;
import com.zk.wangxiao.my.bean.HelpDetailsBean;
import com.zk.wangxiao.my.bean.InvoiceListBean;
import com.zk.wangxiao.my.bean.LiveSubscribeBean;
import com.zk.wangxiao.my.bean.LogisticsDetailsBean;
import com.zk.wangxiao.my.bean.MessageListBean;
import com.zk.wangxiao.my.bean.MyBzrBean;
import com.zk.wangxiao.my.bean.MyXGSCodeBean;
import com.zk.wangxiao.my.bean.NoticeListBean;
import com.zk.wangxiao.my.bean.NoticyDetialsBean;
import com.zk.wangxiao.my.bean.OrderDetailsBean;
import com.zk.wangxiao.my.bean.OrderListAfterSalesBean;
import com.zk.wangxiao.my.bean.OrderListBean;
import com.zk.wangxiao.my.bean.OssBean;
import com.zk.wangxiao.my.bean.ProtocolUrlBean;
import com.zk.wangxiao.my.bean.ReceiptListBean;
import com.zk.wangxiao.my.bean.RefundOrderDetailsBean;
import com.zk.wangxiao.my.bean.ScanEnterBackBean;
import com.zk.wangxiao.my.bean.UserInfoBean;
import com.zk.wangxiao.points.bean.PointsAllBean;
import com.zk.wangxiao.points.bean.PointsCenterBean;
import com.zk.wangxiao.points.bean.PointsDetailsBean;
import com.zk.wangxiao.points.bean.PointsExchangeBean;
import com.zk.wangxiao.points.bean.PointsGetGoodsBean;
import com.zk.wangxiao.points.bean.PointsGoodsBean;
import com.zk.wangxiao.points.bean.PointsGoodsListBean;
import com.zk.wangxiao.points.bean.PointsGoodsOrderBean;
import com.zk.wangxiao.points.bean.PointsInviteBean;
import com.zk.wangxiao.points.bean.PointsRuleBean;
import com.zk.wangxiao.points.bean.PointsSignSuccessBean;
import com.zk.wangxiao.questionbank.bean.ChapterFourBean;
import com.zk.wangxiao.questionbank.bean.ChapterThreeBean;
import com.zk.wangxiao.questionbank.bean.CollectListBean;
import com.zk.wangxiao.questionbank.bean.CurrentBean;
import com.zk.wangxiao.questionbank.bean.DictAllBean;
import com.zk.wangxiao.questionbank.bean.ExamChapterBean;
import com.zk.wangxiao.questionbank.bean.ExamHomeBean;
import com.zk.wangxiao.questionbank.bean.ExamListBean;
import com.zk.wangxiao.questionbank.bean.ExamModelConfigBean;
import com.zk.wangxiao.questionbank.bean.ExamModelConfigListBean;
import com.zk.wangxiao.questionbank.bean.ExamModelRankListBean;
import com.zk.wangxiao.questionbank.bean.ExamPreviewBean;
import com.zk.wangxiao.questionbank.bean.InitPaperBean;
import com.zk.wangxiao.questionbank.bean.LevelsDetailsBean;
import com.zk.wangxiao.questionbank.bean.LevelsStartBean;
import com.zk.wangxiao.questionbank.bean.LevelsTypeListBean;
import com.zk.wangxiao.questionbank.bean.RecordListBean;
import com.zk.wangxiao.questionbank.bean.TkCountBean;
import com.zk.wangxiao.questionbank.bean.TopicInfoBean;
import com.zk.wangxiao.questionbank.bean.TopicSaveSuccessBean;
import com.zk.wangxiao.questionbank.bean.WrongOrCollectBean;
import com.zk.wangxiao.questionbank.bean.WrongTagBean;
import com.zk.wangxiao.study.bean.ElDataAddressBean;
import com.zk.wangxiao.study.bean.ElDataBean;
import com.zk.wangxiao.study.bean.ElDataPointsBean;
import com.zk.wangxiao.study.bean.ElDataTreeBean;
import com.zk.wangxiao.study.bean.ElDataTypeBean;
import com.zk.wangxiao.study.bean.Exam13PopStateBean;
import com.zk.wangxiao.study.bean.GoCourseBean;
import com.zk.wangxiao.study.bean.LiveCourseBean;
import com.zk.wangxiao.study.bean.LiveGroupBean;
import com.zk.wangxiao.study.bean.LocalElSubjectBean;
import com.zk.wangxiao.study.bean.OpenElDataBean;
import com.zk.wangxiao.study.bean.PlanPhaseListBean;
import com.zk.wangxiao.study.bean.PlanSubjectBean;
import com.zk.wangxiao.study.bean.StudyStatesBean;
import com.zk.wangxiao.study.bean.StudyYgListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit.create turns this interface into a client, and each method's annotation gives the HTTP
 * verb and a relative path. No path starts with a slash, so each one is appended to the base URL's
 * path. Several routes appear on more than one method with different return beans, such as
 * course/video/state/{id} and integral/invite, so the converter fills whichever bean the chosen
 * method names. Path values go through toString and URL-encoding: switchMessage with userId "42"
 * and state true requests notifiMessage/set/state/42,true. Observable methods need an RxJava 2
 * call adapter factory on the Retrofit instance.
 */
public interface NetService {

    //----------------------------------------公共模块------------------------------------------------------------------------------

    //获取app配置
    @GET("app/zk-app-config.json")
    Call<TuiFeiBean> getTuiFei();

    //阿里云登录 
    @POST("coursera/common/user/login/aliyun")
    Observable<LoginMsgBean> getAliyunLogin(@Body RequestBody body);

    //微信登录
    @GET("coursera/common/user/third/android")
    Observable<MainBean> loginByWechat(@QueryMap Map<String, Object> options);

    //微信登录需要继续绑定手机号
    @POST("coursera/common/user/third/relation")
    Observable<LoginMsgBean> loginByWechatPhone(@Body RequestBody body);

    //微信扫码登录
    @GET("coursera/user/save/qrCode")
    Observable<MainBean> loginScan(@QueryMap Map<String, Object> options);

    //验证码登录 
    @POST("coursera/common/user/login/code")
    Observable<LoginMsgBean> loginByCode(@Body RequestBody body);

    //账号登录 
    @POST("coursera/common/user/login/pwd")
    Observable<LoginMsgBean> loginByPsw(@Body RequestBody body);

    //忘记密码
    @POST("coursera/common/user/retrieve/pwd")
    Observable<MainBean> pswEdit(@Body RequestBody body);

    //注销账号
    @GET("coursera/user/cancle")
    Observable<MainBean> cancleUser();

    //更换手机号 
    @GET("coursera/user/change/phone")
    Observable<MainBean> changePhone(@Query("phone") String phone,
                                     @Query("msg") String msg);

    //token刷新
    @GET("coursera/common/user/refresh/token")
    Observable<LoginMsgBean> refreshToken(@QueryMap Map<String, Object> options);

    //退出登录 
    @GET("coursera/user/login/exit")
    Observable<MainBean> logout();

    //获取二级分类
    @GET("coursera/common/classification/subject/list/{superId}")
    Observable<ScreenBean> getSystemScreen(@Path("superId") String superId);

    //获取积分
    @POST("coursera/integral/user")
    Observable<PointsAllBean> getAllPoints(@Body RequestBody body);

    //获取服务协议
    @GET("coursera/common/protocol/list/{type}")
    Observable<ProtocolUrlBean> getProtocol(@Path("type") String type);

    //获取手机号信息
    @POST("coursera/common/user/mobile")
    Observable<PhoneMesBean> getInfoByPhone(@Body RequestBody body);

    //发送验证码
    @POST("coursera/common/user/send/msg")
    Observable<PhoneCodeBean> getPhoneCode(@Body RequestBody body);

    //阿里云 oss
    @GET("coursera/file/oss/sts")
    Observable<OssBean> getOss();

    //地址信息
    @GET("data/region.json")
    Call<List<CityBean>> getCityAddress();

    //显示第一层的所有字典
    @GET("coursera/common/dict/all")
    Observable<DictAllBean> getDictAll();

    //根据字典code获取 第二层字典
    @GET("coursera/common/dict/all/{type}")
    Observable<MainBean> getDictAllByType(@Path("type") String type);

    //-----------------------------用户信息-----------------------------------------------------------------

    //获取个人资料 
    @GET("coursera/user/info/detail")
    Observable<UserInfoBean> getPeopleInfo();

    //编辑个人资料
    @POST("coursera/user/info/save")
    Observable<MainBean> savePeopleInfo(@Body RequestBody body);


    //-----------------------------首页模块----------------------------------------------------------

    //首页课程
    @POST("coursera/app/home/data")
    Observable<HomeListBean> getHomeData(@Body RequestBody body);

    //选择项目
    @GET("coursera/common/classification/tree2")
    Observable<ChooseProjectBean> chooseProject();

    //已选择的项目
    @GET("coursera/member/classification/selected/list")
    Observable<SelectedProjectBean> chooseProjectSelected();

    //收藏的项目列表
    @POST("coursera/member/classification/like/list")
    Observable<SelectedProjectBean> getLikeList();

    //收藏科目
    @POST("coursera/member/classification/like/add")
    Observable<MainBean> addLikeList(@Body RequestBody body);

    //取消收藏科目
    @POST("coursera/member/classification/like/delete")
    Observable<MainBean> deleteLikeList(@Body RequestBody body);

    //最近公开课
    @POST("coursera/app/open/today/live")
    Observable<LatelyLiveListBean> getLiveLately(@Body RequestBody body);

    //-----------------------------各科接口科目保存-----------------------------------------------------

    //直播课程列表
    @POST("coursera/live/list")
    Observable<LiveCourseBean> getLiveCourseList(@Body RequestBody body);

    //选择科目
    @POST("coursera/study/selectSubject")
    Observable<MainBean> saveSelectSubject(@Body RequestBody body);

    //使用科目
    @POST("coursera/member/classification/selected/update")
    Observable<MainBean> updateProject(@Body RequestBody body);



    //----------------------------------------我的模块--------------------------------------------------------------------------------

    //关于我们
    @GET("coursera/aboutus/info")
    Observable<AboutBean> getAbout();

    //个人中心的备注老师名称和头像等
    @GET("coursera/teacher/bzren")
    Observable<MyBzrBean> getBzrMsg();

    //是否绑定服务号
    @GET("coursera/user/find/wx")
    Observable<BindWXCheckBean> getHasBindWx();

    //获取小管秘的二维码
    @GET("coursera/teacher/getXgsInfo")
    Observable<MyXGSCodeBean> getXgsInfo();

    //学习计划科目
    @POST("coursera/learnPlan/list")
    Observable<PlanSubjectBean> getLearnPlanSub(@Body RequestBody body);

    //学习计划阶段列表
    @POST("coursera/learnPlan/phaseList")
    Observable<PlanPhaseListBean> getLearnPlanList(@Body RequestBody body);

    //学习计划打卡
    @POST("coursera/learnPlan/phasePass")
    Observable<MainBean> getLearnPlanPass(@Body RequestBody body);

    //学习计划提交心得
    @POST("coursera/learnPlan/phaseComment")
    Observable<MainBean> getLearnPlanPush(@Body RequestBody body);

    //订单列表
    @POST("coursera/order/find/page")
    Observable<OrderListBean> getOrderList(@Body RequestBody body);

    @GET("coursera/order/{id}")
    Observable<OrderDetailsBean> getOrderDetails(@Path("id") String id);

    /**
     * Cancels an order with a GET, so the order id travels only in the path and the reply is read
     * as the generic MainBean. The returned Observable is cold: each subscription sends the
     * request again. A caller that resubscribes, for example through a retry operator, therefore
     * sends the cancel call more than once.
     */
    @GET("coursera/order/cancel/{id}")
    Observable<MainBean> cancelOrder(@Path("id") String id);

    //补购服务，获取学员姓名
    @POST("coursera/user/find/clue")
    Observable<OrderPeopleInfoBean> getOrderInfo(@Body RequestBody body);

    //补购服务，点击提交按钮
    @POST("coursera/order/save/order")
    Observable<SubmitOrderBean> saveOrder(@Body RequestBody body);

    //我的优惠券的数据
    @POST("coursera/coupon/my/list")
    Observable<CouponMyListBean> getMyCoupons(@Body RequestBody body);

    //各科接口获取优惠券列表
    @POST("coursera/coupon/list/by/{id}")
    Observable<CouponMyListBean> getIdCoupons(@Path("id") String id);

    //直播预约
    @POST("coursera/notifiMessage/subscribe")
    Observable<LiveSubscribeBean> getMySubscribe(@Body RequestBody body);

    //通知公告详情
    @GET("coursera/notifiNotice/detail")
    Observable<NoticyDetialsBean> getNoticeDetail(@Query("id") String id);

    //通知公告列表
    @POST("coursera/notifiNotice/list")
    Observable<NoticeListBean> getNoticeList(@Body RequestBody body);

    //通知公告已读
    @GET("coursera/notifiNotice/read")
    Observable<MainBean> getNoticeRead(@Query("id") String id);

    //获取当前我的消息
    @POST("coursera/notifiNotice/noRead")
    Observable<MsgNoReadBean> getMSgNoRead();

    //获取我的消息列表
    @POST("coursera/notifiMessage/list")
    Observable<MessageListBean> getMessageList(@Body RequestBody body);

    //获取点击后的消息已读
    @GET("coursera/notifiMessage/read")
    Observable<MainBean> getMessageRead(@Query("id") String id);

    //点击设置开关
    @POST("coursera/notifiMessage/set/state/{userId},{state}")
    Observable<MainBean> switchMessage(@Path("userId") String userId,
                                       @Path("state") boolean state);

    //删除所有消息
    @GET("coursera/notifiMessage/dell")
    Observable<MainBean> getMessageDel();

    //设置已看咨询
    @POST("coursera/integral/read")
    Observable<MainBean> setZxRead(@Body RequestBody body);

    //获取播放器认证
    @POST("coursera/course/play/auth")
    Observable<PlayerAuthBean> getPlayerAuth(@Body RequestBody body);

    //倍速播放点击问号的服务
    @GET("coursera/media/attach/info")
    Observable<AdBean> getAdInfo();

    //播放器最后最新一条的问题
    @POST("coursera/questions/list")
    Observable<QaListBean> getQaList(@Body RequestBody body);

    //播放器点击问号之后====
    @POST("coursera/app/listening/course/latest")
    Observable<PlayerLatestBean> getPlayerLatest(@Body RequestBody body);

    /**
     * Posts to the same coursera/app/listening/course/latest route as getPlayerLatest but reads
     * the reply into PlayerLatestStudyBean instead. Retrofit picks the parse target from the
     * declared return type, so the two methods differ only in which fields the caller gets back. A
     * change to that server response has to be checked against both beans.
     */
    @POST("coursera/app/listening/course/latest")
    Observable<PlayerLatestStudyBean> getPlayerStudyLatest(@Body RequestBody body);

    //上报播放错误信息
    @POST("coursera/listening/record/logPlayError")
    Observable<MainBean> UpErrorMsg(@Body RequestBody body);

    //获取直播初始化参数
    @POST("coursera/live/init/param/{webinarId}")
    Observable<MainBean> getLiveInit(@Path("webinarId") String webinarId);

    //设置课程评分
    @POST("coursera/courseComment/submit")
    Observable<MainBean> teacherScore(@Body RequestBody body);

    //是否可以老师评分
    @POST("coursera/courseComment/getState")
    Observable<TeacherScoreStateBean> teacherCanScore(@Body RequestBody body);

    //获取课程结束倒计时
    @GET("coursera/course/video/state/{id}")
    Observable<CourseEndTimeBean> getCourseEndTime(@Path("id") String id);

    //是否可以点击评分
    @GET("coursera/course/video/state/{id}")
    Observable<VideoStateBean> getVideoState(@Path("id") String id);

    //查看课程历史
    @POST("coursera/listening/record/list")
    Observable<CourseHistoryBean> getHistoryList(@Body RequestBody body);

    //课程删除历史
    @GET("coursera/listening/record/delete/{ids}")
    Observable<MainBean> delHistory(@Path("ids") String ids);

    //课程保存历史
    @POST("coursera/listening/record/save")
    Observable<MainBean> saveHistoryMsg(@Body RequestBody body);

    //公开课章节
    @GET("coursera/course/video/chapter/{id}")
    Observable<OpenChapterBean> getOpenChapter(@Path("id") String id);

    //公开课详情
    @GET("coursera/course/video/detail/{id}")
    Observable<OpenDetailsBean> getOpenDetails(@Path("id") String id,
                                               @Query("openPage") int openPage,
                                               @Query("studentId") String userId);


    //设置课件的下载量
    @POST("coursera/course/courseware/download")
    Observable<MainBean> setDownCount(@Body RequestBody body);

    //课件课堂记录
    @POST("coursera/course/courseware/list")
    Observable<WatchKjListBean> getKJ(@Body RequestBody body);

    //关闭提问
    @POST("coursera/questions/close")
    Observable<MainBean> CloseQa(@Body RequestBody body);

    //我的答疑的详情
    @GET("coursera/questions/detail/{id}")
    Observable<QaDetailsBean> getQADetails(@Path("id") String id);

    //我的答疑问题的类别
    @GET("coursera/questions/type/list")
    Observable<FeedBackTypeBean> getQAType();

    //提问设置
    @POST("coursera/questions/create")
    Observable<MainBean> setQa(@Body RequestBody body);

    //公开课的类别
    @GET("coursera/common/classification/course/classify/list")
    Observable<OpenTypeBean> getOpenType();

    //公开课列表
    @POST("coursera/app/open/video/list")
    Observable<OpenListBean> getOpenList(@Body RequestBody body);

    //精品课程的详情table
    @GET("coursera/common/classes/detail/{id}")
    Observable<SystemDetailBean> getSystemDetail(@Path("id") String id, @Query("ids") String ids);

    //精品课程
    @POST("coursera/common/classes/list")
    Observable<SystemListBean> getCourseSysList(@Body RequestBody body);

    //精品课程的试听目录
    @POST("coursera/common/classes/course/tree")
    Observable<ChapterNewBean> getCourseSysTry(@Body RequestBody body);

    //精品课程老师
    @POST("coursera/common/classes/lecturer/list")
    Observable<CourseTeacherListBean> getCourseSysTeacher(@Body RequestBody body);

    //精品课程优惠
    @POST("coursera/marketingDiscount/secClassesList")
    Observable<SystemListBean> getSecList(@Body RequestBody body);

    //首页广告
    @POST("coursera/app/home/advert")
    Observable<AdListBean> getAd(@Body RequestBody body);

    //公开课的广告
    @POST("coursera/app/home/advert/new")
    Observable<AdMoreListBean> getMoreAd(@Body RequestBody body);

    //公开课的广告跳转
    @GET("coursera/notifiInfo/detail")
    Call<AdUrlBean> getAdUrl(@Query("id") String id);

    //资讯首页的数据
    @POST("coursera/notifiInfo/app/main")
    Observable<ZxHomeBean> getZXHomeList(@Body RequestBody body);

    //资讯全部类别数据
    @POST("coursera/notifiInfo/zxlist")
    Observable<ZxListBean> getZXList(@Body RequestBody body);

    //资讯的推荐数据
    @POST("coursera/notifiInfo/app/recommend")
    Observable<ZxHomeBean> getZXTjList(@Body RequestBody body);

    //资讯的筛选栏目的数据
    @POST("coursera/notifiInfo/next/column")
    Observable<ZXColumnBean> getZXNextColumn(@Body RequestBody body);

    //资讯的详情数据
    @GET("coursera/notifiInfo/detail")
    Observable<ZxDetailsBean> getZXDetails(@Query("id") String id);

    //优学店的列表
    @POST("coursera/study/classes/list")
    Observable<StudyYgListBean> getYGList(@Body RequestBody body);

    //优学店的列表科目
    @GET("coursera/study/subject/list")
    Observable<ScreenBean> getYGSubject(@Query("studentId") String studentId);

    //优学店的状态
    @POST("coursera/app/listening/stats")
    Observable<StudyStatesBean> getYGStates(@Body RequestBody body);

    //获取版本更新信息
    @GET("coursera/version/{type}")
    Observable<UpdateBean> appUpdate(@Path("type") String type);

    //验证班级是否存在
    @POST("coursera/study/classesExist")
    Observable<ClassesExistBean> classesExist(@Body RequestBody body);


    //修改发票信息
    @POST("coursera/invoice/changeInvoice")
    Observable<MainBean> changeInvoice(@Body RequestBody body);

    //检查订单信息
    @POST("coursera/order/check/order")
    Observable<SubmitOrderBean> checkOrder(@Body RequestBody body);

    //    获取系统反馈类别
    @POST("coursera/feedback/typeList")
    Observable<FeedBackTypeBean> getFeedBackType();

    //    提交意见反馈
    @POST("coursera/feedback/save")
    Observable<MainBean> feedback(@Body RequestBody body);

    //    获取帮助中心列表
    @GET("coursera/helper/common/list")
    Observable<HelpCenterBean> getHelpCenter();

    //    获取帮助中心详情
    @GET("coursera/helper/common/find")
    Observable<HelpDetailsBean> getHelpDetails(@Query("id") String id);

    //    获取激活、领取列表数据
    @POST("coursera/common/classes/giftClassesList")
    Observable<NewGiftClassesListBean> getGiftClassesList(@Body RequestBody body);

    //    获取集合图书信息数据
    @POST("coursera/common/classes/book/list")
    Observable<OrderBookBean> getBookList(@Body RequestBody body);

    //    获取发票列表
    @POST("coursera/invoice/list")
    Observable<InvoiceListBean> getInvoices(@Body RequestBody body);

    ///    获取积分中心主页面
    @POST("coursera/integral/main")
    Observable<PointsCenterBean> getPointsCenter(@Body RequestBody body);

    ///    获取积分明细
    @POST("coursera/integral/detail")
    Observable<PointsDetailsBean> getPointsDetails(@Body RequestBody body);

    ///    积分商品列表
    @POST("coursera/good/list")
    Observable<PointsGoodsListBean> getPointsGoodsList(@Body RequestBody body);

    ///    积分商品详情
    @POST("coursera/good/detail")
    Observable<PointsGoodsBean> getPointsGoodsDetails(@Body RequestBody body);

    ///    积分商品提交订单
    @POST("coursera/good/order")
    Observable<PointsGoodsOrderBean> getPointsGoodsOrder(@Body RequestBody body);

    ///    兑换商品列表
    @POST("coursera/good/exchange/list")
    Observable<PointsExchangeBean> getPointsExchangeList(@Body RequestBody body);

    ///    领取积分
    @POST("coursera/integral/invite")
    Observable<MainBean> putPointsInvite(@Body RequestBody body);

    //    邀请领取积分
    @POST("coursera/integral/invite")
    Observable<PointsInviteBean> getPointsInvite(@Body RequestBody body);

    //    邀请领取积分
    @POST("coursera/integral/invite")
    Call<PointsInviteBean> getPointsInviteCall(@Body RequestBody body);

    //    分享积分上报数据
    @POST("coursera/integral/integral/new")
    Observable<MainBean> getPointsNew(@Body RequestBody body);

    //    直播领取积分
    @POST("coursera/integral/live")
    Observable<MainBean> putPointsLive(@Body RequestBody body);

    //    直播领取积分
    @POST("coursera/integral/live")
    Call<PointsInviteBean> getPointsLiveInviteCall(@Body RequestBody body);

    //    邀请领取积分规则
    @POST("coursera/integral/common/rule")
    Observable<PointsRuleBean> getPointsRule(@Body RequestBody body);

    //    签到积分
    @POST("coursera/integral/sign")
    Observable<PointsSignSuccessBean> putPointsSign(@Body RequestBody body);

    //    提醒积分
    @POST("coursera/integral/remind")
    Observable<MainBean> getPointsTiXing(@Body RequestBody body);

    //积分得制老和数据
    @POST("coursera/material/trade")
    Observable<ElDataPointsBean> getPointsZhiLao(@Body RequestBody body);

    //    是否签我么课程反馈协议
    @POST("coursera/order/isSignAgreement")
    Observable<MainBean> getIsSign(@Body RequestBody body);

    //    课程反馈的协议
    @POST("coursera/order/createAgreement")
    Observable<MainBean> getXieYi(@Body RequestBody body);

    //    签署协议
    @POST("coursera/order/signAgreement")
    Observable<MainBean> getUpSign(@Body RequestBody body);

    //    签署退费协议
    @POST("coursera/order/signRefundAgreement")
    Observable<MainBean> getTuiUpSign(@Body RequestBody body);

    //    搜索关键词
    @POST("coursera/search/getKeywords")
    Observable<SearchKeyBean> getSearchKeywords(@Body RequestBody body);

    //    搜索结果
    @POST("coursera/search/data")
    Observable<SearchAllBean> getSearchAll(@Body RequestBody body);

    //    支付订单
    @POST("coursera/order/pay/order")
    Observable<MainBean> getPay(@Body RequestBody body);

    //    获取订单信息地址
    @POST("coursera/address/list")
    Observable<AddressBean> getAddress();

    //    删除地址
    @GET("coursera/address/delete/{id}")
    Observable<MainBean> delAddress(@Path("id") String id);

    //    保存地址
    @POST("coursera/address/save")
    Observable<MainBean> saveAddress(@Body RequestBody body);

    ///    获取售后记录列表
    @POST("coursera/order/memberApplyRecordList")
    Observable<OrderListAfterSalesBean> getOrderAfterSalesRecord(@Body RequestBody body);

    ///    获取售后详情
    @GET("coursera/order/getMemberApplyRecord/{id}")
    Observable<AfterSalesDetailsBean> getAfterSalesDetails(@Path("id") String id);

    /// 申请售后接口
    @POST("coursera/order/create/refundApplyRecord")
    Observable<MainBean> getRefund2(@Body RequestBody body);

    /// 签署退费协议
    @POST("coursera/order/signRefundAgreement")
    Observable<MainBean> getRefund2Sign(@Body RequestBody body);

    ///    获取开票记录
    @POST("coursera/receipt/list")
    Observable<ReceiptListBean> getReceipts(@Body RequestBody body);

    ///    获取物流详情
    @POST("coursera/order/logistics/info")
    Observable<LogisticsDetailsBean> getLogisticsDetails(@Body RequestBody body);

    ///    小管秘扫码入口
    @POST("coursera/classesSign/submit")
    Observable<ScanEnterBackBean> ScanEnter(@Body RequestBody body);

    //获取图书兑换码
    @POST("coursera/order/exangeRecord")
    Observable<PointsGetGoodsBean> getExchangeGoods(@Body RequestBody body);

    ///    保存发票信息
    @POST("coursera/invoice/save")
    Observable<MainBean> saveInvoice(@Body RequestBody body);

    ///    新用户领取待上架图书
    @POST("coursera/order/save/newUserOrder")
    Observable<MainBean> getNewGoods(@Body RequestBody body);

    ///    获取签署协议的订单id
    @POST("coursera/order/getSignOrderId")
    Observable<MainBean> getSignOrderId();

    ///    取消部分课程退费申请
    @POST("coursera/order/cancelRefundOrder")
    Observable<MainBean> getRefundCancel(@Body RequestBody body);

    ///    申请退费
    @POST("coursera/order/create/refund")
    Observable<MainBean> getRefund(@Body RequestBody body);


    ///    申请退费规则
    @POST("coursera/order/getRefundRules")
    Observable<MainBean> getRefundRules(@Body RequestBody body);

    ///    获取退款详情
    @GET("coursera/order/getRefundOrderById/{id}")
    Observable<RefundOrderDetailsBean> getRefundOrderDetails(@Path("id") String id);

    ///    查询微信是否绑定
    @POST("coursera/user/find/wx")
    Observable<MainBean> getBindWx(@Body RequestBody body);


//----------------------------------------题库考试模块--------------------------------------------------------------------------------

    ///首页数据
    @POST("exam-api/app/examHome/data")
    Observable<ExamHomeBean> examHome(@Body RequestBody body);

    ///做题统计数据
    @POST("exam-api/answerStats/data")
    Observable<TkCountBean> getTkCount(@Body RequestBody body);

    ///当前做题的分页信息
    @POST("exam-api/examPaper/getPageInfo")
    Observable<CurrentBean> getTkCurrent(@Body RequestBody body);

    ///初始化试卷数据
    @POST("exam-api/AnswerRecord/initPaper")
    Observable<InitPaperBean> initPaper(@Body RequestBody body);

    ///分章节做题
    @POST("exam-api/examPaper/0/list")
    Observable<ExamChapterBean> examPaper0(@Body RequestBody body);

    /// 系统预览列表
    @POST("exam-api/examPaper/0/list-v2")
    Observable<ChapterThreeBean> examPaper0V2(@Body RequestBody body);

    @POST("exam-api/examPaper/0/list3")
    Observable<ChapterFourBean> getZhiShiShu(@Body RequestBody body);

    /**
     * 开始对章节进行答题============
     */
    @POST("exam-api/examPaper/1/list")
    Observable<ExamListBean> examPaper1(@Body RequestBody body);

    /**
     * 顺序做题============
     */
    @POST("exam-api/examPaper/2/list")
    Observable<ExamListBean> examPaper2(@Body RequestBody body);

    /**
     * 乱序做题============
     */
    @POST("exam-api/examPaper/3/list")
    Observable<ExamListBean> examPaper3(@Body RequestBody body);

    /**
     * 分章节背题============
     */
    @POST("exam-api/examPaper/4/list")
    Observable<ExamChapterBean> examPaper4(@Body RequestBody body);

    /// 系统预览列表
    @POST("exam-api/examPaper/4/list-v2")
    Observable<ChapterThreeBean> examPaper4V2(@Body RequestBody body);

    /**
     * Version 3 of the mode-4 list. examPaper4 and examPaper4V2 return the chapter beans
     * ExamChapterBean and ChapterThreeBean, but this route returns ExamListBean. That is the same
     * type the sequential, random, mock and competition lists return, so its result can be handled
     * by any code that takes an ExamListBean.
     */
    @POST("exam-api/examPaper/4/list-v3")
    Observable<ExamListBean> examPaper4_3(@Body RequestBody body);

    /**
     * 顺序背题============
     */
    @POST("exam-api/examPaper/5/list")
    Observable<ExamListBean> examPaper5(@Body RequestBody body);

    /**
     * 乱序背题============
     */
    @POST("exam-api/examPaper/6/list")
    Observable<ExamListBean> examPaper6(@Body RequestBody body);

    /**
     * 模拟做题============
     */
    @POST("exam-api/examPaper/7/list")
    Observable<ExamListBean> examPaper7(@Body RequestBody body);

    /**
     * 模拟背题============
     */
    @POST("exam-api/examPaper/8/list")
    Observable<ExamListBean> examPaper8(@Body RequestBody body);

    /**
     * 押题
     */
    @POST("exam-api/examPaper/10/list")
    Observable<ExamListBean> examPaper10(@Body RequestBody body);

    /**
     * 竞赛
     */
    @POST("exam-api/examPaper/13/list")
    Observable<ExamListBean> examPaper13(@Body RequestBody body);


    /**
     * Reads the popState resource under the same examPaper/13 prefix as examPaper13, which the
     * comment above that method marks as the competition paper. It returns its own
     * Exam13PopStateBean rather than MainBean. Nothing in this interface ties it to examPaper13,
     * so the order of the two calls is up to the caller.
     */
    @POST("exam-api/examPaper/13/popState")
    Observable<Exam13PopStateBean> get13PopState(@Body RequestBody body);


    /**
     * 考试记录
     */
    @POST("exam-api/AnswerRecord/list")
    Observable<RecordListBean> answerRecordList(@Body RequestBody body);

    /**
     * 1002的数据列表==来自取消收藏=========
     */
    @POST("exam-api/examPaper/1002/list")
    Observable<ExamListBean> examPaperCollect(@Body RequestBody body);

    /**
     * 点击竞技，得到竞技的科目======
     */
    @POST("exam-api/examChallenge/list")
    Observable<LevelsTypeListBean> levelsTypeList(@Body RequestBody body);

    /**
     * 开始竞赛===========
     */
    @POST("exam-api/examChallengeRecord/start")
    Observable<LevelsStartBean> levelsStart(@Body RequestBody body);

    /**
     * 保存视频观看记录
     */
    @POST("exam-api/examChallengeRecord/saveMediaViewRecord")
    Observable<MainBean> saveMediaViewRecord(@Body RequestBody body);

    /**
     * 竞赛的详情========
     */
    @POST("exam-api/examChallengeRecord/detail")
    Observable<LevelsDetailsBean> levelsDetails(@Body RequestBody body);

    /// 模考配置
    @POST("exam-api/examPaperMock/config")
    Observable<ExamModelConfigBean> examModelConfig(@Body RequestBody body);


    /// 模考竞赛列表
    @POST("exam-api/examPaperMock/competitionList")
    Observable<ExamModelConfigListBean> examModelConfigList(@Body RequestBody body);

    /// 排行榜列表
    @POST("exam-api/examPaperMock/rankList")
    Observable<ExamModelRankListBean> examModelRankList(@Body RequestBody body);


    /// 开始考试界面的数据=======
    @POST("exam-api/examPaper/listByCourseId")
    Observable<ExamListBean> getListByCourseId(@Body RequestBody body);

    /// 发送保存试卷的请求=======
    @POST("exam-api/AnswerRecord/savePaper")
    Observable<TopicSaveSuccessBean> savePaper(@Body RequestBody body);

    /// 发送自评的请求=======
    @POST("exam-api/AnswerRecord/selfScores")
    Observable<TopicSaveSuccessBean> selfScores(@Body RequestBody body);

    /// 得到保存后的成绩=======
    @GET("exam-api/AnswerRecord/answerResult/{id}")
    Observable<TopicSaveSuccessBean> getAnswerResult(@Path("id") String id);

    /// 保存当前的进度===========
    @POST("exam-api/AnswerRecord/savePaperRecord")
    Observable<TopicSaveSuccessBean> savePaperProgress(@Body RequestBody body);

    /// 查看答案===========
    @POST("exam-api/AnswerRecord/viewAnswer")
    Observable<TopicSaveSuccessBean> savePaperProgressAnswer(@Body RequestBody body);

    /// 保存答题记录===========
    @POST("exam-api/AnswerRecord/saveAnswerRecord")
    Observable<TopicSaveSuccessBean> savePaperWrongProgress(@Body RequestBody body);

    /// 得到问题的详情=======
    @POST("exam-api/AnswerRecord/getInfo")
    Observable<TopicInfoBean> examInfo(@Body RequestBody body);

    /// 得到问题解析========
    @POST("exam-api/AnswerRecord/getResolution")
    Observable<TopicInfoBean> examInfoAnalysis(@Body RequestBody body);

    //------------------------题库考试试卷出来============

    //----------------------------------------其他--------------------------------------------------------------------------------

    /**
     * 考试预览页面
     */
    @POST("exam-api/examPaper/detail/{id}")
    Observable<ExamPreviewBean> examPaperDetail(@Path("id") String id);

    /**
     * Lists paper questions under the numeric segment 1001. It follows the same examPaper/{n}/list
     * pattern that examPaperCollect uses with 1002 and the study modes use with 0 to 13. The reply
     * is an ExamListBean like the other question lists, and the caller supplies the whole filter
     * in the RequestBody.
     */
    @POST("exam-api/examPaper/1001/list")
    Observable<ExamListBean> examPaperError(@Body RequestBody body);

    /**
     * Returns subject tags for the AnswerQuestionWrongRecord resource as a WrongTagBean.
     * getCollectTag reads QuestionCollect/subjectList into the same bean type, so code written
     * against WrongTagBean can handle either result. A field added to the bean for one route has
     * to fit the other route's response as well.
     */
    @POST("exam-api/AnswerQuestionWrongRecord/subjectList")
    Observable<WrongTagBean> getWrongTag(@Body RequestBody body);

    /**
     * Grouped listing from AnswerQuestionWrongRecord/list/group, parsed into CollectListBean.
     * questionCollectList uses the same bean for QuestionCollect/list/group. The plain /list route
     * of this resource is read by answerQuestionWrongRecordList into the different
     * WrongOrCollectBean, so /group and /list replies are not interchangeable.
     */
    @POST("exam-api/AnswerQuestionWrongRecord/list/group")
    Observable<CollectListBean> wrongRecord(@Body RequestBody body);

    /**
     * Posts to AnswerRecord/getWrongInfo and returns TopicInfoBean, the same bean as examInfo and
     * examInfoAnalysis. One handler for TopicInfoBean can therefore serve question detail,
     * resolution and this route. The RequestBody alone decides which question is fetched.
     */
    @POST("exam-api/AnswerRecord/getWrongInfo")
    Observable<TopicInfoBean> getWrongInfo(@Body RequestBody body);

    /**
     * Flat list from AnswerQuestionWrongRecord/list, returned as WrongOrCollectBean. questionList
     * returns the same bean for QuestionCollect/list, so the bean is shared by both resources. A
     * change to one route's response must keep the fields the other route fills.
     */
    @POST("exam-api/AnswerQuestionWrongRecord/list")
    Observable<WrongOrCollectBean> answerQuestionWrongRecordList(@Body RequestBody body);

    /**
     * Subject tags for QuestionCollect, mirroring getWrongTag on AnswerQuestionWrongRecord. Both
     * return WrongTagBean, and both send the caller's RequestBody as it is, with no parameters
     * added by this interface.
     */
    @POST("exam-api/QuestionCollect/subjectList")
    Observable<WrongTagBean> getCollectTag(@Body RequestBody body);

    /**
     * Grouped listing of QuestionCollect, the counterpart of wrongRecord. Both return
     * CollectListBean, so the same code can display grouped collected items and grouped
     * wrong-record items.
     */
    @POST("exam-api/QuestionCollect/list/group")
    Observable<CollectListBean> questionCollectList(@Body RequestBody body);

    /**
     * Flat QuestionCollect listing, the counterpart of answerQuestionWrongRecordList. Both are
     * parsed into WrongOrCollectBean, and which subject or page is returned depends only on the
     * RequestBody the caller builds.
     */
    @POST("exam-api/QuestionCollect/list")
    Observable<WrongOrCollectBean> questionList(@Body RequestBody body);

    /**
     * Removes entries through AnswerQuestionWrongRecord/dells, and which entries go is carried
     * entirely in the RequestBody. The reply is declared as the generic MainBean rather than a
     * list bean, so the updated list has to come from a separate call such as wrongRecord or
     * answerQuestionWrongRecordList.
     */
    @POST("exam-api/AnswerQuestionWrongRecord/dells")
    Observable<MainBean> answerQuestionWrongRemove(@Body RequestBody body);

    /**
     * Posts to AnswerQuestionWrongRecord/clear with the caller's body and reads a MainBean. Unlike
     * answerQuestionWrongRemove, this route takes no list of chosen entries from this interface,
     * so what gets cleared is set by the body contents alone.
     */
    @POST("exam-api/AnswerQuestionWrongRecord/clear")
    Observable<MainBean> clearWrong(@Body RequestBody body);

    /**
     * QuestionCollect counterpart of clearWrong: the same verb, the same body type and the same
     * MainBean reply, but aimed at the collect resource. Collected items are added or removed one
     * at a time through collectAddSub.
     */
    @POST("exam-api/QuestionCollect/clear")
    Observable<MainBean> clearCollect(@Body RequestBody body);

    ///收藏或取消收藏
    @POST("exam-api/QuestionCollect/add")
    Observable<MainBean> collectAddSub(@Body RequestBody body);

    ///问题纠错
    @POST("exam-api/QuestionAmend")
    Observable<MainBean> questionAmend(@Body RequestBody body);


    //----------------------------------------公开课模块--------------------------------------------------------------------------------

    @GET("coursera/live/detail/{id}")
    Observable<LiveDetailsBean> getLiveDetails(@Path("id") String id);

    /**
     * Today's live list, posted with a caller-built body and parsed into TodayLiveHomeBean.
     * getLiveLately posts to coursera/app/open/today/live and returns LatelyLiveListBean instead.
     * The two routes and beans are separate, so a change to one leaves the other untouched.
     */
    @POST("coursera/live/todayList")
    Observable<TodayLiveHomeBean> liveTodayList(@Body RequestBody body);

    //====图书

    @POST("coursera/book/spu/list")
    Observable<GoodsBookListBean> getGoodsBookList(@Body RequestBody body);

    /**
     * Book product detail from coursera/book/spu/detail, returned as PointsGoodsBean.
     * getPointsGoodsDetails uses the same type for coursera/good/detail, so points goods and book
     * goods share one detail model. A field change in PointsGoodsBean affects how both responses
     * are parsed.
     */
    @POST("coursera/book/spu/detail")
    Observable<PointsGoodsBean> getGoodsBookDetails(@Body RequestBody body);

    //===优学店科目

    @POST("coursera/app/listening/find/tree")
    Observable<GoCourseBean> getGoCourse(@Body RequestBody body);

    /**
     * Live group list under coursera/app/listening, the same prefix as getGoCourse and the
     * course/latest player routes, returned as LiveGroupBean. Like the other POST methods here, it
     * sends the caller's RequestBody with no extra parameters.
     */
    @POST("coursera/app/listening/live/group/list")
    Observable<LiveGroupBean> getGroupLive(@Body RequestBody body);


    //--------------------------课外学习资料资料--------------------------------

    ///档案
    @POST("coursera/material/openMaterialList")
    Observable<OpenElDataBean> getOpenMaterial(@Body RequestBody body);

    ///档案
    @POST("coursera/material/downloadMaterialList")
    Observable<OpenElDataBean> getHistoryMaterialList(@Body RequestBody body);

    ///科目
    @POST("coursera/material/downloadMaterialSubjectTree")
    Observable<LocalElSubjectBean> getHistoryMaterialSubject(@Body RequestBody body);


    ///档案选择地址
    @POST("coursera/material/detail")
    Observable<ElDataAddressBean> getOpenMaterialAddress(@Body RequestBody body);

    ///档案地址跟科目一样====需要下载的id
    @POST("coursera/material/downloadMaterialProjectTree")
    Observable<ElDataTreeBean> getOpenMaterialProjectTree(@Body RequestBody body);

    ///档案营进得到科目
    @POST("coursera/material/openMaterialTypeList")
    Observable<ElDataTypeBean> getOpenMaterialType(@Body RequestBody body);

    ///档案营进得到科目======同一套档案

    @POST("coursera/material/downloadMaterialTypeList")
    Observable<ElDataTypeBean> getHistoryMaterialType(@Body RequestBody body);

    /**
     * Material list under coursera/listening/material, separate from the coursera/material routes
     * above. It returns ElDataBean rather than the OpenElDataBean used by the open and download
     * material lists, so results from the two groups need different handling.
     */
    @POST("coursera/listening/material/list")
    Observable<ElDataBean> getMaterial(@Body RequestBody body);

    /**
     * Material type list for the listening routes. It returns ElDataTypeBean, the same type as
     * getOpenMaterialType and getHistoryMaterialType, so three different routes feed one type
     * model. Any change to that bean must fit all three responses.
     */
    @POST("coursera/listening/material/type/list")
    Observable<ElDataTypeBean> getMaterialType(@Body RequestBody body);

}
