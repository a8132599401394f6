/*
 * Backs the profile list with one row per label resource in words, each row filled from the held
 * UserLoginBean according to its position. Row 0 shows the avatar, preferring an image picked
 * through setData over the stored avatar address. Rows 1 to 4 show the nickname, the sex as text,
 * the birthday and the value of getUserClass. setUserData and setData replace the source and then
 * refresh the list.
 */
package com.soldetec.www.module_usering.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldetec.www.module_usering.R;
import com.wb.baselib.bean.UserLoginBean;
import com.wb.baselib.image.GlideManager;

/**
 * Rows of the profile screen, in the order of the labels: avatar, nickname, sex, birthday, city.
 */
public class PersonalAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * String resource ids of the row labels. Its length is the row count, so any row past index 4
     * shows a label only.
     */
    private int[] words;
    private UserLoginBean userData;
    //相册选取的头像
    private Uri imgUri;

    public PersonalAdapter(Context mContext, int[] words, UserLoginBean userData) {
        this.mContext = mContext;
        this.words = words;
        this.userData = userData;
    }

    public UserLoginBean getUserData() {
        return userData;
    }

    public void setUserData(UserLoginBean userData) {
        this.userData = userData;
        notifyDataSetChanged();
    }

    public void setData(Intent data, int requestCode) {
        // Only request code 1 with a returned Uri is accepted. Any other result leaves the shown
        // avatar unchanged.
        if (requestCode == 1 && data != null && data.getData() != null) {
            imgUri = data.getData();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return words.length;
    }

    @Override
    public Object getItem(int position) {
        return words[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The convertView is not reused, so each row is inflated fresh and starts from the
        // layout's defaults.
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_item_personal, null);
        TextView name = view.findViewById(R.id.personal_name_tv);
        TextView value = view.findViewById(R.id.personal_value_tv);
        ImageView icon = view.findViewById(R.id.personal_icon_img);
        name.setText(words[position]);
        if (position == 0) {
            icon.setVisibility(View.VISIBLE);
            GlideManager.getInstance().setGlideRoundTransImage(icon, R.drawable.touxiang, mContext,
                    imgUri != null ? imgUri.toString() : userData.getUserAval());
        } else if (position == 1) {
            value.setText(userData.getUserNiceName());
        } else if (position == 2) {
            String sex = userData.getUserSex();
            // "0" gives 男, "1" gives 女 and "2" gives 保密. Any other value, null included, leaves
            // the text empty.
            value.setText("0".equals(sex) ? "男" : "1".equals(sex) ? "女" : "2".equals(sex) ? "保密" : "");
        } else if (position == 3) {
            value.setText(userData.getUserBri());
        } else if (position == 4) {
            value.setText(userData.getUserClass());
        }
        return view;
    }
}
