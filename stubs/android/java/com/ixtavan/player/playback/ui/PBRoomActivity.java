// Stand-in for the playback SDK's player screen (route /backplay/play): no video service here, so it
// shows the playback room it was opened with (room id, session, token, deploy).
package com.ixtavan.player.playback.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/backplay/play")
public class PBRoomActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("回放\n房间：" + getIntent().getStringExtra("pb_room_id")
                + "\n场次：" + getIntent().getStringExtra("pb_room_session_id")
                + "\n令牌：" + getIntent().getStringExtra("pb_room_token")
                + "\n部署：" + getIntent().getIntExtra("pb_room_deploy", 0));
        setContentView(tv);
    }
}
