package com.dalmelor.exchanges.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.dalmelor.exchanges.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part for the app under Robolectric: starts the launcher activity of the manifest,
 * builds each activity the app starts, finishes what the app finishes (handing results back),
 * idles the main looper while the app's network calls come back, and finds, clicks and fills views
 * by their id names. Used by the start command (AppLauncher) and by the tests.
 */
public class AppDriver {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    /** As the system does, each service of the manifest is there to be bound. */
    public AppDriver() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            ServiceInfo[] declared = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : declared == null ? new ServiceInfo[0] : declared) {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(info.name);
                ServiceController<? extends Service> service = Robolectric.buildService(cls).create();
                ComponentName name = new ComponentName(app, cls);
                shadowOf(app).setComponentNameAndServiceForBindService(name,
                        service.get().onBind(new Intent().setComponent(name)));
                services.add(service);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes the app: every activity shown is finished and destroyed, then the services. */
    public void close() {
        finishAll();
        settle();
        for (ServiceController<? extends Service> service : services) {
            service.destroy();
        }
    }

    private void finishAll() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.pop();
            top.get().finish();
            top.pause().stop().destroy();
        }
    }

    /** Starts the MAIN/LAUNCHER activity, as a launcher does. */
    public AppDriver launch() {
        return launch(null);
    }

    /** Starts the MAIN/LAUNCHER activity with data (a deep link's URI), or without when null. */
    public AppDriver launch(Uri data) {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        main.setClassName(app, found.get(0).activityInfo.name);
        main.setData(data);
        return start(main);
    }

    /** The user leaves the shown activity for another app's screen (a share sheet, say) and comes back. */
    public AppDriver leaveAndReturn() {
        ActivityController<? extends Activity> top = stack.peek();
        top.pause().stop();
        top.restart().start().resume();
        return settle();
    }

    /** Starts the activity that intent names, on top of what is shown (in place of all, with CLEAR_TASK). */
    public AppDriver start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>)
                    Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> top = stack.peek();
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                finishAll();
            } else if (top != null && !top.get().isFinishing()) {
                top.pause().stop();
            }
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    /** Lets the app run: background calls return, posted and delayed work runs, activities change. */
    public AppDriver settle() {
        for (int i = 0; i < 15; i++) {
            step();
        }
        return this;
    }

    /** Runs the app until condition holds, or fails after timeoutMs of real time. */
    public AppDriver waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; shown: " + dump());
            }
            step();
        }
        return this;
    }

    private void step() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        focusDialog();
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                continue;
            }
            start(next);
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Activity finished = done.get();
            int code = shadowOf(finished).getResultCode();
            Intent data = shadowOf(finished).getResultIntent();
            done.pause().stop().destroy();
            ActivityController<? extends Activity> parent = stack.peek();
            if (parent != null) {
                try {
                    shadowOf(parent.get()).receiveResult(finished.getIntent(), code, data);
                } catch (RuntimeException notForResult) {
                    // started without a request code: nothing to hand back
                }
                parent.restart().start().resume();
            }
        }
    }

    /** How many activities are open (shown or beneath). */
    public int screens() {
        return stack.size();
    }

    /** The activity shown on top. */
    public Activity current() {
        ActivityController<? extends Activity> top = stack.peek();
        return top == null ? null : top.get();
    }

    /**
     * The view with id name in the shown pop-up window or dialog, if it has one, else in the shown
     * activity; of two views with one id, the one that is shown.
     */
    public <V extends View> V view(String idName) {
        int id = id(idName);
        PopupWindow popup = popup();
        if (popup != null && popup.getContentView().findViewById(id) != null) {
            return popup.getContentView().findViewById(id);
        }
        for (Dialog dialog : dialogs()) {
            if (dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        V v = shown(current().getWindow().getDecorView(), id);
        if (v == null) {
            v = current().findViewById(id);
        }
        if (v == null) {
            throw new AssertionError("no view " + idName + " in " + dump());
        }
        return v;
    }

    private static int id(String idName) {
        try {
            return R.id.class.getField(idName).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no id " + idName);
        }
    }

    /** The dialogs shown over the shown activity, the newest first. */
    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == current()) {
                shown.add(0, dialog);
            }
        }
        return shown;
    }

    /** As the window manager does, the dialog on top has the window focus. */
    private void focusDialog() {
        List<Dialog> shown = dialogs();
        View decor = shown.isEmpty() ? null : shown.get(0).getWindow().getDecorView();
        if (decor != null && !decor.hasWindowFocus()) {
            Object root = ReflectionHelpers.callInstanceMethod(decor, "getViewRootImpl");
            if (root != null) {
                ReflectionHelpers.callInstanceMethod(root, "windowFocusChanged",
                        ReflectionHelpers.ClassParameter.from(boolean.class, true));
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** The pop-up window shown last, while it is shown. */
    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The fragment of that class in the shown activity, looked for in nested fragments too. */
    public <F extends Fragment> F fragment(Class<F> cls) {
        F found = fragment(((FragmentActivity) current()).getSupportFragmentManager(), cls);
        if (found == null) {
            throw new AssertionError("no " + cls.getSimpleName() + " in " + dump());
        }
        return found;
    }

    private static <F extends Fragment> F fragment(FragmentManager manager, Class<F> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            F found = fragment(f.getChildFragmentManager(), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The row of the list that shows text (in one of its text views), or null. The list is laid
     * out tall first, so that rows below the screen are there too.
     */
    public View row(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (hasText(row, text)) {
                return row;
            }
        }
        return null;
    }

    /** The rows of the list (headers too), in order; the list is laid out tall first. */
    public List<View> rows(RecyclerView list) {
        layOutTall(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * The texts of the views with id name in the rows of list (a RecyclerView or a ListView), in
     * the order shown; a RecyclerView is laid out tall first, as in row.
     */
    public List<String> texts(ViewGroup list, String idName) {
        if (list instanceof RecyclerView) {
            layOutTall((RecyclerView) list);
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView v = list.getChildAt(i).findViewById(id(idName));
            if (v != null) {
                texts.add(v.getText().toString());
            }
        }
        return texts;
    }

    private void layOutTall(RecyclerView list) {
        int width = list.getWidth() > 0 ? list.getWidth() : current().getWindow().getDecorView().getWidth();
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + 20000);
    }

    /** The row of the list with id name that shows text, or null. */
    public View row(String listId, String text) {
        return row((RecyclerView) view(listId), text);
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks v (a list row, say). */
    public AppDriver click(View v) {
        v.performClick();
        return settle();
    }

    /** Clicks the view with id name inside row (a list row), or the row itself if it has that id. */
    public AppDriver click(View row, String idName) {
        View v = row.getId() == id(idName) ? row : row.findViewById(id(idName));
        if (v == null) {
            throw new AssertionError("no view " + idName + " in the row");
        }
        v.performClick();
        return settle();
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V shown(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return (V) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                V found = shown(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the tab titled title in the tab strip with id name (a SlidingTabLayout's tab). */
    public AppDriver tab(String tabsId, String title) {
        View label = titled(view(tabsId), title);
        if (label == null) {
            throw new AssertionError("no tab " + title + " in " + tabsId + ": " + dump());
        }
        return click((View) label.getParent());
    }

    private static View titled(View v, String title) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(title)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = titled(g.getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public AppDriver click(String idName) {
        view(idName).performClick();
        return settle();
    }

    public AppDriver type(String idName, String text) {
        EditText edit = view(idName);
        edit.setText(text);
        return settle();
    }

    /**
     * In the picture gallery the app has opened (PictureSelector's), picks the picture file: the
     * gallery closes with it as its result, as when a person taps it and confirms. The gallery
     * ignores being opened again within 800 ms (its guard against double taps), which a person
     * never notices; the pick takes that long.
     */
    public AppDriver pickPicture(File picture) {
        Activity gallery = current();
        if (gallery == null || !gallery.getClass().getName().startsWith("com.luck.picture.lib.")) {
            throw new AssertionError("no picture gallery shown: " + dump());
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setRealPath(picture.getAbsolutePath());
        media.setMimeType("image/png");
        media.setSize(picture.length());
        gallery.setResult(Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        gallery.finish();
        try {
            Thread.sleep(800);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return settle();
    }

    /**
     * In the system's picture picker that the shown activity has opened for a result
     * (ACTION_PICK or ACTION_GET_CONTENT), picks the picture file: the picker closes with the
     * file's Uri as its result.
     */
    public AppDriver pickFromSystemGallery(File picture) {
        ShadowActivity shown = shadowOf(current());
        ShadowActivity.IntentForResult asked = shown.peekNextStartedActivityForResult();
        String action = asked == null ? null : asked.intent.getAction();
        if (!Intent.ACTION_PICK.equals(action) && !Intent.ACTION_GET_CONTENT.equals(action)) {
            throw new AssertionError("no picture picker opened: " + dump());
        }
        shown.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return settle();
    }

    /** The shown activity with its visible views and texts, and the latest toast. */
    public String dump() {
        StringBuilder out = new StringBuilder();
        Activity a = current();
        out.append(a == null ? "(nothing shown)" : a.getClass().getName()).append('\n');
        if (a != null) {
            dump(a.getWindow().getDecorView(), 1, out);
        }
        PopupWindow popup = popup();
        if (popup != null) {
            out.append("pop-up:\n");
            dump(popup.getContentView(), 1, out);
        }
        List<Dialog> dialogs = dialogs();
        if (!dialogs.isEmpty()) {
            out.append("dialog:\n");
            dump(dialogs.get(0).getWindow().getDecorView(), 1, out);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    private void dump(View v, int depth, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // an id made at run time
            }
        }
        String text = "";
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            text = t.getText().length() > 0 ? " \"" + t.getText() + "\""
                    : t.getHint() != null ? " (hint \"" + t.getHint() + "\")" : "";
        }
        if (!id.isEmpty() || !text.isEmpty()) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(v.getClass().getSimpleName()).append(id).append(text).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, out);
            }
        }
    }
}
