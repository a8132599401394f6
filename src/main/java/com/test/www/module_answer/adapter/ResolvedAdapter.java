/*
 * Lists question entries in one of two row layouts, picked by the answerType given at
 * construction. The value "2" gives rows with the question, its posting time, a name, an avatar,
 * an answer time and the answer text. Any other value gives a shorter row with only the question
 * and its posting time. In both layouts, tapping answer_glwt_tv opens a route through ARouter and
 * passes the entry's ques_id. Row views are recycled using a holder kept in their tag.
 */
package com.test.www.module_answer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.test.www.module_answer.R;
import com.test.www.module_answer.bean.AnswerMainData;
import com.wb.baselib.image.GlideManager;

import java.util.List;

/**已解决跟待解决的适配器
 */

public class ResolvedAdapter extends BaseAdapter {
    private List<AnswerMainData> answerMainDatas;
    private Context mContext;
    /**
     * Fixed for the whole life of the adapter, so every row uses the same layout. That is why a
     * recycled view always carries the holder type that the branch in getView expects.
     */
    private String answerType;


    public ResolvedAdapter(List<AnswerMainData> answerMainDatas, Context mContext,String answerType) {
        this.answerMainDatas = answerMainDatas;
        this.mContext = mContext;
        this.answerType = answerType;


    }

    @Override
    public int getCount() {
        return answerMainDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return answerMainDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AnswerMainData item = (AnswerMainData) getItem(position);
        // Any value other than "2" falls through to the shorter layout.
        if(answerType.equals("2")){//已解决

            return getResolvedView(item,convertView);

        }
        else {//待解决
            return getResolveNoView(convertView,item);

        }



    }




    /**
     * 已解决
     */
    private View getResolvedView(final AnswerMainData data, View convertView) {
        ResolverHolder resolverHolder = null;

        // The layout is inflated and its views looked up only for a new row; later binds reuse the
        // holder.
        if (convertView==null){
            resolverHolder = new ResolverHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.answer_resolved_item,null);
            resolverHolder.post_time_tv = convertView.findViewById(R.id.post_time_tv);//发布时间
            resolverHolder.answer_tv = convertView.findViewById(R.id.answer_tv);//问题描述
            resolverHolder.username_tv = convertView.findViewById(R.id.username_tv);//老师姓名
            resolverHolder.time_tv = convertView.findViewById(R.id.time_tv);//最新回答时间
            resolverHolder.dn_tv = convertView.findViewById(R.id.dn_tv);//最新回答内容
            resolverHolder.user_tx_img=convertView.findViewById(R.id.user_tx_img);
            resolverHolder.answer_glwt_tv=convertView.findViewById(R.id.answer_glwt_tv);


            convertView.setTag(resolverHolder);
        }else {
            resolverHolder = (ResolverHolder) convertView.getTag();
        }
        // Each text is a fixed prefix plus a field of the entry. The "" + value form turns a null
        // problem or answer into the text "null".
        resolverHolder.post_time_tv.setText("提问时间："+data.getCreated_at());
        resolverHolder.answer_tv.setText(""+data.getProblem());
        GlideManager.getInstance().setGlideRoundTransImage(resolverHolder.user_tx_img,R.drawable.touxiang,mContext,data.getUser_avatar());

        resolverHolder.username_tv.setText(data.getUser_name());
        resolverHolder.time_tv.setText("回答于："+data.getUpdated_at());
        resolverHolder.dn_tv.setText(""+data.getAnswer());
        // A new listener is set on each bind so that the captured entry matches the row now shown.
        // The tap passes that entry's ques_id under the key "ques_id".
        resolverHolder.answer_glwt_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/analisys/commonanansweralisys").withString("ques_id",data.getQues_id()).navigation();

            }
        });



        return convertView;
    }

    /**
     * 待解决
     */
    private View getResolveNoView(View convertView,final AnswerMainData data) {
        ResolverNoHolder resolverNoHolder = null;
        if (convertView==null){
            resolverNoHolder = new ResolverNoHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.answer_resolvedno_item,null);
            resolverNoHolder.answer_tv = convertView.findViewById(R.id.answer_tv);
            resolverNoHolder.post_time_tv = convertView.findViewById(R.id.post_time_tv);
            resolverNoHolder.answer_glwt_tv = convertView.findViewById(R.id.answer_glwt_tv);


            convertView.setTag(resolverNoHolder);
        }else {
            resolverNoHolder = (ResolverNoHolder) convertView.getTag();
        }
        // Only these two texts are bound, because this layout has no avatar or answer views.
        resolverNoHolder.post_time_tv.setText("提问时间："+data.getCreated_at());
        resolverNoHolder.answer_tv.setText(data.getProblem());
        resolverNoHolder.answer_glwt_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/analisys/commonanansweralisys").withString("ques_id",data.getQues_id()).navigation();
            }
        });


        return convertView;

    }


    /**
     * Holder for the answered layout, stored in the row's tag.
     */
    class ResolverHolder{
        TextView post_time_tv;//提问时间
        TextView answer_tv;//问题描述
        TextView time_tv;//最新回答时间
        TextView dn_tv;//最新回答内容
        TextView username_tv;//老师姓名

        ImageView user_tx_img;//老师头像

        TextView answer_glwt_tv;
    }

    /**
     * Holder for the shorter layout, stored in the row's tag.
     */
    class ResolverNoHolder{

        TextView post_time_tv;//提问时间
        TextView answer_tv;//问题描述

        TextView answer_glwt_tv;
    }

}
