/*
 * Shows a landscape signature pad and, when the user taps finish, saves the drawing to a fixed
 * file path and closes. Density is scaled to a 640 base in onCreate and again in onResume, so the
 * scaling is reapplied each time the screen returns to the foreground. The caller passes a type;
 * only type 1 reports RESULT_OK after a successful save. An untouched pad is refused with a toast.
 */
package com.zk.wangxiao.course;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.LinePathView;
import com.zk.wangxiao.R;

import java.io.IOException;

import me.jessyan.autosize.AutoSize;

public class QianMingActivity extends AppCompatActivity {
    private LinePathView linePathView;
    private ImageView backIv;
    /**
     * Read from the type extra, 0 when absent; only the value 1 changes behaviour, in getImage.
     */
    private int re_from;

    /**
     * Returns the intent instead of starting it, so the caller chooses how to launch the screen
     * and receive its result.
     */
    public static Intent actionStart(Context context, int type) {
        Intent intent = new Intent(context, QianMingActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AutoSize.autoConvertDensity(this, 640, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoSize.autoConvertDensity(this, 640, true);
        setContentView(R.layout.activity_qian_ming);
        ActivityUtils.getAppManager().addActivity(this);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkTheme(this, true);
        // 要求屏幕横向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (getIntent() != null) {
            re_from = getIntent().getIntExtra("type", 0);
        }
        linePathView = findViewById(R.id.mPathView);
        backIv = findViewById(R.id.back);
        StatusBarUtils.setPaddingSmart(this, backIv);
        backIv.setOnClickListener(view -> finish());
        // Clear wipes the pad but keeps the screen open; finish goes through getImage.
        findViewById(R.id.clear_iv).setOnClickListener(view -> linePathView.clear());
        findViewById(R.id.finish_tv).setOnClickListener(view -> getImage());

    }


    /**
     * Saves only when the pad has actually been drawn on.
     */
    private void getImage() {
        //判断屏幕是否有触摸点
        if (linePathView.getTouched()) {
            try {
                // If saving fails, the error is logged and a toast shown, and the pad and
                // screen stay open so the signature can be saved again.
                linePathView.save(Constants.QM_FILEPATH);
            } catch (IOException e) {
                LogUtils.getInstance().d("---" + e.toString());
                Toast.makeText(this, "签名文件保存失败", Toast.LENGTH_LONG).show();
                return;
            }
            // After a good save the pad is cleared and the screen closes. For type 1 the result is
            // set before finish so the caller receives RESULT_OK; other types close without
            // setting a result.
            linePathView.clear();
            if (re_from == 1) {
                setResult(RESULT_OK);
            }
            finish();
        } else {
            Toast.makeText(this, "请先签名再点击完成", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
