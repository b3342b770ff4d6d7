/*
 * Lists the stages of one challenge. Each stage carries its record id, its paper, a video with
 * resume progress, a pass score, the highest score reached, and flags for passed, record state and
 * whether it may be opened. Only open has a setter, so folding a stage changes just that flag.
 * canOpen and the other values stay as received.
 */
package com.zk.wangxiao.questionbank.bean;

import java.util.List;

/**
 * Stages of one challenge (api 223). open is a client-side fold flag.
 */
public class LevelsDetailsBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private List<ExamChallengeStageListDTO> examChallengeStageList;

        public List<ExamChallengeStageListDTO> getExamChallengeStageList() { return examChallengeStageList; }

        public static class ExamChallengeStageListDTO {
            /** Stage record id: sent with the stage's paper (89) and video progress (221). */
            private String id;
            private String examPaperId;
            /** Seconds watched, where the stage video resumes. */
            private String mediaProgressDuration;
            private String title;
            /**
             * Video id and title for the stage; mediaProgressDuration above gives where playback
             * resumes.
             */
            private String mediaVid;
            private String mediaTitle;
            /**
             * Formatted display text; any arithmetic belongs on mediaProgressDuration instead.
             */
            private String mediaProgressDurationFormat;
            private String mediaDurationFormat;
            private String image;
            private String imageName;
            private String examPaperTitle;
            /**
             * Both scores are strings, and comparing them as text misorders values such as "9" and
             * "60" ("9" sorts after "60"), so parse them before comparing.
             */
            private String passScore;
            private String highestAnswerScore;
            /**
             * A boolean defaults to false, so every stage starts folded unless the reply sets it.
             */
            private boolean open;
            /**
             * Read-only, unlike open.
             */
            private boolean canOpen;
            /** "1" passed. */
            private String passed;
            /** "-1" not started, "1" in progress, "2" done. */
            private String answerPaperRecordState;

            public String getId() { return id; }
            public String getExamPaperId() { return examPaperId; }
            public String getMediaProgressDuration() { return mediaProgressDuration; }
            public String getTitle() { return title; }
            public String getMediaVid() { return mediaVid; }
            public String getMediaTitle() { return mediaTitle; }
            public String getMediaProgressDurationFormat() { return mediaProgressDurationFormat; }
            public String getMediaDurationFormat() { return mediaDurationFormat; }
            public String getImage() { return image; }
            public String getImageName() { return imageName; }
            public String getExamPaperTitle() { return examPaperTitle; }
            public String getPassScore() { return passScore; }
            public String getHighestAnswerScore() { return highestAnswerScore; }
            public boolean isOpen() { return open; }
            public void setOpen(boolean open) { this.open = open; }
            public boolean isCanOpen() { return canOpen; }
            public String getPassed() { return passed; }
            public String getAnswerPaperRecordState() { return answerPaperRecordState; }
        }
    }
}
