package standin.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Signing in: SMS codes (the SMS gateway's stand-in prints each code to the server's log), phone login that makes
 * the person (and the person's IM user) on first sign-in, token refresh, the WeChat and Alipay sign-ins (refused:
 * their services can't be had), and the real-name profile of onboarding (person/update).
 */
public class LoginApi {
    public static final long CODE_TTL = 5 * 60_000L;
    /** A new person's avatar: data/files/head/default.png in the file store. */
    static final String DEFAULT_HEAD = "head/default.png";
    private static final Random random = new Random();
    /** phone -> {code, expiry}; the latest code of each phone. */
    public static final Map<String, Object[]> codes = new HashMap<>();

    /** The person signed in with this phone, made on first sign-in. */
    public static JsonObject personOfPhone(Server s, String phone) {
        for (JsonObject p : s.db.find("person", p -> phone.equals(p.get("phone").getAsString()))) return p;
        JsonObject p = new JsonObject();
        p.addProperty("phone", phone);
        p.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
        p.addProperty("headImg", DEFAULT_HEAD);
        p.addProperty("improve", false);
        p.addProperty("balance", 0.0);
        p.addProperty("createTime", s.now());
        s.db.insert("person", p);
        ImApi.createUser(s.db, "hnh" + p.get("id").getAsLong());
        return p;
    }

    /** Makes a code for the phone, keeps it and prints it (the SMS gateway's stand-in). */
    public static String sendCode(Server s, String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new Object[]{code, s.now() + CODE_TTL});
        System.out.println("[sms] " + phone + " 验证码 " + code);
        return code;
    }

    /** The login reply's data for the person: new tokens, personId, improve. */
    public static JsonObject session(Server s, JsonObject person) {
        String[] t = s.db.issueTokens(person.get("id").getAsLong(), s.now());
        JsonObject data = new JsonObject();
        data.addProperty("personId", person.get("id").getAsString());
        data.addProperty("accessToken", t[0]);
        data.addProperty("refreshToken", t[1]);
        data.add("improve", person.get("improve"));
        return data;
    }

    static void register(Server s) {
        codes.clear();
        s.api("login/code", false, c -> {
            String phone = c.need("phone", "手机号码不能为空");
            if (!phone.matches("1\\d{10}")) throw new Server.Refuse("手机号格式不正确");
            sendCode(s, phone);
            return null;
        });
        s.api("login/in", false, c -> {
            String phone = c.need("phone", "手机号码不能为空");
            String code = c.need("code", "验证码不能为空");
            Object[] sent = codes.get(phone);
            if (sent == null || !sent[0].equals(code)) throw new Server.Refuse("验证码错误");
            if ((Long) sent[1] <= s.now()) throw new Server.Refuse("验证码已过期");
            codes.remove(phone);
            JsonObject person = personOfPhone(s, phone);
            person.addProperty("appId", c.param("appId"));
            return session(s, person);
        });
        s.api("login/refreshToken", false, c -> {
            Long personId = s.db.takeRefreshToken(c.need("refreshToken", "刷新令牌过期"), s.now());
            if (personId == null) throw new Server.Refuse("刷新令牌过期");
            String[] t = s.db.issueTokens(personId, s.now());
            JsonObject data = new JsonObject();
            data.addProperty("accessToken", t[0]);
            data.addProperty("refreshToken", t[1]);
            return data;
        });
        // WeChat's and Alipay's sign-in services can't be reached from here, so no auth code can be exchanged for a
        // user: the code is taken and refused as the real server refuses a code that the service does not know.
        s.api("login/wxIn", false, c -> {
            c.need("code", "微信授权失败");
            throw new Server.Refuse("微信授权失败");
        });
        s.api("login/aliAuthInfo", false, c -> {
            JsonObject data = new JsonObject();
            data.addProperty("key", "apiname=com.alipay.account.auth&app_id=hnh&app_name=mc&auth_type=AUTHACCOUNT"
                    + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN&scope=kuaijie"
                    + "&sign_type=RSA2&target_id=" + s.now());
            return data;
        });
        s.api("login/aliIn", false, c -> {
            c.need("code", "支付宝授权失败");
            throw new Server.Refuse("支付宝授权失败");
        });
        // Real-name profile: x and y come swapped here (x = latitude, y = longitude); the person keeps x = lon, y = lat.
        s.api("person/update", true, c -> {
            String name = c.need("name", "未识别到身份证信息,请重新上传身份证正面");
            String ic = c.need("ic", "未识别到身份证信息,请重新上传身份证正面");
            String icU = c.need("icU", "请上传身份证正面!");
            String icL = c.need("icL", "请上传身份证反面!");
            JsonObject p = s.db.get("person", c.personId);
            p.addProperty("name", name);
            p.addProperty("ic", ic);
            ContentApi.sexAndAge(s, ic, p);
            p.addProperty("icU", icU);
            p.addProperty("icL", icL);
            p.addProperty("addr", c.param("addr"));
            p.addProperty("x", c.doubleParam("y", -1));
            p.addProperty("y", c.doubleParam("x", -1));
            p.addProperty("contactNames", c.param("contactNames"));
            p.addProperty("contactPhones", c.param("contactPhones"));
            String nickname = c.param("nickname");
            if (nickname != null && !nickname.trim().isEmpty()) p.addProperty("nickname", nickname.trim());
            p.addProperty("improve", true);
            return null;
        });
    }
}
