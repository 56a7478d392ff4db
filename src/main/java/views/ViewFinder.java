package views;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Looks for the id under each child of root in turn (root itself is not matched), so a view
     * is found however deep it sits. Gives null when root has no children or none holds the id.
     */
    public static View findChildViewById(View root, int id) {
        // A view that is not a ViewGroup has no children, so this gives null even when the view
        // itself has the id.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        // Children are searched in order, so if the id appears more than once, the first child's
        // subtree wins.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
