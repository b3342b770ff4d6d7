/*
 * Groups three lists of download records (book info, chapters and media info) into one holder
 * object.
 */
package com.zk.wangxiao.my.bean;

import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DlBkinfoEntity;
import com.torvaro.comment.db.DlChapterEntity;

import java.util.List;

public class DownLoadListBean {
    private List<DlBkinfoEntity> dlBkinfoEntities;
    private List<DlChapterEntity> dlChapterEntities;
    private List<AliyunDownloadMediaInfo> mediaInfos;
}
