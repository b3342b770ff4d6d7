/*
 * Shows an agreement page: RetrieveText downloads the HTML at the url extra off the main thread
 * and renders it into contentTv. When from is 1, a confirm button appears after loading and
 * unlocks after a five-second countdown. Pressing it returns RESULT_OK, carrying the tan from
 * request 34 when an orderId was given. The download and request 34 run independently, so the tan
 * is present only if 34 answered with 200 and data before the press.
 */
package com.zk.wangxiao.my;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.base.utils.CommonUtils;
import com.zk.wangxiao.my.bean.OrderDetailsBean;
import com.zk.wangxiao.my.model.MyModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * ShowPdfActivity 的富文本版：显示 url 处的 HTML 协议；from 1 时 5 秒后可点"我已阅读并同意"，
 * 返回 RESULT_OK（有 orderId 时带上 34 的 tan）。
 */
public class MyRichTextActivity extends BaseActivity<NetPresenter, MyModel> {
    private TextView contentTv, btn;
    /**
     * The from extra, 0 when absent; only 1 shows the confirm button.
     */
    private int re_from;
    private CountDownTimer countDownTimer;
    /**
     * Last reply to 34; stays null until it arrives, and when no orderId was passed.
     */
    private OrderDetailsBean detailsBean;

    /**
     * Returns the Intent rather than starting it, so the caller can start it for a result and read
     * the tan.
     */
    public static Intent actionStart(Context context, String title, String url, String orderId, int from) {
        Intent intent = new Intent(context, MyRichTextActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("orderId", orderId);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_rich_text;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, (ConstraintLayout) findViewById(R.id.title_view));
        contentTv = findViewById(R.id.content_tv);
        btn = findViewById(R.id.btn);
        // Hidden until the HTML loads, and shown then only for from 1.
        btn.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tt_title_tv)).setText(getIntent().getStringExtra("title"));
        re_from = getIntent().getIntExtra("from", 0);
        String orderId = getIntent().getStringExtra("orderId");
        findViewById(R.id.tt_back_iv).setOnClickListener(v -> finish());
        btn.setOnClickListener(v -> {
            Intent intent = new Intent();
            // No reply yet, a non-200 code or missing data each leave tan out, but the result is
            // still RESULT_OK.
            if (detailsBean != null && "200".equals(detailsBean.getCode()) && detailsBean.getData() != null) {
                intent.putExtra("tan", detailsBean.getData().getTan());
            }
            setResult(RESULT_OK, intent);
            finish();
        });
        new RetrieveText().execute(getIntent().getStringExtra("url"));
        if (!TextUtils.isEmpty(orderId)) {
            // Skipped for an empty or missing orderId, which leaves detailsBean null.
            mPresenter.getData(34, orderId, 0);
        }
    }

    /**
     * Takes one url and returns the body decoded as UTF-8, or null for any non-200 status or
     * exception.
     */
    class RetrieveText extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection conn = null;
            InputStream in = null;
            try {
                conn = (HttpURLConnection) new URL(strings[0]).openConnection();
                // Returns null without reading the body; finally still disconnects.
                if (conn.getResponseCode() != 200) return null;
                in = conn.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // Copies 4 KB at a time until read reports no more bytes.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                in.close();
                return out.toString("UTF-8");
            } catch (Exception e) {
                return null;
            } finally {
                if (in != null) try { in.close(); } catch (Exception ignored) { }
                if (conn != null) conn.disconnect();
            }
        }

        @Override
        protected void onPostExecute(String html) {
            // The page may have been closed during the download, and then its views are left
            // alone.
            if (isFinishing()) return;
            if (html == null) {
                showLongToast("协议加载失败");
                return;
            }
            CommonUtils.getInstance().textViewShowHtml(MyRichTextActivity.this, html, contentTv);
            if (re_from == 1) {
                btn.setVisibility(View.VISIBLE);
                btn.setEnabled(false);
                // Five seconds in one-second ticks; the label shows millisUntilFinished cut to
                // whole seconds, e.g. 4987 ms shows 4.
                countDownTimer = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        btn.setText("我已阅读并同意（" + (millisUntilFinished / 1000) + " s）");
                    }

                    @Override
                    public void onFinish() {
                        // The button becomes pressable only here, so the user always waits out the
                        // countdown.
                        btn.setEnabled(true);
                        btn.setText("我已阅读并同意");
                    }
                }.start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from touching the button once the page is gone; the timer exists only if
        // from was 1 and the HTML loaded.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Only stored here; the confirm button reads it.
        if (whichApi == 34) detailsBean = (OrderDetailsBean) t[0];
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
    }
}
