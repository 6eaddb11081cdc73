package com.example.commonlib.widget.autosize;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 按 AutoSize 适配后的 Resources：与原 Resources 共用资源，只是 density 换成适配后的值，
 * 所以布局中的 dp / sp 都按设计稿比例换算
 */
public class ResourcesWrapper extends Resources {

    public ResourcesWrapper(Resources base, AutoSize autoSize) {
        this(base, autoSize.adapt(base.getDisplayMetrics()));
    }

    private ResourcesWrapper(Resources base, DisplayMetrics metrics) {
        super(base.getAssets(), metrics, configurationFor(base.getConfiguration(), metrics));
    }

    private static Configuration configurationFor(Configuration source, DisplayMetrics metrics) {
        Configuration configuration = new Configuration(source);
        configuration.densityDpi = metrics.densityDpi;
        return configuration;
    }
}
