/*
 * Requests that bypass the MVP flow, each fired with Retrofit's asynchronous enqueue and answered
 * through callbacks. getAddress and getTuiFei build their own Retrofit on a host taken from a
 * system property, without the shared client, so they carry no app headers. The points calls and
 * the calls handed to getNormal use NetManagerUtil's service. Results reach callers either as JSON
 * stored in AddDataHolder or through the NetNormalBack interface.
 */
package com.zk.wangxiao.base.net;

import android.util.Log;

import com.google.gson.Gson;
import com.torvaro.comment.utils.LogUtils;
import com.zk.wangxiao.home.bean.AddDataHolder;
import com.zk.wangxiao.home.bean.TuiFeiBean;
import com.zk.wangxiao.my.bean.CityBean;
import com.zk.wangxiao.points.bean.PointsInviteBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetNormalUtils {
    //获取地址
    public static void getAddress() {
        MediaType jsonType = MediaType.parse("application/json");
        Gson gson = new Gson();
        // Host comes from the wangxiao.host system property, with a fallback. The trailing slash
        // is needed because Retrofit rejects a base URL that does not end in a slash.
        String Url = System.getProperty("wangxiao.host", "https://assets.example") + "/";


        NetService service = new Retrofit.Builder().baseUrl(Url).
                addConverterFactory(GsonConverterFactory.create()
                ).build().create(NetService.class);

        Call<List<CityBean>> call = service.getCityAddress();

        call.enqueue(new Callback<List<CityBean>>() {
            @Override
            public void onResponse(Call<List<CityBean>> call, Response<List<CityBean>> response) {
                // Saves the city list as a JSON string under the address key for later readers of
                // AddDataHolder. A failure is only logged, so nothing is stored then.
                AddDataHolder.getInstance().setData("address", gson.toJson(response.body()));
            }

            @Override
            public void onFailure(Call<List<CityBean>> call, Throwable t) {
                LogUtils.getInstance().d("---" + t.getMessage());
            }
        });
    }

    //拿到退费协议的内容
    public static void getTuiFei(NetNormalBack normalBack) {
        MediaType jsonType = MediaType.parse("application/json");
        Gson gson = new Gson();
        String Url = System.getProperty("wangxiao.host", "https://assets.example") + "/";
        NetService service = new Retrofit.Builder().baseUrl(Url).
                addConverterFactory(GsonConverterFactory.create()
                ).build().create(NetService.class);

        Call<TuiFeiBean> call = service.getTuiFei();
        call.enqueue(new Callback<TuiFeiBean>() {
            @Override
            public void onResponse(Call<TuiFeiBean> call, Response<TuiFeiBean> response) {
                // A non-2xx reply leaves the body null. It is reported as the same error as a
                // transport failure instead of reaching getAgreement.
                if (response.body() == null) {
                    normalBack.onError("请求失败,请稍后重试");
                    return;
                }
                normalBack.onResponse(response.body().getAgreement());
            }

            @Override
            public void onFailure(Call<TuiFeiBean> call, Throwable t) {
                normalBack.onError("请求失败,请稍后重试");
            }
        });
    }


    //分享增加积分
    public static void sharePoints(int type, String titleJson) {
        // -1 marks shares that earn no points, so no request is sent.
        if (type == -1) {
            return;
        }
        MediaType jsonType = MediaType.parse("application/json");
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map.put("type", type + "");
        // Body fields depend on type: 32 adds rewardtype 2 and 13 adds the title. For example,
        // type 13 with title T gives the keys type=13 and title=T, and any other type sends type
        // alone.
        if (type == 32) {
            map.put("rewardtype", "2");
        }
        if (type == 13) {
            map.put("title", titleJson);
        }
        RequestBody body = RequestBody.create(jsonType, gson.toJson(map));
        // Goes through getNetService, so the shared headers and 401/402 handling apply. A null
        // body (non-2xx) is treated as no success.
        NetManagerUtil.getNetManager().getNetService().getPointsInviteCall(body).enqueue(new Callback<PointsInviteBean>() {
            @Override
            public void onResponse(Call<PointsInviteBean> call, Response<PointsInviteBean> response) {
                // Success is only logged; no caller learns the result.
                if (response.body() != null && response.body().getCode().equals("200")) {
                    Log.d("sharePoints---", "success");
                }
            }

            @Override
            public void onFailure(Call<PointsInviteBean> call, Throwable t) {
                Log.d("sharePoints---", "onFailure");
            }
        });
    }

    //直播邀请增加积分
    public static void livePoints(int type, String rewardtype) {
        // The type argument only decides whether the call runs. The body always carries type 32
        // plus the given rewardtype.
        if (type == -1) {
            return;
        }
        MediaType jsonType = MediaType.parse("application/json");
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map.put("type", "32");
        map.put("rewardtype", rewardtype);
        RequestBody body = RequestBody.create(jsonType, gson.toJson(map));
        NetManagerUtil.getNetManager().getNetService().getPointsLiveInviteCall(body).enqueue(new Callback<PointsInviteBean>() {
            @Override
            public void onResponse(Call<PointsInviteBean> call, Response<PointsInviteBean> response) {
                if (response.body() != null && response.body().getCode().equals("200")) {
                    Log.d("sharePoints---", "success");
                }
            }

            @Override
            public void onFailure(Call<PointsInviteBean> call, Throwable t) {
                Log.d("sharePoints---", "onFailure");
            }
        });
    }

    /**
     * 不经过mvp的请求
     */
    public static <T> void getNormal(Call<T> callNet, NetNormalBack normalBack) {
        // The body is passed as the only vararg element, and it is null on a non-2xx reply.
        // Failures are logged and reported through normalBack.onError.
        callNet.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // normalBack may be null for fire-and-forget calls; the request still runs and its
                // result is dropped.
                if (normalBack != null) {
                    normalBack.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Log.d("sharePoints---", "onFailure");
                if (normalBack != null) {
                    normalBack.onError("请求失败,请稍后重试");
                }
            }
        });
    }


    /**
     * Varargs callback, so one interface serves any response type. getNormal passes the body as a
     * single element and getTuiFei passes the agreement, and receivers cast it back.
     */
    public interface NetNormalBack {
        void onResponse(Object... t);

        void onError(String msg);
    }
}
