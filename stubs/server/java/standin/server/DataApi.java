package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reference data and helpers: the dictionaries (data/dict.json; the BANK_TYPE logos are in data/files, so in the
 * file store), the industry tree (data/indtype.json), the agreements (data/lawagrt.json), upload tokens for the file
 * store, and the ID-card OCR: ii/idcard runs Debian's tesseract (packages tesseract-ocr, tesseract-ocr-chi-sim) on
 * the uploaded front photo and reads the name and the ID number from its text.
 */
class DataApi {
    private static final Pattern ID_NO = Pattern.compile("\\d{17}[\\dX]");

    static void register(Server s) throws IOException {
        s.api("dict/list", false, c -> {
            JsonArray entries = s.data("dict.json").getAsJsonObject().getAsJsonArray(c.need("index", "参数错误"));
            if (entries == null) throw new Server.Refuse("字典不存在");
            for (JsonElement e : entries) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("logo")) o.addProperty("logo", s.fileUrl(o.get("logo").getAsString()));
            }
            return list(entries);
        });
        s.api("indType/list", false, c -> {
            long parentId = c.id("parentId");
            JsonArray children = new JsonArray();
            for (JsonElement e : s.data("indtype.json").getAsJsonArray()) {
                if (e.getAsJsonObject().get("parentId").getAsLong() == parentId) children.add(e);
            }
            return list(children);
        });
        s.api("lawAgrt/get", false, c -> {
            long id = c.id("id");
            for (JsonElement e : s.data("lawagrt.json").getAsJsonArray()) {
                if (e.getAsJsonObject().get("id").getAsLong() == id) return e;
            }
            throw new Server.Refuse("协议不存在");
        });
        s.api("store/token", true, c -> {
            JsonObject data = new JsonObject();
            data.addProperty("token", "hnh:" + UUID.randomUUID().toString().replace("-", ""));
            return data;
        });
        s.api("ii/idcard", true, c -> {
            byte[] photo = FileStore.get(c.need("fileName", "请上传身份证正面!"));
            if (photo == null) throw new Server.Refuse("请上传身份证正面!");
            String text = ocr(photo);
            Matcher name = Pattern.compile("姓名(\\S+)").matcher(text.replaceAll("[ \\t]", ""));
            Matcher idNo = ID_NO.matcher(text.replaceAll("\\s", "").toUpperCase());
            if (!name.find() || !idNo.find()) throw new Server.Refuse("身份证识别失败,请上传清晰的身份证正面照片");
            JsonObject data = new JsonObject();
            data.addProperty("name", name.group(1));
            data.addProperty("idNo", idNo.group());
            return data;
        });
    }

    private static JsonObject list(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("list", items);
        return data;
    }

    /** The text tesseract reads from the image (simplified Chinese); empty when it can't run. */
    private static String ocr(byte[] image) throws IOException, InterruptedException {
        Path file = Files.createTempFile("idcard", ".img");
        try {
            Files.write(file, image);
            ProcessBuilder pb = new ProcessBuilder("tesseract", file.toString(), "stdout", "-l", "chi_sim")
                    .redirectError(ProcessBuilder.Redirect.DISCARD);
            // One thread: tesseract's OpenMP threads spin for a long time on a busy machine.
            pb.environment().put("OMP_THREAD_LIMIT", "1");
            Process p = pb.start();
            String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return p.waitFor() == 0 ? text : "";
        } catch (IOException e) {
            return "";
        } finally {
            Files.delete(file);
        }
    }
}
