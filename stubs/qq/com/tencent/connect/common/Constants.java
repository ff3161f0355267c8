/* Stand-in for the QQ SDK (com.tencent.connect): request codes of the QQ screens. */
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_API = 9001;
    public static final int REQUEST_QQ_SHARE = 9002;
    public static final int REQUEST_QZONE_SHARE = 9003;
    public static final int REQUEST_OLD_SHARE = 9004;
}
