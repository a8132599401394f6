/*
 * Fetches question analysis data over HTTP and converts it into QuestionBankBean lists. Both
 * public methods wrap the work in Observable.create, so every subscription starts a new request.
 * getCommonTest picks one of three endpoints by testType, and getCommonAnswerTest uses the answer
 * endpoint. Each request builds a form map and calls AnalisisApiService through HttpManager. On
 * success, forData or forAnswerData emits one list through the captured emitter; on failure, the
 * emitter gets onError carrying only the ApiException message.
 */
package com.soldetec.www.model_analysis.mvp.model;

import com.soldetec.www.common_dotest.bean.QuestionBankBean;
import com.soldetec.www.common_dotest.bean.UserOptionBean;
import com.soldetec.www.model_analysis.api.AnalisisApiService;
import com.soldetec.www.model_analysis.bean.CommonTestBean;
import com.soldetec.www.model_analysis.bean.CommonTestData;
import com.soldetec.www.module_dotesting.bean.KnowsNameBean;
import com.soldetec.www.module_dotesting.bean.QuesOptionBean;
import com.soldetec.www.model_analysis.mvp.contranct.CommonAnalysisContranct;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;
import com.wb.baselib.user.AppLoginUserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no fields; the state for a request lives in its own map, its observer and the captured
 * emitter.
 */
public class CommonAnalysisModel implements  CommonAnalysisContranct.CommonAnalysisModel{
    /**
     * 试题解析：5为错题解析，6为已保存解析，其余为普通练习解析
     * @param analysisType  解析类型
     * @param reportId
     * @param quesId
     * @param testType
     */
    @Override
    public Observable<List<QuestionBankBean>> getCommonTest(final String analysisType, final String reportId, final String quesId, final int testType) {
        // Nothing is requested until something subscribes; subscribing twice sends two requests
        // and emits two lists.
        return Observable.create(new ObservableOnSubscribe<List<QuestionBankBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<QuestionBankBean>> e) throws Exception {
                // The emitter is passed down so the HTTP observer callback, not subscribe itself,
                // fires onNext or onError.
                getCommonData(analysisType, reportId, quesId, testType,e);
            }
        });

    }

    @Override
    public Observable<List<QuestionBankBean>> getCommonAnswerTest(final String quesId) {
        return Observable.create(new ObservableOnSubscribe<List<QuestionBankBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<QuestionBankBean>> e) throws Exception {
                // Same lazy pattern as getCommonTest, but a single answer object is converted
                // instead of a list.
                commontAnswer(quesId, e);
            }
        });
    }


    /**
     * Dispatch example: testType 5 goes to errorAnalisy, 6 goes to saveAnalisy, and 1 or any other
     * value goes to commontAnalisy with all its arguments.
     */
    private void getCommonData(String analysisType, String reportId, String quesId, int testType, ObservableEmitter<List<QuestionBankBean>>e) {
        // 错题练习
        if (5 == testType) {
            errorAnalisy(analysisType,reportId,e);
            //保存解析
        } else {
            if (6 == testType) {
                saveAnalisy(reportId,e);
            } else {
               commontAnalisy(analysisType, reportId,quesId,testType,e);
            }
        }
    }

    /**
     * Sends user_id plus reportId under the key classify_id; only the endpoint differs from
     * errorAnalisy.
     */
    private void saveAnalisy(String reportId,
                             final ObservableEmitter<List<QuestionBankBean>>e) {
        Map<String, String> map = new HashMap<>();
        // Reads the user id from the current login info at the moment the request is built.
        map.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
        map.put("classify_id", reportId);
        HttpManager.newInstance().getService(AnalisisApiService.class).
                getSaveAnalisyData(map).subscribe(new BaseObserver<Result<CommonTestBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<CommonTestBean> bean) {
                // bean.getData() and its ques_data list must be non-null, because forData iterates
                // the list directly.
                forData(bean.getData().getQues_data(),e);
            }

            @Override
            public void onFail(ApiException e1) {
                // Only the message text is wrapped, so downstream receives a plain Throwable
                // holding just e1.message.
                e.onError(new Throwable(e1.message));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 错题解析
     */
    private void errorAnalisy(String analysisType, String reportId,
                              final ObservableEmitter<List<QuestionBankBean>>e) {
        // Builds the same two-field form as saveAnalisy: user_id and classify_id set to reportId.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
        map.put("classify_id", reportId);
        HttpManager.newInstance().getService(AnalisisApiService.class).
                getErrorListData(map).subscribe(new BaseObserver<Result<CommonTestBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<CommonTestBean> bean) {
                // Same conversion path as the saved and common endpoints, so all three produce
                // identically shaped lists.
                forData(bean.getData().getQues_data(),e);
            }

            @Override
            public void onFail(ApiException e1) {
                // No onComplete is sent on the emitter here or in the other observers; a request
                // ends with either one onNext or one onError.
                e.onError(new Throwable(e1.message));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 查看答案
     *
     * @param quesId
     */
    private void commontAnswer(String quesId, final ObservableEmitter<List<QuestionBankBean>> e) {
        // Sends ques_id and user_id; the response data is one CommonTestData rather than a list,
        // which is why forAnswerData is used.
        Map<String, String>map=new HashMap<>();
        map.put("ques_id",quesId);
        map.put("user_id",AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
        HttpManager.newInstance().getService(AnalisisApiService.class).
                getAnswerCommonTest(map).subscribe(new BaseObserver<Result<CommonTestData>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<CommonTestData> bean) {
                // bean.getData() must be non-null, because forAnswerData reads its fields straight
                // away.
                forAnswerData(bean.getData(),e);
            }

            @Override
            public void onFail(ApiException e1) {
                 e.onError(new Throwable(e1.message));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void commontAnalisy(String analysisType, String reportId,
                                String quesId,int testType,
                                final ObservableEmitter<List<QuestionBankBean>>e) {
        // report_id is always sent; type and ques_id are sent only when they are non-null and
        // non-empty. Example: analysisType "" and quesId "42" give the fields report_id and
        // ques_id=42.
        Map<String, String> map = new HashMap<>();
        map.put("report_id", reportId);
        if (null!=analysisType&&!analysisType.equals("")) {
            map.put("type", analysisType);
        }
        if (null!=quesId&&!quesId.equals("")) {
            map.put("ques_id", quesId);
        }
       HttpManager.newInstance().getService(AnalisisApiService.class).
                getCommonTest(map).subscribe(new BaseObserver<Result<CommonTestBean>>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Result<CommonTestBean> bean) {
                 forData(bean.getData().getQues_data(),e);
            }

            @Override
            public void onFail(ApiException e1) {
                 e.onError(new Throwable(e1.message));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 数据转换
     * @param body
     * @param e
     */
    private void forData(List<CommonTestData>body,ObservableEmitter<List<QuestionBankBean>>e) {
        List<QuestionBankBean>list=new ArrayList<>();
        QuestionBankBean questionBean=null;
        // body must be non-null; an empty body emits an empty list.
        for (CommonTestData bean:body) {
            questionBean=new QuestionBankBean();
            // is_collection must be an integer string. Null or other text makes parseInt throw
            // NumberFormatException, which leaves forData before onNext, so nothing is emitted for
            // that response.
            questionBean.setIsCollect(Integer.parseInt(bean.getIs_collection()));//             收藏
            List<UserOptionBean>optionBeans=new ArrayList<>();
            // Null and empty option lists both give an empty option list, never null.
            if (null!=bean.getQues_option()&&bean.getQues_option().size()!=0) {
                for (QuesOptionBean questOptionBean:bean.getQues_option()) {
                    UserOptionBean optionBean=new UserOptionBean();
                    optionBean.setOptionContext(questOptionBean.getContent());
                    optionBean.setOptionName(questOptionBean.getAnswer());
                    optionBeans.add(optionBean);
                }

            }
            questionBean.setMaterial_type(bean.getMaterial_type());
            questionBean.setUserOption(optionBeans);//题型选项 及答案
            questionBean.setQuestionModel(1);//题型展示格式
            // Example: number_ques "12" gives 12, while null or "12a" throws and falls back to 1,
            // so every question always gets a number.
            try {
                questionBean.setQuestionNum(Long.parseLong(bean.getNumber_ques()));//顺序号
            }catch (Exception e1){
                questionBean.setQuestionNum(1);//顺序号
            }
            questionBean.setParent_stem(bean.getParent_stem());
            // questionIssue and questionStem both receive ques_stem.
            questionBean.setQuestionIssue(bean.getQues_stem());//问题
            // ques_type has the same rule as is_collection: non-numeric text throws here and stops
            // the whole conversion.
            questionBean.setQuestionType(Integer.parseInt(bean.getQues_type()));//题型
            questionBean.setQuestionStem(bean.getQues_stem());//题干展示
            questionBean.setCorrect_rate(bean.getCorrect_rate());//正确率
            questionBean.setRight_answer(bean.getRight_answer());//正确答案
            questionBean.setUser_answer(bean.getUser_answer());//用户输入的答案
            questionBean.setFallibility(bean.getFallibility());//易错率
            questionBean.setAnswer_difficulty(bean.getQues_difficulty());//试题难度
            // Every converted question starts with the elapsed-time value "0".
            questionBean.setUser_dotime("0");//本题做题时间
            questionBean.setRight_answer(bean.getRight_answer());//正确答案
            questionBean.setNumber_ques(bean.getNumber_ques());//题号
            questionBean.setQues_analysis(bean.getQues_analysis());//试题解析
            questionBean.setQuestId(bean.getQues_id());//试题id
            questionBean.setReport_id(bean.getReport_id());//报告id
            questionBean.setWd(bean.getWd());
            List<String>knowlist=new ArrayList<>();
            // A missing knows_name gives an empty list, as ques_option does.
            if (null!=bean.getKnows_name()) {
                for (KnowsNameBean knowsNameBean : bean.getKnows_name()) {
                    knowlist.add(knowsNameBean.getName());
                }
            }
            questionBean.setKnows_name(knowlist);
            list.add(questionBean);

        }
        // Emits one list per response, holding the questions in the order the server returned
        // them.
        e.onNext(list);
    }
    /**
     * Converts the single answer object field by field the same way forData does, then wraps it in
     * a one-element list so the view receives the same shape.
     */
    private void forAnswerData(CommonTestData bean,ObservableEmitter<List<QuestionBankBean>>e) {
        List<QuestionBankBean> list = new ArrayList<>();

        QuestionBankBean questionBean = new QuestionBankBean();
        // Needs an integer string just as in forData; a null or non-numeric value throws before
        // anything is emitted.
        questionBean.setIsCollect(Integer.parseInt(bean.getIs_collection()));//             收藏
        List<UserOptionBean> optionBeans = new ArrayList<>();
        // Only null is checked; an empty list loops zero times, so both cases give an empty option
        // list.
        if (null != bean.getQues_option()) {
            for (QuesOptionBean questOptionBean : bean.getQues_option()) {
                UserOptionBean optionBean = new UserOptionBean();
                optionBean.setOptionContext(questOptionBean.getContent());
                optionBean.setOptionName(questOptionBean.getAnswer());
                optionBeans.add(optionBean);
            }
        }
        questionBean.setParent_stem(bean.getParent_stem());
        questionBean.setUserOption(optionBeans);//题型选项 及答案
        questionBean.setQuestionModel(1);//题型展示格式
        try {
            questionBean.setQuestionNum(Long.parseLong(bean.getNumber_ques()));//顺序号
        }catch (Exception e1){
        questionBean.setQuestionNum(1);//顺序号
        }
        questionBean.setMaterial_type(bean.getMaterial_type());
        questionBean.setQuestionIssue(bean.getQues_stem());//问题
        questionBean.setQuestionType(Integer.parseInt(bean.getQues_type()));//题型
        questionBean.setQuestionStem(bean.getQues_stem());//题干展示
        questionBean.setCorrect_rate(bean.getCorrect_rate());//正确率
        questionBean.setRight_answer(bean.getRight_answer());//正确答案
        questionBean.setUser_answer(bean.getUser_answer());//用户输入的答案
        questionBean.setFallibility(bean.getFallibility());//易错率
        questionBean.setAnswer_difficulty(bean.getQues_difficulty());//试题难度
        questionBean.setUser_dotime("0");//本题做题时间
        questionBean.setRight_answer(bean.getRight_answer());//正确答案
        questionBean.setNumber_ques(bean.getNumber_ques());//题号
        questionBean.setQues_analysis(bean.getQues_analysis());//试题解析
        questionBean.setQuestId(bean.getQues_id());//试题id
        questionBean.setReport_id(bean.getReport_id());//报告id
        questionBean.setWd(bean.getWd());
        List<String> knowlist = new ArrayList<>();
        // A null knows_name gives an empty list, as it does in forData.
        if (null != bean.getKnows_name()) {
            for (KnowsNameBean knowsNameBean : bean.getKnows_name()) {
                knowlist.add(knowsNameBean.getName());
            }
        }
        questionBean.setKnows_name(knowlist);
        list.add(questionBean);
    // Exactly one list containing one question is emitted per successful answer request.
    e.onNext(list);
    }
}
