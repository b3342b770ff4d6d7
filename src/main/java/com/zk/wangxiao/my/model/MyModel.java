/*
 * Turns a numeric API id plus a positional Object array into one network request. Each switch case
 * reads its arguments from fixed slots of that array. It either packs them into a map that Gson
 * turns into a JSON request body, or passes them straight to a service method as plain arguments.
 * The resulting call goes to the shared NetManagerUtil instance together with the caller's
 * callback and the same id, so one callback can tell replies apart. Nothing is kept between calls,
 * and an id with no matching case sends no request and never touches the callback.
 */
package com.zk.wangxiao.my.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zk.wangxiao.base.basemvp.BaseMVPModel;
import com.zk.wangxiao.base.basemvp.ResultCallBack;
import com.zk.wangxiao.base.net.NetManagerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//代表MODEL层，用来处理数据
public class MyModel implements BaseMVPModel {
    /**
     * Callers must put each endpoint's arguments in t in the order its case reads them. A short
     * array throws ArrayIndexOutOfBoundsException, and where a case casts a slot, a value of the
     * wrong type throws ClassCastException before executeNetWork is reached. callBack and whichApi
     * are passed on unchanged in every case. The last int argument is -1000 for most ids, 0 for
     * ids 157, 92, 105 and 106, and taken from t for ids 34, 57, 100 and 155.
     */
    @Override
    public void getData(ResultCallBack callBack, int whichApi, Object[] t) {
        // Every JSON body below is created with this one content type; because it names UTF-8,
        // OkHttp encodes each Gson string as UTF-8 bytes.
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        // A new Gson with default settings is used, so map entries whose value is null are left
        // out of the JSON rather than written as null. For example, t = {"p", null, "c"} in case 2
        // gives a body with phone and corpId but no type key.
        Gson gson = new Gson();
        switch (whichApi) {
            case 2:
                //String phone, String type, String coprId
                Map<String, Object> map_phone_code = new HashMap<>();
                // Slots are read as phone, type, corpId, and each value keeps the runtime type the
                // caller supplied, so an Integer becomes a JSON number and a String a quoted
                // string.
                map_phone_code.put("phone", t[0]);
                map_phone_code.put("type", t[1]);
                map_phone_code.put("corpId", t[2]);
                // JSON key order follows HashMap iteration, not the order of the put calls; only
                // the set of keys and values is fixed.
                RequestBody body_phone_code = RequestBody.create(mediaType, gson.toJson(map_phone_code));
                // Every case ends the same way: the service method builds the call object and it
                // goes to executeNetWork with callBack and whichApi, so the caller routes the
                // reply by the id it asked with.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getPhoneCode(body_phone_code), callBack, whichApi, -1000);
                break;

            case 11:
                //corpId,phone,code,password
                Map<String, Object> map = new HashMap<>();
                // Unlike case 2, corpId comes first here: t holds corpId, phone, code and the new
                // password, and the password is sent under the key pwd.
                map.put("corpId", t[0]);
                map.put("phone", t[1]);
                map.put("code", t[2]);
                map.put("pwd", t[3]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .pswEdit(body), callBack, whichApi, -1000);
                break;

            case 12://更换手机号码
                //phone、msg
                Map<String, Object> map_tihuan = new HashMap<>();
                map_tihuan.put("phone", t[0]);
                map_tihuan.put("msg", t[1]);
                RequestBody body_tihuan = RequestBody.create(mediaType, gson.toJson(map_tihuan));
                // changePhone receives the first two slots directly as Strings, so both must be
                // String instances or the casts throw ClassCastException.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .changePhone((String) t[0], (String) t[1]), callBack, whichApi, -1000);
                break;

            case 17:

                // This case and every other case that reads no slot ignore t completely, so for
                // those ids the array can be empty or even null.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getAddress(), callBack, whichApi, -1000);


                break;

            case 21:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getOss(), callBack, whichApi, -1000);

                break;

            case 19:

                // The address id in t[0] is the only slot read and must be a String; no body is
                // built.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .delAddress((String) t[0]), callBack, whichApi, -1000);


                break;

            case 20:
                // appUpdate always gets the literal string "1" here; t is not read, so callers
                // cannot vary that argument.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .appUpdate("1"), callBack, whichApi, -1000);


                break;

            case 18:

                // t[0] must be a Map that already holds the whole payload; Gson serializes its
                // entries as they are, so this class neither adds nor checks keys, and a null t[0]
                // gives a body of the JSON literal null. Ids 16, 25, 159, 196 and 185 pass their
                // payloads through the same way.
                RequestBody body_saddress = RequestBody.create(mediaType, gson.toJson((Map) t[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .saveAddress(body_saddress), callBack, whichApi, -1000);

                break;

            case 15:

                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getPeopleInfo(), callBack, whichApi, -1000);

                break;


            case 16:

                RequestBody body_perinfo = RequestBody.create(mediaType, gson.toJson((Map) t[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .savePeopleInfo(body_perinfo), callBack, whichApi, -1000);

                break;

            case 8:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .chooseProject(), callBack, whichApi, -1000);

                break;

            case 25:

                // Same pass-through as case 18: the invoice fields come entirely from the caller's
                // map in t[0].
                RequestBody body_saveinvoice = RequestBody.create(mediaType, gson.toJson((Map) t[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .saveInvoice(body_saveinvoice), callBack, whichApi, -1000);

                break;

            case 26:
                //pageIndex	int	是    页码
                //                pageSize	int	是    索引页
                Map<String, Object> map_receipts = new HashMap<>();
                // Paging cases 26, 24, 190 and 70 share this two-slot layout, pageIndex then
                // pageSize. Passing Integer values 1 and 10 yields {"pageIndex":1,"pageSize":10},
                // while passing Strings would send quoted strings instead.
                map_receipts.put("pageIndex", t[0]);
                map_receipts.put("pageSize", t[1]);
                RequestBody body_receipts = RequestBody.create(mediaType, gson.toJson(map_receipts));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getReceipts(body_receipts), callBack, whichApi, -1000);

                break;

            case 24:
                //pageIndex	int	是    页码
                //                pageSize	int	是    索引页
                Map<String, Object> map_invoices = new HashMap<>();
                map_invoices.put("pageIndex", t[0]);
                map_invoices.put("pageSize", t[1]);
                RequestBody body_invoices = RequestBody.create(mediaType, gson.toJson(map_invoices));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getInvoices(body_invoices), callBack, whichApi, -1000);

                break;

            case 35:

                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getAbout(), callBack, whichApi, -1000);

                break;

            case 34:
                // t[0] is the order id as a String, and t[1] must be an Integer, which is cast and
                // handed on as the last argument instead of the usual -1000.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getOrderDetails((String) t[0]), callBack, whichApi, (Integer) t[1]);

                break;
            case 33:
                //orderStatus
                //pageIndex	int	是    页码
                //pageSize	int	是    索引页
                Map<String, Object> map_orderlist = new HashMap<>();
                // Order list slots are shifted by one compared with the plain paging cases:
                // orderStatus comes first, then pageIndex and pageSize.
                map_orderlist.put("orderStatus", t[0]);
                map_orderlist.put("pageIndex", t[1]);
                map_orderlist.put("pageSize", t[2]);
                RequestBody body_orderlist = RequestBody.create(mediaType, gson.toJson(map_orderlist));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getOrderList(body_orderlist), callBack, whichApi, -1000);

                break;

            case 56:
                //companyNo: 快递公司号;
                //logisticsNumber: 物流单号;
                Map<String, Object> map_logistics = new HashMap<>();
                // The courier company number comes first and the tracking number second; both are
                // sent as body fields, not as separate arguments.
                map_logistics.put("companyNo", t[0]);
                map_logistics.put("logisticsNumber", t[1]);
                RequestBody body_logistics = RequestBody.create(mediaType, gson.toJson(map_logistics));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getLogisticsDetails(body_logistics), callBack, whichApi, -1000);
                break;

            case 57:
                //mediaId, seriesId, 可选的请求标记
                Map<String, Object> map_auth = new HashMap<>();
                map_auth.put("mediaId", t[0]);
                map_auth.put("seriesId", t[1]);
                RequestBody body_auth = RequestBody.create(mediaType, gson.toJson(map_auth));
                // The third slot is optional. With t = {mediaId, seriesId}, the length is 2, so
                // -1000 is passed; with a third value of Integer 5, 5 is passed instead. Because
                // the conditional mixes int and Integer, a null third slot is unboxed and throws
                // NullPointerException.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getPlayerAuth(body_auth), callBack, whichApi, t.length < 3 ? -1000 : (Integer) t[2]);
                break;

            case 7:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .logout(), callBack, whichApi, -1000);
                break;

            // Ids 107 and 118 fall into the same body and endpoint; only the whichApi handed back
            // through the callback differs, which lets callers tell the two replies apart.
            case 107:
            case 118:
                //classId	String	是班级id orderId	String	是订单id
                Map<String, Object> map_xieyi = new HashMap<>();
                map_xieyi.put("classId", t[0]);
                map_xieyi.put("orderId", t[1]);
                RequestBody body_mygetxieyi = RequestBody.create(mediaType, gson.toJson(map_xieyi));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getXieYi(body_mygetxieyi), callBack, whichApi, -1000);
                break;
            case 40:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getFeedBackType(), callBack, whichApi, -1000);
                break;
            case 41:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getHelpCenter(), callBack, whichApi, -1000);
                break;
            case 76:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getHelpDetails((String) t[0]), callBack, whichApi, -1000);
                break;
            case 36:
                //images	String	否反馈图片 problemContent	String	是描述内容 problemType	String	反馈类型
                Map<String, Object> map_yijian = new HashMap<>();
                // Slots are images, problemContent and problemType in that order; a null images
                // value is dropped from the JSON by Gson, so the body then carries only the other
                // two keys.
                map_yijian.put("images", t[0]);
                map_yijian.put("problemContent", t[1]);
                map_yijian.put("problemType", t[2]);
                RequestBody body_yijian = RequestBody.create(mediaType, gson.toJson(map_yijian));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .feedback(body_yijian), callBack, whichApi, -1000);
                break;
            case 121:
                //    private String id;
                //    private String name;
                Map<String, Object> f_deletelike = new HashMap<>();
                // Cases 121 and 122 wrap a single id and name pair in a one-element list under the
                // key list, for example {"list":[{"id":"a","name":"b"}]}, so each call sends
                // exactly one entry.
                f_deletelike.put("id", t[0]);
                f_deletelike.put("name", t[1]);
                List<Object> s_deletelike = new ArrayList<>();
                s_deletelike.add(f_deletelike);
                Map<String, Object> t_deletelike = new HashMap<>();
                t_deletelike.put("list", s_deletelike);
                RequestBody body_deletelike = RequestBody.create(mediaType, gson.toJson(t_deletelike));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .deleteLikeList(body_deletelike), callBack, whichApi, -1000);
                break;
            case 122:
                //    private String id;
                //    private String name;
                Map<String, Object> f_addlike = new HashMap<>();
                f_addlike.put("id", t[0]);
                f_addlike.put("name", t[1]);
                List<Object> s_addlike = new ArrayList<>();
                s_addlike.add(f_addlike);
                Map<String, Object> t_addlike = new HashMap<>();
                t_addlike.put("list", s_addlike);
                RequestBody body_addlike = RequestBody.create(mediaType, gson.toJson(t_addlike));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .addLikeList(body_addlike), callBack, whichApi, -1000);
                break;
            case 120:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getLikeList(), callBack, whichApi, -1000);
                break;

            case 22:
//                String type , String uuid
                Map<String, Object> scan_map = new HashMap<>();
                // Here the map itself goes to loginScan instead of a JSON RequestBody, so how its
                // entries reach the server depends on that service method's declaration; case 13
                // does the same with loginByWechat.
                scan_map.put("type", t[0]);
                scan_map.put("uuid", t[1]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .loginScan(scan_map), callBack, whichApi, -1000);
                break;

            case 13:
//                String oppenId , String token , String corpId
                Map<String, Object> loginbyw_map = new HashMap<>();
                // Keys are used exactly as spelled, oppenId included; case 74 sends the same key
                // inside its JSON body.
                loginbyw_map.put("oppenId", t[0]);
                loginbyw_map.put("token", t[1]);
                loginbyw_map.put("corpId", t[2]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .loginByWechat(loginbyw_map), callBack, whichApi, -1000);
                break;

            case 73:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getHasBindWx(), callBack, whichApi, -1000);
                break;

            case 74:
//                String oppenId , String token , String type
                Map<String, Object> bindwx_map = new HashMap<>();
                bindwx_map.put("oppenId", t[0]);
                bindwx_map.put("token", t[1]);
                bindwx_map.put("type", t[2]);
                // Case 74 reuses the three-slot layout of case 13, with type in place of corpId,
                // but wraps it in a JSON body rather than passing the map.
                RequestBody body_bindwx = RequestBody.create(mediaType, gson.toJson(bindwx_map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getBindWx(body_bindwx), callBack, whichApi, -1000);
                break;

            case 140:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .cancleUser(), callBack, whichApi, -1000);
                break;
            case 158://取消订单
                // The order id goes to the service as a bare String; no body is built and only
                // t[0] is read.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .cancelOrder((String) t[0]), callBack, whichApi, -1000);

                break;


            case 127://扫码
                Map<String, Object> enter_map = new HashMap<>();
                // Slots are type then content; both go into the JSON body unchanged.
                enter_map.put("type", t[0]);
                enter_map.put("content", t[1]);
                RequestBody body_enter = RequestBody.create(mediaType, gson.toJson(enter_map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .ScanEnter(body_enter), callBack, whichApi, -1000);
                break;

            case 38://我的优惠券
                Map<String, Object> coupons_map = new HashMap<>();
                // Only status is sent; unlike the list cases, no pageIndex or pageSize is added
                // here.
                coupons_map.put("status", t[0]);
                RequestBody body_coupons = RequestBody.create(mediaType, gson.toJson(coupons_map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getMyCoupons(body_coupons), callBack, whichApi, -1000);
                break;

            case 176://获取全部积分

                Map<String, Object> points_map = new HashMap<>();
                // An empty map serializes to {}, so ids 176 and 219 still send a JSON body, just
                // one without fields.
                RequestBody body_points = RequestBody.create(mediaType, gson.toJson(points_map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getAllPoints(body_points), callBack, whichApi, -1000);

                break;

            case 219://退款规则说明

                Map<String, Object> rules_map = new HashMap<>();
                RequestBody body_rules = RequestBody.create(mediaType, gson.toJson(rules_map));

                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getRefundRules(body_rules), callBack, whichApi, -1000);

                break;

            case 193:

                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getXgsInfo(), callBack, whichApi, -1000);

                break;

            case 159://退款

                RequestBody body_refund = RequestBody.create(mediaType, gson.toJson((Map) t[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getRefund(body_refund), callBack, whichApi, -1000);

                break;

            case 196://换货

                RequestBody body_changei = RequestBody.create(mediaType, gson.toJson((Map) t[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .changeInvoice(body_changei), callBack, whichApi, -1000);

                break;

            case 190:

                Map<String, Object> after_map = new HashMap<>();
                after_map.put("pageIndex", t[0]);
                after_map.put("pageSize", t[1]);
                RequestBody body_after = RequestBody.create(mediaType, gson.toJson(after_map));

                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getOrderAfterSalesRecord(body_after), callBack, whichApi, -1000);

                break;

            case 194://售后详情

                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getAfterSalesDetails((String) t[0]), callBack, whichApi, -1000);

                break;

            case 160://退款单申请取消
                /**
                 *
                 * id
                 *
                 */

                Map<String, Object> cancel_map = new HashMap<>();
                // The refund id is wrapped as a one-key JSON object here, whereas case 161 sends
                // the same kind of id as a bare String argument.
                cancel_map.put("id", t[0]);
                RequestBody body_cancel = RequestBody.create(mediaType, gson.toJson(cancel_map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getRefundCancel(body_cancel), callBack, whichApi, -1000);

                break;

            case 161://退款单详情

                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getRefundOrderDetails((String) t[0]), callBack, whichApi, -1000);

                break;

            case 182:

                // t[0] is passed as a String type argument; case 92 below calls getDictAll with no
                // argument at all.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getDictAllByType((String) t[0]), callBack, whichApi, -1000);

                break;

            case 185://退货

                RequestBody body_refund2 = RequestBody.create(mediaType, gson.toJson((Map) t[0]));

                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getRefund2(body_refund2), callBack, whichApi, -1000);

                break;


            case 187://退货签署协议

                /**
                 * orderId sign
                 */

                Map<String, Object> refund2_map = new HashMap<>();
                // Ids 187 and 157 both send orderId and sign to different endpoints; 157 passes 0
                // as the last argument where this case passes -1000.
                refund2_map.put("orderId", t[0]);
                refund2_map.put("sign", t[1]);

                RequestBody body_2 = RequestBody.create(mediaType, gson.toJson(refund2_map));

                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getRefund2Sign(body_2), callBack, whichApi, -1000);

                break;

            case 157:

                /**
                 * orderId sign
                 */
                Map<String, Object> tuisign_map = new HashMap<>();
                tuisign_map.put("orderId", t[0]);
                tuisign_map.put("sign", t[1]);
                RequestBody body_tuisign = RequestBody.create(mediaType, gson.toJson(tuisign_map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getTuiUpSign(body_tuisign), callBack, whichApi, 0);

                break;

            case 92:

                // No slot is read, and 0 rather than -1000 is handed on as the last argument.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getDictAll(), callBack, whichApi, 0);

                break;

            case 100:

                // As in case 34, t[0] is a String for the service method and t[1] an Integer taken
                // as the last argument.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getCourseEndTime((String) t[0]), callBack, whichApi, (Integer) t[1]);

                break;

            case 105:

                /**
                 * orderId
                 */
                Map<String, Object> issign_map = new HashMap<>();
                issign_map.put("orderId", t[0]);
                RequestBody body_issign = RequestBody.create(mediaType, gson.toJson(issign_map));
                // Only orderId is sent, and like the other signing requests in this group it
                // passes 0 as the last argument.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getIsSign(body_issign), callBack, whichApi, 0);

                break;

            case 106:

                /**
                 * orderId sign name certNo
                 */
                Map<String, Object> upsign_map = new HashMap<>();
                // Four slots in fixed order: orderId, sign, name, certNo; it is the only signing
                // case that also sends name and certNo.
                upsign_map.put("orderId", t[0]);
                upsign_map.put("sign", t[1]);
                upsign_map.put("name", t[2]);
                upsign_map.put("certNo", t[3]);

                RequestBody body_upsign = RequestBody.create(mediaType, gson.toJson(upsign_map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getUpSign(body_upsign), callBack, whichApi, 0);


                break;

            case 155://我的预约

                //pageIndex pageSize type, 请求标记
                Map<String, Object> subscribe_map = new HashMap<>();
                // The body uses three slots, but t[3] is also read and cast to Integer for the
                // last argument, so t needs at least four elements.
                subscribe_map.put("pageIndex", t[0]);
                subscribe_map.put("pageSize", t[1]);
                subscribe_map.put("type", t[2]);
                RequestBody body_subscribe = RequestBody.create(mediaType, gson.toJson(subscribe_map));

                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getMySubscribe(body_subscribe),callBack, whichApi, (Integer) t[3]);
                break;

            case 48:

                // getOpenDetails takes String, Integer, String from the first three slots, so the
                // middle value must be boxed as Integer; a Long there fails the cast.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getOpenDetails((String) t[0], (Integer) t[1], (String) t[2]), callBack, whichApi, -1000);

                break;

            case 28:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getSystemScreen((String) t[0]), callBack, whichApi, -1000);
                break;

            case 52:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getQAType(), callBack, whichApi, -1000);
                break;

            case 44:
                //picture content courseId questionId subjectId type
                Map<String, Object> qa_map = new HashMap<>();
                qa_map.put("picture", t[0]);
                qa_map.put("content", t[1]);
                qa_map.put("courseId", t[2]);
                qa_map.put("questionId", t[3]);
                qa_map.put("subjectId", t[4]);
                qa_map.put("type", t[5]);
                //去掉空值
                qa_map.entrySet().removeIf(entry -> TextUtils.isEmpty(String.valueOf(entry.getValue())));
                RequestBody body_qa = RequestBody.create(mediaType, gson.toJson(qa_map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .setQa(body_qa), callBack, whichApi, -1000);
                break;

            case 139:

                Map<String, Object> info_map = new HashMap<>();
                info_map.put("phone", t[0]);
                // corpId is a fixed literal in this case, not a caller value; only the phone comes
                // from t.
                info_map.put("corpId", "123456789");
                RequestBody body_info = RequestBody.create(mediaType, gson.toJson(info_map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getInfoByPhone(body_info), callBack, whichApi, -1000);
                break;

            case 220://获取协议

                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getProtocol((String) t[0]), callBack, whichApi, -1000);

                break;

            case 109://未读消息
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getMSgNoRead(), callBack, whichApi, -1000);

                break;

            case 111:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getBzrMsg(), callBack, whichApi, -1000);

                break;

            case 67:
                //notifyType  String  类型    pageIndex  int    是    页码      pageSize  int    是    索引页
                Map<String, Object> sms_list_map = new HashMap<>();
                // Notice lists use notifyType, pageIndex, pageSize in that order, one more leading
                // slot than the message list in case 70.
                sms_list_map.put("notifyType", t[0]);
                sms_list_map.put("pageIndex", t[1]);
                sms_list_map.put("pageSize", t[2]);
                RequestBody body_sms_liss = RequestBody.create(mediaType, gson.toJson(sms_list_map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getNoticeList(body_sms_liss),  callBack, whichApi,  -1000);

                break;

            // Cases 68, 69 and 72 each read a single String id from t[0] and pass it without a
            // body.
            case 68:

                //id sting
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getNoticeRead((String) t[0]), callBack, whichApi, -1000);

                break;

            case 69:
                //id   String  消息ID
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getNoticeDetail((String) t[0]), callBack, whichApi, -1000);

                break;

            case 70:
                //pageIndex  int    是    页码      pageSize  int    是    索引页
                Map<String, Object> msg_list_map = new HashMap<>();
                msg_list_map.put("pageIndex", t[0]);
                msg_list_map.put("pageSize", t[1]);
                RequestBody body_msg_list = RequestBody.create(mediaType, gson.toJson(msg_list_map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getMessageList(body_msg_list), callBack, whichApi, -1000);

                break;

            case 71:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getMessageDel(), callBack, whichApi, -1000);

                break;

            case 72:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .getMessageRead((String) t[0]), callBack, whichApi, -1000);

                break;

            case 75:
                // t[1] must be a Boolean; a Java boolean put into the Object array is autoboxed
                // and works, but a String such as "true" fails the cast.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService()
                        .switchMessage((String) t[0], (Boolean) t[1]), callBack, whichApi, -1000);

                break;

        }
    }
}
