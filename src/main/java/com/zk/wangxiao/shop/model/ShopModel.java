/*
 * Turns a request code and an argument array into a network call for the shop screens. getData
 * picks a service call by whichApi and passes it to NetManagerUtil's manager with the callback and
 * the same code, so the result can be matched to its request. Codes other than 190 and 193 make no
 * call.
 */
package com.zk.wangxiao.shop.model;

import com.google.gson.Gson;
import com.zk.wangxiao.base.basemvp.BaseMVPModel;
import com.zk.wangxiao.base.basemvp.ResultCallBack;
import com.zk.wangxiao.base.net.NetManagerUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopModel implements BaseMVPModel {
    @Override
    public void getData(ResultCallBack resultCallBack, int whichApi, Object[] requestData) {
        // Content type for JSON request bodies built below.
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        Map<String, Object> map;
        RequestBody body;
        switch (whichApi) {


            // Code 190 reads requestData[0] as the page index and requestData[1] as the page size.
            // An array shorter than two elements throws ArrayIndexOutOfBoundsException. Gson
            // serialises the map, for example to {"pageIndex":1,"pageSize":10}, though HashMap may
            // order the keys either way.
            case 190:
                map = new HashMap<>();
                map.put("pageIndex", requestData[0]);
                map.put("pageSize", requestData[1]);
                body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getOrderAfterSalesRecord(body), resultCallBack, whichApi, -1000);

                break;

            // Code 193 sends no request body and ignores requestData, so the array can be empty or
            // null.
            case 193:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getXgsInfo(), resultCallBack, whichApi, -1000);
                break;
        }
    }
}
