/*
 * Builds a Resources on the base one's assets, using metrics already adapted by AutoSize and a
 * configuration whose densityDpi matches them, so dp and sp lookups use the new density. Later
 * updateConfiguration calls are adapted the same way. The base's class loader is copied by
 * reflection into the private field.
 */
package com.example.commonlib.widget.autosize;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;

/**
 * 按 AutoSize 适配后的 Resources：与原 Resources 共用资源，只是 density 换成适配后的值，
 * 所以布局中的 dp / sp 都按设计稿比例换算
 */
public class ResourcesWrapper extends Resources {

    private AutoSize autoSize;

    public ResourcesWrapper(Resources base, AutoSize autoSize) {
        // The adapted metrics must exist before the superclass constructor runs, so they are
        // computed here and passed to the private constructor.
        this(base, autoSize.adapt(base.getDisplayMetrics()));
        this.autoSize = autoSize;
    }

    private ResourcesWrapper(Resources base, DisplayMetrics metrics) {
        super(base.getAssets(), metrics, configurationFor(base.getConfiguration(), metrics));
        useClassLoaderOf(base);
    }

    /**
     * 配置变化（如转屏）时，给出的显示参数同样按 AutoSize 适配
     */
    @Override
    public void updateConfiguration(Configuration config, DisplayMetrics metrics) {
        if (metrics != null) {
            metrics = autoSize.adapt(metrics);
            // A null config is passed on as null; otherwise its copy gets the densityDpi of the
            // adapted metrics.
            config = config == null ? null : configurationFor(config, metrics);
        }
        super.updateConfiguration(config, metrics);
    }

    /**
     * 公开构造的 Resources 用系统 ClassLoader 按类名加载 drawable（如 ProgressBar 的 animation-scale-list），
     * 这里换成原 Resources 的 ClassLoader
     */
    private void useClassLoaderOf(Resources base) {
        try {
            Field field = Resources.class.getDeclaredField("mClassLoader");
            field.setAccessible(true);
            // If the lookup fails, the exception is only printed and the wrapper keeps the loader
            // that Resources set itself.
            field.set(this, field.get(base));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Configuration configurationFor(Configuration source, DisplayMetrics metrics) {
        Configuration configuration = new Configuration(source);
        configuration.densityDpi = metrics.densityDpi;
        return configuration;
    }
}
