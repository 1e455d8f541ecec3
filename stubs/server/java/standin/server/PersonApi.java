package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The person's own data: profile (person/get, person/detail and the field setters), emergency contacts (kept in the
 * person row's contactNames/contactPhones, as onboarding saves them), skills, credit (worked out from what the person
 * did each day: rows in news, order and personNews, plus profile completeness; rules in data/credit.json) and its
 * ranking, VIP plans (data/vipinterests.json; everyone holds the first, free plan). person/detail of someone else
 * records a visit in trace.
 */
class PersonApi {
    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static long num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : -1;
    }

    /** A comma-joined field of the row as a list (empty when unset). */
    static List<String> split(JsonObject o, String k) {
        String v = str(o, k);
        return v == null || v.isEmpty() ? new ArrayList<>() : new ArrayList<>(List.of(v.split(",")));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static JsonObject person(Server s, long id) {
        JsonObject p = s.db.get("person", id);
        if (p == null) throw new Server.Refuse("用户不存在");
        return p;
    }

    /** The dictValue of a key in a dict of data/dict.json, or null. */
    static String dictValue(Server s, String index, String key) throws Exception {
        for (JsonElement e : s.data("dict.json").getAsJsonObject().getAsJsonArray(index)) {
            if (e.getAsJsonObject().get("dictKey").getAsString().equals(key)) return e.getAsJsonObject().get("dictValue").getAsString();
        }
        return null;
    }

    /** The person's VIP plan: the first (free) one, as no plan can be bought. */
    static JsonObject vip(Server s) throws Exception {
        return s.data("vipinterests.json").getAsJsonArray().get(0).getAsJsonObject();
    }

    /** What the person did on each day: day -> credit task type -> count. */
    static Map<String, Map<String, Integer>> actions(Server s, long personId) {
        Map<String, Map<String, Integer>> days = new HashMap<>();
        for (JsonObject r : s.db.find("news", r -> num(r, "personId") == personId)) {
            String t = str(r, "publishTime");
            if (t != null) days.computeIfAbsent(t.substring(0, 10), d -> new HashMap<>()).merge("news", 1, Integer::sum);
        }
        for (JsonObject r : s.db.find("order", r -> num(r, "partyAId") == personId)) {
            String type = num(r, "type") == 2 ? "orderHelp" : "orderOut";
            days.computeIfAbsent(day(num(r, "publishTime")), d -> new HashMap<>()).merge(type, 1, Integer::sum);
        }
        for (JsonObject r : s.db.find("personNews", r -> num(r, "personId") == personId)) {
            days.computeIfAbsent(day(num(r, "publishTime")), d -> new HashMap<>()).merge("personNews", 1, Integer::sum);
        }
        return days;
    }

    static int points(JsonObject task, Map<String, Integer> counts) {
        int n = counts == null ? 0 : counts.getOrDefault(task.get("type").getAsString(), 0);
        return Math.min(n * task.get("per").getAsInt(), task.get("maxVal").getAsInt());
    }

    /** The credit of a day: {creditTotal, creditList, personInfolist}. */
    static JsonObject credit(Server s, JsonObject person, String today) throws Exception {
        JsonObject rules = s.data("credit.json").getAsJsonObject();
        Map<String, Map<String, Integer>> days = actions(s, person.get("id").getAsLong());
        int total = 0;
        JsonArray tasks = new JsonArray();
        for (JsonElement e : rules.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            for (Map<String, Integer> counts : days.values()) total += points(task, counts);
            JsonObject t = new JsonObject();
            t.add("type", task.get("type"));
            t.add("name", task.get("name"));
            t.add("maxVal", task.get("maxVal"));
            t.addProperty("curVal", points(task, days.get(today)));
            tasks.add(t);
        }
        JsonArray profile = new JsonArray();
        for (JsonElement e : rules.getAsJsonArray("profile")) {
            JsonObject item = e.getAsJsonObject();
            String v = str(person, item.get("field").getAsString());
            boolean perfect = v != null && !v.trim().isEmpty() && !v.equals(LoginApi.DEFAULT_HEAD); // the default avatar is not uploaded
            if (perfect) total += item.get("maxVal").getAsInt();
            JsonObject i = new JsonObject();
            i.add("name", item.get("name"));
            i.add("maxVal", item.get("maxVal"));
            i.addProperty("perfect", perfect);
            profile.add(i);
        }
        JsonObject data = new JsonObject();
        data.addProperty("creditTotal", total);
        data.add("creditList", tasks);
        data.add("personInfolist", profile);
        return data;
    }

    /** Everyone's ranking row {personId, headImg, nickName, score, grade, levelName, vipName}, best first. */
    static List<JsonObject> ranking(Server s) throws Exception {
        String today = day(s.now());
        JsonArray grades = s.data("credit.json").getAsJsonObject().getAsJsonArray("grades");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : s.db.find("person", p -> true)) {
            int score = credit(s, p, today).get("creditTotal").getAsInt();
            JsonObject r = new JsonObject();
            r.add("personId", p.get("id"));
            r.addProperty("headImg", s.fileUrl(str(p, "headImg")));
            r.add("nickName", p.get("nickname"));
            r.addProperty("score", score);
            for (JsonElement g : grades) {
                if (score >= g.getAsJsonObject().get("min").getAsInt()) {
                    r.add("grade", g.getAsJsonObject().get("grade"));
                    r.add("levelName", g.getAsJsonObject().get("levelName"));
                }
            }
            r.add("vipName", vip(s).get("vipTypeName"));
            rows.add(r);
        }
        rows.sort((a, b) -> b.get("score").getAsInt() - a.get("score").getAsInt());
        return rows;
    }

    static JsonObject list(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(r);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** A setter of one text field of the signed-in person. */
    static void field(Server s, String path, String name, String missing) {
        s.api("person/" + path, true, c -> {
            person(s, c.personId).addProperty(name, c.need(name, missing));
            return null;
        });
    }

    static void register(Server s) {
        s.api("person/get", true, c -> {
            JsonObject p = person(s, c.personId);
            JsonObject data = new JsonObject();
            for (String k : new String[]{"addr", "nickname", "age", "likes", "phone", "sex", "sign"}) data.add(k, p.get(k));
            data.addProperty("headImg", s.fileUrl(str(p, "headImg")));
            data.addProperty("edu", str(p, "edu") == null ? null : dictValue(s, "EDU_TYPE", str(p, "edu")));
            return data;
        });
        s.api("person/detail", true, c -> {
            long id = c.id("personId");
            JsonObject p = person(s, id);
            if (id != c.personId) {
                JsonObject visit = new JsonObject();
                visit.addProperty("personId", c.personId);
                visit.addProperty("partyId", id);
                visit.addProperty("time", s.now());
                s.db.insert("trace", visit);
            }
            Calendar month = Calendar.getInstance();
            month.setTimeInMillis(s.now());
            month.add(Calendar.MONTH, -1);
            String preMonth = day(month.getTimeInMillis()).substring(0, 7);
            String today = day(s.now());
            double preMonthSum = 0, todaySum = 0;
            for (JsonObject f : WalletApi.flow(s, id)) {
                double amount = f.get("amount").getAsDouble();
                if (amount <= 0) continue;
                String d = day(f.get("time").getAsLong());
                if (d.startsWith(preMonth)) preMonthSum += amount;
                if (d.equals(today)) todaySum += amount;
            }
            int orders = s.db.find("order", r -> num(r, "partyAId") == id).size()
                    + s.db.find("orderParty", r -> num(r, "personId") == id).size();
            JsonObject data = new JsonObject();
            data.addProperty("headImg", s.fileUrl(str(p, "headImg")));
            data.add("nickName", p.get("nickname"));
            data.add("sign", p.get("sign"));
            data.add("sex", p.get("sex"));
            data.add("address", p.get("addr"));
            data.add("balance", p.get("balance"));
            data.addProperty("preMonthAmountSum", WalletApi.money(preMonthSum));
            data.addProperty("curDayAmountSum", WalletApi.money(todaySum));
            data.addProperty("orderSum", orders);
            return data;
        });
        field(s, "nickname", "nickname", "昵称不能为空");
        field(s, "sign", "sign", "个性签名不能为空");
        field(s, "likes", "likes", "兴趣爱好不能为空");
        field(s, "head", "headImg", "头像不能为空");
        s.api("person/addr", true, c -> {
            JsonObject p = person(s, c.personId);
            p.addProperty("addr", c.need("addr", "地址不能为空"));
            p.addProperty("x", c.doubleParam("x", 0));
            p.addProperty("y", c.doubleParam("y", 0));
            return null;
        });
        s.api("person/edu", true, c -> {
            String edu = c.need("edu", "请选择学历");
            if (dictValue(s, "EDU_TYPE", edu) == null) throw new Server.Refuse("学历不存在");
            person(s, c.personId).addProperty("edu", Integer.parseInt(edu));
            return null;
        });

        s.api("personContact/list", true, c -> {
            JsonObject p = person(s, c.personId);
            List<String> names = split(p, "contactNames"), phones = split(p, "contactPhones");
            List<JsonObject> rows = new ArrayList<>();
            for (int i = 0; i < names.size(); i++) {
                JsonObject r = new JsonObject();
                r.addProperty("id", i + 1);
                r.addProperty("name", names.get(i));
                r.addProperty("phone", phones.get(i));
                rows.add(r);
            }
            return list(rows);
        });
        s.api("personContact/add", true, c -> {
            JsonObject p = person(s, c.personId);
            String name = c.need("name", "请输入紧急联系人的名称").replace(",", " ");
            String phone = c.need("phone", "请输入紧急联系人的手机号");
            if (!phone.matches("1\\d{10}")) throw new Server.Refuse("手机号格式不正确");
            List<String> names = split(p, "contactNames"), phones = split(p, "contactPhones");
            names.add(name);
            phones.add(phone);
            p.addProperty("contactNames", String.join(",", names));
            p.addProperty("contactPhones", String.join(",", phones));
            return null;
        });
        s.api("personContact/del", true, c -> {
            JsonObject p = person(s, c.personId);
            List<String> names = split(p, "contactNames"), phones = split(p, "contactPhones");
            int i = (int) c.id("id") - 1;
            if (i < 0 || i >= names.size()) throw new Server.Refuse("联系人不存在");
            if (names.size() <= 3) throw new Server.Refuse("至少保留3个紧急联系人");
            names.remove(i);
            phones.remove(i);
            p.addProperty("contactNames", String.join(",", names));
            p.addProperty("contactPhones", String.join(",", phones));
            return null;
        });

        s.api("personSkill/list", true, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : s.db.find("personSkill", r -> num(r, "personId") == c.personId)) {
                JsonObject o = new JsonObject();
                o.add("id", r.get("id"));
                o.add("name", r.get("name"));
                o.addProperty("level", dictValue(s, "PERSON_SKILL_LEVEL", str(r, "level")));
                o.addProperty("cert", s.fileUrl(str(r, "cert")));
                rows.add(o);
            }
            return list(rows);
        });
        s.api("personSkill/add", true, c -> {
            JsonObject r = new JsonObject();
            r.addProperty("personId", c.personId);
            r.addProperty("name", c.need("name", "请输入技能名字"));
            r.addProperty("level", c.need("level", "请选择熟练度"));
            if (dictValue(s, "PERSON_SKILL_LEVEL", str(r, "level")) == null) throw new Server.Refuse("熟练度不存在");
            r.addProperty("cert", c.param("cert"));
            s.db.insert("personSkill", r);
            return null;
        });
        s.api("personSkill/del", true, c -> {
            JsonObject r = s.db.get("personSkill", c.id("id"));
            if (r == null || num(r, "personId") != c.personId) throw new Server.Refuse("技能不存在");
            s.db.table("personSkill").remove(c.id("id"));
            return null;
        });

        s.api("creditDay/getCurDay", true, c -> credit(s, person(s, c.id("id")), day(s.now())));
        s.api("credit/list", true, c -> {
            List<JsonObject> rows = ranking(s);
            JsonArray head = new JsonArray(), body = new JsonArray();
            for (JsonObject r : rows.subList(0, Math.min(3, rows.size()))) head.add(r);
            List<Integer> shown = new ArrayList<>();
            for (JsonObject r : rows) {
                if (shown.contains(r.get("grade").getAsInt())) continue;
                shown.add(r.get("grade").getAsInt());
                JsonObject b = r.deepCopy();
                b.addProperty("show", false);
                body.add(b);
            }
            JsonObject data = new JsonObject();
            data.addProperty("time", Server.time(s.now()));
            data.add("head", head);
            data.add("body", body);
            return data;
        });
        // the grade's people after its first, whom credit/list already shows as the grade's own row
        s.api("credit/gradeList", true, c -> {
            int grade = c.intParam("grade", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : ranking(s)) if (r.get("grade").getAsInt() == grade) rows.add(r);
            return list(rows.isEmpty() ? rows : rows.subList(1, rows.size()));
        });
        s.api("vipInterests/list", true, c -> {
            JsonObject data = new JsonObject();
            data.add("list", s.data("vipinterests.json"));
            return data;
        });
    }
}
