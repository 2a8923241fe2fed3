// Stand-in for uCrop (com.yalantis:ucrop, not served by Maven). It shows no cropping screen: start()
// crops the source image itself (centred, to the aspect ratio, scaled down to the maximum size,
// compressed as the options say), writes it to the destination and hands the fragment the result
// its onActivityResult expects, as the library's activity would.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    private static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;
    private final Uri destination;
    private final Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        options.withAspectRatio(x, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        options.withMaxResultSize(width, height);
        return this;
    }

    public UCrop withOptions(Options other) {
        options.bundle.putAll(other.bundle);
        return this;
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /**
     * The fragment's onActivityResult runs on the calling thread before start returns. The library
     * instead starts its crop activity, and the result comes later, after that screen closes.
     */
    @SuppressWarnings("deprecation")
    public void start(Context context, Fragment fragment) {
        Intent result = new Intent();
        int resultCode;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IllegalArgumentException("Cannot decode " + source);
            float ratio = options.bundle.getFloat("x", 0f) > 0f ? options.bundle.getFloat("x") / options.bundle.getFloat("y") : (float) bitmap.getWidth() / bitmap.getHeight();
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            if ((float) width / height > ratio) width = Math.round(height * ratio); else height = Math.round(width / ratio);
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
            int maxWidth = options.bundle.getInt("maxWidth", 0), maxHeight = options.bundle.getInt("maxHeight", 0);
            if (maxWidth > 0 && maxHeight > 0 && (width > maxWidth || height > maxHeight)) {
                float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            }
            // A file destination (what the app gives) is written as a file; others through the resolver.
            try (OutputStream out = "file".equals(destination.getScheme()) ? new FileOutputStream(destination.getPath()) : context.getContentResolver().openOutputStream(destination)) {
                Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(options.bundle.getString("format", "JPEG"));
                cropped.compress(format, options.bundle.getInt("quality", 90), out);
            }
            result.putExtra(EXTRA_OUTPUT_URI, destination);
            resultCode = Activity.RESULT_OK;
        } catch (Exception e) {
            result.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        fragment.onActivityResult(REQUEST_CROP, resultCode, result);
    }

    public static class Options {
        final Bundle bundle = new Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putString("format", format.name());
        }

        public void setCompressionQuality(int quality) {
            bundle.putInt("quality", quality);
        }

        /**
         * This and the next two settings are ignored here, since no crop screen is shown; the
         * library passes them to its crop activity.
         */
        public void setFreeStyleCropEnabled(boolean enabled) {
        }

        public void setToolbarTitle(String title) {
        }

        public void setHideBottomControls(boolean hide) {
        }

        public void withAspectRatio(float x, float y) {
            bundle.putFloat("x", x);
            bundle.putFloat("y", y);
        }

        public void withMaxResultSize(int width, int height) {
            bundle.putInt("maxWidth", width);
            bundle.putInt("maxHeight", height);
        }
    }
}
