// Stand-in for the playback SDK's PBRoomData: a playback room's video id, its video URL per
// definition type and its signal package.
package com.ixtavan.player.playback.bean;

import java.util.Map;

public class PBRoomData {
    public long videoId;
    /** definition type (as a string) -> video URL */
    public Map<String, String> videoUrls;
    public PackageSignal packageSignal;

    public static class PackageSignal {
        public String packageUrl;
    }
}
