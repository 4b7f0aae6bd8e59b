/* Stand-in for the resource class of real Glide's Android package (an app build generates it from Glide's resources): its one view-tag id, defined in res/values/ids_MSG.xml. */
package com.bumptech.glide;

public final class R {
    public static final class id {
        public static final int glide_custom_view_target_tag = ammanify.apps.auto_athkar.R.id.glide_custom_view_target_tag;
    }
}
