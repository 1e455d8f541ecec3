/** Stand-in for Qiniu's Zone (com.qiniu.android.common): a storage region. Uploads here all go to the backend stand-in server. */
package com.qiniu.android.common;

public abstract class Zone {
}
