package com.gardabex.basic;

/**
 * This automatically generated source code (R.java) as required by the default
 * build process.
 */
public final class R {

    // Values
    public static final class string {
        public static final int app_name = 2131230794;
    }

    // Styles
    public static final class style {
        public static final int AppTheme = 2131427495;
    }

}
