// Stand-in backend area: the question bank (subjects, chapter trees, papers, answer records, statistics,
// wrong-question book, favourites). Data (data.json keys; ids are numbers, compared as strings):
//   subjects:   {id, name}                                  first-level classifications (classify_id = id)
//   chapters:   {id, classify_id, parent_id, name}          chapter tree of a subject, parent_id 0 = top level
//   papers:     {id, classify_id, type, name}               type 1 past paper (历年真题), 2 mock exam (模拟考试)
//   questions:  {id, classify_id, chapter_id, paper_id, type, title, options[{answer, content}], answer, analysis}
//               type 1 single choice, 2 multiple choice, 3 true/false; answer e.g. "A" or "AB"; paper_id 0 = none
//   records:    {id, user_id, classify_id, kind, ref_id, finished, answers[{ques_id, answer, right}], time}
//               one answer sheet; kind = the testType it was made with: 1 smart practice, 2 paper (ref_id paper),
//               3 chapter (ref_id chapter), 4 daily practice, 9 wrong-question retest, 10 favourites retest
//               (ref_id = classify_id for 1, 4, 9, 10); answers has one entry per question of the set, answer ""
//               while not answered; time "yyyy-MM-dd HH:mm:ss"
//   favourites: {user_id, ques_id}
//   purchases:  {user_id, classify_id}                      never written by the server; only tests add to it
// The wrong-question book and favourites trees hand chapter ids as classify_id to /dotesting/test (9, 10).
package standin;

import static standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

final class TestingApi {
    private static StandInServer s;

    static void register(StandInServer server) {
        s = server;
        s.route("api/app/oneClassify", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("subjects")) {
                list.add(obj("classify_id", str(e, "id"), "name", str(e, "name")));
            }
            return wrap("list", list);
        });
        // overview of one subject, computed from the user's records
        s.route("api/app/statistics", r -> {
            String uid = r.need("user_id"), cid = r.need("classify_id");
            Set<String> qs = ids(s.list("questions"), "classify_id", cid);
            Map<String, Boolean> last = lastAnswers(uid);
            int done = 0, right = 0, given = 0, givenRight = 0;
            for (String q : qs) {
                if (last.containsKey(q)) { done++; if (last.get(q)) right++; }
            }
            String today = day(new Date()), yesterday = day(new Date(System.currentTimeMillis() - 86400000L));
            int[] t = new int[2], y = new int[2];   // answers, right answers on that day
            Set<String> lnzt = new HashSet<>(), mnks = new HashSet<>(), keepDays = new HashSet<>();
            String isDo = "0";
            int records = 0;
            for (JsonObject rec : records(uid)) {
                if (!str(rec, "classify_id").equals(cid)) continue;
                records++;
                String d = str(rec, "time").substring(0, 10);
                for (JsonElement a : rec.getAsJsonArray("answers")) {
                    if (str(a, "answer").isEmpty()) continue;
                    boolean ok = a.getAsJsonObject().get("right").getAsBoolean();
                    given++;
                    if (ok) givenRight++;
                    int[] c = d.equals(today) ? t : d.equals(yesterday) ? y : null;
                    if (c != null) { c[0]++; if (ok) c[1]++; }
                }
                int kind = rec.get("kind").getAsInt();
                if (kind == 2 && rec.get("finished").getAsBoolean()) {
                    JsonObject p = StandInServer.find(s.list("papers"), "id", str(rec, "ref_id"));
                    (str(p, "type").equals("1") ? lnzt : mnks).add(str(p, "id"));
                }
                if (kind == 4) {
                    keepDays.add(d);
                    if (d.equals(today)) isDo = "1";
                }
            }
            JsonObject o = obj("question_count", qs.size(), "do_ques", done, "right_count", right,
                    "wrong_count", done - right, "count", given, "correct", pct(givenRight, given),
                    "accuracy", pct(givenRight, given) + "%", "sup_right", t[1] - y[1],
                    "sup_wrong", (t[0] - t[1]) - (y[0] - y[1]), "sup_correct", pct(t[1], t[0]) - pct(y[1], y[0]),
                    "lnzt", lnzt.size(), "mnks", mnks.size(), "keep", keepDays.size(), "is_do", isDo,
                    "do_count", records, "sum_count", given);
            o.addProperty("user_is_buy", bought(uid, cid));
            return o;
        });
        // chapter tree with progress ("done/total") and accuracy of the user's last answers
        s.route("api/question/chapter/list", r -> {
            String uid = r.need("user_id"), cid = r.need("id");
            Map<String, Boolean> last = lastAnswers(uid);
            int buy = bought(uid, cid);
            return wrap("list", tree(cid, "0", "child", (ch, qs) -> {
                int done = 0, right = 0;
                for (String q : qs) if (last.containsKey(q)) { done++; if (last.get(q)) right++; }
                JsonObject o = obj("id", str(ch, "id"), "name", str(ch, "name"),
                        "schedule", done + "/" + qs.size(), "accuracy", pct(right, done) + "%");
                o.addProperty("user_is_buy", buy);
                return o;
            }));
        });
        // the last unfinished chapter practice of the subject
        s.route("api/question/chapter/again", r -> {
            JsonObject rec = lastUnfinished(r.need("user_id"), r.need("classify_id"), 3, null);
            if (rec == null) return new JsonObject();
            JsonObject ch = StandInServer.find(s.list("chapters"), "id", str(rec, "ref_id"));
            return obj("chapter_name", str(ch, "name"), "report_id", str(rec, "id"));
        });
        s.route("api/question/paper/list", r -> {
            String uid = r.need("user_id"), cid = r.need("classify_id"), type = r.need("paper_type");
            List<JsonObject> papers = new ArrayList<>();
            for (JsonElement e : s.list("papers")) {
                if (str(e, "classify_id").equals(cid) && str(e, "type").equals(type)) papers.add(e.getAsJsonObject());
            }
            JsonArray list = new JsonArray();
            for (int i = (r.page() - 1) * 10; i < Math.min(papers.size(), r.page() * 10); i++) {
                JsonObject o = obj("id", str(papers.get(i), "id"), "classify_name", str(papers.get(i), "name"));
                o.addProperty("user_is_buy", bought(uid, cid));
                list.add(o);
            }
            return wrap("list", list);
        });
        // the last unfinished paper of that kind in the subject
        s.route("api/question/paper/again", r -> {
            String cid = r.need("classify_id");
            JsonObject rec = lastUnfinished(r.need("user_id"), cid, 2, r.need("type"));
            if (rec == null) return new JsonObject();
            JsonObject p = StandInServer.find(s.list("papers"), "id", str(rec, "ref_id"));
            return obj("classify_name", str(StandInServer.find(s.list("subjects"), "id", cid), "name"),
                    "paper_name", str(p, "name"), "paper_id", str(p, "id"));
        });
        // the user's records of the subject by day, newest first; type "0" unfinished, "1" finished
        s.route("api/question/record/list", r -> {
            String cid = r.need("classify_id");
            boolean finished = "1".equals(r.need("type"));
            Map<String, JsonObject> days = new LinkedHashMap<>();
            Map<String, int[]> counts = new HashMap<>();
            List<JsonObject> recs = records(r.need("user_id"));
            for (int i = recs.size() - 1; i >= 0; i--) {
                JsonObject rec = recs.get(i);
                if (!str(rec, "classify_id").equals(cid) || rec.get("finished").getAsBoolean() != finished) continue;
                String d = str(rec, "time").substring(0, 10);
                JsonObject day = days.computeIfAbsent(d, k -> obj("time", k, "data", new JsonArray()));
                int[] c = counts.computeIfAbsent(d, k -> new int[2]);
                int notDone = 0;
                for (JsonElement a : rec.getAsJsonArray("answers")) {
                    if (str(a, "answer").isEmpty()) notDone++;
                    else { c[0]++; if (a.getAsJsonObject().get("right").getAsBoolean()) c[1]++; }
                }
                day.getAsJsonArray("data").add(obj("id", str(rec, "id"), "name", recordName(rec),
                        "ques_count", rec.getAsJsonArray("answers").size(), "not_count", notDone,
                        "is_sub", finished ? "1" : "0"));
                day.addProperty("do_num", String.valueOf(c[0]));
                day.addProperty("right_count", String.valueOf(c[1]));
                day.addProperty("accuracy", String.valueOf(pct(c[1], c[0])));
            }
            JsonArray list = new JsonArray();
            days.values().forEach(list::add);
            return wrap("list", list);
        });
        // favourite questions counted per chapter (chapters without any are left out)
        s.route("api/question/collection/list", r -> {
            String uid = r.need("user_id");
            Set<String> fav = new HashSet<>();
            for (JsonElement e : s.list("favourites")) if (str(e, "user_id").equals(uid)) fav.add(str(e, "ques_id"));
            Map<String, Boolean> last = lastAnswers(uid);
            return wrap("list", tree(r.need("classify_id"), "0", "child", (ch, qs) -> {
                int n = 0, right = 0;
                for (String q : qs) if (fav.contains(q)) { n++; if (Boolean.TRUE.equals(last.get(q))) right++; }
                return n == 0 ? null : obj("classify_id", str(ch, "id"), "classify_name", str(ch, "name"),
                        "ques_count", n, "right_count", right);
            }));
        });
        // questions ever answered wrong, per chapter, and how many of them the last answer got right
        s.route("api/question/error/list", r -> {
            String uid = r.need("user_id");
            Set<String> wrong = new HashSet<>();
            for (JsonObject rec : records(uid)) {
                for (JsonElement a : rec.getAsJsonArray("answers")) {
                    if (!str(a, "answer").isEmpty() && !a.getAsJsonObject().get("right").getAsBoolean()) wrong.add(str(a, "ques_id"));
                }
            }
            Map<String, Boolean> last = lastAnswers(uid);
            return wrap("ques_data", tree(r.need("classify_id"), "0", "subcat", (ch, qs) -> {
                int n = 0, right = 0;
                for (String q : qs) if (wrong.contains(q)) { n++; if (last.get(q)) right++; }
                return n == 0 ? null : obj("classify_id", str(ch, "id"), "name", str(ch, "name"),
                        "error_count", n, "right_count", right);
            }));
        });
    }

    /** Chapters of the subject under parent, each made by node(chapter, question ids of its subtree); null drops it. */
    private static JsonArray tree(String cid, String parent, String childKey, BiFunction<JsonObject, Set<String>, JsonObject> node) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("chapters")) {
            JsonObject ch = e.getAsJsonObject();
            if (!str(ch, "classify_id").equals(cid) || !str(ch, "parent_id").equals(parent)) continue;
            Set<String> qs = new HashSet<>();
            for (String c : subtree(str(ch, "id"))) qs.addAll(ids(s.list("questions"), "chapter_id", c));
            JsonObject o = node.apply(ch, qs);
            if (o == null) continue;
            JsonArray kids = tree(cid, str(ch, "id"), childKey, node);
            if (kids.size() > 0) o.add(childKey, kids);
            out.add(o);
        }
        return out;
    }

    static List<String> subtree(String chapter) {
        List<String> out = new ArrayList<>();
        out.add(chapter);
        for (String c : ids(s.list("chapters"), "parent_id", chapter)) out.addAll(subtree(c));
        return out;
    }

    private static Set<String> ids(JsonArray a, String field, String value) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : a) if (str(e, field).equals(value)) out.add(str(e, "id"));
        return out;
    }

    /** The user's records, oldest first. */
    private static List<JsonObject> records(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("records")) if (str(e, "user_id").equals(uid)) out.add(e.getAsJsonObject());
        out.sort((a, b) -> str(a, "time").compareTo(str(b, "time")));
        return out;
    }

    /** Whether the user's latest answer to each answered question was right. */
    private static Map<String, Boolean> lastAnswers(String uid) {
        Map<String, Boolean> out = new HashMap<>();
        for (JsonObject rec : records(uid)) {
            for (JsonElement a : rec.getAsJsonArray("answers")) {
                if (!str(a, "answer").isEmpty()) out.put(str(a, "ques_id"), a.getAsJsonObject().get("right").getAsBoolean());
            }
        }
        return out;
    }

    private static JsonObject lastUnfinished(String uid, String cid, int kind, String paperType) {
        JsonObject found = null;
        for (JsonObject rec : records(uid)) {
            if (rec.get("finished").getAsBoolean() || rec.get("kind").getAsInt() != kind || !str(rec, "classify_id").equals(cid)) continue;
            if (paperType == null || str(StandInServer.find(s.list("papers"), "id", str(rec, "ref_id")), "type").equals(paperType)) found = rec;
        }
        return found;
    }

    private static String recordName(JsonObject rec) {
        switch (rec.get("kind").getAsInt()) {
            case 2: return str(StandInServer.find(s.list("papers"), "id", str(rec, "ref_id")), "name");
            case 3: return str(StandInServer.find(s.list("chapters"), "id", str(rec, "ref_id")), "name");
            case 4: return "每日一练";
            case 9: return "错题再测";
            case 10: return "收藏再测";
            default: return "快速智能刷题";
        }
    }

    private static int bought(String uid, String cid) {
        for (JsonElement e : s.list("purchases")) {
            if (str(e, "user_id").equals(uid) && str(e, "classify_id").equals(cid)) return 1;
        }
        return 0;
    }

    private static int pct(int part, int whole) {
        return whole == 0 ? 0 : Math.round(part * 100f / whole);
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    /** An object of key/value pairs; values other than JsonElements are sent as strings. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof JsonElement) o.add((String) kv[i], (JsonElement) kv[i + 1]);
            else o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return o;
    }

    private static JsonObject wrap(String key, JsonArray list) {
        return obj(key, list);
    }
}
