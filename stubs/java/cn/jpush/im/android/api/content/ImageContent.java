package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.ImServer;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for JMessage IM's ImageContent, see cn.jpush.im.android.api.JMessageClient: a sent image is uploaded with
 * POST {server}upload and travels as its URL; a received one is downloaded into the app's cache dir.
 */
public class ImageContent extends MessageContent {
    private String localPath;
    private String url;

    public ImageContent(File image) throws FileNotFoundException {
        if (!image.isFile()) {
            throw new FileNotFoundException(image.getPath());
        }
        localPath = image.getAbsolutePath();
    }

    public ImageContent(String url) {
        this.url = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }

    @Override
    public void toJson(JSONObject o) throws Exception {
        if (url == null) {
            url = ImServer.upload(new File(localPath));
        }
        o.put("type", "image").put("url", url);
    }

    public void downloadOriginImage(Message message, DownloadCompletionCallback callback) {
        download(callback);
    }

    /**
     * This stub ignores message and fetches the same URL as downloadOriginImage, unlike JMessage,
     * which downloads the message's separate thumbnail.
     */
    public void downloadThumbnailImage(Message message, DownloadCompletionCallback callback) {
        download(callback);
    }

    private void download(final DownloadCompletionCallback callback) {
        new Thread(() -> {
            try {
                final File file = ImServer.fetch(url);
                ImServer.onMain(() -> {
                    localPath = file.getAbsolutePath();
                    callback.onComplete(0, "Success", file);
                });
            } catch (Exception e) {
                ImServer.onMain(() -> callback.onComplete(-1, "图片下载失败: " + e, null));
            }
        }).start();
    }
}
