/*
 * Drives one start-up of the app under Robolectric with native graphics. It opens the launch
 * activity and accepts a showing AlertDialog with its positive button. It then lets the main
 * looper run for up to ten seconds until the activity finishes, and opens whichever activity that
 * one started. Every recorded screen goes through show, which numbers its files through the shared
 * screens counter. The run ends by printing each request the backend received and stopping the
 * backend.
 */
package com.pelrorex.douqiu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.yb.ballworld.skin.ServiceSettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;

import backend.BackendStandIn;

/**
 * Starts the app as a launcher would, on the backend stand-in serving stubs/backend-data, and
 * writes what each screen shows to target/app-start (a PNG and a text dump of its views). Run by
 * the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Relative to the working directory of the run; mkdirs in start creates it.
     */
    private final File out = new File("target/app-start");
    /**
     * Incremented before use, so the first screen's files begin with 01.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        BackendStandIn backend = new BackendStandIn();
        backend.loadFolder(new File("stubs/backend-data"));
        // setDomain takes the URL without its scheme, so the first seven characters of the URL
        // from start are cut off.
        ServiceSettingManager.getInstance().setDomain(backend.start().substring("http://".length()));
        Application app = RuntimeEnvironment.getApplication();

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(intent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            show(dialog.getWindow().getDecorView(), "agreement dialog");
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Each pass advances the looper's clock by one second and sleeps 100 ms of real time so
        // background threads can post back. The loop ends early once the activity is finishing.
        // The screen is captured only once, after the first pass.
        for (int second = 0; second < 10 && !activity.isFinishing(); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
            if (second == 0) {
                show(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
            }
        }
        // The intent the first activity started, or null when it started none.
        intent = shadowOf(activity).getNextStartedActivity();
        System.out.println("app-start: " + activity.getClass().getSimpleName() + " handed over to " + intent);
        if (intent != null) {
            try {
                activity = open(intent);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                show(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
            } catch (ClassNotFoundException e) {
                System.out.println("app-start: " + intent.getComponent().getClassName() + " is not in the build yet");
            }
        }
        for (BackendStandIn.Recorded request : backend.requests()) {
            System.out.println("app-start: backend got " + request.method() + " " + request.path() + " " + request.query());
        }
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Writes the screen as NN-name.png (when it can be drawn) and NN-name.txt. */
    private void show(View root, String name) throws Exception {
        // The third screen, named "agreement dialog", becomes 03-agreement-dialog.
        String file = String.format("%02d-%s", ++screens, name.replace(' ', '-'));
        StringWriter text = new StringWriter();
        dump(root, "", new PrintWriter(text));
        try (PrintWriter writer = new PrintWriter(new File(out, file + ".txt"), "UTF-8")) {
            writer.print(text);
        }
        try {
            // A view that isn't laid out measures 0 by 0, which createBitmap rejects, so each side
            // is raised to at least 1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(out, file + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        } catch (RuntimeException | LinkageError e) {
            System.out.println("app-start: no PNG for " + name + " (" + e + ")");
        }
        System.out.println("app-start: screen " + file + "\n" + text);
    }

    private void dump(View view, String indent, PrintWriter writer) {
        // Invisible and gone views are left out together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        writer.println(indent + view.getClass().getSimpleName() + id + text
                + " [" + view.getWidth() + "x" + view.getHeight() + "]");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", writer);
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
