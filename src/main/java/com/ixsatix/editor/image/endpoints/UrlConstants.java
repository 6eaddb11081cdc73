package com.ixsatix.editor.image.endpoints;

import android.text.TextUtils;

public interface UrlConstants {

    // Build type comparison baked in at build time; selects the production host unless built as stage
    String BASE_URL = TextUtils.equals("debug", "release") || !TextUtils.equals("release", "stage")
            ? "https://sdk.open.editor.example" : "https://sdk.open-stage.editor.example";

    /**
     * The trailing "?" leaves an empty query, which the first appended parameter replaces, so no
     * stray "&" follows it.
     */
    String TEMPLATES_URL = BASE_URL + "/h5/templates?";

    String DESIGN_URL = BASE_URL + "/h5/design?";

    String COMPLETE_URL = BASE_URL + "/h5/complet?";

}
