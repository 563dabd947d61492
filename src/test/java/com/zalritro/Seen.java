package com.zalritro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The one way job tests tap and read the screen: as a user, who reaches only what is shown. Each
 * call scrolls the view into view where a scroll parent holds it, then fails, naming the view's id,
 * unless the view is shown, has a width and a height, and lies inside its window, and neither it nor a
 * text inside it lies on one spot with another shown text or control with words (one that is neither
 * its ancestor nor its descendant, and that no opaque view drawn over it hides).
 */
public final class Seen {

    private Seen() {
    }

    /** The view, once it is seen (scrolled into view first). */
    public static <T extends View> T seen(T view) {
        assertNotNull("no such view", view);
        ShadowLooper.idleMainLooper();
        for (int pass = 0; pass < 2; pass++) { // again once an answer that came in meanwhile is laid out
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            ShadowLooper.idleMainLooper();
        }
        View window = view.getRootView();
        Rect shown = new Rect();
        if (!view.isShown()) {
            fail(name(view) + " is not shown");
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            fail(name(view) + " has no size: " + view.getWidth() + "x" + view.getHeight());
        }
        if (!view.getGlobalVisibleRect(shown) || shown.isEmpty()
                || !Rect.intersects(shown, new Rect(0, 0, window.getWidth(), window.getHeight()))) {
            fail(name(view) + " lies outside the window");
        }
        List<View> worded = new ArrayList<>();
        worded(window, worded);
        List<View> checked = new ArrayList<>();
        worded(view, checked);
        if (!checked.contains(view)) {
            checked.add(view);
        }
        for (View one : checked) {
            for (View other : worded) {
                if (other != one && !related(one, other) && overlap(one, other)) {
                    fail(name(one) + " (" + words(one) + ") lies on one spot with " + name(other) + " ("
                            + words(other) + ")");
                }
            }
        }
        return view;
    }

    /** The shown texts and controls with words under {@code view}: a user reads each on its own spot. */
    private static void worded(View view, List<View> into) {
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        if (!words(view).isEmpty() && view.getGlobalVisibleRect(new Rect()) && !covered(view)) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                worded(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * Whether a view with an opaque background lies over the view, drawn after the branch that holds it
     * (a later sibling, or one raised higher): an open drawer or a page over the screen hides it.
     */
    private static boolean covered(View view) {
        View branch = view;
        for (Object at = view.getParent(); at instanceof ViewGroup; at = ((View) at).getParent()) {
            ViewGroup parent = (ViewGroup) at;
            int index = parent.indexOfChild(branch);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View sibling = parent.getChildAt(i);
                boolean above = sibling.getZ() > branch.getZ() || sibling.getZ() == branch.getZ() && i > index;
                if (above && hides(sibling, view)) {
                    return true;
                }
            }
            branch = parent;
        }
        return false;
    }

    /** Whether {@code over} or a view inside it is shown with an opaque background on the view's spot. */
    private static boolean hides(View over, View view) {
        if (!over.isShown() || over.getWidth() <= 0 || over.getHeight() <= 0 || !overlap(over, view)) {
            return false;
        }
        Drawable background = over.getBackground();
        if (background != null && background.getOpacity() == PixelFormat.OPAQUE && over.getAlpha() == 1f) {
            return true;
        }
        if (over instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) over).getChildCount(); i++) {
                if (hides(((ViewGroup) over).getChildAt(i), view)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String words(View view) {
        if (!(view instanceof TextView)) {
            return "";
        }
        TextView text = (TextView) view;
        CharSequence words = text.getText().length() > 0 ? text.getText() : text.getHint();
        return words == null ? "" : words.toString().trim();
    }

    private static boolean related(View one, View other) {
        return within(one, other) || within(other, one);
    }

    private static boolean within(View view, View ancestor) {
        for (Object at = view.getParent(); at instanceof View; at = ((View) at).getParent()) {
            if (at == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static boolean overlap(View one, View other) {
        Rect first = new Rect();
        Rect second = new Rect();
        return one.getGlobalVisibleRect(first) && other.getGlobalVisibleRect(second)
                && first.intersect(second) && first.width() > 1 && first.height() > 1;
    }

    public static <T extends View> T seen(Activity activity, int id) {
        T view = activity.findViewById(id);
        return seen(found(view, activity.getResources().getResourceEntryName(id)));
    }

    public static <T extends View> T seen(View root, int id) {
        T view = root.findViewById(id);
        return seen(found(view, root.getResources().getResourceEntryName(id)));
    }

    public static <T extends View> T seen(Dialog dialog, int id) {
        T view = dialog.findViewById(id);
        return seen(found(view, dialog.getContext().getResources().getResourceEntryName(id)));
    }

    /** A tap on the seen view (its click), which shows a word: its own text or hint, or a text inside it. */
    public static <T extends View> T tap(T view) {
        List<View> worded = new ArrayList<>();
        worded(seen(view), worded);
        if (worded.isEmpty()) {
            fail(name(view) + " shows no word to tap");
        }
        view.performClick();
        return view;
    }

    public static View tap(Activity activity, int id) {
        return tap(seen(activity, id));
    }

    public static View tap(View root, int id) {
        return tap(seen(root, id));
    }

    public static View tap(Dialog dialog, int id) {
        return tap(seen(dialog, id));
    }

    /** A finger's touch (down and up) on the seen view, for views that read touches rather than clicks. */
    public static <T extends View> T touch(T view) {
        seen(view);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        return view;
    }

    /**
     * A finger's tap at a point of the seen view (x, y from its top left), for views that read where
     * they are touched (a drawn day, a link in a text, a list's row); the point is scrolled into view
     * and must lie inside the view and the window.
     */
    public static <T extends View> T touch(T view, float x, float y) {
        seen(view);
        view.requestRectangleOnScreen(new Rect((int) x, (int) y, (int) x + 1, (int) y + 1), true);
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect shown = new Rect();
        if (x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight() || !view.getGlobalVisibleRect(shown)
                || !shown.contains(at[0] + (int) x, at[1] + (int) y)) {
            fail(name(view) + " is not seen at " + x + "," + y);
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return view;
    }

    /**
     * A finger on the word that lies on a picture control, in the frame of the two: the word is seen and
     * read, then touched at its middle; the word takes no touch, so the picture beneath gets the touch and
     * its posted click runs. Returns what the word reads.
     */
    public static String touchWord(View word) {
        String words = text(word);
        touch((View) word.getParent(), word.getLeft() + word.getWidth() / 2f, word.getTop() + word.getHeight() / 2f);
        ShadowLooper.idleMainLooper();
        return words;
    }

    /**
     * A finger on the link of the seen text that reads {@code words}: the link (a clickable span over
     * those words) is clicked as a touch on it would; the default graphics mode lays no text out to touch
     * a link inside a line at. Returns the text.
     */
    public static <T extends TextView> T tapLink(T text, String words) {
        seen(text);
        CharSequence shown = text.getText();
        int from = shown.toString().indexOf(words);
        android.text.style.ClickableSpan[] links = from < 0 || !(shown instanceof android.text.Spanned) ? new android.text.style.ClickableSpan[0]
                : ((android.text.Spanned) shown).getSpans(from, from + words.length(), android.text.style.ClickableSpan.class);
        if (links.length == 0) {
            fail(name(text) + " has no link that reads " + words + ": " + shown);
        }
        links[0].onClick(text);
        ShadowLooper.idleMainLooper();
        return text;
    }

    /** A tap on the item of the list (or grid) at this position: the item's view seen, then the list's item click. */
    public static View tapItem(AdapterView<?> list, int position) {
        View item = list.getChildAt(position - seen(list).getFirstVisiblePosition());
        seen(found(item, "item " + position + " of " + name(list)));
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        return item;
    }

    /** What the seen text view reads. */
    public static String text(View view) {
        return ((TextView) seen(view)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(seen(activity, id));
    }

    public static String text(View root, int id) {
        return text(seen(root, id));
    }

    /** Typing into the seen field. */
    public static <T extends TextView> T type(T field, CharSequence text) {
        seen(field).setText(text);
        return field;
    }

    public static TextView type(Activity activity, int id, CharSequence text) {
        return type((TextView) seen(activity, id), text);
    }

    public static TextView type(View root, int id, CharSequence text) {
        return type((TextView) seen(root, id), text);
    }

    private static <T extends View> T found(T view, String id) {
        assertNotNull(id + " is not on the screen", view);
        return view;
    }

    private static String name(View view) {
        if (view.getId() == View.NO_ID) {
            return view.getClass().getSimpleName() + " (no id)";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "view " + view.getId();
        }
    }
}
