/*
 * Turns a numeric request code and a positional argument array into one call on the shared network
 * service. It hands that call to executeNetWork along with the caller's callback, the same code
 * and -1000. Most cases put their arguments into a HashMap under fixed keys, serialise it with
 * Gson and send it as a UTF-8 JSON request body. Case 17 sends no body, case 182 passes a string
 * directly, and case 179 sends a map the caller built. A code not listed in the switch makes no
 * request.
 */
package com.zk.wangxiao.points.bean;

import com.google.gson.Gson;
import com.zk.wangxiao.base.basemvp.BaseMVPModel;
import com.zk.wangxiao.base.basemvp.ResultCallBack;
import com.zk.wangxiao.base.net.NetManagerUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PointsModel implements BaseMVPModel {
    @Override
    public void getData(final ResultCallBack callBack, int whichApi, Object args[]) {
        // Content type used for every JSON body built below; it is recreated on each call.
        MediaType MEDIA_TPPE = MediaType.parse("application/json;charset=UTF-8");
        // A new Gson per call serialises each request map; an empty map becomes the body {}.
        Gson gson = new Gson();

        // whichApi selects the endpoint and is also passed on to executeNetWork. args must hold,
        // by position, the values the chosen case reads, or an ArrayIndexOutOfBoundsException is
        // thrown before any request is made.
        switch (whichApi) {

            case 17: {//收货地址
                // No body and no arguments: the service method for this code takes none.
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getNetService().getAddress(),
                        callBack, whichApi, -1000);
            }
            break;

            case 123: {//查询班课
                // Empty map, so the body sent is {}.
                Map map = new HashMap();
                RequestBody body = RequestBody.create(MEDIA_TPPE, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getNetService().classesExist(body),
                        callBack, whichApi, -1000);
            }
            break;
            case 179: {//兑换商品
                // args[0] must already be a Map and is serialised as is, so its keys become the
                // JSON field names; any other type throws ClassCastException.
                Map map = (Map) args[0];
                RequestBody body = RequestBody.create(MEDIA_TPPE, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getNetService().getExchangeGoods(body),
                        callBack, whichApi, -1000);
            }
            break;
            case 167: {//积分明细
                Map map = new HashMap();
                // Keys findType, pageIndex and pageSize take args[0], args[1] and args[2]. Gson
                // writes each value with its runtime type, so Integer 1 becomes 1 while String "1"
                // becomes "1" in quotes.
                map.put("findType", args[0]);
                map.put("pageIndex", args[1]);
                map.put("pageSize", args[2]);
                RequestBody body = RequestBody.create(MEDIA_TPPE, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getNetService().getPointsDetails(body),
                        callBack, whichApi, -1000);
            }
            break;
            case 168: {//积分中心
                Map map = new HashMap();
                // startTime and endTime come from args[0] and args[1], serialised with whatever
                // type the caller passed.
                map.put("startTime", args[0]);
                map.put("endTime", args[1]);
                RequestBody body = RequestBody.create(MEDIA_TPPE, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getNetService().getPointsCenter(body),
                        callBack, whichApi, -1000);
            }
            break;
            case 169: {//签到
                // Empty map, so the body sent is {}.
                Map map = new HashMap();
                RequestBody body = RequestBody.create(MEDIA_TPPE, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getNetService().putPointsSign(body),
                        callBack, whichApi, -1000);
            }
            break;
            case 170: {//邀请有礼
                Map map = new HashMap();
                // Only args[0] is read, under the key type.
                map.put("type", args[0]);
                RequestBody body = RequestBody.create(MEDIA_TPPE, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getNetService().getPointsInvite(body),
                        callBack, whichApi, -1000);
            }
            break;
            case 172: {//商品列表
                Map map = new HashMap();
                // Same positional layout as case 167, with type in place of findType.
                map.put("type", args[0]);
                map.put("pageIndex", args[1]);
                map.put("pageSize", args[2]);
                RequestBody body = RequestBody.create(MEDIA_TPPE, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getNetService().getPointsGoodsList(body),
                        callBack, whichApi, -1000);
            }
            break;
            case 173: {//兑换记录
                Map map = new HashMap();
                // ids, pageIndex and pageSize take args[0] to args[2].
                map.put("ids", args[0]);
                map.put("pageIndex", args[1]);
                map.put("pageSize", args[2]);
                RequestBody body = RequestBody.create(MEDIA_TPPE, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getNetService().getPointsExchangeList(body),
                        callBack, whichApi, -1000);
            }
            break;
            case 174: {//兑换订单
                Map map = new HashMap();
                // id and orderId take args[0] and args[1].
                map.put("id", args[0]);
                map.put("orderId", args[1]);
                RequestBody body = RequestBody.create(MEDIA_TPPE, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getNetService().getPointsGoodsOrder(body),
                        callBack, whichApi, -1000);
            }
            break;
            case 175: {//商品详情
                Map map = new HashMap();
                // Only args[0] is read, under the key coding.
                map.put("coding", args[0]);
                RequestBody body = RequestBody.create(MEDIA_TPPE, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getNetService().getPointsGoodsDetails(body),
                        callBack, whichApi, -1000);
            }
            break;
            case 176: {//全部积分
                // Empty map, so the body sent is {}.
                Map map = new HashMap();
                RequestBody body = RequestBody.create(MEDIA_TPPE, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getNetService().getAllPoints(body),
                        callBack, whichApi, -1000);
            }
            break;
            case 181: {//得到积分规则
                // Empty map, so the body sent is {}.
                Map map = new HashMap();
                RequestBody body = RequestBody.create(MEDIA_TPPE, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getNetService().getPointsRule(body),
                        callBack, whichApi, -1000);
            }
            break;
            case 182: {//得到字典
                // args[0] is cast to String and passed straight to the service method instead of a
                // JSON body; a non-String throws ClassCastException.
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getNetService().getDictAllByType((String) args[0]),
                        callBack, whichApi, -1000);
            }
            break;
            case 183: {//积分提醒
                Map map = new HashMap();
                // Only args[0] is read, under the key type.
                map.put("type", args[0]);
                RequestBody body = RequestBody.create(MEDIA_TPPE, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getNetService().getPointsTiXing(body),
                        callBack, whichApi, -1000);
            }
            break;
        }
    }
}
