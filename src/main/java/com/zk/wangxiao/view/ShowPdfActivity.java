/*
 * Shows a PDF fetched from a URL passed in the launching intent, with the passed title in the
 * header. initView reads the extras and starts a background fetch whose stream is handed to
 * PDFView. When an order id is given, it also asks the presenter for order details, which arrive
 * in onResponse. After the PDF has loaded, callers that passed from == 1 see a confirm button
 * behind a 5 second countdown. Tapping it returns RESULT_OK, adding the order's "tan" value when
 * the details have arrived with code "200".
 */
package com.zk.wangxiao.view;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.torvaro.comment.utils.StatusBarUtils;
import com.zk.wangxiao.R;
import com.zk.wangxiao.base.basemvp.BaseActivity;
import com.zk.wangxiao.base.net.NetPresenter;
import com.zk.wangxiao.home.model.HomeModel;
import com.zk.wangxiao.my.bean.OrderDetailsBean;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShowPdfActivity
    extends BaseActivity<NetPresenter, HomeModel> {
  @BindView(R.id.pdf_view)
  PDFView    pdfView;
  @BindView(R.id.title_view)
  ConstraintLayout titleView;
  @BindView(R.id.tt_back_iv)
  ImageView ttBackIv;
  @BindView(R.id.tt_title_tv)
  TextView ttTitleTv;
  @BindView(R.id.dialog_loading_view)
  LinearLayout dialogLoadingView;
  @BindView(R.id.btn)
  TextView btn;
  /**
   * Extras read in initView: the URL and title of the PDF, the caller mode (only 1 shows the
   * confirm button) and an order id (null or empty means no details request).
   */
  private String      re_url;//传入的地址
  private String      re_title;//传入的标题
  private int         re_from = 0;//从哪里跳转过来
  private String      re_orderId = "";
  private CountDownTimer countDownTimer;
  /**
   * Set only by onResponse for request 34, so it stays null until that reply arrives or if the
   * request fails.
   */
  private OrderDetailsBean detailsBean;

  /**
   * Starts the viewer directly without order id or mode, so from falls back to 0: no confirm
   * button and no order details request.
   */
  public static void actionStart(Context context, String title, String url) {
    Intent intent = new Intent(context, ShowPdfActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("title", title);

    context.startActivity(intent);
  }


  /**
   * Builds the intent but does not start it; the result set by the confirm button only reaches the
   * caller if it launches this intent for a result.
   */
  public static Intent actionStart(Context context, String title, String url, String orderted, int from) {
    Intent intent = new Intent(context, ShowPdfActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("title", title);
    intent.putExtra("orderId", orderted);
    intent.putExtra("from", from);
    return intent;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_show_pdf;
  }

  @Override
  protected NetPresenter initPresenter() {
    return new NetPresenter();
  }

  @Override
  protected HomeModel initModel() {
    return new HomeModel();
  }

  @Override
  protected void initView() {
    StatusBarUtils.setPaddingSmart(this, titleView);
    if (getIntent() != null) {
      re_url = getIntent().getStringExtra("url");
      re_title = getIntent().getStringExtra("title");
      re_from = getIntent().getIntExtra("from", 0);
      re_orderId = getIntent().getStringExtra("orderId");
      ttTitleTv.setText(re_title);
      // The fetch runs off the main thread; its stream, or null on failure, comes back to
      // onPostExecute on the main thread, where views may be touched.
      new RetrievePdfStream().execute(re_url);
    }

    if (!TextUtils.isEmpty(re_orderId)) {
      // Request id 34 is matched again in onResponse; it runs alongside the PDF fetch, so the
      // reply may come after the user has already tapped the button.
      mPresenter.getData(34, re_orderId, 0);
    }

  }

  class RetrievePdfStream extends AsyncTask<String, Void, InputStream> {

    @Override
    protected InputStream doInBackground(String... strings) {
      InputStream inputStream = null;

      try {
        URL url = new URL(strings[0]);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        // Only HTTP 200 yields a stream; any other code or an IOException returns null, which
        // onPostExecute turns into the failure toast.
        if (urlConnection.getResponseCode() == 200) {
          inputStream = new BufferedInputStream(urlConnection.getInputStream());
        } else {
          urlConnection.disconnect();
        }
      } catch (IOException e) {
        return null;
      }
      return inputStream;
    }

    @Override
    protected void onPostExecute(InputStream inputStream) {
      super.onPostExecute(inputStream);
      if (inputStream == null) {
        dialogLoadingView.setVisibility(View.GONE);
        showLongToast("加载失败");
        return;
      }
      try {
        // The loading overlay stays visible until PDFView reports the document loaded; only then
        // can the confirm button appear.
        pdfView.fromStream(inputStream).onLoad(new OnLoadCompleteListener() {
          @Override
          public void loadComplete(int nbPages) {
            dialogLoadingView.setVisibility(View.GONE);
            showDownButton();
          }
        }).load();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @OnClick({R.id.tt_back_iv, R.id.btn})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tt_back_iv:
        finish();
        break;
      case R.id.btn://勾选了
        // All three checks must pass to attach "tan"; otherwise the caller still gets RESULT_OK,
        // just without extras.
        if (detailsBean!=null&&"200".equals(detailsBean.getCode())&&detailsBean.getData()!=null){
          Intent intent = new Intent();
          intent.putExtra("tan",detailsBean.getData().getTan());
          setResult(RESULT_OK, intent);
        }else {
          setResult(RESULT_OK);
        }
        finish();
        break;
    }
  }

  private void showDownButton() {
    if (re_from == 1) {
      btn.setVisibility(View.VISIBLE);
      timeDown();
    }
  }


  private void timeDown() {
    // 设置总时间 5 秒 ，间隔 1 秒
    countDownTimer = new CountDownTimer(5000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        // Whole seconds left by integer division, e.g. 3200 ms remaining shows "3 s".
        btn.setText("我已阅读并同意（" + (millisUntilFinished / 1000) + " s）");
      }

      @Override
      public void onFinish() {
        // The button is enabled only here, when the 5 second countdown ends.
        btn.setEnabled(true);
        btn.setText("我已阅读并同意");
      }
    }.start();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the timer so onTick and onFinish do not update the button after the activity is gone.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  @Override
  public void onResponse(int whichApi, Object[] objects) {
    if (whichApi== 34){
      detailsBean = (OrderDetailsBean) objects[0];
    }
  }

  @Override
  public void onError(int whichApi, String error) {

  }
}
