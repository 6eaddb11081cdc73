/*
 * Remembers which rows are open by item id: bind restores a row's stored state without animation
 * and installs a listener that adds or removes that row's id as the user opens or closes it.
 * saveStates and restoreStates copy the open ids to and from a Bundle under one fixed key, so
 * restoring before rows are rebound lets them reopen.
 */
package com.example.commonlib.swipereveallayout;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 在列表中复用 SwipeRevealLayout 时按条目 id 记住每行的打开/关闭状态，并可随页面状态保存和恢复
 */
public class ViewBinderHelper {

    private static final String BUNDLE_OPENED_IDS = "ViewBinderHelper_opened_ids";

    private final Set<String> openedIds = new HashSet<>();
    private final Map<SwipeRevealLayout, String> layoutIds = new HashMap<>();

    /**
     * 把 layout 与条目 id 关联，并恢复该条目的打开状态
     */
    public void bind(final SwipeRevealLayout layout, final String id) {
        // A recycled layout is put again with its new id, so the listener below always looks up
        // the id the row shows now.
        layoutIds.put(layout, id);
        if (openedIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onClosed(SwipeRevealLayout view) {
                openedIds.remove(layoutIds.get(view));
            }

            @Override
            public void onOpened(SwipeRevealLayout view) {
                openedIds.add(layoutIds.get(view));
            }
        });
    }

    public void saveStates(Bundle outState) {
        if (outState != null) {
            outState.putStringArrayList(BUNDLE_OPENED_IDS, new ArrayList<>(openedIds));
        }
    }

    public void restoreStates(Bundle inState) {
        if (inState == null) {
            return;
        }
        ArrayList<String> ids = inState.getStringArrayList(BUNDLE_OPENED_IDS);
        if (ids != null) {
            // The set is cleared only when the key is present, so a Bundle without saved ids
            // leaves the current state untouched.
            openedIds.clear();
            openedIds.addAll(ids);
        }
    }
}
