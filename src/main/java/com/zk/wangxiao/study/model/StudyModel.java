/*
 * Turns an integer API code plus a positional argument array into one network request. Most codes
 * put selected `req` entries into a HashMap and serialize it with Gson as a JSON request body.
 * Other codes pass a `req` value straight to a service method, or send nothing. Each call goes
 * through `NetManagerUtil`'s `executeNetWork` with the caller's callback and the same code. The
 * fourth argument is 0, -1000 or a value from `req`, depending on the case, and a code missing
 * from the switch makes no request at all.
 */
package com.zk.wangxiao.study.model;

import com.google.gson.Gson;
import com.torvaro.comment.utils.MMKVUtils;
import com.zk.wangxiao.base.basemvp.BaseMVPModel;
import com.zk.wangxiao.base.basemvp.ResultCallBack;
import com.zk.wangxiao.base.net.NetManagerUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//网课api
public class StudyModel implements BaseMVPModel {

    /**
     * `whichApi` picks the endpoint, and `req` carries values whose order is fixed per case. Too
     * short an array throws `ArrayIndexOutOfBoundsException` before any request is sent. An
     * unlisted code ends without calling `mResultCallBack`.
     */
    @Override
    public void getData(ResultCallBack mResultCallBack, int whichApi, Object[] req) {
        // A new media type and Gson instance are built on every call. Every body-bearing case
        // below uses this type for a serialized map.
        MediaType JSON = MediaType. parse("application/json;charset=UTF-8") ;
        Gson gson = new Gson();
        // Only the cases that post a body assign this. Codes such as 92, 28, 21, 103, 15, 109 and
        // 117 pass their arguments directly or use none.
        RequestBody requestBody;
        switch (whichApi) {
            case 203:  // 获取云公课列表
                Map<String,Object> ygParams = new HashMap<>();
                // `statsMode` is always the string "1" here. Case 42 calls the same `getYGList`
                // endpoint with an empty map, which Gson writes as "{}".
                ygParams.put("statsMode","1");
                requestBody = RequestBody.create(JSON, gson.toJson(ygParams));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getYGList(requestBody),mResultCallBack,whichApi,0);
                break;
            case 42:  // 获取云公课列表，不带参数
                requestBody = RequestBody.create(JSON, gson.toJson(new HashMap<>()));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getYGList(requestBody),mResultCallBack,whichApi,0);
                break;
            case 54:  // 上课记录 tv list goCourse
                Map<String,Object> paramsGoCourse = new HashMap<>();
                // `courseClassifyId` does not come from `req`. It is read from the MMKV store
                // under "classify_id". Then `req[0..3]` fill `courseType`, `studentId`,
                // `subjectId` and `belongYear`, so at least four entries are needed.
                paramsGoCourse.put("courseClassifyId",MMKVUtils.getInstance().getString("classify_id"));
                paramsGoCourse.put("courseType", req[0]);
                paramsGoCourse.put("studentId", req[1]);
                paramsGoCourse.put("subjectId", req[2]);
                paramsGoCourse.put("belongYear", req[3]);
                requestBody = RequestBody.create(JSON, gson.toJson(paramsGoCourse));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getGoCourse(requestBody),mResultCallBack,whichApi,0);
                break;
            case 58:  // 最近播放，最后学习
                Map<String,Object> paramsLearn = new HashMap<>();
                // The map stays empty, so the body is "{}". Unlike most neighbours, this case
                // passes -1000 rather than 0 as the last argument.
                requestBody = RequestBody.create(JSON, gson.toJson(paramsLearn));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getPlayerStudyLatest(requestBody),mResultCallBack,whichApi,-1000);
                break;
            case 64:  // 获取直播列表
                Map<String,Object> paramsLive = new HashMap<>();
                // Three positional values: `req[0]` `studentId`, `req[1]` `subjectId`, `req[2]`
                // `belongYear`.
                paramsLive.put("studentId", req[0]);
                paramsLive.put("subjectId", req[1]);
                paramsLive.put("belongYear", req[2]);
                requestBody = RequestBody.create(JSON, gson.toJson(paramsLive));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getGroupLive(requestBody),mResultCallBack,whichApi,0);
                break;
            case 92: // 获取字典信息
                // No body or arguments; the service method is called as is.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getDictAll(),mResultCallBack,whichApi,0);
                break;
            case 28: // 获取系统筛选数据
                // `req[0]` is cast to `String`, so passing any other type throws
                // `ClassCastException` here.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getSystemScreen((String) req[0]),mResultCallBack,whichApi,-1000);
                break;
            case 21: // 获取系统配置oss
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOss(),mResultCallBack,whichApi,-1000);
                break;
            case 103: // 获取科目
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getYGSubject((String) req[0]),mResultCallBack,whichApi,0);
                break;
            case 202: // 获取云公课状态
                requestBody = RequestBody.create(JSON, gson.toJson(new HashMap<>()));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getYGStates(requestBody),mResultCallBack,whichApi,0);
                break;
            case 15: // 获取个人信息
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getPeopleInfo(),mResultCallBack,whichApi,-1000);
                break;
            case 109: // 检查是否有未读消息
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getMSgNoRead(),mResultCallBack,whichApi,-1000);
                break;
            case 117: // 验证当前是否能观看
                // `req[0]` must be a `String` and `req[1]` an `Integer`. It is unboxed into the
                // last argument, so a null `req[1]` throws `NullPointerException`.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getVideoState((String) req[0]),mResultCallBack,whichApi,(Integer)req[1]);
                break;
            case 114: // 获取资料类型列表
                Map<String,Object> paramsType = new HashMap<>();
                paramsType.put("studentId", req[0]);
                requestBody = RequestBody.create(JSON, gson.toJson(paramsType));
                // Only `studentId` is sent; `req[0]` is the sole entry used.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getMaterialType(requestBody),mResultCallBack,whichApi,-1000);
                break;
            case 113: // 按条件查询资料列表
                Map<String,Object> paramsList = new HashMap<>();
                // Three values in order: `studentId`, `subjectId`, `materialType`.
                paramsList.put("studentId", req[0]);
                paramsList.put("subjectId", req[1]);
                paramsList.put("materialType", req[2]);
                requestBody = RequestBody.create(JSON, gson.toJson(paramsList));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getMaterial(requestBody),mResultCallBack,whichApi,0);
                break;
            case 156://开放式资料库项目树
                // Empty body "{}" with -1000 as last argument, the same pattern as cases 153 and
                // 152.
                requestBody = RequestBody.create(JSON, gson.toJson(new HashMap<>()));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOpenMaterialProjectTree(requestBody),mResultCallBack,whichApi,-1000);
                break;
            case 149://开放式资料库学科
                Map<String,Object> paramsOpenType = new HashMap<>();
                // `projectId` from `req[0]` is the only key sent.
                paramsOpenType.put("projectId", req[0]);
                requestBody = RequestBody.create(JSON, gson.toJson(paramsOpenType));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOpenMaterialType(requestBody),mResultCallBack,whichApi,-1000);
                break;
            case 148://开放式资料库列表
                Map<String,Object> paramsOpenList = new HashMap<>();
                // Six positional values in this order: `pageIndex`, `pageSize`, `projectId`,
                // `subjectId`, `materialType`, `title`. Gson omits keys whose value is null by
                // default, so a null `req[5]` drops "title" from the JSON instead of sending null.
                paramsOpenList.put("pageIndex", req[0]);
                paramsOpenList.put("pageSize", req[1]);
                paramsOpenList.put("projectId", req[2]);
                paramsOpenList.put("subjectId", req[3]);
                paramsOpenList.put("materialType", req[4]);
                paramsOpenList.put("title", req[5]);
                requestBody = RequestBody.create(JSON, gson.toJson(paramsOpenList));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOpenMaterial(requestBody),mResultCallBack,whichApi,0);
                break;
            case 150://获取资料地址
                Map<String,Object> paramsAddress = new HashMap<>();
                paramsAddress.put("materialId", req[0]);
                requestBody = RequestBody.create(JSON, gson.toJson(paramsAddress));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOpenMaterialAddress(requestBody),mResultCallBack,whichApi,-1000);
                break;
            case 151://浏览记录
                Map<String,Object> paramsRecentlyList = new HashMap<>();
                // Only the first three of the list's paging and project values are used; there are
                // no subject or type filters here.
                paramsRecentlyList.put("pageIndex", req[0]);
                paramsRecentlyList.put("pageSize", req[1]);
                paramsRecentlyList.put("projectId", req[2]);
                requestBody = RequestBody.create(JSON, gson.toJson(paramsRecentlyList));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getHistoryMaterialList(requestBody),mResultCallBack,whichApi,-1000);
                break;
            case 153://浏览记录类型
                requestBody = RequestBody.create(JSON, gson.toJson(new HashMap<>()));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getHistoryMaterialType(requestBody),mResultCallBack,whichApi,-1000);
                break;
            case 152: //浏览记录科目
                requestBody = RequestBody.create(JSON, gson.toJson(new HashMap<>()));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getHistoryMaterialSubject(requestBody),mResultCallBack,whichApi,-1000);
                break;
            case 107: // 签约协议付款页面展示
                Map<String,Object> pramXie = new HashMap<>();
                // `req[0]` becomes `classId` and `req[1]` `orderId`.
                pramXie.put("classId",req[0]);
                pramXie.put("orderId",req[1]);
                requestBody = RequestBody.create(JSON, gson.toJson(pramXie));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getXieYi(requestBody),mResultCallBack,whichApi,-1000);
                break;
            case 105:
                Map<String, Object> pars1 = new HashMap<>();
                pars1.put("orderId", req[0]);
                requestBody = RequestBody.create(JSON, gson.toJson(pars1));
                // `req[1]` is not sent in the body. It is cast to `Integer` and passed as the last
                // `executeNetWork` argument, so it must be a non-null `Integer`.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getIsSign(requestBody), mResultCallBack, whichApi, (Integer) req[1]);
                break;
            case 106:
                Map<String, Object> pars2 = new HashMap<>();
                pars2.put("orderId", req[0]);
                // Four values in order: `orderId`, `sign`, `name`, `certNo`.
                pars2.put("sign", req[1]);
                pars2.put("name", req[2]);
                pars2.put("certNo", req[3]);
                requestBody = RequestBody.create(JSON, gson.toJson(pars2));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getUpSign(requestBody), mResultCallBack, whichApi, 0);
                break;
            case 218:
                Map<String, Object> pars3 = new HashMap<>();
                pars3.put("studentId", req[0]);
                requestBody = RequestBody.create(JSON, gson.toJson(pars3));
                // This request goes through `getNetServiceTk()` instead of `getNetService()`, as
                // does case 77. `req[1]` again feeds the last argument and must be an `Integer`.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().get13PopState(requestBody), mResultCallBack, whichApi, (Integer) req[1]);
                break;
            case 147: // 保存所选科目
                Map<String,Object> pars4 = new HashMap<>();
                // `req[0]` `studentId` and `req[1]` `subjectId` form the body.
                pars4.put("studentId",req[0]);
                pars4.put("subjectId",req[1]);
                requestBody = RequestBody.create(JSON, gson.toJson(pars4));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().saveSelectSubject(requestBody),mResultCallBack,whichApi,-1000);
                break;
            case 77:
                Map<String, Object> pars5 = new HashMap<>();
                pars5.put("projectId", req[0]);
                pars5.put("subjectId", req[1]);
                requestBody = RequestBody.create(JSON, gson.toJson(pars5));
                // Also routed through `getNetServiceTk()`, with `projectId` and `subjectId` from
                // `req[0]` and `req[1]`.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examHome(requestBody), mResultCallBack, whichApi, 0);
                break;
            case 180:
                Map<String, Object> pars6 = new HashMap<>();
                pars6.put("materialId", req[0]);
                requestBody = RequestBody.create(JSON, gson.toJson(pars6));
                // `materialId` from `req[0]` is the only key. There is no default branch after
                // this case.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getPointsZhiLao(requestBody),mResultCallBack,whichApi,-1000);
                break;}
    }

}
