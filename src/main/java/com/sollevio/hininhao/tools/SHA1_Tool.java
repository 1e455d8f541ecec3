/*
 * Hashes the first signing certificate of the running app with SHA-1 and returns it as uppercase
 * hex pairs separated by colons, 59 characters for the 20 digest bytes, also logging it in debug
 * builds. A package without signatures, or any exception, gives an empty string.
 */
package com.sollevio.hininhao.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * 打印签名证书的SHA1（申请地图Key时要用）
 */
public class SHA1_Tool {

    public static String getCertificateSHA1Fingerprint(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            Signature signature = info.signatures[0];
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signature.toByteArray());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) {
                    sb.append(':');
                }
                // %02X on a byte prints its unsigned value, so -1 becomes "FF" and 10 becomes
                // "0A".
                sb.append(String.format("%02X", digest[i]));
            }
            LogUtil.e("SHA1", sb.toString());
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
