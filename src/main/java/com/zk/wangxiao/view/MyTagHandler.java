/*
 * Extends Html.fromHtml parsing with two behaviors: an image becomes tappable and opens its source
 * in ShowBigImageQbActivity, and a span whose style contains an underline declaration is
 * underlined. For every tag event, handleTag first copies the current tag's attributes out of the
 * parser into the shared attributes map, using reflection, and only then checks the tag name. The
 * map is only ever written with put, so a value seen on an earlier tag stays in it until a later
 * tag with the same attribute name overwrites it.
 */
package com.zk.wangxiao.view;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.torvaro.comment.utils.LogUtils;
import com.zk.wangxiao.questionbank.ShowBigImageQbActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import org.xml.sax.XMLReader;

/**
 * 封装显示html代码里面的img标签的类和使用spanned里面标签的style属性的方法类
 */

public class MyTagHandler implements Html.TagHandler {
    /**
     * Maps attribute names to their text and is shared by every handleTag call on this handler.
     */
    final HashMap<String, String> attributes = new HashMap<>();
    private Context mContext;

    public MyTagHandler(Context context) {
        // Keeping only the application context means the handler does not hold on to an activity;
        // each clickable image span gets this same context.
        mContext = context.getApplicationContext();
    }

    // 通过属性自定义标签解析
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Runs for every tag, on both opening and closing events, before the tag name is checked.
        parseAttributes(xmlReader);

        //处理标签<img>
        if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
            // Only the last character, the range [end-1, end), is searched for the image span; for
            // output of length 10, that is start 9 and end 10.
            int end = output.length();
            int start = end - 1;
            // 取出最后一个字符上图片span的地址
            String img_src = output.getSpans(start, end, ImageSpan.class)[0].getSource();
            ClickableImage clickableImage = new ClickableImage(mContext, img_src);
            // 给图片加上可点击的span
            output.setSpan(clickableImage, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 处理标签<span> 样式
        LogUtils.getInstance().d("---handleTag---" + tag);
        if (tag.equalsIgnoreCase("span")) {
            LogUtils.getInstance().d("---output---" + output);
            String values = attributes.get("style");
            LogUtils.getInstance().d("---span---" + values);

            // This is a plain substring test, so the declaration must appear with exactly this
            // spacing. When it matches, the underline covers the whole output from index 0, not
            // only the span's own text.
            if (values != null && values.contains("text-decoration-line: underline")) {
                // 将span的style属性值中有下划线的效果加上span标签才可以显示
                output.setSpan(new UnderlineSpan(),0,output.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    // 获取属性
    private void parseAttributes(XMLReader xmlReader) {
        try {
            // Reads the parser's private fields theNewTag, theAtts, data and length by name; if
            // any of them is missing, the exception is swallowed and the map is left as it was.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewTag");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);
            LogUtils.getInstance().d("---span---" + Arrays.toString(data));
            LogUtils.getInstance().d("---span---" + len);
            // data holds five slots per attribute, with the name at offset 1 and the value at
            // offset 4; for example, the second attribute (i = 1) reads data[6] and data[9].
            for (int i = 0; i < len; i++) {
                if (data != null && data[i * 5 + 4] != null) {
                    LogUtils.getInstance().d("parseAttributes---" + data[i*5+1] + "---" + data[i * 5 + 4]);
                    attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
                }
            }
        } catch (Exception e) {
        }
    }

    // 获取最后一个标记为 MARK_MARK 的span
    private Object getLast(Editable text, Class kind) {
        // Walks the spans of the given kind from last to first and returns the first one whose
        // flags equal exactly SPAN_MARK_MARK; it returns null when there are no spans or none
        // match.
        Object[] objs = text.getSpans(0, text.length(), kind);
        if (objs.length == 0) {
            return null;
        } else {
            for (int i = objs.length; i > 0; i--) {
                if (text.getSpanFlags(objs[i - 1]) == Spannable.SPAN_MARK_MARK) {
                    return objs[i - 1];
                }
            }
            return null;
        }
    }

    //---------------------------------------------------
    // 定义一个用于点击图片之后的处理类,最终会运行到这里
    private class ClickableImage extends ClickableSpan {
        private String url;
        private Context context;

        public ClickableImage(Context mContext, String url) {
            context = mContext;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // Starts the viewer with the application context that was handed to the handler.
            ShowBigImageQbActivity.actionStart(context, url);
        }

    }
}
