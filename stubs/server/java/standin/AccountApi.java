// Stand-in backend area: accounts (login, SMS codes, register, passwords), profile updates with an
// uploaded avatar, messages per user with a read flag, orders per user.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Random;
import java.util.UUID;

final class AccountApi {
    private static final Random RANDOM = new Random();

    static void register(StandInServer s) {
        s.route("api/app/login", r -> {
            JsonObject u = StandInServer.find(s.list("users"), "mobile", r.need("mobile"));
            if (u == null) throw new StandInServer.Fail("该手机号未注册");
            if (!u.get("password").getAsString().equals(r.need("user_pass"))) throw new StandInServer.Fail("密码错误");
            u.addProperty("remember_token", UUID.randomUUID().toString().replace("-", ""));
            JsonObject out = u.deepCopy();
            out.remove("password");
            return new StandInServer.Msg("登录成功", out);
        });
        // a code per phone and purpose (register, getpassword, editmobile); the newest one counts
        s.route("api/app/getsmscode", r -> {
            String mobile = r.need("mobile"), type = r.need("sms_type");
            boolean known = StandInServer.find(s.list("users"), "mobile", mobile) != null;
            if (type.equals("register") && known) throw new StandInServer.Fail("该手机号已注册");
            if (!type.equals("register") && !known) throw new StandInServer.Fail("该手机号未注册");
            JsonArray codes = s.list("sms_codes");
            JsonObject old = code(codes, mobile, type);
            if (old != null) codes.remove(old);
            JsonObject c = new JsonObject();
            c.addProperty("mobile", mobile);
            c.addProperty("sms_type", type);
            c.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
            codes.add(c);
            System.out.println("[standin] SMS code " + c.get("code").getAsString() + " for " + mobile + " (" + type + ")");
            return new StandInServer.Msg("验证码已发送", new JsonObject());
        });
        s.route("api/app/register", r -> {
            String mobile = r.need("mobile");
            if (StandInServer.find(s.list("users"), "mobile", mobile) != null) throw new StandInServer.Fail("该手机号已注册");
            use(s, mobile, r.need("sms_code"), "register");
            JsonObject u = new JsonObject();
            u.addProperty("id", s.nextId("users"));
            u.addProperty("mobile", mobile);
            u.addProperty("password", r.need("user_pass"));
            u.addProperty("user_nickname", mobile);
            for (String f : new String[]{"avatar", "birthday", "city", "signature", "remember_token"}) u.addProperty(f, "");
            u.addProperty("sex", "2");
            u.addProperty("status", 1);
            u.addProperty("reg_type", r.get("reg_type"));
            s.list("users").add(u);
            JsonObject out = new JsonObject();
            out.add("id", u.get("id"));
            return new StandInServer.Msg("注册成功", out);
        });
        // recovery (code for getpassword) and change (code for editmobile) both set a new password
        s.route("api/app/getpassword", r -> {
            JsonObject u = StandInServer.find(s.list("users"), "mobile", r.need("mobile"));
            if (u == null) throw new StandInServer.Fail("该手机号未注册");
            String mobile = u.get("mobile").getAsString(), given = r.need("sms_code");
            JsonObject c = code(s.list("sms_codes"), mobile, "getpassword");
            use(s, mobile, given, c != null && c.get("code").getAsString().equals(given) ? "getpassword" : "editmobile");
            u.addProperty("password", r.need("user_pass"));
            return new StandInServer.Msg("密码修改成功", null);
        });
        s.route("api/app/edituser", r -> {
            JsonObject u = StandInServer.find(s.list("users"), "id", r.need("id"));
            if (u == null) throw new StandInServer.Fail("用户不存在");
            for (String f : new String[]{"user_nickname", "sex", "signature", "city", "birthday"}) {
                if (r.get(f) != null) u.addProperty(f, r.get(f));
            }
            byte[] img = r.files.get("file");
            if (img != null && img.length > 0) {
                int id = s.nextId("uploads");
                String name = "avatar_" + u.get("id").getAsString() + "_" + id + ".jpg";
                JsonObject f = new JsonObject();
                f.addProperty("id", id);
                f.addProperty("name", name);
                f.addProperty("base64", Base64.getEncoder().encodeToString(img));
                s.list("uploads").add(f);
                u.addProperty("avatar", "http://api.app.example/uploads/" + name);
            }
            JsonObject out = new JsonObject();
            for (String f : new String[]{"user_nickname", "sex", "signature", "city", "birthday"}) out.add(f, u.get(f));
            out.add("img", u.get("avatar"));
            return new StandInServer.Msg("修改成功", out);
        });
        s.route("uploads/(.+)", r -> s.file("uploads", r.m.group(1)));
        // newest first, 10 a page; status 0 = unread
        s.route("api/app/message/id=(\\d+)/page=(\\d+)", r -> {
            JsonArray mine = new JsonArray();
            JsonArray all = s.list("messages");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject m = all.get(i).getAsJsonObject();
                if (m.get("user_id").getAsString().equals(r.m.group(1))) mine.add(m);
            }
            int page = Integer.parseInt(r.m.group(2));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(page * 10, mine.size()); i++) {
                JsonObject m = mine.get(i).getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("message_id", m.get("id"));
                o.add("classify_name", m.get("classify_name"));
                o.add("message_info", m.get("message_info"));
                o.add("created_at", m.get("created_at"));
                o.add("status", m.get("status"));
                list.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            out.addProperty("total", mine.size());
            out.addProperty("current_page", String.valueOf(page));
            return out;
        });
        s.route("api/app/message/getone/m_id=(\\d+)", r -> {
            JsonObject m = StandInServer.find(s.list("messages"), "id", r.m.group(1));
            if (m == null) throw new StandInServer.Fail("消息不存在");
            m.addProperty("status", 1);
            JsonObject out = new JsonObject();
            out.add("mess_id", m.get("id"));
            out.add("message_info", m.get("message_info"));
            out.add("created_at", m.get("created_at"));
            out.add("classify_name", m.get("classify_name"));
            return out;
        });
        s.route("api/order", r -> {
            String uid = r.need("user_id");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("user_id").getAsString().equals(uid)) list.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("order_data", list);
            return out;
        });
    }

    private static JsonObject code(JsonArray codes, String mobile, String type) {
        for (JsonElement e : codes) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("mobile").getAsString().equals(mobile) && c.get("sms_type").getAsString().equals(type)) return c;
        }
        return null;
    }

    /** Checks the code sent to mobile for that purpose and uses it up. */
    private static void use(StandInServer s, String mobile, String given, String type) {
        JsonObject c = code(s.list("sms_codes"), mobile, type);
        if (c == null || !c.get("code").getAsString().equals(given)) throw new StandInServer.Fail("验证码错误");
        s.list("sms_codes").remove(c);
    }
}
