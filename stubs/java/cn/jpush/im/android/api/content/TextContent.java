package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import org.json.JSONObject;

/** Stand-in for JMessage IM's TextContent, see cn.jpush.im.android.api.JMessageClient. */
public class TextContent extends MessageContent {
    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.text;
    }

    @Override
    public void toJson(JSONObject o) throws Exception {
        o.put("type", "text").put("text", text);
    }
}
