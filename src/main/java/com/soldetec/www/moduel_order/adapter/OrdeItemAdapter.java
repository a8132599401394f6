/*
 * Binds a list of OrderData to ListView rows, one row per entry, and reuses recycled rows through
 * a holder kept in the row's tag. Each row shows the shop, the creation time, a payment status
 * text chosen from the status code, the price divided by 100, the order number and the shop image
 * loaded through GlideManager. The list is held by reference, so the owner changes it in place and
 * then calls notifyDataSetChanged to redraw.
 */
package com.soldetec.www.moduel_order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldetec.www.moduel_order.R;
import com.soldetec.www.moduel_order.bean.OrderData;
import com.wb.baselib.image.GlideManager;

import java.util.List;

public class OrdeItemAdapter extends BaseAdapter {


    /**
     * This is the caller's own list and is not copied, so changes the caller makes appear on the
     * next refresh.
     */
    private List<OrderData> orderBeanList;
    private Context mContext;

    public OrdeItemAdapter(Context context, List<OrderData> list) {
        this.mContext = context;
        this.orderBeanList = list;
    }

    @Override
    public int getCount() {
        return orderBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A new row is inflated and its child views are cached in a ViewHolder only when no recycled
     * view is given. Otherwise the holder stored in the recycled view's tag is reused. After that,
     * every row is rebound from the OrderData at this position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        OrderData orderData = (OrderData) getItem(position);

        View view = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Because no parent is given, the root element's layout_* attributes are not applied
            // from the ListView.
            view = LayoutInflater.from(mContext).inflate(R.layout.order_item_adapter_orderitem_layout, null);
            viewHolder.order_title = view.findViewById(R.id.order_title);
            viewHolder.order_time = view.findViewById(R.id.order_time);
            viewHolder.status_tv = view.findViewById(R.id.status_tv);
            viewHolder.order_pay = view.findViewById(R.id.order_pay);
            viewHolder.order_num = view.findViewById(R.id.order_num);
            viewHolder.course_img = view.findViewById(R.id.course_img);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        viewHolder.order_title.setText(orderData.getShop());
        viewHolder.order_time.setText(orderData.getCreated_at());

        // Status codes 1 to 7 map in order to unpaid, paid, timed out, deleted, refunding,
        // refunded and completed.
        if (orderData.getPay_states().equals("1")) {
            viewHolder.status_tv.setText("未支付");
        } else if (orderData.getPay_states().equals("2")) {
            viewHolder.status_tv.setText("已支付");
        } else if (orderData.getPay_states().equals("3")) {
            viewHolder.status_tv.setText("已超时");
        } else if (orderData.getPay_states().equals("4")) {
            viewHolder.status_tv.setText("已删除");
        } else if (orderData.getPay_states().equals("5")) {
            viewHolder.status_tv.setText("退款中");
        } else if (orderData.getPay_states().equals("6")) {
            viewHolder.status_tv.setText("已退款");
        } else if (orderData.getPay_states().equals("7")) {
            viewHolder.status_tv.setText("已完成");
        }

        // The price string is parsed as an integer and divided by 100 with integer division, so
        // "1999" shows as 19. A price that is not numeric throws NumberFormatException.
        viewHolder.order_pay.setText("支付金额:" + (Integer.parseInt(orderData.getOrder_price())/100));
        viewHolder.order_num.setText("订单号:" + orderData.getOrder_number());

        GlideManager.getInstance().setCommonPhoto(viewHolder.course_img,R.drawable.list_qst,mContext,orderData.getShop_img(),true);

        return view;
    }

    /**
     * Caches a row's child views so that recycled rows skip findViewById.
     */
    class ViewHolder {


        TextView order_title;
        TextView order_time;
        TextView status_tv;
        TextView order_pay;
        TextView order_num;
        ImageView course_img;

    }
}
