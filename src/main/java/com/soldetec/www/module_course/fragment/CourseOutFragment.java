/*
 * Shows a course's chapter outline in an expandable list built from the parcelable list passed in
 * the arguments, and turns chapter actions into playback or a download. A child-row click and the
 * adapter's download callback both send a logged-out user to login first; otherwise they ask the
 * presenter for a room token, with isDown false for playback or true for a download. The
 * presenter's answer comes back in SuccessBjyToken, which branches on the token's type and
 * sub_type. View creation also configures the download component with a storage path before the
 * list is shown.
 */
package com.soldetec.www.module_course.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.common_down.BjyBackPlayDownManager;
import com.soldetec.www.common_down.bean.PlayDownConfig;
import com.soldetec.www.common_down.config.BjyPlayDownConfig;
import com.soldetec.www.module_course.R;
import com.soldetec.www.module_course.adapter.OutLineAdapter;
import com.soldetec.www.module_main.bean.BjyTokenData;
import com.soldetec.www.module_course.bean.CourseInfoChildData;
import com.soldetec.www.module_course.bean.CourseInfoListBean;
import com.soldetec.www.module_course.call.VideoStatusCall;
import com.soldetec.www.module_course.mvp.contranct.CourseOutContranct;
import com.soldetec.www.module_course.mvp.presenter.CourseOutTokenPresenter;
import com.soldetec.www.module_course.view.MyExpandableListView;
import com.wb.baselib.base.fragment.MvpFragment;
import com.wb.baselib.permissions.PerMissionsManager;
import com.wb.baselib.permissions.interfaces.PerMissionCall;
import com.wb.baselib.user.AppLoginUserInfoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程大纲
 */
public class CourseOutFragment extends MvpFragment<CourseOutTokenPresenter> implements CourseOutContranct.CourseOutTokenView {
    private List<CourseInfoListBean> courseInfoListBeans;
    private OutLineAdapter mAdapter;
    private MyExpandableListView myExpandableListView;

    /**
     * The list is cast to an ArrayList of Parcelable beans, so the caller must pass an ArrayList.
     * The key must match the one read in onCreateViewLazy.
     */
    public static CourseOutFragment newInstcace(List<CourseInfoListBean> courseInfoListBeans) {
        CourseOutFragment courseOutFragment = new CourseOutFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("courseInfoChildData", (ArrayList<? extends Parcelable>) courseInfoListBeans);
        courseOutFragment.setArguments(bundle);
        return courseOutFragment;
    }

    @Override
    public boolean isLazyFragment() {
        // Not lazy, so the outline and the download setup are built as soon as the view is
        // created.
        return false;
    }

    @Override
    protected CourseOutTokenPresenter onCreatePresenter() {
        return new CourseOutTokenPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.course_courseout_layout);

        // 百家云账号id
        new BjyPlayDownConfig.Builder()
                .with(getActivity())
                .setBjyId(0L)
                .setFilePath(getVideoDownLoadPath())
                .bulider();
        // The click handlers index this list with the adapter's group and child positions, so its
        // order must match the rows the adapter draws.
        courseInfoListBeans = getArguments().getParcelableArrayList("courseInfoChildData");
        myExpandableListView = getViewById(R.id.course_exl);
        mAdapter = new OutLineAdapter(courseInfoListBeans, getActivity());
        myExpandableListView.setAdapter(mAdapter);
        setListener();
    }

    @Override
    protected void setListener() {
        super.setListener();
        myExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning true consumes the click even when it was turned into a login prompt.
                if (toLoginIfLoggedOut()) return true;
                // Group position selects the section and child position selects the chapter within
                // it.
                CourseInfoChildData child = courseInfoListBeans.get(groupPosition).getChild().get(childPosition);
                // Playback needs only the token, so no chapter data is passed along.
                mPresenter.getBjyToken(child.getId(), false,null);
                return true;
            }
        });
        mAdapter.setmCall(new VideoStatusCall() {
            @Override
            public void getVideoCall(CourseInfoChildData data) {
                if (toLoginIfLoggedOut()) return;
                // Downloads pass the chapter itself because SuccessBjyToken takes the course,
                // section and file names for the download from it.
                mPresenter.getBjyToken(data.getId(), true,data);
            }
        });
    }

    /** Logged out, a chapter opens the login screen, as MainActivity's tab guard does, and nothing else. */
    private boolean toLoginIfLoggedOut() {
        if (AppLoginUserInfoUtils.getInstance().getUserLoginInfo() != null) return false;
        ARouter.getInstance().build("/public/LoginActivity").withBoolean("isAgainLogin", true).navigation();
        return true;
    }

    /**
     * @return 得到下载百家云视频的下载路径
     */
    public String getVideoDownLoadPath() {
        // Prefers the app-specific external directory named VideoFiles. The fixed fallback path is
        // used only when that directory is unavailable and external storage is mounted; otherwise
        // the method returns null.
        String path = null;
        File external = getActivity().getExternalFilesDir("VideoFiles");
        if (external != null) {
            path = external.getAbsolutePath();
        }
        if (TextUtils.isEmpty(path) && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.soldetec.www.app/cache/VideoFiles/";
        }
        return path;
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
    public void SuccessBjyToken(final BjyTokenData bjyTokenData, boolean isDown,final  CourseInfoChildData childData) {
        // A download starts only for type "1" with sub_type "huifang"; every other combination
        // does nothing in this branch.
        if (isDown){//需要下载
            if (bjyTokenData.getType().equals("1")){
                if (bjyTokenData.getSub_type().equals("huifang")){
                    // Write-storage permission is requested before the download is queued, and the
                    // download is built inside the permission callback.
                    PerMissionsManager.newInstance().getUserPerMissions(getActivity(), new PerMissionCall() {
                        @Override
                        public void userPerMissionStatus(boolean isPerMission) {
                            // Long.parseLong on the user id and room id runs before the try block,
                            // so a non-numeric value throws here instead of reaching showErrorMsg.
                            PlayDownConfig playDownConfig = new PlayDownConfig.Bulider()
                                    .setCourerName(childData.getBasis_title())
                                    .setEncryptType(0)
                                    .setFileName(childData.getPeriods_title())
                                    .setOccName(childData.getClassify_title())
                                    .setSectionName(childData.getChapter_title())
                                    .setSessionId("0")
                                    .setToken(bjyTokenData.getToken())
                                    .setuId(Long.parseLong(AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid()))
                                    .setVideoId(Long.parseLong(bjyTokenData.getRoom_id()))
                                    .builder();
                            // If startDown fails, the exception message is shown as a toast and
                            // the confirmation toast is skipped.
                            try {
                                BjyBackPlayDownManager.Instance().startDown(playDownConfig);
                                Toast.makeText(getActivity(),"已加入课程缓存中....",Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                                showErrorMsg(e.getMessage());
                            }
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        }else {
            // Playback also requires type "1". Sub_type "zhibo" opens the live room with the
            // user's nickname, avatar and student code, and any other sub_type opens the replay
            // player with the room id and token.
            if (bjyTokenData.getType().equals("1")){//百家云直播流
                if (bjyTokenData.getSub_type().equals("zhibo")){//直播
                    Bundle bundle=new Bundle();
                    bundle.putString("name", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUserNiceName());
                    bundle.putString("code", bjyTokenData.getStudent_code());
                    bundle.putString("avatar",AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUserAval());
                    ARouter.getInstance().build("/live/liveroom").with(bundle).navigation();
                }else {//回放
                    Bundle bundle=new Bundle();
                    bundle.putString("pb_room_id",bjyTokenData.getRoom_id()+"");
                    bundle.putString("pb_room_token",bjyTokenData.getToken());
                    // The replay player is given a session id of "-1" and a deploy value of 2.
                    bundle.putString("pb_room_session_id","-1");
                    bundle.putInt("pb_room_deploy",2);
                    ARouter.getInstance().build("/backplay/play").with(bundle).navigation();
                }
            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showLongToast(msg);
    }
}
