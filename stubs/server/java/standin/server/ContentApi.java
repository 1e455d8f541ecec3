package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.List;

/**
 * Content: a news or violation record (news/get), posting news (news/add) and reporting a violator
 * (personViolation/add), both into the shared news table; comments as a tree (comment/add, comment/treeList),
 * likes and favourites, one per person and item (like/add|del, favorite/add|del); tips (tip/payCreate, recorded
 * once the pay service says the payment is paid); the share poster (app/shareImg).
 */
class ContentApi {
    static void register(Server s) {
        Payments.on("tip", ContentApi::tipPaid);

        s.api("news/get", true, c -> {
            JsonObject n = s.db.get("news", c.id("id"));
            if (n == null) throw new Server.Refuse("内容不存在");
            n.addProperty("pv", num(n, "pv") + 1);
            long type = num(n, "type");
            JsonObject d = new JsonObject();
            for (String k : new String[]{"id", "type", "title", "content", "publishTime", "name", "sex", "age", "idcard", "personId"}) {
                if (n.has(k)) d.add(k, n.get(k));
            }
            d.addProperty("pics", urls(s, str(n, "pics")));
            d.addProperty("videos", urls(s, str(n, "videos")));
            d.addProperty("hasLike", !mine(s, "like", c.personId, n.get("id").getAsLong(), type).isEmpty());
            d.addProperty("hasFavorite", !mine(s, "favorite", c.personId, n.get("id").getAsLong(), type).isEmpty());
            JsonObject p = n.has("personId") ? s.db.get("person", num(n, "personId")) : null;
            if (p != null) {
                d.addProperty("nickname", str(p, "nickname"));
                d.addProperty("headImg", s.fileUrl(str(p, "headImg")));
                long partyId = num(n, "personId");
                d.addProperty("hasPersonFollow", !s.db.find("follow", f -> num(f, "personId") == c.personId && num(f, "partyId") == partyId).isEmpty());
            }
            return d;
        });

        s.api("news/add", true, c -> {
            String title = c.need("src", "请输入标题!");
            if (title.length() < 2 || title.length() > 16) throw new Server.Refuse("标题长度必须为2-16个字符!");
            JsonObject n = new JsonObject();
            String pics = str(c.form, "pics");
            String videos = str(c.form, "videos");
            n.addProperty("type", videos.isEmpty() ? 7 : 8);
            n.addProperty("layout", pics.split(",").length > 1 ? 2 : 0);
            n.addProperty("personId", c.personId);
            n.addProperty("title", title);
            n.addProperty("resume", str(c.form, "content"));
            n.addProperty("content", "<p>" + str(c.form, "content") + "</p>");
            n.addProperty("pics", pics);
            n.addProperty("videos", videos);
            n.addProperty("addr", str(c.form, "addr"));
            n.addProperty("x", c.doubleParam("x", 0));
            n.addProperty("y", c.doubleParam("y", 0));
            publish(s, n);
            return null;
        });

        s.api("personViolation/add", true, c -> {
            String content = c.need("content", "请输入概括举报内容!");
            String name = str(c.form, "name");
            String idcard = str(c.form, "idcard");
            JsonObject n = new JsonObject();
            n.addProperty("type", 6);
            n.addProperty("layout", 0);
            n.addProperty("personId", c.personId);
            n.addProperty("title", name);
            n.addProperty("resume", content);
            n.addProperty("content", "<p>" + content + "</p>");
            n.addProperty("pics", str(c.form, "pics"));
            n.addProperty("videos", str(c.form, "videos"));
            n.addProperty("name", name);
            n.addProperty("idcard", idcard);
            sexAndAge(s, idcard, n);
            publish(s, n);
            return null;
        });

        s.api("comment/add", true, c -> {
            long bizId = c.id("bizId");
            long type = c.id("type");
            String content = c.need("content", "请输入评价内容");
            Long ownerId = owner(s, type, bizId);
            JsonObject row = new JsonObject();
            row.addProperty("personId", c.personId);
            row.addProperty("bizId", bizId);
            row.addProperty("type", type);
            row.addProperty("content", content);
            String parentId = c.param("parentId");
            if (parentId != null && !parentId.isEmpty()) {
                JsonObject parent = s.db.get("comment", (long) Double.parseDouble(parentId));
                if (parent == null || num(parent, "bizId") != bizId || num(parent, "type") != type) throw new Server.Refuse("回复的评论不存在");
                row.add("parentId", parent.get("id"));
            }
            row.addProperty("ownerId", ownerId);
            row.addProperty("time", s.now());
            s.db.insert("comment", row);
            return null;
        });

        s.api("comment/treeList", true, c -> {
            long bizId = c.id("bizId");
            long type = c.id("type");
            List<JsonObject> all = s.db.find("comment", r -> num(r, "bizId") == bizId && num(r, "type") == type);
            JsonArray list = new JsonArray();
            for (JsonObject top : all) {
                if (top.has("parentId")) continue;
                JsonObject item = comment(s, top, owner(s, type, bizId));
                JsonArray sub = new JsonArray();
                for (JsonObject r : all) {
                    if (r.has("parentId") && root(s, r) == top) sub.add(comment(s, r, num(s.db.get("comment", num(r, "parentId")), "personId")));
                }
                item.add("subList", sub);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });

        for (String table : new String[]{"like", "favorite"}) {
            String word = table.equals("like") ? "点赞" : "收藏";
            s.api(table + "/add", true, c -> {
                long bizId = c.id("bizId");
                long type = c.id("type");
                Long ownerId = owner(s, type, bizId);
                if (!mine(s, table, c.personId, bizId, type).isEmpty()) throw new Server.Refuse("您已" + word);
                JsonObject row = new JsonObject();
                row.addProperty("personId", c.personId);
                row.addProperty("bizId", bizId);
                row.addProperty("type", type);
                row.addProperty("ownerId", ownerId);
                row.addProperty("time", s.now());
                s.db.insert(table, row);
                return null;
            });
            s.api(table + "/del", true, c -> {
                List<JsonObject> rows = mine(s, table, c.personId, c.id("bizId"), c.id("type"));
                if (rows.isEmpty()) throw new Server.Refuse("您还未" + word);
                for (JsonObject r : rows) s.db.table(table).remove(r.get("id").getAsLong());
                return null;
            });
        }

        s.api("tip/payCreate", true, c -> {
            long bizId = c.id("bizId");
            long type = c.id("bizType");
            owner(s, type, bizId);
            String payType = c.need("payType", "请选择支付方式");
            if (!payType.equals("ali") && !payType.equals("wx")) throw new Server.Refuse("请选择支付方式");
            String amount = c.need("amount", "请输入金额");
            if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) throw new Server.Refuse("请输入正确的金额");
            return Payments.create(s, "tip", c.personId, "" + bizId, Double.parseDouble(amount), payType, "" + type);
        });

        s.api("app/shareImg", true, c -> {
            // the share poster: the app's colour, a white card and the sharer's id as a row of marks
            System.setProperty("java.awt.headless", "true");
            BufferedImage img = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xFF, 0x55, 0x33));
            g.fillRect(0, 0, 240, 320);
            g.setColor(Color.WHITE);
            g.fillRoundRect(20, 40, 200, 240, 16, 16);
            g.setColor(new Color(0xFF, 0x55, 0x33));
            for (int i = 0; i < 16; i++) {
                if ((c.personId >> i & 1) == 1) g.fillRect(40 + (i % 8) * 20, 200 + (i / 8) * 20, 16, 16);
            }
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            JsonObject data = new JsonObject();
            data.addProperty("base64Img", Base64.getEncoder().encodeToString(png.toByteArray()));
            return data;
        });
    }

    /** A paid tip: the tip row, and the content's owner told as the pay service's callback would. */
    static void tipPaid(Server s, JsonObject payment) {
        long bizId = Long.parseLong(payment.get("bizId").getAsString());
        long type = Long.parseLong(payment.get("attach").getAsString());
        long ownerId = owner(s, type, bizId);
        JsonObject row = new JsonObject();
        row.add("personId", payment.get("personId"));
        row.addProperty("bizId", bizId);
        row.addProperty("type", type);
        row.add("amount", payment.get("amount"));
        row.addProperty("ownerId", ownerId);
        row.addProperty("time", s.now());
        s.db.insert("tip", row);
        WalletApi.credit(s, ownerId, payment.get("amount").getAsDouble(), "打赏收入", 12);
        JsonObject content = new JsonObject();
        content.addProperty("tag", "wx".equals(payment.get("payType").getAsString()) ? "wxPayCallback" : "aliPayCallback");
        content.addProperty("id", bizId);
        JsonObject n = s.db.get(type == 1 || type == 2 ? "order" : type == 3 ? "personNews" : "news", bizId);
        content.addProperty("title", n == null ? "" : str(n, type == 3 ? "content" : "title"));
        content.addProperty("content", "收到打赏" + payment.get("amount").getAsDouble() + "元");
        content.addProperty("topic", "tip");
        PushApi.message(ownerId, "打赏", content);
    }

    /** The owner of the content (type, bizId): order/help -> order.partyAId, trend -> personNews.personId, else news.personId. */
    static long owner(Server s, long type, long bizId) {
        JsonObject row = s.db.get(type == 1 || type == 2 ? "order" : type == 3 ? "personNews" : "news", bizId);
        if (row == null) throw new Server.Refuse("内容不存在");
        String key = type == 1 || type == 2 ? "partyAId" : "personId";
        return row.has(key) ? num(row, key) : 0;
    }

    /** A new news row, published now, with the shared fields the feed reads. */
    private static void publish(Server s, JsonObject n) {
        n.addProperty("publishTime", Server.time(s.now()));
        n.addProperty("pv", 0);
        n.addProperty("top", false);
        s.db.insert("news", n);
    }

    /** The person's rows of the table (like, favorite) for the item. */
    private static List<JsonObject> mine(Server s, String table, long personId, long bizId, long type) {
        return s.db.find(table, r -> num(r, "personId") == personId && num(r, "bizId") == bizId && num(r, "type") == type);
    }

    /** The top-level comment a reply hangs under. */
    private static JsonObject root(Server s, JsonObject r) {
        while (r.has("parentId")) r = s.db.get("comment", num(r, "parentId"));
        return r;
    }

    /** A comment as the app lists it: partyB wrote it, partyA is the one answered (the owner for a top-level one). */
    private static JsonObject comment(Server s, JsonObject r, long partyAId) {
        JsonObject b = s.db.get("person", num(r, "personId"));
        JsonObject a = s.db.get("person", partyAId);
        JsonObject o = new JsonObject();
        o.add("id", r.get("id"));
        o.add("content", r.get("content"));
        o.addProperty("partyBNickname", str(b, "nickname"));
        o.addProperty("partyBHeadImg", s.fileUrl(str(b, "headImg")));
        o.addProperty("partyANickname", a == null ? "" : str(a, "nickname"));
        o.addProperty("updateTime", Server.time(num(r, "time")));
        return o;
    }

    private static String urls(Server s, String keys) {
        StringBuilder out = new StringBuilder();
        for (String k : keys.split(",")) {
            if (!k.isEmpty()) out.append(out.length() == 0 ? "" : ",").append(s.fileUrl(k));
        }
        return out.toString();
    }

    private static long num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : (long) Double.parseDouble(e.getAsString());
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String str(java.util.Map<String, String> form, String k) {
        String v = form.get(k);
        return v == null ? "" : v;
    }

    /** The sex and age a mainland ID number holds (birth date at 7-14, odd 17th digit = male), set on the row. */
    static void sexAndAge(Server s, String idcard, JsonObject row) {
        if (idcard != null && idcard.matches("\\d{17}[\\dXx]")) {
            row.addProperty("sex", (idcard.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            row.addProperty("age", Integer.parseInt(Server.time(s.now()).substring(0, 4)) - Integer.parseInt(idcard.substring(6, 10)));
        }
    }
}
