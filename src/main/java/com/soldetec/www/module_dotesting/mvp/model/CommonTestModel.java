/*
 * Fetches practice questions of several kinds from DoTestApiService and turns each server response
 * into one flat list of QuestionBankBean. It also posts a user's answers and adds or removes
 * favourites. getCommonTest wraps the work in an Observable whose subscribe picks a request helper
 * by TestType. Each helper builds a form map, subscribes to its service call with a BaseObserver,
 * and on success hands the payload to one of four converters: forData, forZjData, forMkData or
 * forMrData. The emitter passed down the chain is the only state these methods share, and a
 * failure reaches it as a plain Throwable carrying only the message.
 */
package com.soldetec.www.module_dotesting.mvp.model;

import com.soldetec.www.common_dotest.bean.QuestionBankBean;
import com.soldetec.www.common_dotest.bean.UserOptionBean;
import com.soldetec.www.common_dotest.bean.UserPostBean;
import com.soldetec.www.module_dotesting.api.DoTestApiService;
import com.soldetec.www.module_dotesting.bean.CommonTestBean;
import com.soldetec.www.module_dotesting.bean.CommonTestData;
import com.soldetec.www.module_dotesting.bean.KnowsNameBean;
import com.soldetec.www.module_dotesting.bean.MkBean;
import com.soldetec.www.module_dotesting.bean.MkData;
import com.soldetec.www.module_dotesting.bean.MkItemData;
import com.soldetec.www.module_dotesting.bean.MrytBean;
import com.soldetec.www.module_dotesting.bean.MrytQuesData;
import com.soldetec.www.module_dotesting.bean.QuesOptionBean;
import com.soldetec.www.module_dotesting.bean.ZjlxBean;
import com.soldetec.www.module_dotesting.bean.ZjlxData;
import com.soldetec.www.module_dotesting.mvp.contranct.CommonTestContranct;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;
import com.wb.baselib.http.observer.CommonObserver;
import com.wb.baselib.prase.GsonUtils;
import com.wb.baselib.user.AppLoginUserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields, so calls do not depend on each other. Every request builds its own map and
 * fetches the service from HttpManager again.
 */
public class CommonTestModel implements CommonTestContranct.CommonTestModel {
    //按试题类型获取试题数据
    @Override
    public Observable<List<QuestionBankBean>> getCommonTest(String user_id, String classify_id,int TestType,String testExt) {

        // Each subscription starts exactly one request for the chosen TestType. The helpers call
        // only onNext or onError on the emitter and never onComplete, so a subscriber receives one
        // list or one error and the stream stays open afterwards.
        return Observable.create(new ObservableOnSubscribe<List<QuestionBankBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<QuestionBankBean>> emitter) throws Exception {
                // TestType picks the endpoint and the key the id is sent under. Types 1, 9 and 10
                // use classify_id, 2 uses paper_id, 3 and 6 share getZjlx, 4 uses the daily
                // endpoint, and 8 and 11 use report_id. Any other value, such as 5 or 7, makes no
                // request and emits nothing, so the subscriber just waits.
                if(TestType==1){
                    getCommonData(user_id,classify_id,emitter);
                }else if(TestType==2){
                    getMkstData(user_id,classify_id,emitter);
                }else if(TestType==3){
                    // With is_report false, testExt is passed along but ignored; only classify_id
                    // goes to the server.
                    getZjlxData(user_id,classify_id,testExt,false,emitter);
                }else if(TestType==4){
                    getMrytData(user_id,classify_id,emitter);
                }else if(TestType==6){
                    // Same endpoint as type 3, but classify_id is left out and testExt is sent as
                    // report_id.
                    getZjlxData(user_id,classify_id,testExt,true,emitter);
                }else if(TestType==8){
                    // For types 8 and 11 the classify_id argument is sent under the key report_id,
                    // so callers must put a report id in that parameter.
                    AllAgain(user_id,classify_id,emitter);
                }else if(TestType==9){
                    ErrorAgain(user_id,classify_id,emitter);
                }else if(TestType==10){
                    SaveAgain(user_id,classify_id,emitter);
                }else if(TestType==11){
                    ZnstAgain(user_id,classify_id,emitter);
                }
            }
        });
    }

    @Override
    public Observable<Result> postTestData(UserPostBean userPostBean,String is_sub,String answer_time,String last_num) {
        // Emits the server Result once or an error; all the work is deferred to postData, which
        // runs only when this Observable is subscribed.
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> emitter) throws Exception {
                postData(emitter,userPostBean,is_sub,answer_time,last_num);
            }
        });
    }

    //收藏或取消收藏
    @Override
    public Observable<Result> userSaveOrCancel(int isCollect, String questionId) {
        // The user id is read from the stored login info at call time, not taken from a parameter.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
        map.put("ques_id", questionId);
        // isCollect 1 cancels the favourite, and every other value adds it. The service
        // Observable is returned as is, so the caller decides threading.
        if (isCollect == 1) {
            return HttpManager.newInstance().getService(DoTestApiService.class).cancelSave(map);
        } else {
            return HttpManager.newInstance().getService(DoTestApiService.class).addSave(map);
        }
    }

    /**
     * Works in two stages. First it builds the request map on an io thread. Then, on the main
     * thread, it starts the post through HttpManager.commonRequest, whose BaseObserver forwards
     * the server Result or its failure to resultEmitter.
     */
    private void postData(ObservableEmitter<Result> resultEmitter,UserPostBean userPostBean,String is_sub,String answer_time,String last_num){
        //先在子线程中转化为json
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                Map<String, String> map = new HashMap<>();
                // answer_data is sent as one JSON string made from the whole answer list; the user
                // id comes from the stored login, not from userPostBean.
                map.put("answer_data", GsonUtils.newInstance().listToJson(userPostBean.getAnswer_data()));
                map.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
                map.put("report_id",userPostBean.getReport_id());
                // is_sub is sent under the key type; answer_time and last_num go out as given.
                map.put("type",is_sub);
                map.put("answer_time",answer_time);
                map.put("last_num",last_num);
                // Only onNext is called, so this inner stream never completes. The real work
                // happens in onResult once the map reaches the main thread.
                emitter.onNext(map);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonObserver<Map<String, String>>(AppUtils.getContext()) {
            @Override
            public void onResult(Map<String, String> map) {
                // This observable is not subscribed here. It is handed to commonRequest, and its
                // outcome is routed to resultEmitter.
                Observable<Result> observable =  HttpManager.newInstance().getService(DoTestApiService.class).postTestData(map);
                //使用统一格式进行提交
                HttpManager.newInstance().commonRequest(observable, new BaseObserver<Result>(AppUtils.getContext()) {
                    @Override
                    public void onSuccess(Result result) {
                        resultEmitter.onNext(result);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // Only the message of the ApiException is kept; its type and any other
                        // fields are dropped, so subscribers of postTestData see a plain
                        // Throwable.
                        resultEmitter.onError(new Throwable(e.getMessage()));
                    }

                    // Left empty, so resultEmitter gets onNext for the result but is never
                    // completed.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
            }

            // Completion of the map stage is not used; onResult already carried the single map.
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
    //综合试题再测
    private void ZnstAgain(String userId, String classifyId,ObservableEmitter<List<QuestionBankBean>> emitter){
        // Sends the classifyId argument as report_id. The response has the same CommonTestBean
        // shape as the chapter request, so forData converts it.
        Map<String,String> map=new HashMap<>();
        map.put("user_id",userId);
        map.put("report_id",classifyId);
        // The service call is subscribed here without any scheduler operator, so its threading
        // comes from how the caller subscribed to getCommonTest, or from the service itself.
        HttpManager.newInstance().getService(DoTestApiService.class).getZnstAgain(map).subscribe(new BaseObserver<Result<CommonTestBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<CommonTestBean> result) {
                forData(result.getData().getQues_data(),emitter);
            }

            @Override
            public void onFail(ApiException e) {
                // The emitter gets the error message only, and no list is emitted for this
                // request.
                emitter.onError(new Throwable(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
    //全部再测
    private void AllAgain(String userId, String classifyId,ObservableEmitter<List<QuestionBankBean>> emitter) {
        // Same map and response shape as ZnstAgain, with the id again sent as report_id, but a
        // different endpoint.
        Map<String,String> map=new HashMap<>();
        map.put("user_id",userId);
        map.put("report_id",classifyId);
        HttpManager.newInstance().getService(DoTestApiService.class).getAllAgain(map).subscribe(new BaseObserver<Result<CommonTestBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<CommonTestBean> result) {
                forData(result.getData().getQues_data(),emitter);
            }

            @Override
            public void onFail(ApiException e) {
                emitter.onError(new Throwable(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
    //错题再测
    private void ErrorAgain(String userId, String classifyId, ObservableEmitter<List<QuestionBankBean>> emitter) {
        // Unlike the report-based retests, this one keys by classify_id and is converted by
        // forData.
        Map<String,String> map=new HashMap<>();
        map.put("user_id",userId);
        map.put("classify_id",classifyId);
        HttpManager.newInstance().getService(DoTestApiService.class).getErrorAgain(map).subscribe(new BaseObserver<Result<CommonTestBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<CommonTestBean> result) {
                forData(result.getData().getQues_data(),emitter);
            }

            @Override
            public void onFail(ApiException e) {
                emitter.onError(new Throwable(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
    //收藏再测
    private void SaveAgain(String userId, String classifyId, ObservableEmitter<List<QuestionBankBean>> emitter) {
        // The response is a ZjlxBean, so it goes through forZjData. Per-question time and
        // personal_count then come from the server, while forData would fix time at "0" and use
        // number_ques.
        Map<String,String> map=new HashMap<>();
        map.put("user_id",userId);
        map.put("classify_id",classifyId);
        HttpManager.newInstance().getService(DoTestApiService.class).getSaveAgain(map).subscribe(new BaseObserver<Result<ZjlxBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<ZjlxBean> result) {
                forZjData(result.getData().getQues_list(),emitter);
            }

            @Override
            public void onFail(ApiException e) {
                emitter.onError(new Throwable(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    //每日一套
    private void getMrytData(String userId, String classifyId, ObservableEmitter<List<QuestionBankBean>> emitter) {
        // The daily request keys by classify_id and returns MrytBean, whose question list goes to
        // forMrData.
        Map<String,String> map=new HashMap<>();
        map.put("user_id",userId);
        map.put("classify_id",classifyId);
        HttpManager.newInstance().getService(DoTestApiService.class).getMryt(map).subscribe(new BaseObserver<Result<MrytBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<MrytBean> result) {
                forMrData(result.getData().getQues_data(),emitter);
            }

            @Override
            public void onFail(ApiException e) {
                emitter.onError(new Throwable(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
    /**
     * Converts each MrytQuesData into one QuestionBankBean, in server order, and emits the
     * finished list once. Unlike the other converters, it always sets knows_name, giving an empty
     * list when the server sends no knowledge names.
     */
    private void forMrData(List<MrytQuesData> ques_data, ObservableEmitter<List<QuestionBankBean>> emitter) {
        List<QuestionBankBean> list=new ArrayList<>();
        for(MrytQuesData data:ques_data){
            QuestionBankBean questionBankBean=new QuestionBankBean();
            // is_collection arrives as text here. Integer.parseInt throws NumberFormatException on
            // null or non-numeric text, and because the throw happens before emitter.onNext, no
            // list is emitted for the request.
            questionBankBean.setIsCollect(Integer.parseInt(data.getIs_collection()));
            List<UserOptionBean> userOptionBeans = new ArrayList<>();
            // Options keep server order. content becomes the option text and answer the option
            // name, so an option with answer "B" yields a UserOptionBean named "B" with that
            // content.
            if(data.getQues_option()!=null&&data.getQues_option().size()!=0) {
                for (QuesOptionBean quesOptionBean : data.getQues_option()) {
                    UserOptionBean userOptionBean = new UserOptionBean();
                    userOptionBean.setOptionContext(quesOptionBean.getContent());
                    userOptionBean.setOptionName(quesOptionBean.getAnswer());
                    userOptionBeans.add(userOptionBean);
                }
            }
            questionBankBean.setParent_stem(data.getParent_stem());
            questionBankBean.setMaterial_type(data.getMaterial_type());
            questionBankBean.setUserOption(userOptionBeans);
            // Every converter in this class sets question model 1.
            questionBankBean.setQuestionModel(1);
            questionBankBean.setCorrect_rate(data.getCorrect_rate());
            // ques_number and ques_type are parsed as numbers too and fail the same way as
            // is_collection on non-numeric text.
            questionBankBean.setQuestionNum(Long.parseLong(data.getQues_number()));
            // The stem fills both the issue field and the stem field.
            questionBankBean.setQuestionIssue(data.getQues_stem());
            questionBankBean.setQuestionType(Integer.parseInt(data.getQues_type()));
            questionBankBean.setQuestionStem(data.getQues_stem());
            questionBankBean.setRight_answer(data.getRight_answer());
            questionBankBean.setUser_answer(data.getUser_answer());
            questionBankBean.setFallibility(data.getFallibility());
            questionBankBean.setAnswer_difficulty(data.getQues_difficulty());
            // Used time is fixed at "0" here instead of being read from the data.
            questionBankBean.setUser_dotime("0");
            questionBankBean.setRight_answer(data.getRight_answer());
            // The count shown per question comes from number_ques, as in forData; forZjData and
            // forMkData use personal_count instead.
            questionBankBean.setNumber_ques(data.getNumber_ques());
            questionBankBean.setQues_analysis(data.getQues_analysis());
            questionBankBean.setQuestId(data.getQues_id());
            questionBankBean.setReport_id(data.getReport_id());
            questionBankBean.setWd(data.getWd());
            List<String> list1=new ArrayList<>();
            // A null knows_name list is treated like an empty one: the loop is skipped and an
            // empty list is still set.
            if(data.getKnows_name()!=null) {
                for (KnowsNameBean knowsNameBean : data.getKnows_name()) {
                    list1.add(knowsNameBean.getName());
                }
            }
            questionBankBean.setKnows_name(list1);
            list.add(questionBankBean);
        }
        emitter.onNext(list);
    }

    //章节列表-专项练习
    private void getZjlxData(String userId, String classifyId,String Report_id,boolean is_report,ObservableEmitter<List<QuestionBankBean>> emitter) {
        // Both modes send user_id; the flag then picks exactly one of classify_id or report_id,
        // never both.
        Map<String,String> map=new HashMap<>();
        map.put("user_id",userId);
        if(!is_report){
            //章节，科目，错题，收藏
            map.put("classify_id",classifyId);
        }
        if(is_report){
            //测评报告中的专项练习、综合试题
            map.put("report_id",Report_id);
        }
        // Both modes share this endpoint and the ZjlxBean response, so forZjData handles them
        // alike.
        HttpManager.newInstance().getService(DoTestApiService.class).getZjlx(map).subscribe(new BaseObserver<Result<ZjlxBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<ZjlxBean> result) {
                forZjData(result.getData().getQues_list(),emitter);
            }

            @Override
            public void onFail(ApiException e) {
                emitter.onError(new Throwable(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Follows the same mapping as forData with three differences: is_collection is used without
     * parsing, user_dotime comes from ques_time, and number_ques comes from personal_count.
     */
    private void forZjData(List<ZjlxData> list, ObservableEmitter<List<QuestionBankBean>> emitter) {
        List<QuestionBankBean> list1=new ArrayList<>();
        for(ZjlxData data:list){
            QuestionBankBean questionBankBean=new QuestionBankBean();
            // No parseInt here, unlike the other converters, so this field cannot raise
            // NumberFormatException.
            questionBankBean.setIsCollect(data.getIs_collection());
            List<UserOptionBean> userOptionBeans = new ArrayList<>();
            if(data.getQues_option()!=null&&data.getQues_option().size()!=0) {
                for (QuesOptionBean quesOptionBean : data.getQues_option()) {
                    UserOptionBean userOptionBean = new UserOptionBean();
                    userOptionBean.setOptionContext(quesOptionBean.getContent());
                    userOptionBean.setOptionName(quesOptionBean.getAnswer());
                    userOptionBeans.add(userOptionBean);
                }
            }
            questionBankBean.setParent_stem(data.getParent_stem());
            questionBankBean.setMaterial_type(data.getMaterial_type());
            questionBankBean.setCorrect_rate(data.getCorrect_rate());
            questionBankBean.setUserOption(userOptionBeans);
            questionBankBean.setQuestionModel(1);
            // ques_number and ques_type are still parsed as numbers and fail with
            // NumberFormatException on non-numeric text.
            questionBankBean.setQuestionNum(Long.parseLong(data.getQues_number()));
            questionBankBean.setQuestionIssue(data.getQues_stem());
            questionBankBean.setQuestionType(Integer.parseInt(data.getQues_type()));
            questionBankBean.setQuestionStem(data.getQues_stem());
            questionBankBean.setRight_answer(data.getRight_answer());
            questionBankBean.setUser_answer(data.getUser_answer());
            questionBankBean.setFallibility(data.getFallibility());
            questionBankBean.setAnswer_difficulty(data.getQues_difficulty());
            // This is the only converter that carries the server's per-question time into the
            // bean.
            questionBankBean.setUser_dotime(data.getQues_time());
            questionBankBean.setRight_answer(data.getRight_answer());
            questionBankBean.setNumber_ques(data.getPersonal_count());
            questionBankBean.setQues_analysis(data.getQues_analysis());
            questionBankBean.setQuestId(data.getQues_id());
            questionBankBean.setReport_id(data.getReport_id());
            questionBankBean.setWd(data.getWd());
            List<String> strings=new ArrayList<>();
            // knows_name is set only when the server list is non-empty; otherwise the bean keeps
            // whatever default QuestionBankBean has.
            if(data.getKnows_name()!=null&&data.getKnows_name().size()!=0) {
                for (KnowsNameBean knowsNameBean : data.getKnows_name()) {
                    strings.add(knowsNameBean.getName());
                }
                questionBankBean.setKnows_name(strings);
            }
            list1.add(questionBankBean);
        }
        emitter.onNext(list1);

    }

    //模考试题
    private void getMkstData(String userId, String classifyId,ObservableEmitter<List<QuestionBankBean>> emitter) {
        // The classifyId argument is sent as paper_id; the response is grouped into sections of
        // items.
        Map<String,String> map=new HashMap<>();
        map.put("user_id",userId);
        map.put("paper_id",classifyId);
        HttpManager.newInstance().getService(DoTestApiService.class).getMkData(map).subscribe(new BaseObserver<Result<MkBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<MkBean> result) {
                // getList returns the paper's sections, each holding its own item list.
                forMkData(result.getData().getList(),emitter);
            }

            @Override
            public void onFail(ApiException e) {
                emitter.onError(new Throwable(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Flattens the paper's sections into one list, section by section and item by item. For
     * example, sections of 3 and 2 questions give 5 beans, the first section's 3 followed by the
     * second's 2.
     */
    private void forMkData(List<MkData> list, ObservableEmitter<List<QuestionBankBean>> emitter) {
        List<QuestionBankBean> questionBankBeans=new ArrayList<>();
        for(MkData mkData:list){

            for(MkItemData data:mkData.getData()){
                QuestionBankBean questionBankBean=new QuestionBankBean();
                questionBankBean.setIsCollect(Integer.parseInt(data.getIs_collection()));
                List<UserOptionBean> userOptionBeans = new ArrayList<>();
                // Only null is checked here; an empty option list just adds no options, the same
                // result the size checks give in the other converters.
                if(data.getQues_option()!=null) {
                    for (QuesOptionBean quesOptionBean : data.getQues_option()) {
                        UserOptionBean userOptionBean = new UserOptionBean();
                        userOptionBean.setOptionContext(quesOptionBean.getContent());
                        userOptionBean.setOptionName(quesOptionBean.getAnswer());
                        userOptionBeans.add(userOptionBean);
                    }
                }
                questionBankBean.setParent_stem(data.getParent_stem());
                questionBankBean.setMaterial_type(data.getMaterial_type());
                questionBankBean.setCorrect_rate(data.getCorrect_rate());
                questionBankBean.setUserOption(userOptionBeans);
                questionBankBean.setQuestionModel(1);
                // The question number comes from num rather than ques_number, and like the other
                // numeric fields it must parse as a number.
                questionBankBean.setQuestionNum(Long.parseLong(data.getNum()));
                questionBankBean.setQuestionIssue(data.getQues_stem());
                questionBankBean.setQuestionType(Integer.parseInt(data.getQues_type()));
                questionBankBean.setQuestionStem(data.getQues_stem());
                questionBankBean.setRight_answer(data.getRight_answer());
                questionBankBean.setUser_answer(data.getUser_answer());
                questionBankBean.setFallibility(data.getFallibility());
                questionBankBean.setAnswer_difficulty(data.getQues_difficulty());
                questionBankBean.setUser_dotime("0");
                questionBankBean.setRight_answer(data.getRight_answer());
                // Like forZjData, the per-question count comes from personal_count, while the used
                // time stays at "0".
                questionBankBean.setNumber_ques(data.getPersonal_count());
                questionBankBean.setQues_analysis(data.getQues_analysis());
                questionBankBean.setQuestId(data.getQues_id());
                questionBankBean.setReport_id(data.getReport_id());
                questionBankBean.setWd(data.getWd());
                List<String> list1=new ArrayList<>();
                if(data.getKnows_name()!=null&&data.getKnows_name().size()!=0){
                    for(KnowsNameBean knowsNameBean:data.getKnows_name()){
                        list1.add(knowsNameBean.getName());
                    }
                    // Set only when knowledge names exist; otherwise the bean keeps its default
                    // value.
                    questionBankBean.setKnows_name(list1);
                }
                questionBankBeans.add(questionBankBean);
            }
        }
        emitter.onNext(questionBankBeans);
    }


    //请求普通 章节 数据
    private void getCommonData(String userId, String classifyId
    , ObservableEmitter<List<QuestionBankBean>> emitter) {
        // The chapter request keys by classify_id; its CommonTestBean response is also used by the
        // three retest helpers that call forData.
        Map<String,String> map=new HashMap<>();
        map.put("user_id",userId);
        map.put("classify_id",classifyId);
        HttpManager.newInstance().getService(DoTestApiService.class).getCommonTest(map).subscribe(new BaseObserver<Result<CommonTestBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<CommonTestBean> result) {
                // getQues_data holds the flat question list that forData maps one to one.
                forData(result.getData().getQues_data(),emitter);
            }

            @Override
            public void onFail(ApiException e) {
                emitter.onError(new Throwable(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Maps each CommonTestData to a QuestionBankBean in server order and emits the list once. The
     * empty-input case emits an empty list rather than nothing.
     */
    private void forData(List<CommonTestData> list, ObservableEmitter<List<QuestionBankBean>> emitter) {
        List<QuestionBankBean> list1=new ArrayList<>();
        for(CommonTestData data:list){
            QuestionBankBean questionBankBean=new QuestionBankBean();
            // is_collection is parsed from text; non-numeric text throws before the list is
            // emitted.
            questionBankBean.setIsCollect(Integer.parseInt(data.getIs_collection()));
            List<UserOptionBean> userOptionBeans = new ArrayList<>();
            if(data.getQues_option()!=null&&data.getQues_option().size()!=0) {
                for (QuesOptionBean quesOptionBean : data.getQues_option()) {
                    UserOptionBean userOptionBean = new UserOptionBean();
                    userOptionBean.setOptionContext(quesOptionBean.getContent());
                    userOptionBean.setOptionName(quesOptionBean.getAnswer());
                    userOptionBeans.add(userOptionBean);
                }
            }
            questionBankBean.setParent_stem(data.getParent_stem());
            questionBankBean.setCorrect_rate(data.getCorrect_rate());
            questionBankBean.setUserOption(userOptionBeans);
            questionBankBean.setQuestionModel(1);
            questionBankBean.setMaterial_type(data.getMaterial_type());
            // ques_number and ques_type must parse as numbers, or the whole conversion stops with
            // NumberFormatException.
            questionBankBean.setQuestionNum(Long.parseLong(data.getQues_number()));
            questionBankBean.setQuestionIssue(data.getQues_stem());
            questionBankBean.setQuestionType(Integer.parseInt(data.getQues_type()));
            questionBankBean.setQuestionStem(data.getQues_stem());
            questionBankBean.setRight_answer(data.getRight_answer());
            questionBankBean.setUser_answer(data.getUser_answer());
            questionBankBean.setFallibility(data.getFallibility());
            questionBankBean.setAnswer_difficulty(data.getQues_difficulty());
            // Used time starts at "0" because this data is not read for a time value.
            questionBankBean.setUser_dotime("0");
            questionBankBean.setRight_answer(data.getRight_answer());
            questionBankBean.setNumber_ques(data.getNumber_ques());
            questionBankBean.setQues_analysis(data.getQues_analysis());
            questionBankBean.setQuestId(data.getQues_id());
            questionBankBean.setReport_id(data.getReport_id());
            List<String> list2=new ArrayList<>();
            // knows_name is set only when the list is non-empty, so an empty server list leaves
            // the bean's default in place.
            if(data.getKnows_name()!=null&&data.getKnows_name().size()!=0){
                for(KnowsNameBean knowsNameBean:data.getKnows_name()){
                    list2.add(knowsNameBean.getName());
                }
                questionBankBean.setKnows_name(list2);
            }
            // wd is copied after the knowledge names here; the order of these setters does not
            // affect the result.
            questionBankBean.setWd(data.getWd());
            list1.add(questionBankBean);
        }
        emitter.onNext(list1);
    }
}
