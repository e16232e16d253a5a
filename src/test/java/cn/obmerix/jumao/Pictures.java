package cn.obmerix.jumao;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.obmerix.jumao.photopick.GalleryPickActivity;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** The device's pictures for the image picker (Robolectric's own media provider; needs NATIVE graphics). */
public final class Pictures {
    private static long added;

    private Pictures() {
    }

    /** Saves a real PNG of one colour into MediaStore's images, as a camera or download app does. */
    public static void add(int width, int height, int color) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "pic" + System.nanoTime() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // the provider dates it in whole seconds of the real clock: two pictures added within one
        // second would tie, and the picker's newest could be the older one
        added = Math.max(System.currentTimeMillis() / 1000, added + 1);
        ContentValues date = new ContentValues();
        date.put(MediaStore.Images.Media.DATE_ADDED, added);
        resolver.update(uri, date, null, null);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // the provider's file, written directly: its openFile stream can't close on Java 17 without --add-opens
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        File file = new File(cursor.getString(0));
        cursor.close();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Whether the view shows a picture of this colour at its centre (Glide's result, not a placeholder). */
    public static boolean shows(ImageView view, int color) {
        Drawable drawable = view.getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Math.abs(Color.red(pixel) - Color.red(color)) < 8 && Math.abs(Color.green(pixel) - Color.green(color)) < 8
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 8;
    }

    /**
     * Answers the picker that the given screen just opened as a user does: taps the newest picture
     * (the cell after the camera cell) and confirms.
     */
    public static void pickNewest(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        Assert.assertEquals(GalleryPickActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<GalleryPickActivity> picker = Robolectric.buildActivity(GalleryPickActivity.class, intent).setup();
        RecyclerView grid = picker.get().findViewById(R.id.gallery_list);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(1).performClick();
        picker.get().findViewById(R.id.gallery_confirm).performClick();
        picker.destroy();
    }
}
