/*
 * Maps a numeric request code plus a positional argument array onto one network call made through
 * the shared NetManagerUtil manager. getData switches on whichApi. Some cases pass entries of data
 * straight to a service method. The rest build a HashMap, serialize it with Gson into a JSON
 * RequestBody and pass that to the service. Every request is handed to executeNetWork together
 * with the callback, the same code and a fourth integer. The class keeps no state, so for each
 * code the caller must match the order and runtime type of the entries in data.
 */
package com.zk.wangxiao.course.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.base.basemvp.BaseMVPModel;
import com.zk.wangxiao.base.basemvp.ResultCallBack;
import com.zk.wangxiao.base.net.NetManagerUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no fields, so each request's state lives only in locals of getData and one instance can
 * serve repeated calls.
 */
public class CourseModel implements BaseMVPModel {
    /**
     * Each case reads data by position and casts entries to the types it expects. A shorter array
     * throws ArrayIndexOutOfBoundsException and a wrong runtime type throws ClassCastException
     * before any request is made.
     */
    @Override
    public void getData(ResultCallBack callBack, int whichApi, Object[] data) {
        // These are built on every call, and all JSON bodies below share this content type and
        // Gson instance. params and body are declared once because every case of the switch shares
        // one scope.
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        Map<String, Object> params;
        RequestBody body;
        // A code with no matching case falls out of the switch without a request, so this method
        // never invokes callBack for it.
        switch (whichApi) {
            case 66://直播详情
                // Most cases pass -1000 as the fourth argument to executeNetWork; the exceptions
                // are codes 92, 55, 57 and 211.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getLiveDetails((String) data[0]), callBack, whichApi, -1000);
                break;
            case 28://发现系统课筛选项
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getSystemScreen((String) data[0]), callBack, whichApi, -1000);
                break;
            case 29://发现系统课程详情
                // data[1], when sent, is the chosen price ids (comma-separated): the discounts come priced for them.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getSystemDetail((String) data[0], data.length > 1 ? (String) data[1] : null), callBack, whichApi, -1000);
                break;
            case 30://发现系统课程老师
                params = new HashMap<>();
                // The id is sent as whatever type data[0] holds: Gson writes a String as a JSON
                // string and a number as a JSON number.
                params.put("id", data[0]);
                body = RequestBody.create(json, gson.toJson(params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getCourseSysTeacher(body), callBack, whichApi, -1000);
                break;
            case 31://发现系统课程试听
                params = new HashMap<>();
                params.put("id", data[0]);
                body = RequestBody.create(json, gson.toJson(params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getCourseSysTry(body), callBack, whichApi, -1000);
                break;
            case 27://发现系统课程列表
                params = new HashMap<>();
                // HashMap keeps no key order, so the JSON fields may appear in any order; for
                // example subjectId "5", classifyId "2", pageIndex 1 and pageSize 10 give one
                // object with those four fields.
                params.put("subjectId", data[0]);
                params.put("classifyId", data[1]);
                params.put("pageIndex", data[2]);
                params.put("pageSize", data[3]);
                body = RequestBody.create(json, gson.toJson(params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getCourseSysList(body), callBack, whichApi, -1000);
                break;
            case 32://提交订单
                // The caller builds the whole order body: data[0] must be a Map, and its entries
                // are serialized as they are, with no filtering.
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) data[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().saveOrder(body), callBack, whichApi, -1000);
                break;
            case 92://获取字典表
                // The only request that passes 0 rather than -1000 as the last argument; it reads
                // no entries of data.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getDictAll(), callBack, whichApi, 0);
                break;
            case 4://获取直播间信息
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getLiveInit((String) data[0]), callBack, whichApi, -1000);
                break;
            case 17://获取收货地址
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getAddress(), callBack, whichApi, -1000);
                break;
            case 91://获取订单信息
                params = new HashMap<>();
                // The map stays empty, so the body is the JSON text {}.
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOrderInfo(body), callBack, whichApi, -1000);
                break;
            case 107://获取协议
                params = new HashMap<>();
                params.put("classId", data[0]);
                params.put("orderId", data[1]);
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getXieYi(body), callBack, whichApi, -1000);
                break;
            case 21:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOss(), callBack, whichApi, -1000);
                break;
            case 55://获取支付信息
                // data[0] is not read here. orderId comes from data[1] and payType from data[2],
                // while money and type are fixed literals.
                params = new HashMap<>();
                params.put("money", "0.01");
                params.put("orderId", data[1]);
                params.put("payType", data[2]);
                params.put("type", "2");
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                // data[2] is also unboxed as the fourth argument, so it must be a non-null
                // Integer; a null throws NullPointerException.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getPay(body), callBack, whichApi, (Integer) data[2]);
                break;
            case 146://报错提交
                params = new HashMap<>();
                // Five entries in fixed order: course id, series id, media id, mobile, then the
                // report text. None is filtered, so empty values are sent as they are.
                params.put("courseId", data[0]);
                params.put("courseSeriesId", data[1]);
                params.put("mediaId", data[2]);
                params.put("mobile", data[3]);
                params.put("info", data[4]);
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().UpErrorMsg(body), callBack, whichApi, -1000);
                break;
            case 48://获取公开课详情
                // The positional arguments go straight to the service method: data[0] and data[2]
                // as String, data[1] as Integer.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOpenDetails((String) data[0], (Integer) data[1], (String) data[2]), callBack, whichApi, -1000);
                break;
            case 57: //播放权限
                params = new HashMap<>();
                params.put("mediaId", data[0]);
                params.put("seriesId", data[1]);
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                // The fourth argument is optional. With two entries -1000 is used; with three or
                // more, data[2] is unboxed as Integer, so {mediaId, seriesId, 7} forwards 7.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getPlayerAuth(body), callBack, whichApi, data.length < 3 ? -1000 : (Integer) data[2]);

                break;
            case 61://历史记录删除
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().delHistory((String) data[0]), callBack, whichApi, -1000);
                break;
            case 62://平台统计新增接口
                params = new HashMap<>();
                params.put("courseSeriesId", data[0]);
                params.put("duration", data[1]);
                params.put("courseId", data[2]);
                params.put("learnDuration", data[3]);
                params.put("studentId", data[4]);
                params.put("playSpeed", data[5]);
                // The send time in epoch milliseconds is taken from the device clock when the body
                // is built.
                params.put("time", System.currentTimeMillis());
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().saveHistoryMsg(body), callBack, whichApi, -1000);
                break;
            case 125:
                params = new HashMap<>();
                params.put("duration", data[0]);
                params.put("courseId", data[1]);
                params.put("time", System.currentTimeMillis());
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                // Same saveHistoryMsg endpoint as code 62, but the body carries only duration,
                // courseId and time, so the other fields are absent.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().saveHistoryMsg(body), callBack, whichApi, -1000);
                break;
            case 210:
                params = new HashMap<>();
                params.put("studentId", data[0]);
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getLearnPlanSub(body), callBack, whichApi, -1000);
                break;
            case 211:
                params = new HashMap<>();
                params.put("learnPlanId", data[0]);
                params.put("studentId", data[1]);
                params.put("subjectId", data[2]);

                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                // data[3] is unboxed as the fourth argument and must be a non-null Integer; the
                // three body fields come from data[0] to data[2].
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getLearnPlanList(body), callBack, whichApi, (Integer) data[3]);
                break;
            case 212:
                params = new HashMap<>();
                params.put("learnPlanPhaseId", data[0]);
                params.put("studentId", data[1]);
                params.put("subjectId", data[2]);
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getLearnPlanPass(body), callBack, whichApi, -1000);
                break;
            case 213:
                params = new HashMap<>();
                params.put("learnPlanPhaseId", data[0]);
                params.put("studentId", data[1]);
                params.put("subjectId", data[2]);
                // Nine positional entries: three ids, then the comment text and pictures, then
                // four scores in order from data[5] to data[8].
                params.put("commentContent", data[3]);
                params.put("commentPictures", data[4]);
                params.put("commentScore1", data[5]);
                params.put("commentScore2", data[6]);
                params.put("commentScore3", data[7]);
                params.put("commentScore4", data[8]);
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getLearnPlanPush(body), callBack, whichApi, -1000);
                break;
//                答疑
            case 44:
                params = new HashMap<>();
                params.put("picture", data[0]);
                params.put("content", data[1]);
                params.put("courseId", data[2]);
                params.put("questionId", data[3]);
                params.put("subjectId", data[4]);
                params.put("type", data[5]);
                int length = data.length;
                // 去掉空值参数
                params.entrySet().removeIf(stringObjectEntry -> TextUtils.isEmpty(String.valueOf(stringObjectEntry.getValue())));


                // String.valueOf turns each value into text first, so only values whose text is
                // empty are dropped. For example picture "" is removed, while type 0 stays because
                // it prints as 0.
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().setQa(body), callBack, whichApi, -1000);
                break;


            case 53:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getQADetails((String) data[0]), callBack, whichApi, -1000);

                break;
            case 43:
                params = new HashMap<>();
                params.put("pageIndex", data[0]);
                params.put("pageSize", data[1]);
                params.put("keyword", data[3]);

                // data[4] picks the filter mode and is unboxed once per comparison, so it must be
                // a non-null Integer. Modes 1 and 2 differ only in type (0 or 1) and take
                // projectId from the stored classify_id value. Modes 3 and 4 likewise differ only
                // in type, but they take projectId from data[5] and send no subjectId.
                if ((Integer) data[4] == 1) {
                    params.put("type", 0);
                    params.put("subjectId", data[2]);
                    params.put("projectId", MMKVUtils.getInstance().getString("classify_id"));
                } else if ((Integer) data[4] == 2) {
                    params.put("type", 1);
                    params.put("subjectId", data[2]);
                    params.put("projectId", MMKVUtils.getInstance().getString("classify_id"));
                } else if ((Integer) data[4] == 3) {
                    params.put("type", 0);
                    params.put("projectId", data[5]);
                } else if ((Integer) data[4] == 4) {
                    params.put("type", 1);
                    params.put("projectId", data[5]);
                } else if ((Integer) data[4] == 5) {
                    // Mode 5 always sends subjectId and casts data[2] to String. It adds the
                    // stored classify_id as projectId only when data[2] is null or empty, so
                    // data[2] "" sends subjectId "" plus that projectId.
                    params.put("type", 0);
                    params.put("subjectId", data[2]);
                    if (TextUtils.isEmpty((String) data[2])) {
                        params.put("projectId", MMKVUtils.getInstance().getString("classify_id"));
                    }
                }

                // With a mode outside 1 to 5, no type, subjectId or projectId is added, and the
                // body carries only pageIndex, pageSize and keyword.
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getQaList(body), callBack, whichApi, -1000);
                break;

            case 60:
                params = new HashMap<>();
                // Four positional entries map in order to pageIndex, pageSize, productClassifyId
                // and studentId, each sent in its runtime type.
                params.put("pageIndex", data[0]);
                params.put("pageSize", data[1]);
                params.put("productClassifyId", data[2]);
                params.put("studentId", data[3]);
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getHistoryList(body), callBack, whichApi, -1000);
                break;
            case 110:
                // params now refers to the caller's own map rather than a new one, and it is
                // serialized unchanged.
                params = (Map<String, Object>) data[0];
                body = RequestBody.create(json, gson.toJson(params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().checkOrder(body), callBack, whichApi, -1000);
                break;
            case 193:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getXgsInfo(), callBack, whichApi, -1000);
                break;
            case 126:
                params = new HashMap<>();
                params.put("courseId", data[0]);
                params.put("scores", data[1]);
                params.put("content", data[2]);
                params.put("pictures", data[3]);
                params.put("score1", data[4]);
                params.put("score2", data[5]);
                params.put("score3", data[6]);
                // This filter runs before tagList is added, so it checks only the seven fields
                // above. Each of their values must be a String or null, because the cast throws
                // ClassCastException on any other type. Null and empty values are dropped, since
                // TextUtils.isEmpty treats both as empty.
                params.entrySet().removeIf(stringObjectEntry -> TextUtils.isEmpty((String) stringObjectEntry.getValue()));
                params.put("tagList", data[7]);
                // tagList skips the empty-text check and is dropped only when data[7] is null, so
                // an empty list is still sent.
                params.entrySet().removeIf(stringObjectEntry -> stringObjectEntry.getValue() == null);

                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().teacherScore(body), callBack, whichApi, -1000);
                break;
            case 130:
                params = new HashMap<>();
                params.put("all", data[0]);
                params.put("courseId", data[1]);
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().teacherCanScore(body), callBack, whichApi, -1000);
                break;
            case 143:
                params = new HashMap<>();
                params.put("courseId", data[0]);
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                // Unlike the other cases, this one goes through getNetServiceTk, a different
                // service getter on the manager.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().getListByCourseId(body), callBack, whichApi, -1000);
                break;
            case 163:
                params = new HashMap<>();
                params.put("questionId", data[0]);
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().CloseQa(body), callBack, whichApi, -1000);
                break;
            case 59:
                params = new HashMap<>();
                params.put("id", data[0]);
                params.put("priceId", data[1]);
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getBookList(body), callBack, whichApi, -1000);
                break;
            case 150:
                params = new HashMap<>();
                params.put("materialId", data[0]);
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOpenMaterialAddress(body), callBack, whichApi, -1000);
                break;
            case 39:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getIdCoupons((String) data[0]), callBack, whichApi, -1000);
                break;
            case 50://课件
                params = new HashMap<>();
                params.put("courseId", data[0]);
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getKJ(body), callBack, whichApi, -1000);
                break;
            case 49://获取公开课类型目录
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOpenChapter((String) data[0]), callBack, whichApi, -1000);
                break;
            case 51:
                params = new HashMap<>();
                // ids is forwarded in whatever form the caller passes: a list serializes as a JSON
                // array and a String as a JSON string.
                params.put("ids", data[0]);
                body = RequestBody.create(json, gson.toJson((Map<String, Object>) params));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().setDownCount(body), callBack, whichApi, -1000);
                break;

        }
    }
}
