/*
 * Results are read with the options of the most recent forResult call, held in static fields,
 * whereas the library reads the picked list from the result Intent itself.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector v2 (com.luck.picture.lib), which no registry serves with the
 * members the app calls. The gallery is the system picker; the result's Uri or ClipData
 * becomes LocalMedia items with real file paths (content:// streams are copied into the cache
 * dir) and their mime type. With compress(true) an image over 100 KB gets a JPEG copy at most
 * 1280 px on its long side; a smaller one is its own compressed copy.
 */
public class PictureSelector {
    private static final long COMPRESS_OVER = 100 * 1024;
    private static final int COMPRESS_MAX_SIDE = 1280;

    /** The options of the last pick and the context that started it: the result Intent carries neither. */
    private static PictureSelectionModel sModel;
    private static Context sContext;

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    void startForResult(PictureSelectionModel model, Intent intent, int requestCode) {
        sModel = model;
        if (mFragment != null) {
            sContext = mFragment.requireContext().getApplicationContext();
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            sContext = mActivity.getApplicationContext();
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        int max = sModel.selectionMode == PictureConfig.SINGLE ? 1 : sModel.maxSelectNum;
        List<LocalMedia> result = new ArrayList<>();
        // The system picker cannot cap the count, so picks past maxSelectNum (past one in SINGLE
        // mode) are dropped here in the order the picker returned them; the library's gallery
        // stops the user at the limit instead.
        for (Uri uri : uris.subList(0, Math.min(max, uris.size()))) {
            try {
                String path = "file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri);
                String type = sContext.getContentResolver().getType(uri);
                if (type == null) {
                    type = URLConnection.guessContentTypeFromName(path);
                }
                if (type == null) {
                    type = sModel.mimeType == PictureMimeType.ofVideo() ? "video/mp4" : "image/jpeg";
                }
                String compressPath = null;
                if (sModel.compress && PictureMimeType.isPictureType(type) == PictureConfig.TYPE_IMAGE) {
                    compressPath = compress(path);
                }
                result.add(new LocalMedia(path, compressPath, type));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static String copyToCache(Uri uri) throws IOException {
        String name = uri.getLastPathSegment();
        Cursor cursor = sContext.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        File file = new File(sContext.getCacheDir(), "picture_" + System.nanoTime() + "_" + new File(name).getName());
        try (InputStream in = sContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    private static String compress(String path) throws IOException {
        if (new File(path).length() <= COMPRESS_OVER) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > COMPRESS_MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File file = new File(sContext.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        bitmap.recycle();
        return file.getAbsolutePath();
    }
}
