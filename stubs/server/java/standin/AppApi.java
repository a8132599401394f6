// Stand-in backend area: the app's version endpoints (audit state at start, update check).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AppApi {
    static void register(StandInServer s) {
        // audit state of the given app build: "1" while that bundle's version is under review
        s.route("api/version/ios", r -> {
            JsonObject app = StandInServer.find(s.list("app_builds"), "bundleId", r.need("bundleId"));
            JsonObject out = new JsonObject();
            out.addProperty("bundleId", r.need("bundleId"));
            out.addProperty("states", app != null && app.get("version").getAsString().equals(r.need("version"))
                    && "2".equals(r.get("tag_type")) ? app.get("states").getAsString() : "0");
            return out;
        });
        // newest published version of the given platform type
        s.route("api/app/getVersion/type=(\\d+)", r -> {
            JsonObject newest = null;
            for (JsonElement e : s.list("app_versions")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("type").getAsString().equals(r.m.group(1)) && (newest == null
                        || v.get("version_code").getAsInt() > newest.get("version_code").getAsInt())) newest = v;
            }
            if (newest == null) throw new StandInServer.Fail("暂无版本");
            JsonObject out = new JsonObject();
            out.add("version_info", newest);
            return out;
        });
        // files the backend publishes (installers, videos), stored base64 under "files"
        s.route("files/(.+)", r -> s.file("files", r.m.group(1)));
    }
}
