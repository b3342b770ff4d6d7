/*
 * Parses a course-detail reply into one DataDTO holding the course's descriptive fields, a list of
 * TeacherDTO entries, and a list of ChildrenDTO sections that lead down to ChildrenDTO1 lessons.
 * TeacherDTO is shared: CourseTeacherListBean uses it as its list element, so changing its fields
 * changes both replies. Only the catalogue list has a setter.
 */
package com.zk.wangxiao.course.bean;

import java.util.List;

/** Reply of api 48: a course with its teachers and catalogue. */
public class OpenDetailsBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String id;
        private String title;
        private String description;
        private String coverImage;
        private String subjectId;
        private String subjectName;
        private String projectId;
        private String projectName;
        private String endTime;
        private String progress;
        /**
         * Each teacher carries a nested project list. Nested lists may be null when the reply
         * omits them, so check before iterating.
         */
        private List<TeacherDTO> teacherList;
        private List<ChildrenDTO> children;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getDescription() { return description; }
        public String getCoverImage() { return coverImage; }
        public String getSubjectId() { return subjectId; }
        public String getSubjectName() { return subjectName; }
        public String getProjectId() { return projectId; }
        public String getProjectName() { return projectName; }
        public String getEndTime() { return endTime; }
        public String getProgress() { return progress; }
        public List<TeacherDTO> getTeacherList() { return teacherList; }
        public List<ChildrenDTO> getChildren() { return children; }
        /**
         * Replaces the whole section list reference; the old list object itself is not modified.
         */
        public void setChildren(List<ChildrenDTO> children) { this.children = children; }

        public static class TeacherDTO {
            private String name;
            private String picture;
            private String introduction;
            private String trait;
            private List<ProjectListDTO> projectList;

            public String getName() { return name; }
            public String getPicture() { return picture; }
            public String getIntroduction() { return introduction; }
            public String getTrait() { return trait; }
            public List<ProjectListDTO> getProjectList() { return projectList; }

            /**
             * Wraps a single name so that the reply's array of objects maps to a list; callers
             * read getName() on each entry.
             */
            public static class ProjectListDTO {
                private String name;

                public String getName() { return name; }
            }
        }
    }
}
