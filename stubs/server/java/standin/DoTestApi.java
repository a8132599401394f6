// Stand-in backend area: doing a test and its analysis (api/question/znst|mkst|zjlx|mryt|*/again, submit,
// collection add/cancel, analyses, api/app/wdQuestion). Shares TestingApi's data: questions, chapters,
// records {id, user_id, classify_id, kind, ref_id, finished, answers[{ques_id, answer, right}], time},
// favourites {user_id, ques_id}; Q&A replies from AnswerApi's "wds". Optional question fields read here:
// material (text of a material question), options and knows (knowledge point names); an item leaves out
// ques_option and knows_name when its question has none. Every set served opens a new
// unfinished record whose id goes out as report_id (a paper goes on with the user's unfinished record of
// it); submit marks the answers and stores them in it.
package standin;

import static standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class DoTestApi {
    private static StandInServer s;

    static void register(StandInServer server) {
        s = server;
        // 1 quick smart practice: up to 10 questions of the subject the user has not yet answered right
        s.route("api/question/znst", r -> {
            String uid = r.need("user_id"), cid = r.need("classify_id");
            List<JsonObject> qs = questions(q -> str(q, "classify_id").equals(cid) && !lastRight(uid, str(q, "id")));
            return items("ques_data", open(uid, cid, 1, cid, qs.subList(0, Math.min(10, qs.size()))), uid);
        });
        // 2 paper: its questions grouped by question type; the user's unfinished record of it goes on
        s.route("api/question/mkst", r -> {
            String uid = r.need("user_id"), pid = r.need("paper_id");
            JsonObject paper = StandInServer.find(s.list("papers"), "id", pid), rec = null;
            if (paper == null) throw new StandInServer.Fail("试卷不存在");
            for (JsonElement e : s.list("records"))
                if (str(e, "user_id").equals(uid) && str(e, "kind").equals("2") && str(e, "ref_id").equals(pid)
                        && !e.getAsJsonObject().get("finished").getAsBoolean()) rec = e.getAsJsonObject();
            if (rec == null) {
                List<JsonObject> qs = questions(q -> str(q, "paper_id").equals(pid));
                qs.sort((a, b) -> str(a, "type").compareTo(str(b, "type")));
                rec = open(uid, str(paper, "classify_id"), 2, pid, qs);
            }
            JsonArray all = items("ques_data", rec, uid).getAsJsonArray("ques_data");
            JsonArray list = new JsonArray();
            for (JsonElement e : all) {
                if (list.size() == 0 || !str(e, "ques_type").equals(str(last(list), "ques_type"))) {
                    JsonObject group = new JsonObject();
                    group.addProperty("ques_type", str(e, "ques_type"));
                    group.add("data", new JsonArray());
                    list.add(group);
                }
                last(list).getAsJsonArray("data").add(e);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        // 3 chapter practice (classify_id = chapter), 6 go on with a chapter record (report_id)
        s.route("api/question/zjlx", r -> {
            String uid = r.need("user_id");
            if (r.get("report_id") != null) return items("ques_list", record(uid, r.get("report_id")), uid);
            String ch = r.need("classify_id");
            return items("ques_list", open(uid, subject(ch), 3, ch, inChapter(ch, q -> true)), uid);
        });
        // 4 daily practice: 5 questions of the subject, a different set each day
        s.route("api/question/mryt", r -> {
            String uid = r.need("user_id"), cid = r.need("classify_id");
            List<JsonObject> qs = questions(q -> str(q, "classify_id").equals(cid)), day = new ArrayList<>();
            int from = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) * 5;
            for (int i = 0; i < Math.min(5, qs.size()); i++) day.add(qs.get((from + i) % qs.size()));
            return items("ques_data", open(uid, cid, 4, cid, day), uid);
        });
        // 8 resume an unfinished record
        s.route("api/question/all/again", r -> items("ques_data", record(r.need("user_id"), r.need("report_id")), r.get("user_id")));
        // 9 wrong-question retest, 10 favourites retest (classify_id = chapter)
        s.route("api/question/error/again", r -> {
            String uid = r.need("user_id"), ch = r.need("classify_id");
            return items("ques_data", open(uid, subject(ch), 9, ch, inChapter(ch, q -> everWrong(uid, str(q, "id")))), uid);
        });
        s.route("api/question/save/again", r -> {
            String uid = r.need("user_id"), ch = r.need("classify_id");
            return items("ques_list", open(uid, subject(ch), 10, ch, inChapter(ch, q -> saved(uid, str(q, "id")))), uid);
        });
        // type 1 hands the test in, 2 keeps it unfinished; each answer is marked against the right one
        s.route("api/question/submit", r -> {
            JsonObject rec = mine(r.need("user_id"), r.need("report_id"));
            JsonArray given = JsonParser.parseString(r.need("answer_data")).getAsJsonArray();
            int right = 0;
            for (JsonElement a : rec.getAsJsonArray("answers")) {
                JsonObject ans = a.getAsJsonObject();
                for (JsonElement g : given) {
                    if (!str(g, "ques_id").equals(str(ans, "ques_id"))) continue;
                    JsonObject q = question(str(ans, "ques_id"));
                    String answer = str(g, "user_answer").trim(), want = str(q, "answer");
                    ans.addProperty("answer", answer);
                    // multiple choice in any letter order
                    ans.addProperty("right", !answer.isEmpty() && (str(q, "type").equals("2") ? sorted(answer).equals(sorted(want)) : answer.equals(want)));
                    ans.addProperty("time", str(g, "ques_time"));
                }
                if (ans.get("right").getAsBoolean()) right++;
            }
            rec.addProperty("finished", "1".equals(r.need("type")));
            rec.addProperty("last_num", r.get("last_num"));
            rec.addProperty("time", now());
            int count = rec.getAsJsonArray("answers").size();
            JsonObject o = new JsonObject();
            o.addProperty("right_count", right);
            o.addProperty("accuracy", count == 0 ? 0 : Math.round(right * 100f / count));
            return new StandInServer.Msg("1".equals(r.get("type")) ? "交卷成功" : "已保存", o);
        });
        s.route("api/question/collection/add", r -> {
            String uid = r.need("user_id"), qid = r.need("ques_id");
            if (question(qid) == null) throw new StandInServer.Fail("试题不存在");
            if (!saved(uid, qid)) {
                JsonObject f = new JsonObject();
                f.addProperty("user_id", uid);
                f.addProperty("ques_id", qid);
                s.list("favourites").add(f);
            }
            return new StandInServer.Msg("收藏成功", null);
        });
        s.route("api/question/collection/cancel", r -> {
            String uid = r.need("user_id"), qid = r.need("ques_id");
            JsonArray favourites = s.list("favourites");
            for (int i = favourites.size() - 1; i >= 0; i--)
                if (str(favourites.get(i), "user_id").equals(uid) && str(favourites.get(i), "ques_id").equals(qid)) favourites.remove(i);
            return new StandInServer.Msg("取消收藏", null);
        });
        // analysis of a record (only ques_id's question when it is given)
        s.route("api/question/znst/analysis", r -> {
            JsonObject rec = StandInServer.find(s.list("records"), "id", r.need("report_id"));
            if (rec == null) throw new StandInServer.Fail("记录不存在");
            JsonArray list = items("ques_data", rec, str(rec, "user_id")).getAsJsonArray("ques_data");
            for (int i = list.size() - 1; i >= 0 && r.get("ques_id") != null; i--)
                if (!str(list.get(i), "ques_id").equals(r.get("ques_id"))) list.remove(i);
            JsonObject o = new JsonObject();
            o.add("ques_data", list);
            return o;
        });
        s.route("api/question/error/analysis", r -> {
            String uid = r.need("user_id");
            return analysis(uid, inChapter(r.need("classify_id"), q -> everWrong(uid, str(q, "id"))));
        });
        s.route("api/app/analyzing/list", r -> {
            String uid = r.need("user_id");
            return analysis(uid, inChapter(r.need("classify_id"), q -> saved(uid, str(q, "id"))));
        });
        // the exercise question behind a Q&A, with its answer and analysis
        s.route("api/app/wdQuestion", r -> {
            JsonObject q = question(r.need("ques_id"));
            if (q == null) throw new StandInServer.Fail("试题不存在");
            if (StandInServer.find(s.list("users"), "id", r.need("user_id")) == null) throw new StandInServer.Fail("用户不存在");
            return item(q, 1, "", null, r.need("user_id"));
        });
    }

    /** A new unfinished record of the user over these questions. */
    private static JsonObject open(String uid, String cid, int kind, String ref, List<JsonObject> qs) {
        JsonObject rec = new JsonObject();
        rec.addProperty("id", s.nextId("records"));
        rec.addProperty("user_id", uid);
        rec.addProperty("classify_id", cid);
        rec.addProperty("kind", kind);
        rec.addProperty("ref_id", ref);
        rec.addProperty("finished", false);
        JsonArray answers = new JsonArray();
        for (JsonObject q : qs) {
            JsonObject a = new JsonObject();
            a.addProperty("ques_id", str(q, "id"));
            a.addProperty("answer", "");
            a.addProperty("right", false);
            answers.add(a);
        }
        rec.add("answers", answers);
        rec.addProperty("time", now());
        if (!qs.isEmpty()) s.list("records").add(rec);
        return rec;
    }

    private static JsonObject mine(String uid, String reportId) {
        JsonObject rec = StandInServer.find(s.list("records"), "id", reportId);
        if (rec == null || !str(rec, "user_id").equals(uid)) throw new StandInServer.Fail("记录不存在");
        return rec;
    }

    /** An unfinished record to go on with. */
    private static JsonObject record(String uid, String reportId) {
        JsonObject rec = mine(uid, reportId);
        if (rec.get("finished").getAsBoolean()) throw new StandInServer.Fail("该记录已交卷");
        return rec;
    }

    /** {key: [questions of the record with the user's answers so far]} */
    private static JsonObject items(String key, JsonObject rec, String uid) {
        JsonArray list = new JsonArray();
        int n = 0;
        for (JsonElement a : rec.getAsJsonArray("answers")) {
            list.add(item(question(str(a, "ques_id")), ++n, str(a, "answer"), str(rec, "id"), uid));
            last(list).addProperty("ques_time", str(a, "time").isEmpty() ? "0" : str(a, "time"));
        }
        JsonObject o = new JsonObject();
        o.add(key, list);
        return o;
    }

    private static JsonObject analysis(String uid, List<JsonObject> qs) {
        JsonArray list = new JsonArray();
        int n = 0;
        for (JsonObject q : qs) list.add(item(q, ++n, lastAnswer(uid, str(q, "id")), "", uid));
        JsonObject o = new JsonObject();
        o.add("ques_data", list);
        return o;
    }

    private static JsonObject item(JsonObject q, int num, String answer, String reportId, String uid) {
        JsonObject o = new JsonObject();
        o.addProperty("ques_id", str(q, "id"));
        o.addProperty("ques_type", str(q, "type"));
        o.addProperty("ques_stem", str(q, "title"));
        if (q.has("options")) o.add("ques_option", q.get("options"));
        o.addProperty("right_answer", str(q, "answer"));
        o.addProperty("ques_analysis", str(q, "analysis"));
        o.addProperty("user_answer", answer);
        o.addProperty("report_id", reportId);
        o.addProperty("is_collection", saved(uid, str(q, "id")) ? "1" : "0");
        o.addProperty("ques_number", String.valueOf(num));
        o.addProperty("number_ques", String.valueOf(num));
        o.addProperty("material_type", q.has("material") ? 1 : 0);
        o.addProperty("parent_stem", str(q, "material"));
        JsonArray knows = new JsonArray();
        if (q.has("knows")) for (JsonElement k : q.getAsJsonArray("knows")) {
            JsonObject name = new JsonObject();
            name.add("name", k);
            knows.add(name);
        }
        if (q.has("knows")) o.add("knows_name", knows);
        JsonArray wd = new JsonArray();
        for (JsonElement w : s.list("wds")) {
            if (!str(w, "ques_id").equals(str(q, "id")) || str(w, "answer").isEmpty()) continue;
            JsonObject reply = new JsonObject();
            reply.addProperty("user_name", str(w, "t_name"));
            reply.addProperty("answer", str(w, "answer"));
            wd.add(reply);
        }
        o.add("wd", wd);
        return o;
    }

    private static List<JsonObject> questions(Predicate<JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("questions")) if (f.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** Questions of the chapter and its sub-chapters that pass the filter. */
    private static List<JsonObject> inChapter(String chapter, Predicate<JsonObject> f) {
        List<String> chapters = TestingApi.subtree(chapter);
        return questions(q -> chapters.contains(str(q, "chapter_id")) && f.test(q));
    }

    private static String subject(String chapter) {
        JsonObject ch = StandInServer.find(s.list("chapters"), "id", chapter);
        if (ch == null) throw new StandInServer.Fail("章节不存在");
        return str(ch, "classify_id");
    }

    private static JsonObject question(String id) {
        return StandInServer.find(s.list("questions"), "id", id);
    }

    private static boolean saved(String uid, String qid) {
        for (JsonElement f : s.list("favourites")) if (str(f, "user_id").equals(uid) && str(f, "ques_id").equals(qid)) return true;
        return false;
    }

    /** The user's given answers to the question, in record order. */
    private static List<JsonObject> answers(String uid, String qid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement rec : s.list("records")) {
            if (!str(rec, "user_id").equals(uid)) continue;
            for (JsonElement a : rec.getAsJsonObject().getAsJsonArray("answers"))
                if (str(a, "ques_id").equals(qid) && !str(a, "answer").isEmpty()) out.add(a.getAsJsonObject());
        }
        return out;
    }

    private static boolean everWrong(String uid, String qid) {
        return answers(uid, qid).stream().anyMatch(a -> !a.get("right").getAsBoolean());
    }

    private static boolean lastRight(String uid, String qid) {
        List<JsonObject> a = answers(uid, qid);
        return !a.isEmpty() && a.get(a.size() - 1).get("right").getAsBoolean();
    }

    private static String lastAnswer(String uid, String qid) {
        List<JsonObject> a = answers(uid, qid);
        return a.isEmpty() ? "" : str(a.get(a.size() - 1), "answer");
    }

    private static String sorted(String answer) {
        char[] c = answer.toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    private static JsonObject last(JsonArray a) {
        return a.get(a.size() - 1).getAsJsonObject();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
