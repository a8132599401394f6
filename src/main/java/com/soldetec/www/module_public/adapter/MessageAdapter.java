/*
 * Binds a list of MessageBean items to rows of an Android list through BaseAdapter. getCount and
 * getItem read from the list given to the constructor, which is stored as given and not copied.
 * getView inflates or reuses a row, then fills its title, content and unread dot from the item at
 * that position.
 */
package com.soldetec.www.module_public.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldetec.www.module_public.R;
import com.soldetec.www.module_public.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private Context mContext;
    private List<MessageBean> list;


    public MessageAdapter(Context mContext, List<MessageBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler viewHodler = null;
        // A null convertView means there is no row to reuse. One is inflated, its three child
        // views are looked up once, and the holder is stored as the row's tag so that reused rows
        // skip findViewById.
        if (convertView == null) {
            viewHodler = new ViewHodler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.public_item_messagelist, null);
            viewHodler.title = convertView.findViewById(R.id.message_tv_title);
            viewHodler.content = convertView.findViewById(R.id.message_tv_content);
            viewHodler.dot = convertView.findViewById(R.id.message_iv_dot);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }
        viewHodler.title.setText(list.get(position).getClassify_name());
        viewHodler.content.setText(list.get(position).getMessage_info());
        // Status 0 shows the dot, and any other value hides it. INVISIBLE keeps the dot's space in
        // the layout, so the text does not shift between rows.
        if (list.get(position).getStatus() == 0) {
            viewHodler.dot.setVisibility(View.VISIBLE);
        } else {
            viewHodler.dot.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHodler {
        TextView title, content;
        ImageView dot;
    }


}
