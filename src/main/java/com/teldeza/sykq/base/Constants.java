/*
 * Shared constants: an empty permission array and distinct integer request and permission codes.
 */
package com.teldeza.sykq.base;

public class Constants {
    public static final String[] MULTI_PERMISSIONS = {};

    public static final int PERMISSION_QR_CODE = 12;
    public static final int PERMISSION_GAODE_LOCATION = 13;
    public static final int PERMISSION_CAMERA = 14;

    public static final int REQUEST_CODE_SELECT = 15;
    public static final int REQUEST_CODE_PREVIEW = 16;
}
