/*
 * Lets the logged-in user edit their profile (avatar, nickname, sex, birthday, city and signature)
 * and sends the edited values to the server as multipart request parts through the presenter.
 * initView loads the stored login info into userLoginInfo and hands it to a list adapter. Each row
 * click opens a picker or dialog that changes userLoginInfo and pushes it back to the adapter, and
 * an avatar pick fills postImage with a compressed file. Save reads the adapter's data plus the
 * signature field. getInfo then writes the server's reply back into the stored login info and
 * announces the change on the RxBus.
 */
package com.soldetec.www.module_usering.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.soldetec.www.module_usering.R;
import com.soldetec.www.module_usering.adapter.PersonalAdapter;
import com.soldetec.www.module_usering.bean.UserBean;
import com.soldetec.www.module_usering.mvp.controller.UserController;
import com.soldetec.www.module_usering.mvp.presenter.UserPresent;
import com.soldetec.www.module_usering.view.AddressInitTask;
import com.wb.baselib.view.MyListView;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.bean.UserLoginBean;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.FileUtils;
import com.wb.baselib.view.TopBarView;
import com.wb.rxbus.taskBean.RxLoginBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

@Route(path = "/user/updatauser")
public class UserActivity extends MvpActivity<UserPresent> implements UserController.UserView {
    private TopBarView topBarView;
    private MyListView list;
    private PersonalAdapter personalAdapter;
    /**
     * Five row labels, handed to the adapter; the click handler below treats list positions 0 to 4
     * as avatar, nickname, sex, birthday and city.
     */
    private static final int[] words = {R.string.user_personal_icon, R.string.user_personal_name, R.string.user_personal_sex, R.string.user_personal_birthday, R.string.user_personal_city};
    //修改图片
    private File postImage = null;
    private EditText content;
    /**
     * Shared, mutable copy of the login info that every picker callback edits and re-sends to the
     * adapter.
     */
    private UserLoginBean userLoginInfo;

    @Override
    protected UserPresent onCreatePresenter() {
        // The activity itself is the view, so the presenter reports back through the UserView
        // methods below.
        return new UserPresent(UserActivity.this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_personaldetails);
        topBarView = getViewById(R.id.topbarview);
        list = getViewById(R.id.lv_personal_list);
        content = getViewById(R.id.et_personal_content);
        topBarView.getCenterTextView().setText("个人信息");
        topBarView.getRightTextView().setText("保存");
        // Every later edit depends on this object, so it must be loaded before any listener fires.
        userLoginInfo = AppLoginUserInfoUtils.getInstance().getUserLoginInfo();
        content.setText(userLoginInfo.getUserExt());
        personalAdapter = new PersonalAdapter(this, words, userLoginInfo);
        list.setAdapter(personalAdapter);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

        topBarView.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, final int action, String tag) {
                // 2: 左侧返回
                if (action == 2) {
                    UserActivity.this.finish();
                }
                // 3: 右侧保存
                if (action == 3) {
                    // The adapter's data is the source for save. Only the signature is taken
                    // straight from the EditText and overwrites the value held there.
                    UserLoginBean userLoginAdapterData = personalAdapter.getUserData();
                    userLoginAdapterData.setUserExt(content.getText().toString().trim());
                    Map<String,RequestBody> params=new HashMap<>();
                       // Each text value is wrapped as a text/plain body by toRequestBodyOfText;
                       // the "id" part is filled from getUserPwd.
                       params.put("id",UserActivity.this.toRequestBodyOfText(userLoginAdapterData.getUserPwd()));
                       params.put("user_nickname",UserActivity.this.toRequestBodyOfText(userLoginAdapterData.getUserNiceName()));
                       params.put("sex",UserActivity.this.toRequestBodyOfText(userLoginAdapterData.getUserSex()));
                       params.put("signature",UserActivity.this.toRequestBodyOfText(userLoginAdapterData.getUserExt()));
                       params.put("city",UserActivity.this.toRequestBodyOfText(userLoginAdapterData.getUserClass()));
                       params.put("birthday",UserActivity.this.toRequestBodyOfText(userLoginAdapterData.getUserBri()));
                    // With no compressed image, "file" is sent as the text "0". That also happens
                    // when compression failed, because compressImage then leaves postImage null.
                    if (postImage==null){
                        params.put("file",UserActivity.this.toRequestBodyOfText("0"));
                    }else{
                         RequestBody body = RequestBody.create(MediaType.parse("image/*"),postImage);
                        // The key is shaped so that, once placed inside a part's form-data
                        // name="..." header, it closes the name and adds a filename attribute to
                        // the file part.
                        params.put("file\"; filename=\"" + postImage.getName() + "\"", body);
                    }
                    // The result arrives asynchronously through getInfo, or through showErrorMsg
                    // and the loading callbacks.
                    mPresenter.getUserInfo(params);

                }
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // Request code 1 is the only one started here; the picked URI is handled in
                    // onActivityResult.
                    Intent intent = new Intent();
                    /* 开启Pictures画面Type设定为image */
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    /* 取得相片后返回本画面 */
                    startActivityForResult(intent, 1);
                }
                if (position == 1) {
                    StyledDialog.buildNormalInput("昵称", "请输入昵称", "", "确定", "取消", new MyDialogListener() {
                        // Holds the trimmed text captured by onGetInput, which must run before
                        // onFirst reads it.
                        private String input;

                        @Override
                        public void onFirst() {
                            // Characters above 0x80 count twice toward the 20 limit. For example,
                            // 10 Chinese characters give 10 + 10 = 20 and are accepted, while 11
                            // give 22 and are rejected.
                            char[] chars = input.toCharArray();
                            int n = 0;
                            for (int i = 0; i < chars.length; i++) {
                                if (chars[i] > 0x80) {
                                    n++;
                                }
                            }
                            if (input.toCharArray().length + n > 20) {
                                showShortToast("昵称不得多于20个字符");
                                return;
                            }

                            // Empty input, including input that was only spaces, leaves the
                            // nickname unchanged without any message.
                            if (input.toCharArray().length == 0) {
                                return;
                            }
                            userLoginInfo.setUserNiceName(input);
                            // Re-sending the edited object to the adapter is how the change
                            // reaches the save step, which reads from the adapter.
                            personalAdapter.setUserData(userLoginInfo);
                        }

                        @Override
                        public void onSecond() {

                        }

                        @Override
                        public void onGetInput(CharSequence input1, CharSequence input2) {
                            super.onGetInput(input1, input2);
                            input = input1.toString().trim();
                        }

                        @Override
                        public void onCancle() {
                        }
                    })
                            .setInputSize(15)
                            .show();
                }
                if (position == 2) {
                    // The option order sets the codes stored below: 男 is "0", 女 is "1", 保密 is "2",
                    // and index 3 (取消) stores nothing.
                    List<String> list = new ArrayList<>();
                    list.add("男");
                    list.add("女");
                    list.add("保密");
                    list.add("取消");
                    StyledDialog.buildIosSingleChoose(list, new MyItemDialogListener() {

                        @Override
                        public void onItemClick(CharSequence text, int position) {
                            // The inner position is the chosen option's index and shadows the row
                            // position of the outer click.
                            if (position == 0) {
                                userLoginInfo.setUserSex("0");
                                personalAdapter.setUserData(userLoginInfo);
                            }
                            if (position == 1) {
                                userLoginInfo.setUserSex("1");
                                personalAdapter.setUserData(userLoginInfo);
                            }
                            if (position == 2) {
                                userLoginInfo.setUserSex("2");
                                personalAdapter.setUserData(userLoginInfo);
                            }
                            if (position == 3) {
                                StyledDialog.dismissLoading();
                            }
                        }
                    }).show();
                }
                if (position == 3) {
                    DatePicker picker = new DatePicker(UserActivity.this);
                    // Selectable dates run from 1970-01-01 to 2025-12-31, and the picker opens on
                    // 2000-01-01.
                    picker.setRangeEnd(2025, 12, 31);
                    picker.setRangeStart(1970, 1, 1);
                    picker.setSelectedItem(2000, 1, 1);
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            // Stored as year-month-day, joined with "-" exactly as the picker
                            // hands the strings over.
                            userLoginInfo.setUserBri(year + "-" + month + "-" + day);
                            personalAdapter.setUserData(userLoginInfo);
                        }
                    });
                    picker.show();
                }
                if (position == 4) {
                    // The province data loads in the task; the picker is built only in the success
                    // callback, and a failure just shows a toast.
                    new AddressInitTask(UserActivity.this, new AddressInitTask.InitCallback() {
                        @Override
                        public void onDataInitSuccess(ArrayList<Province> data) {
                            AddressPicker picker = new AddressPicker(UserActivity.this, data);
                            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                                @Override
                                public void onAddressPicked(Province province, City city, County county) {
                                    String provinceName = province.getName();
                                    String cityName = "";
                                    if (city != null) {
                                        cityName = city.getName();
                                        // When the city level is a generic name such as 市辖区, 市 or
                                        // 县, the province name is stored instead and no toast is
                                        // shown. For example, a province with city 市辖区 saves the
                                        // province name.
                                        if (cityName.equals("市辖区")||cityName.equals("市")||cityName.equals("县")) {
                                            userLoginInfo.setUserClass(provinceName);
                                            personalAdapter.setUserData(userLoginInfo);
                                            return;
                                        }
                                    }
                                    String countyName = "";
                                    // The county name only appears in the toast and is never
                                    // saved.
                                    if (county != null) {
                                        countyName = county.getName();
                                    }
                                    // If city was null, an empty string is stored as the city.
                                    userLoginInfo.setUserClass(cityName);
                                    personalAdapter.setUserData(userLoginInfo);
                                    showShortToast(" " + cityName+" "+countyName);
                                }
                            });
                            picker.show();
                        }

                        @Override
                        public void onDataInitFailure() {
                            showShortToast("数据初始化失败");
                        }
                    }).execute();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every result, including a cancelled pick. A null data makes data.getData()
        // throw, which is swallowed; a picked image that cannot be read shows a toast. Either
        // way postImage keeps its previous value.
        personalAdapter.setData(data, requestCode);
        // The URI is turned into a path string, and loadImg compresses it into postImage.
        try {
            loadImg(FileUtils.getImg(this, data.getData()));
        } catch (Exception e) {
            if (data != null && data.getData() != null) {
                showShortToast("图片加载失败");
            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showLoadV(String msg) {
        showLoadDiaLog(msg);
    }

    @Override
    public void closeLoadV() {
        hidLoadDiaLog();
    }

    @Override
    public void getInfo(UserBean bean) {
      showShortToast("修改成功");
      // Server-returned values replace the local edits, so the stored login info matches what was
      // saved; the numeric sex becomes a string such as "1".
      userLoginInfo.setUserNiceName(bean.getUser_nickname());
      userLoginInfo.setUserSex(bean.getSex()+"");
      userLoginInfo.setUserExt(bean.getSignature());
      userLoginInfo.setUserClass(bean.getCity());
      userLoginInfo.setUserBri(bean.getBirthday());
      userLoginInfo.setUserAval(bean.getImg());
      // Persisting before posting means listeners that reread the stored login info see the new
      // values.
      AppLoginUserInfoUtils.getInstance().saveLoginInfo(userLoginInfo);
      // Event code 99 is how other screens learn that the login info changed.
      RxBus.getIntanceBus().post(new RxLoginBean(99));
    }

    /**
     * 加载图片
     *
     * @param path 文件路径
     */
    private void loadImg(String path) {
        // A failed compression sets postImage to null, which discards any earlier picked image.
        postImage = compressImage(path);
    }

    /**
     * 压缩待上传的图片，失败时返回null
     */
    private File compressImage(String path) {
        try {
            // Luban compresses the file at path. An IOException is printed and yields null rather
            // than propagating.
            return Luban.with(AppUtils.getContext())
                    .load(new File(path))
                    .get(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public RequestBody toRequestBodyOfText(String value) {
        MediaType textType = MediaType.parse("text/plain");
        return RequestBody.create(textType,value );
    }
}
