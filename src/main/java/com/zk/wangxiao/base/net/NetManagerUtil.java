/*
 * Builds Retrofit services over a common OkHttp setup and runs RxJava requests for the presenter
 * layer. Each client from getClient adds device and token headers to every request and passes
 * every reply through tokenInterceptor. That interceptor reads the JSON code and, for 401 or 402,
 * queues a broadcast on the main-thread handler. getNetService and getNetServiceTk differ only in
 * base host, and executeNetWork reports each result through a ResultCallBack under its whichApi
 * id.
 */
package com.zk.wangxiao.base.net;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.SysUtils;
import com.zk.wangxiao.MyApplication;
import com.zk.wangxiao.base.basemvp.BaseObserver;
import com.zk.wangxiao.base.basemvp.ResultCallBack;
import com.zk.wangxiao.base.config.HostConfig;
import com.zk.wangxiao.home.bean.MainBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 对应api接口请求
 */

public class NetManagerUtil {

    /**
     * Double-checked locking: the volatile field makes the unlocked check see only a fully built
     * instance, and the check under the lock stops two threads that both saw null from creating
     * two.
     */
    public static NetManagerUtil getNetManager() {
        if (sNetManager == null) {
            synchronized (NetManagerUtil.class) {
                if (sNetManager == null) {
                    sNetManager = new NetManagerUtil();
                }
            }
        }
        return sNetManager;
    }

    private static volatile NetManagerUtil sNetManager;
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Intent intent = new Intent("login_again");
                    intent.putExtra("value", "401");
                    intent.putExtra("msg", (String) msg.obj);

                    // Setting the component makes this broadcast explicit, so only that receiver
                    // class gets it; the refresh broadcast below has no component.
                    ComponentName component = new ComponentName("com.zk.wangxiao", "com.zk.wangxiao.base.broad.MapleBroad");
                    intent.setComponent(component);
                    MyApplication.getAppContext().sendBroadcast(intent);
                    break;
                case 2:
                    //刷新token
                    Intent intent1 = new Intent("refresh_token");
                    intent1.putExtra("value", "402");
                    MyApplication.getAppContext().sendBroadcast(intent1);
                    break;
            }
        }
    };

    /**
     * Network interceptor that inspects every reply. A body can be read only once, so it is read
     * into content and a new body is rebuilt from the same text and media type. Returning the
     * original response would hand callers a consumed body.
     */
    Interceptor tokenInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            //解析
            MediaType mediaType = response.body().contentType();
            String content = response.body().string();
            try {
                // Non-JSON or mismatched bodies throw here, and an empty body makes Gson return
                // null so getCode throws. Both cases fall into the catch, and the reply is still
                // returned.
                MainBean mainBean = new Gson().fromJson(content, MainBean.class);
                if (!TextUtils.isEmpty(mainBean.getCode())) {
                    if (mainBean.getCode().equals("401")) {
                        LogUtils.getInstance().d("code---" + mainBean.getCode());
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = mainBean.getMsg();
                        // Removing the pending message and delaying 2000 ms debounces bursts.
                        // Three 401 replies 500 ms apart give one login_again broadcast, sent 2 s
                        // after the last reply and carrying the last message.
                        handler.removeMessages(message.what);
                        handler.sendMessageDelayed(message, 2000);

                    } else if (mainBean.getCode().equals("402")) {
                        //刷新token
                        LogUtils.getInstance().d("code---" + mainBean.getCode());
                        // Same debounce, so parallel 402 replies give one refresh_token broadcast.
                        handler.removeMessages(2);
                        handler.sendEmptyMessageDelayed(2, 2000);
                    }

                }
            } catch (Exception e) {
                LogUtils.getInstance().d(e.toString());
            }

            //生成新的返回值(实际上这里获取的是原始返回值，不变，只是为了把解析后的content 公开出去，顾重新封装了一下）
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        }
    };

    private NetManagerUtil() {

    }


    /**
     * 对外开放OkHttpClient对象，方便其他接口使用
     */
    public OkHttpClient getClient() {
        // A new client is built on each call. The application interceptor below adds the headers
        // before the network interceptor runs. The token is read from the database on every
        // request, so a refreshed token applies without rebuilding the client.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(tokenInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Asking for identity keeps replies uncompressed. Network interceptors sit
                        // below OkHttp's transparent gzip handling, so without this
                        // tokenInterceptor could receive compressed bytes it cannot parse as JSON.
                        Request builderRequest = request.newBuilder()
                                .addHeader("Accept-Encoding", "identity")
                                .addHeader("corpId", "123456789")
                                .addHeader("xtoken", DBManager.getToken(MyApplication.getAppContext()))
                                .addHeader("dvcId", AppUtils.getInstance().getDeviceMsg("AndroidId"))
                                .addHeader("dvcType", "0")
                                .addHeader("dvcName", AppUtils.getInstance().getDeviceMsg("osMsg"))
                                .addHeader("clientType", "2")
                                .addHeader("version", SysUtils.getVersionName(MyApplication.getAppContext()))
                                .build();
                        return chain.proceed(builderRequest);
                    }
                })
                .retryOnConnectionFailure(true)
                .build();
        return okClient;
    }

    /**
     * 获取网络请求接口对象
     */
    public NetService getNetService() {
        // Each call makes a new Retrofit over a new client. The RxJava 2 adapter lets NetService
        // methods return Observables that executeNetWork can run.
        NetService liveRoomApi = new Retrofit.Builder()
                .baseUrl(HostConfig.getInstance().getHost())
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NetService.class);

        return liveRoomApi;
    }

    /**
     * 获取TkHost对应的网络请求接口对象
     */
    public NetService getNetServiceTk() {
        NetService liveRoomApi = new Retrofit.Builder()
                .baseUrl(HostConfig.getInstance().getTkHost())
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NetService.class);

        return liveRoomApi;
    }

    /**
     * 通用网络请求
     *
     * @param observable 请求
     * @param callBack   回调
     */
    public <T> void executeNetWork(final Observable<T> observable, final ResultCallBack callBack, final int whichApi,
                                   final int loadMode) {

        // Subscribes on the IO scheduler to keep the call off the main thread, and observes on the
        // main thread so callBack can touch views. onNetWorkError always passes a fixed user
        // message; the raw text is only logged, with whichApi in hex, e.g. 26 logs as 1a.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onNetWorkNext(T t) {
                        callBack.onResponse(whichApi, t, loadMode);
                    }

                    @Override
                    public void onNetWorkError(String errorMsg) {
                        Log.e("!CALLBACK ERROR!", "onNetWorkError: " + errorMsg + ",API:" + Integer.toHexString(whichApi));
                        callBack.onError(whichApi, "请求失败,请稍后重试");
                    }
                });
    }
}
