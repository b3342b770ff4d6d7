/*
 * Turns a numeric API selector and a positional argument array into one network call. getData
 * picks a case by whichApi, copies elements of t into request fields under fixed keys, and for
 * most cases serializes them with Gson into a JSON request body. Each case then asks the shared
 * NetManagerUtil net manager for the matching service call and hands it, the callback, whichApi
 * and a fourth int to executeNetWork, which delivers the result. The meaning and count of t's
 * elements is fixed per case, so callers must pass values in exactly that order.
 */
package com.zk.wangxiao.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.torvaro.comment.utils.LogUtils;
import com.zk.wangxiao.base.basemvp.BaseMVPModel;
import com.zk.wangxiao.base.basemvp.ResultCallBack;
import com.zk.wangxiao.base.net.NetManagerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Keeps no fields: every call builds its own Gson instance, maps and body, so nothing carries over
 * from one request to the next.
 */
public class HomeModel implements BaseMVPModel {
    /**
     * A whichApi value with no matching case falls through the switch, so no request is made and
     * callBack is never invoked. Reading past the end of t throws ArrayIndexOutOfBoundsException
     * before any request, and the (int), (String) and Map casts throw ClassCastException when an
     * element has another type.
     */
    @Override
    public void getData(ResultCallBack callBack, int whichApi, Object[] t) {
        // Every JSON body built below is tagged with this content type, so it is sent as UTF-8
        // JSON.
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=UTF-8");
       /*
         采用gson 和 hashmap的方式进行封装body
       */
        Gson gson = new Gson();
        // Left unassigned here; each case that uses map or body assigns it before use.
        Map<String, Object> map;
        RequestBody body;
        // Most cases pass -1000 as the last executeNetWork argument, while cases 9, 10, 20, 34,
        // 189, 197 and 205 take that value from t instead.
        switch (whichApi) {
            // Password login: t is {phone, pwd, corpId}, sent as a flat JSON object with those
            // three keys.
            case 6:
                map = new HashMap<>();
                map.put("phone", t[0]);
                map.put("pwd", t[1]);
                map.put("corpId", t[2]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().loginByPsw(body), callBack, whichApi, -1000);
                break;
            // Same layout as case 6, with t[1] sent under the key code instead of pwd.
            case 5:
                map = new HashMap<>();
                map.put("phone", t[0]);
                map.put("code", t[1]);
                map.put("corpId", t[2]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().loginByCode(body), callBack, whichApi, -1000);
                break;
            // t is {phone, type, corpId}.
            case 2:
                map = new HashMap<>();
                map.put("phone", t[0]);
                map.put("type", t[1]);
                map.put("corpId", t[2]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getPhoneCode(body), callBack, whichApi, -1000);
                break;
            // The order differs from the login cases: corpId comes first in t, then phone, code
            // and pwd.
            case 11:
                map = new HashMap<>();
                map.put("corpId", t[0]);
                map.put("phone", t[1]);
                map.put("code", t[2]);
                map.put("pwd", t[3]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().pswEdit(body), callBack, whichApi, -1000);
                break;
            case 9:
                // No body is sent; t[0] must be a boxed Integer, because casting an Object to int
                // unboxes it and throws ClassCastException for anything else, such as a String.
                int requestCount = (int) t[0];
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().chooseProjectSelected(), callBack, whichApi, requestCount);
                break;
            // No request fields; t is not read.
            case 8:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().chooseProject(), callBack, whichApi, -1000);
                break;
            case 10:
                // Builds a wrapped body rather than a flat one: id, name and selected go into one
                // map, that map becomes the only element of a list, and the list sits under the
                // key list, giving {"list":[{"id":..,"name":..,"selected":..}]}.
                Map<String, Object> map3 = new HashMap<>();
                map3.put("id", t[0]);
                map3.put("name", t[1]);
                map3.put("selected", t[2]);

                // t[3] is not part of the body; it is unboxed and passed as the last
                // executeNetWork argument, so it must be an Integer.
                int requestCount1 = (int) t[3];
                List<Map<String, Object>> list = new ArrayList<>();
                list.add(map3);
                Map<String, List<Map<String, Object>>> listMap = new HashMap<>();
                listMap.put("list", list);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(listMap));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().updateProject(body), callBack, whichApi, requestCount1);
                break;
            case 15:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getPeopleInfo(), callBack, whichApi, -1000);
                break;
            // t is {phone, code, id}; unlike the other login cases no corpId is sent.
            case 14:
                map = new HashMap<>();
                map.put("phone", t[0]);
                map.put("code", t[1]);
                map.put("id", t[2]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().loginByWechatPhone(body), callBack, whichApi, -1000);
                break;

            case 13:
                Map<String, Object> map1 = new HashMap<>();
                map1.put("oppenId", t[0]);
                map1.put("token", t[1]);
                map1.put("corpId", t[2]);
                // The map is handed to loginByWechat as it is, not serialized into a JSON body, so
                // how its keys reach the server depends on that service method.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().loginByWechat(map1), callBack, whichApi, -1000);
                break;
            case 45:
                Map<String, Object> map2 = new HashMap<>();
                map2.put("projectId", t[2]);
                map2.put("subjectId", t[3]);
                // Only projectId and subjectId can be dropped, because the filter runs before the
                // paging keys are added, so pageIndex and pageSize are always sent. Each value is
                // cast to CharSequence, so t[2] and t[3] must be strings or null; for t = {1, 10,
                // "", "s1"} the body keeps subjectId, pageIndex and pageSize and omits projectId.
                map2.entrySet().removeIf(item -> TextUtils.isEmpty((CharSequence) item.getValue()));
                map2.put("pageIndex", t[0]);
                map2.put("pageSize", t[1]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map2));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getLiveLately(body), callBack, whichApi, -1000);
                break;
            case 46:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOpenType(), callBack, whichApi, -1000);
                break;
            case 47:
                Map<String, Object> map4 = new HashMap<>();
                map4.put("pageIndex", t[0]);
                map4.put("pageSize", t[1]);
                map4.put("courseClassifyId", t[2]);
                map4.put("projectId", t[3]);
                map4.put("subjectId", t[4]);
                map4.put("title", t[5]);
                // teacherName is optional: it is read only when the caller passes seven or more
                // elements, so six-element arrays stay valid.
                if (t.length>6){
                    map4.put("teacherName", t[6]);
                }
                // Each value is turned into a string before the emptiness test, so values of any
                // type pass through and a pageIndex of 0 survives because "0" is not empty; a
                // title of "" removes the title key from the body.
                map4.entrySet().removeIf(item -> TextUtils.isEmpty(item.getValue() + ""));
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map4));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOpenList(body), callBack, whichApi, -1000);
                break;
            case 58:
                // Sends an empty JSON object {} as the body; t is not read.
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(new HashMap<String, Object>()));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getPlayerLatest(body), callBack, whichApi, -1000);
                break;
            case 27:
                // t is {subjectId, classifyId, pageIndex, pageSize, name}; nothing is filtered, so
                // empty values are sent as they are.
                map = new HashMap<>();
                map.put("subjectId", t[0]);
                map.put("classifyId", t[1]);
                map.put("pageIndex", t[2]);
                map.put("pageSize", t[3]);
                map.put("name", t[4]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getCourseSysList(body), callBack, whichApi, -1000);
                break;
            case 28:
                // t[0] is cast to String and passed straight to the service call instead of a
                // body.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getSystemScreen((String) t[0]), callBack, whichApi, -1000);
                break;
            case 23:
                Map<String,Object> tokenmap = new HashMap<>();
                // The refresh token goes in a map passed directly to refreshToken, as in case 13,
                // rather than in a JSON body.
                tokenmap.put("refreshToken",t[0]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().refreshToken(tokenmap), callBack, whichApi, -1000);
                break;
            case 69:
                // Writes a debug log line before the request; t[0] is the String passed to
                // getNoticeDetail.
                LogUtils.getInstance().d("NOTICE_DETAILS---");
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getNoticeDetail((String) t[0]), callBack, whichApi, -1000);
                break;
            case 20:
                // t[0] is used twice: as the String argument of appUpdate and, through
                // Integer.parseInt, as the last executeNetWork argument. A value like "42" yields
                // 42, while a non-numeric string throws NumberFormatException before any request
                // is made.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().appUpdate((String) t[0]),callBack,whichApi, Integer.parseInt((String) t[0]));
                break;
            case 109:
                // No request fields; t is not read.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getMSgNoRead(), callBack, whichApi, -1000);
                break;
            case 192:
                map = new HashMap<>();
                map.put("accessToken", t[0]);
                // corpId is a fixed literal here rather than taken from t, so only accessToken
                // comes from the caller.
                map.put("corpId", "123456789");
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getAliyunLogin(body), callBack, whichApi, -1000);
                break;
            case 37:
                map = new HashMap<>();
                // Single-field body carrying t[0] under id.
                map.put("id", t[0]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getHomeData(body), callBack, whichApi, -1000);
                break;
            case 63:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getAdInfo(), callBack, whichApi, -1000);
                break;
            case 191:
                // The caller supplies the whole body: t[0] must be a Map, which Gson serializes as
                // it is. Case 154 calls the same getNewGoods with an empty object instead.
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson((Map<String, Object>) t[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getNewGoods(body), callBack, whichApi, -1000);
                break;
            case 154:
                // Same getNewGoods call as case 191, but with an empty {} body, so t is not read.
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(new HashMap<String, Object>()));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getNewGoods(body), callBack, whichApi, -1000);
                break;
            case 124:
                // Empty {} body; t is not read.
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(new HashMap<String, Object>()));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().liveTodayList(body), callBack, whichApi, -1000);
                break;
            case 123:
                // Empty {} body; t is not read.
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(new HashMap<String, Object>()));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().classesExist(body), callBack, whichApi, -1000);
                break;
            case 139:
                map = new HashMap<>();
                map.put("phone", t[0]);
                // As in case 192, corpId is the fixed literal, and only phone comes from t.
                map.put("corpId", "123456789");
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getInfoByPhone(body), callBack, whichApi, -1000);
                break;
            case 119:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getSignOrderId(), callBack, whichApi, -1000);
                break;
            case 34:
                // t is {String id, Integer}; the second element is unboxed as the last
                // executeNetWork argument.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOrderDetails((String) t[0]), callBack, whichApi, (int)t[1]);
                break;
            case 205:
                map = new HashMap<>();
                // The body holds projectId and type; t[2] is not serialized but unboxed as the
                // last executeNetWork argument, so t needs three elements with an Integer last.
                map.put("projectId", t[0]);
                map.put("type", t[1]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getSearchKeywords(body), callBack, whichApi, (int)t[2]);
                break;
            case 206:
                map = new HashMap<>();
                // Body {projectId, name}, with no filtering of empty values.
                map.put("projectId", t[0]);
                map.put("name", t[1]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getSearchAll(body), callBack, whichApi, -1000);
                break;
            case 207:
                map = new HashMap<>();
                // Same getZXList call as case 200, but keyed by projectId and title, whereas case
                // 200 sends threeClumId; the two cases share only the paging keys.
                map.put("pageIndex", t[0]);
                map.put("pageSize", t[1]);
                map.put("projectId", t[2]);
                map.put("title", t[3]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getZXList(body), callBack, whichApi, -1000);
                break;
            case 208:
                map = new HashMap<>();
                // t is {type, title}.
                map.put("type", t[0]);
                map.put("title", t[1]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().setZxRead(body), callBack, whichApi, -1000);
                break;
            case 201:
                // t[0] is passed as a String path or query value rather than in a body.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getZXDetails((String) t[0]), callBack, whichApi, -1000);
                break;
            case 197:
                map = new HashMap<>();
                // Like case 205, the last element t[2] is not sent but unboxed as the last
                // executeNetWork argument.
                map.put("isProject", t[0]);
                map.put("pid", t[1]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getZXNextColumn(body), callBack, whichApi, (int)t[2]);
                break;
            case 200:
                map = new HashMap<>();
                // Unlike case 207, this getZXList request carries threeClumId and paging but no
                // projectId or title.
                map.put("threeClumId", t[0]);
                map.put("pageIndex", t[1]);
                map.put("pageSize", t[2]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getZXList(body), callBack, whichApi, -1000);
                break;
            case 199:
                map = new HashMap<>();
                // t is {isProject, fristClumId}; the key is sent as spelled.
                map.put("isProject", t[0]);
                map.put("fristClumId", t[1]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getZXTjList(body), callBack, whichApi, -1000);
                break;
            case 198:
                map = new HashMap<>();
                // Single-field body carrying t[0] under projectId.
                map.put("projectId", t[0]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getZXHomeList(body), callBack, whichApi, -1000);
                break;
            case 195:
                map = new HashMap<>();
                // Only paging fields go to getCourseSysList here, unlike case 27, which also sends
                // subjectId, classifyId and name.
                map.put("pageIndex", t[0]);
                map.put("pageSize", t[1]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getCourseSysList(body), callBack, whichApi, -1000);
                break;
            case 182:
                // t[0] is cast to String and passed directly to getDictAllByType.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getDictAllByType((String) t[0]), callBack, whichApi,  -1000);
                break;
            case 189:
                // The empty {} body is built inline as the argument and also stored in body; t[0]
                // is used only as the unboxed last argument, so it must be an Integer.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getPointsNew(body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(new HashMap<String, Object>()))), callBack, whichApi,(int)t[0]);
                break;
            case 112:
                map = new HashMap<>();
                // Single-field body carrying t[0] under id, sent to getAd.
                map.put("id", t[0]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getAd(body), callBack, whichApi, -1000);
                break;
            case 162:
                // t is {projectId, subjectId, pageIndex, pageSize}; unlike case 45, empty ids are
                // not removed before sending.
                map = new HashMap<>();
                map.put("projectId", t[0]);
                map.put("subjectId", t[1]);
                map.put("pageIndex", t[2]);
                map.put("pageSize",t[3]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getSecList(body), callBack, whichApi,-1000);
                break;
            case 209:
                // Empty {} body; t is not read.
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(new HashMap<String, Object>()));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getGiftClassesList(body), callBack, whichApi, -1000);
                break;
            case 215:
                map = new HashMap<>();
                // t is {type, pageIndex, pageSize}.
                map.put("type", t[0]);
                map.put("pageIndex", t[1]);
                map.put("pageSize", t[2]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getGoodsBookList(body), callBack, whichApi, -1000);
                break;
            case 216:
                map = new HashMap<>();
                // Single-field body carrying t[0] under id.
                map.put("id", t[0]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getGoodsBookDetails(body), callBack, whichApi, -1000);
                break;
            case 217:
                map = new HashMap<>();
                // Same {id} body shape as case 216, sent to getMoreAd.
                map.put("id", t[0]);
                body = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getMoreAd(body), callBack, whichApi, -1000);
                break;
        }

    }
}
