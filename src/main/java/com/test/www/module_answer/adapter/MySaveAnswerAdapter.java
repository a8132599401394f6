/*
 * Binds a list of saved question entries into rows that show the asker, the question, an optional
 * answer block, and collection and praise toggles. getView reuses row views through a holder kept
 * in each view's tag, and it sets the click listeners again on every bind. Taps on the collection
 * or praise area go only to the MySaveAnswerCall given to setmCall, which picks the cancel or the
 * add method from the row's current flag. updateItem writes a new state into the stored entry and
 * into that row's views, so the whole list need not be bound again. The adapter keeps the caller's
 * list object, so later getView calls show the changes that updateItem makes.
 */
package com.test.www.module_answer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.test.www.module_answer.R;
import com.test.www.module_answer.bean.MySaveAnswerData;
import com.test.www.module_answer.call.MySaveAnswerCall;
import com.wb.baselib.image.GlideManager;

import java.util.List;

public class MySaveAnswerAdapter extends BaseAdapter {

    /**
     * Shared with the caller by reference, and getCount, getItem and updateItem all read it
     * directly. Changes made to it outside updateItem only show once the list is drawn again.
     */
    private List<MySaveAnswerData> mySaveAnswerDataLists;
    private Context mContext;
    /**
     * Optional receiver for row taps. While it is null, taps on the collection and praise areas do
     * nothing.
     */
    private MySaveAnswerCall mCall;

    /**
     * Can be set at any time. The listeners read mCall when a tap happens, not when the row is
     * bound, so rows already on screen pick up the new receiver.
     */
    public void setmCall(MySaveAnswerCall mCall) {
        this.mCall = mCall;
    }

    public MySaveAnswerAdapter(List<MySaveAnswerData> mySaveAnswerDataLists, Context mContext) {
        this.mySaveAnswerDataLists = mySaveAnswerDataLists;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mySaveAnswerDataLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mySaveAnswerDataLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is also used as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final MySaveAnswerData data = (MySaveAnswerData)getItem(position);
        MySaveAnswerHoder hoder=null;
        // Only a new row inflates the layout and looks up its views. The holder is stored in the
        // tag so that a recycled row can reuse those lookups.
        if(convertView==null){
            hoder=new MySaveAnswerHoder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.answer_mysaveanswer_layout,null);
            hoder.answer_dn_tv=convertView.findViewById(R.id.answer_dn_tv);
            hoder.answer_username_tv=convertView.findViewById(R.id.answer_username_tv);
            hoder.answer_time_tv=convertView.findViewById(R.id.answer_time_tv);
            hoder.problem_username_tv=convertView.findViewById(R.id.problem_username_tv);
            hoder.problem_time_tv=convertView.findViewById(R.id.problem_time_tv);

            hoder.answer_dz_ll=convertView.findViewById(R.id.answer_dz_ll);
            hoder.problem_user_tx_img=convertView.findViewById(R.id.problem_user_tx_img);
            hoder.answer_user_tx_img=convertView.findViewById(R.id.answer_user_tx_img);
            hoder.answer_dz_img=convertView.findViewById(R.id.answer_dz_img);
            hoder.answer_sc_img=convertView.findViewById(R.id.answer_sc_img);
            hoder.answer_sc_ll=convertView.findViewById(R.id.answer_sc_ll);
            hoder.problem_main_ll=convertView.findViewById(R.id.problem_main_ll);

            hoder.answer_dz_num_tv=convertView.findViewById(R.id.answer_dz_num_tv);
            hoder.problem_dn_tv=convertView.findViewById(R.id.problem_dn_tv);

            convertView.setTag(hoder);
        }
        else {
            hoder=(MySaveAnswerHoder)convertView.getTag();
        }
        // Every field below is set on each bind, because a recycled row still holds the views of
        // the entry it showed before.
        GlideManager.getInstance().setGlideRoundTransImage(hoder.answer_user_tx_img,R.drawable.touxiang,mContext,data.getUser_avatar());


        hoder.answer_username_tv.setText(data.getUser_name());
        hoder.answer_time_tv.setText(data.getCreated_at());
        hoder.answer_dn_tv.setText(data.getProblem());

        // The answer block is hidden when the answer is null or empty. Otherwise it is shown and
        // filled again, since a recycled row may have been hidden before.
        if(data.getAnswer()==null||data.getAnswer().equals("")){
            hoder.problem_main_ll.setVisibility(View.GONE);

        }
        else {
            hoder.problem_main_ll.setVisibility(View.VISIBLE);

            GlideManager.getInstance().setGlideRoundTransImage(hoder.problem_user_tx_img,R.drawable.touxiang,mContext,data.getT_avatar());
            hoder.problem_username_tv.setText(""+data.getName());
            hoder.problem_time_tv.setText(data.getUpdated_at());
            hoder.problem_dn_tv.setText(""+data.getAnswer());
        }

        // Only the exact string "1" counts as collected; any other value shows the not-collected
        // icon.
        if(data.getIs_collection().equals("1")){//已收藏
            hoder.answer_sc_img.setImageResource(R.drawable.answer_sc_yes_img);

        }
        else {
            hoder.answer_sc_img.setImageResource(R.drawable.answer_sc_no_img);

        }


        // A count that is missing, empty or "0" shows the plain label. Any other value is shown in
        // brackets, so "12" becomes "(12)".
        if(data.getPraise_num()==null||data.getPraise_num().equals("")||data.getPraise_num().equals("0")){
            hoder.answer_dz_num_tv.setText("点赞");
        }
        else {
            hoder.answer_dz_num_tv.setText("("+data.getPraise_num()+")");

        }

        if(data.getIs_praise().equals("1")){
            hoder.answer_dz_img.setImageResource(R.drawable.answer_dz_yes_img);

        }
        else {
            hoder.answer_dz_img.setImageResource(R.drawable.answer_dz_no_img);

        }

        // The listener is replaced on each bind, so the captured data and position always match
        // the entry this row now shows.
        hoder.answer_sc_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCall==null){
                    return;
                }

                // The flag is read at tap time from the captured entry. updateItem changes that
                // entry in place, so the next tap only picks the other method after the new state
                // has been applied.
                if(data.getIs_collection().equals("1")){//已收藏,点击收藏变成待收藏状态

                    // Both the id and the position are passed, so the receiver can identify the
                    // entry and also address this row, for example through updateItem.
                    mCall.userCancelAnswer(data.getWd_id(),position);

                }
                else {//未收藏变成收藏状态
                    mCall.userSaveAnswer(data.getWd_id(),position);

                }

            }
        });
        hoder.answer_dz_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCall==null){
                    return;
                }

                if(data.getIs_praise().equals("1")){//已点赞,点击点赞取消

                    // Same scheme as for collection, but using the praise flag.
                    mCall.userCanceldzAnswer(data.getWd_id(),position);

                }
                else {//未点赞,点赞
                    mCall.userdzAnswer(data.getWd_id(),position);

                }

            }
        });
        return convertView;
    }

    /**
     * Holds one row's views. It is stored as the row's tag and read back when the row is recycled.
     */
    class MySaveAnswerHoder{
        TextView answer_dn_tv;//收藏的问题描述
        TextView answer_username_tv;//用户姓名
        TextView answer_time_tv;//时间

        TextView problem_username_tv;//问题老师姓名
        TextView problem_time_tv;//问题老师时间
        ImageView answer_user_tx_img;
        ImageView problem_user_tx_img;
        TextView problem_dn_tv;//问题描述

        ImageView answer_sc_img;
        ImageView  answer_dz_img;
        TextView answer_dz_num_tv;

        LinearLayout  answer_dz_ll;
        LinearLayout  answer_sc_ll;
        LinearLayout problem_main_ll;

    }

    /**
     * Applies a changed praise state (type 1) or collection state (any other type) to one row,
     * without rebinding the list. "isOn" is the new state. Both the stored data and the row's views
     * are updated; a row off screen gets a spare view, so only its data counts.
     */
    public void updateItem(int position,ListView listView,int type,boolean isOn){
        int visibleFirstPosi = listView.getFirstVisiblePosition();
        // Converts the adapter position to a child index. For example, first visible 10 and
        // position 12 give child 2. A refresh may have shortened the list since the click.
        if (position < getCount()) {
            View view = listView.getChildAt(position - visibleFirstPosi); // 得到要更新的Item的view
            // getChildAt returns null for a row above or below the screen. Such a row is bound to a
            // spare view, so that its stored data still changes.
            if (view == null) {// 不在可视范围内
                view = getView(position, null, listView);
            }
            ImageView answer_sc_img=view.findViewById(R.id.answer_sc_img);

            ImageView  answer_dz_img=view.findViewById(R.id.answer_dz_img);
            TextView answer_dz_num_tv=view.findViewById(R.id.answer_dz_num_tv);



            if(type==1){//点赞状态发生改变
                if (isOn){//点赞
                    mySaveAnswerDataLists.get(position).setIs_praise("1");
                    answer_dz_img.setImageResource(R.drawable.answer_dz_yes_img);


                    // Turning praise on from a count that is missing, empty or "0" sets it to "1".
                    // Otherwise the count goes up by one, so "4" becomes "5".
                    if(mySaveAnswerDataLists.get(position).getPraise_num()==null
                            ||mySaveAnswerDataLists.get(position).getPraise_num().equals("")
                            ||mySaveAnswerDataLists.get(position).getPraise_num().equals("0")){

                        mySaveAnswerDataLists.get(position).setPraise_num("1");
                    }
                    else {
                        mySaveAnswerDataLists.get(position).setPraise_num(""+ (Integer.parseInt(mySaveAnswerDataLists.get(position).getPraise_num())+1));
                    }

                    answer_dz_num_tv.setText("("+mySaveAnswerDataLists.get(position).getPraise_num()+")");



                }
                else {
                    mySaveAnswerDataLists.get(position).setIs_praise("0");
                    answer_dz_img.setImageResource(R.drawable.answer_dz_no_img);

                    if(mySaveAnswerDataLists.get(position).getPraise_num()==null
                            ||mySaveAnswerDataLists.get(position).getPraise_num().equals("")
                            ||mySaveAnswerDataLists.get(position).getPraise_num().equals("0")){

                        // A count that was missing, empty or already "0" stays at "0" and never
                        // goes below zero here.
                        mySaveAnswerDataLists.get(position).setPraise_num("0");
                    }
                    else {
                        // The count is lowered by one, e.g. "1" becomes "0", which is shown as the
                        // plain label, as getView does. A count that fails to parse becomes "0".
                        try {
                            mySaveAnswerDataLists.get(position).setPraise_num(""+ (Integer.parseInt(mySaveAnswerDataLists.get(position).getPraise_num())-1));

                        }
                        catch (Exception e){
                            mySaveAnswerDataLists.get(position).setPraise_num("0");

                        }

                    }

                    // After the count is lowered, "0" shows the plain label and any other count is
                    // shown in brackets, the same way getView does it.
                    answer_dz_num_tv.setText(mySaveAnswerDataLists.get(position).getPraise_num().equals("0")?"点赞":"("+mySaveAnswerDataLists.get(position).getPraise_num()+")");


                }

            }
            else {//收藏状态发生改变
                // A collection change only touches the flag and its icon; the praise fields stay
                // as they were.
                if (isOn){//收藏
                    mySaveAnswerDataLists.get(position).setIs_collection("1");
                    answer_sc_img.setImageResource(R.drawable.answer_sc_yes_img);

                }
                else {
                    mySaveAnswerDataLists.get(position).setIs_collection("0");

                    answer_sc_img.setImageResource(R.drawable.answer_sc_no_img);

                }



            }


        }
    }
}
