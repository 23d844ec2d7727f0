/*
 * A JUnit method builds the launcher activity and then loops over command lines until input ends,
 * quit is typed, or no screen is left. The screens deque mirrors the activity back stack with the
 * top first. follow pushes and pops activities as the app starts and finishes them, and settle
 * runs the main looper and draws frames between commands. Commands find views by resource id name
 * or by text under the current root, which is the top activity's window or a dialog showing over
 * it. Each result line, and any new toast, is printed.
 */
package com.quadanex.yuedu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start: opens the app's launcher activity under Robolectric and reads commands from standard input so a person can use it. Not a test: run by
 * the README's start command through JUnitCore. Type "help" for the commands.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppShell {
    /**
     * Printed at start and for any unknown word, so it lists every command the switch accepts.
     */
    private static final String HELP = "show | tap ID|TEXT | long ID|TEXT | type ID TEXT | enter ID"
            + " | touch ID | scroll ID | pull ID | push JSON | back | shot FILE.png | quit";

    /** One started activity and the request code its caller waits on (-1: none). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /**
     * Back stack of started activities. peek and push work on the top screen, and iteration runs
     * from the top down.
     */
    private final Deque<Screen> screens = new ArrayDeque<>();
    /**
     * Drawing buffer reused by frame; it is made again only when the root's size changes.
     */
    private Bitmap frame;
    /**
     * The toast already printed, so the same toast is not reported again after every command.
     */
    private Toast lastToast;

    @Test
    public void run() throws Exception {
        // Runs before the launcher is built, so the yuedu.server property is already set when the
        // app starts.
        startServer();
        // The launcher gets request code -1, so its finishing delivers no result;
        // windowFocusChanged(true) gives it window focus.
        screens.push(new Screen(Robolectric.buildActivity(launcher(), null).setup().windowFocusChanged(true), -1));
        settle();
        System.out.println("ready: " + HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        // The loop also ends once the last screen has closed, for example after back finishes the
        // launcher.
        while ((line = in.readLine()) != null && !screens.isEmpty()) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.equals("quit")) {
                break;
            }
            try {
                System.out.println(command(line));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            // Settling runs after every command, including failed ones.
            settle();
            Toast toast = ShadowToast.getLatestToast();
            // Identity check: a toast is reported once, even though getLatestToast keeps returning
            // it.
            if (toast != null && toast != lastToast) {
                lastToast = toast;
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }

    /** Starts the app's server stand-in on a free port unless -Dyuedu.server names one. */
    private static void startServer() throws Exception {
        // An address already given is kept as it is.
        if (System.getProperty("yuedu.server") != null) {
            return;
        }
        Class<?> server;
        try {
            // The class is loaded by name, so the shell still runs in a build that lacks it.
            server = Class.forName("com.quadanex.yuedu.stubserver.StubServer");
        } catch (ClassNotFoundException e) {
            System.out.println("no server stand-in in the build");
            return;
        }
        // The static start is called with port 0. Whatever it returns is put into the URL by
        // string conversion.
        Object port = server.getMethod("start", int.class).invoke(null, 0);
        System.setProperty("yuedu.server", "http://127.0.0.1:" + port + "/");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcher() throws ClassNotFoundException {
        // Resolves the MAIN/LAUNCHER activity within the app's own package.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Takes the first match; with none, get(0) throws and run ends before the loop starts.
        return (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
    }

    private String command(String line) throws Exception {
        // Splits only at the first run of whitespace, so the argument keeps its inner spaces.
        // Example: "type search two words" gives the key "search two words" to type, which then
        // splits it again.
        String[] words = line.split("\\s+", 2);
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "show":
                return show();
            case "tap":
                return tap(find(arg, false)) ? "tapped" : "tapped (no listener)";
            case "long":
                return find(arg, false).performLongClick() ? "long-pressed" : "long-pressed (no listener)";
            case "type": {
                // The first word names the view and the rest is the text; with no rest, the field
                // is cleared.
                String[] parts = arg.split("\\s+", 2);
                ((TextView) find(parts[0], false)).setText(parts.length > 1 ? parts[1] : "");
                return "typed";
            }
            case "enter": {
                TextView field = (TextView) find(arg, false);
                field.requestFocus();
                // Sends the field's own IME action, and IME_ACTION_DONE when none is set.
                int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                field.onEditorAction(action == 0 ? EditorInfo.IME_ACTION_DONE : action);
                return "enter";
            }
            case "scroll":
                return scroll(find(arg, true));
            case "back":
                // An open dialog over the top screen gets the back press instead of the activity.
                if (dialog() != null) {
                    dialog().onBackPressed();
                } else {
                    top().onBackPressed();
                }
                // isTaskMovedToBack tells apart a back press that sent the task away from one that
                // closed a screen.
                return shadowOf(top()).isTaskMovedToBack() ? "back: the app went to the background" : "back";
            case "touch":
                return touch(find(arg, true));
            case "push": {
                // the push service's part: the notification with these extras is tapped
                Context app = RuntimeEnvironment.getApplication();
                // Broadcast restricted to this package, with the notification-opened op and the
                // argument as the extras string.
                app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                        .putExtra(JPushInterface.EXTRA_OP, JPushInterface.OP_NOTIFICATION_OPENED)
                        .putExtra(JPushInterface.EXTRA_NOTIFICATION_EXTRAS, arg));
                return "pushed";
            }
            case "pull":
                return pull(find(arg, false));
            case "shot":
                return shot(arg);
            default:
                return HELP;
        }
    }

    private Activity top() {
        // Callers use this only while screens is not empty; on an empty deque peek returns null.
        return screens.peek().controller.get();
    }

    /** The latest dialog while it shows over the top screen. */
    private Dialog dialog() {
        // Only the latest dialog is seen; an older dialog still showing beneath it is not.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context context = dialog.getContext();
        // Unwraps ContextWrapper layers until the activity, or a context that wraps nothing
        // further, is reached.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A dialog that belongs to a screen lower in the stack is ignored.
        return context == top() ? dialog : null;
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView()
                : top().getWindow().getDecorView();
    }

    /** Follows started and finished activities, and lets posted work run until a second passes quietly. */
    private void settle() throws InterruptedException {
        // quiet counts consecutive passes with no screen change. Ten of them, about one second,
        // end the wait, and 100 passes cap it.
        int quiet = 0;
        for (int i = 0; i < 100 && quiet < 10 && !screens.isEmpty(); i++) {
            // the clock moves with real time, so animations and delayed work run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            frame();
            // A screen change resets the count and skips the sleep, so a chain of openings is
            // followed at once.
            if (follow()) {
                quiet = 0;
            } else {
                quiet++;
                // A real-time pause between quiet passes, which gives other threads time to post
                // their results.
                Thread.sleep(100);
            }
        }
    }

    /** Draws a frame, as a device does: scrolling views (a ViewPager's pages) move while drawn. */
    private void frame() {
        if (!screens.isEmpty()) {
            View root = root();
            // A new bitmap is made only when the size changed. A 0 by 0 root still gets a 1 by 1
            // bitmap, because createBitmap rejects zero sizes.
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                        Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frame));
        }
    }

    /**
     * singleTop and singleTask screens get the intent through onNewIntent, as on a device; a
     * finishing screen no longer counts.
     */
    private boolean reuse(Class<? extends Activity> type, Intent next) {
        int mode;
        try {
            // Reads the target's declared launch mode; a class with no manifest entry is never
            // reused.
            mode = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(next.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // singleTop applies through either the manifest mode or the intent flag.
        boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP
                || (next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        // The topmost screen that is not finishing; a top screen that is finishing is skipped.
        Screen running = screens.stream().filter(s -> !s.controller.get().isFinishing()).findFirst().orElse(null);
        // Same class on top: the intent goes to it instead of stacking a second copy.
        if (singleTop && running != null && running.controller.get().getClass() == type) {
            running.controller.newIntent(next);
            return true;
        }
        // Goes on only for singleTask with a live instance somewhere in the stack; otherwise the
        // caller pushes a new screen.
        if (mode != ActivityInfo.LAUNCH_SINGLE_TASK || screens.stream().noneMatch(s -> s.controller.get().getClass() == type
                && !s.controller.get().isFinishing())) {
            return false;
        }
        // The top screen stops first. Then every screen above the live instance is destroyed, and
        // the loop stops at that instance.
        screens.peek().controller.pause().stop();
        while (top().getClass() != type || top().isFinishing()) {
            screens.pop().controller.destroy();
        }
        // The kept instance gets the intent, then restarts and resumes as the new top.
        screens.peek().controller.newIntent(next).restart().resume();
        System.out.println("back to " + type.getSimpleName());
        return true;
    }

    private boolean follow() {
        if (screens.isEmpty()) {
            return false;
        }
        Activity current = top();
        // the most recent comes first: take them all, and open them in the order they were started
        Deque<ShadowActivity.IntentForResult> started = new ArrayDeque<>();
        // Each pass takes one intent from the application's queue and one intent-with-request-code
        // record from the current activity.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            started.push(shadowOf(current).getNextStartedActivityForResult());
        }
        for (ShadowActivity.IntentForResult forResult : started) {
            // Each opens in turn, so a later intent lands above an earlier one.
            open(forResult.intent, forResult.requestCode);
        }
        // Starting screens counts as a change; finishing is checked on a later pass.
        if (!started.isEmpty()) {
            return true;
        }
        // A finishing screen below the top is dropped with no result delivered. It returns right
        // after the removal, so the iteration does not go on over a changed deque, and further
        // ones are handled on later passes.
        for (Screen screen : screens) {
            if (screen != screens.peek() && screen.controller.get().isFinishing()) {
                screens.remove(screen);
                screen.controller.destroy();
                return true;
            }
        }
        if (current.isFinishing()) {
            Screen done = screens.pop();
            done.controller.pause().stop().destroy();
            System.out.println("closed " + current.getClass().getSimpleName());
            if (!screens.isEmpty()) {
                // Only a screen opened for a result, with a code of 0 or above, reports to the
                // screen now on top, and it does so before that screen restarts.
                if (done.requestCode >= 0) {
                    shadowOf(top()).callOnActivityResult(done.requestCode,
                            shadowOf(current).getResultCode(), shadowOf(current).getResultIntent());
                }
                screens.peek().controller.restart().resume();
            }
            return true;
        }
        return false;
    }

    private void open(Intent next, int requestCode) {
        // Intents that name no component are not opened.
        if (next.getComponent() == null) {
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            if (reuse(type, next)) {
                return;
            }
            // The old top is paused and stopped before the new one is set up.
            screens.peek().controller.pause().stop();
            screens.push(new Screen(Robolectric.buildActivity(type, next).setup().windowFocusChanged(true), requestCode));
            System.out.println("opened " + type.getSimpleName());
        } catch (ClassNotFoundException e) {
            System.out.println("cannot open " + next.getComponent().getClassName());
        }
    }

    private String show() {
        // The header names the top activity and the dialog over it, if any; the indented view tree
        // follows.
        StringBuilder out = new StringBuilder("screen " + top().getClass().getSimpleName());
        if (dialog() != null) {
            out.append(" + dialog ").append(dialog().getClass().getSimpleName());
        }
        describe(root(), 1, out);
        return out.toString();
    }

    /** Shown and at least partly on the screen (pages of a pager beside the current one are not). */
    private static boolean onScreen(View view) {
        // getGlobalVisibleRect returns false for a view clipped away entirely.
        return view.getVisibility() == View.VISIBLE && view.getGlobalVisibleRect(new Rect());
    }

    private void describe(View view, int depth, StringBuilder out) {
        // a WebView draws nothing here and is 0x0: its address still shows
        if (!onScreen(view) && !(view instanceof WebView && view.isShown())) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // Only views with an id name or non-empty text print a line, but their subtrees are still
        // walked.
        if (id != null || (text != null && text.length() > 0)) {
            out.append('\n');
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            }
            if (view instanceof CompoundButton && ((CompoundButton) view).isChecked()) {
                out.append(" checked");
            }
            if (view instanceof WebView) {
                out.append(" url=").append(((WebView) view).getUrl());
            }
            // The hint is shown only for an empty field, as on screen.
            if (view instanceof EditText && text.length() == 0 && ((EditText) view).getHint() != null) {
                out.append(" hint=\"").append(((EditText) view).getHint()).append('"');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children indent one step more only under a view with an id name, so unnamed
                // wrappers add no depth.
                describe(group.getChildAt(i), id != null ? depth + 1 : depth, out);
            }
        }
    }

    private static String idName(View view) {
        // ids made at run time (generateViewId) name no resource
        if (view.getId() == View.NO_ID || view.getId() >>> 24 == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The visible view with this id name, else the first whose text is the words, else contains them. */
    private View find(String arg, boolean named) throws InterruptedException {
        // "KEY #N": the N-th view that KEY names
        Matcher numbered = Pattern.compile("(.+) #(\\d+)").matcher(arg);
        String key = numbered.matches() ? numbered.group(1) : arg;
        // The typed number counts from 1. Example: "Open #2" gives the key "Open" and index 1.
        int index = numbered.matches() ? Integer.parseInt(numbered.group(2)) - 1 : 0;
        View byId = byId(key, index);
        // An id name wins; text is tried only when no view has that id name at that index.
        View found = byId != null ? byId : byText(key, index);
        // Up to 50 retries 100 ms apart, about five seconds in all. Between tries the looper moves
        // and new screens are followed.
        for (int i = 0; i < 50 && found == null; i++) {
            // what was asked for may still be loading
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            byId = byId(key, index);
            found = byId != null ? byId : byText(key, index);
        }
        if (found == null) {
            throw new IllegalArgumentException("no visible view " + arg);
        }
        // scroll and touch want the named view itself, not something clickable around it.
        if (named && byId != null) {
            return byId;
        }
        View clickable = found;
        // Climbs to the nearest clickable or long-clickable ancestor and stops at a list row, so a
        // label leads to its button or row.
        while (!byIdOrClickable(clickable, byId) && clickable.getParent() instanceof View
                && !(clickable.getParent() instanceof AdapterView)) {
            clickable = (View) clickable.getParent();
        }
        // A list row is returned as it is, and tap clicks it through its AdapterView.
        if (clickable.getParent() instanceof AdapterView) {
            return clickable;
        }
        // Reached when nothing up the chain is clickable, or when the id match itself is not.
        if (!clickable.isClickable() && !clickable.isLongClickable()) {
            // a frame with no listener of its own (a banner): its first clickable child
            View frame = found;
            View child = first(matches(frame, view -> view != frame && view.isClickable()), 0);
            return child != null ? child : frame;
        }
        return clickable;
    }

    private static boolean byIdOrClickable(View view, View byId) {
        return view == byId || view.isClickable() || view.isLongClickable();
    }

    private View byId(String key, int index) {
        // Both lookups search from root(), so a showing dialog hides the screen behind it.
        return first(matches(root(), view -> key.equals(idName(view))), index);
    }

    /** The views whose text is the words, else those whose text contains them. */
    private View byText(String key, int index) {
        // A view with no text and no description gives the string "null" here.
        List<View> exact = matches(root(), view -> key.equals(String.valueOf(text(view))));
        return !exact.isEmpty() ? first(exact, index)
                : first(matches(root(), view -> String.valueOf(text(view)).contains(key)), index);
    }

    private static View first(List<View> views, int index) {
        // An index past the end gives null, which find treats as not found yet.
        return index < views.size() ? views.get(index) : null;
    }

    private static CharSequence text(View view) {
        // Views that are not TextViews match by content description.
        return view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
    }

    /** The views on screen under view that match, in drawing order. */
    private static List<View> matches(View view, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        // A view that is off screen hides its whole subtree from the search.
        if (!onScreen(view)) {
            return found;
        }
        if (test.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(matches(group.getChildAt(i), test));
            }
        }
        return found;
    }

    /** Drags a finger up the view until its content goes no further, as load-more listeners want. */
    private static String scroll(View view) {
        // Stops when the view can scroll down no further or after 200 drags. After each drag, 300
        // ms of looper time lets flings and load callbacks run.
        for (int i = 0; i < 200 && view.canScrollVertically(1); i++) {
            // From 80% to 20% of the height: the finger moves up, which scrolls the content down.
            drag(view, 0.8f, 0.2f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return "scrolled";
    }

    /** A row of a list view is tapped through its list; anything else is clicked. */
    private static boolean tap(View view) {
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            if (child.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) child.getParent();
                // The list supplies the position for the row's view.
                int position = list.getPositionForView(child);
                return list.performItemClick(child, position, list.getItemIdAtPosition(position));
            }
        }
        return view.performClick();
    }

    /** A finger down and up at the middle of the view, for views that read touches, not clicks. */
    private static String touch(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The centre of the view in screen coordinates.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // Both events go to the root, so normal dispatch picks the target.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down in event time, at the same point.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        return "touched";
    }

    /** Drags a finger down the view from its top, as pull to refresh wants. */
    private static String pull(View view) {
        // Starts 10 px below the top and ends 610 px below it, whatever the height. Example: a
        // 1000 px view gives fractions 0.01 and 0.61, which is a 600 px drag.
        drag(view, 10f / view.getHeight(), 610f / view.getHeight());
        return "pulled";
    }

    /** A finger down at a fraction of the view's height, moved in ten steps to another, then lifted. */
    private static void drag(View view, float from, float to) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() * from;
        // Ten equal moves. Example: a 1000 px view dragged from 0.8 to 0.2 starts 800 px down and
        // moves -60 px per step, ending 600 px higher.
        float step = view.getHeight() * (to - from) / 10;
        long time = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // The moves are 16 ms apart in event time.
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y + 10 * step, 0));
    }

    private String shot(String file) throws Exception {
        View root = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white base first, so transparent areas come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // An empty argument saves to screen.png in the working directory; the stream is closed
        // even if compress throws.
        try (FileOutputStream out = new FileOutputStream(file.isEmpty() ? "screen.png" : file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "saved " + (file.isEmpty() ? "screen.png" : file);
    }
}
