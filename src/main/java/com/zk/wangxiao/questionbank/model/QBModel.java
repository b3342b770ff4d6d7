/*
 * Turns a numeric request code and a positional argument array into one HTTP call against the
 * question-bank services reached through NetManagerUtil. getData switches on apiCode. Most
 * branches copy chosen array slots into a HashMap, serialize it with Gson into a JSON request
 * body, and hand the resulting service call to executeNetWork together with the same callback and
 * apiCode. Some branches pass a single String or no argument to the service instead, and several
 * forward a map the caller already built. Callers must know each code's slot layout, since the
 * meaning of objects[i] changes from case to case.
 */
package com.zk.wangxiao.questionbank.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zk.wangxiao.base.basemvp.BaseMVPModel;
import com.zk.wangxiao.base.basemvp.ResultCallBack;
import com.zk.wangxiao.base.net.NetManagerUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Has no fields, so each getData call is independent and builds its own media type, Gson instance
 * and request map.
 */
public class QBModel implements BaseMVPModel {
    /**
     * Starts at most one request per call and returns at once; any result comes back only through
     * resultCallBack via executeNetWork. An apiCode that matches no case falls out of the switch
     * and sends nothing, so the callback is not invoked from here. Each case indexes objects
     * directly, so an array shorter than the case expects throws ArrayIndexOutOfBoundsException
     * before any request is built. The last executeNetWork argument is 0, -1000 or a
     * caller-supplied int depending on the case, and it is passed through untouched.
     */
    @Override
    public void getData(ResultCallBack resultCallBack, int apiCode, Object[] objects) {
        // Every JSON body built in this method uses this media type, so each body goes out
        // declared as UTF-8 JSON.
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        switch (apiCode) {
            case 78: {
                Map<String, Object> map = new HashMap<>();
                // projectId and subjectId are put in before the removeIf filter so they can be
                // dropped when empty. Both must be String or null, because the filter casts each
                // value to String and any other type throws ClassCastException.
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                // empty project/subject filters are left out of the request
                map.entrySet().removeIf(item -> TextUtils.isEmpty((String) item.getValue()));
                // Paging is added only after the filter, so pageNo and pageSize are neither cast
                // to String nor removed. Added first, an Integer page number would make the cast
                // throw. Example: objects {"", "12", 1, 10} sends subjectId "12", pageNo 1 and
                // pageSize 10, with projectId left out.
                map.put("pageNo", objects[2]);
                map.put("pageSize", objects[3]);
                // Gson walks the HashMap's own iteration order, so the key order in the JSON text
                // need not match the order of the put calls.
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                // Goes through getNetServiceTk(), as every branch does except codes 92, 57, 28,
                // 182 and 103, which use getNetService().
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper0(body), resultCallBack, apiCode, 0);
            }
            break;
            case 77: {
                // Unlike code 78, codes 77, 83, 86 and 145 do not filter the ids, so an empty
                // projectId or subjectId is sent as an empty JSON string instead of being left
                // out.
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examHome(body), resultCallBack, apiCode, 0);
            }
            break;
            case 83: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().questionCollectList(body), resultCallBack, apiCode, 0);
            }
            break;
            case 86: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().wrongRecord(body), resultCallBack, apiCode, 0);
            }
            break;
            case 137: {
                Map<String, Object> map = new HashMap<>();
                // Codes 137 and 88 both call examInfo with id and state from slots 0 and 1; only
                // 137 also sends paging, from slots 2 and 3.
                map.put("id", objects[0]);
                map.put("state", objects[1]);
                map.put("pageNo", objects[2]);
                map.put("pageSize", objects[3]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examInfo(body), resultCallBack, apiCode, 0);
            }
            break;
            case 99: {
                Map<String, Object> map = new HashMap<>();
                // Code 99 reads six slots out of order: 0 questionType, 1 projectId, 2 subjectId,
                // 5 questionCategoryId, then 3 pageNo and 4 pageSize, so the array needs at least
                // six elements.
                map.put("questionType", objects[0]);
                map.put("projectId", objects[1]);
                map.put("subjectId", objects[2]);
                map.put("questionCategoryId", objects[5]);
                // All four filter fields, questionType included, must be String or null here. Each
                // empty one is dropped: questionType "" with projectId "1", subjectId "2" and
                // categoryId "7" sends only those three ids plus paging.
                map.entrySet().removeIf(item -> TextUtils.isEmpty((String) item.getValue()));
                map.put("pageNo", objects[3]);
                map.put("pageSize", objects[4]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().questionList(body), resultCallBack, apiCode, 0);
            }
            break;
            case 87:
                // Builds no JSON body: objects[0] must be a String (or null) and is passed
                // straight to examPaperDetail as its argument.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaperDetail((String) objects[0]), resultCallBack, apiCode, 0);
                break;
            case 88: {
                Map<String, Object> map = new HashMap<>();
                map.put("id", objects[0]);
                map.put("state", objects[1]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examInfo(body), resultCallBack, apiCode, 0);
            }
            break;
            case 89: {
                Map<String, Object> map = new HashMap<>();
                map.put("id", objects[0]);
                map.put("answerMode", objects[1]);
                // stageRecordId is optional. A two-element array sends only id and answerMode;
                // with three or more elements objects[2] is added, and any slot past index 2 is
                // ignored.
                if (objects.length > 2) map.put("stageRecordId", objects[2]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().initPaper(body), resultCallBack, apiCode, 0);
            }
            break;
            case 90: {
                Map<String, Object> map = new HashMap<>();
                map.put("questionId", objects[0]);
                map.put("type", objects[1]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().collectAddSub(body), resultCallBack, apiCode, 0);
            }
            break;
            case 93: {
                // The caller supplies the whole request map, and it is serialized as-is with no
                // keys added or removed. The cast to Map is checked at runtime, so a non-Map
                // objects[0] throws ClassCastException here.
                Map<String, Object> map = (Map<String, Object>) objects[0];
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                // The save branches 93, 94, 95, 133 and 97 pass -1000 as the final executeNetWork
                // argument, where the list queries pass 0.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().savePaper(body), resultCallBack, apiCode, -1000);
            }
            break;
            case 92:
                // Code 92 reads nothing from objects, so a caller may pass an empty array for it.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getDictAll(), resultCallBack, apiCode, 0);
                break;
            case 94: {
                // Same pass-through pattern as code 93, aimed at savePaperProgress. The caller's
                // map decides every field that is sent.
                Map<String, Object> map = (Map<String, Object>) objects[0];
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().savePaperProgress(body), resultCallBack, apiCode, -1000);
            }
            break;
            case 225: {
                Map<String, Object> map = new HashMap<>();
                // Code 225 sends a one-field body holding challengeId, which Gson writes as
                // whatever type the caller put in slot 0.
                map.put("challengeId", objects[0]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().levelsStart(body), resultCallBack, apiCode, -1000);
            }
            break;
            case 95: {
                Map<String, Object> map = (Map<String, Object>) objects[0];
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                // Code 95 forwards the caller's map unchanged to savePaperProgressAnswer, like
                // codes 93 and 94.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().savePaperProgressAnswer(body), resultCallBack, apiCode, -1000);
            }
            break;
            case 214: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                map.put("studentId", objects[2]);
                // Unlike the other filtered branches, this one converts each value with
                // String.valueOf, so non-String ids are accepted: an Integer studentId 5 becomes
                // "5" and is kept. A null value becomes the text "null", which is not empty, so
                // this check does not remove it.
                map.entrySet().removeIf(item -> TextUtils.isEmpty(String.valueOf(item.getValue())));
                map.put("pageNo", objects[3]);
                map.put("pageSize", objects[4]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper13(body), resultCallBack, apiCode, 0);
            }
            break;
            case 57: {
                Map<String, Object> map = new HashMap<>();
                map.put("mediaId", objects[0]);
                map.put("seriesId", objects[1]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                // The third slot is optional. With {mediaId, seriesId, 3} the final argument is 3;
                // with only two slots it falls back to -1000. When present, slot 2 must be an
                // Integer, since the cast unboxes it.
                int value = objects.length >= 3 ? (int) objects[2] : -1000;
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getPlayerAuth(body), resultCallBack, apiCode, value);
            }
            break;
            case 97: {
                // Codes 97 and 133 serialize the caller's map inline without a local variable.
                // Otherwise they follow the same pass-through rule as code 93.
                RequestBody body = RequestBody.create(mediaType, gson.toJson((Map<String, Object>) objects[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().selfScores(body), resultCallBack, apiCode, -1000);
            }
            break;
            case 133: {
                RequestBody body = RequestBody.create(mediaType, gson.toJson((Map<String, Object>) objects[0]));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().savePaperWrongProgress(body), resultCallBack, apiCode, -1000);
            }
            break;
            case 84: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                map.put("pageNo", objects[2]);
                map.put("pageSize", objects[3]);
                // examPaperType comes from slot 4. No field here is filtered, so empty ids are
                // sent as empty strings next to the paging values.
                map.put("examPaperType", objects[4]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().answerRecordList(body), resultCallBack, apiCode, 0);
            }
            break;
            // Codes 101, 102, 82, 81, 80 and 79 share code 78's layout {projectId, subjectId,
            // pageNo, pageSize} and its filter-then-page order. They differ only in the examPaper
            // service method they call.
            case 101: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                map.entrySet().removeIf(item -> TextUtils.isEmpty((String) item.getValue()));
                map.put("pageNo", objects[2]);
                map.put("pageSize", objects[3]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper6(body), resultCallBack, apiCode, 0);
            }
            break;
            case 102: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                map.entrySet().removeIf(item -> TextUtils.isEmpty((String) item.getValue()));
                map.put("pageNo", objects[2]);
                map.put("pageSize", objects[3]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper5(body), resultCallBack, apiCode, 0);
            }
            break;
            case 82: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                map.entrySet().removeIf(item -> TextUtils.isEmpty((String) item.getValue()));
                map.put("pageNo", objects[2]);
                map.put("pageSize", objects[3]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper4(body), resultCallBack, apiCode, 0);
            }
            break;
            case 81: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                map.entrySet().removeIf(item -> TextUtils.isEmpty((String) item.getValue()));
                map.put("pageNo", objects[2]);
                map.put("pageSize", objects[3]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper3(body), resultCallBack, apiCode, 0);
            }
            break;
            case 80: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                map.entrySet().removeIf(item -> TextUtils.isEmpty((String) item.getValue()));
                map.put("pageNo", objects[2]);
                map.put("pageSize", objects[3]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper2(body), resultCallBack, apiCode, 0);
            }
            break;
            case 79: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                map.entrySet().removeIf(item -> TextUtils.isEmpty((String) item.getValue()));
                map.put("pageNo", objects[2]);
                map.put("pageSize", objects[3]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper1(body), resultCallBack, apiCode, 0);
            }
            break;
            case 28:
                // Code 28 passes objects[0] as a String argument to getSystemScreen, with -1000
                // instead of 0 as the final argument.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getSystemScreen((String) objects[0]), resultCallBack, apiCode, -1000);
                break;
            case 108: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                map.entrySet().removeIf(item -> TextUtils.isEmpty((String) item.getValue()));
                map.put("pageNo", objects[2]);
                map.put("pageSize", objects[3]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper7(body), resultCallBack, apiCode, 0);
            }
            break;
            case 85: {
                Map<String, Object> map = new HashMap<>();
                // Slot order differs from key order: slot 0 remarks, slot 1 amendType, slot 2
                // questionErrorType, slot 3 questionId, slot 4 examPaperId. Swapping slots 1 and 2
                // would send each type under the other's key.
                map.put("questionErrorRemarks", objects[0]);
                map.put("questionErrorType", objects[2]);
                map.put("amendType", objects[1]);
                map.put("questionId", objects[3]);
                map.put("examPaperId", objects[4]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().questionAmend(body), resultCallBack, apiCode, 0);
            }
            break;
            case 182:
                // Code 182 lets the caller pick the final executeNetWork argument through
                // objects[1], which must be an Integer for the unboxing cast. objects[0] is the
                // String passed to getDictAllByType.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getDictAllByType((String) objects[0]), resultCallBack, apiCode, (int) objects[1]);
                break;
            case 96: {
                Map<String, Object> map = new HashMap<>();
                // Code 96 has the same id/state body as code 88 but calls getWrongInfo.
                map.put("id", objects[0]);
                map.put("state", objects[1]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().getWrongInfo(body), resultCallBack, apiCode, 0);
            }
            break;
            case 135: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                // Codes 135 and 136 filter empty ids but send no paging, so a two-element array of
                // String-or-null ids is enough.
                map.entrySet().removeIf(item -> TextUtils.isEmpty((String) item.getValue()));
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaperError(body), resultCallBack, apiCode, 0);
            }
            break;
            case 136: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                map.entrySet().removeIf(item -> TextUtils.isEmpty((String) item.getValue()));
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaperCollect(body), resultCallBack, apiCode, 0);
            }
            break;
            case 132: {
                Map<String, Object> map = new HashMap<>();
                // Codes 132 and 131 send only projectId, unfiltered, so an empty value still goes
                // out as an empty string.
                map.put("projectId", objects[0]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().getCollectTag(body), resultCallBack, apiCode, 0);
            }
            break;
            case 131: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().getWrongTag(body), resultCallBack, apiCode, 0);
            }
            break;
            case 134: {
                Map<String, Object> map = new HashMap<>();
                map.put("answerPaperRecordId", objects[0]);
                map.put("examPaperId", objects[1]);
                // restart is taken from slot 2 in whatever type the caller passes, and Gson writes
                // it as that type. Slot 3 is not put in the body: it becomes the final
                // executeNetWork argument and must be an Integer.
                map.put("restart", objects[2]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().getTkCurrent(body), resultCallBack, apiCode, (int) objects[3]);
            }
            break;
            case 103:
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetService().getYGSubject((String) objects[0]), resultCallBack, apiCode, -1000);
                break;
            case 145: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                // Code 145 sends both ids unfiltered with no paging, so empty values are included
                // as empty strings.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().getTkCount(body), resultCallBack, apiCode, 0);
            }
            break;
            case 184: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                // Codes 184 and 177 send only projectId, and code 178 sends only examPaperId. None
                // is filtered.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examModelConfigList(body), resultCallBack, apiCode, 0);
            }
            break;
            case 178: {
                Map<String, Object> map = new HashMap<>();
                map.put("examPaperId", objects[0]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examModelRankList(body), resultCallBack, apiCode, 0);
            }
            break;
            case 177: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examModelConfig(body), resultCallBack, apiCode, 0);
            }
            break;
            case 186: {
                Map<String, Object> map = new HashMap<>();
                map.put("id", objects[0]);
                map.put("answerMode", objects[1]);
                // Code 186 calls the same initPaper service as code 89 but always adds
                // examCompetitionId from slot 2 and never sends stageRecordId, so it needs exactly
                // the first three slots.
                map.put("examCompetitionId", objects[2]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().initPaper(body), resultCallBack, apiCode, 0);
            }
            break;
            case 115: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                map.entrySet().removeIf(item -> TextUtils.isEmpty((String) item.getValue()));
                map.put("pageNo", objects[2]);
                map.put("pageSize", objects[3]);
                // examCompetitionId is put after the filter, so it is sent even when empty and
                // does not have to be a String.
                map.put("examCompetitionId", objects[4]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper8(body), resultCallBack, apiCode, 0);
            }
            break;
            case 165: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                map.entrySet().removeIf(item -> TextUtils.isEmpty((String) item.getValue()));
                map.put("pageNo", objects[2]);
                map.put("pageSize", objects[3]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                // Codes 165 and 166 repeat code 78's filtered paging layout, calling examPaper0V2
                // and examPaper4V2.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper0V2(body), resultCallBack, apiCode, 0);
            }
            break;
            case 166: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                map.entrySet().removeIf(item -> TextUtils.isEmpty((String) item.getValue()));
                map.put("pageNo", objects[2]);
                map.put("pageSize", objects[3]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper4V2(body), resultCallBack, apiCode, 0);
            }
            break;
            case 188: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                // Code 188 sends both ids unfiltered and no paging, unlike the filtered codes 165
                // and 166 just above.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper4_3(body), resultCallBack, apiCode, 0);
            }
            break;
            case 164: {
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                map.entrySet().removeIf(item -> TextUtils.isEmpty((String) item.getValue()));
                map.put("pageNo", objects[2]);
                map.put("pageSize", objects[3]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                // Code 164 uses the filtered paging layout of code 78 but passes -1000 as the
                // final argument.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().getZhiShiShu(body), resultCallBack, apiCode, -1000);
            }
            break;
            case 104: {
                Map<String, Object> map = new HashMap<>();
                // ids is written by Gson according to whatever objects[0] holds; for example a
                // List of "a" and "b" becomes a JSON array of two strings.
                map.put("ids", objects[0]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().answerQuestionWrongRemove(body), resultCallBack, apiCode, 0);
            }
            break;
            case 116:
                // Code 116 passes objects[0] as a String argument to getAnswerResult, with no JSON
                // body.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().getAnswerResult((String) objects[0]), resultCallBack, apiCode, 0);
                break;
            case 221: {
                Map<String, Object> map = new HashMap<>();
                map.put("learnDuration", objects[0]);
                map.put("playSpeed", objects[1]);
                map.put("progressDuration", objects[2]);
                map.put("stageRecordId", objects[3]);
                // time is read from System.currentTimeMillis() when this branch runs, so each
                // request carries the device clock at the moment the body is built. The other four
                // fields come from slots 0 to 3 unchanged.
                map.put("time", System.currentTimeMillis());
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().saveMediaViewRecord(body), resultCallBack, apiCode, -1000);
            }
            break;
            case 98: {
                Map<String, Object> map = new HashMap<>();
                map.put("questionType", objects[0]);
                map.put("projectId", objects[1]);
                map.put("subjectId", objects[2]);
                // Code 98 uses the same six-slot, filter-then-page layout as code 99, calling
                // answerQuestionWrongRecordList instead of questionList.
                map.put("questionCategoryId", objects[5]);
                map.entrySet().removeIf(item -> TextUtils.isEmpty((String) item.getValue()));
                map.put("pageNo", objects[3]);
                map.put("pageSize", objects[4]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().answerQuestionWrongRecordList(body), resultCallBack, apiCode, 0);
            }
            break;
            case 128: {
                Map<String, Object> map = new HashMap<>();
                // Codes 128 and 129 take questionCategoryId from slot 0, not slot 5 as codes 98
                // and 99 do. projectId and subjectId follow in slots 1 and 2, and none of the
                // three is filtered.
                map.put("questionCategoryId", objects[0]);
                map.put("projectId", objects[1]);
                map.put("subjectId", objects[2]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().clearWrong(body), resultCallBack, apiCode, 0);
            }
            break;
            case 129: {
                Map<String, Object> map = new HashMap<>();
                map.put("questionCategoryId", objects[0]);
                map.put("projectId", objects[1]);
                map.put("subjectId", objects[2]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().clearCollect(body), resultCallBack, apiCode, 0);
            }
            break;
            case 144:
                // Case 144 has no braces, so map and body stay in scope for the rest of the switch
                // block from here on. That is why cases 138, 223 and 222 below use distinct names:
                // redeclaring map or body there would not compile. The braced cases above are
                // unaffected, because a local's scope starts at its declaration.
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", objects[0]);
                map.put("subjectId", objects[1]);
                map.entrySet().removeIf(item -> TextUtils.isEmpty((String) item.getValue()));
                map.put("pageNo", objects[2]);
                map.put("pageSize", objects[3]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examPaper10(body), resultCallBack, apiCode, 0);
                break;
            case 138:
                Map<String, Object> mapExamInfoAnalysis = new HashMap<>();
                // Code 138 reads paging from slots 1 and 2, not 2 and 3, and filters nothing.
                mapExamInfoAnalysis.put("examPaperId", objects[0]);
                mapExamInfoAnalysis.put("pageNo", objects[1]);
                mapExamInfoAnalysis.put("pageSize", objects[2]);
                RequestBody bodyExamInfoAnalysis = RequestBody.create(mediaType, gson.toJson(mapExamInfoAnalysis));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().examInfoAnalysis(bodyExamInfoAnalysis), resultCallBack, apiCode, 0);
                break;
            case 223:
                Map<String, Object> mapLevelsDetails = new HashMap<>();
                // Code 223 sends only recordId and passes -1000 as the final argument.
                mapLevelsDetails.put("recordId", objects[0]);
                RequestBody bodyLevelsDetails = RequestBody.create(mediaType, gson.toJson(mapLevelsDetails));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().levelsDetails(bodyLevelsDetails), resultCallBack, apiCode, -1000);
                break;
            case 222:
                Map<String, Object> mapLevelsTypeList = new HashMap<>();
                mapLevelsTypeList.put("projectId", objects[0]);
                mapLevelsTypeList.put("subjectId", objects[1]);
                // Code 222 filters the ids before adding paging, as code 78 does, but calls
                // levelsTypeList and passes -1000.
                mapLevelsTypeList.entrySet().removeIf(item -> TextUtils.isEmpty((String) item.getValue()));
                mapLevelsTypeList.put("pageNo", objects[2]);
                mapLevelsTypeList.put("pageSize", objects[3]);
                RequestBody bodyLevelsTypeList = RequestBody.create(mediaType, gson.toJson(mapLevelsTypeList));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getNetServiceTk().levelsTypeList(bodyLevelsTypeList), resultCallBack, apiCode, -1000);
                break;
        }
    }
}
