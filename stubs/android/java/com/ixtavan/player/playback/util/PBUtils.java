// Stand-in for the playback SDK's PBUtils: user agent string and definition lookup.
package com.ixtavan.player.playback.util;

import android.content.Context;
import android.os.Build;

import com.ixtavan.player.playback.bean.PBRoomData;

public class PBUtils {
    public static String getUAString(Context context) {
        return context.getPackageName() + " Android/" + Build.VERSION.RELEASE;
    }

    public static boolean hasThisDefinition(PBRoomData roomData, int definition) {
        return roomData.videoUrls != null && roomData.videoUrls.get(String.valueOf(definition)) != null;
    }
}
