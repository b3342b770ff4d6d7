// Stand-in for the yzq zxinglibrary (com.github.yuzhiqiang1993:zxing, not served here): the
// camera scanner is a device, so this screen takes the code's text by typing it in and returns
// it as RESULT_OK with the String extra "codedContent", as the scanner does. Back cancels.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setHint("请输入二维码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            String content = input.getText().toString();
            if (TextUtils.isEmpty(content)) return;
            setResult(RESULT_OK, new Intent().putExtra("codedContent", content));
            finish();
        });
        root.addView(input);
        root.addView(ok);
        setContentView(root);
    }
}
