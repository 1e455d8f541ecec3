package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in server's endpoints for orders and help requests (order/*, orderContract/*, map/searchOrder,
 * map/searchPerson) and the order pushes. Party A's processState is kept on the order, each party B's on its
 * orderParty row (states 1-11 of server-api.md §3); a move the states don't allow is refused. The contract is an
 * orderContract row {orderId, partyBId, content, startTime, endTime, amount, addr, x, y}; the ratings are kept on
 * the B's orderParty row as partyBRate (B's, from finishApply) and partyARate (A's, from the paid approval).
 */
class OrderApi {
    /** How long a published order stays valid (the form's date and day option are not sent). */
    static final long VALID = 30 * 24 * 3600_000L;

    static void register(Server s) {
        s.api("order/publish", true, c -> {
            String type = c.need("type", "参数错误");
            if (!type.equals("1") && !type.equals("2")) throw new Server.Refuse("参数错误");
            JsonObject o = new JsonObject();
            o.addProperty("type", Integer.parseInt(type));
            o.addProperty("partyAId", c.personId);
            o.addProperty("title", c.need("title", "请输入标题"));
            o.addProperty("content", "");
            o.addProperty("pics", c.param("pics") == null ? "" : c.param("pics"));
            o.addProperty("videos", c.param("videos") == null ? "" : c.param("videos"));
            o.addProperty("x", c.doubleParam("x", -1));
            o.addProperty("y", c.doubleParam("y", -1));
            o.addProperty("addr", c.need("addr", "请选择所在位置"));
            String indType = c.need("indType", "请选择分类");
            o.addProperty("indType", indType);
            o.addProperty("indTypeName", indTypeName(s, indType));
            o.addProperty("personNum", c.intParam("personNum", 1));
            o.addProperty("publishTime", s.now());
            o.addProperty("endTime", s.now() + VALID);
            o.addProperty("processState", 1);
            s.db.insert("order", o);
            return null;
        });
        s.api("map/searchOrder", true, c -> {
            double x = c.doubleParam("x", 0), y = c.doubleParam("y", 0);
            int distance = c.intParam("distance", 0), type = c.intParam("type", 1);
            List<JsonObject> found = s.db.find("order", o -> o.get("type").getAsInt() == type
                    && o.get("processState").getAsInt() <= 2 && distanceTo(o, x, y) <= distance);
            found.sort(Comparator.comparingDouble(o -> distanceTo(o, x, y)));
            return list(s, c, found);
        });
        s.api("map/searchPerson", true, c -> {
            double x = c.doubleParam("x", 0), y = c.doubleParam("y", 0);
            int distance = c.intParam("distance", 0);
            List<JsonObject> found = s.db.find("person", p -> p.has("x") && p.get("id").getAsLong() != c.personId
                    && distanceTo(p, x, y) <= distance);
            found.sort(Comparator.comparingDouble(p -> distanceTo(p, x, y)));
            JsonArray list = new JsonArray();
            for (JsonObject p : page(c, found)) {
                JsonObject item = new JsonObject();
                item.add("personId", p.get("id"));
                item.addProperty("headImg", s.fileUrl(str(p, "headImg")));
                item.addProperty("nickname", str(p, "nickname"));
                item.addProperty("age", str(p, "age"));
                item.addProperty("addr", str(p, "addr"));
                JsonArray skills = new JsonArray();
                for (JsonObject k : s.db.find("personSkill", k -> k.get("personId").getAsLong() == p.get("id").getAsLong())) skills.add(k.get("name"));
                item.add("skillNames", skills);
                item.add("x", p.get("x"));
                item.add("y", p.get("y"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        s.api("order/list", true, c -> {
            String myState = c.param("myState") == null ? "" : c.param("myState");
            int type = c.intParam("type", 1);
            long who = c.param("personId") == null || c.param("personId").isEmpty() ? c.personId : c.id("personId");
            List<JsonObject> found = s.db.find("order", o -> o.get("type").getAsInt() == type
                    && (!myState.equals("2") && o.get("partyAId").getAsLong() == who
                    || !myState.equals("1") && party(s, o, who) != null));
            found.sort(Comparator.comparingLong((JsonObject o) -> o.get("publishTime").getAsLong()).reversed());
            return list(s, c, found);
        });
        s.api("order/get", true, c -> {
            JsonObject o = order(s, c.id("id"));
            JsonObject a = s.db.get("person", o.get("partyAId").getAsLong());
            boolean isA = a.get("id").getAsLong() == c.personId;
            JsonObject mine = party(s, o, c.personId);
            JsonObject order = new JsonObject();
            for (String k : new String[]{"title", "addr", "indTypeName", "minAmount", "maxAmount"}) order.addProperty(k, str(o, k));
            order.addProperty("pics", urls(s, str(o, "pics")));
            order.addProperty("videos", urls(s, str(o, "videos")));
            order.addProperty("endTime", Server.time(o.get("endTime").getAsLong()));
            JsonObject partyA = new JsonObject();
            partyA.add("id", a.get("id"));
            for (String k : new String[]{"nickname", "age", "addr"}) partyA.addProperty(k, str(a, k));
            partyA.addProperty("headImg", s.fileUrl(str(a, "headImg")));
            // A sees the order's state; a B the state of its own row; anyone else an order to apply for
            partyA.addProperty("processState", isA ? o.get("processState").getAsInt() : mine == null ? 1 : mine.get("processState").getAsInt());
            JsonArray partyBList = new JsonArray();
            JsonObject rated = isA ? contracted(s, o) : mine;
            for (JsonObject r : isA ? parties(s, o) : mine == null ? List.<JsonObject>of() : List.of(mine)) {
                JsonObject b = s.db.get("person", r.get("personId").getAsLong());
                JsonObject item = new JsonObject();
                item.addProperty("id", b.get("id").getAsString());
                item.addProperty("nickname", str(b, "nickname"));
                item.addProperty("headImg", s.fileUrl(str(b, "headImg")));
                item.add("processState", r.get("processState"));
                partyBList.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("order", order);
            data.add("partyA", partyA);
            data.add("partyBList", partyBList);
            if (rated != null) {
                data.add("partyARate", rate(s, rated.get("partyARate")));
                data.add("partyBRate", rate(s, rated.get("partyBRate")));
            }
            return data;
        });
        s.api("order/workApply", true, c -> {
            JsonObject o = order(s, c.id("id"));
            if (o.get("partyAId").getAsLong() == c.personId) throw new Server.Refuse("不能申请自己的订单");
            if (party(s, o, c.personId) != null) throw new Server.Refuse("您已申请过该订单");
            if (o.get("processState").getAsInt() > 2) throw new Server.Refuse("该订单已不接受申请");
            JsonObject r = new JsonObject();
            r.addProperty("orderId", o.get("id").getAsLong());
            r.addProperty("personId", c.personId);
            r.addProperty("processState", 2);
            s.db.insert("orderParty", r);
            o.addProperty("processState", 2);
            push(o, o.get("partyAId").getAsLong(), "workApply", nickname(s, c.personId) + "申请了您的订单");
            return null;
        });
        s.api("order/del", true, c -> {
            JsonObject o = partyAOrder(s, c, c.id("id"));
            if (o.get("processState").getAsInt() > 6) throw new Server.Refuse("订单已开始工作,不能作废");
            for (JsonObject r : parties(s, o)) s.db.table("orderParty").remove(r.get("id").getAsLong());
            for (JsonObject k : contracts(s, o)) s.db.table("orderContract").remove(k.get("id").getAsLong());
            s.db.table("order").remove(o.get("id").getAsLong());
            return null;
        });
        s.api("order/unRelation", true, c -> {
            String partyBId = c.param("partyBId");
            boolean byA = partyBId != null && !partyBId.isEmpty();
            JsonObject o = byA ? partyAOrder(s, c, c.id("id")) : order(s, c.id("id"));
            long b = byA ? Long.parseLong(partyBId) : c.personId;
            JsonObject r = party(s, o, b);
            int state = r == null ? 0 : r.get("processState").getAsInt();
            if (state != 2 && state != 5 && state != 6) throw new Server.Refuse("当前状态不能取消合作");
            r.addProperty("processState", byA ? 4 : 3);
            if (state != 2) {
                for (JsonObject k : contracts(s, o)) s.db.table("orderContract").remove(k.get("id").getAsLong());
            }
            boolean applied = false, contracted = false;
            for (JsonObject p : parties(s, o)) {
                applied |= p.get("processState").getAsInt() == 2;
                contracted |= p.get("processState").getAsInt() == 5 || p.get("processState").getAsInt() == 6;
            }
            if (!contracted) o.addProperty("processState", applied ? 2 : 1);
            if (byA) {
                push(o, b, "unRelationOfPartyA", "甲方取消了与您的合作");
            } else {
                push(o, o.get("partyAId").getAsLong(), "unRelationOfPartyB", nickname(s, b) + "放弃了合作");
            }
            return null;
        });
        s.api("orderContract/draft", true, c -> {
            JsonObject o = partyAOrder(s, c, c.id("orderId"));
            JsonObject r = party(s, o, (long) Double.parseDouble(c.need("partyBId", "请先选择联系人")));
            int state = o.get("processState").getAsInt();
            if (r == null || !(state == 2 && r.get("processState").getAsInt() == 2 || state == 6 && r.get("processState").getAsInt() == 6)) {
                throw new Server.Refuse("当前状态不能起草合同");
            }
            String content = c.need("content", "请输入合同内容!");
            double amount = c.doubleParam("amount", 0);
            if (amount <= 0) throw new Server.Refuse("合同金额不能为0!");
            for (JsonObject k : contracts(s, o)) s.db.table("orderContract").remove(k.get("id").getAsLong());
            JsonObject k = new JsonObject();
            k.add("orderId", o.get("id"));
            k.add("partyBId", r.get("personId"));
            k.addProperty("content", content);
            k.addProperty("startTime", c.need("startTime", "请选择开始时间!"));
            k.addProperty("endTime", c.need("endTime", "请选择结束时间!"));
            k.addProperty("amount", amount);
            k.addProperty("addr", c.param("addr"));
            k.addProperty("x", c.doubleParam("x", -1));
            k.addProperty("y", c.doubleParam("y", -1));
            s.db.insert("orderContract", k);
            r.addProperty("processState", 5);
            o.addProperty("processState", 5);
            push(o, r.get("personId").getAsLong(), "draft", "甲方向您发送了合同,请确认");
            return null;
        });
        s.api("orderContract/get", true, c -> {
            JsonObject k = contract(s, c, c.id("orderId"));
            JsonObject data = new JsonObject();
            for (String f : new String[]{"content", "startTime", "endTime", "amount", "addr"}) data.add(f, k.get(f));
            return data;
        });
        s.api("orderContract/getContent", true, c -> {
            JsonObject k = contract(s, c, c.id("orderId"));
            JsonObject o = s.db.get("order", k.get("orderId").getAsLong());
            String html = "<html><body><h3>" + str(o, "title") + " 合同</h3>"
                    + "<p>甲方: " + nickname(s, o.get("partyAId").getAsLong()) + "</p>"
                    + "<p>乙方: " + nickname(s, k.get("partyBId").getAsLong()) + "</p>"
                    + "<p>工作内容: " + str(k, "content") + "</p>"
                    + "<p>开始时间: " + str(k, "startTime") + "</p><p>结束时间: " + str(k, "endTime") + "</p>"
                    + "<p>合同金额: " + k.get("amount").getAsDouble() + "元</p>"
                    + "<p>工作地点: " + str(k, "addr") + "</p></body></html>";
            JsonObject data = new JsonObject();
            data.addProperty("content", html);
            return data;
        });
        s.api("orderContract/partyBSign", true, c -> {
            JsonObject o = order(s, c.id("orderId"));
            partyBMove(s, o, c, 5, 7);
            for (JsonObject p : parties(s, o)) {
                if (p.get("processState").getAsInt() == 2) p.addProperty("processState", 4);
            }
            push(o, o.get("partyAId").getAsLong(), "partyBSign", nickname(s, c.personId) + "已签署合同,开始工作");
            return null;
        });
        s.api("orderContract/resetDraft", true, c -> {
            JsonObject o = order(s, c.id("orderId"));
            partyBMove(s, o, c, 5, 6);
            push(o, o.get("partyAId").getAsLong(), "resetDraft", nickname(s, c.personId) + "请您重新起草合同");
            return null;
        });
        s.api("order/finishApply", true, c -> {
            JsonObject o = order(s, c.id("id"));
            JsonObject r = party(s, o, c.personId);
            int state = r == null ? 0 : r.get("processState").getAsInt();
            if (state != 7 && state != 9) throw new Server.Refuse("当前状态不能进行该操作");
            int grade = c.intParam("grade", 0);
            if (grade < 1 || grade > 3) throw new Server.Refuse("请选择评分!");
            move(o, r, 8);
            r.add("partyBRate", rating(c.param("content"), c.param("imgs"), c.param("videos"), grade));
            push(o, o.get("partyAId").getAsLong(), "finishApply", nickname(s, c.personId) + "申请完成工作,请审核");
            return null;
        });
        s.api("order/finishAgree", true, c -> {
            JsonObject o = partyAOrder(s, c, c.id("id"));
            JsonObject r = contracted(s, o);
            if (o.get("processState").getAsInt() != 8) throw new Server.Refuse("当前状态不能审核");
            if (Boolean.parseBoolean(c.param("agree"))) {
                r.add("partyARate", rating(c.param("content"), c.param("imgs"), c.param("videos"), c.intParam("grade", 0)));
                move(o, r, 10);
                push(o, r.get("personId").getAsLong(), "agreeFinish", "甲方已同意完成,等待付款");
            } else {
                move(o, r, 9);
                push(o, r.get("personId").getAsLong(), "finishUnAgree", "甲方未通过完成申请,请整改");
            }
            return null;
        });
        s.api("order/payCreate", true, c -> {
            JsonObject o = partyAOrder(s, c, c.id("id"));
            int state = o.get("processState").getAsInt();
            if (state != 8 && state != 10) throw new Server.Refuse("当前状态不能付款");
            String type = c.need("type", "请选择支付方式");
            if (!type.equals("wx") && !type.equals("ali")) throw new Server.Refuse("请选择支付方式");
            JsonObject k = contracts(s, o).get(0);
            return Payments.create(s, "order", c.personId, o.get("id").getAsString(), k.get("amount").getAsDouble(), type, c.param("attachData"));
        });
        Payments.on("order", (srv, payment) -> {
            JsonObject o = srv.db.get("order", Long.parseLong(payment.get("bizId").getAsString()));
            JsonObject r = o == null ? null : contracted(srv, o);
            int state = o == null ? 0 : o.get("processState").getAsInt();
            if (state != 8 && state != 10) return;
            if (state == 8) {
                JsonObject attach = JsonParser.parseString(payment.get("attach").getAsString()).getAsJsonObject();
                r.add("partyARate", rating(str(attach, "content"), str(attach, "imgs"), str(attach, "videos"),
                        (int) Double.parseDouble(str(attach, "grade"))));
            }
            move(o, r, 11);
            long b = r.get("personId").getAsLong();
            WalletApi.credit(srv, b, payment.get("amount").getAsDouble(), "订单收入", 1);
            push(o, b, "wx".equals(payment.get("payType").getAsString()) ? "wxPayCallback" : "aliPayCallback",
                    "甲方已付款" + payment.get("amount").getAsDouble() + "元,订单完成");
        });
    }

    /** The order, or refused. */
    static JsonObject order(Server s, long id) {
        JsonObject o = s.db.get("order", id);
        if (o == null) throw new Server.Refuse("订单不存在");
        return o;
    }

    /** The caller's own order, or refused. */
    static JsonObject partyAOrder(Server s, Server.Call c, long id) {
        JsonObject o = order(s, id);
        if (o.get("partyAId").getAsLong() != c.personId) throw new Server.Refuse("无权操作该订单");
        return o;
    }

    /** The order's party B rows, in the order they applied. */
    static List<JsonObject> parties(Server s, JsonObject o) {
        return s.db.find("orderParty", r -> r.get("orderId").getAsLong() == o.get("id").getAsLong());
    }

    /** The person's party B row of the order, or null. */
    static JsonObject party(Server s, JsonObject o, long personId) {
        for (JsonObject r : parties(s, o)) if (r.get("personId").getAsLong() == personId) return r;
        return null;
    }

    /** The row of the B that A has sent the contract to, or null. */
    static JsonObject contracted(Server s, JsonObject o) {
        for (JsonObject k : contracts(s, o)) return party(s, o, k.get("partyBId").getAsLong());
        return null;
    }

    static List<JsonObject> contracts(Server s, JsonObject o) {
        return s.db.find("orderContract", k -> k.get("orderId").getAsLong() == o.get("id").getAsLong());
    }

    /** The contract of the order, for its A or its B only. */
    static JsonObject contract(Server s, Server.Call c, long orderId) {
        JsonObject o = order(s, orderId);
        List<JsonObject> ks = contracts(s, o);
        if (ks.isEmpty()) throw new Server.Refuse("合同不存在");
        JsonObject k = ks.get(0);
        if (o.get("partyAId").getAsLong() != c.personId && k.get("partyBId").getAsLong() != c.personId) throw new Server.Refuse("无权查看该合同");
        return k;
    }

    /** Moves the caller's row, and A with it, from one state to the next; refused in any other state. */
    static JsonObject partyBMove(Server s, JsonObject o, Server.Call c, int from, int to) {
        JsonObject r = party(s, o, c.personId);
        if (r == null || r.get("processState").getAsInt() != from) throw new Server.Refuse("当前状态不能进行该操作");
        move(o, r, to);
        return r;
    }

    static void move(JsonObject o, JsonObject r, int state) {
        o.addProperty("processState", state);
        r.addProperty("processState", state);
    }

    /** Sends the order push {tag, id, title, content, topic} to the person (the other party). */
    static void push(JsonObject o, long personId, String tag, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("tag", tag);
        m.addProperty("id", o.get("id").getAsLong());
        m.addProperty("title", o.get("title").getAsString());
        m.addProperty("content", content);
        m.addProperty("topic", "order");
        PushApi.message(personId, o.get("title").getAsString(), m);
    }

    static JsonObject rating(String content, String imgs, String videos, int grade) {
        JsonObject r = new JsonObject();
        r.addProperty("content", content == null || content.equals("null") ? "" : content);
        r.addProperty("imgs", imgs == null || imgs.equals("null") ? "" : imgs);
        r.addProperty("videos", videos == null || videos.equals("null") ? "" : videos);
        r.addProperty("grade", grade);
        return r;
    }

    /** A stored rating with its media keys as full URLs, or null. */
    static JsonElement rate(Server s, JsonElement stored) {
        if (stored == null) return null;
        JsonObject r = stored.getAsJsonObject().deepCopy();
        r.addProperty("imgs", urls(s, str(r, "imgs")));
        r.addProperty("videos", urls(s, str(r, "videos")));
        return r;
    }

    /** One page (page, rows) of orders as the list items of map/searchOrder and order/list. */
    static JsonObject list(Server s, Server.Call c, List<JsonObject> orders) {
        JsonArray list = new JsonArray();
        for (JsonObject o : page(c, orders)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", o.get("id").getAsString());
            item.addProperty("partyAId", o.get("partyAId").getAsString());
            item.addProperty("headImg", s.fileUrl(str(s.db.get("person", o.get("partyAId").getAsLong()), "headImg")));
            item.addProperty("title", str(o, "title"));
            item.addProperty("content", str(o, "content"));
            item.addProperty("pics", urls(s, str(o, "pics")));
            item.addProperty("indTypeName", str(o, "indTypeName"));
            item.addProperty("publishTime", Server.time(o.get("publishTime").getAsLong()));
            item.add("x", o.get("x"));
            item.add("y", o.get("y"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    static <T> List<T> page(Server.Call c, List<T> all) {
        int rows = c.intParam("rows", 10), from = (Math.max(1, c.intParam("page", 1)) - 1) * rows;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + rows));
    }

    /** Metres from (x lon, y lat) to the row's x, y. */
    static double distanceTo(JsonObject row, double x, double y) {
        return MapApi.distance(y, x, row.get("y").getAsDouble(), row.get("x").getAsDouble());
    }

    /** The category's name: an indType/list node by id (OccupationClassificationActivity) or an INDTYPE dict value. */
    static String indTypeName(Server s, String indType) throws java.io.IOException {
        for (JsonElement e : s.data("indtype.json").getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "id").equals(indType)) return str(e.getAsJsonObject(), "name");
        }
        for (JsonElement e : s.data("dict.json").getAsJsonObject().getAsJsonArray("INDTYPE")) {
            if (str(e.getAsJsonObject(), "dictKey").equals(indType)) return str(e.getAsJsonObject(), "dictValue");
        }
        return "";
    }

    static String urls(Server s, String keys) {
        if (keys.isEmpty()) return "";
        StringBuilder b = new StringBuilder();
        for (String k : keys.split(",")) b.append(b.length() == 0 ? "" : ",").append(s.fileUrl(k));
        return b.toString();
    }

    static String nickname(Server s, long personId) {
        return str(s.db.get("person", personId), "nickname");
    }

    static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }
}
