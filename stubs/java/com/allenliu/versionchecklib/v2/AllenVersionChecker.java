/**
 * Stand-in for AllenVersionChecker v2 (com.allenliu.versionchecklib.v2), which no registry serves: it shows the
 * update dialog, downloads the APK and asks the system to install it (see DownloadBuilder.executeMission).
 */
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }
}
