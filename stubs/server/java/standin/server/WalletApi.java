package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet: withdrawals (accountOut/*: the fee rate is the person's VIP plan's rateVip, and amount plus fee come off
 * the balance kept in the person row, refused past it), the account flow (accountDetail/list: the rows of
 * accountDetail, where withdrawals and income (order pay, tips) are written), bank cards (personBank/*) and the
 * card-number lookup (ii/bankCard, by the card's first digits in data/banks.json).
 */
class WalletApi {
    static String money(double v) {
        return String.format("%.2f", v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double rate(Server s) throws Exception {
        return Double.parseDouble(PersonApi.vip(s).get("rateVip").getAsString());
    }

    /** The person's account changes, newest first: {title, type, typeName, amount (signed), time}. */
    static List<JsonObject> flow(Server s, long personId) {
        List<JsonObject> rows = new ArrayList<>(s.db.find("accountDetail", r -> PersonApi.num(r, "personId") == personId));
        rows.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        return rows;
    }

    /** Income (an order's pay, a tip): raises the person's balance and writes it into the account flow. */
    static void credit(Server s, long personId, double amount, String title, int type) {
        JsonObject p = s.db.get("person", personId);
        p.addProperty("balance", round(p.get("balance").getAsDouble() + amount));
        JsonObject detail = new JsonObject();
        detail.addProperty("personId", personId);
        detail.addProperty("title", title);
        detail.addProperty("type", type);
        detail.addProperty("typeName", "收入");
        detail.addProperty("amount", amount);
        detail.addProperty("time", s.now());
        s.db.insert("accountDetail", detail);
    }

    static JsonObject bank(Server s, Server.Call c, long id) {
        JsonObject b = s.db.get("personBank", id);
        if (b == null || PersonApi.num(b, "personId") != c.personId) throw new Server.Refuse("银行卡不存在");
        return b;
    }

    static void register(Server s) {
        s.api("accountOut/getRate", true, c -> {
            double amount = c.doubleParam("amount", 0), rate = rate(s);
            JsonObject data = new JsonObject();
            data.addProperty("serviceAmount", money(amount));
            data.addProperty("serviceRate", rate);
            data.addProperty("remainingAmount", money(amount + round(amount * rate / 100)));
            return data;
        });
        s.api("accountOut/add", true, c -> {
            double amount = round(c.doubleParam("amount", 0));
            JsonObject card = bank(s, c, c.id("personBankId"));
            if (amount <= 0) throw new Server.Refuse("请输入正确的提现金额");
            double fee = round(amount * rate(s) / 100);
            JsonObject p = PersonApi.person(s, c.personId);
            double balance = p.get("balance").getAsDouble();
            if (amount + fee > balance) throw new Server.Refuse("余额不足");
            p.addProperty("balance", round(balance - amount - fee));
            JsonObject out = new JsonObject();
            out.addProperty("personId", c.personId);
            out.addProperty("amount", amount);
            out.addProperty("fee", fee);
            out.add("personBankId", card.get("id"));
            out.addProperty("time", s.now());
            s.db.insert("accountOut", out);
            JsonObject detail = new JsonObject();
            detail.addProperty("personId", c.personId);
            detail.addProperty("title", "提现到" + card.get("type").getAsString());
            detail.addProperty("type", 0);
            detail.addProperty("typeName", "支出");
            detail.addProperty("amount", -(amount + fee));
            detail.addProperty("time", s.now());
            s.db.insert("accountDetail", detail);
            return null;
        });
        s.api("accountDetail/list", true, c -> {
            int page = c.intParam("page", 1), rows = c.intParam("rows", 10);
            double balance = PersonApi.person(s, c.personId).get("balance").getAsDouble();
            JsonArray list = new JsonArray();
            List<JsonObject> flow = flow(s, c.personId);
            for (int i = 0; i < flow.size(); i++) {
                JsonObject f = flow.get(i);
                double amount = f.get("amount").getAsDouble();
                if (i >= (page - 1) * rows && i < page * rows) {
                    JsonObject r = new JsonObject();
                    r.add("title", f.get("title"));
                    r.add("type", f.get("type"));
                    r.add("typeName", f.get("typeName"));
                    r.addProperty("amount", money(Math.abs(amount)));
                    r.addProperty("balance", money(balance));
                    r.addProperty("updateTime", Server.time(f.get("time").getAsLong()));
                    list.add(r);
                }
                balance -= amount;
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });

        s.api("personBank/list", true, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : s.db.find("personBank", b -> PersonApi.num(b, "personId") == c.personId)) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"id", "num", "type"}) r.add(k, b.get(k));
                list.add(r);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        s.api("personBank/add", true, c -> {
            String num = c.need("num", "请输入银行卡号");
            if (!num.matches("\\d{16,19}")) throw new Server.Refuse("银行卡号格式不正确!");
            if (!s.db.find("personBank", b -> PersonApi.num(b, "personId") == c.personId && num.equals(b.get("num").getAsString())).isEmpty()) {
                throw new Server.Refuse("该银行卡已添加");
            }
            JsonObject b = new JsonObject();
            b.addProperty("personId", c.personId);
            b.addProperty("num", num);
            b.addProperty("type", c.need("type", "银行卡名称不为空"));
            b.addProperty("addr", c.need("addr", "请输入开户行地址!"));
            b.addProperty("phone", c.need("phone", "请输入银行卡预留手机号"));
            s.db.insert("personBank", b);
            return null;
        });
        s.api("personBank/del", true, c -> {
            s.db.table("personBank").remove(bank(s, c, c.id("ids")).get("id").getAsLong());
            return null;
        });
        s.api("ii/bankCard", true, c -> {
            String num = c.need("bankId", "请输入银行卡号");
            for (JsonElement e : s.data("banks.json").getAsJsonArray()) {
                if (num.startsWith(e.getAsJsonObject().get("bin").getAsString())) {
                    JsonObject data = new JsonObject();
                    data.add("bankName", e.getAsJsonObject().get("bankName"));
                    return data;
                }
            }
            throw new Server.Refuse("未查询到该卡所属银行");
        });
    }
}
