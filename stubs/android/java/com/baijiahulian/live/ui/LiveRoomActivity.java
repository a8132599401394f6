// Stand-in for the live SDK's live-room screen (route /live/liveroom): no video service here, so it
// shows the room it was opened with (student code, name, avatar).
package com.baijiahulian.live.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/live/liveroom")
public class LiveRoomActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("直播间\n房间码：" + getIntent().getStringExtra("code")
                + "\n学员：" + getIntent().getStringExtra("name")
                + "\n头像：" + getIntent().getStringExtra("avatar"));
        setContentView(tv);
    }
}
