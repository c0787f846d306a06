/*
 * Finds a player component's view with a depth-first search of a view tree. scanComponentView
 * wraps the first view that is an instance of the given class, or a subclass of it, with the
 * component id. It returns a list of zero or one pair, so callers can merge results from several
 * components without null checks.
 */
package com.branovex.android.utils;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Finds a player component's view in a view tree: the first view of the given class, registered
 * under the component's id.
 */
public final class ViewScanner {
    private ViewScanner() {
    }

    public static Collection<Pair<Integer, View>> scanComponentView(ViewGroup root, int componentId, Class<? extends View> viewClass) {
        // Only the first match counts; further views of the class deeper in the tree or in later
        // siblings are never returned.
        View found = find(root, viewClass);
        List<Pair<Integer, View>> views = new ArrayList<>();
        if (found != null) {
            views.add(new Pair<>(componentId, found));
        }
        return views;
    }

    private static View find(View view, Class<? extends View> viewClass) {
        // The root itself is checked first, so a root of the wanted class is returned without
        // searching its children.
        if (viewClass.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order and each subtree is searched fully before the
            // next sibling.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), viewClass);
                if (found != null) {
                    return found;
                }
            }
        }
        // No match anywhere in this subtree; the caller moves on to the next sibling.
        return null;
    }
}
