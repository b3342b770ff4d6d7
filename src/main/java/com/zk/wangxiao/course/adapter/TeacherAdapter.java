package com.zk.wangxiao.course.adapter;

import android.content.Context;

/**
 * Teachers of a system course (api 30); the rows are the same as the course's teacher list.
 */
public class TeacherAdapter extends CourseTeacherAdapter {

    public TeacherAdapter(Context context) {
        super(context);
    }
}
