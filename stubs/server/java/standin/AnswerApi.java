// Stand-in for the app backend's Q&A area (api/app/wd*): questions users ask about an exercise
// question ("wds", key "wds" in data.json), teacher replies, per-user likes and saves.
package standin;

import static standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class AnswerApi {
    static void register(StandInServer s) {
        // my wds: status 2 = answered, 1 = not yet answered; the row shows who replied
        s.route("api/app/wdMe", r -> {
            String uid = r.need("user_id"), status = r.need("status");
            JsonArray out = new JsonArray();
            for (JsonObject w : page(s, r, w -> str(w, "user_id").equals(uid)
                    && (answered(w) ? "2" : "1").equals(status))) {
                JsonObject o = row(w);
                o.addProperty("user_name", str(w, "t_name"));
                o.addProperty("user_avatar", str(w, "t_avatar"));
                out.add(o);
            }
            return list(out);
        });
        // a question's wds, with the asking user's like and save state
        s.route("api/app/wdList", r -> {
            String q = r.need("ques_id"), uid = r.need("user_id");
            return rows(s, page(s, r, w -> str(w, "ques_id").equals(q)), uid);
        });
        // the wds the user saved
        s.route("api/app/wdCollection", r -> {
            String uid = r.need("user_id");
            return rows(s, page(s, r, w -> has(w, "collect_users", uid)), uid);
        });
        // type 1: is_praise "1" likes / "0" unlikes; type 2: is_collection "1" saves / "0" unsaves
        s.route("api/app/wdAction", r -> {
            String uid = r.need("user_id"), type = r.need("type");
            JsonObject w = StandInServer.find(s.list("wds"), "id", r.need("wd_id"));
            if (w == null) throw new StandInServer.Fail("问答不存在");
            String key = type.equals("1") ? "praise_users" : type.equals("2") ? "collect_users" : null;
            if (key == null) throw new StandInServer.Fail("参数错误");
            String on = r.need(type.equals("1") ? "is_praise" : "is_collection");
            JsonArray users = w.has(key) ? w.getAsJsonArray(key) : new JsonArray();
            w.add(key, users);
            for (int i = users.size() - 1; i >= 0; i--)
                if (users.get(i).getAsString().equals(uid)) users.remove(i);
            if (on.equals("1")) users.add(uid);
            return new StandInServer.Msg("操作成功", null);
        });
        // ask a question about an exercise question
        s.route("api/app/wdAdd", r -> {
            String uid = r.need("user_id");
            if (StandInServer.find(s.list("users"), "id", uid) == null) throw new StandInServer.Fail("用户不存在");
            JsonObject w = new JsonObject();
            w.addProperty("id", s.nextId("wds"));
            w.addProperty("ques_id", r.need("ques_id"));
            w.addProperty("user_id", uid);
            w.addProperty("problem", r.need("problem"));
            w.addProperty("answer", "");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            w.addProperty("created_at", now);
            w.addProperty("updated_at", now);
            s.list("wds").add(w);
            return new StandInServer.Msg("发表成功", null);
        });
    }

    /** The wds that pass the filter, newest first, 10 per page. */
    private static List<JsonObject> page(StandInServer s, StandInServer.Req r, Predicate<JsonObject> f) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.list("wds")) if (f.test(e.getAsJsonObject())) all.add(0, e.getAsJsonObject());
        int from = Math.min((r.page() - 1) * 10, all.size());
        return all.subList(Math.max(from, 0), Math.min(from + 10, all.size()));
    }

    private static JsonObject rows(StandInServer s, List<JsonObject> ws, String uid) {
        JsonArray out = new JsonArray();
        for (JsonObject w : ws) {
            JsonObject u = StandInServer.find(s.list("users"), "id", str(w, "user_id"));
            JsonObject o = row(w);
            o.addProperty("user_name", u == null ? "" : str(u, "user_nickname"));
            o.addProperty("user_avatar", u == null ? "" : str(u, "avatar"));
            o.addProperty("name", str(w, "t_name"));
            o.addProperty("t_avatar", str(w, "t_avatar"));
            o.addProperty("praise_num", String.valueOf(w.has("praise_users") ? w.getAsJsonArray("praise_users").size() : 0));
            o.addProperty("is_praise", has(w, "praise_users", uid) ? "1" : "0");
            o.addProperty("is_collection", has(w, "collect_users", uid) ? "1" : "0");
            out.add(o);
        }
        return list(out);
    }

    /** A wd's own fields, as every list row starts. */
    private static JsonObject row(JsonObject w) {
        JsonObject o = new JsonObject();
        o.addProperty("wd_id", str(w, "id"));
        o.addProperty("ques_id", str(w, "ques_id"));
        o.addProperty("problem", str(w, "problem"));
        o.addProperty("answer", str(w, "answer"));
        o.addProperty("created_at", str(w, "created_at"));
        o.addProperty("updated_at", str(w, "updated_at"));
        return o;
    }

    private static JsonObject list(JsonArray a) {
        JsonObject d = new JsonObject();
        d.add("list", a);
        return d;
    }

    private static boolean answered(JsonObject w) {
        return !str(w, "answer").isEmpty();
    }

    private static boolean has(JsonObject w, String key, String uid) {
        if (!w.has(key)) return false;
        for (JsonElement e : w.getAsJsonArray(key)) if (e.getAsString().equals(uid)) return true;
        return false;
    }
}
