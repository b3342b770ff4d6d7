package com.zk.wangxiao.course.adapter;

import android.content.Context;

/**
 * Teachers of a free course; the rows are the same as the course's teacher list.
 */
public class TeacherOpenAdapter extends CourseTeacherAdapter {

    public TeacherOpenAdapter(Context context) {
        super(context);
    }
}
